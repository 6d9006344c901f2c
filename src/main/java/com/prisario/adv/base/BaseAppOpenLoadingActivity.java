/*
 * Shows a full-screen waiting screen that checks once per second for a ready app-open ad shower
 * and shows it, or closes itself once the timeout has passed. onCreate sets up the window before
 * super.onCreate, inflates the subclass layout, and creates a ticker on the decor view with a
 * one-second delay and period before handing off to onSetupContent. Pausing stops the ticker, and
 * resuming restarts it unless an ad was already shown, so time spent paused does not count toward
 * the timeout.
 */
package com.prisario.adv.base;

import android.os.Bundle;

import com.prisario.appwall.BaseGiftActivity;

import adbase.AdManager;

import adshow.AdShower;
import adshow.AdUtils;

import ticker.ViewTicker;

import utils.SystemBarUtils;
import utils.WindowUtils;

/**
 * App Open 等待页基类。
 * 仅负责窗口初始化、布局接管、AppOpen shower 回调调度和超时关闭。
 */
public abstract class BaseAppOpenLoadingActivity extends BaseGiftActivity {
    private ViewTicker adTicker;
    private int elapsedTicks;
    private boolean adShown;
    /**
     * The ad check comes first on each tick, so an ad found on the tick that would time out is
     * still shown.
     */
    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            AdShower appOpenAdShower = AdManager.getInstance().getShowerManager()
                    .findShower("ADMOB_APP_OPEN", "normal_app_open_ad");
            if (appOpenAdShower != null && AdUtils.isActivityAlive(BaseAppOpenLoadingActivity.this)) {
                adShown = true;
                adTicker.stop();
                appOpenAdShower.show(BaseAppOpenLoadingActivity.this);
                finish();
                return;
            }
            elapsedTicks++;
            // Truncating to whole ticks means 4500 ms finishes on the fourth empty tick, and
            // anything below 1000 ms gives 0, so the first empty tick finishes.
            int timeoutSeconds = (int) (getTimeoutMillis() / 1000L);
            if (elapsedTicks >= timeoutSeconds) {
                adTicker.stop();
                finish();
            }
        }
    };

    protected abstract void onSetupContent(Bundle savedInstanceState);

    protected abstract int getLayoutId();

    protected abstract long getTimeoutMillis();

    protected void initWindow(Bundle savedInstanceState) {
        SystemBarUtils.makeFullscreen(this, false);
        SystemBarUtils.forceLightStatusBar(this);
        WindowUtils.setBrightnessLightMode(this);
    }

    /**
     * Back is swallowed so the user cannot leave the waiting screen early.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adTicker != null) {
            adTicker.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adTicker != null && !adShown) {
            adTicker.start();
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        initWindow(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        adTicker = ViewTicker.create(getWindow().getDecorView(), 1000L, 1000L, tickRunnable);
        onSetupContent(savedInstanceState);
    }
}
