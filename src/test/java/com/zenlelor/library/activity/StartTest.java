/*
 * Drives the launch path under Robolectric: a launcher intent carrying a "jump" extra goes to
 * RouterActivity, and the activity it starts is checked. On a first start that is the welcome
 * screen, whose start button must pass the extra on to EqualizerActivity and finish itself. Once
 * the welcome is marked done, the router must go straight to EqualizerActivity, which is expected
 * to come up with ThemeOne as its theme and ThemeOne's surface colour behind its pager.
 */
package com.zenlelor.library.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res.ViewIds;
import app.theme.ThemeManager;
import app.theme.ThemeOne;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds RouterActivity through its whole create, start and resume cycle, then returns the
     * first intent it started, or null if it started none.
     */
    private Intent launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, RouterActivity.class).putExtra("jump", "volume");
        Robolectric.buildActivity(RouterActivity.class, launcher).setup();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsWelcomeWhoseActionOpensMainScreen() {
        Intent welcome = launch();
        assertEquals(ActivityWelcome.class.getName(), welcome.getComponent().getClassName());
        ActivityWelcome activity = Robolectric.buildActivity(ActivityWelcome.class, welcome).setup().get();
        activity.findViewById(ViewIds.welcome_start).performClick();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(EqualizerActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("volume", main.getStringExtra("jump"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterStartGoesStraightToThemedMainScreen() {
        // Set before launch(), as the router picks its target while setup() runs.
        helper.AppSettings.getInstance().setWelcomeCompleted(true);
        Intent main = launch();
        assertEquals(EqualizerActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("volume", main.getStringExtra("jump"));
        EqualizerActivity activity = Robolectric.buildActivity(EqualizerActivity.class, main).setup().get();
        assertTrue(ThemeManager.getInstance().getTheme() instanceof ThemeOne);
        // The themed background is looked for on the pager's parent, not on the pager itself.
        View frame = (View) activity.findViewById(ViewIds.view_pager).getParent();
        assertEquals(new ThemeOne().getSurfaceColor(), ((ColorDrawable) frame.getBackground()).getColor());
    }
}
