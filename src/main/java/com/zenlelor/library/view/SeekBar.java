/*
 * Draws a vertical level slider whose progress runs from 0 to max (1000) and maps linearly onto a
 * dB span, by default -15 to 15. Sizes and colors come from layout attributes and the current
 * Theme. onSizeChanged turns them into the track, filled part, thumb and tick geometry, and it is
 * re-run on every progress or theme change. Touches that start on the thumb's vertical band drag
 * progress up or down through setProgressInternal and report start, change and stop to an
 * OnProgressChangeListener. setProgressAnimation animates the same progress property.
 */
package com.zenlelor.library.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import app.res.StyleableIds;

import app.theme.Theme;
import app.theme.ThemeManager;

import util.DensityUtils;
import util.DrawableStates;

import effect.EffectStateListener;

public class SeekBar extends View {

    private Context context;

    /**
     * Theme multiplier applied to trackWidth to get trackHeight when no custom trackHeight was
     * given.
     */
    public float densityScale;

    /**
     * Point the current drag is measured from; it only advances when a move actually changed
     * progress, so small moves accumulate.
     */
    private PointF lastTouch;

    private EffectStateListener enableTipsCallback;

    /**
     * True from an ACTION_DOWN on the thumb band until the next up or cancel; gates drag handling
     * and the tip text.
     */
    private boolean dragging;

    /**
     * Set when a nonzero trackHeight attribute was given; onSizeChanged then keeps it instead of
     * deriving it.
     */
    private boolean hasCustomHeight;

    /**
     * Set when a nonzero trackWidth attribute was given; theme changes then leave trackWidth
     * alone.
     */
    private boolean hasCustomWidth;

    private Paint textPaint;

    /**
     * Gap in pixels (3dp) between the track edges and the inner ends of the tick marks.
     */
    public float tickOffset;

    public Drawable thumb;

    /**
     * Thumb rectangle in view pixels, centered horizontally and centered vertically on the top of
     * activeTrackRect.
     */
    public Rect thumbBounds;

    private ObjectAnimator progressAnimator;

    private OnProgressChangeListener progressListener;

    private Paint trackPaint;

    /**
     * Filled part of the track, from the bottom of trackRect up to a height fraction of progress /
     * max.
     */
    public RectF activeTrackRect;

    /**
     * Full track area; its height is the view height minus vertical padding and one thumb height,
     * so the thumb center can reach both ends.
     */
    public RectF trackRect;

    public int textColor;

    /**
     * Whether the latest move went farther vertically than horizontally and past the touch slop;
     * reset on each down and read on release of a disabled bar.
     */
    private boolean verticalDrag;

    private int touchSlop;

    private float downX;

    private float downY;

    /**
     * dB values that progress 0 and max map to; equal or inverted values make formatValue return
     * null.
     */
    private int maxValue;

    private int minValue;

    /**
     * Y of the first tick row; each later row adds tickSpacing.
     */
    private float firstTickY;

    public int activeColor;

    public int inactiveColor;

    /**
     * Upper bound of progress; progress is clamped to 0..max everywhere it is set.
     */
    private int max;

    private int progress;

    public int trackColor;

    /**
     * Y of the companion line drawn one tick stroke width below each main tick.
     */
    private float secondTickY;

    private Paint secondTickPaint;

    /**
     * Tick x-coordinates: the inner ends sit tickOffset outside the track, and the outer ends sit
     * a further two thirds of the track width out.
     */
    private float innerLeftTickX;

    private float innerRightTickX;

    private float outerRightTickX;

    private float outerLeftTickX;

    private Paint tickPaint;

    private float tickSpacing;

    /**
     * Both this flag and enableTipsCallback must be set for a release on a disabled bar to trigger
     * the hint.
     */
    private boolean showEnableTips;

    public int tickCount;

    /**
     * True when the last updateTipText produced text different from the previous one.
     */
    private boolean tipChanged;

