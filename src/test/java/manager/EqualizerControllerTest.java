/*
 * Checks how EqualizerController reaches the player. With MyApplication.mediaSessionEnabled false,
 * transport commands are expected to go out as media key events through AudioManager. With the
 * flag true and an active session registered with Robolectric's MediaSessionManager, no key events
 * may be sent. The flag is a static shared by all tests, so tearDown clears it after each one. The
 * last test also checks that a play state reported through a session counts only while sessions
 * are followed.
 */
package manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.view.KeyEvent;

import com.zenlelor.library.activity.base.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EqualizerControllerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        MyApplication.mediaSessionEnabled = false;
    }

    @Test
    public void withoutSessionTransportGoesAsMediaKeys() {
        EqualizerController.next(app);
        // Two events are expected for one command, the second being the key's up; the first is not
        // checked.
        List<KeyEvent> keys = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getDispatchedMediaKeyEvents();
        assertEquals(2, keys.size());
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, keys.get(1).getKeyCode());
        assertEquals(KeyEvent.ACTION_UP, keys.get(1).getAction());
    }

    @Test
    public void withFollowedSessionNoMediaKeysAreSent() {
        MediaSession session = new MediaSession(app, "player");
        session.setActive(true);
        // Registers the session's controller, so the controller class finds an active session to
        // command instead of sending keys.
        shadowOf((MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(session.getController());
        MyApplication.mediaSessionEnabled = true;
        EqualizerController.previous(app);
        EqualizerController.togglePlay(app);
        assertTrue(shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getDispatchedMediaKeyEvents().isEmpty());
    }

    @Test
    public void sessionReportHoldsOnlyWhileSessionsAreFollowed() {
        MyApplication.mediaSessionEnabled = true;
        EqualizerController.onPlayStateChanged(true);
        assertTrue(EqualizerController.isPlaying());
        MyApplication.mediaSessionEnabled = false;
        // With the flag off, refresh(true) must not keep the true state reported through the
        // session above.
        EqualizerController.refresh(true);
        assertFalse(EqualizerController.isPlaying()); // nothing plays on the device
        // Passing null must not leave the manager without song info; the test does not check what
        // it holds instead.
        EqualizerManager.getInstance().setSongInfo(null);
        assertNotNull(EqualizerManager.getInstance().getSongInfo());
    }
}
