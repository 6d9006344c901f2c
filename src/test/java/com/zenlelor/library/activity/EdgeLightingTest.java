/*
 * Robolectric tests cover the edge lighting editor: its animated preview, size sliders, colour
 * list and colour dialog, named colour sets, border styles and speed. open() starts the screen
 * from the main screen. field() reads private state by reflection, mostly from the preview view,
 * and dialogView() finds a view in the newest dialog fragment after letting the show transaction
 * run. Choices are kept through EdgePreferences and AppSettings, which is why a second open()
 * within a test starts from the values changed earlier.
 */
package com.zenlelor.library.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.zenlelor.library.view.EdgeLightingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.MainScreen;
import app.res.StringIds;
import app.res.ViewIds;
import appbase.ui.common.data.edge.EdgePreferences;
import helper.AppSettings;
import task.ExecutorManager;

@RunWith(RobolectricTestRunner.class)
public class EdgeLightingTest {

    private ActivityEdgeLighting open() {
        EqualizerActivity main = MainScreen.start().get();
        ActivityEdgeLighting.start(main);
        ActivityEdgeLighting activity = Robolectric.buildActivity(ActivityEdgeLighting.class,
                shadowOf(main).getNextStartedActivity()).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static <T> T field(Object owner, String name) {
        // Generic, so the caller's assignment picks the type; a wrong type fails with a
        // ClassCastException at the call site.
        return ReflectionHelpers.getField(owner, name);
    }

    private static View dialogView(ActivityEdgeLighting activity, int id) {
        // Dialog fragments are added in a posted transaction, so the looper must run before the
        // fragment list holds them.
        ShadowLooper.idleMainLooper();
        List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
        // The last fragment is taken as the newest dialog.
        DialogFragment dialog = (DialogFragment) shown.get(shown.size() - 1);
        return dialog.getView().findViewById(id);
    }

    private static int colorItem(ActivityEdgeLighting activity, int index) {
        ViewGroup list = activity.findViewById(ViewIds.edge_color_list);
        // Each colour item paints its colour as a ColorDrawable background, so the colour is read
        // back from there.
        return ((ColorDrawable) list.getChildAt(index).getBackground()).getColor();
    }

    @Test
    public void previewTurnsInCurrentColoursAndKeepsSizes() {
        ActivityEdgeLighting activity = open();
        EdgeLightingView light = activity.findViewById(ViewIds.edge_light_view);
        // The preview starts with the stored gradient colours.
        assertArrayEquals(EdgePreferences.getInstance().getGradientColors(), field(light, "gradientColors"));
        // the host tells the view its window shows (Robolectric's window manager does not)
        light.dispatchWindowVisibilityChanged(View.VISIBLE);
        float before = field(light, "rotationDegrees");
        // Ninety milliseconds of frames must move the rotation angle; a delta of 0 makes the check
        // strict.
        ShadowLooper.idleMainLooper(90, TimeUnit.MILLISECONDS);
        assertNotEquals(before, field(light, "rotationDegrees"), 0f);

        ((SeekBar) activity.findViewById(ViewIds.edge_width)).setProgress(20);
        ((SeekBar) activity.findViewById(ViewIds.edge_out_top)).setProgress(11);
        assertEquals(20, (int) field(light, "edgeWidth"));
        // Width 20 reaches edgeWidth, and top outer radius 11 reaches the first entry of
        // outerRadii.
        assertEquals(11f, ((float[]) field(light, "outerRadii"))[0], 0f);

        // A fresh screen reads the stored values, so the slider and the view start where the first
        // screen left them.
        ActivityEdgeLighting again = open();
        assertEquals(20, ((SeekBar) again.findViewById(ViewIds.edge_width)).getProgress());
        assertEquals(11, (int) field(again.findViewById(ViewIds.edge_light_view), "outTopRadii"));
    }

    @Test
    public void previewTurnsAboutItsCentreAfterTheScreenTurns() {
        EdgeLightingView light = open().findViewById(ViewIds.edge_light_view);
        Canvas canvas = new Canvas(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888));
        // Laying out tall and then wide checks that the gradient is rebuilt for the new size: for
        // 800 by 400 the centre is (400, 200), not the (200, 400) of the first layout.
        light.layout(0, 0, 400, 800);
        light.draw(canvas);
        light.layout(0, 0, 800, 400);
        light.draw(canvas);
        // mCx and mCy are the SweepGradient's own centre fields, read by reflection.
        Object gradient = field(light, "sweepGradient");
        assertEquals(400f, (float) field(gradient, "mCx"), 0f);
        assertEquals(200f, (float) field(gradient, "mCy"), 0f);
    }

