/*
 * An image view that flips its selected state on click, reports each selection change to one
 * listener with a flag that tells a click from a code call, and draws itself mirrored in
 * right-to-left layouts.
 */
package com.zenlelor.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import util.LayoutDirectionUtils;

public class SelectBox extends AppCompatImageView implements View.OnClickListener {

    private OnSelectChangedListener onSelectChangedListener;
    private boolean mirrored;

    public SelectBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mirrored = LayoutDirectionUtils.isRtl(context);
        setOnClickListener(this);
    }

    public SelectBox.OnSelectChangedListener getOnSelectChangedListener() {
        return this.onSelectChangedListener;
    }

    @Override
    public void onClick(View v) {
        // Calls super so the overridden setSelected does not also report this change as not from
        // the user; the listener gets exactly one call, with fromUser true.
        super.setSelected(!isSelected());

        if (this.onSelectChangedListener != null) {
            this.onSelectChangedListener.onSelectChanged(this, true, isSelected());
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Set once at construction from the context's layout direction; the flip is about the
        // centre and restore undoes it.
        if (this.mirrored) {
            canvas.save();
            canvas.scale(-1.0F, 1.0F, getWidth() / 2.0F, getHeight() / 2.0F);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }

    }

    public void setOnSelectChangedListener(SelectBox.OnSelectChangedListener l) {
        this.onSelectChangedListener = l;
    }

    @Override
    public void setSelected(boolean selected) {
        // Reports on every call, even when the value is unchanged.
        super.setSelected(selected);
        if (this.onSelectChangedListener != null) {
            this.onSelectChangedListener.onSelectChanged(this, false, isSelected());
        }
    }

    public interface OnSelectChangedListener {
        void onSelectChanged(SelectBox box, boolean fromUser, boolean selected);
    }
}
