/*
 * Checks EqualizerManager, the singleton that keeps presets, band levels, bass, virtualizer,
 * volume and boost, and drives Android's audio effects. audio() reads the manager's private effect
 * objects by field name, so the tests see what was really set on Robolectric's Equalizer,
 * BassBoost, LoudnessEnhancer and Visualizer. preset() finds a built-in preset by its id. All
 * tests share the one instance, so each starts from what the previous one left unless it sets what
 * it needs. stateSurvivesARestart builds a second manager by reflection to check what is saved and
 * read back.
 */
package manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.Visualizer;
import android.os.Looper;

import com.prisario.equalizer.entity.Effect;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import core.EqualizerTypeUtils;
import event.VisualizerDataEvent;
import event.VolumeChangeEvent;
import visualizer.VisualizerController;
import volume.EqualizerPresets;

@RunWith(RobolectricTestRunner.class)
public class EqualizerManagerTest {
    private EqualizerManager manager;

    @Before
    public void setUp() {
        manager = EqualizerManager.getInstance();
    }

    /**
     * The manager's own audio object (equalizer, bassBoost ...): Robolectric keeps what was set on it.
     */
    private <T> T audio(String field) {
        // Works on private fields by name, so renaming one of the manager's fields breaks these
        // tests at run time, not at compile time.
        return ReflectionHelpers.getField(manager, field);
    }

    private Effect preset(int id) {
        for (Effect effect : manager.getEffects()) {
            if (effect.getId() == id) {
                return effect;
            }
        }
        // Fails the test right here, so a missing preset shows up by its id instead of as a
        // NullPointerException later.
        throw new AssertionError("no effect " + id);
    }

    @Test
    public void choosingPresetSetsEqualizerBands() {
        Effect rock = preset(9);
        manager.setCurrentEffect(rock);
        Equalizer equalizer = this.<Equalizer>audio("equalizer");
        // Every band the equalizer reports must match the preset's level, which also requires the
        // preset to hold at least getBandCount() levels.
        for (int band = 0; band < EqualizerTypeUtils.getBandCount(); band++) {
            assertEquals(rock.getLevels()[band], equalizer.getBandLevel((short) band));
        }
        // 60 Hz lies 0.94 octave above 31 Hz, between Rock's 5 dB (31 Hz) and 4 dB (62 Hz)
        assertEquals(406, rock.getLevels()[0]);
        // Turning the effects off must disable the Android Equalizer itself, not only a flag in
        // the manager.
        manager.setEnabled(false, true);
        assertFalse(equalizer.getEnabled());
    }

    @Test
    public void bandDragChangesOnlyTheCurrentCopyAndFindsTheSavedMatch() {
        // The drag must change only the manager's current copy of the preset, not the preset in
        // the list; with no saved effect of those levels, findSavedEffect gives null.
        manager.setCurrentEffect(preset(8));
        int[] pop = preset(8).getLevels().clone();
        manager.setBandLevel(2, 1200);
        assertEquals(1200, this.<Equalizer>audio("equalizer").getBandLevel((short) 2));
        assertArrayEquals(pop, preset(8).getLevels());
        assertNull(manager.findSavedEffect(manager.getCurrentEffect()));

        // Saving a named copy makes it the current effect, with TYPE_SAVED; choosing the preset
        // again and repeating the same drag must then find the saved one by its levels.
        Effect named = manager.getCurrentEffect().copy();
        named.setName("Mine");
        manager.addEffect(named);
        Effect mine = manager.getCurrentEffect();
        assertEquals(Effect.TYPE_SAVED, mine.getType());
        manager.setCurrentEffect(preset(8));
        manager.setBandLevel(2, 1200);
        assertEquals(mine.getId(), manager.findSavedEffect(manager.getCurrentEffect()).getId());
    }

    @Test
    public void namesInUseAreRefused() {
        // Name checks ignore case and surrounding spaces: " rock" matches the built-in Rock, and
        // "party" matches the saved "Party".
        assertTrue(manager.isNameUsed(" rock"));
        assertFalse(manager.isNameUsed("Custom"));
        Effect named = manager.getCurrentEffect().copy();
        named.setName("Party");
        manager.addEffect(named);
        assertTrue(manager.isNameUsed("party"));
        // After the current saved effect is deleted, its name is free again and the current effect
        // falls back to a custom one.
        manager.deleteEffect(manager.getCurrentEffect());
        assertFalse(manager.isNameUsed("Party"));
        assertTrue(manager.getCurrentEffect().isCustom());
    }

