/*
 * Tests the theme picker reached from the main screen. ThemeActivity.start must pick the phone or
 * tablet screen class, the grid must list the themes with the right column count per
 * configuration, and choosing one must store its name, repaint both screens and send effect
 * events. openThemes captures the intent that start sent, builds that activity, waits on an empty
 * task submitted to ExecutorManager's executor, then idles the main looper before returning. The
 * forgetTheme teardown nulls ThemeManager's static instance so a theme chosen in one test does not
 * carry into the next.
 */
package app.equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlelor.library.activity.EqualizerActivity;
import com.zenlelor.library.activity.ThemeActivity;
import com.zenlelor.library.activity.ipad.ThemeActivityIpad;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.MainScreen;
import app.res.ViewIds;
import app.theme.ThemeFive;
import app.theme.ThemeManager;
import event.EffectEvent;
import event.EffectStateEvent;
import helper.AppSettings;
import task.ExecutorManager;

@RunWith(RobolectricTestRunner.class)
public class ThemeFragmentTest {

    public static class Events {
        /**
         * Records events in arrival order; the test checks only the first and last entries.
         */
        final List<Object> seen = new ArrayList<>();

        @Subscribe
        public void onEffect(EffectEvent e) {
            seen.add(e);
        }

        @Subscribe
        public void onState(EffectStateEvent e) {
            seen.add(e);
        }
    }

    @After
    public void forgetTheme() {
        ReflectionHelpers.setStaticField(ThemeManager.class, "instance", null);
    }

    /** ThemeActivity.start from the main screen; returns the started screen with its grid loaded. */
    private ActivityController<? extends ThemeActivity> openThemes(Activity from, Class<? extends ThemeActivity> expected)
            throws Exception {
        ThemeActivity.start(from);
        // The started intent is read from the application's shadow and then replayed with
        // Robolectric.buildActivity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Compared by class name, since start decides between ThemeActivity and ThemeActivityIpad
        // from the configuration.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<? extends ThemeActivity> screen = Robolectric.buildActivity(expected, intent).setup().visible();
        // get() blocks until the empty task has run and rethrows any failure from it.
        ExecutorManager.getExecutor().submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static RecyclerView grid(Activity screen) {
        return screen.findViewById(ViewIds.theme_recycler);
    }

    private static int background(Activity screen) {
        // Throws ClassCastException if the view tagged "activityBackground" has a background other
        // than a ColorDrawable.
        View root = screen.getWindow().getDecorView().findViewWithTag("activityBackground");
        return ((ColorDrawable) root.getBackground()).getColor();
    }

    @Test
    public void choosingThemeStoresItRedrawsBothScreensAndReappliesEffect() throws Exception {
        ActivityController<EqualizerActivity> main = MainScreen.start();
        ActivityController<? extends ThemeActivity> themes = openThemes(main.get(), ThemeActivity.class);
        RecyclerView grid = grid(themes.get());
        // A phone in portrait shows 14 themes in 2 columns, with the item at position 0 marked as
        // chosen.
        assertEquals(14, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(0).itemView
                .findViewById(ViewIds.theme_selected).getVisibility());

        Events events = new Events();
        // Registered only around the click and the idle, so only events caused by the choice are
        // recorded.
        EventBus.getDefault().register(events);
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        ShadowLooper.idleMainLooper();
        EventBus.getDefault().unregister(events);

        // The item at position 4 stores the name "theme_fives"; the expected background comes from
        // a new ThemeFive's surface colour.
        assertEquals("theme_fives", AppSettings.getInstance().getThemeName());
        int surface = new ThemeFive().getSurfaceColor();
        assertEquals(surface, background(themes.get()));
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(0).itemView
                .findViewById(ViewIds.theme_selected).getVisibility());
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(4).itemView
                .findViewById(ViewIds.theme_selected).getVisibility());
        assertTrue(events.seen.get(0) instanceof EffectEvent);
        assertTrue(events.seen.get(events.seen.size() - 1) instanceof EffectStateEvent);

        // The theme screen is destroyed before the main screen resumes, which checks that the main
        // screen repaints on resume.
        themes.pause().stop().destroy();
        main.resume();
        assertEquals(surface, background(main.get()));
    }

    @Test
    public void tabletOpensPadScreenWithWiderGrid() throws Exception {
        // Set before the main screen starts, these tablet landscape qualifiers make start choose
        // the pad screen, whose grid has 5 columns.
        RuntimeEnvironment.setQualifiers("sw720dp-w1280dp-h720dp-land");
        ActivityController<EqualizerActivity> main = MainScreen.start();
        ActivityController<? extends ThemeActivity> themes = openThemes(main.get(), ThemeActivityIpad.class);
        assertEquals(5, ((GridLayoutManager) grid(themes.get()).getLayoutManager()).getSpanCount());
    }

    @Test
    public void phoneTurnedSidewaysShowsFourColumns() throws Exception {
        ActivityController<? extends ThemeActivity> themes = openThemes(MainScreen.start().get(), ThemeActivity.class);
        // "+land" adds landscape to the current qualifiers, and configurationChange delivers it to
        // the running screen, giving 4 columns.
        RuntimeEnvironment.setQualifiers("+land");
        themes.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        assertEquals(4, ((GridLayoutManager) grid(themes.get()).getLayoutManager()).getSpanCount());
    }
}
