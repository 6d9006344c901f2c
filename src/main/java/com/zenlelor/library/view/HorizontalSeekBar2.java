/*
 * Draws a horizontal seek bar on a 0 to 1000 scale: a rounded track, a fill up to the current
 * progress, and a thumb drawable tinted with the fill colour. onMeasure fixes the height at twice
 * the thumb size plus padding, and onSizeChanged builds the track, fill and thumb rectangles;
 * setProgressInternal rebuilds them after each change by calling onSizeChanged again with the
 * current size. Dragging is relative: a press near the thumb starts tracking, and later moves
 * shift progress by the horizontal distance travelled instead of jumping to the finger. The
 * colours stay zero until applyThemeColors is called.
 */
package com.zenlelor.library.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;
import androidx.core.graphics.drawable.DrawableCompat;

import compat.DrawableLoader;

import app.res.DrawableIds;
import app.res.StyleableIds;

import app.theme.Theme;
import app.theme.ThemeManager;

import util.DrawableStates;
import util.ViewUtils;

/**
 * 水平SeekBar
 */
public class HorizontalSeekBar2 extends View {

    /**
     * A 500 pixel track on this scale gives two steps per pixel of drag.
     */
    private final int maxProgress = 1000;
    /**
     * Finger position the next drag step is measured from; it moves only when a move changes
     * progress, so small movements add up.
     */
    private final PointF touchPoint;
    private Paint paint;
    public int thickness; // 厚度
    private int progress;
    public float thumbRatio; // 拇指的比例
    public Drawable thumbDrawable; // 拇指
    /**
     * thickness times thumbRatio, computed in onMeasure and used as both width and height of the
     * thumb.
     */
    public int thumbSize;
    public int backgroundColor;
    public int progressColor;
    public int disabledColor;
    public Rect thumbRect = new Rect();
    public RectF trackRect = new RectF();
    public RectF progressRect = new RectF();
    /**
     * Set by a press in the enlarged thumb area; it gates MOVE handling and the stop callback.
     */
    private boolean pressed;
    private OnSeekBar2ChangeListener changeListener;
    private ObjectAnimator progressAnimator;

