/*
 * Robolectric tests cover the Widget screen, which either pins the effect widget or shows a
 * tutorial depending on the manufacturer and on launcher pin support. openAndTap() sets both
 * conditions before the screen is built, reaches the screen from the main screen and taps one of
 * its two entries. pinned() reads the ids the widget manager holds for the provider. The first
 * test then plays the launcher's part, broadcasting an update and tapping the drawn widget's
 * toggle, which turns effects off.
 */
package com.zenlelor.library.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisario.equalizer.service.EffectWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.MainScreen;
import app.dialog.TutorialDialog;
import app.res.StringIds;
import app.res.ViewIds;
import manager.EqualizerManager;
import music.basss.booster.effect.equalizer.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's widget manager for the test app, shared by the pin setup and by pinned().
     */
    private final AppWidgetManager widgets = AppWidgetManager.getInstance(app);

    /** From the main screen to the Widget screen, then a tap on the widget at index. */
    private ActivityWidget openAndTap(String manufacturer, boolean pinSupported, int index) {
        // Build.MANUFACTURER is a static field, so it is set by reflection before the screen reads
        // it.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
        // Decides whether the screen may ask the widget manager to pin or must fall back to the
        // tutorial.
        shadowOf(widgets).setRequestPinAppWidgetSupported(pinSupported);
        ActivityWidget.start(MainScreen.start().get());
        // start() is called on the main screen, but the started intent is read from the
        // application shadow's queue.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityWidget.class.getName(), intent.getComponent().getClassName());
        ActivityWidget screen = Robolectric.buildActivity(ActivityWidget.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = screen.findViewById(ViewIds.recycler_view);
        // The list must hold its two entries before index picks one to tap.
        assertEquals(2, list.getChildCount());
        SystemClock.sleep(600); // past the double-tap guard
        list.getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private int[] pinned() {
        return widgets.getAppWidgetIds(new ComponentName(app, EffectWidgetProvider.class));
    }

    @Test
    public void tappingWidgetPinsItAndThePinnedWidgetTurnsEffectsOff() {
        EqualizerManager manager = EqualizerManager.getInstance();
        // Effects start enabled so the toggle tap can be seen turning them off.
        manager.setEnabled(true, true);
        openAndTap("Google", true, 0);
        assertEquals(app.getString(StringIds.widget_add_success), ShadowToast.getTextOfLatestToast());
        int[] ids = pinned();
        assertEquals(1, ids.length);

        // the launcher asks the new widget to draw itself
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, EffectWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
        ShadowLooper.idleMainLooper();
        // Robolectric inflates here the views the provider last sent for this widget id.
        View widget = shadowOf(widgets).getViewFor(ids[0]);
        String effect = manager.getCurrentEffect().getDisplayName(app);
        // The name label must include the current effect's display name.
        assertTrue(((TextView) widget.findViewById(R.id.notify_effect_name)).getText().toString().contains(effect));

        widget.findViewById(R.id.notify_toggle).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the widget's toggle reaches the manager and turns effects off.
        assertFalse(manager.isEnabled());
    }

    @Test
    public void specialManufacturerGetsTutorialWhoseArrowsPageThroughFourPages() {
        ActivityWidget screen = openAndTap("XIAOMI", true, 1);
        // The tutorial path pins nothing.
        assertEquals(0, pinned().length);
        // The tutorial is the only fragment on this screen, so it sits at index 0.
        TutorialDialog dialog = (TutorialDialog) screen.getSupportFragmentManager().getFragments().get(0);
        View root = dialog.getView();
        TextView title = root.findViewById(ViewIds.tutorial_title);
        View previous = root.findViewById(ViewIds.tutorial_previous);
        View next = root.findViewById(ViewIds.tutorial_next);
        // The dialog opens on page one, with previous disabled and the first indicator dot
        // selected.
        assertFalse(previous.isEnabled());
        assertTrue(((ViewGroup) root.findViewById(ViewIds.tutorial_indicator)).getChildAt(0).isSelected());
        int[] titles = {StringIds.tutorial_title_2, StringIds.tutorial_title_3, StringIds.tutorial_title_4};
        for (int expected : titles) {
            next.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(app.getString(expected), title.getText().toString());
        }
        // Three taps on next reach page four, where next is disabled; one tap on previous then
        // goes back to page three.
        assertFalse(next.isEnabled());
        previous.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(StringIds.tutorial_title_3), title.getText().toString());
    }

    @Test
    public void launcherWithoutPinSupportGetsTutorial() {
        // Without pin support even this manufacturer gets the tutorial, and nothing is pinned.
        ActivityWidget screen = openAndTap("Google", false, 0);
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof TutorialDialog);
        assertEquals(0, pinned().length);
    }
}
