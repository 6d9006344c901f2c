/*
 * Draws an animated coloured border. A sweep gradient fills the band between the view's rounded
 * outline and an inner rounded rectangle inset by the edge width, and black covers whatever lies
 * outside the outer outline. A runnable turns the gradient every 30 ms while both the view and its
 * window are visible. Width, corner radii and colours start from EdgePreferences with EdgeConfig
 * values passed as defaults, and each setter rebuilds only the affected path before redrawing.
 */
package com.zenlelor.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.SweepGradient;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import appbase.ui.common.data.edge.EdgePreferences;
import appbase.ui.common.util.EdgeConfig;
import appbase.ui.common.util.SpeedUtil;

public class EdgeLightingView extends View {
    private final RectF innerRect = new RectF();
    private final RectF outerRect = new RectF();
    /**
     * Each tick adds speed * 40 degrees, wraps past a full turn and re-posts itself; with speed
     * 0.5 that is 20 degrees per tick, a turn in 18 ticks, about 540 ms plus draw time.
     */
    private Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            EdgeLightingView.this.animationAngle = EdgeLightingView.this.animationAngle
                    + EdgeLightingView.this.speed * 40;
            // A single subtraction keeps the angle under 360 only while one step stays below a
            // full turn.
            if (EdgeLightingView.this.animationAngle >= 360f) {
                EdgeLightingView.this.animationAngle -= 360f;
            }
            EdgeLightingView.this.setDegrees(EdgeLightingView.this.animationAngle);
            postDelayed(this, 30);
        }
    };
    private float animationAngle;
    private int[] gradientColors;
    private int viewHeight;
    private int viewWidth;
    private SweepGradient sweepGradient;
    private int edgeWidth;
    private float[] innerRadii;
    private float[] outerRadii;
    private float radius;
    private boolean visible;
    private boolean windowVisible;
    private float rotationDegrees;
    private int inTopRadii;
    private int inDownRadii;
    private int outTopRadii;
    private int outDownRadii;
    private float speed;
    private final Path innerPath = new Path();
    private final Path outerPath = new Path();
    private Paint paint = new Paint();

    public EdgeLightingView(Context context) {
        this(context, null);
    }

    public EdgeLightingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EdgeLightingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        // Below Lollipop the view draws through a software layer, so the path clipping in onDraw
        // runs in software.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, this.paint);
        }
        this.edgeWidth = EdgePreferences.getInstance().getEdgeWidth(EdgeConfig.getInstance().getEdgeWidth());
        this.inTopRadii = EdgePreferences.getInstance().getInTopRadii(EdgeConfig.getInstance().getInTopRadii());
        this.inDownRadii = EdgePreferences.getInstance().getInDownRadii(EdgeConfig.getInstance().getInDownRadii());
        this.outTopRadii = EdgePreferences.getInstance().getOutTopRadii(EdgeConfig.getInstance().getOutTopRadii());
        this.outDownRadii = EdgePreferences.getInstance().getOutDownRadii(EdgeConfig.getInstance().getOutDownRadii());
        // Speed comes from EdgeConfig's animation speed, not from a stored preference; see
        // setAnimationSpeed for the scaling.
        this.speed = 360f / SpeedUtil.toCycleLength(EdgeConfig.getInstance().getAnimationSpeed() * 15 / 100);
        this.gradientColors = EdgePreferences.getInstance().getGradientColors();
    }

    // the first four values are the top corners, the last four the bottom corners
    private void updateInnerRadii() {
        if (this.innerRadii == null) {
            this.innerRadii = new float[8];
        }
        // Path.addRoundRect reads eight values as x/y pairs for top-left, top-right, bottom-right
        // and bottom-left, so indices 0 to 3 set both top corners and 4 to 7 both bottom corners.
        for (int i = 0; i < this.innerRadii.length; i++) {
            if (i > 3) {
                this.innerRadii[i] = this.inDownRadii;
            } else {
                this.innerRadii[i] = this.inTopRadii;
            }
        }
    }

    private void updateOuterRadii() {
        if (this.outerRadii == null) {
            this.outerRadii = new float[8];
        }
        for (int i = 0; i < this.outerRadii.length; i++) {
            if (i > 3) {
                this.outerRadii[i] = this.outDownRadii;
            } else {
                this.outerRadii[i] = this.outTopRadii;
            }
        }
    }

    private void updateInnerPath() {
        // Inset by edgeWidth on every side: a 1080x2340 view with width 10 gives 10,10 to
        // 1070,2330, so the band is 10 px thick.
        this.innerRect.set(this.edgeWidth, this.edgeWidth, this.viewWidth - this.edgeWidth,
                this.viewHeight - this.edgeWidth);
        updateInnerRadii();
        this.innerPath.reset();
        this.innerPath.addRoundRect(this.innerRect, this.innerRadii, Path.Direction.CW);
    }

    private void updateOuterPath() {
        this.outerRect.set(0, 0, this.viewWidth, this.viewHeight);
        updateOuterRadii();
        this.outerPath.reset();
        this.outerPath.addRoundRect(this.outerRect, this.outerRadii, Path.Direction.CW);
    }

    private SweepGradient getSweepGradient() {
        // With no colours the shader is null, so drawSweep fills with the paint's plain colour,
        // black as left by drawMask or the Paint default.
        if (this.gradientColors == null) {
            return null;
        }
        // The gradient is cached until setGradientColor or a size change clears it; its centre
        // comes from the view size at the moment it is created.
        if (this.sweepGradient == null) {
            this.sweepGradient = new SweepGradient((float) this.viewWidth / 2, (float) this.viewHeight / 2, this.gradientColors, null);
        }
        return this.sweepGradient;
    }

    private void drawMask(Canvas canvas) {
        // The shared paint's shader is cleared first, or the black fill would still show the
        // gradient.
        this.paint.setShader(null);
        this.paint.setColor(0xFF000000);
        canvas.drawCircle((float) this.viewWidth / 2, (float) this.viewHeight / 2, this.radius, this.paint);
    }

    private void drawSweep(Canvas canvas) {
        this.paint.setShader(getSweepGradient());
        canvas.drawCircle((float) this.viewWidth / 2, (float) this.viewHeight / 2, this.radius, this.paint);
    }

    private void refreshAnimation() {
        if (this.windowVisible && this.visible) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    public void startAnimation() {
        // Removing first keeps a single runnable queued; two would advance the angle twice per
        // interval.
        removeCallbacks(this.animationRunnable);
        post(this.animationRunnable);
    }

    public void stopAnimation() {
        removeCallbacks(this.animationRunnable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The clip removes the inner area and is set before the rotation, so only the gradient
        // turns and the band stays put.
        canvas.save();
        canvas.clipPath(this.innerPath, Region.Op.DIFFERENCE);
        canvas.rotate(this.rotationDegrees, (float) this.viewWidth / 2, (float) this.viewHeight / 2);
        drawSweep(canvas);
        canvas.restore();

        // Drawn after the sweep so black covers the gradient outside the rounded outer outline, at
        // the corners.
        canvas.save();
        canvas.clipPath(this.outerPath, Region.Op.DIFFERENCE);
        drawMask(canvas);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        // Precedence gives h + w/2, not (h + w)/2: 1080x2340 yields 2880, well beyond the
        // half-diagonal of about 1289, so the circle covers the view at any rotation.
        this.radius = h + w / 2.0f;
        // Drops the cached gradient so its centre follows the new size.
        this.sweepGradient = null;
        updateInnerPath();
        updateOuterPath();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The flag takes the visibility of changedView, which may be this view or an ancestor.
        this.visible = (visibility == VISIBLE);
        refreshAnimation();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        this.windowVisible = (visibility == VISIBLE);
        refreshAnimation();
    }

    public void setAnimationSpeed(int speed) {
        if (speed > 0) {
            // Integer scaling: 50 * 15 / 100 gives 7, the value passed to toCycleLength; zero or
            // below stops the animation and sets speed to 0.
            this.speed = 360f / SpeedUtil.toCycleLength(speed * 15 / 100);
            startAnimation();
        } else {
            this.speed = 0f;
            stopAnimation();
        }
    }

    @Keep
    public void setDegrees(float angle) {
        if (this.rotationDegrees != angle) {
            this.rotationDegrees = angle;
            invalidate();
        }
    }

    public void setEdgeWidth(int width) {
        // Only the inner path depends on the width; the outer one follows the view bounds.
        if (this.edgeWidth != width) {
            this.edgeWidth = width;
            updateInnerPath();
            invalidate();
        }
    }

    public void setGradientColor(int[] colors) {
        // No equality check, so every call clears the cached gradient and redraws.
        this.gradientColors = colors;
        this.sweepGradient = null;
        invalidate();
    }

    public void setInDownRadii(int radii) {
        // Inner radii changes rebuild only the inner path; the outer setters below rebuild only
        // the outer one.
        if (this.inDownRadii != radii) {
            this.inDownRadii = radii;
            updateInnerPath();
            invalidate();
        }
    }

    public void setInTopRadii(int radii) {
        if (this.inTopRadii != radii) {
            this.inTopRadii = radii;
            updateInnerPath();
            invalidate();
        }
    }

    public void setOutDownRadii(int radii) {
        if (this.outDownRadii != radii) {
            this.outDownRadii = radii;
            updateOuterPath();
            invalidate();
        }
    }

    public void setOutTopRadii(int radii) {
        if (this.outTopRadii != radii) {
            this.outTopRadii = radii;
            updateOuterPath();
            invalidate();
        }
    }
}
