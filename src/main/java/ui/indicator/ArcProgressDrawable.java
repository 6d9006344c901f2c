/*
 * Draws a rotary control: the onDrawable turned about its centre by the progress, under an arc
 * track with its progress share painted over it. measureContent turns AT_MOST specs into EXACTLY
 * ones from the drawable's intrinsic size plus the ring margin. layoutContent fits a square bounds
 * with that margin above and on both sides and outsets arcRect from it. drawContent depends on
 * layoutContent having set bounds and arcRect, and reads the inherited sweepAngle, startAngle,
 * progress and rtl.
 */
package ui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View.MeasureSpec;

import com.zenlelor.library.view.rotate.RotateHandler;

import util.DrawableStates;

public class ArcProgressDrawable extends RotateHandler {
    private final Paint strokePaint;
    private final RectF arcRect;

    public ArcProgressDrawable(Context context, int arcWidth, int ringGap, Drawable onDrawable, int trackColor, int disabledColor, int progressColor) {
        super(context, arcWidth, ringGap, onDrawable, null, trackColor, disabledColor, progressColor);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(ringWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        arcRect = new RectF();
    }

    @Override
    public void drawContent(Canvas canvas, boolean enabled) {
        drawIndicator(canvas, enabled);
        // The indicator goes first so the arc strokes are painted on top of it.
        drawProgress(canvas, enabled);
    }

    private void drawProgress(Canvas canvas, boolean enabled) {
        // The whole track is drawn in trackColor first, then progress over it in progressColor or
        // disabledColor. With sweepAngle 240 and progress 25, pa is 60.
        float pa = sweepAngle * progress / 100;
        strokePaint.setColor(trackColor);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, strokePaint);
        strokePaint.setColor(enabled ? progressColor : disabledColor);
        if (rtl) {
            // In right-to-left mode the progress grows back from the arc's far end with a negative
            // sweep: startAngle 150, sweepAngle 240 and pa 60 paint from 390 back to 330.
            canvas.drawArc(arcRect, startAngle + sweepAngle, -pa, false, strokePaint);
        } else {
            canvas.drawArc(arcRect, startAngle, pa, false, strokePaint);
        }
    }

    private void drawIndicator(Canvas canvas, boolean enabled) {
        float sweep = sweepAngle * progress / 100;
        int cx = bounds.centerX();
        int cy = bounds.centerY();
        // With sweepAngle 240 the rotation runs from -120 at progress 0, through 0 at 50, to 120
        // at 100; right-to-left flips the sign.
        float angle = sweep - 120;
        if (rtl) {
            angle = -angle;
        }
        // save and restore keep this rotation from reaching the arc drawing that follows.
        canvas.save();
        canvas.rotate(angle, cx, cy);
        if (onDrawable != null) {
            onDrawable.setState(enabled ? DrawableStates.STATE_CHECKED : DrawableStates.STATE_UNCHECKED);
            onDrawable.setBounds(bounds);
            onDrawable.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public int[] measureContent(int widthMeasureSpec, int heightMeasureSpec, int w, int h, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST && onDrawable != null) {
            // Width margin ringWidth + ringGap on both sides; height adds it once, matching
            // layoutContent, which reserves it only above the square. Capped at the offered size
            // when that is positive.
            int ds = (ringWidth + ringGap) * 2 + onDrawable.getIntrinsicWidth() + paddingLeft + paddingRight;
            int size = MeasureSpec.getSize(widthMeasureSpec);
            int width = size > 0 && ds > size ? size : ds;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        if (heightMode == MeasureSpec.AT_MOST && onDrawable != null) {
            int ds = ringWidth + ringGap + onDrawable.getIntrinsicHeight() + paddingTop + paddingBottom;
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int height = size > 0 && ds > size ? size : ds;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        return new int[]{widthMeasureSpec, heightMeasureSpec};
    }

    @Override
    public void layoutContent(int width, int height, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        int h = height - paddingTop - paddingBottom;
        // With width 200, height 150, no padding, ringWidth 10 and ringGap 5, the margin is 15 and
        // size is min(170, 135) = 135.
        int size = Math.min(width - paddingLeft - paddingRight - (ringWidth + ringGap) * 2, h - (ringWidth + ringGap));
        bounds.set(0, 0, size, size);
        int left = (width / 2 - size / 2);
        // That example gives left 100 - 67 = 33 and top (150 - 15 - 135) / 2 + 15 = 15. left is
        // centred on the full width and ignores padding.
        int top = paddingTop + (h - (ringWidth + ringGap) - size) / 2 + ringWidth + ringGap;
        bounds.offsetTo(left, top);
        arcRect.set(bounds);
        // Outsets the arc by half the stroke plus ringGap, so the stroke's inner edge sits
        // ringGap outside bounds.
        float padding = ringWidth / 2f + ringGap;
        arcRect.inset(-padding, -padding);
    }
}
