/*
 * Supplies the "theme_six" palette: gradients, dividers, text, accent and style come from the
 * yellow set of DrawableIds, and the remaining colours are literal ints. Theme's name checks give
 * it getBaseColor as highlight, 869059788 as default colour and 436207616 as overlay.
 */
package app.theme;

import app.res.DrawableIds;

public class ThemeSix extends Theme {

	@Override
	public int getBaseColor() {
		// Also the getHighlightColor result, since Theme has no fixed highlight for "theme_six".
		return -8704;
	}

	@Override
	public String getThemeName() {
		return "theme_six";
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
		return new int[]{DrawableIds.gradient_six_start, DrawableIds.gradient_six_end};
	}

	@Override
	public int[] getSecondaryGradient() {
		return new int[]{DrawableIds.secondary_gradient_start_yellow, DrawableIds.secondary_gradient_end_yellow};
	}

	@Override
	public int[] getTertiaryGradient() {
		return new int[]{DrawableIds.tertiary_gradient_start_yellow, DrawableIds.tertiary_gradient_end_yellow};
	}

	@Override
	public int getDividerColor() {
		return DrawableIds.dashboard_divider_yellow;
	}

	@Override
	public int getSecondaryTextColor() {
		return DrawableIds.card_text_secondary_yellow;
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
		// Title and divider share one resource, as in each theme here.
		return DrawableIds.dashboard_divider_yellow;
	}

	@Override
	public int getSubtitleColor() {
		return DrawableIds.button_text_muted_light;
	}

	@Override
	public int[] getHeaderGradient() {
		return new int[]{DrawableIds.dashboard_gradient_start_yellow, DrawableIds.dashboard_gradient_end_yellow};
	}

	@Override
	public int[] getChartColors() {
		return new int[]{DrawableIds.chart_color_one, DrawableIds.chart_color_two, DrawableIds.chart_color_three, DrawableIds.chart_color_four, DrawableIds.chart_color_six};
	}

	@Override
	public int getSurfaceColor() {
		// Literal colour; isLightBackground measures its luminance to choose getTextColor's
		// branch.
		return -1486511;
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
		// Same scrim as ThemeFour; ThemeOne, ThemeTwo, ThemeThree and ThemeFive use 855638016.
		return 872415231;
	}

	@Override
	public int getStyleResId() {
		return DrawableIds.settings_style_yellow;
	}

	@Override
	public int getTextHighlightColor() {
		return -1;
	}

	@Override
	public int getNavColor() {
		return -14935012;
	}

	@Override
	public int[] getAccentGradient() {
		return new int[]{DrawableIds.color_text_muted_yellow, DrawableIds.dashboard_button_gradient_end_yellow};
	}

	@Override
	protected int[] getGradientColors() {
		// Both entries name the same yellow resource for getBackgroundDrawable.
		return new int[]{DrawableIds.background_yellow, DrawableIds.background_yellow};
	}

	@Override
	public int getInputColor() {
		return -33154;
	}

	@Override
	public int getHintColor() {
		// Hint and link share one value in this theme.
		return -12313829;
	}

	@Override
	public int getLinkColor() {
		return -12313829;
	}

	@Override
	public int getMutedColor() {
		// Overrides Theme's shared muted colour.
		return -5483950;
	}
}
