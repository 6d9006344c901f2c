/*
 * Holds four mutable static ints: three hex literals and one copied from R.style.popup_animation.
 */
package app.res;

import music.basss.booster.effect.equalizer.R;

public abstract class StyleIds
{
	public static int style_7f110011 = 0x7f110011;

	public static int style_7f1100fd = 0x7f1100fd;

	public static int style_7f1102eb = 0x7f1102eb;
	public static int popup_animation = R.style.popup_animation;
}
