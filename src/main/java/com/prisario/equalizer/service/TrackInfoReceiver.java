/*
 * Acts as the fallback source of track info when media-session access is off, reading the metadata
 * and play-state broadcasts that many player apps send. register subscribes to a fixed list of
 * those actions; onReceive does nothing while MyApplication.mediaSessionEnabled is true. Otherwise
 * it builds a type-0 SongInfo from the "track", "artist" and source extras, passes it to
 * EqualizerManager, and reports any "playing" flag to EqualizerController. register must come
 * before unregister, since unregistering a receiver that was never registered throws
 * IllegalArgumentException.
 */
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
     * A missing or null artist becomes the placeholder "Unknown", which onReceive later checks
     * for.
     */
    private String getArtist(String action, Bundle bundle) {
        String artist = bundle.getString("artist", null);
        return artist == null ? "Unknown" : artist;
    }

    /**
     * "scrobbling_source" takes precedence over "package"; null when the bundle has neither key.
     */
    private String getSource(String action, Bundle bundle) {
        if (bundle.containsKey("scrobbling_source"))
            return bundle.getString("scrobbling_source", null);
        else if (bundle.containsKey("package"))
            return bundle.getString("package", null);
        return null;
    }

    /**
     * Like getArtist, a missing title becomes "Unknown".
     */
    private String getTrack(String action, Bundle bundle) {
        String track = bundle.getString("track", null);
        return track == null ? "Unknown" : track;
    }

    /**
     * Each action is either a metadata-change or a play-state-change broadcast from some player.
     * Priority 1000 only matters for ordered broadcasts.
     */
    public void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.music.metachanged");
        filter.addAction("com.android.music.playstatechanged");
        filter.addAction("com.htc.music.metachanged");
        filter.addAction("com.htc.music.playstatechanged");
        filter.addAction("fm.last.android.metachanged");
        filter.addAction("fm.last.android.playstatechanged");
        filter.addAction("com.sec.android.app.music.metachanged");
        filter.addAction("com.amazon.mp3.metachanged");
        filter.addAction("com.amazon.mp3.playstatechanged");
        filter.addAction("com.nullsoft.winamp.metachanged");
        filter.addAction("com.miui.player.metachanged");
        filter.addAction("com.real.IMP.metachanged");
        filter.addAction("com.sonyericsson.music.metachanged");
        filter.addAction("com.rdio.android.metachanged");
        filter.addAction("com.samsung.sec.android.MusicPlayer.metachanged");
        filter.addAction("com.kugou.android.music.metachanged");
        filter.addAction("com.andrew.apollo.metachanged");
        filter.addAction("com.rhapsody.playstatechanged");
        filter.addAction("com.jrtstudio.AnotherMusicPlayer.metachanged");
        filter.addAction("com.lge.music.metachanged");
        filter.addAction("com.miui.player.musicservicecommand.update_meta");
        filter.addAction("media.music.musicplayer.action.music_changed");
        filter.addAction("com.musixmatch.android.lyrify.metachanged");
        filter.addAction("com.tbig.playerprotrial.metachanged");
        filter.addAction("com.samsung.music.metachanged");
        filter.addAction("com.samsung.sec.metachanged");
        filter.addAction("com.samsung.sec.android.metachanged");
        filter.addAction("com.samsung.MusicPlayer.metachanged");
        filter.addAction("com.spotify.music.metadatachanged");
        filter.addAction("com.spotify.music.playbackstatechanged");
        filter.setPriority(1000);

        LayoutDirectionUtils.registerReceiver(context, this, filter, true);
    }

    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts are ignored while a media session is bound, so the two sources never
        // overwrite each other.
        if (!MyApplication.mediaSessionEnabled) {
            String action = intent.getAction();
            Bundle bundle = intent.getExtras();
            if (action != null && bundle != null) {
                SongInfo songInfo = new SongInfo();
                songInfo.setType(0);
                songInfo.setTitle(this.getTrack(action, bundle));
                songInfo.setArtist(this.getArtist(action, bundle));
                songInfo.setSource(this.getSource(action, bundle));

                if (AppLogger.DEBUG) Log.e("TrackInfoReceiver", "onReceive:" + songInfo.toString());

                boolean trackKnown = true;
                // Actions ending in "statechanged" count as state-only, for example
                // "playstatechanged" and "playbackstatechanged"; "metadatachanged" does not end
                // that way and counts as metadata.
                boolean metadataAction = !action.endsWith("statechanged");

                // A title or artist equal to "Unknown" marks the track unknown. Example: a
                // play-state broadcast carrying only "playing" gives an unknown track on a state
                // action, so the song info is skipped but the play state below is still reported.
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
