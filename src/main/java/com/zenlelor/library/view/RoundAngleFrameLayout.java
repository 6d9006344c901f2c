/*
 * Clips a FrameLayout's drawn content to rounded corners, with a separate radius for each corner.
 * The constructor reads a shared radius attribute and lets each corner attribute override it, then
 * builds a DST_OUT paint. dispatchDraw renders the children into an offscreen layer and erases a
 * wedge at each corner whose radius is positive. It then composites the layer back on restore, so
 * the erasing touches only this view's own pixels.
 */
package com.zenlelor.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.res.StyleableIds;

public class RoundAngleFrameLayout extends FrameLayout {

    /**
     * Radii are in pixels as resolved by getDimension; zero or less leaves that corner square
     * because its draw method returns early.
     */
    private float bottomLeftRadius;

    private float bottomRightRadius;

    /**
     * Fill paint whose color only matters for its alpha under DST_OUT: where it paints, the
     * layer's alpha drops by the source alpha, so opaque white clears those pixels fully.
     */
    private Paint cornerPaint;

    /**
     * Paint handed to saveLayer; with no xfermode the layer is composited back with normal
     * source-over blending.
     */
    private Paint layerPaint;

    private float topLeftRadius;

    private float topRightRadius;

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the region between the square corner and the quarter circle: from r above the bottom
     * on the left edge, down to the corner, right by r, then an arc from 90 to 180 degrees back to
     * the start. For r = 10 on a 100-high view the wedge spans (0,90), (0,100), (10,100).
     */
    private void drawBottomLeftCorner(Canvas canvas) {
        float radius = this.bottomLeftRadius;
        if (radius > 0.0F) {
            int height = this.getHeight();
            Path path = new Path();
            float bottom = height;
            path.moveTo(0.0F, bottom - this.bottomLeftRadius);
            path.lineTo(0.0F, bottom);
            path.lineTo(this.bottomLeftRadius, bottom);
            path.arcTo(new RectF(0.0F, bottom - radius * 2.0F, radius * 2.0F, bottom), 90.0F, 90.0F);
            path.close();
            canvas.drawPath(path, this.cornerPaint);
        }
    }

    private void drawBottomRightCorner(Canvas canvas) {
        float radius = this.bottomRightRadius;
        if (radius > 0.0F) {
            int height = this.getHeight();
            int width = this.getWidth();
            Path path = new Path();
            float bottom = height;
            float arcStartX = width - radius;
            path.moveTo(arcStartX, bottom);
            float right = width;
            path.lineTo(right, bottom);
            path.lineTo(right, bottom - this.bottomRightRadius);
            // The oval box is 2r square against the bottom-right corner; sweeping from 0 to 90
            // degrees runs from the right-edge point to the bottom-edge point.
            path.arcTo(new RectF(width - radius * 2.0F, height - radius * 2.0F, right, bottom), 0.0F, 90.0F);
            path.close();
            canvas.drawPath(path, this.cornerPaint);
        }
    }

    private void drawTopLeftCorner(Canvas canvas) {
        float radius = this.topLeftRadius;
        if (radius > 0.0F) {
            Path path = new Path();
            path.moveTo(0.0F, radius);
            path.lineTo(0.0F, 0.0F);
            path.lineTo(this.topLeftRadius, 0.0F);
            // A negative sweep runs counterclockwise from the oval's top point (-90 degrees) to
            // its left point (-180), closing the wedge back at (0, r).
            path.arcTo(new RectF(0.0F, 0.0F, radius * 2.0F, radius * 2.0F), -90.0F, -90.0F);
            path.close();
            canvas.drawPath(path, this.cornerPaint);
        }
    }

    private void drawTopRightCorner(Canvas canvas) {
        float radius = this.topRightRadius;
        if (radius > 0.0F) {
            int width = this.getWidth();
            Path path = new Path();
            float right = width;
            path.moveTo(right - this.topRightRadius, 0.0F);
            path.lineTo(right, 0.0F);
            path.lineTo(right, this.topRightRadius);
            // Sweeps counterclockwise from the oval's right point (0 degrees) up to its top point,
            // which is where the path started.
            path.arcTo(new RectF(right - radius * 2.0F, 0.0F, right, radius * 2.0F), 0.0F, -90.0F);
            path.close();
            canvas.drawPath(path, this.cornerPaint);
        }
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes every radius stays 0 and dispatchDraw erases nothing.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.RoundAngleFrameLayout);
            // The shared radius is the fallback for each specific corner; radius 8dp with
            // topLeftRadius 0dp gives a square top-left corner and 8dp elsewhere.
            float radius = array.getDimension(StyleableIds.RoundAngleFrameLayout_radius, 0.0F);
            this.topLeftRadius = array.getDimension(StyleableIds.RoundAngleFrameLayout_topLeftRadius, radius);
            this.topRightRadius = array.getDimension(StyleableIds.RoundAngleFrameLayout_topRightRadius, radius);
            this.bottomLeftRadius = array.getDimension(StyleableIds.RoundAngleFrameLayout_bottomLeftRadius, radius);
            this.bottomRightRadius = array.getDimension(StyleableIds.RoundAngleFrameLayout_bottomRightRadius, radius);
            array.recycle();
        }

        // Corner shapes are drawn with DST_OUT so they cut the corners out of the layer.
        Paint paint = new Paint();
        this.cornerPaint = paint;
        paint.setColor(Color.WHITE);
        this.cornerPaint.setAntiAlias(true);
        this.cornerPaint.setStyle(Paint.Style.FILL);
        this.cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        paint = new Paint();
        this.layerPaint = paint;
        paint.setXfermode(null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The layer spans the whole canvas so the children draw into it; cutting outside a layer
        // would let DST_OUT erase whatever the parent had drawn beneath.
        RectF bounds = new RectF(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight());
        canvas.saveLayer(bounds, this.layerPaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        // Corners are drawn after the children so that DST_OUT erases the children's pixels; drawn
        // before, there would be nothing to cut.
        this.drawTopLeftCorner(canvas);
        this.drawTopRightCorner(canvas);
        this.drawBottomLeftCorner(canvas);
        this.drawBottomRightCorner(canvas);
        // restore composites the cut layer onto the parent canvas using layerPaint.
        canvas.restore();
    }
}
