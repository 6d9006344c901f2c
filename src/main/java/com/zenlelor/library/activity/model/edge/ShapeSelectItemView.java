/*
 * A vertical item with an icon above a label, built in code rather than inflated. The checked flag
 * reaches the icon through the drawable-state chain: setChecked refreshes this view's state,
 * onCreateDrawableState adds state_checked, and the icon copies its parent's state. The label
 * follows through its selected flag instead.
 */
package com.zenlelor.library.activity.model.edge;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An icon over a label, for choosing an edge-lighting shape. It is Checkable: the checked state
 * reaches the icon background, and the label shows it as selected.
 */
public class ShapeSelectItemView extends LinearLayout implements Checkable {
    /**
     * The single extra state added while checked.
     */
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private final ImageView iconView;
    private final TextView textView;
    private boolean checked;

    public ShapeSelectItemView(Context context) {
        this(context, null);
    }

    public ShapeSelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Lets the icon's background use the parent's state, so a selector keyed on state_checked
        // can react.
        iconView.setDuplicateParentStateEnabled(true);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setIconBackground(Drawable background) {
        iconView.setBackground(background);
    }

    public void setTextColor(ColorStateList colors) {
        textView.setTextColor(colors);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Work happens only on a real change, so setting the same value again leaves the state and
        // the drawables as they are.
        if (this.checked != checked) {
            this.checked = checked;
            // A TextView has no checked state, so the label's colour list is driven through
            // selected instead.
            textView.setSelected(checked);
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot; mergeDrawableStates needs that space for state_checked.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}
