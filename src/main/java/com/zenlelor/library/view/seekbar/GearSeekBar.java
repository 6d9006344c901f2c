/*
 * Draws a seek bar whose track carries a row of dots, one at each end and one at each whole step
 * between, plus a fill, a thumb, a glow while dragging and an optional value bubble, through the
 * drawBackground, drawProgress and drawThumb overrides. The constructor reads the attributes,
 * using the theme accent color as the default for the fill, thumb and bubble. onSizeChanged then
 * sizes the track and dots and builds dotPositions; until that first call the list is null and all
 * dot drawing is skipped. In single mode the fill starts at the start edge and recolors the dots
 * it has reached; in double mode it grows from the track center and no dots are drawn. The bubble
 * fades in and out through an alpha animation that onTouchEvent starts whenever the dragging state
 * flips.
 */
package com.zenlelor.library.view.seekbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.graphics.ColorUtils;

import app.res.StyleableIds;

import util.DensityUtils;
import util.LayoutDirectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.theme.ThemeManager;

/** Seek bar with evenly spaced dots along the track */
public class GearSeekBar extends CustomSeekBar implements ValueAnimator.AnimatorUpdateListener {

    // color
    private final int trackColor, progressColor, thumbColor, glowColor;
    // value bubble
    private final boolean showValue;
    /**
     * Only the alpha of the bubble and text colors changes after construction. Both start at alpha
     * 0, so the bubble is invisible until a drag begins.
     */
    private int bubbleColor, textColor, bubbleRadius;
    /**
     * Created only when showValue is true, so it stays null otherwise; onTouchEvent checks
     * showValue before touching it.
     */
    private ValueAnimator colorAnimator;
    // dot
    private final GradientDrawable dotDrawable;
    /**
     * Each entry is the top-left corner {x, y} of one dot's square bounds, already shifted by
     * dotRadius so that the dot is centered on its point of the track.
     */
    private List<int[]> dotPositions;
    /**
     * One shared rectangle, sized once in onSizeChanged and then only moved with offsetTo for each
     * dot.
     */
    private final Rect dotBounds;
    /**
     * Set to twice the track height, so the dots are wider than the track and stick out above and
     * below it.
     */
    private int dotRadius;
    // track
    private final GradientDrawable trackDrawable, progressDrawable;
    // thumb
    private final ThumbDrawable thumbDrawable;
    /**
     * Drawn only while dragging, over the thumb touch area, in the thumb color at half alpha.
     */
    private final GradientDrawable glowDrawable;
    // text
    private Paint textPaint;
    /**
     * Like textPaint, this is allocated only when showValue is true.
     */
    private Rect textBounds;


