/*
 * Supplies the "theme_one" palette: gradients, dividers, text and style come from the light set of
 * DrawableIds, and the other colours are literal ints. getThemeByName also returns this class for
 * any unmatched or null name, so it is the fallback theme. It keeps Theme's getMutedColor and
 * default getPrimaryTextColor.
 */
package app.theme;

import app.res.DrawableIds;

public class ThemeOne extends Theme {

	@Override
	public int getBaseColor() {
		// getHighlightColor ignores this for "theme_one" and returns -16725712; getHighlightColors
		// still uses it.
		return -13566111;
	}

	@Override
	public String getThemeName() {
		// Matched by name in getThemeByName, getHighlightColor and getOverlayColor, which gives
		// 150994943 for this theme.
		return "theme_one";
	}

	@Override
	public int getCardColor() {
		return 184549375;
	}

	@Override
	public int getAccentResId() {
		return DrawableIds.app_theme;
	}

	@Override
	public int[] getPrimaryGradient() {
		return new int[]{DrawableIds.gradient_one_start, DrawableIds.gradient_one_end};
	}

	@Override
	public int[] getSecondaryGradient() {
		return new int[]{DrawableIds.secondary_gradient_start_light, DrawableIds.secondary_gradient_end_light};
	}

	@Override
	public int[] getTertiaryGradient() {
		return new int[]{DrawableIds.tertiary_gradient_start_light, DrawableIds.tertiary_gradient_end_light};
	}

	@Override
	public int getDividerColor() {
		// This getter returns a DrawableIds entry in every theme, while getOutlineColor and
		// similar getters always return literal values.
		return DrawableIds.dashboard_divider_light;
	}

	@Override
	public int getSecondaryTextColor() {
		return DrawableIds.card_text_secondary_light;
	}

	@Override
	public int getOutlineColor() {
		return -16777216;
	}

	@Override
	public int getSelectedColor() {
		return DrawableIds.button_gradient_start_light;
	}

	@Override
	public int getSeekbarColor() {
		return DrawableIds.button_outline_light;
	}

	@Override
	public int getBackgroundColor() {
		return -1710619;
	}

	@Override
	public int getTitleColor() {
		return DrawableIds.dashboard_divider_light;
	}

	@Override
	public int getSubtitleColor() {
		return DrawableIds.button_text_muted_light;
	}

	@Override
	public int[] getHeaderGradient() {
		return new int[]{DrawableIds.dashboard_gradient_start_light, DrawableIds.dashboard_gradient_end_light};
	}

	@Override
	public int[] getChartColors() {
		// The same five entries, in the same order, appear in ThemeOne to ThemeSix. Each call
		// allocates a new array.
		return new int[]{DrawableIds.chart_color_one, DrawableIds.chart_color_two, DrawableIds.chart_color_three, DrawableIds.chart_color_four, DrawableIds.chart_color_six};
	}

	@Override
	public int getSurfaceColor() {
		// isLightBackground tests this literal's luminance, which decides whether getTextColor
		// uses the fixed dark colour or the primary text resource.
		return -14407377;
	}

	@Override
	public int getBackgroundResId() {
		return 0;
	}

	@Override
	public int getRippleColor() {
		return -1;
	}

	@Override
	public int getBorderColor() {
		// 436207616 here; ThemeTwo to ThemeSix use 385875968.
		return 436207616;
	}

	@Override
	public int getIndicatorColor() {
		return -1;
	}

	@Override
	public int getScrimColor() {
		return 855638016;
	}

	@Override
	public int getStyleResId() {
		return DrawableIds.settings_style;
	}

	@Override
	public int getTextHighlightColor() {
		return -1;
	}

	@Override
	public int getNavColor() {
		return -1;
	}

	@Override
	public int[] getAccentGradient() {
		return new int[]{DrawableIds.dashboard_button_start_light, DrawableIds.dashboard_button_gradient_end_light};
	}

	@Override
	protected int[] getGradientColors() {
		// Both stops are the same light resource; getBackgroundDrawable hands the pair to
		// DrawableStates.createBackground.
		return new int[]{DrawableIds.background_light, DrawableIds.background_light};
	}

	@Override
	public int getInputColor() {
		return -10461088;
	}

	@Override
	public int getHintColor() {
		return -15921903;
	}

	@Override
	public int getLinkColor() {
		// Same as ThemeTwo and ThemeThree, though getHintColor differs from both.
		return -16776958;
	}
}
