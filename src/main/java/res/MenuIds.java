/*
 * Menu resource ids, copied from R when the class loads.
 */
package res;

import music.basss.booster.effect.equalizer.R;

/** Menu resources. */
public abstract class MenuIds {

    public static int toolbar_menu = R.menu.toolbar_menu;
}
