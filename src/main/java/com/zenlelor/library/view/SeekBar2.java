/*
 * A custom seek bar that lays out a track, a fill and a thumb from the current progress, draws
 * them with optional tick lines and a value label, and changes progress by touch. Progress changes
 * go through setProgressInternal and max changes through setMax; both clamp the value and call
 * layoutTracks to rebuild trackRect, progressRect and thumbRect, and onSizeChanged rebuilds them
 * for a new size. The draw methods only read those rectangles, so the current value shows only
 * after they have been laid out. Animated changes run through an ObjectAnimator that calls
 * setProgressInner.
 */
package com.zenlelor.library.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;

import app.res.StyleableIds;

import util.DensityUtils;
import util.DrawableStates;

public class SeekBar2 extends View {
    private int max = 100;
    private int progress = 0;
    private boolean vertical = false;
    private boolean showTicks = false;
    private Drawable thumb;
    private Drawable progressDrawable;
    private ObjectAnimator progressAnimator;
    /**
     * Cleared by the first setProgressAnimated call, including one made through setProgress; until
     * then an animated request jumps instead.
     */
    private boolean firstSet = true;

    private Rect trackRect = new Rect();
    private Rect progressRect = new Rect();
    private Rect thumbRect = new Rect();
    private PointF touchPoint = new PointF();

    private boolean pressed;
    /**
     * Zero means not set: the first layoutTracks with a nonzero size replaces it with a quarter of
     * the view height and keeps that from then on.
     */
    private int trackThickness = 0;
    private Paint tickPaint;
    /**
     * When both are zero, or min is not below max, the pressed label is hidden; otherwise getText
     * maps progress onto this range.
     */
    private int rangeMin, rangeMax;
    private Paint textPaint;

    public SeekBar2(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = getResources().obtainAttributes(attrs, StyleableIds.SeekBar2);
        thumb = a.getDrawable(StyleableIds.SeekBar2_thumb);
        progressDrawable = a.getDrawable(StyleableIds.SeekBar2_progressDrawable);
        progress = a.getInt(StyleableIds.SeekBar2_progress, progress);
        trackThickness = a.getDimensionPixelOffset(StyleableIds.SeekBar2_trackHeight, trackThickness);
        max = a.getInt(StyleableIds.SeekBar2_max, max);
        vertical = a.getBoolean(StyleableIds.SeekBar2_vertical, vertical);
        showTicks = a.getBoolean(StyleableIds.SeekBar2_showTicks, showTicks);

        a.recycle();

        setEnabled(isEnabled());
    }

    public int getMax() {
        return max;
    }

