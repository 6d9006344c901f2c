/*
 * Defines the per-theme palette: each subclass supplies colours, resource IDs and gradient pairs
 * through the abstract getters, and getThemeByName turns a stored name string into a new subclass
 * instance. The concrete helpers here combine those getters: the drawable methods pass a
 * subclass's pairs to DrawableStates, and getTextColor resolves getPrimaryTextColor against the
 * application context held by AppHolder. Several helpers branch on the string from getThemeName
 * rather than on the class, so a theme's name decides its default, overlay and highlight colours.
 * Size and scale helpers depend only on the screen width and DeviceUtils.isTablet, never on the
 * theme.
 */
package app.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import app.res.DrawableIds;
import helper.DeviceUtils;

import util.AppHolder;
import util.DensityUtils;
import util.DrawableStates;
import util.ScreenUtils;

/**
 * Getters return two kinds of int: resource IDs from DrawableIds (getDividerColor,
 * getSelectedColor, getPrimaryTextColor and others) that must be resolved before use, and literal
 * colour values (getOutlineColor, getSurfaceColor, getScrimColor and others).
 */
public abstract class Theme {

	public abstract String getThemeName();
	public abstract int getBaseColor();
	public abstract int getAccentResId();
	public abstract int[] getPrimaryGradient();
	public abstract int[] getSecondaryGradient();
	public abstract int[] getTertiaryGradient();
	public abstract int getDividerColor();
	public abstract int getSecondaryTextColor();
	public abstract int getOutlineColor();
	/**
	 * Falls back to the primary text resource ID; ThemeOne to ThemeSix each override it with a
	 * button_gradient_start entry.
	 */
	public int getSelectedColor() { return getPrimaryTextColor(); }
	public abstract int getSeekbarColor();
	public abstract int getBackgroundColor();
	public abstract int getTitleColor();
	public abstract int getSubtitleColor();
	public abstract int[] getHeaderGradient();

	public abstract int[] getChartColors();
	public abstract int getSurfaceColor();
	public abstract int getBackgroundResId();
	public abstract int getRippleColor();
	public abstract int getBorderColor();
	public abstract int getCardColor();
	public abstract int getIndicatorColor();
	public abstract int getScrimColor();
	public abstract int getStyleResId();
	public abstract int getTextHighlightColor();
	public abstract int getNavColor();
	public abstract int[] getAccentGradient();

	public abstract int getInputColor();
	public abstract int getHintColor();
	public abstract int getLinkColor();

	/** Colour resource of body text; ThemeSeven to ThemeFourteen override it. */
	public int getPrimaryTextColor() {
		return DrawableIds.primaryText;
	}

	protected abstract int[] getGradientColors();

	/**
	 * Each call builds a new instance; a null or unmatched name falls back to ThemeOne, and
	 * calling equals on the literal keeps null from throwing. The fifth key is "theme_fives",
	 * matching ThemeFive.getThemeName.
	 */
	public static Theme getThemeByName(String name) {
		if ("theme_one".equals(name)){
			return new ThemeOne();
		} else if ("theme_two".equals(name)) {
			return new ThemeTwo();
		} else if ("theme_three".equals(name)) {
			return new ThemeThree();
		} else if ("theme_four".equals(name)) {
			return new ThemeFour();
		} else if ("theme_fives".equals(name)){
			return new ThemeFive();
		} else if ("theme_six".equals(name)){
			return new ThemeSix();
		} else if ("theme_seven".equals(name)){
			return new ThemeSeven();
		} else if ("theme_eight".equals(name)){
			return new ThemeEight();
		} else if ("theme_nine".equals(name)){
			return new ThemeNine();
		} else if ("theme_ten".equals(name)){
			return new ThemeTen();
		} else if ("theme_eleven".equals(name)){
			return new ThemeEleven();
		} else if ("theme_twelve".equals(name)){
			return new ThemeTwelve();
		} else if ("theme_thirteen".equals(name)){
			return new ThemeThirteen();
		} else if ("theme_fourteen".equals(name)){
			return new ThemeFourteen();
		} else {
			return new ThemeOne();
		}
	}

	public Drawable getBackgroundDrawable(Context context) {
		return DrawableStates.createBackground(context, getGradientColors());
	}

	public Drawable getPrimaryGradientDrawable(Context context) {
		return DrawableStates.createGradient(context, getPrimaryGradient());
	}

	public Drawable getSecondaryGradientDrawable(Context context) {
		// Secondary and tertiary pairs go through createSelector, while the primary and accent
		// pairs use createGradient.
		return DrawableStates.createSelector(context, getSecondaryGradient());
	}

