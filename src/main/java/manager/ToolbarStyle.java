/*
 * Themes a screen's toolbar in one call: ThemeManager colours the title and navigation icon, then
 * every menu icon present at that moment is tinted with the theme's indicator colour. The menu
 * must be inflated before apply runs, because items added later keep their own colour.
 */
package manager;

import android.graphics.drawable.Drawable;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import app.theme.ThemeManager;

/**
 * Gives a screen's toolbar the theme's colour: title and navigation icon as ThemeManager themes a
 * "toolbar" tag, and the menu icons too.
 */
public final class ToolbarStyle {

    private ToolbarStyle() {
    }

    public static void apply(Toolbar toolbar) {
        ThemeManager.getInstance().applyToView(toolbar);
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                // mutate() gives the icon its own state, so the tint does not spread to other
                // drawables loaded from the same resource.
                DrawableCompat.setTint(icon.mutate(), ThemeManager.getInstance().getTheme().getIndicatorColor());
            }
        }
    }
}
