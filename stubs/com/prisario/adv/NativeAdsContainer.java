// Stand-in for com.prisario.adv.NativeAdsContainer, the ad SDK's native ad view, which the first
// commit lacks: it loads and shows no ad, only its label.
package com.prisario.adv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeAdsContainer extends FrameLayout {

    private final TextView labelView;

    public NativeAdsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelView = new TextView(context);
        labelView.setTextColor(0xFF212121); // dark, on the ad page's white
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The ad group it would load from: there is no ad network here. */
    public void setGroupName(String groupName) {
    }

    public void setAdLabel(String label) {
        labelView.setText(label);
    }
}