	public Drawable getTertiaryGradientDrawable(Context context) {
		return DrawableStates.createSelector(context, getTertiaryGradient());
	}

	public int getDefaultColor() {
		// Chosen by the name string, not the class: "theme_fives" gets -861164629, the eight, nine
		// and ten names share one value, and any other name, e.g. "theme_one", gets 869059788.
		if ("theme_fives".equals(getThemeName())) {
			return -861164629;
		} else if ("theme_eight".equals(getThemeName()) || "theme_nine".equals(getThemeName()) || "theme_ten".equals(getThemeName())) {
			return 1308622847;
		} else {
			return 869059788;
		}
	}

	/** The effect notification's on/off button: index 0 off, 1 on. */
	public int[] getToggleIcons() {
		return new int[]{DrawableIds.NOTIFY_TOGGLE_OFF, DrawableIds.NOTIFY_TOGGLE_ON};
	}

	public boolean isFivesTheme() {
		return "theme_fives".equals(getThemeName());
	}

	public int getHighlightColor() {
		// ThemeOne and ThemeFour get fixed colours here; any other theme, e.g. ThemeSix, returns
		// its getBaseColor, -8704.
		if ("theme_one".equals(getThemeName())) {
			return -16725712;
		} else if ("theme_four".equals(getThemeName())) {
			return -2637824;
		} else {
			return getBaseColor();
		}
	}

	public int getMutedColor() {
		// Shared default; ThemeFour, ThemeFive and ThemeSix override it.
		return -8026747;
	}

	public int[] getHighlightColors() {
		return new int[]{getBaseColor()};
	}

	public float getIconScale(Context context) {
		int screenWidth = ScreenUtils.getScreenWidth(context);
		// Width 320 or less gives 3.2F; any wider screen gives 3.0F.
		if (screenWidth <= 320) {
			return 3.2F;
		} else {
			return DeviceUtils.isTablet(context) ? 3.0F : 3.0F;
		}
	}

	public int getLabelSize(Context context) {
		int widthPx = ScreenUtils.getScreenWidth(context);
		// Sizes in dp before conversion: 9 at width 320 or less, else 12 on a tablet and 11
		// otherwise; getTitleSize runs the same test with each size one dp larger.
		if (widthPx <= 320) {
			return DensityUtils.dpToPx(context, 9.0F);
		} else {
			boolean isTablet = DeviceUtils.isTablet(context);
			return DensityUtils.dpToPx(context, isTablet ? 12.0F : 11.0F);
		}
	}

	public float getTextScale(Context context) {
		int widthPx = ScreenUtils.getScreenWidth(context);
		if (widthPx <= 320) {
			return 3.2F;
		} else {
			return DeviceUtils.isTablet(context) ? 3.0F : 3.0F;
		}
	}

	public int getOverlayColor() {
		String themeName = getThemeName();
		// The seven listed names get 150994943; all others, e.g. "theme_four" and "theme_fives",
		// get 436207616.
		return !"theme_one".equals(themeName) && !"theme_two".equals(themeName) && !"theme_three".equals(themeName) && !"theme_seven".equals(themeName) && !"theme_eleven".equals(themeName) && !"theme_twelve".equals(themeName) && !"theme_fourteen".equals(themeName) ? 436207616 : 150994943;
	}

	public Drawable getAccentGradientDrawable(Context context) {
		return DrawableStates.createGradient(context, getAccentGradient());
	}

	public int getTitleSize(Context context) {
		int widthPx = ScreenUtils.getScreenWidth(context);
		if (widthPx <= 320) {
			return DensityUtils.dpToPx(context, 10.0F);
		} else {
			boolean isTablet = DeviceUtils.isTablet(context);
			return DensityUtils.dpToPx(context, isTablet ? 13.0F : 12.0F);
		}
	}

	/** True when the screen background ("activityBackground": the surface colour) is a light one. */
	public boolean isLightBackground() {
		// calculateLuminance gives 0 to 1 and the test is strict, so a surface at exactly 0.5
		// counts as dark; getSurfaceColor must be a colour value, not a resource ID.
		return ColorUtils.calculateLuminance(getSurfaceColor()) > 0.5;
	}

	/** Body text: dark on a light background, else the colour of getPrimaryTextColor. */
	public int getTextColor() {
		if (isLightBackground()) {
			return 0xde000000;
		}
		// The light branch returns a literal colour, while this branch resolves the resource ID
		// from getPrimaryTextColor, so both branches yield a colour value.
		return ContextCompat.getColor(AppHolder.getInstance().getApplication(), getPrimaryTextColor());
	}
}
