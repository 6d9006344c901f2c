/*
 * Hosts a full-screen native ad page: it applies the light status bar and brightness mode before
 * super.onCreate, sets the layout, and sends both the close button and the back key to the
 * subclass's closeAd.
 */
package com.prisario.adv.base;

import android.os.Bundle;
import android.view.View;

import com.prisario.appwall.BaseGiftActivity;

import adbase.Ids;
import adbase.Layouts;

import utils.SystemBarUtils;
import utils.WindowUtils;

/**
 * 全屏原生广告页基类。
 * 仅负责全屏窗口初始化、关闭按钮和返回键，不参与广告组状态管理。
 */
public abstract class BaseFullNativeAdActivity extends BaseGiftActivity {

    protected abstract void closeAd();

    /**
     * An overriding layout must still contain a view with the close button id, because onCreate
     * attaches a listener to it without a null check.
     */
    protected int getLayoutId() {
        return Layouts.activityFullNativeAd;
    }

    @Override
    public void onBackPressed() {
        closeAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtils.forceLightStatusBar(this);
        WindowUtils.setBrightnessLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        findViewById(Ids.closeButton).setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View v) {

        closeAd();
    }
}