    private String tipText;

    public int thumbHeight;

    /**
     * onSizeChanged uses this as the thumb's width, and thumbHeight follows the drawable's aspect
     * ratio.
     */
    public int trackHeight;

    public int trackWidth;

    public SeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the thumb's vertical band is checked; a touch at any x between thumbBounds.top and
     * bottom counts, so the whole view width is the grab area at that height.
     */
    private boolean isTouchOnThumb(MotionEvent event) {
        Rect bounds = this.thumbBounds;
        boolean onThumb;
        if (event.getY() >= bounds.top && event.getY() <= bounds.bottom) {
            onThumb = true;
        } else {
            onThumb = false;
        }

        return onThumb;
    }

    private void setRange(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    private void drawTrack(Canvas canvas) {
        this.trackPaint.setColor(this.trackColor);
        // A radius of a quarter of the track width rounds the ends without making them full
        // semicircles.
        float radius = this.trackWidth / 4.0F;
        canvas.drawRoundRect(this.trackRect, radius, radius, this.trackPaint);
    }

    /**
     * When formatValue has no valid range, the text falls back to 0dB.
     */
    public String formatProgress(int value) {
        String text = this.formatValue(value, this.max);
        if (text == null) {
            text = "0dB";
            return text;
        } else {
            return text;
        }
    }

    private boolean handleDrag(float dx, float dy) {
        // Moving up (negative dy) raises progress. With max 1000 and a 500px track, dy = -10 gives
        // delta = -(int)(-20) = 20. The cast truncates toward zero, so moves under half a pixel
        // here give 0 and return false, which keeps the caller's anchor; dx is unused.
        int delta = -((int)(dy * this.max / this.trackRect.height()));
        if (delta != 0) {
            this.setProgressInternal(this.progress + delta, true);
            return true;
        } else {
            return false;
        }
    }

    public boolean isTipChanged() {
        return this.tipChanged;
    }

    private void drawActiveTrack(Canvas canvas) {
        // Nothing is filled at progress 0; the color switches to inactiveColor when the view is
        // disabled.
        if (this.progress > 0) {
            Paint paint = this.trackPaint;
            boolean enabled = this.isEnabled();
            int color = this.activeColor;
            if (!enabled) {
                color = this.inactiveColor;
            }

            paint.setColor(color);
            float radius = this.trackWidth / 4.0F;
            canvas.drawRoundRect(this.activeTrackRect, radius, radius, this.trackPaint);
        }
    }

    private void drawTicks(Canvas canvas) {
        int index = 0;
        try {
            // Each pass draws one tick row: drawLines reads eight values as two segments,
            // outerLeft to innerLeft and innerRight to outerRight, first with tickPaint at firstY
            // and then with secondTickPaint at secondY.
            for(; index < this.tickCount; ++index) {
                float firstY = this.firstTickY;
                float position = index;
                float spacing = this.tickSpacing;
                firstY += position * spacing;
                float secondY = this.secondTickY + position * spacing;
                float outerLeft = this.outerLeftTickX;
                float innerLeft = this.innerLeftTickX;
                float innerRight = this.innerRightTickX;
                float outerRight = this.outerRightTickX;
                float[] firstLines = new float[]{outerLeft, firstY, innerLeft, firstY, innerRight, firstY, outerRight, firstY};
                float[] secondLines = new float[]{outerLeft, secondY, innerLeft, secondY, innerRight, secondY, outerRight, secondY};
                canvas.drawLines(firstLines, this.tickPaint);
                canvas.drawLines(secondLines, this.secondTickPaint);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void drawTipText(Canvas canvas) {
        // The tip appears only while a drag is in progress.
        if (this.dragging) {
            try {
                this.textPaint.setColor(this.textColor);
                if (this.tipText != null) {
                    float textSize = this.textPaint.getTextSize();
                    float centerX = this.getWidth() / 2.0F;
                    float paddingTop = this.getPaddingTop();
                    float halfTextSize = textSize / 2.0F;
                    // Place the text above the thumb, but never above the top padding.
                    float y = Math.max(paddingTop + halfTextSize + 8.0F, this.thumbBounds.top - 16.0F - halfTextSize);
                    // With paddingTop 20, text size 60 and thumb top 410, max(58, 364) picks 364;
                    // with the thumb top at 40 the floor of 58 wins.
                    y = DensityUtils.getTextBaseline(this.textPaint, y);
                    canvas.drawText(this.tipText, centerX, y, this.textPaint);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void drawThumb(Canvas canvas) {
        if (this.thumb != null) {
            // Bounds are reassigned on every draw because onSizeChanged moves thumbBounds whenever
            // progress changes, and setColorTheme may replace the drawable.
            this.thumb.setBounds(this.thumbBounds);
            Drawable drawable = this.thumb;
            boolean enabled = this.isEnabled();
            int[] state = DrawableStates.STATE_ENABLED;
            if (!enabled) {
                state = DrawableStates.STATE_DISABLED;
            }

            drawable.setState(state);
            this.thumb.draw(canvas);
        }
    }

    /**
     * Maps value linearly from 0..range onto minValue..maxValue and rounds. With range 1000 and
     * -15..15, 0 gives -15dB, 500 gives 0dB and 1000 gives 15dB.
     */
    private String formatValue(int value, int range) {
        if (this.minValue == 0 && this.maxValue == 0) {
            return null;
        } else if (this.minValue >= this.maxValue) {
            return null;
        } else {
            value = Math.round((float)value / range * (this.maxValue - this.minValue) + this.minValue);
            return value < 0 ? "-" + Math.abs(value) + "dB" : value + "dB";
        }
    }

    private void updateTipText(int value, int range) {
        if (this.minValue == 0 && this.maxValue == 0) {
            this.tipText = null;
        }

        String text;
        if (this.minValue >= this.maxValue) {
            this.tipText = null;
        }

        // Same mapping as formatValue, but with no unit and a leading plus on positive values:
        // progress 700 of 1000 gives +6, and the midpoint gives 0.
        value = Math.round((float)value / range * (this.maxValue - this.minValue) + this.minValue);
        if (value > 0) {
            text = "+" + value;
        } else {
            text = String.valueOf(value);
        }

        // The comparison runs before the assignment, so tipChanged reflects whether this step
        // changed the shown text.
        this.tipChanged = !text.equals(this.tipText);
        this.tipText = text;
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        // Defaults applied before the attributes: a 3dp tick gap and 21 tick rows, which give 20
        // equal gaps in onSizeChanged.
        this.tickOffset = DensityUtils.dpToPx(context, 3.0F);
        this.tickCount = 21;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.SeekBar);
            this.trackWidth = array.getDimensionPixelSize(StyleableIds.SeekBar_trackWidth, 0);
            int height = array.getDimensionPixelSize(StyleableIds.SeekBar_trackHeight, 0);
            this.trackHeight = height;
            boolean hasValue;
            // A zero or missing dimension leaves the value to the theme or to onSizeChanged.
            if (this.trackWidth != 0) {
                hasValue = true;
            } else {
                hasValue = false;
            }

            this.hasCustomWidth = hasValue;
            if (height != 0) {
                hasValue = true;
            } else {
                hasValue = false;
            }

            this.hasCustomHeight = hasValue;
            array.recycle();
        }

        // Theme values fill in whatever the attributes did not set; setColorTheme repeats this
        // block on a later theme switch.
        Theme theme = ThemeManager.getInstance().getTheme();
        if (!this.hasCustomWidth) {
            this.trackWidth = theme.getTitleSize(context);
        }

        this.densityScale = theme.getIconScale(context);
        this.thumb = theme.getPrimaryGradientDrawable(context);
        this.trackColor = theme.getHintColor();
        this.activeColor = theme.getBaseColor();
        this.inactiveColor = theme.getMutedColor();
        this.textColor = theme.getTextHighlightColor();
        // Fixed -15..15 dB span used by formatValue and updateTipText.
        this.setRange(-15, 15);
        this.trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint.Style fill = Paint.Style.FILL;
        this.trackPaint.setStyle(fill);
        this.tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.tickPaint.setStyle(fill);
        this.tickPaint.setColor(theme.getLinkColor());
        this.tickPaint.setStrokeWidth(DensityUtils.dpToPx(context, 1.0F));
        this.secondTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.secondTickPaint.setStyle(fill);
        this.secondTickPaint.setColor(theme.getInputColor());
        this.secondTickPaint.setStrokeWidth(DensityUtils.dpToPx(context, 0.5F));
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(DensityUtils.spToPx(context, 22.0F));
        this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public SeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The initial 50 is replaced below by the system's scaled touch slop.
        this.touchSlop = 50;
        this.thumbBounds = new Rect();
        this.trackRect = new RectF();
        this.activeTrackRect = new RectF();
        // max is set before initAttributes and before any progress arrives, because clamping and
        // layout read it.
        this.max = 1000;
        this.lastTouch = new PointF();
        this.showEnableTips = false;
        this.verticalDrag = false;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.initAttributes(context, attrs);
    }

    public int getMax() {
        return this.max;
    }

    public String getNumberText() {
        return this.formatProgress(this.progress);
    }

    public int getProgress() {
        return this.progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Paint order is back to front: track, filled part, ticks over both, thumb, then the tip
        // text on top.
        this.drawTrack(canvas);
        this.drawActiveTrack(canvas);
        this.drawTicks(canvas);
        this.drawThumb(canvas);
        this.drawTipText(canvas);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // The framework calls this on resize, and setProgressInternal and setColorTheme call it
        // with the current size, so it recomputes everything from fields. Without a custom
        // trackHeight, that value becomes trackWidth * densityScale.
        int size;
        if (this.hasCustomHeight) {
            size = this.trackHeight;
        } else {
            float baseWidth = this.trackWidth;
            float scale = this.densityScale;
            size = (int)(baseWidth * scale);
            this.trackHeight = size;
        }

        this.thumbHeight = size;
        Drawable thumb = this.thumb;
        if (thumb != null) {
            // Keeps the drawable's aspect ratio at a width of trackHeight: a 40-wide, 20-high
            // drawable with trackHeight 30 gives 15.
            this.thumbHeight = (int)((float)thumb.getIntrinsicHeight() / this.thumb.getIntrinsicWidth() * this.trackHeight);
        }

        float trackWidth = this.trackWidth;
        // Example: height 600, padding 20 at top and bottom and thumbHeight 40 give a 520px track
        // from y 40 to 560, half a thumb inside each end.
        int trackLength = height - this.getPaddingTop() - this.getPaddingBottom() - this.thumbHeight;
        this.trackRect.set(0.0F, 0.0F, trackWidth, trackLength);
        this.trackRect.offsetTo((width - trackWidth) / 2.0F, this.getPaddingTop() + this.thumbHeight / 2.0F);
        float fraction;
        // Guards the division when max is 0.
        if (this.max > 0) {
            fraction = (float)this.progress / this.max;
        } else {
            fraction = 0.0F;
        }

        this.activeTrackRect.set(this.trackRect);
        RectF active = this.activeTrackRect;
        RectF track = this.trackRect;
        // On that track, progress 250 of 1000 puts the fill top at (int)(560 - 130) = 430, and the
        // thumb top below at 410.
        active.top = (int)(track.bottom - track.height() * fraction);
        this.thumbBounds.set(0, 0, this.trackHeight, this.thumbHeight);
        Rect bounds = this.thumbBounds;
        bounds.offsetTo((width - bounds.width()) / 2, (int)(this.activeTrackRect.top - this.thumbHeight / 2));
        float margin = DensityUtils.dpToPx(this.getContext(), 3.0F);
        float trackSpan = this.trackRect.height();
        // Tick rows cover the track minus a 3dp margin at each end, split into tickCount - 1 equal
        // gaps.
        this.tickSpacing = (trackSpan - margin * 2.0F) / (this.tickCount - 1);
        this.firstTickY = this.trackRect.top + margin;
        // The companion line sits one main-tick stroke width below each main tick.
        this.secondTickY = this.firstTickY + this.tickPaint.getStrokeWidth();
        track = this.trackRect;
        float left = track.left;
        float offset = this.tickOffset;
        this.outerLeftTickX = left - offset - track.width() * 2.0F / 3.0F;
        float innerLeft = track.left - offset;
        this.innerLeftTickX = innerLeft;
        float right = track.right;
        this.innerRightTickX = right + offset;
        this.outerRightTickX = right + offset + track.width() * 2.0F / 3.0F;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for nearly every event so the view keeps the gesture; a release on a
        // disabled bar is the one case that returns false.
        int action = event.getAction();
        float dy;
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                if (action == MotionEvent.ACTION_MOVE) {
                    float dx = Math.abs(event.getX() - this.downX);
                    dy = Math.abs(event.getY() - this.downY);
                    boolean vertical;
                    // A move counts as vertical only when the vertical distance from the down
                    // point beats the horizontal one and exceeds the touch slop; this is
                    // recomputed on every move.
                    if (dy > dx && dy > this.touchSlop) {
                        vertical = true;
                    } else {
                        vertical = false;
                    }

                    this.verticalDrag = vertical;
                    // Disabled bars still update verticalDrag above, so a later release can decide
                    // whether to show the hint.
                    if (!this.isEnabled()) {
                        return true;
                    }

                    // Delta is measured from lastTouch, and lastTouch moves only when progress
                    // changed, so slow drags add up instead of being lost to truncation.
                    if (this.dragging && this.handleDrag(event.getX() - this.lastTouch.x, event.getY() - this.lastTouch.y)) {
                        this.lastTouch.set(event.getX(), event.getY());
                    }

                    return true;
                }

                return true;
            }

            if (!this.isEnabled()) {
                // A tap or vertical swipe on a disabled bar may ask the owner to show a hint.
                if (this.showEnableTips && this.enableTipsCallback != null && (this.verticalDrag || Math.abs(event.getX() - this.downX) < 10.0F && Math.abs(event.getY() - this.downY) < 10.0F)) {
                    this.enableTipsCallback.showEnableTips();
                }

                // Unlike the disabled down and move branches, which consume the event, this
                // release returns false.
                return false;
            }

            // Only a drag that started tracking ends it.
            if (!this.dragging) {
                return true;
            }

            // Clearing dragging hides the tip text, so a redraw is requested.
            this.dragging = false;
            this.invalidate();
            OnProgressChangeListener listener = this.progressListener;
            if (listener != null) {
                listener.onStopTrackingTouch(this);
            }
        } else {
            // The down position serves both the vertical-swipe test and the tap test on release.
            this.downX = event.getX();
            this.downY = event.getY();
            this.verticalDrag = false;
            if (!this.isEnabled()) {
                return true;
            }

            // A drag starts only on the thumb band; other touches are consumed without changing
            // progress, and there is no tap-to-jump.
            this.dragging = this.isTouchOnThumb(event);
            if (!this.dragging) {
                return true;
            }

            // Redraw now that dragging is set, which enables drawTipText.
            this.invalidate();
            this.lastTouch.set(event.getX(), event.getY());
            OnProgressChangeListener listener = this.progressListener;
            if (listener != null) {
                listener.onStartTrackingTouch(this);
            }
        }

        return true;
    }

    /**
     * A null theme is ignored. Geometry is recomputed because trackWidth, densityScale and the
     * thumb drawable feed onSizeChanged; the colors are read at draw time.
     */
    public void setColorTheme(Theme theme) {
        if (theme != null) {
            if (!this.hasCustomWidth) {
                this.trackWidth = theme.getTitleSize(this.context);
            }

            this.densityScale = theme.getIconScale(this.context);
            this.thumb = theme.getPrimaryGradientDrawable(this.context);
            this.trackColor = theme.getHintColor();
            this.activeColor = theme.getBaseColor();
            this.inactiveColor = theme.getMutedColor();
            this.textColor = theme.getTextHighlightColor();
            Paint paint = this.tickPaint;
            if (paint != null) {
                paint.setColor(theme.getLinkColor());
            }

            paint = this.secondTickPaint;
            if (paint != null) {
                paint.setColor(theme.getInputColor());
            }

            this.onSizeChanged(this.getWidth(), this.getHeight(), 0, 0);
            this.invalidate();
        }

    }

    public void setIsShowEnableTips(boolean show) {
        this.showEnableTips = show;
    }

    public void setOnSeekBarChangeListener(OnProgressChangeListener listener) {
        this.progressListener = listener;
    }

    /**
     * The callback only fires when setIsShowEnableTips(true) has also been called.
     */
    public void setShowEnableTips(EffectStateListener callback) {
        this.enableTipsCallback = callback;
    }

    @Keep
    public void setProgress(int value) {
        if (value < 0) {
            value = 0;
        }

        if (value > this.max) {
            value = this.max;
        }

        if (this.progress != value) {
            this.setProgressInternal(value, false);
        }

    }

    /**
     * Cancels any running animation, then animates from the current progress to the clamped target
     * over one second; every frame goes through setProgress, so listeners see fromUser false at
     * each step.
     */
    public void setProgressAnimation(int value) {
        ObjectAnimator animator = this.progressAnimator;
        if (animator != null) {
            animator.cancel();
            this.progressAnimator = null;
        }

        if (value < 0) {
            value = 0;
        }

        if (value > this.max) {
            value = this.max;
        }

        if (this.progress != value) {
            this.progressAnimator = ObjectAnimator.ofInt(this, "progress", new int[]{this.getProgress(), value});
            this.progressAnimator.setDuration(1000L);
            this.progressAnimator.start();
        }

    }

    /**
     * Every progress change passes through here. The value is clamped to 0..max (for max 1000,
     * 1200 becomes 1000 and -5 becomes 0). When it differs from the current progress, the method
     * relayouts, refreshes the tip, redraws and notifies the listener with the clamped value.
     */
    public void setProgressInternal(int value, boolean fromUser) {
        int clamped = value;
        if (value < 0) {
            clamped = 0;
        }

        value = clamped;
        if (clamped > this.max) {
            value = this.max;
        }

        if (this.progress != value) {
            this.progress = value;
            // The relayout is needed because thumbBounds and activeTrackRect are derived from
            // progress in onSizeChanged.
            this.onSizeChanged(this.getWidth(), this.getHeight(), 0, 0);
            this.updateTipText(this.progress, this.max);
            this.invalidate();
            OnProgressChangeListener listener = this.progressListener;
            if (listener != null) {
                listener.onProgressChanged(this, value, fromUser);
            }
        }

    }

    /**
     * Cancelling first keeps a running animation from overwriting the value on its next frame.
     */
    public void setProgressWithoutAnimation(int value) {
        ObjectAnimator animator = this.progressAnimator;
        if (animator != null) {
            animator.cancel();
            this.progressAnimator = null;
        }

        this.setProgress(value);
    }

    /**
     * A thumb drag produces start, then any number of progress changes with fromUser true, then
     * stop; programmatic and animated changes only call onProgressChanged, with fromUser false.
     */
    public interface OnProgressChangeListener {

        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }
}
