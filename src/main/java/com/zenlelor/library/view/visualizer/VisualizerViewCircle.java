/*
 * Draws the level as a column of dot rows that fill from the bottom, with odd rows holding five
 * dots and even rows four dots shifted right. Every row is first drawn in the background color and
 * shifted down by shadowOffset to form a shadow. While playing and enabled, all rows are then
 * drawn in barColor and the lit rows again in the gradient or highColor; otherwise every row is
 * drawn in barColor. onMeasure sets the row count and gaps and fixes the width to five dots and
 * four gaps.
 */
package com.zenlelor.library.view.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import util.DensityUtils;

public class VisualizerViewCircle extends VisualizerViewBase {

    // bar gap
    private float barGap, rowGap;
    // bar width and radius
    private float barWidth, barRadius;
    // number of bars
    private int barCount;
    // shadow offset
    private final int shadowOffset;


    public VisualizerViewCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VisualizerViewCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Initialize shadow properties
        shadowOffset = DensityUtils.dpToPx(context, 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing uses coordinates inside the padding; the last line undoes this shift so the
        // canvas is left as it was.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        int litRows;
        // draw shadow bars
        paint.setShader(null);
        paint.setColor(backgroundColor);
        drawBars(canvas, barCount - 1, true);
        if (visualizerEnabled && playing) {
            paint.setShader(null);
            paint.setColor(barColor);
            drawBars(canvas, barCount - 1, false);
            paint.setShader(null);
            if (gradient != null) {
                paint.setShader(gradient);
            } else {
                paint.setColor(highColor);
            }
            // Example: a level of 0.5 with 20 rows lights the bottom 10 rows.
            litRows = (int) (Math.max(0.0F, Math.min(1.0F, sampleValue)) * barCount);
        } else {
            paint.setShader(null);
            paint.setColor(barColor);
            litRows = barCount;
        }
        // drawBars takes the number of rows minus one, so a litRows of 0 draws no rows.
        drawBars(canvas, litRows - 1, false);
        canvas.translate(-getPaddingLeft(), -getPaddingTop());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The shadow offset is reserved at the bottom so that the shifted shadow dots still fit.
        int availableHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - shadowOffset;
        barGap = DensityUtils.dpToPx(getContext(), 4.0F);
        rowGap = DensityUtils.dpToPx(getContext(), 4.0F);
        barWidth = barGap;
        barRadius = barWidth / 2.0F;
        // n dots and n - 1 gaps fit when n(w + g) - g <= H. Example with w = g = 8 px and H = 100:
        // n = 108 / 16 = 6, leaving 12 px, so rowGap grows to 8 + 12 / 6 = 10.
        barCount = (int) ((availableHeight + rowGap) / (barWidth + rowGap));
        float remaining = availableHeight - (barCount * (barWidth + rowGap) - rowGap);
        if (remaining > 0.0F) {
            rowGap = rowGap + remaining / barCount;
        }
        // Only the width is replaced; the height measured by the base class is kept.
        int desiredWidth = (int) (barWidth * 5.0F + barGap * 4.0F + getPaddingLeft() + getPaddingRight());
        int desiredHeight = getMeasuredHeight();
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    private void drawBars(Canvas canvas, int count, boolean isShadow) {
        // Row barCount - 1 sits at the bottom, so the loop walks upward through count + 1 rows.
        for (int row = barCount - 1; row >= barCount - 1 - count; row--) {
            for (int col = 0; col < 5; col++) {
                float offsetX;
                // Pillar horizontal spacing
                if (row % 2 == 0) {
                    // Even rows draw four dots starting one barGap to the right, so they sit
                    // between the dots of the neighboring rows.
                    if (col >= 4) break;
                    offsetX = barGap + (barWidth + barGap) * col;
                } else {
                    offsetX = (barWidth + barGap) * col;
                }
                canvas.translate(offsetX, isShadow ? shadowOffset : 0);
                // The row's bottom edge is the content bottom minus the shadow offset, minus one
                // dot pitch for each row below it; the circle center is one radius above that
                // edge.
                float baseY = getHeight() - getPaddingTop() - getPaddingBottom()
                        - shadowOffset - (barCount - row - 1) * (barWidth + rowGap);
                float circleY = baseY - barRadius;
                canvas.drawCircle(barRadius, circleY, barRadius, paint);
                canvas.translate(-offsetX, isShadow ? -shadowOffset : 0);
            }
        }
    }
}
