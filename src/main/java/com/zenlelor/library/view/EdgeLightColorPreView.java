/*
 * Draws one filled circle per colour, left to right, sized from the view's height.
 * setPreviewColors takes the colours from the entities and redraws.
 */
package com.zenlelor.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zenlelor.library.entity.EdgeEntity;

import java.util.List;

/** A row of dots, one per colour of an edge-light set. */
public class EdgeLightColorPreView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = new int[0];

    public EdgeLightColorPreView(Context context) {
        this(context, null);
    }

    public EdgeLightColorPreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPreviewColors(List<EdgeEntity> entities) {
        // A null list gives an empty array, so nothing is drawn.
        colors = new int[entities == null ? 0 : entities.size()];
        for (int i = 0; i < colors.length; i++) {
            // Colours are copied out, so later changes to the list show only after another call.
            colors[i] = entities.get(i).getColor();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            // Centres are 2.5 radii apart, leaving half a radius between dots: at a height of 20
            // the radius is 10 and the centres fall at x = 10, 35, 60.
            canvas.drawCircle(radius + i * radius * 2.5f, radius, radius, paint);
        }
    }
}
