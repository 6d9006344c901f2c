/*
 * Checks the equalizer's notification as the shade would show it: each test inflates the posted
 * RemoteViews, reads their texts and clicks their buttons. setUp puts the shared EqualizerManager
 * singleton into a known state (Rock, bass 75%, virtualizer 50%). posted() reads back what
 * Robolectric's NotificationManager holds under BaseNotificationHelper.NOTIFICATION_ID, so every
 * check sees the latest post. press() idles the main looper after a click, so work the click
 * queued there has run before the next check.
 */
package com.zenlelor.library.model.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.prisario.equalizer.entity.Effect;
import com.prisario.equalizer.service.BaseNotificationHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import manager.EqualizerManager;
import music.basss.booster.effect.equalizer.R;

@RunWith(RobolectricTestRunner.class)
public class EffectNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private EqualizerManager manager;

    @Before
    public void setUp() {
        // the effects are on at start, so the manager comes up with its notification
        manager = EqualizerManager.getInstance();
        // Looks the preset up by id instead of by position, so the test does not depend on the
        // list order.
        for (Effect effect : manager.getEffects()) {
            if (effect.getId() == 9) {
                manager.setCurrentEffect(effect); // Rock, the last in the list
            }
        }
        // These values fix the texts the tests expect: 0.75 shows as 75% and 0.5 as 50%.
        manager.setBassStrength(0.75f, true);
        manager.setVirtualizerStrength(0.5f, true);
    }

    private Notification posted() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        return shadowOf(notifications).getNotification(BaseNotificationHelper.NOTIFICATION_ID);
    }

    /** The posted notification's view (big or small) as the shade draws it. */
    private View shown(boolean big) {
        // bigContentView is the expanded layout, with bare values and the buttons; contentView is
        // the collapsed one, whose texts carry labels such as "Bass: ".
        RemoteViews views = big ? posted().bigContentView : posted().contentView;
        // apply inflates a new view on each call, so every check reads the notification as it was
        // last posted.
        return views.apply(app, new FrameLayout(app));
    }

    private String text(boolean big, int id) {
        return ((TextView) shown(big).findViewById(id)).getText().toString();
    }

    private void press(int id) {
        // Buttons are looked for in the big layout only.
        shown(true).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showingPostsTheEffectBassAndVirtualizer() {
        // Cancelled first, so the bass change just below happens while nothing is shown; the null
        // check then proves that change posted nothing.
        manager.cancelNotification();
        // 0.756 must show as 75%, so the shown percent drops the fraction instead of rounding,
        // since 75.6 would round to 76.
        manager.setBassStrength(0.756f, true);
        assertNull(posted());
        manager.showNotification();
        assertEquals("music_play_channel", posted().getChannelId());
        assertEquals("Rock", text(true, R.id.notify_effect_name));
        assertEquals("75%", text(true, R.id.notify_bass_name));
        assertEquals("50%", text(true, R.id.notify_virtual_name));
        assertEquals("Effect: Rock", text(false, R.id.notify_effect_name));
        assertEquals("Bass: 75%", text(false, R.id.notify_bass_name));
        assertEquals("Virtualizer: 50%", text(false, R.id.notify_virtual_name));
    }

    @Test
    public void eachButtonDoesItsActionAndTheNotificationFollows() {
        // Toggled off and back on, so the later steps run with the effects enabled; while off, the
        // toggle must show the notify_toggle_off image.
        press(R.id.notify_toggle);
        assertFalse(manager.isEnabled());
        ImageView toggle = shown(true).findViewById(R.id.notify_toggle);
        assertEquals(R.drawable.notify_toggle_off, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        press(R.id.notify_toggle);
        assertTrue(manager.isEnabled());

        // From Rock, next wraps to the preset with id 1 ("Normal"), and previous goes back to
        // Rock.
        press(R.id.notify_effect_next);
        assertEquals(1, manager.getCurrentEffect().getId());
        assertEquals("Normal", text(true, R.id.notify_effect_name));
        press(R.id.notify_effect_previous);
        assertEquals("Rock", text(true, R.id.notify_effect_name));

        // Each bass press moves 10 points: 75 up to 85, then two steps down to 65. The zero delta
        // on 0.65f requires the stored value to land exactly on 0.65f, not on a float sum with
        // rounding error.
        press(R.id.notify_bass_added);
        assertEquals("85%", text(true, R.id.notify_bass_name));
        press(R.id.notify_bass_deduct);
        press(R.id.notify_bass_deduct);
        assertEquals(0.65f, manager.getBassStrength(), 0f);
        assertEquals("65%", text(true, R.id.notify_bass_name));
        // Virtualizer steps are 10 points too: 50 down to 40, then up twice to 60, checked in the
        // collapsed layout's labelled text.
        press(R.id.notify_virtual_deduct);
        assertEquals("40%", text(true, R.id.notify_virtual_name));
        press(R.id.notify_virtual_added);
        press(R.id.notify_virtual_added);
        assertEquals("Virtualizer: 60%", text(false, R.id.notify_virtual_name));

        // Exit must cancel the post.
        press(R.id.notify_exit);
        assertNull(posted());
        manager.setBassStrength(0.2f, true); // no longer shown: changes post nothing
        assertNull(posted());
    }
}
