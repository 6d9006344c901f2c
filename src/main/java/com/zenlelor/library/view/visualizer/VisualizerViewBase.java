/*
 * Base view for level meters: it holds the colors, a paint and a single level, sampleValue, that
 * subclasses draw from. updateFromSpectrum blends a few spectrum bins into the level while playing
 * and enabled. When playback stops or the view is disabled, a repeating runnable squares the level
 * every 120 ms until it reaches zero. getShader returns a hard-edged gradient that shows barColor
 * only above a cut set by the level. These gradients are cached by a quantized key, and the cache
 * is cleared on attach, detach, size change and theme change.
 */
package com.zenlelor.library.view.visualizer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import app.res.StyleableIds;

import java.util.HashMap;

import app.theme.Theme;

public abstract class VisualizerViewBase extends View {

    // color
    protected int barColor, highColor, backgroundColor;
    // sample value
    protected float sampleValue;
    // Gradient color
    protected LinearGradient gradient;
    // gradientColor
    protected int[] gradientColors;
    // paint
    protected final Paint paint;
    // 根据值创建渐变的shader
    private final HashMap<Integer, LinearGradient> shaderCache;
    // is enable
    protected boolean visualizerEnabled;
    // playing
    protected boolean playing;
    // 延迟任务
    private final Runnable decayRunnable;

    public VisualizerViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are packed ARGB ints; XML attributes, when present, replace them below.
        this.barColor = -14605786;
        this.highColor = Color.GREEN;
        this.backgroundColor = -10461088;
        this.visualizerEnabled = true;
        this.playing = false;
        this.shaderCache = new HashMap<>();
        this.decayRunnable = new Runnable() {
            public void run() {
                // Squaring shrinks any level below 1. Starting from 0.5, the level goes 0.25,
                // 0.0625, about 0.0039, then drops below 0.001 and becomes 0.
                sampleValue = sampleValue * sampleValue;
                if (sampleValue < 0.001F) {
                    sampleValue = 0.0F;
                }
                postInvalidate();
                if (sampleValue > 0.0F) {
                    // The runnable reschedules itself every 120 ms until the level reaches zero,
                    // and removeCallbacks in the setters cancels the chain.
                    postDelayed(this, 120L);
                }
            }
        };
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.visualizerView);
            this.backgroundColor = a.getColor(StyleableIds.visualizerViewBackgroundColor, this.backgroundColor);
            this.barColor = a.getColor(StyleableIds.visualizerViewBarColor, this.barColor);
            this.highColor = a.getColor(StyleableIds.visualizerViewHighColor, this.highColor);
            String colorString = a.getString(StyleableIds.visualizerViewGradientColors);
            // The string must be comma-separated colors in Color.parseColor format. If it is empty
            // or null, or any entry fails to parse, the whole result is null, and onSizeChanged
            // then builds no gradient.
            this.gradientColors = this.parseColors(colorString);
            a.recycle();
        }

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(barColor);
        paint.setStrokeWidth(1.0F);
        paint.setAntiAlias(true);
    }

    private int[] parseColors(String value) {
        try {
            if (!TextUtils.isEmpty(value)) {
                String[] ex = value.split(",");
                int[] colors = new int[ex.length];
                for (int i = 0; i < ex.length; ++i) {
                    colors[i] = Color.parseColor(ex[i]);
                }
                return colors;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected Shader getShader() {
        // The level is clamped to 0..1, and the cut is measured from the top: a level of 0.3 puts
        // the cut at 0.7 of the height.
        float stop = 1.0F - Math.max(0.0F, Math.min(1.0F, this.sampleValue));
        // The key has 201 possible values. A level of 0.3 gives key 140, and levels that share a
        // key reuse the first gradient built for it.
        int cacheKey = (int) (stop * 200.0F);
        LinearGradient cachedShader = shaderCache.get(cacheKey);
        if (cachedShader == null) {
            int measuredCap = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            // Both colors sit at the same stop, which makes a hard edge: clamping paints barColor
            // from the top down to the cut and the transparent color 0 below it.
            int[] colorArray = new int[]{barColor, 0};
            float[] stopArray = new float[]{stop, stop};
            cachedShader = new LinearGradient(0.0F, 0.0F, 0.0F, measuredCap, colorArray, stopArray, Shader.TileMode.CLAMP);
            shaderCache.put(cacheKey, cachedShader);
        }
        return cachedShader;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        shaderCache.clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        shaderCache.clear();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Cached shaders are built from the content height, so a new size invalidates them.
        shaderCache.clear();
        if (gradientColors != null) {
            int contentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            // The first color is at the bottom and the last at the top; null positions space the
            // colors evenly.
            this.gradient = new LinearGradient(0.0F, contentHeight, 0.0F, 0.0F, gradientColors, null, Shader.TileMode.CLAMP);
        }
    }

    public float easeCurve(float c, float t) {
        // Returns 1 - (1 - t)^(2c), with c equal to 1 handled as the square. For example, c = 3.5
        // and t = 0.2 give 1 - 0.8^7, about 0.79, so small inputs are boosted strongly.
        return c == 1.0F ? 1.0F - (1.0F - t) * (1.0F - t) : (float) (1.0D - Math.pow(1.0F - t, c * 2.0F));
    }

    public void updateFromSpectrum(float[] spectrum) {
        if (playing && visualizerEnabled) {
            // The array must have at least 40 entries. For example, low 0.2 and high 0.5 blend to
            // 0.06 + 0.35 = 0.41.
            float low = Math.max(spectrum[1], spectrum[2]);
            float high = Math.max(spectrum[16], spectrum[39]);
            float value = low * 0.3F + high * 0.7F;
            // Near-silent input decays the level by squaring, as the runnable does, instead of
            // easing it.
            if (value < 0.01F) {
                sampleValue = sampleValue * sampleValue;
                if (sampleValue < 0.001F) {
                    sampleValue = 0.0F;
                }
            } else {
                sampleValue = easeCurve(3.5F, value);
            }
            // postInvalidate lets this method be called from a thread other than the UI thread.
            postInvalidate();
        }
    }

    public void setPlaying(boolean value) {
        playing = value;
        // Any pending decay is removed first, so at most one decay chain runs; resuming playback
        // freezes the level where it is.
        removeCallbacks(decayRunnable);
        if (!value) {
            startDecay();
        }
    }

    public void setVisualizerEnable(boolean value) {
        visualizerEnabled = value;
        removeCallbacks(decayRunnable);
        if (!value) {
            startDecay();
        }
    }

    protected void startDecay() {
        Log.e("devtag", "mSampleValue = " + sampleValue);
        // The first decay step runs after 120 ms; if the level is already zero, only a redraw is
        // posted.
        if (sampleValue > 0.0F) {
            removeCallbacks(decayRunnable);
            postDelayed(decayRunnable, 120L);
        } else {
            postInvalidate();
        }
    }

    public void setStyleType(Theme value) {
        if (value != null) {
            backgroundColor = value.getInputColor();
            barColor = value.getHintColor();
            // Rerunning the size logic clears the shader cache and rebuilds the gradient, because
            // cached shaders hold the old barColor.
            onSizeChanged(getWidth(), getHeight(), 0, 0);
            invalidate();
        }
    }
}
