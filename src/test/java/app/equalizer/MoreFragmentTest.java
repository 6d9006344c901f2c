/*
 * Checks what each row on the main screen's third ViewPager2 page does, under Robolectric. The
 * rows flip switches that change the shared equalizer manager and settings, start other screens,
 * raise prompts and purchase dialogs, and reset the current effect. Every test first calls
 * openMoreTab, which swaps the background executor for a direct one, starts the main screen and
 * idles the main looper. The helpers then find views inside the fragment tagged "f2", click after
 * a pause, and read either the next started activity or the first shown fragment of a type. The
 * EqualizerManager instance is held for the whole class, so state set by one step carries into the
 * next.
 */
package app.equalizer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.common.util.concurrent.MoreExecutors;
import com.prisario.appwall.AppWallSidebarAnimLayout;
import com.zenlelor.library.activity.ActivityEdgeLighting;
import com.zenlelor.library.activity.EqualizerActivity;
import com.zenlelor.library.activity.SettingActivity;
import com.zenlelor.library.activity.ThemeActivity;
import com.zenlelor.library.activity.ActivityWidget;
import com.zenlelor.library.entity.EdgeEntity;
import com.zenlelor.library.view.EdgeLightColorPreView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.MainScreen;
import app.dialog.EqualizerPromptDialog;
import app.dialog.OpenMusicPlayerDialog;
import app.res.ViewIds;
import appbase.ui.common.data.edge.EdgePreferences;
import billing.BillingManager;
import defaults.EqualizerDefaults;
import dialog.PurchaseDialog;
import edge.EdgeManager;
import helper.AppSettings;
import manager.EqualizerController;
import manager.EqualizerManager;
import task.ExecutorManager;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    /**
     * Replaced by each openMoreTab call, so the helpers always act on the most recently started
     * screen; calling openMoreTab again in the middle of a test starts a fresh one.
     */
    private ActivityController<EqualizerActivity> controller;
    private EqualizerActivity activity;
    private final EqualizerManager manager = EqualizerManager.getInstance();

    private void openMoreTab() {
        // With a direct executor service in the static "executor" field, tasks submitted through
        // ExecutorManager run on the calling thread and are done when the call returns, so
        // assertions never race background work.
        ReflectionHelpers.setStaticField(ExecutorManager.class, "executor", MoreExecutors.newDirectExecutorService());
        controller = MainScreen.start();
        activity = controller.get();
        ((ViewPager2) activity.findViewById(ViewIds.view_pager)).setCurrentItem(2, false);
        // Idling after the page switch lets the fragment for position 2 be created and attached
        // before any lookup.
        ShadowLooper.idleMainLooper();
    }

    private Fragment more() {
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which is the position
        // by default, so this is page 2. The result is null if that page was never created.
        return activity.getSupportFragmentManager().findFragmentByTag("f2");
    }

    private <T extends View> T view(int id) {
        // Throws NullPointerException if the fragment or its view does not exist yet.
        return more().getView().findViewById(id);
    }

    private void click(int id) {
        SystemClock.sleep(600); // past the double-tap guard
        view(id).performClick();
        // Runs whatever the click posted to the main looper before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private boolean checked(int id) {
        return ((SwitchCompat) view(id)).isChecked();
    }

    private Class<?> started() {
        // Consumes one intent from the shadow's queue, so successive calls return successive
        // started screens; the result is null when none is pending.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : shadowOf(intent).getIntentClass();
    }

    private <T extends Fragment> T shown(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        // Matches subclasses too through isInstance and returns the first match in the manager's
        // list, or null.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** Answers the prompt the last row asked for with one of its buttons. */
    private void answerPrompt(int button) {
        EqualizerPromptDialog prompt = shown(activity.getSupportFragmentManager(), EqualizerPromptDialog.class);
        // Fails here with a clear assertion instead of a NullPointerException on the next line.
        assertNotNull(prompt);
        // The same pause that click uses before pressing a button.
        SystemClock.sleep(600);
        prompt.getView().findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void confirmPrompt() {
        // The dialog_read_prompt_use_val button is the one that accepts the prompt.
        answerPrompt(ViewIds.dialog_read_prompt_use_val);
    }

    @Test
    public void visualizerRowSwitchesEqualizerTabVisualizersAndGainRowTheMode() {
        openMoreTab();
        // The gain row stays hidden until the "flag_1" preference is set and the screen is
        // restarted below.
        assertEquals(View.GONE, view(ViewIds.more_item_gain).getVisibility());
        assertTrue(checked(ViewIds.more_item_visualizer_switch));
        // Turning the visualizer off raises no prompt. The private visualizerEnabled field of the
        // Equalizer tab's view (fragment "f0") follows it at once.
        click(ViewIds.more_item_visualizer);
        assertFalse(checked(ViewIds.more_item_visualizer_switch));
        assertFalse(manager.isVisualizerEnabled());
        View left = activity.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(ViewIds.visualizer_left);
        assertFalse((boolean) ReflectionHelpers.getField(left, "visualizerEnabled"));
        // started again with the visualizer off, the Equalizer tab's visualizers are hidden
        openMoreTab();
        left = activity.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(ViewIds.visualizer_left);
        assertEquals(View.GONE, left.getVisibility());
        // With this set, clicking the row to turn the visualizer back on is followed by a prompt
        // that must be confirmed before the switch changes.
        AppSettings.getInstance().setPresetUsed(true);
        click(ViewIds.more_item_visualizer);
        confirmPrompt();
        assertTrue(checked(ViewIds.more_item_visualizer_switch));
        // left still points at the view from the second screen, which both re-enables and shows
        // again.
        assertTrue((boolean) ReflectionHelpers.getField(left, "visualizerEnabled"));
        assertEquals(View.VISIBLE, left.getVisibility());

        // commit writes synchronously, so the next openMoreTab already reads the flag.
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_flags", Context.MODE_PRIVATE)
                .edit().putBoolean("flag_1", true).commit();
        openMoreTab();
        assertFalse(checked(ViewIds.more_item_gain_switch));
        click(ViewIds.more_item_gain);
        assertTrue(checked(ViewIds.more_item_gain_switch));
        // The test pins the type values seen after each gain click: 0 after the first, 1 after the
        // second.
        assertEquals(0, core.EqualizerTypeUtils.getType());
        click(ViewIds.more_item_gain);
        assertEquals(1, core.EqualizerTypeUtils.getType());
    }

    @Test
    public void screenRowsOpenTheirScreensAndEdgePreviewFollowsColours() {
        openMoreTab();
        click(ViewIds.more_item_edge_light);
        // Each started() call consumes the next intent, so the rows must be checked in click
        // order.
        assertEquals(ActivityEdgeLighting.class, started());
        click(ViewIds.more_item_theme);
        assertEquals(ThemeActivity.class, started());
        click(ViewIds.more_item_widget);
        assertEquals(ActivityWidget.class, started());
        click(ViewIds.more_item_setting);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class, shadowOf(settings.intent).getIntentClass());
        // The settings screen is started for a result, and the test pins its request code.
        assertEquals(12640, settings.requestCode);

        EdgeLightColorPreView preview = view(ViewIds.more_item_edge_preview);
        // The preview's private colors array starts equal to the stored edge colours.
        assertArrayEquals(EdgePreferences.getInstance().getColors(), (int[]) ReflectionHelpers.getField(preview, "colors"));
        EdgeEntity changed = new EdgeEntity();
        changed.setIndex(0);
        changed.setColor(0xFF00FF00);
        // Editing entry 0 to opaque green must reach both the preview and the stored preferences,
        // as the next two assertions show.
        EdgeManager.getInstance().updateEditingEdge(changed);
        assertEquals(0xFF00FF00, ((int[]) ReflectionHelpers.getField(preview, "colors"))[0]);
        assertArrayEquals(EdgePreferences.getInstance().getColors(), (int[]) ReflectionHelpers.getField(preview, "colors"));
    }

    @Test
    public void autoSwitchAsksUnpaidUserToBuyAndFlipsForPaidOne() {
        openMoreTab();
        click(ViewIds.more_item_auto_switch);
        // The purchase dialog lives in the fragment's child manager, not the activity's.
        PurchaseDialog purchase = shown(more().getChildFragmentManager(), PurchaseDialog.class);
        assertNotNull(purchase);
        purchase.getDialog().findViewById(ViewIds.dialog_button_positive).performClick();
        ShadowLooper.idleMainLooper();
        // Pressing the positive button leaves the switch off while the user is unpaid.
        assertFalse(checked(ViewIds.more_item_auto_switch_switch));
        // the row wrote the setting before the licence check: coming back keeps it off all the same
        controller.pause().resume();
        assertFalse(checked(ViewIds.more_item_auto_switch_switch));
        assertFalse(AppSettings.getInstance().isAutoSwitchAvailable());

        // Once marked purchased, the same click turns the switch on with no dialog.
        BillingManager.setPurchased(activity, true);
        click(ViewIds.more_item_auto_switch);
        assertTrue(checked(ViewIds.more_item_auto_switch_switch));
        // With the auto switch on, a manager disabled here is turned back on when play state
        // changes to true.
        manager.setEnabled(false, true);
        EqualizerController.onPlayStateChanged(true);
        assertTrue(manager.isEnabled());
        // a saved effect in use clears the auto switch
        manager.addEffect(manager.getEffects().get(2));
        // Posting an effect from EqualizerDefaults completes the saved-effect change that clears
        // the switch and the setting.
        manager.postChange(EqualizerDefaults.getInstance().obtain(32));
        assertFalse(checked(ViewIds.more_item_auto_switch_switch));
        assertFalse(AppSettings.getInstance().isAutoSwitchAvailable());
    }

    @Test
    public void appWallAndReplayAskThenOpenBackClosesTheWallAndResetRowResetsTheEffect() {
        openMoreTab();
        AppWallSidebarAnimLayout sidebar = view(ViewIds.app_wall_layout);
        click(ViewIds.more_item_appwall);
        // The sidebar stays hidden until the prompt is confirmed.
        assertEquals(View.GONE, sidebar.getVisibility());
        confirmPrompt();
        assertEquals(View.VISIBLE, sidebar.getVisibility());
        // Back closes the open sidebar first instead of finishing the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, sidebar.getVisibility());
        assertFalse(activity.isFinishing());
        click(ViewIds.more_item_replay);
        confirmPrompt();
        assertNotNull(shown(activity.getSupportFragmentManager(), OpenMusicPlayerDialog.class));

        // Moves the current effect to entry 3 so the reset row has something to undo. The row with
        // id more_item_rate sets it back to entry 1 and leaves the loading view hidden.
        manager.setCurrentEffect(manager.getEffects().get(3));
        click(ViewIds.more_item_rate);
        assertEquals(manager.getEffects().get(1).getId(), manager.getCurrentEffect().getId());
        assertEquals(View.GONE, activity.findViewById(ViewIds.loading_view).getVisibility());
    }

    @Test
    public void promptDismissedWhileOffDropsTheAskAndDontAskAgainSkipsIt() {
        openMoreTab();
        // The manager is off before the ask, so the prompt is answered while disabled.
        manager.setEnabled(false, true);
        AppWallSidebarAnimLayout sidebar = view(ViewIds.app_wall_layout);
        click(ViewIds.more_item_appwall);
        // The checkbox is ticked first, and goto_settings then closes the prompt. The sidebar
        // stays shut, the manager stays off and the activity's openSidebarOnConfirm is cleared.
        answerPrompt(ViewIds.dialog_read_prompt_checkbox);
        answerPrompt(ViewIds.dialog_read_prompt_goto_settings);
        assertEquals(View.GONE, sidebar.getVisibility());
        assertFalse(manager.isEnabled());
        assertFalse(activity.openSidebarOnConfirm);
        // Because of the ticked checkbox, a second click skips the prompt, opens the sidebar at
        // once and enables the manager.
        click(ViewIds.more_item_appwall);
        assertNull(shown(activity.getSupportFragmentManager(), EqualizerPromptDialog.class));
        assertEquals(View.VISIBLE, sidebar.getVisibility());
        assertTrue(manager.isEnabled());
    }
}
