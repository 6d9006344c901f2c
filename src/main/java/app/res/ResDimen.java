/*
 * Dimension resource ids taken from the app's R class; code reads their pixel sizes through
 * Resources.
 */
package app.res;

import music.basss.booster.effect.equalizer.R;

/** Dimension resources read in code. */
public abstract class ResDimen {

    public static int SPINNER_WIDTH = R.dimen.SPINNER_WIDTH;
	public static int effect_guide_offset = R.dimen.effect_guide_offset;
	public static int dialog_card_top_margin = R.dimen.dialog_card_top_margin;
}
