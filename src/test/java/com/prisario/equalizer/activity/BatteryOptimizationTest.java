/*
 * Steps through BatteryOptimizationActivity's paged guide, whose pages and final settings screen
 * depend on the manufacturer that ShadowBuild sets before the activity is built. Next and Previous
 * change the page number and the description text. On the last page, Next starts a settings screen
 * for a result with request code 188, and a result that arrives while the app is exempt from
 * battery optimization finishes the guide. The first test starts the guide with an intent from
 * FeedbackTest.fromSettings for the setting_battery row; the second builds it with no intent.
 */
package com.prisario.equalizer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.res.StringIds;
import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class BatteryOptimizationTest {

    @Test
    public void settingsOnOwnBatteryManagerRomOpensGuideThatOpensAppSettingsAndClosesOnceExempt() {
        ShadowBuild.setManufacturer("Xiaomi");
        Intent start = FeedbackTest.fromSettings(ViewIds.setting_battery, BatteryOptimizationActivity.class);
        BatteryOptimizationActivity guide = Robolectric.buildActivity(BatteryOptimizationActivity.class, start).setup().visible().get();
        ShadowLooper.idleMainLooper();
        TextView number = guide.findViewById(ViewIds.batteryPageNumber);
        TextView description = guide.findViewById(ViewIds.batteryDescription);
        TextView next = guide.findViewById(ViewIds.batteryNext);
        assertEquals("1", number.getText().toString());
        assertEquals(guide.getString(StringIds.batteryGuideDefault1), description.getText().toString());

        // With this manufacturer the guide has two pages, so on page 2 Next is relabelled
        // batteryGoSettings.
        next.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2", number.getText().toString());
        assertEquals(guide.getString(StringIds.batteryGuideDefault2), description.getText().toString());
        assertEquals(guide.getString(StringIds.batteryGoSettings), next.getText().toString());
        // Previous goes back to page 1, and the following Next returns to page 2 so the settings
        // step can be reached.
        guide.findViewById(ViewIds.batteryPrevious).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1", number.getText().toString());
        next.performClick();
        ShadowLooper.idleMainLooper();

        // On the last page, Next opens the app-details settings screen for a result instead of
        // turning the page.
        next.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(guide).getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals(188, settings.requestCode);
        // While the app is not exempt, a returning result leaves the guide open.
        shadowOf(guide).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertFalse(guide.isFinishing());
        PowerManager power = (PowerManager) guide.getSystemService(Context.POWER_SERVICE);
        // After the package is marked as ignoring battery optimizations, the same RESULT_CANCELED
        // result finishes the guide. The exemption decides, not the result code.
        shadowOf(power).setIgnoringBatteryOptimizations(guide.getPackageName(), true);
        shadowOf(guide).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void vivoGuideHasThreePagesAndOpensItsPowerSavingScreen() {
        ShadowBuild.setManufacturer("vivo");
        BatteryOptimizationActivity guide = Robolectric.buildActivity(BatteryOptimizationActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        TextView next = guide.findViewById(ViewIds.batteryNext);
        next.performClick();
        ShadowLooper.idleMainLooper();
        // Page 2 here uses batteryGuideVendor2 with the app name filled in.
        assertEquals(guide.getString(StringIds.batteryGuideVendor2, guide.getString(StringIds.appName)),
                ((TextView) guide.findViewById(ViewIds.batteryDescription)).getText().toString());
        next.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("3", ((TextView) guide.findViewById(ViewIds.batteryPageNumber)).getText().toString());
        // Next on page 3 starts the manufacturer's own power-saving screen under the same request
        // code.
        next.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(guide).getNextStartedActivityForResult();
        assertEquals("com.iqoo.powersaving", settings.intent.getComponent().getPackageName());
        assertEquals(188, settings.requestCode);
    }
}
