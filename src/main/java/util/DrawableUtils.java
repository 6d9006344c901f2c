/*
 * Builds GradientDrawable, ColorDrawable, StateListDrawable and RippleDrawable instances from
 * colour ints and pixel radii, without resources. The selectors list the pressed state first and
 * the default last, since a state list uses its first matching entry.
 */
package util;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;

/** Shapes and ripples built in code. */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /** A ripple in rippleColor over bgColor; a transparent bgColor gives an unbounded ripple. */
    public static Drawable createRippleDrawable(int bgColor, int rippleColor) {
        // Only the int 0 counts as transparent here: a colour with zero alpha but nonzero RGB,
        // such as 0x00FFFFFF, still gets a ColorDrawable content layer and a bounded ripple.
        Drawable content = bgColor == 0 ? null : new ColorDrawable(bgColor);
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), content, null);
    }

    public static Drawable createRoundRectDrawable(int radiusPx, int color) {
        GradientDrawable drawable = new GradientDrawable();
        // No stroke is set, so the result is a plain rounded fill.
        drawable.setColor(color);
        drawable.setCornerRadius(radiusPx);
        return drawable;
    }

    /** radii holds eight values: x and y of top-left, top-right, bottom-right, bottom-left. */
    public static Drawable createCornerRadiiDrawable(float[] radii, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // Example: {r, r, r, r, 0, 0, 0, 0} rounds only the top two corners.
        drawable.setCornerRadii(radii);
        return drawable;
    }

    /** A rounded fill in normalColor that turns pressedColor while pressed. */
    public static Drawable createRoundSelector(int normalColor, int pressedColor, float radiusPx) {
        StateListDrawable selector = new StateListDrawable();
        // The float radius is rounded to whole pixels; for example, 7.5 becomes 8.
        selector.addState(DrawableStates.STATE_PRESSED, createRoundRectDrawable(Math.round(radiusPx), pressedColor));
        selector.addState(DrawableStates.STATE_DEFAULT, createRoundRectDrawable(Math.round(radiusPx), normalColor));
        return selector;
    }

    /** A transparent pill with a widthPx outline in color. */
    public static Drawable createStrokeDrawable(int widthPx, int color) {
        GradientDrawable drawable = new GradientDrawable();
        // A radius far beyond any view's half height keeps the ends fully round; no fill colour is
        // set.
        drawable.setCornerRadius(10000);
        drawable.setStroke(widthPx, color);
        return drawable;
    }

    /** A plain fill in normalColor that turns pressedColor while pressed. */
    public static Drawable createSelector(int normalColor, int pressedColor) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(DrawableStates.STATE_PRESSED, new ColorDrawable(pressedColor));
        selector.addState(DrawableStates.STATE_DEFAULT, new ColorDrawable(normalColor));
        return selector;
    }

    /** A ripple in rippleColor over a rounded fill in color. */
    public static Drawable createRippleRoundDrawable(int color, int rippleColor, float radiusPx) {
        // With no mask layer, the ripple is clipped to the rounded fill beneath it.
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), createRoundRectDrawable(Math.round(radiusPx), color), null);
    }
}
