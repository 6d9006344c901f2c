/*
 * Supplies one theme's look as constants by overriding Theme's getters, mixing literal int colors
 * with values taken from DrawableIds. No fields are held and nothing is computed, so the getters
 * can be called in any order and give the same values on every call.
 */
package app.theme;

import app.res.DrawableIds;

public class ThemeEight extends Theme{
    @Override
    public String getThemeName() {return "theme_eight";}
    @Override
    public int getStyleResId() { return DrawableIds.themeEightStyle; }
    @Override
    public int getBaseColor() { return 0xFFFFDE00; }
    /**
     * Returns a DrawableIds entry rather than a literal like getBaseColor, so changing this value
     * means editing DrawableIds, not this class.
     */
    @Override
    public int getPrimaryTextColor() { return DrawableIds.primaryText; }
    @Override
    public int getSecondaryTextColor() { return DrawableIds.themeEightSecondaryText; }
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
    public int getTitleColor() { return DrawableIds.themeEightTitle;
    }
    @Override
    public int getSubtitleColor() { return DrawableIds.subtitle;
    }
    /**
     * Reuses the same DrawableIds entry as getTitleColor, so editing themeEightTitle changes both
     * title and divider.
     */
    @Override
    public int getDividerColor() { return DrawableIds.themeEightTitle;
    }
    @Override
    public int getTextHighlightColor() {
        return 0xFFFFFFFF;
    }
    @Override
    public int getScrimColor() { return 0x17000000;
    }
    /**
     * The int -1 has all 32 bits set, which is the same value as the 0xFFFFFFFF returned by
     * getTextHighlightColor.
     */
    @Override
    public int getIndicatorColor() {
        return -1;
    }
    @Override
    public int getInputColor() { return 0x33FFFFFF; }
    @Override
    public int getSurfaceColor() { return 0xFF17B5A5; }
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
     * Protected, so only Theme, its subclasses and app.theme classes can call it; both entries are
     * the same id.
     */
    @Override
    protected int[] getGradientColors() {
        return new int[]{DrawableIds.themeEightGradient, DrawableIds.themeEightGradient};
    }
    /**
     * Link and hint return the same literal in this theme.
     */
    @Override
    public int getLinkColor(){return 0xFF0D534C;}
    @Override
    public int getHintColor(){return 0xFF0D534C;}
    @Override
    public int getBackgroundResId() { return 0; }
    @Override
    public int getRippleColor() { return 0xFFFFFFFF; }
    /**
     * Among the themes here, only ThemeEight, ThemeNine and ThemeThirteen override getMutedColor.
     */
    @Override
    public int getMutedColor() { return 0xFF38968D; }
    /**
     * Each gradient getter builds a new two-element array per call, so a caller can change the
     * returned array without affecting later calls.
     */
    @Override
    public int[] getHeaderGradient() { return new int[]{DrawableIds.themeEightHeaderStart, DrawableIds.themeEightHeaderEnd}; }
    @Override
    public int[] getAccentGradient() {
        return new int[]{
                DrawableIds.themeEightAccentStart,DrawableIds.themeEightAccentEnd
        };
    }
    @Override
    public int[] getPrimaryGradient() {
        return new int[]{
                DrawableIds.themeEightPrimaryStart,DrawableIds.themeEightPrimaryEnd
        };
    }
    @Override
    public int[] getSecondaryGradient() {
        return new int[]{
                DrawableIds.themeEightSecondaryStart,DrawableIds.themeEightSecondaryEnd
        };
    }
    @Override
    public int[] getTertiaryGradient() {
        return new int[]{
                DrawableIds.themeEightTertiaryStart,DrawableIds.themeEightTertiaryEnd
        };
    }
    /**
     * The five chart ids are in the same order as in the other themes, so an index into this array
     * picks the same entry whichever of them is active.
     */
    @Override
    public int[] getChartColors() { return new int[]{DrawableIds.chartFirst, DrawableIds.chartSecond, DrawableIds.chartThird, DrawableIds.chartFourth, DrawableIds.chartFifth}; }
}