    @Test
    public void bassStrengthIsClampedAndPlayed() {
        // Strength 0 to 1 maps to BassBoost's 0 to 1000: 0.75 plays as 750, and 3 is clamped to 1,
        // which plays as 1000.
        manager.setBassStrength(0.75f, true);
        assertEquals(750, this.<BassBoost>audio("bassBoost").getRoundedStrength());
        manager.setBassStrength(3f, true);
        assertEquals(1000, this.<BassBoost>audio("bassBoost").getRoundedStrength());
        assertEquals(1f, manager.getBassStrength(), 0f);
    }

    @Test
    public void stateSurvivesARestart() {
        // The change made after the save (band 1 to 900) must survive too, since the restarted
        // manager's current levels must equal the live ones.
        manager.setBassStrength(0.4f, true);
        manager.setCurrentEffect(preset(7));
        manager.setBandLevel(0, -300);
        Effect named = manager.getCurrentEffect().copy();
        named.setName("Mine");
        manager.addEffect(named);
        manager.setBandLevel(1, 900);

        EqualizerManager restarted = ReflectionHelpers.callConstructor(EqualizerManager.class,
                ReflectionHelpers.ClassParameter.from(Application.class, RuntimeEnvironment.getApplication()));
        assertEquals(0.4f, restarted.getBassStrength(), 0f);
        assertArrayEquals(manager.getCurrentEffect().getLevels(), restarted.getCurrentEffect().getLevels());
        assertEquals("Mine", restarted.getCurrentEffect().getRawName());
        assertTrue(restarted.isNameUsed("Mine"));
        // The effect counts must match, so the restart neither loses the saved effect nor adds a
        // duplicate.
        assertEquals(manager.getEffects().size(), restarted.getEffects().size());
    }

    @Test
    public void muteRemembersTheVolumeAndTheKnobDrivesTheBoost() {
        // The int is the change's source; listenersGetEventsAndSpectrumOnlyWhileEnabled shows it
        // reaching listeners in VolumeChangeEvent.
        manager.setVolume(0.6f, 4);
        // Mute must drop the volume to 0 while keeping 0.6 as the last volume, which setVolume
        // then restores; the 1e-6 delta allows float error in that round trip.
        manager.mute(manager.getVolume(), 100);
        assertEquals(0f, manager.getVolume(), 0f);
        manager.setVolume(manager.getLastVolume(), 100);
        assertEquals(0.6f, manager.getVolume(), 1e-6f);

        // A boost of 0.5 must give the LoudnessEnhancer a target gain of 750 and enable it, and
        // switching the effects off must disable it.
        manager.setBoost(0.5f, true, 6);
        LoudnessEnhancer loudness = audio("loudness");
        assertEquals(750f, loudness.getTargetGain(), 0f);
        assertTrue(loudness.getEnabled());
        manager.setEnabled(false, true);
        assertFalse(loudness.getEnabled());
    }

    @Test
    public void volumeStepsFindTheirPreset() {
        float[][] presets = EqualizerPresets.presets;
        for (int i = 1; i < presets.length; i++) {
            // Snaps each preset's first value to a 1/15 step as the slider would: for example 0.5
            // becomes round(7.5) / 15 = 8/15 ≈ 0.533. findPresetIndex must still find that preset,
            // so its match has to allow that offset.
            float stepped = Math.round(presets[i][0] * 15) / 15f; // the slider moves in 15 steps
            assertEquals(i, EqualizerPresets.findPresetIndex(stepped, presets[i][1], presets));
        }
        // −1 means that no preset matches.
        assertEquals(0, EqualizerPresets.findPresetIndex(0f, 0.5f, presets));
        assertEquals(-1, EqualizerPresets.findPresetIndex(0.55f, 0f, presets));
    }

    public static class Page implements VisualizerController.EqualizerTypeListener {
        float[] spectrum;
        /**
         * Starts at −1, so the test can tell "no event yet" from a real source.
         */
        int volumeSource = -1;

        @Override
        public void onVisualizerDataChanged(VisualizerDataEvent event) {
            spectrum = event.getData();
        }

        @Subscribe
        public void onVolumeChanged(VolumeChangeEvent event) {
            volumeSource = event.getSource();
        }
    }

    @Test
    public void listenersGetEventsAndSpectrumOnlyWhileEnabled() {
        Page page = new Page();
        manager.addListener(page);
        manager.setVolume(0.5f, 4);
        assertEquals(4, page.volumeSource);
        // The manager's visualizer field holds an object whose own field named visualizer is the
        // Android Visualizer.
        Visualizer visualizer = ReflectionHelpers.getField(this.<Object>audio("visualizer"), "visualizer");
        assertTrue(visualizer.getEnabled());
        shadowOf(visualizer).triggerDataCapture();
        // The captured data is delivered through the main looper, so it must be idled before the
        // spectrum is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VisualizerController.SIZE, page.spectrum.length);
        manager.setEnabled(false, true);
        assertFalse(visualizer.getEnabled());
        // Removed, so the shared singleton does not keep this page for later tests.
        manager.removeListener(page);
    }
}
