/*
 * One colour drives both the paint for the drawn bars and the tint for a set image. onDraw lets
 * the image path win and draws the bars only when there is no drawable.
 */
package com.zenlelor.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * "Now playing" indicator. With an image set it shows that image tinted in its colour; without
 * one it draws three level bars in its colour.
 */
public class PlayStateView extends AppCompatImageView {
    /**
     * Bar heights as fractions of the height inside the padding, left to right.
     */
    private static final float[] BAR_LEVELS = {0.55f, 1.0f, 0.75f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = 0xFFFFFFFF;

    public PlayStateView(Context context) {
        this(context, null);
    }

    public PlayStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(color);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        // SRC_IN recolours the image's opaque pixels with this colour.
        setColorFilter(color, PorterDuff.Mode.SRC_IN);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A set image replaces the bars.
        if (getDrawable() != null) {
            return;
        }
        float left = getPaddingLeft();
        float width = getWidth() - left - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - getPaddingTop();
        // Three bars with gaps of half a bar between them.
        float bar = width / (BAR_LEVELS.length * 1.5f - 0.5f);
        for (int i = 0; i < BAR_LEVELS.length; i++) {
            float x = left + i * bar * 1.5f;
            // Bars rise from the bottom padding edge.
            canvas.drawRect(x, bottom - height * BAR_LEVELS[i], x + bar, bottom, paint);
        }
    }
}
