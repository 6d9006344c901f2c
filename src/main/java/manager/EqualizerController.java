/*
 * Static controls for whatever other app is playing music. The play state comes from the last
 * report passed to onPlayStateChanged, or from AudioManager.isMusicActive while no report is held.
 * Transport commands go to the first active media session visible to EqualizerRemoteService, if
 * session following is on and listing the sessions succeeds. Otherwise they are sent as a down/up
 * pair of media key events. refresh drops the held report when following is off, so the fallback
 * takes over.
 */
package manager;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.view.KeyEvent;

import com.prisario.equalizer.service.EqualizerRemoteService;
import com.zenlelor.library.activity.base.MyApplication;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import event.PlayStateEvent;
import playback.PlaybackController;
import util.AppHolder;

/**
 * Whether another app plays music, and its play/pause, next and previous: through the media
 * session EqualizerRemoteService follows (the first active one), else as media keys.
 */
public class EqualizerController {
    /**
     * What the followed player last reported; null when nothing reports.
     */
    private static Boolean playing;

    /**
     * A held report wins even when the audio output says otherwise. The fallback reflects music
     * from any app, not one particular player.
     */
    public static boolean isPlaying() {
        if (playing != null) {
            return playing;
        }
        AudioManager audio = (AudioManager) AppHolder.getInstance().getApplication().getSystemService(Context.AUDIO_SERVICE);
        return audio != null && audio.isMusicActive();
    }

    /**
     * The report is stored before the event is posted, so subscribers calling isPlaying already
     * see the new value. PlaybackController updates last.
     */
    public static void onPlayStateChanged(boolean isPlaying) {
        playing = isPlaying;
        EventBus.getDefault().post(new PlayStateEvent(isPlaying));
        PlaybackController.getInstance().updateState();
    }

    /**
     * After session following was switched: without it a session's last report no longer holds.
     * notify: post the play state again.
     */
    public static void refresh(boolean notify) {
        // With following still on, the held report stays and is reposted as it is.
        if (!MyApplication.mediaSessionEnabled) {
            playing = null;
        }
        if (notify) {
            EventBus.getDefault().post(new PlayStateEvent(isPlaying()));
        }
    }

    public static void togglePlay(Context context) {
        MediaController controller = findController(context);
        if (controller == null) {
            sendKey(context, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        } else if (controller.getPlaybackState() != null && controller.getPlaybackState().getState() == PlaybackState.STATE_PLAYING) {
            controller.getTransportControls().pause();
        } else {
            controller.getTransportControls().play();
        }
    }

    public static void next(Context context) {
        MediaController controller = findController(context);
        if (controller == null) {
            sendKey(context, KeyEvent.KEYCODE_MEDIA_NEXT);
        } else {
            controller.getTransportControls().skipToNext();
        }
    }

    public static void previous(Context context) {
        MediaController controller = findController(context);
        if (controller == null) {
            sendKey(context, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        } else {
            controller.getTransportControls().skipToPrevious();
        }
    }

    private static MediaController findController(Context context) {
        if (!MyApplication.mediaSessionEnabled) {
            return null;
        }
        // getActiveSessions needs this app's notification listener to be enabled. Without it the
        // SecurityException makes every command fall back to media keys.
        try {
            MediaSessionManager manager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
            List<MediaController> controllers = manager.getActiveSessions(new ComponentName(context, EqualizerRemoteService.class));
            // Only the first controller is used, so the order of the list decides which player is
            // controlled when several are active.
            return controllers.isEmpty() ? null : controllers.get(0);
        } catch (SecurityException e) {
            return null;
        }
    }

    private static void sendKey(Context context, int keyCode) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Sends both halves of a key press, down then up, as the hardware key would.
        audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }
}