    public GearSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GearSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int themeAccentColor = ThemeManager.getInstance().getTheme().getBaseColor();
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.gearSeekBar);
        doubleOri = a.getBoolean(StyleableIds.gearSeekBarDoubleOri, false);
        max = a.getInt(StyleableIds.gearSeekBarMax, 100);
        progress = a.getInt(StyleableIds.gearSeekBarProgress, 50);
        // The defaults here are raw pixel values, not dp, because getDimension returns its
        // fallback unchanged.
        trackHeight = (int) a.getDimension(StyleableIds.gearSeekBarTrackHeight, 10);
        thumbExtra = (int) a.getDimension(StyleableIds.gearSeekBarThumbExtra, 5);
        thumbRadius = (int) a.getDimension(StyleableIds.gearSeekBarThumbRadius, 20);

        trackColor = a.getInt(StyleableIds.gearSeekBarTrackColor, Color.GRAY);
        progressColor = a.getInt(StyleableIds.gearSeekBarProgressColor, themeAccentColor);
        thumbColor = a.getInt(StyleableIds.gearSeekBarThumbColor, themeAccentColor);
        // 0x80 is alpha 128 of 255, so the glow is a roughly half-transparent copy of the thumb
        // color.
        glowColor = ColorUtils.setAlphaComponent(thumbColor, 0x80);
        padding = thumbRadius + DensityUtils.dpToPx(context, 3);
        showValue = a.getBoolean(StyleableIds.gearSeekBarShowValue, false);
        bubbleColor = a.getColor(StyleableIds.gearSeekBarBubbleColor, themeAccentColor);
        textColor = a.getColor(StyleableIds.gearSeekBarTextColor, 0xffffffff);
        // The alpha is forced to 0 after reading the attribute, so any alpha given in XML is
        // dropped; the animator later sets it between 0 and 255.
        bubbleColor = ColorUtils.setAlphaComponent(bubbleColor, 0);
        textColor = ColorUtils.setAlphaComponent(textColor, 0);
        a.recycle();

        // initialize dot
        dotBounds = new Rect();
        dotDrawable = new GradientDrawable();
        dotDrawable.setShape(GradientDrawable.OVAL);

        // initialize track and progress
        trackDrawable = new GradientDrawable();
        trackDrawable.setShape(GradientDrawable.RECTANGLE);
        trackDrawable.setColor(trackColor);
        // The track and fill corners are rounded by thumbExtra, not by half the track height.
        trackDrawable.setCornerRadius(thumbExtra);
        progressDrawable = new GradientDrawable();
        progressDrawable.setShape(GradientDrawable.RECTANGLE);
        progressDrawable.setColor(progressColor);
        progressDrawable.setCornerRadius(thumbExtra);

        // initialize thumb
        thumbDrawable = new ThumbDrawable();
        thumbDrawable.setThumbColor(thumbColor);
        glowDrawable = new GradientDrawable();
        glowDrawable.setShape(GradientDrawable.OVAL);
        glowDrawable.setColor(glowColor);
        glowDrawable.setCornerRadius(padding);

        // if showing value, initialize text
        if (showValue) {
            textPaint = new Paint();
            textPaint.setTextSize(DensityUtils.spToPx(context, 12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.CYAN);
            textPaint.setAntiAlias(true);
            textBounds = new Rect();
            // Created without values; onTouchEvent sets the start and end alpha before each start.
            colorAnimator = ValueAnimator.ofInt();
            colorAnimator.addUpdateListener(this);
            bubbleRadius = DensityUtils.dpToPx(context, 14);
        }
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is an alpha from 0 to 255. It is written into both colors while their
        // RGB parts are kept.
        int alpha = (Integer) animation.getAnimatedValue();
        textColor = Color.argb(alpha, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
        bubbleColor = Color.argb(alpha, Color.red(bubbleColor), Color.green(bubbleColor), Color.blue(bubbleColor));
        // No redraw is requested here while the view is pressed, so the new alpha shows on the
        // next redraw.
        if (!isPressed()) {
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The state is captured before the base class handles the event, because that handling can
        // change dragging; comparing before and after detects when a drag starts or ends.
        boolean wasDragging = dragging;
        boolean handled = super.onTouchEvent(event);
        // The value fades in as a drag starts and out as it ends.
        if (showValue && wasDragging != dragging) {
            // The fade starts from the current alpha, so reversing it halfway is smooth. For
            // example, if a drag ends while the fade-in is at alpha 120, the fade-out runs from
            // 120 to 0.
            colorAnimator.setIntValues(Color.alpha(textColor), dragging ? 255 : 0);
            colorAnimator.start();
        }
        return handled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bubble is drawn after the base drawing so that it lies on top of the thumb and
        // track.
        super.onDraw(canvas);
        if (showValue) {
            drawValueBubble(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This must follow super.onSizeChanged, because trackRect is read here right after the
        // base call returns.
        trackDrawable.setBounds(trackRect);
        // Example: a track 10 px high gives dotRadius 20 and dots 40 px across.
        dotRadius = (int) (trackRect.height() * 2.0F);
        // Positions are built after dotRadius is set, since each corner is offset by it.
        buildDotPositions();
        // Only the size is set here; the drawing code moves the rectangle to each corner with
        // offsetTo.
        dotBounds.set(0, 0, dotRadius * 2, dotRadius * 2);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling grays the fill and thumb; enabling restores the colors read in the
        // constructor.
        if (enabled) {
            progressDrawable.setColor(progressColor);
            thumbDrawable.setThumbColor(thumbColor);
        } else {
            progressDrawable.setColor(Color.GRAY);
            thumbDrawable.setThumbColor(Color.GRAY);
        }
        invalidate();
    }

    @Override
    protected void drawBackground(Canvas canvas) {
        // Dots appear only in single mode, and only once onSizeChanged has built their positions.
        if (!doubleOri && dotPositions != null) {
            // Every dot is first painted in the track color; drawProgress later repaints the ones
            // the fill has reached.
            dotDrawable.setColor(trackColor);
            for (int[] corner : dotPositions) {
                dotBounds.offsetTo(corner[0], corner[1]);
                dotDrawable.setBounds(dotBounds);
                dotDrawable.draw(canvas);
            }
        }
        // The track is drawn after the dots, so it covers their middle and they show as round
        // bumps beyond its edges.
        trackDrawable.draw(canvas);
    }

    @Override
    protected void drawProgress(Canvas canvas) {
        // draw track in double
        if (doubleOri) {
            // In double mode the fill meets the center with square corners; the single-mode branch
            // restores the radius, because the same drawable serves both modes.
            progressDrawable.setCornerRadius(0);
            // The fill runs between the track center and the progress position. Progress is
            // compared with half of max, the middle. Example: max 100, progress 75 and a track
            // from 0 to 200 give a fill from 100 to 150 left to right.
            if (progress * 2 > max) {
                // above the middle
                if (LayoutDirectionUtils.isRtl(getContext())) {
                    // Right to left above the middle: with max 100, progress 75 and a track from 0
                    // to 200, left = 200 - 150 = 50 and right is the center 100.
                    progressDrawable.setBounds((int) (trackRect.right - progress * 1.0F / max * trackRect.width()), trackRect.top, trackRect.centerX(), trackRect.bottom);
                } else {
                    progressDrawable.setBounds(trackRect.centerX(), trackRect.top, (int) (trackRect.left + progress * 1.0F / max * trackRect.width()), trackRect.bottom);
                }
            } else {
                // at or below the middle
                if (LayoutDirectionUtils.isRtl(getContext())) {
                    // Right to left at or below the middle: progress 25 gives right = 200 - 50 =
                    // 150, so the fill spans from the center 100 to 150.
                    progressDrawable.setBounds(trackRect.centerX(), trackRect.top, (int) (trackRect.right - progress * 1.0F / max * trackRect.width()), trackRect.bottom);
                } else {
                    // Left to right at or below the middle: progress 25 gives a left edge of 50,
                    // so the fill spans 50 to the center 100.
                    progressDrawable.setBounds((int) (trackRect.left + progress * 1.0F / max * trackRect.width()), trackRect.top, trackRect.centerX(), trackRect.bottom);
                }
            }
        } else {
            progressDrawable.setCornerRadius(thumbExtra);
            if (LayoutDirectionUtils.isRtl(getContext())) {
                // Right to left, the fill starts at the right edge and its left edge moves left as
                // progress grows.
                progressDrawable.setBounds((int) (trackRect.right - progress * 1.0F / max * trackRect.width()), trackRect.top, trackRect.right, trackRect.bottom);
            } else {
                // Example: with max 100, progress 30 and a track from 0 to 200, the fill spans 0
                // to 60.
                progressDrawable.setBounds(trackRect.left, trackRect.top, (int) (trackRect.left + progress * 1.0F / max * trackRect.width()), trackRect.bottom);
            }
            // Recolor the dots the fill has reached. Left to right, a dot counts once the fill's
            // right edge reaches its center. Right to left, it counts once the fill's left edge
            // reaches its center.
            if (dotPositions != null) {
                dotDrawable.setColor(progressColor);
                if (LayoutDirectionUtils.isRtl(getContext())) {
                    Iterator<int[]> iterator = dotPositions.iterator();
                    while (iterator.hasNext()) {
                        int[] corner = iterator.next();
                        // corner[0] + dotRadius is the dot's center x, so a dot is repainted once
                        // the fill's left edge is at or left of its center.
                        if (corner[0] + dotRadius >= progressDrawable.getBounds().left) {
                            dotBounds.offsetTo(corner[0], corner[1]);
                            dotDrawable.setBounds(dotBounds);
                            dotDrawable.draw(canvas);
                        }
                    }
                } else {
                    Iterator<int[]> iterator = dotPositions.iterator();
                    while (iterator.hasNext()) {
                        int[] corner = iterator.next();
                        // The test is the same as fill right >= dot center. With dotRadius 20, a
                        // dot whose center is at 60 is repainted once the right edge reaches 60.
                        if (progressDrawable.getBounds().right - dotRadius >= corner[0]) {
                            dotBounds.offsetTo(corner[0], corner[1]);
                            dotDrawable.setBounds(dotBounds);
                            dotDrawable.draw(canvas);
                        }
                    }
                }
            }
        }
        // The fill is drawn last, so it covers the part of each reached dot that lies on the
        // track.
        progressDrawable.draw(canvas);
    }

    @Override
    protected void drawThumb(Canvas canvas) {
        // The glow is sized to the touch area and drawn before the thumb, so the thumb sits on top
        // of it.
        if (dragging) {
            glowDrawable.setBounds(thumbTouchArea);
            glowDrawable.draw(canvas);
        }
        thumbDrawable.setBounds(thumbBounds);
        thumbDrawable.draw(canvas);
    }

    /**
     * Builds max + 1 dots: one at the left end, max - 1 at whole multiples of the integer spacing,
     * and one at the right end. For example, a width of 205 with max 10 gives spacing 20, interior
     * dots at 20 to 180 and the last dot at 205.
     */
    private void buildDotPositions() {
        if (dotPositions == null) {
            dotPositions = new ArrayList<>();
        }
        // Cleared so that a later resize replaces the dots instead of appending to them.
        dotPositions.clear();
        dotPositions.add(new int[]{
                trackRect.left - dotRadius,
                trackRect.centerY() - dotRadius
        });
        // Integer division, so any remainder of the width ends up in the gap before the last dot.
        int dotSpacing = trackRect.width() / max;
        if (max > 1) {
            for (int i = 1; i < max; i++) {
                dotPositions.add(new int[]{
                        trackRect.left + dotSpacing * i - dotRadius,
                        trackRect.centerY() - dotRadius
                });
            }
        }
        dotPositions.add(new int[]{
                trackRect.right - dotRadius,
                trackRect.centerY() - dotRadius
        });
    }

    private void drawValueBubble(Canvas canvas) {
        // The value is the raw progress integer.
        String valueText = String.valueOf(progress);
        textPaint.getTextBounds(valueText, 0, valueText.length(), textBounds);
        textPaint.setColor(bubbleColor);
        int cx = thumbBounds.centerX();
        // The circle is centered one radius above the canvas top, so the bubble ends exactly at
        // the top edge and lies above it.
        float cy = -bubbleRadius;
        canvas.drawCircle(cx, cy, bubbleRadius, textPaint);
        textPaint.setColor(textColor);
        // Moving the baseline down by half the text height roughly centers the text vertically on
        // the circle's center.
        cy += textBounds.height() / 2.0f;
        canvas.drawText(valueText, cx, cy, textPaint);
    }
}
