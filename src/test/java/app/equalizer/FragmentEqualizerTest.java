/*
 * Robolectric tests of the equalizer page of the main screen: the on/off switch, the effect list
 * popup, band sliders, the bass and virtualizer knobs, saving, renaming and deleting custom
 * curves, and the spectrum visualizers. Helpers tap with raw touch events, click past the
 * double-tap guard, open the effect list and find a row by display name, and type a name into the
 * latest dialog and confirm it. Assertions read the platform effect objects held by
 * EqualizerManager through reflection, so they check what reached the effects, not only the views.
 */
package app.equalizer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.media.audiofx.Visualizer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.prisario.equalizer.entity.Effect;
import com.zenlelor.library.activity.EqualizerActivity;
import com.zenlelor.library.view.SeekBar;
import com.zenlelor.library.view.rotate.RotateView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.util.ReflectionHelpers;

import app.MainScreen;
import app.res.StringIds;
import app.res.ViewIds;
import core.EqualizerTypeUtils;
import manager.EqualizerController;
import manager.EqualizerManager;

@RunWith(RobolectricTestRunner.class)
public class FragmentEqualizerTest {

    private EqualizerActivity activity;
    private EqualizerManager manager;

    @Before
    public void start() {
        activity = MainScreen.start().get();
        manager = EqualizerManager.getInstance();
    }

    private <T> T engine(String field) {
        // Reads a private field of the EqualizerManager singleton by name. The type is taken from
        // the caller, so a wrong name or type only fails at run time.
        return ReflectionHelpers.getField(manager, field);
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A raw down and up at (5, 5) instead of performClick, so any touch handling that
        // intercepts a disabled control runs.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
    }

