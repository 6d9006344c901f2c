/*
 * A circular progress control that hands touch handling, measuring, layout and drawing to a
 * RotateHandler chosen by the current theme name. The constructor reads XML attributes, then
 * replaces the thumb drawable and the three colours with the active theme's values before building
 * the handler. setStyleType repeats that colour step and rebuilds the handler. Progress is stored
 * in the handler: getProgress reads it, setProgress writes it, and setProgressAnimation drives
 * setProgress through an ObjectAnimator.
 */
package com.zenlelor.library.view.rotate;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;

import app.res.StyleableIds;
import app.theme.Theme;
import app.theme.ThemeManager;

import toast.CustomToast;

import util.AppHolder;

import effect.EffectStateListener;

import ui.indicator.ArcProgressDrawable;
import ui.indicator.DotRingDrawable;
import ui.indicator.RotateListener;

public class RotateView extends View {
    private ObjectAnimator progressAnimator;
    protected int thumbRadius;
    protected int primaryColor;
    protected int secondaryColor;
    protected int accentColor;
    protected int trackWidth;
    protected Drawable thumbDrawable;
    protected Drawable trackDrawable;
    private String label = "";
    /**
     * Built on the application context and created once per view; the handler positions, shows and
     * hides it.
     */
    private final CustomToast customToast;

    private int rotateType;
    private RotateListener onRotateChangedListener;
    /**
     * Replaced on each initRenderer call. Nothing here copies progress, the tips flag or the tips
     * callback to the new handler, so setShowEnableTips and setIsShowEnableTips must be called
     * again after setStyleType.
     */
    private RotateHandler renderer;

    /**
     * 返回 CustomToast
     *
     * @return CustomToast
     */
    public CustomToast getCustomToast() {
        return customToast;
    }

    /**
     * 返回 onRotateChangedListener
     *
     * @return onRotateChangedListener
     */
    public RotateListener getOnRotateChangedListener() {
        return onRotateChangedListener;
    }

    /**
     * 设置 onRotateChangedListener
     *
     * @param onRotateChangedListener the onRotateChangedListener to set
     */
    public void setOnRotateChangedListener(RotateListener onRotateChangedListener) {
        this.onRotateChangedListener = onRotateChangedListener;
    }

    /**
     * 设置需要显示提示的回调接口
     *
     * @param tipsCallback 回调接口
     */
    public void setShowEnableTips(EffectStateListener tipsCallback) {
        renderer.setTipsCallback(tipsCallback);
    }

    /**
     * 设置风格类型
     *
     * @param theme Theme 当前主题对象
     */
    public void setStyleType(Theme theme) {
        // Each display type takes one of two fixed background colours, picked by whether the
        // current theme is the fives theme.
        if (getRotateType() == 1) {
            customToast.setTextColor(theme.getBaseColor());
            customToast.setBackgroundColor(ThemeManager.getInstance().getTheme().isFivesTheme() ? 0x1A000000 : 0x40000000);
        } else {
            customToast.setTextColor(theme.isFivesTheme() ? 0xFFFFFFFF : theme.getBaseColor());
            customToast.setBackgroundColor(ThemeManager.getInstance().getTheme().getHintColor());
        }
        thumbDrawable = theme.getAccentGradientDrawable(getContext());
        primaryColor = theme.getHintColor();
        secondaryColor = theme.getMutedColor();
        accentColor = theme.getBaseColor();
        // The handler receives colours and the drawable only through its constructor, so it has to
        // be rebuilt for the new values to show.
        initRenderer(getContext());
        // A new handler has no drawable state yet, so the idle state is applied (disabled if the
        // view is disabled) and a redraw is posted.
        renderer.applyDrawableState(false, this);
    }

