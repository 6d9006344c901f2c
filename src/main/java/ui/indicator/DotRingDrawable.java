/*
 * Draws a rotary control as 17 dots spread over the sweep angle around a rotated indicator
 * drawable. Dots are filled up to the progress position, and the dot that position falls within is
 * part-filled. layoutContent sizes dots to a thirteenth of the smaller content side and fits a
 * square bounds with a dot-plus-gap margin above and at both sides. It then places a template dot
 * left of the square and derives dotAngle, the half-angle one dot spans from the centre.
 * drawContent draws nothing until that angle is positive, and drawDots rotates the template dot to
 * each position.
 */
package ui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View.MeasureSpec;

import com.zenlelor.library.view.rotate.RotateHandler;

import util.DrawableStates;

public class DotRingDrawable extends RotateHandler {
    private final Rect dotBounds = new Rect();
    private float dotAngle;
    private int dotSize;
    private Paint paint;
    private Path circlePath;
    private Path rectPath;

    public DotRingDrawable(Context context, int ringGap, Drawable onDrawable, Drawable offDrawable, int trackColor, int disabledColor, int progressColor) {
        super(context, 0, ringGap, onDrawable, offDrawable, trackColor, disabledColor, progressColor);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        this.circlePath = new Path();
        this.rectPath = new Path();
    }

