/*
 * A simple drawable that is sized by its bounds: a circle filling the shorter side, with a white
 * dot a third of that radius in its centre.
 */
package com.zenlelor.library.view.seekbar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A round seek-bar thumb: a filled circle in the thumb colour with a white centre dot. */
public class ThumbDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int thumbColor = 0xFFFFFFFF;

    public void setThumbColor(int color) {
        thumbColor = color;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // The shorter side sets the size: bounds of 30 by 40 give a radius of 15 and a centre dot
        // of radius 5.
        float radius = Math.min(b.width(), b.height()) / 2f;
        paint.setColor(thumbColor);
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, paint);
        // The paint is shared, so its colour is set again before each circle.
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius / 3f, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and colour filter act on the shared paint, so they apply to both circles.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The area outside the circle is transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