    private void click(int id) {
        SystemClock.sleep(600); // past the double-tap guard
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the effect list and returns the row of the effect with the given display name. */
    private View listRow(String name) {
        // The popup is the application's latest popup window, so listRow opens the list itself on
        // every call.
        click(ViewIds.effect_name);
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = popup.getContentView().findViewById(ViewIds.effect_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built straight from the adapter, so rows outside the laid-out list are
            // found too. A click on such a detached row works only through listeners the adapter
            // sets on it.
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(ViewIds.effect_name)).getText().toString())) {
                return row;
            }
        }
        // A missing row fails the test and names the row it was looking for.
        throw new AssertionError("no row " + name);
    }

    private SeekBar band(int index) {
        RecyclerView bands = activity.findViewById(ViewIds.band_list);
        // findViewHolderForAdapterPosition returns null for positions not laid out, so only bands
        // on screen can be fetched.
        return (SeekBar) bands.findViewHolderForAdapterPosition(index).itemView.findViewById(ViewIds.band_seek_bar);
    }

    private Dialog nameDialog(String name) {
        // Works on whichever dialog is latest. After a rejected name the same dialog stays latest,
        // so the next call retries in it. The dialog is returned so callers can check whether it
        // closed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ViewIds.name_input)).setText(name);
        dialog.findViewById(ViewIds.dialog_confirm).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private boolean hasEffect(String name) {
        for (Effect effect : manager.getEffects()) {
            // Display names of built-in effects come from string resources, hence the activity is
            // passed.
            if (name.equals(effect.getDisplayName(activity))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void switchTurnsEffectsOffAndDisabledControlsOnlyHint() {
        // Turning the switch off must disable the platform Equalizer too, not only the manager
        // flag.
        click(ViewIds.equalizer_switch);
        assertFalse(manager.isEnabled());
        assertFalse(this.<Equalizer>engine("equalizer").getEnabled());
        String hint = activity.getString(StringIds.equalizer_enable_tips);
        // With effects off, tapping the effect area, the bass knob or a band shows the enable hint
        // and changes nothing: no popup opens and the bass strength stays the same.
        tap(activity.findViewById(ViewIds.effect_layout));
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
        assertNull(activity.getEffectListPopup());
        // Cleared between taps so each hint is checked fresh, not left over from the previous tap.
        ShadowToast.reset();
        float bass = manager.getBassStrength();
        tap(activity.findViewById(ViewIds.bass_rotate));
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
        assertEquals(bass, manager.getBassStrength(), 0f);
        ShadowToast.reset();
        tap(band(0));
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
        click(ViewIds.equalizer_switch);
        assertTrue(this.<Equalizer>engine("equalizer").getEnabled());
    }

    @Test
    public void choosingPresetAppliesItsBandsNameAndIcon() {
        String rock = activity.getString(music.basss.booster.effect.equalizer.R.string.effect_rock);
        listRow(rock).performClick();
        ShadowLooper.idleMainLooper();
        Effect current = manager.getCurrentEffect();
        assertEquals(rock, current.getDisplayName(activity));
        Equalizer equalizer = engine("equalizer");
        // Every band level of the chosen preset must reach the Equalizer exactly.
        for (int band = 0; band < EqualizerTypeUtils.getBandCount(); band++) {
            assertEquals(current.getLevels()[band], equalizer.getBandLevel((short) band));
        }
        assertEquals(rock, ((TextView) activity.findViewById(ViewIds.effect_name)).getText().toString());
        // The effect icon is selected only for a custom curve, as the band drag test shows, so a
        // preset leaves it unselected.
        assertFalse(activity.findViewById(ViewIds.effect_icon).isSelected());
        assertFalse(activity.getEffectListPopup().isPopupShowing());
    }

    @Test
    public void effectListMarksTheCurrentEffectWhoseTapKeepsIt() {
        // Touch mode is set so the list behaves as under a finger rather than a keyboard.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        String jazz = activity.getString(music.basss.booster.effect.equalizer.R.string.effect_jazz);
        listRow(jazz).performClick();
        Effect chosen = manager.getCurrentEffect();
        click(ViewIds.effect_name);
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(ViewIds.effect_list);
        View jazzRow = null;
        // This reads the laid-out children rather than adapter views, since the selected state is
        // on the shown rows; only the current effect's row may be selected.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boolean isJazz = jazz.equals(((TextView) row.findViewById(ViewIds.effect_name)).getText().toString());
            assertEquals(isJazz, row.isSelected());
            jazzRow = isJazz ? row : jazzRow;
        }
        // Tapping the current effect again keeps it and leaves the list open.
        jazzRow.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(chosen, manager.getCurrentEffect());
        assertTrue(popup.isShowing());
    }

    @Test
    public void bandDragSetsLevelAndTurnsPresetIntoCustom() {
        SeekBar bar = band(2);
        // true passes the change through as if it came from the user, driving band 2 to its max,
        // which must become toBandLevel(1f).
        bar.setProgressInternal(bar.getMax(), true);
        ShadowLooper.idleMainLooper();
        short level = this.<Equalizer>engine("equalizer").getBandLevel((short) 2);
        assertEquals(EqualizerTypeUtils.toBandLevel(1f), level);
        // A hand-changed band makes the current effect custom: the name shows the custom label and
        // the icon is selected.
        assertTrue(manager.getCurrentEffect().isCustom());
        assertEquals(activity.getString(StringIds.effect_custom),
                ((TextView) activity.findViewById(ViewIds.effect_name)).getText().toString());
        assertTrue(activity.findViewById(ViewIds.effect_icon).isSelected());
    }

    @Test
    public void knobsSetStrengthsAndShowThemAfterRestart() {
        RotateView bass = activity.findViewById(ViewIds.bass_rotate);
        RotateView virtualizer = activity.findViewById(ViewIds.virtualizer_rotate);
        // The listeners are called directly; knob values 60 and 30 must give rounded strengths 600
        // and 300.
        bass.getOnRotateChangedListener().onValueChanged(bass, 60);
        virtualizer.getOnRotateChangedListener().onValueChanged(virtualizer, 30);
        assertEquals(600, this.<BassBoost>engine("bassBoost").getRoundedStrength());
        assertEquals(300, this.<Virtualizer>engine("virtualizer").getRoundedStrength());
        activity.finish();
        // A fresh main screen must show the stored knob values.
        activity = MainScreen.start().get();
        assertEquals(60, ((RotateView) activity.findViewById(ViewIds.bass_rotate)).getProgress());
        assertEquals(30, ((RotateView) activity.findViewById(ViewIds.virtualizer_rotate)).getProgress());
    }

    @Test
    public void customCurveIsSavedRenamedAndDeleted() {
        SeekBar bar = band(1);
        // Changing a band first leaves a custom curve to save through the effect icon.
        bar.setProgressInternal(0, true);
        click(ViewIds.effect_icon);
        // An empty name is refused with a toast.
        nameDialog("");
        assertEquals(activity.getString(StringIds.name_empty), ShadowToast.getTextOfLatestToast());
        String rock = activity.getString(music.basss.booster.effect.equalizer.R.string.effect_rock);
        // A built-in effect's display name counts as taken.
        nameDialog(rock);
        assertEquals(activity.getString(StringIds.name_exists), ShadowToast.getTextOfLatestToast());
        assertFalse(nameDialog("Late night").isShowing());
        assertTrue(hasEffect("Late night"));

        // A long press on a saved curve opens its rename dialog.
        listRow("Late night").performLongClick();
        ShadowLooper.idleMainLooper();
        assertFalse(nameDialog("Late night").isShowing()); // its own name is no clash
        listRow("Late night").performLongClick();
        ShadowLooper.idleMainLooper();
        // A rename replaces the old entry rather than adding a copy.
        nameDialog("Early morning");
        assertTrue(hasEffect("Early morning"));
        assertFalse(hasEffect("Late night"));

        listRow("Early morning").performLongClick();
        ShadowLooper.idleMainLooper();
        // Delete asks again in a second dialog before removing the curve.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.dialog_delete).performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(ViewIds.dialog_button_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(hasEffect("Early morning"));
        assertEquals(activity.getString(StringIds.effect_deleted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void visualizersDrawTheSpectrumTheyAreFedWhilePlaying() {
        // Reporting playback as started switches the visualizer feed on, so its private Visualizer
        // must now exist.
        EqualizerController.onPlayStateChanged(true);
        ShadowLooper.idleMainLooper();
        Visualizer visualizer = ReflectionHelpers.getField(engine("visualizer"), "visualizer");
        assertNotNull(visualizer);
        View left = activity.findViewById(ViewIds.visualizer_left);
        assertEquals(View.VISIBLE, left.getVisibility());
        ShadowVisualizer shadow = shadowOf(visualizer);
        shadow.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                // With every byte at 100, each bin's magnitude is about 141, at the top of the
                // scale, so the left view's level must not stay 0.
                java.util.Arrays.fill(fft, (byte) 100);
                return Visualizer.SUCCESS;
            }
        });
        // triggerDataCapture hands the capture to the registered listener, and idling runs the
        // dispatch posted to the views.
        shadow.triggerDataCapture();
        ShadowLooper.idleMainLooper();
        float level = ReflectionHelpers.getField(left, "sampleValue");
        assertNotEquals(0f, level, 0f);
    }
}