    private void drawDots(Canvas canvas, boolean enabled) {
        int cx = bounds.centerX();
        int cy = bounds.centerY();
        // There are 16 gaps between 17 dots, so with sweepAngle 240 the dots sit 15 degrees apart,
        // from 0 to 240.
        float dsa = sweepAngle / 16;
        // The range is widened by one dotAngle at each end, so progress 0 leaves dot 0 empty and
        // progress 100 fills the last dot. With sweepAngle 240, dotAngle 5 and progress 50, pa is
        // 250 * 0.5 - 5 = 120.
        float pa = (sweepAngle + 2 * dotAngle) * progress / 100 - dotAngle;
        if (rtl) {
            canvas.save();
            canvas.scale(-1, 1, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
        }
        for (int i = 0; i < 17; i++) {
            float itemAngle = dsa * i;
            canvas.save();
            canvas.rotate(itemAngle - 30, cx, cy);
            // A dot is full once pa passes its far edge and empty until pa reaches its near edge;
            // in the example, dot 8 at 120 is neither, since 120 lies between 115 and 125.
            if (pa >= itemAngle + dotAngle) {
                paint.setColor(enabled ? progressColor : disabledColor);
                canvas.drawCircle(dotBounds.centerX(), dotBounds.centerY(), dotSize / 2f, paint);
            } else if (pa <= itemAngle - dotAngle) {
                paint.setColor(trackColor);
                canvas.drawCircle(dotBounds.centerX(), dotBounds.centerY(), dotSize / 2f, paint);
            } else {
                // Partially filled dot: clip a shifted rectangle to the dot's circle
                circlePath.reset();
                rectPath.reset();
                paint.setColor(trackColor);
                canvas.drawCircle(dotBounds.centerX(), dotBounds.centerY(), dotSize / 2f, paint);
                circlePath.addCircle(dotBounds.centerX(), dotBounds.centerY(), dotSize / 2f, Path.Direction.CW);
                // sh shifts the rectangle down by the unfilled share: pa 120 over a dot spanning
                // 115 to 125 is half way, so a 10 pixel dot gets sh 5 and its lower half is
                // painted.
                int sh = (int) (dotBounds.width() - (pa - (itemAngle - dotAngle)) / (dotAngle * 2) * dotBounds.width());
                rectPath.addRect(dotBounds.left, dotBounds.top + sh, dotBounds.right, dotBounds.bottom + sh, Path.Direction.CW);
                paint.setColor(enabled ? progressColor : disabledColor);
                rectPath.op(circlePath, Path.Op.INTERSECT);
                canvas.drawPath(rectPath, paint);
            }
            canvas.restore();
        }
        if (rtl) {
            canvas.restore();
        }
    }

    private void drawIndicator(Canvas canvas, boolean enabled) {
        float pa = (sweepAngle + 2 * dotAngle) * progress / 100;
        int cx = bounds.centerX();
        int cy = bounds.centerY();
        // Uses the unshifted pa, so with sweepAngle 240 and dotAngle 5 the angle runs from -125 at
        // progress 0, through 0 at 50, to 125 at 100.
        float angle = pa - 120 - dotAngle;
        if (rtl) {
            angle = -angle;
        }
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
    public void drawContent(Canvas canvas, boolean enabled) {
        // dotAngle stays 0 until a layout has measured a non-zero centre distance.
        if (dotAngle <= 0f)
            return;
        drawIndicator(canvas, enabled);
        drawDots(canvas, enabled);
    }

    @Override
    public int[] measureContent(int widthMeasureSpec, int heightMeasureSpec, int w, int h, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        // Computed here from w and h so the AT_MOST sizing below can use it; layoutContent
        // recomputes it from the final size.
        this.dotSize = (Math.min(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom)) / 13;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Under AT_MOST the wanted width is the drawable plus a ringGap + dotSize margin on each
        // side plus padding, capped at the offered size when that is positive; the result is made
        // EXACTLY.
        if (widthMode == MeasureSpec.AT_MOST && onDrawable != null) {
            int ds = (ringGap + dotSize) * 2 + onDrawable.getIntrinsicWidth() + paddingLeft + paddingRight;
            int size = MeasureSpec.getSize(widthMeasureSpec);
            int width = size > 0 && ds > size ? size : ds;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        if (heightMode == MeasureSpec.AT_MOST && onDrawable != null) {
            // Height adds the dot-plus-gap margin once, since layoutContent reserves it only above
            // the square.
            int ds = dotSize + ringGap + onDrawable.getIntrinsicHeight() + paddingTop + paddingBottom;
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int height = size > 0 && ds > size ? size : ds;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        return new int[]{widthMeasureSpec, heightMeasureSpec};
    }

    @Override
    public void layoutContent(int width, int height, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        int w = width - paddingLeft - paddingRight;
        int h = height - paddingTop - paddingBottom;
        dotSize = (Math.min(w, h)) / 13;
        dotBounds.set(0, 0, dotSize, dotSize);

        int size;
        int left;
        int top;
        // With w = h = 130 and ringGap 5, dotSize is 10 and size is min(130 - 30, 130 - 15) = 100.
        size = Math.min(w - 2 * (dotBounds.width() + ringGap), h - (dotBounds.width() + ringGap));
        bounds.set(0, 0, size, size);
        left = (width / 2 - size / 2);
        // Continuing that example, top is paddingTop + (130 - 15 - 100) / 2 + 15 = paddingTop +
        // 22, as integer division drops the half.
        top = paddingTop + (h - (dotBounds.width() + ringGap) - size) / 2 + dotBounds.width() + ringGap;
        bounds.offsetTo(left, top);
        // Template dot sits left of the square at its vertical centre, ringGap away; drawDots
        // rotates it about the centre.
        dotBounds.offsetTo(bounds.left - ringGap - dotBounds.width(), bounds.centerY() - dotBounds.height() / 2);

        // The template dot is centred on the square's horizontal centre line, so the distance is
        // mostly horizontal: in that example it is 50 + 5 + 5 = 60, giving a dotAngle of about
        // 4.8.
        int offsetX = Math.abs(bounds.centerX() - dotBounds.centerX());
        int offsetY = Math.abs(bounds.centerY() - dotBounds.centerY());
        double d = Math.sqrt(offsetX * offsetX + offsetY * offsetY);
        // Half the dot width over its centre distance, passed through Math.atan and converted to
        // degrees: 10/110 gives about 5.2. If d is 0 the previous dotAngle is kept.
        if (d != 0)
            dotAngle = (float) Math.toDegrees(Math.atan(dotBounds.width() / 2d / d));
    }
}
