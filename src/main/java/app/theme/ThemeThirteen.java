/*
 * Answers Theme's getters with constants for one theme, returning literal ints for some colors and
 * DrawableIds entries for others. With no fields, each getter gives the same value on every call
 * and in any order.
 */
package app.theme;

import app.res.DrawableIds;

public class ThemeThirteen extends Theme{
    @Override
    public String getThemeName() {return "theme_thirteen";}
    @Override
    public int getStyleResId() { return DrawableIds.themeThirteenStyle; }
    @Override
    public int getBaseColor() { return 0xFFF4CE51; }
    /**
     * This one is a DrawableIds entry rather than a literal like getBaseColor, so changes belong
     * in DrawableIds.
     */
    @Override
    public int getPrimaryTextColor() { return DrawableIds.primaryText; }
    @Override
    public int getSecondaryTextColor() { return DrawableIds.themeThirteenSecondaryText; }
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
    public int getTitleColor() { return DrawableIds.themeThirteenTitle;
    }
    @Override
    public int getSubtitleColor() { return DrawableIds.subtitle;
    }
    /**
     * Divider points at themeThirteenTitle, the same entry as the title, so editing it recolors
     * both.
     */
    @Override
    public int getDividerColor() { return DrawableIds.themeThirteenTitle;
    }
    @Override
    public int getTextHighlightColor() {
        return 0xFFFFFFFF;
    }
    @Override
    public int getScrimColor() { return 0x17000000;
    }
    /**
     * -1 means every bit set, which equals the 0xFFFFFFFF returned by getTextHighlightColor.
     */
    @Override
    public int getIndicatorColor() {
        return -1;
    }
    @Override
    public int getInputColor() { return 0x33FFFFFF; }
    @Override
    public int getSurfaceColor() { return 0xFFB73333; }
    /**
     * accentDark appears with the 0x33FFFFFF nav and 0xFF1C1C1C outline, the same trio as
     * ThemeEight, ThemeNine and ThemeTen.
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
     * Protected, so callers are limited to Theme, subclasses and app.theme; both entries hold
     * themeThirteenGradient.
     */
    @Override
    protected int[] getGradientColors() {
        return new int[]{DrawableIds.themeThirteenGradient, DrawableIds.themeThirteenGradient};
    }
    /**
     * Link and hint are distinct literals in this theme.
     */
    @Override
    public int getLinkColor(){return 0xFF470D0F;}
    @Override
    public int getHintColor(){return 0xFF430F10;}
    @Override
    public int getBackgroundResId() { return 0; }
    @Override
    public int getRippleColor() { return 0xFFFFFFFF; }
    /**
     * ThemeThirteen is one of three themes here, with ThemeEight and ThemeNine, that overrides
     * getMutedColor.
     */
    @Override
    public int getMutedColor() { return 0xFF8E2828; }
    /**
     * Each gradient getter returns a new two-element array, start id first, so callers may change
     * it freely.
     */
    @Override
    public int[] getHeaderGradient() { return new int[]{DrawableIds.themeThirteenHeaderStart, DrawableIds.themeThirteenHeaderEnd}; }
    @Override
    public int[] getAccentGradient() {
        return new int[]{
                DrawableIds.themeThirteenAccentStart,DrawableIds.themeThirteenAccentEnd
        };
    }
    @Override
    public int[] getPrimaryGradient() {
        return new int[]{
                DrawableIds.themeThirteenPrimaryStart,DrawableIds.themeThirteenPrimaryEnd
        };
    }
    @Override
    public int[] getSecondaryGradient() {
        return new int[]{
                DrawableIds.themeThirteenSecondaryStart,DrawableIds.themeThirteenSecondaryEnd
        };
    }
    @Override
    public int[] getTertiaryGradient() {
        return new int[]{
                DrawableIds.themeThirteenTertiaryStart,DrawableIds.themeThirteenTertiaryEnd
        };
    }
    /**
     * Same five chart ids in the same order as the other themes, in a newly built array.
     */
    @Override
    public int[] getChartColors() { return new int[]{DrawableIds.chartFirst, DrawableIds.chartSecond, DrawableIds.chartThird, DrawableIds.chartFourth, DrawableIds.chartFifth}; }
}
