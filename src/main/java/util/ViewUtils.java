/*
 * Walks a view tree to set enabled or selected states, reads layout direction, and switches
 * visibility. The two tree walks recurse depth-first through ViewGroup children, and a predicate
 * from the caller chooses which views they touch.
 */
package util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/** Small View helpers. */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setBackgroundCompat(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /** Enables or disables the tree under root; views the predicate matches keep their state. */
    public static void setEnabled(View root, boolean enabled, ViewPredicate<View> exclude) {
        if (exclude != null && exclude.test(root)) {
            // Returning here skips the whole subtree, so the children of an excluded view also
            // keep their state.
            return;
        }
        root.setEnabled(enabled);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabled(group.getChildAt(i), enabled, exclude);
            }
        }
    }

    /** Sets the selected state of the views under root that the predicate matches. */
    public static void bindSelection(View root, boolean selected, ViewPredicate<View> target) {
        // target must be non-null; unlike setEnabled, the children of a matched view are still
        // visited.
        if (target.test(root)) {
            root.setSelected(selected);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindSelection(group.getChildAt(i), selected, target);
            }
        }
    }

    public interface ViewPredicate<T> {
        boolean test(T view);
    }

    public static boolean isRtl(View view) {
        // Uses the view's own direction, unlike LayoutDirectionUtils.isRtl, which reads the
        // configuration.
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** VISIBLE or GONE. */
    public static void setVisible(View view, boolean visible) {
        // GONE also frees the view's space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** INVISIBLE (keeping its place) or VISIBLE. */
    public static void setHidden(View view, boolean hidden) {
        view.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }
}