    /**
     * Values below 1 become 100, so a max set here is never zero in the progress / max divisions.
     * Progress above the new max is lowered to it. The rectangles are rebuilt because the fill
     * ratio depends on max.
     */
    public void setMax(int max) {
        if (max < 1) {
            max = 100;
        }

        if (this.max != max) {
            this.max = max;
            progress = Math.min(progress, max);
            layoutTracks(getWidth(), getHeight());
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    /**
     * The very first call always jumps without animating, so the starting value does not sweep up
     * from the default. A running animation is cancelled, so neither a new animation nor a jump is
     * overwritten by it.
     */
    public void setProgressAnimated(int progress, boolean anim) {
        if (firstSet == false && progressAnimator != null &&
            (progressAnimator.isRunning() || progressAnimator.isStarted())) {
            progressAnimator.cancel();
        }

        if (anim == false || firstSet) {
            firstSet = false;
            setProgressInternal(progress, false);
        } else {
            // The animator finds setProgressInner through the property name, so renaming that
            // method breaks animation; it runs from the current value to the target.
            progressAnimator = ObjectAnimator.ofInt(this, "progressInner", this.progress, progress);
            progressAnimator.setDuration(800);
            progressAnimator.start();
        }
    }

    /**
     * Called by reflection from the animator; Keep stops code shrinking from removing or renaming
     * it.
     */
    @Keep
    public void setProgressInner(int progress) {
        setProgressInternal(progress, false);
    }

    public void setProgress(int progress) {
        setProgressAnimated(progress, false);
    }

    /**
     * Only redraws; the thumb size from this drawable's aspect ratio takes effect at the next
     * layoutTracks, on a size, max or progress change.
     */
    public void setThumb(Drawable thumb) {
        this.thumb = thumb;
        invalidate();
    }

    public void setProgressDrawable(Drawable progressDrawable) {
        this.progressDrawable = progressDrawable;
        invalidate();
    }

    /**
     * Overridden to keep its own flag, which drawText reads to show the value label only while a
     * touch is held.
     */
    @Override
    public boolean isPressed() {
        return pressed;
    }

    @Override
    public void setPressed(boolean pressed) {
        this.pressed = pressed;
        invalidate();
    }

    /**
     * Clamps to 0..max, e.g. 130 with max 100 becomes 100. A user change equal to the current
     * value returns early and skips layout and redraw; programmatic calls always relayout. With no
     * size yet, layoutTracks does nothing and onSizeChanged lays out later.
     */
    private void setProgressInternal(int progress, boolean user) {
        if (progress < 0) {
            progress = 0;
        }

        if (progress > max) {
            progress = max;
        }

        if (user && this.progress == progress) {
            return;
        }

        this.progress = progress;

        layoutTracks(getWidth(), getHeight());

        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {

    }

    /**
     * Thumb width follows the thumb's aspect ratio over the cross-axis space, and the track is
     * shortened by one thumb width and offset by half, so the thumb centre reaches both ends.
     * Example: horizontal, 300x40, no padding, 20x20 thumb, progress 50 of 100 gives thumbW 40,
     * trackThickness 10, a track 260 wide from x 20, fill right at 150 and the thumb from x 130 to
     * 170.
     */
    private void layoutTracks(int width, int height) {
        if (width == 0 || height == 0) {
            return;
        }

        if (trackThickness == 0) {
            trackThickness = height / 4;
        }

        float progressRatio = 0.0f;

        if (max > 0) {
            progressRatio = (float) progress / max;
        }

        if (vertical) {
            int track = width - getPaddingLeft() - getPaddingRight();
            int thumbW = thumb != null
                         ? (int) (thumb.getIntrinsicHeight() / (float) thumb.getIntrinsicWidth() * track)
                         : track;

            trackRect.set(0, 0, trackThickness, height - getPaddingTop() - getPaddingBottom() - thumbW);
            trackRect.offsetTo((width - trackThickness) / 2, getPaddingTop() + thumbW / 2);

            progressRect.set(trackRect);
            // Vertical fill grows up from the bottom, so a higher ratio gives a smaller top.
            progressRect.top = (int) (trackRect.bottom - trackRect.height() * progressRatio);

            thumbRect.set(0, 0, track, thumbW);
            thumbRect.offsetTo((width - thumbRect.width()) / 2, progressRect.top - thumbW / 2);
        } else {
            int track = height - getPaddingTop() - getPaddingBottom();
            int thumbW = thumb != null
                         ? (int) (thumb.getIntrinsicWidth() / (float) thumb.getIntrinsicHeight() * track)
                         : track;

            trackRect.set(0, 0, width - getPaddingLeft() - getPaddingRight() - thumbW, trackThickness);
            trackRect.offsetTo(getPaddingLeft() + thumbW / 2, (height - trackThickness) / 2);

            progressRect.set(trackRect);
            progressRect.right = (int) (trackRect.left + trackRect.width() * progressRatio);

            thumbRect.set(0, 0, thumbW, track);
            thumbRect.offsetTo(progressRect.right - thumbW / 2, (height - thumbRect.height()) / 2);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        layoutTracks(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The order sets the stacking: ticks under the fill, the thumb over the fill and the label
        // on top.
        drawTicks(canvas);
        drawProgress(canvas);
        drawThumb(canvas);
        drawText(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setPressed(true);
            seekToTouch(event.getX(), event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // A move too small to change progress by one unit returns before touchPoint is
            // updated, so the delta keeps building from the last accepted point.
            if (!dragBy(event.getX() - touchPoint.x, event.getY() - touchPoint.y)) {
                return true;
            }
        } else {
            // Any other action, such as up or cancel, ends the press.
            setPressed(false);
            return true;
        }

        touchPoint.set(event.getX(), event.getY());
        return true;
    }

    /**
     * Jumps only when the touch lands off the thumb, with 8 px of slack on either side
     * horizontally and none vertically. Example: track left 20, width 260, max 100 and x 85 give
     * (85-20)/260 = 0.25, so progress 25.
     */
    private void seekToTouch(float x, float y) {
        if (!vertical && (x < thumbRect.left - 8 || x > thumbRect.right + 8) ||
            vertical && (y < thumbRect.top || y > thumbRect.bottom)) {

            float length;

            if (vertical) {
                length = (trackRect.bottom - y) / trackRect.height();
            } else {
                length = (x - trackRect.left) / trackRect.width();
            }

            setProgressInternal((int) (length * max), true);
        }
    }

    /**
     * Converts a pixel delta into whole progress units, truncated toward zero; the y delta is
     * negated because screen y grows downward while progress grows upward. With width 260 and max
     * 100, a 2 px move gives 0 and a 3 px move gives 1.
     */
    private boolean dragBy(float dx, float dy) {
        if (vertical) {
            dx = -(int) (dy * max / trackRect.height());
        } else {
            dx = (int) (dx * max / trackRect.width());
        }

        if (dx != 0) {
            setProgressInternal(progress + (int) dx, true);
            return true;
        }

        return false;
    }

    private void drawTicks(Canvas canvas) {
        if (showTicks == false) {
            return;
        }

        if (tickPaint == null) {
            tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            tickPaint.setStyle(Paint.Style.STROKE);
            tickPaint.setStrokeWidth(1);
            tickPaint.setColor(0xFF434347);
        }

        float lineStart = getPaddingLeft();
        float lineEnd = getWidth() - getPaddingRight();
        // Short ticks span the middle half of the inner width.
        float smallStart = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 4.0f;
        float smallEnd = smallStart + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2.0f;

        // Tick positions come from the thumb and track rectangles, so they follow the last layout.
        float top = thumbRect.height() / 2.0f + trackRect.top;

        float height = trackRect.height() - 2 * top;
        float seg = 30;
        // The 31 lines for i from 0 to 30 split the span into 30 equal steps.
        float h = height / seg;

        // every fifth tick is drawn across the full width
        for (int i = 0; i < seg + 1; i++) {
            if (i % 5 == 0) {
                canvas.drawLine(lineStart, top, lineEnd, top, tickPaint);
            } else {
                canvas.drawLine(smallStart, top, smallEnd, top, tickPaint);
            }

            top += h;
        }
    }

    private void drawProgress(Canvas canvas) {
        Drawable drawable = progressDrawable;

        if (drawable == null) {
            return;
        }

        // For a layer list, the background layer fills the whole track and the progress layer
        // shows the value.
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layer = (LayerDrawable) progressDrawable;
            Drawable background = layer.findDrawableByLayerId(android.R.id.background);

            if (background != null) {
                background.setBounds(trackRect);
                background.draw(canvas);
            }

            Drawable progressLayer = layer.findDrawableByLayerId(android.R.id.progress);

            if (progressLayer == null) {
                return;
            }

            if (isEnabled() == false) {
                progressLayer.setState(DrawableStates.STATE_DISABLED);
            } else {
                progressLayer.setState(DrawableStates.STATE_ENABLED);
            }

            // A ClipDrawable keeps the full track bounds and uses a level from 0 to 10000 for the
            // shown fraction, scaled by (length - half thumb) / length. Example: progress 50 of
            // 100, width 260 and thumb 40 give 5000 * 240 / 260, about 4615.
            if (progressLayer instanceof ClipDrawable) {
                float level;

                progressLayer.setBounds(trackRect);

                if (vertical == false) {
                    level = this.progress * 10000.0f / max * (trackRect.width() - thumbRect.width() / 2);
                    level /= trackRect.width();
                } else {
                    level = this.progress * 10000.0f / max * (trackRect.height() - thumbRect.height() / 2);
                    level /= trackRect.height();
                }

                progressLayer.setLevel((int) level);
            } else {
                // Any other progress layer is stretched to progressRect.
                progressLayer.setBounds(progressRect);
            }

            progressLayer.draw(canvas);
        } else {
            drawable.setBounds(progressRect);
            progressDrawable.draw(canvas);
        }
    }

    private void drawText(Canvas canvas) {
        if (isPressed() == false) {
            return;
        }

        String text = getText();

        if (text == null) {
            return;
        }

        if (textPaint == null) {
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(DensityUtils.dpToPx(getContext(), 20));
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }

        float x, y;

        // Vertical: the label centre follows 16 px above the thumb but stays at least 8 px below
        // the top padding; the chosen centre is then passed to DensityUtils.getTextBaseline.
        if (vertical) {
            float textSize = textPaint.getTextSize();
            x = getWidth() / 2;
            y = getPaddingTop() + 8 + textSize / 2;
            y = Math.max(y, thumbRect.top - 16 - textSize / 2);
            y = DensityUtils.getTextBaseline(textPaint, y);
        } else {
            // Horizontal: the label's left edge sits 16 px right of the thumb, but its right edge
            // stays at least 8 px inside the right padding.
            float textWidth = textPaint.measureText(text);
            x = getWidth() - getPaddingRight() - 8 - textWidth / 2;
            x = Math.min(x, thumbRect.right + 16 + textWidth / 2);
            y = DensityUtils.getTextBaseline(textPaint, getHeight() / 2);
        }

        canvas.drawText(text, x, y, textPaint);
    }

    /**
     * Truncates toward zero and puts a plus before positive values. Example: range -10..10 at
     * progress 75 of 100 gives -10 + 20 * 0.75 = 5, shown as +5; zero shows as 0.
     */
    private String getText() {
        if (rangeMin == 0 && rangeMax == 0) {
            return null;
        }

        if (rangeMin >= rangeMax) {
            return null;
        }

        float ratio = (float) progress / max;
        float v = rangeMin + (rangeMax - rangeMin) * ratio;
        int value = (int) v;

        return value > 0 ? "+" + value : String.valueOf(value);
    }

    private void drawThumb(Canvas canvas) {
        if (thumb != null) {
            // The state is set on every draw, so the thumb follows the enabled flag without a
            // separate callback.
            if (isEnabled() == false) {
                thumb.setState(DrawableStates.STATE_DISABLED);
            } else {
                thumb.setState(DrawableStates.STATE_ENABLED);
            }

            thumb.setBounds(thumbRect);
            thumb.draw(canvas);
        }
    }

    public interface OnSeekBarChangeListener {
    }
}
