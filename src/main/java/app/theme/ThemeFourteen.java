/*
 * Fills in Theme's getters with constant answers for one theme, returning literal ints for some
 * and DrawableIds entries for others. Nothing is stored between calls and no getter depends on
 * another, so callers may use them in any order.
 */
package app.theme;

import app.res.DrawableIds;

public class ThemeFourteen extends Theme{
    @Override
    public String getThemeName() {return "theme_fourteen";}
    @Override
    public int getStyleResId() { return DrawableIds.themeFourteenStyle; }
    @Override
    public int getBaseColor() { return 0xFF954DFF; }
    /**
     * Comes from DrawableIds, not a literal, so a change here belongs in DrawableIds and would
     * reach every theme that returns primaryText.
     */
    @Override
    public int getPrimaryTextColor() { return DrawableIds.primaryText; }
    @Override
    public int getSecondaryTextColor() { return DrawableIds.themeFourteenSecondaryText; }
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
    public int getTitleColor() { return DrawableIds.themeFourteenTitle;
    }
    @Override
    public int getSubtitleColor() { return DrawableIds.subtitle;
    }
    /**
     * Divider points at the same themeFourteenTitle entry as getTitleColor, so the two cannot
     * differ without changing one of these returns.
     */
    @Override
    public int getDividerColor() { return DrawableIds.themeFourteenTitle;
    }
    @Override
    public int getTextHighlightColor() {
        return 0xFFFFFFFF;
    }
    @Override
    public int getScrimColor() { return 0x17000000;
    }
    /**
     * Returning -1 gives every bit set, the same int as 0xFFFFFFFF used by getTextHighlightColor.
     */
    @Override
    public int getIndicatorColor() {
        return -1;
    }
    @Override
    public int getInputColor() { return 0x33FFFFFF; }
    @Override
    public int getSurfaceColor() { return 0xFF2E2C31; }
    /**
     * accentLight is matched by the 0x33000000 nav color and 0xFFFFFFFF outline, as in ThemeSeven,
     * ThemeEleven and ThemeTwelve; the dark-accent themes use 0x33FFFFFF and 0xFF1C1C1C instead.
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
     * Protected, so outside code calls it only through Theme or from app.theme; both entries carry
     * one id.
     */
    @Override
    protected int[] getGradientColors() {
        return new int[]{DrawableIds.themeFourteenGradient, DrawableIds.themeFourteenGradient};
    }
    /**
     * Link and hint are distinct literals in this theme.
     */
    @Override
    public int getLinkColor(){return 0xFF121016;}
    @Override
    public int getHintColor(){return 0xFF16141A;}
    @Override
    public int getBackgroundResId() { return 0; }
    @Override
    public int getRippleColor() { return 0xFFFFFFFF; }
    /**
     * No getMutedColor override exists here, so Theme's version answers; each gradient call
     * returns a new array.
     */
    @Override
    public int[] getHeaderGradient() { return new int[]{DrawableIds.themeFourteenHeaderStart, DrawableIds.themeFourteenHeaderEnd}; }
    @Override
    public int[] getAccentGradient() {
        return new int[]{
                DrawableIds.themeFourteenAccentStart,DrawableIds.themeFourteenAccentEnd
        };
    }
    @Override
    public int[] getPrimaryGradient() {
        return new int[]{
                DrawableIds.themeFourteenPrimaryStart,DrawableIds.themeFourteenPrimaryEnd
        };
    }
    @Override
    public int[] getSecondaryGradient() {
        return new int[]{
                DrawableIds.themeFourteenSecondaryStart,DrawableIds.themeFourteenSecondaryEnd
        };
    }
    /**
     * Start id comes first and end id second, the same order as every other gradient getter here.
     */
    @Override
    public int[] getTertiaryGradient() {
        return new int[]{
                DrawableIds.themeFourteenTertiaryStart,DrawableIds.themeFourteenTertiaryEnd
        };
    }
    /**
     * ThemeSeven to ThemeFourteen return the same five chart ids in the same order.
     */
    @Override
    public int[] getChartColors() { return new int[]{DrawableIds.chartFirst, DrawableIds.chartSecond, DrawableIds.chartThird, DrawableIds.chartFourth, DrawableIds.chartFifth}; }
}
