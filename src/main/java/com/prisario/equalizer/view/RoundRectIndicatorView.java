/*
 * Draws a horizontally centred row of count dots, with the current one stretched into a wider
 * rounded pill. Radius and spacing come from layout attributes, and in right-to-left layouts the
 * row is laid out from the right edge. Nothing is drawn when count is 0 or 1.
 */
package com.prisario.equalizer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.res.StyleableIds;

import util.DensityUtils;
import util.LayoutDirectionUtils;

/*
 * 圆点页面指示器，当前项绘制为圆角矩形
 */
public class RoundRectIndicatorView extends View {

    /*
     * 个数
     */
    private int count;

    /*
     * 当前选择
     */
    private int currentPosition;

    /*
     * 半径
     */
    private int radius;
    /*
     * 边距
     */
    private int spacing;

    /*
     * 画笔
     */
    private Paint paint;

    /*
     * 默认颜色
     */
    private int defaultColor;

    /*
     * 选择颜色
     */
    private int selectColor;

    /*
     * 选中项圆角矩形的半宽
     */
    private float pillExtent;

    /*
     * 矩形
     */
    private RectF rect;

    public RoundRectIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.RoundRectIndicatorView);
        // Rounded up to whole pixels; the defaults are 3dp radius and 9dp spacing.
        radius = (int) Math.ceil(a.getDimension(StyleableIds.RoundRectIndicatorView_indicatorRadius, DensityUtils.dpToPx(context, 3.0F)));
        spacing = (int) Math.ceil(a.getDimension(StyleableIds.RoundRectIndicatorView_indicatorSpacing, DensityUtils.dpToPx(context, 9.0F)));
        a.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        // Colours are not read from attributes; only the setters change them.
        defaultColor = Color.GRAY;
        selectColor = Color.WHITE;
        // The pill's half-width is twice the radius, so it spans 4×radius against a dot's
        // 2×radius, reaching into the gaps on either side.
        pillExtent = radius * 2.0F;
        rect = new RectF();
    }

    public int getDefaultColor() {
        return defaultColor;
    }

    /**
     * Example: count 4, radius 3, spacing 9 → 4·6 + 3·9 = 51 px.
     */
    public int getDrawWidth() {
        return count * radius * 2 + (count - 1) * spacing;
    }

    public int getSelectColor() {
        return selectColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerY;
        if (count > 1) {
            if (LayoutDirectionUtils.isRtl(getContext())) {
                // Item 0 sits at the right edge and later items step leftward by one pitch each.
                int right = (getWidth() + getDrawWidth()) / 2;
                centerY = getHeight() / 2;
                for (int i = 0; i < count; i++) {
                    paint.setColor(i == currentPosition ? selectColor : defaultColor);
                    int itemRight = right - (radius * 2 + spacing) * i;
                    if (i == currentPosition) {
                        rect.set(itemRight - radius + pillExtent, centerY - radius, itemRight - radius - pillExtent, centerY + radius);
                        canvas.drawRoundRect(rect, radius, radius, paint);
                    } else
                        canvas.drawCircle(itemRight - radius, centerY, radius, paint);
                }
            } else {
                // Example: width 200, draw width 51 → left = 149/2 = 74 in integer division.
                int left = (getWidth() - getDrawWidth()) / 2;
                centerY = getHeight() / 2;
                for (int i = 0; i < count; i++) {
                    paint.setColor(i == currentPosition ? selectColor : defaultColor);
                    int itemLeft = left + (radius * 2 + spacing) * i;
                    if (i == currentPosition) {
                        // Example: radius 3, spacing 9, left 74, i = 1 → itemLeft 89, centre 92,
                        // pill from 86 to 98.
                        rect.set(itemLeft + radius - pillExtent, centerY - radius, itemLeft + radius + pillExtent, centerY + radius);
                        canvas.drawRoundRect(rect, radius, radius, paint);
                    } else
                        canvas.drawCircle(itemLeft + radius, centerY, radius, paint);
                }
            }
        }
    }

    /**
     * Does not invalidate; the new count shows on the next redraw, such as the one
     * setCurrentPosition triggers.
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Not range-checked; a position outside 0..count-1 leaves every item drawn as a plain dot.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        invalidate();
    }

    /**
     * Like setSelectColor, it takes effect on the next redraw.
     */
    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }
}
