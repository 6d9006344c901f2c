/*
 * Draws a level meter as a staggered grid of dots; dots at or below a level line use a
 * red-to-green gradient, and the others are solid or highlighted. onSizeChanged works out dot
 * size, row count and positions from the view size and theme values and sets the gradient shaders,
 * and drawBars reads these on each draw. Only one of the two stored levels is shown, chosen by the
 * rightChannel attribute. Theme values come from ThemeManager at construction and are replaced by
 * setStyleType, which reruns the size step.
 */
package com.zenlelor.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.res.StyleableIds;

import app.theme.Theme;
import app.theme.ThemeManager;

import java.util.Arrays;

public class VisualizerView extends View {
    private Paint dimPaint;
    private Paint barPaint;
    private Paint highlightPaint;

    private int rowCount;
    private int columnCount;

    private float barWidth;
    private float barGap;
    private float baseY;
    private float startX;

    private int innerWidth;
    private int innerHeight;
    private boolean rightChannel;
    private int barMaxHeight;
    private float barScale;

    private boolean playing;
    private boolean showState;

    private boolean visualizerEnabled;
    /**
     * Index 1 is read when rightChannel is set and index 0 otherwise; a level of 0 puts the line
     * at the full inner height.
     */
    private float[] levels = new float[2];
    private Paint peakPaint;
    private Context context;
    private Drawable background;