    /**
     * The fives, eight, nine, thirteen and fourteen themes get an ArcProgressDrawable, which takes
     * thumbRadius. Every other name, including unknown ones, gets a DotRingDrawable, which takes
     * trackDrawable instead.
     */
    private void initRenderer(Context context) {
        final String theme = ThemeManager.getInstance().getTheme().getThemeName();

        if ("theme_one".equals(theme)) {
            renderer = new DotRingDrawable(context, trackWidth, thumbDrawable, trackDrawable, primaryColor, secondaryColor, accentColor);

        } else if ("theme_two".equals(theme)) {
            renderer = new DotRingDrawable(context, trackWidth, thumbDrawable, trackDrawable, primaryColor, secondaryColor, accentColor);

        } else if ("theme_three".equals(theme)) {
            renderer = new DotRingDrawable(context, trackWidth, thumbDrawable, trackDrawable, primaryColor, secondaryColor, accentColor);

        } else if ("theme_four".equals(theme)) {
            renderer = new DotRingDrawable(context, trackWidth, thumbDrawable, trackDrawable, primaryColor, secondaryColor, accentColor);

        } else if ("theme_fives".equals(theme)) {
            renderer = new ArcProgressDrawable(context, thumbRadius, trackWidth, thumbDrawable, primaryColor, secondaryColor, accentColor);

        } else if ("theme_six".equals(theme)) {
            renderer = new DotRingDrawable(context, trackWidth, thumbDrawable, trackDrawable, primaryColor, secondaryColor, accentColor);

        } else if ("theme_seven".equals(theme)) {
            renderer = new DotRingDrawable(context, trackWidth, thumbDrawable, trackDrawable, primaryColor, secondaryColor, accentColor);

        } else if ("theme_eight".equals(theme)) {
            renderer = new ArcProgressDrawable(context, thumbRadius, trackWidth, thumbDrawable, primaryColor, secondaryColor, accentColor);

        } else if ("theme_nine".equals(theme)) {
            renderer = new ArcProgressDrawable(context, thumbRadius, trackWidth, thumbDrawable, primaryColor, secondaryColor, accentColor);

        } else if ("theme_ten".equals(theme)) {
            renderer = new DotRingDrawable(context, trackWidth, thumbDrawable, trackDrawable, primaryColor, secondaryColor, accentColor);

        } else if ("theme_eleven".equals(theme)) {
            renderer = new DotRingDrawable(context, trackWidth, thumbDrawable, trackDrawable, primaryColor, secondaryColor, accentColor);

        } else if ("theme_twelve".equals(theme)) {
            renderer = new DotRingDrawable(context, trackWidth, thumbDrawable, trackDrawable, primaryColor, secondaryColor, accentColor);

        } else if ("theme_thirteen".equals(theme)) {
            renderer = new ArcProgressDrawable(context, thumbRadius, trackWidth, thumbDrawable, primaryColor, secondaryColor, accentColor);

        } else if ("theme_fourteen".equals(theme)) {
            renderer = new ArcProgressDrawable(context, thumbRadius, trackWidth, thumbDrawable, primaryColor, secondaryColor, accentColor);

        } else {
            renderer = new DotRingDrawable(context, trackWidth, thumbDrawable, trackDrawable, primaryColor, secondaryColor, accentColor);

        }
        // Lays the new handler out at the current size, so a rebuild after layout can draw at
        // once. During construction the size is still 0, and onSizeChanged supplies the real size
        // later.
        renderer.layoutContent(getWidth(), getHeight(), getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    /**
     * 构造函数
     *
     * @param context App context
     * @param attrs   AttributeSet
     */
    public RotateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 加载布局属性 与 初始化资源
        final TypedArray a = context.getResources().obtainAttributes(attrs, StyleableIds.RotateView);
        if (a != null) {
            // thumbDrawable and the three colours read here are replaced from the theme below;
            // thumbRadius, trackWidth, trackDrawable, rotateType and label keep these values.
            this.thumbRadius = a.getDimensionPixelSize(StyleableIds.ThumbRadius, 10);
            this.trackWidth = a.getDimensionPixelSize(StyleableIds.TrackWidth, 6);
            this.thumbDrawable = a.getDrawable(StyleableIds.ThumbDrawable);
            this.trackDrawable = a.getDrawable(StyleableIds.TrackDrawable);
            this.primaryColor = a.getColor(StyleableIds.PrimaryColor, 0xFF292631);
            this.secondaryColor = a.getColor(StyleableIds.SecondaryColor, 0xFF292631);
            this.accentColor = a.getColor(StyleableIds.AccentColor, 0xFF292631);
            this.rotateType = a.getInt(StyleableIds.RotateType, 0);
            // Keeps the empty default when the attribute is absent.
            this.label = a.hasValue(StyleableIds.Label) ? a.getString(StyleableIds.Label) : this.label;
            a.recycle();
        }
        customToast = new CustomToast(AppHolder.getInstance().getApplication());
        final Theme theme = ThemeManager.getInstance().getTheme();

        // Theme values override the XML ones, and the handler is built only after them so it gets
        // the theme colours.
        thumbDrawable = theme.getAccentGradientDrawable(context);
        primaryColor = theme.getHintColor();
        secondaryColor = theme.getMutedColor();
        accentColor = theme.getBaseColor();
        initRenderer(context);
    }

    /**
     * 返回滑块的最大值
     *
     * @return 滑块最大值
     */
    public int getMax() {
        // Matches the 0..100 range the handler clamps touch progress to.
        return 100;
    }

    /**
     * 返回当前进度
     *
     * @return 当前进度
     */
    public int getProgress() {
        return renderer.progress;
    }

    /**
     * 返回当前功能模块的标签名称
     *
     * @return 当前功能模块的标签名称
     */
    public String getRotateLabel() {
        return label;
    }

    /**
     * 返回显示类型
     *
     * @return 当前类型
     */
    public int getRotateType() {
        return rotateType;
    }

    @Override
    public boolean isPressed() {
        // Pressed means the handler is tracking a drag, regardless of the framework's own pressed
        // state.
        return renderer.isTracking();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // Handler exceptions are printed and swallowed, so a failure leaves a blank or partial
            // frame.
            renderer.drawContent(canvas, isEnabled());
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // The handler returns two measure specs, width at index 0 and height at 1, and
            // super.onMeasure resolves them; the measured sizes passed in still hold the previous
            // pass's values.
            int[] measureResult = renderer.measureContent(widthMeasureSpec, heightMeasureSpec, getMeasuredWidth(), getMeasuredHeight(), getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
            super.onMeasure(measureResult[0], measureResult[1]);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        try {
            renderer.layoutContent(width, height, getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());

        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // A throw returns false, which on ACTION_DOWN means the rest of that gesture is not
            // delivered here.
            return renderer.onTouch(event, this);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The super call comes first so that isEnabled already reports the new value when the
        // drawable state is chosen.
        renderer.applyDrawableState(false, this);
    }

    /**
     * 设置是否启用提示
     *
     * @param value 是否启用提示
     */
    public void setIsShowEnableTips(boolean value) {
        renderer.setTipsEnabled(value);
    }

    /**
     * 设置进度
     *
     * @param value 进度
     */
    @Keep
    public void setProgress(int value) {
        // Also the setter behind the "progress" property that setProgressAnimation animates; @Keep
        // stops code shrinking from removing or renaming it, because the animator finds it by
        // reflection.
        renderer.setProgressValue(value, this);
    }

    /**
     * 设置进度带动画效果
     *
     * @param value 进度
     */
    public void setProgressAnimation(final int value) {
        // Cancelling first keeps two animators from writing progress at once.
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }

        int clamped = value;
        // 修正传入值
        if (clamped < 0) clamped = 0;
        if (clamped > 100) clamped = 100;

        // Starts from the handler's current progress, even mid-drag or mid-animation, and steps
        // integers to the clamped target over 400 ms, calling setProgress on each frame.
        progressAnimator = ObjectAnimator.ofInt(this, "progress", renderer.progress, clamped);
        progressAnimator.setDuration(400);
        progressAnimator.start();
    }

    /**
     * 设置进度不带动画效果
     *
     * @param value 进度
     */
    public void setProgressWithoutAnimation(int value) {
        // Without the cancel, a running animator would overwrite this value on its next frame.
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }

        setProgress(value);
    }
}
