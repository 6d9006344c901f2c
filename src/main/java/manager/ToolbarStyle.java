package manager;

import android.graphics.drawable.Drawable;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import app.theme.ThemeManager;

/** Gives a screen's toolbar the theme's colour: title, navigation icon and menu icons. */
public final class ToolbarStyle {

    private ToolbarStyle() {
    }

    public static void apply(Toolbar toolbar) {
        int color = ThemeManager.getInstance().getTheme().getIndicatorColor();
        toolbar.setTitleTextColor(color);
        tint(toolbar.getNavigationIcon(), color);
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            tint(menu.getItem(i).getIcon(), color);
        }
    }

    private static void tint(Drawable drawable, int color) {
        if (drawable != null) {
            DrawableCompat.setTint(drawable.mutate(), color);
        }
    }
}
