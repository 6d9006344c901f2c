/*
 * Answers each of Theme's getters with a constant for one theme: literal ints for some colors,
 * DrawableIds entries for others. The class holds no fields, so its results never depend on call
 * order or on earlier calls.
 */
package app.theme;

import app.res.DrawableIds;

public class ThemeNine extends Theme{
    @Override
    public String getThemeName() {return "theme_nine";}
    @Override
    public int getStyleResId() { return DrawableIds.themeNineStyle; }
    @Override
    public int getBaseColor() { return 0xFF974E01; }
    /**
     * Taken from DrawableIds instead of written as a literal, so edits to this color belong in
     * DrawableIds.
     */
    @Override
    public int getPrimaryTextColor() { return DrawableIds.primaryText; }
    @Override
    public int getSecondaryTextColor() { return DrawableIds.themeNineSecondaryText; }
    @Override
    public int getOutlineColor() { return 0xFF1C1C1C;
    }
    @Override
    public int getCardColor() { return 0x0AFFFFFF;
    }
    @Override
    public int getBackgroundColor() { return 0xFF000000;
    }
    @Override
    public int getTitleColor() { return DrawableIds.themeNineTitle;
    }
    @Override
    public int getSubtitleColor() { return DrawableIds.subtitle;
    }
    /**
     * Same DrawableIds entry as getTitleColor, so themeNineTitle drives both title and divider.
     */
    @Override
    public int getDividerColor() { return DrawableIds.themeNineTitle;
    }
    @Override
    public int getTextHighlightColor() {
        return 0xFFFFFFFF;
    }
    @Override
    public int getScrimColor() { return 0x17000000;
    }
    /**
     * -1 is the int with all bits set, equal to the 0xFFFFFFFF of getTextHighlightColor.
     */
    @Override
    public int getIndicatorColor() {
        return -1;
    }
    @Override
    public int getInputColor() { return 0x33FFFFFF; }
    @Override
    public int getSurfaceColor() { return 0xFFEBA861; }
    /**
     * accentDark pairs with the 0x33FFFFFF nav and 0xFF1C1C1C outline here, matching ThemeEight,
     * ThemeTen and ThemeThirteen.
     */
    @Override
    public int getAccentResId() {
        return DrawableIds.accentDark;
    }
    @Override
    public int getNavColor() {
        return 0x33FFFFFF;
    }
    @Override
    public int getSeekbarColor() {
        return DrawableIds.seekbar;
    }
    @Override
    public int getBorderColor() {
        return 0xFFE5E5E5;
    }
    /**
     * Only Theme, subclasses and app.theme code can reach this protected getter; both slots hold
     * themeNineGradient.
     */
    @Override
    protected int[] getGradientColors() {
        return new int[]{DrawableIds.themeNineGradient, DrawableIds.themeNineGradient};
    }
    @Override
    public int getLinkColor(){return 0xFF36220D;}
    /**
     * Differs from getLinkColor only in the top byte, 0x99 instead of 0xFF; the lower six hex
     * digits match.
     */
    @Override
    public int getHintColor(){return 0x9936220D;}
    @Override
    public int getBackgroundResId() { return 0; }
    @Override
    public int getRippleColor() { return 0xFFFFFFFF; }
    /**
     * One of three themes here, with ThemeEight and ThemeThirteen, that overrides getMutedColor.
     */
    @Override
    public int getMutedColor() { return 0xFFB38656; }
    /**
     * Every gradient getter allocates a new array, so callers can modify the result without
     * touching later calls.
     */
    @Override
    public int[] getHeaderGradient() { return new int[]{DrawableIds.themeNineHeaderStart, DrawableIds.themeNineHeaderEnd}; }
    @Override
    public int[] getAccentGradient() {
        return new int[]{
                DrawableIds.themeNineAccentStart,DrawableIds.themeNineAccentEnd
        };
    }
    @Override
    public int[] getPrimaryGradient() {
        return new int[]{
                DrawableIds.themeNinePrimaryStart,DrawableIds.themeNinePrimaryEnd
        };
    }
    @Override
    public int[] getSecondaryGradient() {
        return new int[]{
                DrawableIds.themeNineSecondaryStart,DrawableIds.themeNineSecondaryEnd
        };
    }
    /**
     * Start id first, end id second, as in the other gradient getters of this class.
     */
    @Override
    public int[] getTertiaryGradient() {
        return new int[]{
                DrawableIds.themeNineTertiaryStart,DrawableIds.themeNineTertiaryEnd
        };
    }
    /**
     * ThemeSeven to ThemeFourteen return the same five chart ids in the same order.
     */
    @Override
    public int[] getChartColors() { return new int[]{DrawableIds.chartFirst, DrawableIds.chartSecond, DrawableIds.chartThird, DrawableIds.chartFourth, DrawableIds.chartFifth}; }
}
