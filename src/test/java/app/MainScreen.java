/*
 * A test helper that builds RouterActivity from a launcher intent, takes the intent it started,
 * and builds that as a visible EqualizerActivity. It then drains the main looper so posted UI work
 * is done before assertions. Welcome is marked complete first so the router goes on to the main
 * screen.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zenlelor.library.activity.EqualizerActivity;
import com.zenlelor.library.activity.RouterActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import helper.AppSettings;
import util.ClickUtils;

/** Starts the main screen the way a returning user does: launcher -> RouterActivity. */
public final class MainScreen {

    private MainScreen() {
    }

    public static ActivityController<EqualizerActivity> start() {
        Application app = RuntimeEnvironment.getApplication();
        // the tap guard's clock is static; each test's clock starts anew
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        AppSettings.getInstance().setWelcomeCompleted(true);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, RouterActivity.class);
        Robolectric.buildActivity(RouterActivity.class, launcher).setup();
        // The intent the router itself started is reused, so the main screen receives whatever
        // extras and flags the router set. It is null if the router started nothing.
        Intent main = shadowOf(app).getNextStartedActivity();
        ActivityController<EqualizerActivity> controller =
                Robolectric.buildActivity(EqualizerActivity.class, main).setup().visible();
        ShadowLooper.idleMainLooper();
        return controller;
    }
}
