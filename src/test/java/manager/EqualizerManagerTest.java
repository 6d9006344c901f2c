package manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;

import com.prisario.equalizer.entity.Effect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import core.EqualizerTypeUtils;

@RunWith(RobolectricTestRunner.class)
public class EqualizerManagerTest {
    private EqualizerManager manager;

    @Before
    public void setUp() {
        manager = EqualizerManager.getInstance();
    }

    /**
     * The manager's own audio effect (bass, equalizer ...): Robolectric keeps what was set on it.
     */
    private <T> T audio(String field) {
        return ReflectionHelpers.getField(manager, field);
    }

    private Effect preset(int id) {
        for (Effect effect : manager.getEffects()) {
            if (effect.getId() == id) {
                return effect;
            }
        }
        throw new AssertionError("no effect " + id);
    }

    @Test
    public void choosingPresetSetsEqualizerBands() {
        Effect rock = preset(9);
        manager.setCurrentEffect(rock);
        Equalizer equalizer = this.<Equalizer>audio("equalizer");
        for (int band = 0; band < EqualizerTypeUtils.getBandCount(); band++) {
            assertEquals(rock.getLevels()[band], equalizer.getBandLevel((short) band));
        }
        // 60 Hz lies 0.94 octave above 31 Hz, between Rock's 5 dB (31 Hz) and 4 dB (62 Hz)
        assertEquals(406, rock.getLevels()[0]);
        manager.setEnabled(false, true);
        assertFalse(equalizer.getEnabled());
    }

    @Test
    public void bandDragChangesOnlyTheCurrentCopyAndFindsTheSavedMatch() {
        manager.setCurrentEffect(preset(8));
        int[] pop = preset(8).getLevels().clone();
        manager.setBandLevel(2, 1200);
        assertEquals(1200, this.<Equalizer>audio("equalizer").getBandLevel((short) 2));
        assertArrayEquals(pop, preset(8).getLevels());
        assertNull(manager.findCustomEffect(manager.getCurrentEffect()));

        Effect named = manager.getCurrentEffect().copy();
        named.setName("Mine");
        manager.addEffect(named);
        Effect mine = manager.getCurrentEffect();
        assertEquals(Effect.TYPE_SAVED, mine.getType());
        manager.setCurrentEffect(preset(8));
        manager.setBandLevel(2, 1200);
        assertEquals(mine.getId(), manager.findCustomEffect(manager.getCurrentEffect()).getId());
    }

    @Test
    public void namesInUseAreRefused() {
        assertTrue(manager.isNameUsed(" rock"));
        assertFalse(manager.isNameUsed("Custom"));
        Effect named = manager.getCurrentEffect().copy();
        named.setName("Party");
        manager.addEffect(named);
        assertTrue(manager.isNameUsed("party"));
        manager.deleteEffect(manager.getCurrentEffect());
        assertFalse(manager.isNameUsed("Party"));
        assertTrue(manager.getCurrentEffect().isCustom());
    }

    @Test
    public void bassStrengthIsClampedAndPlayed() {
        manager.setBassStrength(0.75f, true);
        assertEquals(750, this.<BassBoost>audio("bassBoost").getRoundedStrength());
        manager.setBassStrength(3f, true);
        assertEquals(1000, this.<BassBoost>audio("bassBoost").getRoundedStrength());
        assertEquals(1f, manager.getBassStrength(), 0f);
    }
}
