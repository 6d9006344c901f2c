/*
 * Turns drags around a ring into an integer progress from 0 to 100, and keeps the pressed,
 * disabled and tip-toast feedback in step with it, while subclasses measure, lay out and draw the
 * ring. A RotateView passes its touch events to onTouch. On ACTION_DOWN, onTouch records the
 * starting angle. On each ACTION_MOVE, it lets updateProgressFromTouch turn the change in angle
 * into whole steps, then redraws and notifies the RotateListener. The centre of bounds is the
 * pivot for every angle, so bounds (empty at construction) must be laid out before touches arrive.
 */
package com.zenlelor.library.view.rotate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import toast.CustomToast;

import util.DrawableStates;
import util.LayoutDirectionUtils;

import effect.EffectStateListener;

import ui.indicator.RotateListener;

public abstract class RotateHandler {
    protected Drawable onDrawable;
    protected Drawable offDrawable;
    protected Rect bounds;
    protected boolean tracking;
    protected int progress;

    /**
     * Static and not final, so these are shared by every handler; here only sweepAngle is read, as
     * the span of degrees that maps onto 100 progress steps.
     */
    protected static float startAngle = -210f;
    protected static float sweepAngle = 240f;
    private float downX, downY;
    private float lastAngle;
    /**
     * The constructor overwrites this default with ViewConfiguration's scaled touch slop.
     */
    private int touchSlop = 50;

    private boolean tipsEnabled = false;
    private boolean moved = false;
    private int[] locationInWindow = null;

    protected int ringGap;
    protected int ringWidth;

    protected int progressColor;
    protected int trackColor;
    protected int disabledColor;
    protected boolean rtl;
    /**
     * Degrees turned but not yet spent as whole progress steps; cleared on each ACTION_DOWN.
     */
    private float angleRemainder;
    private EffectStateListener tipsCallback;

    /**
     * Returns true only when progress changed. atan2 gives -180..180 degrees with y pointing down,
     * so a positive delta is clockwise on screen, and RTL flips the sign. With sweepAngle 240,
     * each step is 240 / 100 = 2.4 degrees.
     */
    protected boolean updateProgressFromTouch(float touchX, float touchY) {
        final float localCenterX = bounds.centerX();
        final float localCenterY = bounds.centerY();


        float centerDiffX = touchX - localCenterX;
        float centerDiffY = touchY - localCenterY;

        // At the exact centre the angle is undefined; lastAngle is kept, so the next move measures
        // from the last valid point.
        if (centerDiffX == 0 && centerDiffY == 0) {
            // 触摸点在中心，无法计算角度，直接返回false
            return false;
        }

        float touchAngle = (float) Math.toDegrees(Math.atan2(centerDiffY, centerDiffX));
        // From 170 to -170 degrees the raw delta is -340, which the wrap below turns into +20, the
        // short way across the ±180 seam.
        float deltaAngle = touchAngle - lastAngle;
        lastAngle = touchAngle;

        // 处理角度跨越边界的情况
        if (deltaAngle > 180)
            deltaAngle -= 360;
        else if (deltaAngle < -180)
            deltaAngle += 360;

        if (rtl) deltaAngle = -deltaAngle;
        angleRemainder += deltaAngle;

        float degreesPerStep = sweepAngle / 100;
        // The cast truncates toward zero, so both directions need a full step: 20 degrees gives 8
        // steps, -3 gives -1, and 2 gives 0 and stays in angleRemainder.
        int steps = (int) (angleRemainder / degreesPerStep);
        if (steps == 0) {
            return false; // 未达到一步的角度，仅部分移动，不消耗剩余角度
        }

        int newProgress = Math.max(0, Math.min(100, progress + steps));
        // Smaller than steps when clamped: at progress 98 with 8 steps, newProgress is 100 and
        // only 2 steps are used.
        int actualStepsUsed = newProgress - progress;

        // 只减去实际用掉的角度
        angleRemainder -= actualStepsUsed * degreesPerStep;

        // 如果已达到最大/最小进度，清空剩余角度
        if ((newProgress >= 100 && angleRemainder > 0) || (newProgress <= 0 && angleRemainder < 0)) {
            // In that case 20 - 2 * 2.4 = 15.2 degrees would remain against the limit; clearing it
            // makes turning back take effect at once instead of first unwinding the overshoot.
            angleRemainder = 0;
        }
        if (newProgress != progress) {
            // 更新进度
            progress = newProgress;
            return true;
        }
        return false;
    }

    public boolean isTracking() {
        return this.tracking;
    }

    /**
     * Only onDrawable gets a state. A disabled view always gets the disabled state, and otherwise
     * focus picks pressed or default.
     */
    public void applyDrawableState(boolean focus, RotateView view) {
        if (onDrawable != null) {
            if (!view.isEnabled()) {
                onDrawable.setState(DrawableStates.STATE_DISABLED);

            } else {
                onDrawable.setState(focus ? DrawableStates.STATE_PRESSED : DrawableStates.STATE_DEFAULT);
            }
            view.postInvalidate();
        }
    }

