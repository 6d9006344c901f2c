/*
 * Follows the system's active media sessions so the equalizer knows the current track and whether
 * it is playing. Notification-listener access is what allows session access. When the listener
 * connects, or a start command or a destroyed session arrives, registerSessionListener binds the
 * first active controller and subscribes to later session-list changes. The controller's metadata
 * and playback changes flow through updateTrackInfo and updatePlaybackState into EqualizerManager
 * and EqualizerController. The shared MyApplication.mediaSessionEnabled flag is true only while
 * this path works; TrackInfoReceiver reads it and handles broadcasts only when it is false.
 */
package com.prisario.equalizer.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.service.notification.NotificationListenerService;
import android.util.Log;

import helper.DeviceUtils;

import com.zenlelor.library.activity.base.MyApplication;

import util.AppLogger;
import util.ListUtil;
import util.MainHandlerHolder;

import java.util.List;

import model.SongInfo;
import manager.EqualizerController;
import manager.EqualizerManager;

/**
 * 监听并管理系统播放器的实时媒体状态。
 */
public class EqualizerRemoteService extends NotificationListenerService implements MediaSessionManager.OnActiveSessionsChangedListener {

    /**
     * Static, so it can be read without an instance; set in onCreate and cleared in onDestroy.
     */
    public static boolean running = false;
    private MediaSessionManager sessionManager;
    private ComponentName componentName;

    private MediaController controller;

    private MediaControllerCallback callback;

    /**
     * Session count from the last bind; onActiveSessionsChanged compares against it to spot a drop
     * from some sessions to none.
     */
    private int lastControllersCount;

    /**
     * Resets the flag and count, detaches the session listener and the controller callback, then
     * refreshes the controller. An exception while removing the listener is ignored so the
     * controller is still released.
     */
    private void clearMediaSession() {
        if (AppLogger.DEBUG) Log.e("EqualizerRemoteService", "Notification Access 断开连接 (用户可能在设置中手动关闭了权限)");

        MyApplication.mediaSessionEnabled = false;
        lastControllersCount = 0;

        try {
            if (sessionManager != null) {
                sessionManager.removeOnActiveSessionsChangedListener(this);
            }
        } catch (Exception ignored) {
        }

        if (controller != null) {
            controller.unregisterCallback(callback);
            controller = null;
        }

        EqualizerController.refresh(true);
    }

    /**
     * 通知监听权限已被撤销时释放媒体会话
     */
    private void releaseIfListenerDisconnected() {
        // Clears only if access is really gone and sessions were still marked enabled, so a clear
        // already done by onListenerDisconnected is not repeated.
        if (!DeviceUtils.isNotificationListenerEnabled(this) && MyApplication.mediaSessionEnabled) {
            clearMediaSession();
        }
    }

