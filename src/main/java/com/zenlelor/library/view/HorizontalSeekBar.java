/*
 * Draws a seek bar as a rounded track, a fill proportional to progress on a 0 to 100 scale, and a
 * thumb drawable, laid out horizontally or vertically according to the orientation attribute.
 * Thickness and thumb ratio come from layout attributes when nonzero, and otherwise from the
 * current theme, which also supplies the thumb and the colours. Size changes and every accepted
 * progress change run updateThumbPosition, which rebuilds the fill and thumb rectangles from
 * trackRect; onDraw only paints those cached rectangles. A touch inside the track or thumb span
 * sets progress from the finger position, reports it with fromUser true, and is bracketed by start
 * and stop tracking callbacks.
 */
package com.zenlelor.library.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;

import app.res.StyleableIds;

import app.theme.Theme;
import app.theme.ThemeManager;

import util.DrawableStates;
import util.ViewUtils;

/**
 * 水平进度条（轨道 + 可拖动拇指）
 */
public class HorizontalSeekBar extends View {

    // 方向属性值：水平（默认）
    private static final int HORIZONTAL = 1;

    private Drawable thumbDrawable; // 拇指
    private int thickness; // 厚度
    private float thumbRatio; // 拇指尺寸与厚度之比
    /**
     * Kept within 0..maxProgress, because setProgressInternal is the only code that writes it.
     */
    private int progress;
    private final int maxProgress = 100;
    private int thumbWidth;
    private int thumbHeight;
    private int backgroundColor;
    private int progressColor;
    /**
     * Fill colour used instead of progressColor while the view is disabled.
     */
    public int disabledColor;
    /**
     * Thumb bounds in view coordinates, rebuilt by updateThumbPosition and also used for hit
     * testing.
     */
    private final Rect thumbRect = new Rect();
    /**
     * Written only in onSizeChanged, so it stays empty until the first size is known or
     * setStyleType runs.
     */
    private final RectF trackRect = new RectF();
    /**
     * Copy of the track, shortened to the filled part.
     */
    private final RectF progressRect = new RectF();
    private int orientation;
    /**
     * Set by an ACTION_DOWN inside the hit area and cleared on UP or CANCEL; isPressed reports
     * this flag rather than the View's own pressed state.
     */
    private boolean pressed;
    private Paint paint;
    private ObjectAnimator progressAnimator;
    /**
     * Last size passed to onSizeChanged, used to centre the thumb across the track.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Kept from initResources because setStyleType needs it to load theme resources.
     */
    private Context context;
    /**
     * Record whether thickness and thumbRatio came from layout attributes, so setStyleType keeps
     * them instead of taking theme values.
     */
    private boolean hasRatio = false;
    private boolean hasThickness = false;

    private OnProgressChangeListener changeListener;