    /**
     * Returns true for everything except the release of a disabled view, so a disabled view still
     * receives the whole gesture and ACTION_UP can decide on the enable tip.
     */
    public boolean onTouch(MotionEvent ev, RotateView view) {
        final RotateListener listener = view.getOnRotateChangedListener();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded before the enabled check so a disabled view can still compare the
                // release point with the press point.
                this.downX = ev.getX();
                this.downY = ev.getY();
                moved = false;
                if (!view.isEnabled()) {
                    break;
                }
                this.tracking = true;
                // 记录中心点
                float localCenterX = bounds.centerX();
                float localCenterY = bounds.centerY();

                // 记录按下点相对于中心点的角度
                float currentX = this.downX - localCenterX;
                float currentY = this.downY - localCenterY;
                // Baseline for the first move delta; without it the first ACTION_MOVE would
                // measure from the previous gesture's last angle.
                this.lastAngle = (float) Math.toDegrees(Math.atan2(currentY, currentX));
                this.angleRemainder = 0f;
                applyDrawableState(true, view);
                // Keeps a scrolling parent from taking over the drag until ACTION_UP or
                // ACTION_CANCEL releases it.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onCheckedChanged(view, true);
                    showTips(view);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float diffX = Math.abs(ev.getX() - downX);
                float diffY = Math.abs(ev.getY() - downY);

                // 如果垂直移动距离大于水平移动距离并且超过一定阈值，则认为是垂直移动
                moved = diffY > diffX && diffY > this.touchSlop;
                if (!view.isEnabled()) {
                    break;
                }

                if (updateProgressFromTouch(ev.getX(), ev.getY())) {
                    view.postInvalidate();

                    if (listener != null) {
                        listener.onValueChanged(view, progress);
                        showTips(view);
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (!view.isEnabled()) {
                    // The enable tip follows either a vertical drag or a tap that stayed within 10
                    // pixels of the press point on both axes.
                    if (tipsEnabled && tipsCallback != null && (moved || (Math.abs(ev.getX() - downX) < 10 && Math.abs(ev.getY() - downY) < 10))) {
                        tipsCallback.showEnableTips();
                    }
                    return false;
                }
                this.tracking = false;
                applyDrawableState(false, view);
                view.getParent().requestDisallowInterceptTouchEvent(false);
                view.getCustomToast().hide();
                if (listener != null) {
                    listener.onCheckedChanged(view, false);
                }
                break;
        }
        return true;
    }

    public RotateHandler(Context context, int ringWidth, int ringGap, Drawable onDrawable, Drawable offDrawable, int trackColor, int disabledColor, int progressColor) {
        this.rtl = LayoutDirectionUtils.isRtl(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.bounds = new Rect();
        this.ringWidth = ringWidth;
        this.ringGap = ringGap;
        this.onDrawable = onDrawable;
        this.offDrawable = offDrawable;
        this.trackColor = trackColor;
        this.disabledColor = disabledColor;
        this.progressColor = progressColor;
    }

    /**
     * 设置是否启用提示
     *
     * @param value 是否启用提示
     */
    public void setTipsEnabled(boolean value) {
        tipsEnabled = value;
    }

    /**
     * 设置进度不带动画效果
     *
     * @param value 进度
     */
    public void setProgressValue(int value, RotateView view) {
        // Dividing by 1.0f and rounding gives back the same int, so the value is stored as passed;
        // setProgressAnimation in RotateView clamps to 0..100 before calling here.
        final int newProgress = Math.round(value / 1.0f);
        if (newProgress != progress) {
            progress = newProgress;
            view.invalidate();
        }
    }

    public void setTipsCallback(EffectStateListener tipsCallback) {
        this.tipsCallback = tipsCallback;
    }

    /**
     * 显示提示
     *
     * @param view RotateView
     */
    public void showTips(RotateView view) {
        final CustomToast ct = view.getCustomToast();
        if (ct == null) {
            return;
        }

        if (locationInWindow == null) {
            locationInWindow = new int[2];
        }

        // Type 1 centres the tip at the top of the view and shows only the percentage. Other types
        // centre it on the parent and prefix the label. The Unicode isolate marks keep +N% in
        // order inside right-to-left text.
        if (view.getRotateType() == 1) {
            view.getLocationInWindow(locationInWindow);
            // 计算弹窗的 x 和 y
            int x = locationInWindow[0] + view.getWidth() / 2;
            int y = locationInWindow[1];
            ct.setText("\u2068+" + progress + "%\u2069", x, y);

        } else {
            // With no parent, the text and position keep their last values, but the toast is still
            // updated and shown below.
            if (view.getParent() != null) {
                View parent = (View) view.getParent();
                parent.getLocationInWindow(locationInWindow);

                // 计算弹窗的 x 和 y
                int x = locationInWindow[0] + parent.getWidth() / 2;
                int y = locationInWindow[1];
                String text = view.getRotateLabel() + ": \u2068+" + progress + "%\u2069";
                ct.setText(text, x, y);
            }
        }
        ct.update();
        ct.show();
    }


    /**
     * 重新视图布局用于绘画时准备资源
     *
     * @param width       rotateView的布局宽度
     * @param height      rotateView的布局高度
     * @param paddingLeft rotateView的左边填充
     * @param paddingTop   rotateView的上边填充
     * @param paddingRight  rotateView的右边填充
     * @param paddingBottom rotateView的底部填充
     */
    public abstract void layoutContent(int width, int height, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom);

    /**
     * 绘制内容
     *
     * @param canvas  rotateView的绘画对象
     * @param enabled 是否启用
     */
    public abstract void drawContent(Canvas canvas, boolean enabled);

    /**
     * 修正布局视图
     *
     * @param widthSpec   宽度规范
     * @param heightSpec  高度规范
     * @param measuredWidth  修正宽度
     * @param measuredHeight 修正高度
     * @param paddingLeft 左边填充
     * @param paddingTop   上边填充
     * @param paddingRight  右边填充
     * @param paddingBottom 底部填充
     */
    public abstract int[] measureContent(int widthSpec, int heightSpec, int measuredWidth, int measuredHeight, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom);
}
