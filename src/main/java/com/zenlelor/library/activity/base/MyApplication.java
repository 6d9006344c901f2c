/*
 * Sets up the process: the AppHolder first, then a player-broadcast receiver that stays registered
 * for the process's whole life. The two static flags are global switches any component can read
 * and write.
 */
package com.zenlelor.library.activity.base;

import android.app.Application;

import com.prisario.equalizer.service.TrackInfoReceiver;

import util.AppHolder;

public class MyApplication extends Application {

    /** Off: a remembered player opens the info dialog instead of the player itself. */
    public static boolean openRememberedPlayer;

    /** True while EqualizerRemoteService follows an active media session. */
    public static volatile boolean mediaSessionEnabled;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the receiver is registered, so the holder is already set up when the first
        // broadcast arrives.
        AppHolder.getInstance().init(this);
        // Player broadcasts feed the mini player for the app's whole life, while no media session
        // is followed (see EqualizerRemoteService).
        new TrackInfoReceiver().register(this);
    }
}
