/*
 * Base horizontal seek bar. It fits a track inside the view and its paddings, maps touch positions
 * on the track to an integer progress from 0 to max, and leaves the background, progress and thumb
 * drawing to subclasses. onSizeChanged builds trackRect and a larger touchRect, and
 * updateThumbRects places the thumb from progress, so the thumb must be recomputed after any
 * change to progress or size. Touches go through a private float overload of setProgress that
 * reports fromUser true, while the public int version reports false.
 */
package com.zenlelor.library.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import listener.OnCustomSeekBarChangeListener;

import util.LayoutDirectionUtils;
import util.ScreenUtils;

public abstract class CustomSeekBar extends View {
    protected int progress;
    protected int max;
    protected boolean doubleOri;
    protected int trackHeight;
    protected int thumbRadius;
    protected int thumbExtra;
    /**
     * Extra inset of the track on each side; it is also added to the desired height and used as
     * the half-size of thumbTouchArea.
     */
    protected int padding;
    protected int width;
    protected int height;
    protected boolean dragging;
    protected final Rect trackRect = new Rect();
    protected final Rect thumbBounds = new Rect();
    protected final Rect thumbTouchArea = new Rect();
    /**
     * trackRect grown by 20 pixels on every side; a press inside it but off the thumb jumps
     * progress to the finger.
     */
    protected final RectF touchRect = new RectF();
    private OnCustomSeekBarChangeListener listener;

    public CustomSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCustomSeekBarChangeListener(OnCustomSeekBarChangeListener l) {
        this.listener = l;
    }

    /**
     * Stored as given; the thumb position is computed from it directly, so callers keep it within
     * 0..max.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        updateThumbRects();
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, false);
        }
    }

    public int getProgress() {
        return progress;
    }

    protected abstract void drawBackground(Canvas canvas);

    protected abstract void drawProgress(Canvas canvas);

    protected abstract void drawThumb(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: progress is drawn over the background, and the thumb goes on top.
        drawBackground(canvas);
        drawProgress(canvas);
        drawThumb(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact size, the bar asks for the full screen width and 20 pixels plus padding
        // above and below, so padding 10 gives a height of 40. AT_MOST is treated like
        // UNSPECIFIED.
        int desiredWidth = ScreenUtils.getScreenWidth(getContext()); // 系统屏幕宽度
        int desiredHeight = 20 + padding * 2;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // These locals shadow the width and height fields, which change only in onSizeChanged.
        int width = (widthMode == MeasureSpec.EXACTLY) ? widthSize : desiredWidth;
        int height = (heightMode == MeasureSpec.EXACTLY) ? heightSize : desiredHeight;

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        int left = getPaddingLeft() + padding;
        // Centres the track vertically: height 40 and trackHeight 4 give top 18 and bottom 22.
        int top = (height - trackHeight) / 2;
        int right = width - getPaddingRight() - padding;
        int bottom = top + trackHeight;
        trackRect.set(left, top, right, bottom);
        touchRect.set(trackRect.left - 20, trackRect.top - 20, trackRect.right + 20, trackRect.bottom + 20);
        updateThumbRects();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                int touchX = (int) event.getX();
                int touchY = (int) event.getY();

                // A press on the thumb starts a drag without moving it. A press elsewhere in
                // touchRect also moves progress to the finger. A press outside both starts
                // nothing.
                if (thumbBounds.contains(touchX, touchY)) {
                    if (listener != null) {
                        listener.onStartTrackingTouch(this);
                    }
                    dragging = true;
                    invalidate();
                } else if (touchRect.contains((int) event.getX(), (int) event.getY())) {
                    if (listener != null) {
                        listener.onStartTrackingTouch(this);
                    }
                    dragging = true;
                    setProgress(event.getX());
                }

                return dragging;
            }

            case MotionEvent.ACTION_MOVE: {
                if (dragging) {
                    setProgress(event.getX());
                }
                return dragging;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // A second finger ends the drag like a release; the return value is then false because
            // dragging was just cleared.
            case MotionEvent.ACTION_POINTER_DOWN: {
                if (dragging) {
                    dragging = false;
                    invalidate();
                    if (listener != null) {
                        listener.onStopTrackingTouch(this);
                    }
                }
                return dragging;
            }
        }

        return dragging;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every event, so once the bar receives a gesture, a scrolling parent is asked
        // not to take it over.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Clamps x to the track, then maps it linearly. With track left 40, width 1000 and max 100, x
     * 290 gives (290 - 40) / 1000 * 100 = 25, or in RTL, where the right edge is 0, (1040 - 290) /
     * 1000 * 100 = 75.
     */
    private void setProgress(float rawX) {
        // 限制 rawX 在 track 范围内
        float x = rawX;
        if (x < trackRect.left)
            x = trackRect.left;
        else if (x > trackRect.right)
            x = trackRect.right;


        // 计算百分比后转成最终进度值
        int value ;
        if (LayoutDirectionUtils.isRtl(getContext())) {
            value = Math.round((trackRect.right - x) / trackRect.width() * max);
        } else {
            value = Math.round((x - trackRect.left) / trackRect.width() * max);
        }

        // 设置进度
        progress = value;
        updateThumbRects();
        invalidate();

        if (listener != null) {
            listener.onProgressChanged(this, progress, true);
        }
    }

    protected void updateThumbRects() {
        float thumbX;

        if (LayoutDirectionUtils.isRtl(getContext())) {
            // Inverse of the touch mapping: progress 25 of 100 on a track from 40 to 1040 puts the
            // thumb at x 290, or at 790 in RTL.
            thumbX = trackRect.left + (1.0f - progress * 1.0f / max) * trackRect.width();
        } else {
            thumbX = trackRect.left + progress * 1.0f / max * trackRect.width();
        }
        // Truncated to whole pixels because Rect holds ints.
        int thumbIntX = (int) thumbX;
        int thumbY = trackRect.centerY();

        thumbBounds.set(
                thumbIntX - thumbRadius,
                thumbY - thumbRadius,
                thumbIntX + thumbRadius,
                thumbY + thumbRadius
        );
        // A square with half-size padding around the thumb centre, separate from the drawn
        // thumbBounds.
        thumbTouchArea.set(
                thumbIntX - padding,
                thumbY - padding,
                thumbIntX + padding,
                thumbY + padding
        );
    }

    public void setDoubleOri(boolean doubleOri) {
        this.doubleOri = doubleOri;
        invalidate();
    }
}
