/*
 * Dims the whole view except one rounded rectangle. showMask turns the target's screen bounds into
 * local coordinates and builds a single even-odd path, which onDraw then fills.
 */
package com.zenlelor.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A full-window dimming layer with a rounded hole over a view given in screen coordinates. It is
 * visible, and so takes touches, only while shown.
 */
public class MaskView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF hole = new RectF();

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x99000000);
    }

    public void showMask(RectF boundsOnScreen, float rx, float ry) {
        int[] location = new int[2];
        // Moves the bounds to local coordinates: for a mask placed at y = 75 on screen, a target
        // top of 200 becomes 125.
        getLocationOnScreen(location);
        hole.set(boundsOnScreen);
        hole.offset(-location[0], -location[1]);
        path.reset();
        // With EVEN_ODD, the area inside both the outer rectangle and the rounded rectangle stays
        // unfilled, which makes the hole.
        path.setFillType(Path.FillType.EVEN_ODD);
        // Uses the current size, so the mask must already be laid out; before layout the size is 0
        // and nothing is dimmed.
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addRoundRect(hole, rx, ry, Path.Direction.CW);
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hideMask() {
        // The path is kept, and INVISIBLE still reserves the view's space.
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
