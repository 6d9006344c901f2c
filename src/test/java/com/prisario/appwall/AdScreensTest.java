/*
 * Tests two ad screens. GiftDisplayActivity shows the GiftEntity passed as "KEY_GIFT" and finishes
 * at once without one. SimpleNativeAdActivity shows its label and closes by its button or by back.
 * Callbacks from both go into the reports list. The gift screen finds its listener in its static
 * "listeners" map by the "KEY_LISTENER" extra, and the native ad screen receives one through
 * ObjectHolder under a fixed key. JUnit creates a new instance for each test method, so reports
 * starts empty every time.
 */
package com.prisario.appwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisario.adv.listener.AdDisplayListener;
import com.prisario.adv.shower.ui.SimpleNativeAdActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import adbase.Ids;
import adshow.AdShowListener;
import music.basss.booster.effect.equalizer.R;
import utils.ObjectHolder;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void giftScreenShowsTheGiftAndClosesWithoutOne() throws Exception {
        File icon = folder.newFile("icon.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            // Writes a real 4x4 PNG so the icon path decodes to a bitmap, which the BitmapDrawable
            // check below depends on.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GiftEntity gift = new GiftEntity("com.example.player", "Player", "Plays music", icon.getPath(), false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftDisplayActivity.class).putExtra("KEY_GIFT", gift);
        Activity activity = Robolectric.buildActivity(GiftDisplayActivity.class, intent).setup().get();
        assertEquals("Player", ((TextView) activity.findViewById(R.id.gift_name)).getText().toString());
        assertEquals("Plays music", ((TextView) activity.findViewById(R.id.gift_description)).getText().toString());
        assertTrue(((ImageView) activity.findViewById(R.id.gift_icon)).getDrawable() instanceof BitmapDrawable);
        assertFalse(activity.isFinishing());

        // With no "KEY_GIFT" extra the screen is finishing straight after setup.
        assertTrue(Robolectric.buildActivity(GiftDisplayActivity.class).setup().get().isFinishing());
    }

    @Test
    public void giftScreenKeepsItsListenerWhenRotated() {
        // The icon path is empty here, since only the listener matters in this test.
        GiftEntity gift = new GiftEntity("com.example.player", "Player", "Plays music", "", false);
        // Registered before the screen starts because the screen looks its listener up under the
        // "KEY_LISTENER" value, "gift".
        Map<String, AdDisplayListener> listeners = ReflectionHelpers.getStaticField(GiftDisplayActivity.class, "listeners");
        listeners.put("gift", new AdDisplayListener() {
            @Override
            public void onAdShowResult(boolean shown) {
                reports.add("shown " + shown);
            }

            @Override
            public void onAdOpened() {
                reports.add("opened");
            }

            @Override
            public void onAdClosed() {
                reports.add("closed");
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftDisplayActivity.class)
                .putExtra("KEY_GIFT", gift).putExtra("KEY_LISTENER", "gift");
        ActivityController<GiftDisplayActivity> controller = Robolectric.buildActivity(GiftDisplayActivity.class, intent).setup();
        // recreate destroys and rebuilds the screen. Only one "opened" is reported, yet finishing
        // the new instance still reports "closed", so the listener survives the rebuild.
        controller.recreate();
        assertEquals(List.of("opened"), reports);
        controller.get().finish();
        assertEquals(List.of("opened", "closed"), reports);
    }

    /**
     * Filled by the anonymous listeners in the order their callbacks fire.
     */
    private final List<String> reports = new ArrayList<>();

    private SimpleNativeAdActivity startAd() {
        // The native ad screen reads its listener from ObjectHolder under this exact key string.
        ObjectHolder.put("com.prisario.ads.admob_native_listener", new AdShowListener() {
            @Override
            public void onAdOpened() {
                reports.add("opened");
            }

            @Override
            public void onAdClosed() {
                reports.add("closed");
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleNativeAdActivity.class)
                .putExtra("admob_group_name", "full").putExtra("admob_group_label", "Sponsored");
        return Robolectric.buildActivity(SimpleNativeAdActivity.class, intent).setup().get();
    }

    @Test
    public void nativeAdScreenShowsItsLabelAndClosesByButtonOrBack() {
        SimpleNativeAdActivity activity = startAd();
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "Sponsored", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        activity.findViewById(Ids.closeButton).performClick();
        assertTrue(activity.isFinishing());

        activity = startAd();
        // Back closes the second screen, and reports shows an open and close pair for each screen
        // in order.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(List.of("opened", "closed", "opened", "closed"), reports);
    }
}