    @Test
    public void typedOrPickedColourReplacesOneColourOfTheSet() {
        ActivityEdgeLighting activity = open();
        ((ViewGroup) activity.findViewById(ViewIds.edge_color_list)).getChildAt(1).performClick();
        EditText hex = (EditText) dialogView(activity, ViewIds.color_hex_edit);
        hex.requestFocus();
        String shown = hex.getText().toString();
        // The hex field rejects a character that is not hex, so appending G leaves the text
        // unchanged.
        hex.getText().append("G");
        assertEquals(shown, hex.getText().toString());
        // Eight hex digits of ARGB replace the whole text; confirming stores the value as colour 1
        // and also refreshes the list item and the preview gradient.
        hex.getText().replace(0, hex.length(), "FF00FF00");
        dialogView(activity, ViewIds.dialog_button_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0xFF00FF00, EdgePreferences.getInstance().getColors()[1]);
        assertEquals(0xFF00FF00, colorItem(activity, 1));
        EdgeLightingView light = activity.findViewById(ViewIds.edge_light_view);
        assertEquals(0xFF00FF00, ((int[]) field(light, "gradientColors"))[1]);

        ((ViewGroup) activity.findViewById(ViewIds.edge_color_list)).getChildAt(0).performClick();
        ((ColorPickerView) dialogView(activity, ViewIds.color_picker_view)).setColor(0xFF123456, true);
        // The picker path applies its colour through the new-colour panel rather than the positive
        // button.
        dialogView(activity, ViewIds.color_panel_new).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0xFF123456, colorItem(activity, 0));
    }

    private void saveAs(ActivityEdgeLighting activity, String name) throws Exception {
        activity.findViewById(ViewIds.edge_save).performClick();
        ((EditText) dialogView(activity, ViewIds.edit_name)).setText(name);
        dialogView(activity, ViewIds.dialog_button_positive).performClick();
        // Waiting on an empty task sent to the same executor lets the queued save work finish
        // before the looper runs what it posts.
        ExecutorManager.getExecutor().submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void namedSetIsSavedOnceAndAppliedWhenChosen() throws Exception {
        ActivityEdgeLighting activity = open();
        int[] saved = EdgePreferences.getInstance().getColors();
        // A blank name is refused with a toast and saves nothing.
        saveAs(activity, "  ");
        assertEquals(activity.getString(StringIds.edge_name_empty), ShadowToast.getTextOfLatestToast());
        saveAs(activity, "Warm");
        ViewGroup sets = activity.findViewById(ViewIds.edge_saved_list);
        assertEquals(1, sets.getChildCount());
        // A repeated name is refused too, so the list still holds one set.
        saveAs(activity, "Warm");
        assertEquals(activity.getString(StringIds.edge_name_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(1, sets.getChildCount());

        // The colours are moved away from the saved set, so choosing the set visibly restores
        // them.
        EdgePreferences.getInstance().setColors(new int[]{0xFF000001, 0xFF000002});
        sets.getChildAt(0).performClick();
        assertArrayEquals(saved, EdgePreferences.getInstance().getColors());
        assertEquals(saved[0], colorItem(activity, 0));
        // Applying a saved set also marks the colours as custom.
        assertTrue(AppSettings.getInstance().isEdgeCustom());
    }

    @Test
    public void borderStyleIsStoredAndListDisabledWhileBorderOff() {
        ActivityEdgeLighting activity = open();
        RecyclerView list = activity.findViewById(ViewIds.border_style_list);
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // Measure and layout again so the adapter rebinds the rows with the new selection.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 200);
        // Tapping the second style stores its id, 1002, under border_style_id, and only that row
        // shows as selected.
        assertEquals(1002, AppSettings.getInstance().getInt("border_style_id", 0));
        assertTrue(list.getChildAt(1).findViewById(ViewIds.border_image).isSelected());
        assertFalse(list.getChildAt(0).findViewById(ViewIds.border_image).isSelected());

        activity.findViewById(ViewIds.edge_border_switch).performClick();
        ShadowLooper.idleMainLooper();
        // Laid out again so the rows pick up the switch's new state.
        list.layout(0, 0, 1000, 200);
        assertFalse(AppSettings.getInstance().isBorderEnabled());
        // Turning the border off is stored and disables the style rows.
        assertFalse(list.getChildAt(0).isEnabled());
    }

    @Test
    public void chosenSpeedTurnsAsFastAsAfterRestart() {
        ActivityEdgeLighting activity = open();
        EdgeLightingView light = activity.findViewById(ViewIds.edge_light_view);
        ((SeekBar) activity.findViewById(ViewIds.edge_speed)).setProgress(100);
        // A new view reads the stored speed when it is built, which is the speed after a restart;
        // the live view must already match it.
        float restarted = field(new EdgeLightingView(activity), "speed");
        assertEquals(restarted, (float) field(light, "speed"), 0f);
    }
}
