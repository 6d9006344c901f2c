/*
 * A container that can be made inert: while disabled it keeps every touch from its children and
 * consumes the touches itself. A short tap on the disabled area calls showEnableTips, so the user
 * can be told how to turn the feature on.
 */
package com.zenlelor.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import effect.EffectStateListener;

/**
 * While disabled, takes the touches of its children and turns a tap (under 10 px of movement) into
 * the listener's enable hint.
 */
public class CustomEnabledLinearLayout extends LinearLayout {

    private EffectStateListener enableTipsListener;
    private float downX, downY;

    public CustomEnabledLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowEnableTips(EffectStateListener listener) {
        enableTipsListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, every gesture is intercepted and never reaches a child; while enabled,
        // the normal rules apply.
        return !isEnabled() || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            // Enabled: the normal LinearLayout handling applies.
            return super.onTouchEvent(event);
        }
        // The down point is the reference for the tap test; a down at (100, 100) and an up at
        // (105, 108) counts as a tap, while an up at (112, 100) does not.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && enableTipsListener != null
                && Math.abs(event.getX() - downX) < 10 && Math.abs(event.getY() - downY) < 10) {
            enableTipsListener.showEnableTips();
        }
        // Every event is consumed while disabled; without taking ACTION_DOWN the later ACTION_UP
        // would never arrive here.
        return true;
    }
}
