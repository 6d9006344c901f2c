/*
 * Shows one native ad in the full-screen page and reports its opening and closing to a listener
 * taken from ObjectHolder under a fixed key. onCreate finishes at once if no listener is found,
 * and closes if the layout has no ads container. Otherwise it applies the optional group name and
 * label extras before calling onAdOpened. closeAd calls onAdClosed at most once and then finishes.
 */
package com.prisario.adv.shower.ui;

import android.os.Bundle;
import android.util.Log;

import com.prisario.adv.NativeAdsContainer;
import com.prisario.adv.base.BaseFullNativeAdActivity;

import adbase.Ids;

import adshow.AdShowListener;

import utils.DebugConfig;
import utils.ObjectHolder;

/**
 * 单个 Native 广告承载页。
 */
public class SimpleNativeAdActivity extends BaseFullNativeAdActivity {

    private AdShowListener adListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (adListener == null) {
            adListener = (AdShowListener) ObjectHolder.get("com.prisario.ads.admob_native_listener", true);
            // With no listener, finish is called directly rather than closeAd, because there is
            // nobody to notify.
            if (adListener == null) {
                if (DebugConfig.DEBUG) {
                    Log.d("AdvManager", "LimitFullNativeShower SimpleNativeAdActivity finish because of onAdListener == null");
                }
                finish();
                return;
            }
        }
        NativeAdsContainer nativeAdsContainer = getAdsContainer();
        if (nativeAdsContainer == null) {
            if (DebugConfig.DEBUG) {
                Log.d("AdvManager", "LimitFullNativeShower SimpleNativeAdActivity finish because of nativeAdsContainer == null");
            }
            // A listener exists at this point, so closeAd reports the close before finishing.
            closeAd();
            return;
        }
        String groupName = getIntent().getStringExtra("admob_group_name");
        String groupLabel = getIntent().getStringExtra("admob_group_label");
        // Missing extras leave the container's existing name and label unchanged.
        if (groupName != null) {
            nativeAdsContainer.setGroupName(groupName);
        }
        if (groupLabel != null) {
            nativeAdsContainer.setAdLabel(groupLabel);
        }
        adListener.onAdOpened();
        if (DebugConfig.DEBUG) {
            Log.d("AdvManager", "LimitFullNativeShower SimpleNativeAdActivity onCreate end");
        }
    }


    @Override
    protected void closeAd() {
        if (DebugConfig.DEBUG) {
            Log.d("AdvManager", "LimitFullNativeShower SimpleNativeAdActivity doNextOperation");
        }
        if (adListener != null) {
            adListener.onAdClosed();
            // Clearing the field means a later back press or close click finishes without
            // reporting onAdClosed a second time.
            adListener = null;
        }
        finish();
    }

    protected NativeAdsContainer getAdsContainer() {
        return findViewById(Ids.nativeAdsContainer);
    }
}
