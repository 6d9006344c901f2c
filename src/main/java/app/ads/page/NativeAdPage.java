/*
 * Builds an exit page that shows one native ad, requested from AdvManager by placement, inside
 * ad_container. createView passes needLoadAd as the gone flag for the ad layout whenever
 * createContentView has found one.
 */
package app.ads.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.AdvManager;
import ads.ViewIds;
import ads.LayoutIds;

import common.ViewUtils;

public class NativeAdPage extends AdPage {

    private String position;
    /**
     * Stays null when no ad was returned, so createView then skips it.
     */
    private View nativeAdView;

    public NativeAdPage(Context context, String position) {
        super(context);
        this.position = position;
    }

    @Override
    public View createView(boolean needLoadAd) {
        View view = super.createView(needLoadAd);
        if (null != nativeAdView) {
            ViewUtils.setGone(nativeAdView, needLoadAd);
        }
        return view;
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, boolean needLoadAd) {
        View inflate = layoutInflater.inflate(LayoutIds.exit_native_page, null);
        View adView = AdvManager.getInstance().createNativeView(position, "exit_native_ad", LayoutIds.exit_native_ad);
        // Without an ad, the container stays empty; this page has no placeholder to hide.
        if (adView != null) {
            nativeAdView = adView.findViewById(ViewIds.native_ad_layout);
            ((FrameLayout) inflate.findViewById(ViewIds.ad_container)).addView(adView, new FrameLayout.LayoutParams(-1, -2));
        }
        return inflate;
    }
}
