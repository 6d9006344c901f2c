package com.prisario.equalizer.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.zenlelor.library.activity.base.MyApplication;

import util.AppLogger;
import util.LayoutDirectionUtils;

import model.SongInfo;

import manager.EqualizerController;
import manager.EqualizerManager;

/**
 * 音乐信息广播接收器，负责从其他音乐播放器中获取当前播放歌曲信息
 */
public class TrackInfoReceiver extends BroadcastReceiver {

    /**
     * A missing artist becomes "Unknown", which onReceive treats as no real data.
     */
    private String getArtist(String action, Bundle bundle) {
        String artist = bundle.getString("artist", null);
        return artist == null ? "Unknown" : artist;
    }

    /**
     * "scrobbling_source" takes precedence over "package"; null when neither key is present.
     */
    private String getSource(String action, Bundle bundle) {
        if (bundle.containsKey("scrobbling_source"))
            return bundle.getString("scrobbling_source", null);
        else if (bundle.containsKey("package"))
            return bundle.getString("package", null);
        return null;
    }

    private String getTrack(String action, Bundle bundle) {
        String track = bundle.getString("track", null);
        return track == null ? "Unknown" : track;
    }

    public void register(Context context) {
        IntentFilter iF = new IntentFilter();
        iF.addAction("com.android.music.metachanged");
        iF.addAction("com.android.music.playstatechanged");
        iF.addAction("com.htc.music.metachanged");
        iF.addAction("com.htc.music.playstatechanged");
        iF.addAction("fm.last.android.metachanged");
        iF.addAction("fm.last.android.playstatechanged");
        iF.addAction("com.sec.android.app.music.metachanged");
        iF.addAction("com.amazon.mp3.metachanged");
        iF.addAction("com.amazon.mp3.playstatechanged");
        iF.addAction("com.nullsoft.winamp.metachanged");
        iF.addAction("com.miui.player.metachanged");
        iF.addAction("com.real.IMP.metachanged");
        iF.addAction("com.sonyericsson.music.metachanged");
        iF.addAction("com.rdio.android.metachanged");
        iF.addAction("com.samsung.sec.android.MusicPlayer.metachanged");
        iF.addAction("com.kugou.android.music.metachanged");
        iF.addAction("com.andrew.apollo.metachanged");
        iF.addAction("com.rhapsody.playstatechanged");
        iF.addAction("com.jrtstudio.AnotherMusicPlayer.metachanged");
        iF.addAction("com.lge.music.metachanged");
        iF.addAction("com.miui.player.musicservicecommand.update_meta");
        iF.addAction("media.music.musicplayer.action.music_changed");
        iF.addAction("com.musixmatch.android.lyrify.metachanged");
        iF.addAction("com.tbig.playerprotrial.metachanged");
        iF.addAction("com.samsung.music.metachanged");
        iF.addAction("com.samsung.sec.metachanged");
        iF.addAction("com.samsung.sec.android.metachanged");
        iF.addAction("com.samsung.MusicPlayer.metachanged");
        iF.addAction("com.spotify.music.metadatachanged");
        iF.addAction("com.spotify.music.playbackstatechanged");
        // Priority only affects the order of ordered broadcasts.
        iF.setPriority(1000);

        LayoutDirectionUtils.registerReceiver(context, this, iF, true);
    }

    public void unregister(Context context) {
        // Must follow register; unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts are used only while media-session tracking is off, so they never overwrite
        // session data.
        if (!MyApplication.mediaSessionEnabled) {
            String action = intent.getAction();
            Bundle bundle = intent.getExtras();
            if (action != null && bundle != null) {
                SongInfo songInfo = new SongInfo();
                // Type 0 marks broadcast data; the session service uses type 1.
                songInfo.setType(0);
                songInfo.setTitle(this.getTrack(action, bundle));
                songInfo.setArtist(this.getArtist(action, bundle));
                songInfo.setSource(this.getSource(action, bundle));

                if (AppLogger.DEBUG) Log.e("TrackInfoReceiver", "onReceive:" + songInfo.toString());

                boolean trackKnown = true;
                // Actions ending in "statechanged" (including "playbackstatechanged") are
                // play-state broadcasts. Metadata actions always update; state actions update only
                // when both title and artist are known.
                boolean metadataAction = !action.endsWith("statechanged");

                if ("Unknown".equals(songInfo.getTitle()) || "Unknown".equals(songInfo.getArtist())) {
                    trackKnown = false;
                }

                // 过滤掉仅状态切换且没有实质性包含真实数据集的刷写回调
                if (metadataAction || trackKnown)
                    EqualizerManager.getInstance().setSongInfo(songInfo);
                // Players that broadcast their state say in "playing" whether they play.
                if (bundle.containsKey("playing"))
                    EqualizerController.onPlayStateChanged(bundle.getBoolean("playing"));
            }
        }
    }
}
