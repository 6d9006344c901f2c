/*
 * Supplies the "theme_two" palette: gradients, dividers, text, style and the accent pair come from
 * the dark set of DrawableIds, and the remaining colours are literal ints. It keeps Theme's
 * getMutedColor, and by name Theme gives it getBaseColor as highlight, 869059788 as default colour
 * and 150994943 as overlay.
 */
package app.theme;

import app.res.DrawableIds;

public class ThemeTwo extends Theme {

	@Override
	public int getBaseColor() {
		// Returned by getHighlightColor for this theme and wrapped by getHighlightColors.
		return -16720385;
	}

	@Override
	public String getThemeName() {
		// The exact key getThemeByName maps to this class; Theme's overlay check also lists it.
		return "theme_two";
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
		return new int[]{DrawableIds.gradient_two_start, DrawableIds.gradient_two_end};
	}

	@Override
	public int[] getSecondaryGradient() {
		return new int[]{DrawableIds.secondary_gradient_start_dark, DrawableIds.secondary_gradient_end_dark};
	}

	@Override
	public int[] getTertiaryGradient() {
		return new int[]{DrawableIds.tertiary_gradient_start_dark, DrawableIds.tertiary_gradient_end_dark};
	}

	@Override
	public int getDividerColor() {
		return DrawableIds.dashboard_divider_dark;
	}

	@Override
	public int getSecondaryTextColor() {
		return DrawableIds.card_text_secondary_dark;
	}

	@Override
	public int getOutlineColor() {
		return -16777216;
	}

	@Override
	public int getSelectedColor() {
		// Resource ID from the light button set, not a colour value.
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
		return DrawableIds.dashboard_divider_dark;
	}

	@Override
	public int getSubtitleColor() {
		return DrawableIds.button_text_muted_light;
	}

	@Override
	public int[] getHeaderGradient() {
		return new int[]{DrawableIds.dashboard_gradient_start_dark, DrawableIds.dashboard_gradient_end_dark};
	}

	@Override
	public int[] getChartColors() {
		return new int[]{DrawableIds.chart_color_one, DrawableIds.chart_color_two, DrawableIds.chart_color_three, DrawableIds.chart_color_four, DrawableIds.chart_color_six};
	}

	@Override
	public int getSurfaceColor() {
		// Literal colour; isLightBackground tests its luminance and so decides getTextColor.
		return -14141629;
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
		return DrawableIds.settings_style_dark;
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
		// First entry is the dark primary-text colour resource; getAccentGradientDrawable passes
		// this pair to DrawableStates.createGradient.
		return new int[]{DrawableIds.color_text_primary_dark, DrawableIds.dashboard_button_gradient_end_dark};
	}

	@Override
	protected int[] getGradientColors() {
		// Both entries are the same dark resource, used by getBackgroundDrawable.
		return new int[]{DrawableIds.background_dark, DrawableIds.background_dark};
	}

	@Override
	public int getInputColor() {
		return -10461088;
	}

	@Override
	public int getHintColor() {
		return -15459036;
	}

	@Override
	public int getLinkColor() {
		return -16776958;
	}
}
