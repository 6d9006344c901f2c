/*
 * Holds the fixed set of edge-light border styles, each pairing a numeric id with an icon
 * resource. The set is built once, and callers get copies of it or its first entry as the default.
 */
package model;

import app.res.DrawableIds;

/** A style of the edge light's border: its id (kept in AppSettings) and its icon. */
public final class BorderStyle {
    /**
     * The order here is the order values() returns, and entry 0 is the default.
     */
    private static final BorderStyle[] STYLES = {
            new BorderStyle(1001, DrawableIds.border_style_solid),
            new BorderStyle(1002, DrawableIds.border_style_dashed),
            new BorderStyle(1003, DrawableIds.border_style_dotted)};
    private final int id;
    private final int iconRes;

    private BorderStyle(int id, int iconRes) {
        this.id = id;
        this.iconRes = iconRes;
    }

    public static BorderStyle[] values() {
        // Returns a copy, so a caller that sorts or overwrites its array leaves the shared set
        // unchanged.
        return STYLES.clone();
    }

    public static BorderStyle getDefault() {
        return STYLES[0];
    }

    public int getId() {
        return id;
    }

    public int getIconRes() {
        return iconRes;
    }
}
