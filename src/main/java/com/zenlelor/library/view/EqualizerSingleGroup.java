/*
 * A single-choice row driven by the child views' selected flags. Clicks come in through onClick,
 * pass through the listener's veto in onPresetSelecting, and only then change the selection and
 * reach applyPreset.
 */
package com.zenlelor.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of items of which at most one is selected. A tapped item is first offered to the
 * listener's onPresetSelecting, which may take the tap; otherwise it is selected and applied.
 */
public class EqualizerSingleGroup extends LinearLayout implements View.OnClickListener {

    private OnSingleSelectListener listener;

    public EqualizerSingleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the children present at inflation get the click listener; children added later are
        // not handled.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
        }
    }

    public void setOnSingleSelectListener(OnSingleSelectListener listener) {
        this.listener = listener;
    }

    /** Selects the item at index, or none for -1, without telling the listener. */
    public void setSelectIndex(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // Any index with no child, such as -1, leaves every item unselected.
            getChildAt(i).setSelected(i == index);
        }
    }

    @Override
    public void onClick(View item) {
        int index = indexOfChild(item);
        // Returning true means the listener took the tap: the selection stays as it was and
        // applyPreset is not called.
        if (listener != null && listener.onPresetSelecting(this, item, index)) {
            return;
        }
        setSelectIndex(index);
        if (listener != null) {
            // Called after the selection has changed, so the group already shows the new item.
            listener.applyPreset(this, item, index);
        }
    }

    public interface OnSingleSelectListener {
        /**
         * Called before any change; return true to keep the current selection.
         */
        boolean onPresetSelecting(EqualizerSingleGroup group, View item, int index);

        void applyPreset(EqualizerSingleGroup group, View item, int index);
    }
}