    public HorizontalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With no attributes, orientation stays at the int default 0, which is not HORIZONTAL, so
        // the bar lays out vertically.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.HorizontalSeekBar);
            orientation = array.getInt(StyleableIds.HorizontalSeekBar_orientation, HORIZONTAL);
            thickness = array.getDimensionPixelSize(StyleableIds.HorizontalSeekBar_thickness, 0);
            thumbRatio = array.getFloat(StyleableIds.HorizontalSeekBar_thumbRatio, 0);
            hasThickness = thickness != 0;
            hasRatio = thumbRatio != 0;
            array.recycle();
        }
        // Runs after the attributes are read, because it fills in a zero thickness or ratio from
        // the theme.
        initResources(context);
    }

    // 基础属性访问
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

    // 事件回调设置
    public void setOnSeekBarChangeListener(OnProgressChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * The animator in setProgressAnimation finds this setter through the property name "progress",
     * so it must keep its name.
     */
    @Keep
    public void setProgress(int value) {
        setProgressInternal(value, false);
    }

    /**
     * Animates to the clamped value over 400 ms. Each frame goes through `setProgress`, so
     * listeners see `fromUser == false`.
     */
    public void setProgressAnimation(int value) {
        // 如果正在动画，停掉
        Animator previousAnimator = progressAnimator;
        if (previousAnimator != null) {
            previousAnimator.cancel();
            progressAnimator = null;
        }
        // Clamping first means a target beyond the current end starts no animation: at 100, a
        // request for 150 becomes 100 and nothing runs.
        if (value < 0) value = 0;
        if (value > maxProgress) value = maxProgress;
        if (progress != value) {
            progressAnimator = ObjectAnimator.ofInt(this, "progress", getProgress(), value);
            progressAnimator.setDuration(400);
            progressAnimator.start();
        }
    }

    public void setProgressWithoutAnimation(int value) {
        // 如果正在动画，停掉
        Animator previousAnimator = progressAnimator;
        // The running animation is cancelled first, because its next frame would otherwise
        // overwrite the value set here.
        if (previousAnimator != null) {
            previousAnimator.cancel();
            progressAnimator = null;
        }
        setProgress(value);
    }

    /**
     * Clamps to 0..100, and only for a different value stores it, moves the fill and thumb,
     * repaints and notifies the listener; setting the same value again produces no callback.
     */
    public void setProgressInternal(int value, boolean fromUser) {
        if (value < 0) value = 0;
        if (value > maxProgress) value = maxProgress;
        if (progress != value) {
            progress = value;
            updateThumbPosition();
            invalidate();
            if (changeListener != null) {
                changeListener.onProgressChanged(this, value, fromUser);
            }
        }
    }

    /**
     * Reapplies theme resources while keeping attribute-supplied thickness and ratio; it calls
     * onSizeChanged with the current size itself, because thumb size and track shape depend on
     * those two values and this method requests no layout.
     */
    public void setStyleType(Theme theme) {
        thumbDrawable = theme.getPrimaryGradientDrawable(context);
        thickness = hasThickness ? thickness : theme.getLabelSize(context);
        thumbRatio = hasRatio ? thumbRatio : theme.getTextScale(context);
        progressColor = theme.getBaseColor();
        disabledColor = theme.getMutedColor();
        backgroundColor = theme.getHintColor();
        onSizeChanged(getWidth(), getHeight(), 0, 0);
        invalidate();
    }

    private void initResources(Context context) {
        this.context = context;
        // A zero thickness or ratio at this point means the attribute was absent or zero, so the
        // theme value is used.
        Theme theme = ThemeManager.getInstance().getTheme();
        thumbDrawable = theme.getPrimaryGradientDrawable(context);
        thickness = thickness == 0 ? theme.getLabelSize(context) : thickness;
        thumbRatio = thumbRatio == 0 ? theme.getTextScale(context) : thumbRatio;
        progressColor = theme.getBaseColor();
        backgroundColor = theme.getHintColor();
        disabledColor = theme.getMutedColor();

        // One paint serves the track and the fill; each draw sets its colour before use.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        viewWidth = width;
        viewHeight = height;
        // Thumb width is thickness times ratio, truncated: 8 × 2.5 = 20. A drawable with intrinsic
        // size 40 × 60 then gets height 60 / 40 × 20 = 30, keeping its aspect.
        thumbHeight = thumbWidth = (int) (thickness * thumbRatio);
        if (thumbDrawable != null) {
            thumbHeight = (int) ((float) thumbDrawable.getIntrinsicHeight() / thumbDrawable.getIntrinsicWidth() * thumbWidth);
        }
        // Along the axis of travel the track is shortened by thumbHeight and then centred, leaving
        // half a thumb of room at each end. In horizontal mode the drawable is drawn turned 90
        // degrees, so its height is the extent along the track.
        float trackWidth = orientation == HORIZONTAL ? (width - getPaddingLeft() - getPaddingRight() - thumbHeight) : thickness;
        float trackHeight = orientation == HORIZONTAL ? thickness : (height - getPaddingTop() - getPaddingBottom() - thumbHeight);
        trackRect.set(0, 0, trackWidth, trackHeight);
        trackRect.offset((width - trackWidth) / 2f, (height - trackHeight) / 2f);
        // Fill and thumb are derived from trackRect, so they are rebuilt after it.
        updateThumbPosition();
    }

    private void updateThumbPosition() {
        float fraction = (float) progress / maxProgress;
        progressRect.set(trackRect);
        // Example: progress 25 gives fraction 0.25; on a track from x 10 to 210, a left-to-right
        // fill ends at 10 + 200 × 0.25 = 60, and the thumb's left edge sits half a thumb width
        // before that.
        if (orientation == HORIZONTAL) {
            // In right-to-left layouts the fill is anchored at the right end and its left edge
            // moves instead.
            if (ViewUtils.isRtl(this)) {
                progressRect.left = (int) (trackRect.right - trackRect.width() * fraction);
            } else {
                progressRect.right = (int) (trackRect.left + trackRect.width() * fraction);
            }
        } else {
            // The vertical fill grows up from the bottom: fraction 0.25 on a track from y 10 to
            // 210 puts its top at 10 + 200 × 0.75 = 160.
            progressRect.top = (int) (trackRect.top + trackRect.height() * (1 - fraction));
        }
        thumbRect.set(0, 0, thumbWidth, thumbHeight);
        // The thumb is centred on the moving edge of the fill and centred across the track, which
        // is centred in the whole view.
        int x = orientation == HORIZONTAL
                ? (int) ((ViewUtils.isRtl(this) ? progressRect.left : progressRect.right) - thumbWidth / 2f)
                : (int) ((viewWidth - thumbWidth) / 2f);
        int y = orientation == HORIZONTAL
                ? (int) ((viewHeight - thumbHeight) / 2f)
                : (int) (progressRect.top - thumbHeight / 2f);
        thumbRect.offset(x, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: the fill paints over the track, and the thumb over both.
        drawTrack(canvas);
        drawProgress(canvas);
        drawThumb(canvas);
    }

    private void drawTrack(Canvas canvas) {
        // Clearing the shader on the shared paint leaves a flat colour fill.
        paint.setShader(null);
        paint.setColor(backgroundColor);
        // A radius of half the thickness turns the short ends of the track into semicircles.
        float cornerRadius = thickness / 2f;
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, paint);
    }

    private void drawProgress(Canvas canvas) {
        // Nothing is filled at zero progress.
        if (progress > 0) {
            paint.setColor(isEnabled() ? progressColor : disabledColor);
            float cornerRadius = thickness / 2f;
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint);
        }
    }

    private void drawThumb(Canvas canvas) {
        if (thumbDrawable != null) {
            if (orientation == HORIZONTAL) {
                // Horizontal thumbs are drawn turned 90 degrees about their own centre; save and
                // restore confine that rotation to the thumb.
                canvas.save();
                // 绕拇指中心旋转90度
                canvas.rotate(90f, thumbRect.left + thumbRect.width() / 2f, thumbRect.top + thumbRect.height() / 2f);
                thumbDrawable.setBounds(thumbRect);
                // The state follows isEnabled, so a stateful drawable can show a disabled look.
                thumbDrawable.setState(isEnabled() ? DrawableStates.STATE_ENABLED : DrawableStates.STATE_DISABLED);
                thumbDrawable.draw(canvas);
                canvas.restore();
            } else {
                thumbDrawable.setBounds(thumbRect);
                thumbDrawable.setState(isEnabled() ? DrawableStates.STATE_ENABLED : DrawableStates.STATE_DISABLED);
                thumbDrawable.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false and does not take the gesture; when enabled, every event is
        // consumed so the MOVE and UP events of the same gesture arrive here.
        if (!isEnabled()) {
            return false;
        }
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A press outside the hit area leaves pressed false, so the rest of that gesture
                // changes nothing and sends no callbacks.
                pressed = isTouchInside(event);
                if (pressed) {
                    // The value jumps to the finger before onStartTracking, so the listener gets
                    // the first onProgressChanged ahead of the start callback.
                    updateProgressFromTouch(event.getX(), event.getY());
                    if (changeListener != null) {
                        changeListener.onStartTracking(this);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pressed) {
                    updateProgressFromTouch(event.getX(), event.getY());
                }
                break;
            // `onStopTracking` fires only for a gesture that `onStartTracking` began.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!pressed) {
                    break;
                }
                // Clearing pressed and repainting before onStopTracking lets the listener already
                // see isPressed return false.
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
        // A horizontal bar checks only x against the track span or the thumb span, so any height
        // within the view counts; a vertical bar checks only y the same way.
        return (orientation == HORIZONTAL)
                ? (event.getX() >= trackRect.left && event.getX() <= trackRect.right)
                || (event.getX() >= thumbRect.left && event.getX() <= thumbRect.right)
                : (event.getY() >= trackRect.top && event.getY() <= trackRect.bottom)
                || (event.getY() >= thumbRect.top && event.getY() <= thumbRect.bottom);
    }

    /**
     * Returns true only when the touch changed the value, and such changes report `fromUser ==
     * true`.
     */
    private boolean updateProgressFromTouch(float x, float y) {
        int newProgress;
        if (orientation == HORIZONTAL) {
            // Positions beyond either end are clamped to the track edge, so dragging past it gives
            // 0 or 100. Example: track 10 to 210 and x 115 give fraction 0.525, which truncates to
            // 52, or 47 in RTL.
            float clampedX = Math.min(Math.max(x, trackRect.left), trackRect.right);
            float progressFraction = (clampedX - trackRect.left) / trackRect.width();
            newProgress = (int) ((ViewUtils.isRtl(this) ? (1.0f - progressFraction) : progressFraction) * maxProgress);
        } else {
            float clampedY = Math.min(Math.max(y, trackRect.top), trackRect.bottom);
            // Progress is the distance above the track bottom scaled to 100: bottom 210, height
            // 200 and y 60 give 150 × 100 / 200 = 75.
            newProgress = (int) (-(clampedY - trackRect.bottom) * maxProgress / trackRect.height());
        }
        if (newProgress != progress) {
            setProgressInternal(newProgress, true);
            return true;
        }
        return false;
    }

    /**
     * Rebuilds fill and thumb for the current layout direction, which updateThumbPosition reads
     * from the view itself.
     */
    public void setRTL(boolean isRTL) {
        updateThumbPosition();
        invalidate();
    }

    /**
     * Receives value changes and the start and end of a touch drag.
     */
    public interface OnProgressChangeListener {
        /**
         * `fromUser` is true only for changes made by touch.
         */
        void onProgressChanged(HorizontalSeekBar seekBar, int progress, boolean fromUser);

        /**
         * Sent on an ACTION_DOWN inside the hit area, after the touch has already set the first
         * value.
         */
        void onStartTracking(HorizontalSeekBar seekBar);

        void onStopTracking(HorizontalSeekBar seekBar);
    }
}
