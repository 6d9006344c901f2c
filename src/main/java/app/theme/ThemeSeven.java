/*
 * Overrides Theme's getters so that each one returns a constant for one theme, either a literal
 * int or a DrawableIds entry. No state is kept, so the getters can be called in any order with the
 * same results.
 */
package app.theme;

import app.res.DrawableIds;

public class ThemeSeven extends Theme{
    @Override
    public String getThemeName() {return "theme_seven";}
    @Override
    public int getStyleResId() { return DrawableIds.themeSevenStyle; }
    @Override
    public int getBaseColor() { return 0xFFABFF00; }
    /**
     * Comes from DrawableIds rather than a literal, so changing it means editing DrawableIds and
     * affects every theme returning primaryText.
     */
    @Override
    public int getPrimaryTextColor() { return DrawableIds.primaryText; }
    @Override
    public int getSecondaryTextColor() { return DrawableIds.themeSevenSecondaryText; }
    @Override
    public int getOutlineColor() { return 0xFFFFFFFF;
    }
    @Override
    public int getCardColor() { return 0x0AFFFFFF;
    }
    @Override
    public int getBackgroundColor() { return 0xFF000000;
    }
    @Override
    public int getTitleColor() { return DrawableIds.themeSevenTitle;
    }
    @Override
    public int getSubtitleColor() { return DrawableIds.subtitle;
    }
    /**
     * Divider and title share themeSevenTitle, so one edit to that entry moves both.
     */
    @Override
    public int getDividerColor() { return DrawableIds.themeSevenTitle;
    }
    @Override
    public int getTextHighlightColor() {
        return 0xFFFFFFFF;
    }
    @Override
    public int getScrimColor() { return 0x17000000;
    }
    /**
     * -1 holds all bits set, the same int as the 0xFFFFFFFF of getTextHighlightColor.
     */
    @Override
    public int getIndicatorColor() {
        return -1;
    }
    /**
     * 0xFF7A7A7A is used only here; ThemeTen returns 0xFFFFFFFF and the other themes return
     * 0x33FFFFFF.
     */
    @Override
    public int getInputColor() { return 0xFF7A7A7A; }
    @Override
    public int getSurfaceColor() { return 0xFF2C2C2C; }
    /**
     * accentLight sits with the 0x33000000 nav and 0xFFFFFFFF outline, the same grouping as
     * ThemeEleven, ThemeTwelve and ThemeFourteen.
     */
    @Override
    public int getAccentResId() {
        return DrawableIds.accentLight;
    }
    @Override
    public int getNavColor() {
        return 0x33000000;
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
     * Protected, so callable from Theme, subclasses and app.theme only; both entries are
     * themeSevenGradient.
     */
    @Override
    protected int[] getGradientColors() {
        return new int[]{DrawableIds.themeSevenGradient, DrawableIds.themeSevenGradient};
    }
    /**
     * Link and hint are the same literal in this theme.
     */
    @Override
    public int getLinkColor(){return 0xFF101010;}
    @Override
    public int getHintColor(){return 0xFF101010;}
    @Override
    public int getBackgroundResId() { return 0; }
    @Override
    public int getRippleColor() { return 0xFFFFFFFF; }
    /**
     * getMutedColor is not overridden here, so Theme supplies it; each header call builds a new
     * array.
     */
    @Override
    public int[] getHeaderGradient() { return new int[]{DrawableIds.themeSevenHeaderStart, DrawableIds.themeSevenHeaderEnd}; }
    @Override
    public int[] getAccentGradient() {
        return new int[]{
                DrawableIds.themeSevenAccentStart,DrawableIds.themeSevenAccentEnd
        };
    }
    @Override
    public int[] getPrimaryGradient() {
        return new int[]{
                DrawableIds.themeSevenPrimaryStart,DrawableIds.themeSevenPrimaryEnd
        };
    }
    @Override
    public int[] getSecondaryGradient() {
        return new int[]{
                DrawableIds.themeSevenSecondaryStart,DrawableIds.themeSevenSecondaryEnd
        };
    }
    @Override
    public int[] getTertiaryGradient() {
        return new int[]{
                DrawableIds.themeSevenTertiaryStart,DrawableIds.themeSevenTertiaryEnd
        };
    }
    /**
     * Five chart ids in a new array per call, in the same order as the other themes.
     */
    @Override
    public int[] getChartColors() { return new int[]{DrawableIds.chartFirst, DrawableIds.chartSecond, DrawableIds.chartThird, DrawableIds.chartFourth, DrawableIds.chartFifth}; }
}
