/*
 * Builds an exit page that shows one gift (icon, name, description) and opens it on tap, and adds
 * a native ad below it when the ad manager supplies one. createContentView inflates the layout and
 * fills clickContainer and admobLayout. createView then calls super.createView and, for whichever
 * of the two is set by then, passes needLoadAd to ViewUtils.setGone.
 */
package app.ads.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisario.adv.dialog.layout.AdmobNativeLayout;
import com.prisario.appwall.GiftEntity;

import app.ads.AdvManager;
import ads.ViewIds;
import ads.LayoutIds;

import common.ViewUtils;

import image.ImageLoader;

import gift.AdDisplayManager;

public class GiftAdPage extends AdPage implements View.OnClickListener {

    private final GiftEntity gift;
    /**
     * Placement key handed to AdvManager.createNativeView.
     */
    private String position;
    /**
     * Both stay null until createContentView runs; createView checks them for that reason.
     */
    private ViewGroup clickContainer;
    private AdmobNativeLayout admobLayout;

    public GiftAdPage(Context context, String position, GiftEntity gift) {
        super(context);
        this.position = position;
        this.gift = gift;
    }

    @Override
    public View createView(boolean needLoadAd) {
        View view = super.createView(needLoadAd);
        if (null != admobLayout) {
            ViewUtils.setGone(admobLayout, needLoadAd);
        }
        if (null != clickContainer) {
            ViewUtils.setGone(clickContainer, needLoadAd);
        }
        return view;
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, boolean needLoadAd) {
        View inflate = layoutInflater.inflate(LayoutIds.exit_gift_page, null);
        clickContainer = inflate.findViewById(ViewIds.gift_container);
        clickContainer.setOnClickListener(this);
        ImageView imageView = clickContainer.findViewById(ViewIds.gift_icon);
        TextView nameText = clickContainer.findViewById(ViewIds.gift_name);
        TextView descriptionText = clickContainer.findViewById(ViewIds.gift_description);
        ImageLoader.loadImage(imageView, gift.getIconPath());
        nameText.setText(gift.getName());
        descriptionText.setText(gift.getDescription());

        // Returns null when no ad view is available, which selects the else branch.
        View adView = AdvManager.getInstance().createNativeView(position, "exit_native_ad", LayoutIds.exit_native_ad);
        if (adView != null) {
            // The cast requires the ad layout to hold an AdmobNativeLayout under native_ad_layout.
            // The -1 and -2 below are MATCH_PARENT width and WRAP_CONTENT height.
            admobLayout = ((AdmobNativeLayout) adView.findViewById(ViewIds.native_ad_layout));
            ((FrameLayout) inflate.findViewById(ViewIds.ad_container)).addView(adView, new FrameLayout.LayoutParams(-1, -2));
        } else {
            // With no ad, the placeholder is hidden instead of being left empty.
            ViewUtils.setGone(inflate.findViewById(ViewIds.ad_placeholder), true);
        }
        return inflate;
    }

    @Override
    public void onClick(View v) {
        // Only clickContainer has this listener, so a tap anywhere in the gift block opens the
        // gift.
        AdDisplayManager.getInstance().openGift(gift);
    }

}
