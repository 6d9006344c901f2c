/*
 * Animation resource ids taken from the app's R class for code that uses them.
 */
package app.res;

import music.basss.booster.effect.equalizer.R;

public abstract class AnimIds
{
	public static int effect_guide_animation = R.anim.effect_guide_animation;
	public static int enable_tips = R.anim.enable_tips;
}
