/*
 * Shared state-spec arrays, plus factories that turn colour ints, colour resource ids or drawables
 * into state-aware ColorStateLists and StateListDrawables. Both kinds use the first spec that
 * matches the view's current states. So every factory lists the specific states first and
 * STATE_DEFAULT last; moving the default up would hide every entry after it. The drawable
 * factories share a private gradient builder that resolves resource ids through ContextCompat.
 */
package util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/** State sets, and ColorStateLists and drawables built from them. */
public final class DrawableStates {

    /** Matches every state, so it goes last. */
    public static final int[] STATE_DEFAULT = new int[]{};
    public static final int[] STATE_CHECKED = new int[]{android.R.attr.state_checked};
    /**
     * A negated attribute matches when that state is absent.
     */
    public static final int[] STATE_UNCHECKED = new int[]{-android.R.attr.state_checked};
    public static final int[] STATE_DISABLED = new int[]{-android.R.attr.state_enabled};
    public static final int[] STATE_ENABLED = new int[]{android.R.attr.state_enabled};
    public static final int[] STATE_SELECTED = new int[]{android.R.attr.state_selected};
    public static final int[] STATE_PRESSED = new int[]{android.R.attr.state_pressed};
    public static final int[] STATE_ACTIVATED = new int[]{android.R.attr.state_activated};

    private DrawableStates() {
    }

    /** selected when selected, normal otherwise. */
    public static ColorStateList createStateColors(int selected, int normal) {
        return new ColorStateList(new int[][]{STATE_SELECTED, STATE_DEFAULT}, new int[]{selected, normal});
    }

    /** The same list as createStateColors, with the arguments in the other order. */
    public static ColorStateList createSelectableColors(int normal, int selected) {
        // Only the argument order differs; the selected entry still comes first.
        return createStateColors(selected, normal);
    }

    /** checked when checked, pressed while pressed, unchecked otherwise. */
    public static ColorStateList createCheckableColors(int checked, int pressed, int unchecked) {
        // Checked wins over pressed, so a checked item keeps its colour while pressed.
        return new ColorStateList(new int[][]{STATE_CHECKED, STATE_PRESSED, STATE_DEFAULT}, new int[]{checked, pressed, unchecked});
    }

    /** selected when selected, pressed while pressed, normal otherwise. */
    public static ColorStateList createTriStateColors(int selected, int pressed, int normal) {
        // A view that is both selected and pressed takes the selected colour, which is listed
        // first.
        return new ColorStateList(new int[][]{STATE_SELECTED, STATE_PRESSED, STATE_DEFAULT}, new int[]{selected, pressed, normal});
    }

    /** A pill filled with the colour resources, for a spinner-like background. */
    public static Drawable createBackground(Context context, int[] colorIds) {
        GradientDrawable drawable = gradient(context, colorIds, GradientDrawable.Orientation.LEFT_RIGHT);
        // 100 dp is at least half the height of any bar up to 200 dp tall, so the ends come out
        // fully round.
        drawable.setCornerRadius(DensityUtils.dpToPx(context, 100));
        return drawable;
    }

    /**
     * A thumb filled top to bottom with the colour resources, 36 x 20 dp by nature. Its corners
     * are as round as its bounds allow: a pill, or a disc when drawn square (a knob).
     */
    public static Drawable createGradient(Context context, int[] colorIds) {
        GradientDrawable drawable = gradient(context, colorIds, GradientDrawable.Orientation.TOP_BOTTOM);
        drawable.setCornerRadius(DensityUtils.dpToPx(context, 1000));
        // setSize only sets the intrinsic size; bounds given by a layout override it.
        drawable.setSize(DensityUtils.dpToPx(context, 36), DensityUtils.dpToPx(context, 20));
        return drawable;
    }

    /** Selected: a pill filled with the colour resources; otherwise the same pill, faint. */
    public static Drawable createSelector(Context context, int[] colorIds) {
        GradientDrawable on = gradient(context, colorIds, GradientDrawable.Orientation.LEFT_RIGHT);
        // Built twice rather than shared, so setColors on off leaves on unchanged.
        GradientDrawable off = gradient(context, colorIds, GradientDrawable.Orientation.LEFT_RIGHT);
        int[] faint = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            // Keeps each colour's RGB and sets its alpha to 0x40, about 25%.
            faint[i] = ColorUtils.setAlphaComponent(ContextCompat.getColor(context, colorIds[i]), 0x40);
        }
        off.setColors(faint);
        StateListDrawable selector = new StateListDrawable();
        selector.addState(STATE_SELECTED, pill(context, on));
        selector.addState(STATE_DEFAULT, pill(context, off));
        return selector;
    }

    /** selected while selected, pressed (when given) while pressed, normal otherwise. */
    public static Drawable createSelectedDrawable(Drawable normal, Drawable selected, Drawable pressed) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(STATE_SELECTED, selected);
        // A null pressed drawable is left out, leaving only the selected and normal entries.
        if (pressed != null) {
            drawable.addState(STATE_PRESSED, pressed);
        }
        drawable.addState(STATE_DEFAULT, normal);
        return drawable;
    }

    /** disabled while disabled, enabled otherwise. */
    public static Drawable createEnabledDrawable(Drawable enabled, Drawable disabled) {
        StateListDrawable drawable = new StateListDrawable();
        // Disabled is listed first, so a disabled view shows it even when selected or pressed.
        drawable.addState(STATE_DISABLED, disabled);
        drawable.addState(STATE_DEFAULT, enabled);
        return drawable;
    }

    private static GradientDrawable pill(Context context, GradientDrawable drawable) {
        drawable.setCornerRadius(DensityUtils.dpToPx(context, 100));
        // Both selector states get the same 48 x 24 dp intrinsic size and round ends.
        drawable.setSize(DensityUtils.dpToPx(context, 48), DensityUtils.dpToPx(context, 24));
        return drawable;
    }

    private static GradientDrawable gradient(Context context, int[] colorIds, GradientDrawable.Orientation orientation) {
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            // Resolves each resource id to a colour int; the array order is the order of the
            // gradient along the orientation.
            colors[i] = ContextCompat.getColor(context, colorIds[i]);
        }
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setShape(GradientDrawable.RECTANGLE);
        return drawable;
    }

    /** enabled when enabled, disabled otherwise. */
    public static ColorStateList createEnabledStateList(int enabled, int disabled) {
        // Only a view in the enabled state matches the first entry; every other view falls to the
        // default, the disabled colour.
        return new ColorStateList(new int[][]{STATE_ENABLED, STATE_DEFAULT}, new int[]{enabled, disabled});
    }
}
