/*
 * A square-ish icon button for the tuning controls: one ImageView fills the frame, and its
 * background and image are set separately. The view itself adds no behaviour.
 */
package com.zenlelor.library.activity.model.edge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** An icon on a framed background, used for the edge-lighting shape tuning buttons. */
public class ShapeTuneItemView extends FrameLayout {
    private final ImageView iconView;

    public ShapeTuneItemView(Context context) {
        this(context, null);
    }

    public ShapeTuneItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The icon fills the frame, and CENTER_INSIDE keeps the image centred and never scaled up.
        addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Exposes the icon so callers can change properties that have no setter here.
     */
    public ImageView getIconView() {
        return iconView;
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    public void setIconBackground(Drawable background) {
        iconView.setBackground(background);
    }
}
