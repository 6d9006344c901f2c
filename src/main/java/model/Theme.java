/*
 * An immutable pair of a theme key and a preview image resource for one cell of the theme grid.
 */
package model;

/** One entry of the theme grid: the theme's key (as ThemeManager stores it) and its preview image. */
public class Theme {
    private final String key;
    private final int iconResId;

    public Theme(String key, int iconResId) {
        this.key = key;
        this.iconResId = iconResId;
    }

    public String getKey() {
        return key;
    }

    public int getIconResId() {
        return iconResId;
    }
}
