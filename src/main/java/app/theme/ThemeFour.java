/*
 * Supplies the "theme_four" palette as fixed values: gradients, dividers, text and style come from
 * the paper set of DrawableIds, and the other colours are literal ints. Through its name, Theme's
 * getHighlightColor returns -2637824 for it instead of getBaseColor, and getOverlayColor returns
 * 436207616.
 */
package app.theme;

import app.res.DrawableIds;

public class ThemeFour extends Theme {

	@Override
	public int getBaseColor() {
		// Not used by getHighlightColor for this theme, which returns -2637824; getHighlightColors
		// still wraps this value.
		return -1114282;
	}

	@Override
	public String getThemeName() {
		// Theme matches this exact string in getThemeByName, getHighlightColor and
		// getOverlayColor.
		return "theme_four";
	}

	@Override
	public int getCardColor() {
		return 184549375;
	}

	@Override
	public int getAccentResId() {
		return DrawableIds.app_theme_alt;
	}

	@Override
	public int[] getPrimaryGradient() {
		return new int[]{DrawableIds.gradient_four_start, DrawableIds.gradient_four_end};
	}

	@Override
	public int[] getSecondaryGradient() {
		return new int[]{DrawableIds.secondary_gradient_start_paper, DrawableIds.secondary_gradient_end_paper};
	}

	@Override
	public int[] getTertiaryGradient() {
		return new int[]{DrawableIds.tertiary_gradient_start_paper, DrawableIds.tertiary_gradient_end_paper};
	}

	@Override
	public int getDividerColor() {
		return DrawableIds.dashboard_divider_paper;
	}

	@Override
	public int getSecondaryTextColor() {
		return DrawableIds.card_text_secondary_paper;
	}

	@Override
	public int getOutlineColor() {
		return -16777216;
	}

	@Override
	public int getSelectedColor() {
		// A DrawableIds resource ID, not a colour value.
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
		return DrawableIds.dashboard_divider_paper;
	}

	@Override
	public int getSubtitleColor() {
		return DrawableIds.button_text_muted_light;
	}

	@Override
	public int[] getHeaderGradient() {
		return new int[]{DrawableIds.dashboard_gradient_start_paper, DrawableIds.dashboard_gradient_end_paper};
	}

	@Override
	public int[] getChartColors() {
		return new int[]{DrawableIds.chart_color_one, DrawableIds.chart_color_two, DrawableIds.chart_color_three, DrawableIds.chart_color_four, DrawableIds.chart_color_six};
	}

	@Override
	public int getSurfaceColor() {
		// isLightBackground, and so getTextColor, derive from this value's luminance.
		return -12749612;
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
		return 872415231;
	}

	@Override
	public int getStyleResId() {
		return DrawableIds.settings_style_paper;
	}

	@Override
	public int getTextHighlightColor() {
		return -1;
	}

	@Override
	public int getNavColor() {
		// Shared with ThemeFive and ThemeSix; ThemeOne to ThemeThree use -1.
		return -14935012;
	}

	@Override
	public int[] getAccentGradient() {
		return new int[]{DrawableIds.settings_header_end_gradient, DrawableIds.dashboard_button_gradient_end_paper};
	}

	@Override
	protected int[] getGradientColors() {
		// Both entries are the same paper resource, passed to DrawableStates.createBackground by
		// getBackgroundDrawable.
		return new int[]{DrawableIds.background_paper, DrawableIds.background_paper};
	}

	@Override
	public int getInputColor() {
		return -8675103;
	}

	@Override
	public int getHintColor() {
		return -14275010;
	}

	@Override
	public int getLinkColor() {
		return -14275010;
	}

	@Override
	public int getMutedColor() {
		// Overrides Theme's default muted colour.
		return -9465655;
	}
}