    public HorizontalSeekBar2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalSeekBar2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchPoint = new PointF();
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // obtainAttributes reads the raw layout values; when an attribute is absent the defaults
        // are 12 pixels thick and a thumb ratio of 2.2.
        TypedArray array = context.getResources().obtainAttributes(attrs, StyleableIds.HorizontalSeekBar2);
        if (array != null) {
            thickness = array.getDimensionPixelSize(StyleableIds.HorizontalSeekBar2_thickness, 12);
            thumbRatio = array.getFloat(StyleableIds.HorizontalSeekBar2_thumbRatio, 2.2f);
            array.recycle();
        }
        Drawable drawable = DrawableLoader.getDrawable(context, DrawableIds.seekbar_thumb);
        if (drawable != null) {
            // mutate gives this view its own drawable state, so the tint set in drawThumb does not
            // reach other users of the same resource.
            thumbDrawable = DrawableCompat.wrap(drawable).mutate();
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    public void applyThemeColors() {
        // Until this runs the three colour fields hold 0, which paints fully transparent; only the
        // fill colour comes from the theme, the track and disabled colours are fixed.
        Theme theme = ThemeManager.getInstance().getTheme();
        backgroundColor = 0x33000000;
        progressColor = theme.getBaseColor();
        disabledColor = 0xff999999;
    }

    public int getProgress() {
        return progress;
    }

    public int getMax() {
        return maxProgress;
    }

    @Override
    public boolean isPressed() {
        return pressed;
    }

    public void setOnSeekBarChangeListener(OnSeekBar2ChangeListener listener) {
        changeListener = listener;
    }

    /**
     * The animator in setProgressAnimation finds this setter through the property name "progress",
     * so it must keep its name.
     */
    @Keep
    public void setProgress(int progress) {
        // Clamps to 0..1000 and returns without callbacks when the value is unchanged.
        progress = Math.max(0, Math.min(progress, maxProgress));
        if (this.progress != progress) {
            setProgressInternal(progress, false);
        }
    }

    public void setProgressAnimation(int progress) {
        // Cancelling the previous animation keeps two animators from writing progress at once.
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        progress = Math.max(0, Math.min(progress, maxProgress));
        if (this.progress != progress) {
            progressAnimator = ObjectAnimator.ofInt(this, "progress", getProgress(), progress);
            // Each frame goes through setProgress for 1200 ms, so listeners see a run of changes
            // with fromUser false.
            progressAnimator.setDuration(1200);
            progressAnimator.start();
        }
    }

    public void setProgressInternal(int progress, boolean fromUser) {
        progress = Math.max(0, Math.min(progress, maxProgress));
        if (this.progress != progress) {
            this.progress = progress;
            // onSizeChanged is rerun with the current size to move the fill and thumb to the new
            // value.
            onSizeChanged(getWidth(), getHeight(), 0, 0);
            invalidate();
            if (changeListener != null) {
                changeListener.onProgressChanged(this, progress, fromUser);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the parent spec, then the height is forced: thickness 12 and ratio 2.2
        // give a thumb of 26 (26.4 truncated), so the height is 52 plus the vertical padding.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        thumbSize = (int) (thickness * thumbRatio);
        int heightSize = thumbSize * 2 + getPaddingTop() + getPaddingBottom();
        // With both specs EXACTLY, super.onMeasure stores exactly this width and height, replacing
        // the dimension set above.
        super.onMeasure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(),
                MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // 滑轨
        trackRect.set(0, 0, w - getPaddingLeft() - getPaddingRight() - thumbSize, thickness);
        // The track is one thumb shorter than the padded width and starts half a thumb inside the
        // left padding, so at 0 or 1000 the centred thumb still lies within the padding;
        // vertically it is centred in the padded area.
        trackRect.offsetTo(getPaddingLeft() + thumbSize / 2f, getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - thickness) / 2f);
        // 进度条
        float proportion = (float) progress / maxProgress; // 百分比
        progressRect.set(trackRect);
        // In RTL the fill runs leftward from the right end: progress 250 on a 400 wide track
        // covers its rightmost 100 pixels.
        if (ViewUtils.isRtl(this)) {
            progressRect.left = trackRect.right - trackRect.width() * proportion;
            progressRect.right = trackRect.right;
        } else {
            progressRect.right = (int) (trackRect.left + trackRect.width() * proportion);
        }
        // 拇指图标
        thumbRect.set(0, 0, thumbSize, thumbSize);
        int left = (int) ((ViewUtils.isRtl(this) ? progressRect.left : progressRect.right) - thumbSize / 2f);
        // The thumb is centred vertically in the padded area, the same way as the track.
        int top = (int) (getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - thumbSize) / 2f);
        thumbRect.offset(left, top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 滑轨
        drawTrack(canvas);
        // 进度条
        drawProgress(canvas);
        // 拇指图标
        drawThumb(canvas);
    }

    // 滑轨
    private void drawTrack(Canvas canvas) {
        paint.setColor(backgroundColor);
        float radius = thickness / 2f;
        canvas.drawRoundRect(trackRect, radius, radius, paint);
    }

    // 进度条
    private void drawProgress(Canvas canvas) {
        // Nothing is filled at zero progress.
        if (progress > 0) {
            paint.setColor(isEnabled() ? progressColor : disabledColor);
            float radius = thickness / 2f;
            canvas.drawRoundRect(progressRect, radius, radius, paint);
        }
    }

    // 拇指图标
    private void drawThumb(Canvas canvas) {
        if (thumbDrawable != null) {
            canvas.save();
            thumbDrawable.setBounds(thumbRect);
            thumbDrawable.setState(isEnabled() ? DrawableStates.STATE_ENABLED : DrawableStates.STATE_DISABLED);
            // The tint is reapplied on every draw, so the thumb follows the enabled state and the
            // current fill colour.
            DrawableCompat.setTintList(thumbDrawable, ColorStateList.valueOf(isEnabled() ? progressColor : disabledColor));
            thumbDrawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false and does not take the gesture; when enabled, every event is
        // consumed so later events of the gesture arrive here.
        if (!isEnabled()) {
            return false;
        }
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                pressed = isTouchInside(event);
                if (pressed) {
                    // A press records the finger position but leaves progress unchanged; only
                    // later moves change it.
                    touchPoint.set(event.getX(), event.getY());
                    if (changeListener != null) {
                        changeListener.onStartTracking(this);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pressed) {
                    float dx = event.getX() - touchPoint.x;
                    float dy = event.getY() - touchPoint.y;
                    // The anchor moves only when a step was applied, so a slow drag whose steps
                    // round to zero still adds up over several events.
                    if (seekByDelta(dx, dy)) {
                        touchPoint.set(event.getX(), event.getY());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a gesture that started tracking ends it.
                if (!pressed) {
                    break;
                }
                pressed = false;
                invalidate();
                if (changeListener != null) {
                    changeListener.onStopTracking(this);
                }
                break;
        }
        return true;
    }

    private boolean isTouchInside(MotionEvent event) {
        // 触摸区域：拇指四周各扩大半个拇指尺寸
        boolean leftIn = (event.getX() >= thumbRect.left - thumbRect.width() / 2f);
        boolean rightIn = (event.getX() <= thumbRect.right + thumbRect.width() / 2f);
        boolean topIn = (event.getY() >= thumbRect.top - thumbRect.height() / 2f);
        boolean bottomIn = (event.getY() <= thumbRect.bottom + thumbRect.height() / 2f);
        // Example: a 26 pixel thumb gives a 52 pixel square hit area around the thumb's centre.
        return leftIn && rightIn && topIn && bottomIn;
    }

    private boolean seekByDelta(float dx, float dy) {
        // Horizontal distance becomes steps truncated toward zero, and dy is not used: on a 500
        // wide track, 0.4 pixels is 0.8 steps, which truncates to 0.
        int progressDelta = (int) (dx * maxProgress / trackRect.width());
        if (ViewUtils.isRtl(this)) {
            // In RTL, dragging to the right lowers progress.
            progressDelta = -progressDelta;
        }
        if (progressDelta != 0) {
            // Clamping happens in setProgressInternal, so at either end the step may change
            // nothing while this still returns true and the anchor resets to the finger.
            setProgressInternal(progress + progressDelta, true);
            return true;
        }
        return false;
    }

    /**
     * fromUser is true only for changes made by dragging.
     */
    public interface OnSeekBar2ChangeListener {
        void onProgressChanged(HorizontalSeekBar2 seekBar, int progress, boolean fromUser);

        void onStartTracking(HorizontalSeekBar2 seekBar);

        void onStopTracking(HorizontalSeekBar2 seekBar);
    }
}
