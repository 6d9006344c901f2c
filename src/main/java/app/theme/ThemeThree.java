/*
 * Supplies the "theme_three" palette: gradients, dividers, text, accent and style come from the
 * sepia set of DrawableIds, and the rest are literal colour ints. It keeps Theme's getMutedColor,
 * and by name Theme gives it getBaseColor as highlight, 869059788 as default colour and 150994943
 * as overlay.
 */
package app.theme;

import app.res.DrawableIds;

public class ThemeThree extends Theme {

	@Override
	public int getBaseColor() {
		// Same base as ThemeFive; getHighlightColor and getHighlightColors both return it for this
		// theme.
		return -10580996;
	}

	@Override
	public String getThemeName() {
		// Theme's name checks, including getThemeByName and getOverlayColor, compare this exact
		// string.
		return "theme_three";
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
		return new int[]{DrawableIds.gradient_three_start, DrawableIds.gradient_three_end};
	}

	@Override
	public int[] getSecondaryGradient() {
		return new int[]{DrawableIds.secondary_gradient_start_sepia, DrawableIds.secondary_gradient_end_sepia};
	}

	@Override
	public int[] getTertiaryGradient() {
		return new int[]{DrawableIds.tertiary_gradient_start_sepia, DrawableIds.tertiary_gradient_end_sepia};
	}

	@Override
	public int getDividerColor() {
		return DrawableIds.dashboard_divider_sepia;
	}

	@Override
	public int getSecondaryTextColor() {
		return DrawableIds.card_text_secondary_sepia;
	}

	@Override
	public int getOutlineColor() {
		return -16777216;
	}

	@Override
	public int getSelectedColor() {
		// A resource ID, shared with ThemeOne, ThemeTwo, ThemeFour and ThemeSix.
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
		return DrawableIds.dashboard_divider_sepia;
	}

	@Override
	public int getSubtitleColor() {
		return DrawableIds.button_text_muted_light;
	}

	@Override
	public int[] getHeaderGradient() {
		return new int[]{DrawableIds.dashboard_gradient_start_sepia, DrawableIds.dashboard_gradient_end_sepia};
	}

	@Override
	public int[] getChartColors() {
		return new int[]{DrawableIds.chart_color_one, DrawableIds.chart_color_two, DrawableIds.chart_color_three, DrawableIds.chart_color_four, DrawableIds.chart_color_six};
	}

	@Override
	public int getSurfaceColor() {
		// Literal surface colour whose luminance isLightBackground tests to pick getTextColor's
		// branch.
		return -13878955;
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
		return 385875968;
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
		return DrawableIds.settings_style_sepia;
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
		return new int[]{DrawableIds.color_text_muted_sepia, DrawableIds.dashboard_button_gradient_end_sepia};
	}

	@Override
	protected int[] getGradientColors() {
		// The same sepia resource fills both entries passed on by getBackgroundDrawable.
		return new int[]{DrawableIds.background_sepia, DrawableIds.background_sepia};
	}

	@Override
	public int getInputColor() {
		return -10461088;
	}

	@Override
	public int getHintColor() {
		// Same hint as ThemeTwo; input and link colours match ThemeOne and ThemeTwo too.
		return -15459036;
	}

	@Override
	public int getLinkColor() {
		return -16776958;
	}
}