    public VisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context, attrs);
    }

    public VisualizerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        TypedArray a = context.getResources().obtainAttributes(attrs, StyleableIds.VisualizerView);
        this.rightChannel = a.getBoolean(StyleableIds.VisualizerView_rightChannel, false);
        a.recycle();

        Theme theme = ThemeManager.getInstance().getTheme();
        this.context = context;
        this.background = theme.getPrimaryGradientDrawable(context);
        this.barMaxHeight = theme.getTitleSize(context);
        this.barScale = theme.getIconScale(context);

        this.barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.barPaint.setColor(Color.BLACK);
        this.barPaint.setStyle(Paint.Style.FILL);
        this.highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.highlightPaint.setStyle(Paint.Style.FILL);
        // This alpha of 51 out of 255 still applies once the shader is set, so highlighted dots
        // draw at about 20% opacity.
        this.highlightPaint.setAlpha(51);
        this.dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dimPaint.setStyle(Paint.Style.FILL);
        this.peakPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.peakPaint.setColor(theme.getInputColor());
        this.peakPaint.setStyle(Paint.Style.FILL);
    }

    public void setStyleType(Theme theme) {
        if (theme != null) {
            this.background = theme.getPrimaryGradientDrawable(this.context);
            this.barMaxHeight = theme.getTitleSize(this.context);
            this.barScale = theme.getIconScale(this.context);
            if (this.peakPaint != null) {
                this.peakPaint.setColor(theme.getInputColor());
            }

            // Reruns the size step so the new bar height and scale change the row count and
            // positions.
            this.onSizeChanged(this.getWidth(), this.getHeight(), 0, 0);
            this.postInvalidate();
        }

    }

    /**
     * The gradient runs from red at 0 to green at innerHeight, so it must be rebuilt whenever that
     * height changes.
     */
    private void setPaintShader(Paint paint) {
        if (paint != null) {
            Shader shader = new LinearGradient(this.innerWidth / 2.0f, 0.0f, this.innerWidth / 2.0f,
                                               this.innerHeight,
                                               new int[]{Color.RED, Color.YELLOW, Color.GREEN}, null,
                                               Shader.TileMode.CLAMP);
            paint.setShader(shader);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // An exception while drawing is printed and dropped instead of reaching the view
            // system.
            this.drawBars(canvas, this.rightChannel ? this.levels[1] : this.levels[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w == 0 || h == 0) {
            return;
        }

        // Space kept below the grid: title size times icon scale, then scaled by the background
        // drawable's height-to-width ratio.
        int barHeight = (int) (this.barMaxHeight * this.barScale);

        if (background != null) {
            float ratio = this.background.getIntrinsicHeight() / (float) this.background.getIntrinsicWidth();
            barHeight = (int) (barHeight * ratio);
        }

        this.innerWidth = w - this.getPaddingLeft() - this.getPaddingRight();
        this.innerHeight = h - this.getPaddingTop() - this.getPaddingBottom();
        // Five dots and four gaps, each one dot width, fill nine widths across.
        this.barWidth = this.innerWidth / 9.0F;
        this.barGap = this.barWidth;
        this.columnCount = 5;
        // Rows are two widths apart, so this is (innerHeight - barHeight + 2 * barWidth) / (2 *
        // barWidth), truncated; e.g. innerWidth 90, innerHeight 200 and barHeight 40 give barWidth
        // 10 and 180 / 20 = 9 rows.
        this.rowCount = (int) ((innerHeight - barHeight + barWidth + (barWidth + barWidth) / 2.0f)
                               / (barWidth + barWidth));
        this.startX = this.getPaddingLeft() + this.barWidth / 2.0F;
        // Centre of the bottom row, above the reserved bar height; with h 200, no padding,
        // barHeight 40 and barWidth 10 it is 175.
        this.baseY = (float) h - this.getPaddingBottom() - barHeight / 2.0f - this.barWidth / 2.0f;

        this.setPaintShader(this.highlightPaint);
        this.setPaintShader(this.dimPaint);
    }

    private void drawBars(Canvas canvas, float level) {
        // Dots whose centre is at or below innerHeight * (1 - level) use dimPaint, e.g. innerHeight
        // 200 and level 0.25 put the line at 150.
        int levelY = (int) (this.innerHeight * (1.0F - level));

        for (int row = 0; row < this.rowCount; ++row) {
            // Rows go upward in steps of two widths, e.g. row 2 at 175 - 40 = 135.
            float y = this.baseY - row * (this.barWidth + this.barGap);
            int cols = this.columnCount;

            for (int col = 0; col < cols; ++col) {
                float cx;
                if (row % 2 == 0) {
                    cx = this.startX + (this.barWidth + this.barGap) * col;
                } else {
                    // odd rows are shifted by one dot width and hold one dot less
                    if (col == cols - 1) {
                        break;
                    }

                    cx = this.startX + this.barWidth + (this.barWidth + this.barGap) * col;
                }

                // A peakPaint dot one fifth of a width lower is drawn first, so its lower edge
                // shows beneath the dot drawn over it.
                canvas.drawCircle(cx, y + this.barWidth / 5.0f, this.barWidth / 2.0f, this.peakPaint);
                if (y >= levelY) {
                    canvas.drawCircle(cx, y, this.barWidth / 2.0F, this.dimPaint);
                } else if (this.visualizerEnabled && this.showState && !this.playing) {
                    canvas.drawCircle(cx, y, this.barWidth / 2.0F, this.highlightPaint);
                } else {
                    canvas.drawCircle(cx, y, this.barWidth / 2.0F, this.barPaint);
                }
            }
        }

    }

    public void setIsPlaying(boolean playing) {
        this.playing = playing;
        // Levels are cleared only when playback stops, which drops the meter to zero.
        if (!playing) {
            Arrays.fill(this.levels, 0.0F);
            this.postInvalidate();
        }

    }

    public void setIsShowState(boolean show) {
        this.showState = show;
        // Clears the levels on every call, whether shown or hidden.
        Arrays.fill(this.levels, 0.0F);
        this.postInvalidate();
    }

    public void setVisualizerEnabled(boolean enabled) {
        this.visualizerEnabled = enabled;
        // Disabling also clears the levels; postInvalidate lets these setters be called from
        // outside the UI thread.
        if (!enabled) {
            Arrays.fill(this.levels, 0.0F);
            this.postInvalidate();
        }

    }
}
