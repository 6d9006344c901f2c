/*
 * Supplies the palette for the theme named "theme_fives" as fixed values: gradient, divider, text
 * and style getters return DrawableIds resources from the black set, and the remaining colours are
 * literal ints. Theme reads this name itself in getDefaultColor, isFivesTheme and getOverlayColor,
 * so the one string also selects -861164629 as default colour and 436207616 as overlay.
 */
package app.theme;

import app.res.DrawableIds;

public class ThemeFive extends Theme {

	@Override
	public int getBaseColor() {
		// Same base as ThemeThree; getHighlightColor returns it unchanged for this theme.
		return -10580996;
	}

	@Override
	public String getThemeName() {
		// Renaming this string silently changes getDefaultColor, isFivesTheme, getOverlayColor and
		// the key getThemeByName uses to build this class.
		return "theme_fives";
	}

	@Override
	public int getCardColor() {
		// The only card color among the themes that differs from the shared value.
		return 218103808;
	}

	@Override
	public int getAccentResId() {
		return DrawableIds.app_theme_alt;
	}

	@Override
	public int[] getPrimaryGradient() {
		return new int[]{DrawableIds.gradient_five_start, DrawableIds.gradient_five_end};
	}

	@Override
	public int[] getSecondaryGradient() {
		return new int[]{DrawableIds.secondary_gradient_start_black, DrawableIds.secondary_gradient_end_black};
	}

	@Override
	public int[] getTertiaryGradient() {
		return new int[]{DrawableIds.tertiary_gradient_start_black, DrawableIds.tertiary_gradient_end_black};
	}

	@Override
	public int getDividerColor() {
		return DrawableIds.dashboard_divider_black;
	}

	@Override
	public int getSecondaryTextColor() {
		return DrawableIds.card_text_secondary_black;
	}

	@Override
	public int getOutlineColor() {
		return -16777216;
	}

	@Override
	public int getSelectedColor() {
		// Unlike the other themes' button_gradient_start_light, this picks the black-set resource;
		// the return is a resource ID, not a colour.
		return DrawableIds.button_gradient_start_black;
	}

	@Override
	public int getSeekbarColor() {
		return DrawableIds.button_outline_light;
	}

	@Override
	public int getBackgroundColor() {
		// Differs from the background literal of every other theme.
		return -10066330;
	}

	@Override
	public int getTitleColor() {
		return DrawableIds.dashboard_divider_black;
	}

	@Override
	public int getSubtitleColor() {
		return DrawableIds.button_text_muted_black;
	}

	@Override
	public int[] getHeaderGradient() {
		return new int[]{DrawableIds.dashboard_gradient_start_black, DrawableIds.dashboard_gradient_end_black};
	}

	@Override
	public int[] getChartColors() {
		return new int[]{DrawableIds.chart_color_one, DrawableIds.chart_color_two, DrawableIds.chart_color_three, DrawableIds.chart_color_four, DrawableIds.chart_color_six};
	}

	@Override
	public int getSurfaceColor() {
		return -1118482;
	}

	@Override
	public int getBackgroundResId() {
		return 0;
	}

	@Override
	public int getRippleColor() {
		return -14935012;
	}

	@Override
	public int getBorderColor() {
		return 385875968;
	}

	@Override
	public int getIndicatorColor() {
		return -14935012;
	}

	@Override
	public int getScrimColor() {
		return 855638016;
	}

	@Override
	public int getStyleResId() {
		return DrawableIds.settings_style_black;
	}

	@Override
	public int getTextHighlightColor() {
		return -14935012;
	}

	@Override
	public int getNavColor() {
		return -14935012;
	}

	@Override
	public int[] getAccentGradient() {
		return new int[]{DrawableIds.color_text_muted_black, DrawableIds.dashboard_button_gradient_end_black};
	}

	@Override
	protected int[] getGradientColors() {
		// Both entries name the same resource; getBackgroundDrawable passes this pair to
		// DrawableStates.createBackground.
		return new int[]{DrawableIds.background_black, DrawableIds.background_black};
	}

	@Override
	public int getInputColor() {
		return 872415231;
	}

	@Override
	public int getHintColor() {
		return -8683891;
	}

	@Override
	public int getLinkColor() {
		return -8683891;
	}

	@Override
	public int getMutedColor() {
		// Overrides Theme's shared muted colour -8026747.
		return -3750202;
	}
}