    private void updateTrackInfo(MediaMetadata mediaMetadata) {
        if (mediaMetadata != null) {
            SongInfo songInfo = new SongInfo();
            // Type 1 marks session-sourced info; TrackInfoReceiver uses type 0.
            songInfo.setType(1);
            songInfo.setTitle(mediaMetadata.getString(MediaMetadata.METADATA_KEY_TITLE));
            songInfo.setArtist(mediaMetadata.getString(MediaMetadata.METADATA_KEY_ARTIST));

            // Artwork falls back from album art to display icon to generic art; if all are null,
            // no art is set.
            if (mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART) != null) {
                songInfo.setAlbumArt(mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART));
            } else if (mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_DISPLAY_ICON) != null) {
                songInfo.setAlbumArt(mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_DISPLAY_ICON));
            } else if (mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_ART) != null) {
                songInfo.setAlbumArt(mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_ART));
            }

            songInfo.setSource(null);
            EqualizerManager.getInstance().setSongInfo(songInfo);
        }
    }

    private void updatePlaybackState(PlaybackState playbackState) {
        if (playbackState != null) {
            int state = playbackState.getState();
            // Fast-forward and rewind count as playing; paused, stopped, buffering and similar
            // states report false, while STATE_NONE reports nothing.
            boolean isPlaying = state == PlaybackState.STATE_PLAYING || state == PlaybackState.STATE_FAST_FORWARDING || state == PlaybackState.STATE_REWINDING;
            if (state != PlaybackState.STATE_NONE) {
                EqualizerController.onPlayStateChanged(isPlaying);
            }
        }
    }

    /**
     * 绑定媒体控制器
     */
    private synchronized void bindController(List<MediaController> list) {
        // The count is stored before the early return, so an empty list also resets it to 0.
        lastControllersCount = ListUtil.size(list);
        if (lastControllersCount == 0) {
            if (controller != null) {
                controller.unregisterCallback(callback);
                controller = null;
            }
            return;
        }

        // Only the first controller in the list is followed.
        MediaController newController = list.get(0);

        // The single shared callback is removed from the old controller before being registered on
        // the new one, even if both are the same session, so it is never registered twice.
        if (controller != null) {
            controller.unregisterCallback(callback);
            if (AppLogger.DEBUG) Log.d("EqualizerRemoteService", "解除旧播放器监听: " + controller.getPackageName());
        }

        controller = newController;
        if (callback == null) {
            callback = new MediaControllerCallback();
        }
        controller.registerCallback(callback);

        // Pushes the current state at once, because the callback only fires on later changes.
        updateTrackInfo(controller.getMetadata());
        updatePlaybackState(controller.getPlaybackState());
    }

    /**
     * getActiveSessions throws SecurityException while notification-listener access is not
     * granted. In that case the flag stays false, and the broadcast path remains in use.
     */
    protected void registerSessionListener() {
        if (sessionManager != null && componentName != null) {
            try {
                bindController(sessionManager.getActiveSessions(componentName));

                // 先移除再添加，避免重复注册监听器
                sessionManager.removeOnActiveSessionsChangedListener(this);
                sessionManager.addOnActiveSessionsChangedListener(this, componentName);

                // Set only after both binding and listener registration succeed.
                MyApplication.mediaSessionEnabled = true;
                EqualizerController.refresh(true);
            } catch (SecurityException e) {
                AppLogger.logError("EqualizerRemoteService", "注册媒体监听失败，缺少权限: " + e.getMessage());
                MyApplication.mediaSessionEnabled = false;
                EqualizerController.refresh(true);
                lastControllersCount = 0;
            }
        }
    }

    @Override
    public void onActiveSessionsChanged(List<MediaController> list) {
        int currentCount = ListUtil.size(list);
        if (AppLogger.DEBUG) {
            Log.e("EqualizerRemoteService", "系统的媒体会话队列发生改变，当前数量: " + currentCount + " mLastControllersCount: " + lastControllersCount);
        }

        // Example: last count 1, now 0, flag true → the check is posted. Last count 0, now 0 →
        // nothing is posted. bindController below then stores 0, so repeated empty updates post
        // only once.
        if (currentCount == 0 && currentCount != lastControllersCount && MyApplication.mediaSessionEnabled) {
            // 延迟 600ms 后检查通知监听权限是否仍然有效
            MainHandlerHolder.getInstance().postDelayed(this::releaseIfListenerDisconnected, 600L);
        }

        bindController(list);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (AppLogger.DEBUG) Log.e("EqualizerRemoteService", "onCreate");
        running = true;
        sessionManager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
        // Identifies this listener to the session manager, which requires it when listing sessions
        // and adding the listener.
        componentName = new ComponentName(this, getClass());
    }

    @Override
    public void onDestroy() {
        AppLogger.log("EqualizerRemoteService", "onDestroy ...");
        // Detaches the same way clearMediaSession does, but leaves mediaSessionEnabled unchanged
        // and does not refresh.
        running = false;
        try {
            if (sessionManager != null) {
                sessionManager.removeOnActiveSessionsChangedListener(this);
            }
        } catch (Exception ignored) {
        }

        if (controller != null) {
            controller.unregisterCallback(callback);
            controller = null;
        }
        super.onDestroy();
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        if (AppLogger.DEBUG) Log.e("EqualizerRemoteService", "Notification Access 成功连接 (用户已授予权限)");
        registerSessionListener();
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        // Revoking access in settings ends up here and switches back to broadcasts.
        clearMediaSession();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (AppLogger.DEBUG) Log.e("EqualizerRemoteService", "onStartCommand");
        // Re-binding on each start is harmless, because registerSessionListener removes the
        // listener before adding it.
        registerSessionListener();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        // Releases the equalizer manager when the app's task is swiped away.
        EqualizerManager.getInstance().release();
    }

    /**
     * Forwards changes from the bound controller into the same update methods used at bind time.
     */
    private class MediaControllerCallback extends MediaController.Callback {
        @Override
        public void onMetadataChanged(MediaMetadata mediaMetadata) {
            updateTrackInfo(mediaMetadata);
        }

        @Override
        public void onPlaybackStateChanged(PlaybackState playbackState) {
            super.onPlaybackStateChanged(playbackState);
            updatePlaybackState(playbackState);
        }

        @Override
        public void onSessionDestroyed() {
            super.onSessionDestroyed();
            if (AppLogger.DEBUG) Log.d("EqualizerRemoteService", "当前播放器的MediaSession被销毁了");
            // Re-queries active sessions so the next one in the list, if any, gets bound.
            registerSessionListener();
        }
    }
}
