/*
 * Gives one theme's values by overriding Theme's getters with fixed returns, some literal ints and
 * some DrawableIds entries. There are no fields, so no getter depends on another or on call order.
 */
package app.theme;

import app.res.DrawableIds;

public class ThemeTen extends Theme{
    @Override
    public String getThemeName() {return "theme_ten";}
    @Override
    public int getStyleResId() { return DrawableIds.themeTenStyle; }
    @Override
    public int getBaseColor() { return 0xFF00E9FF; }
    /**
     * Read from DrawableIds, not written as a literal, so edits go to DrawableIds and reach every
     * theme returning primaryText.
     */
    @Override
    public int getPrimaryTextColor() { return DrawableIds.primaryText; }
    @Override
    public int getSecondaryTextColor() { return DrawableIds.themeTenSecondaryText; }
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
    public int getTitleColor() { return DrawableIds.themeTenTitle;
    }
    @Override
    public int getSubtitleColor() { return DrawableIds.subtitle;
    }
    /**
     * Reuses themeTenTitle from getTitleColor, so title and divider change together.
     */
    @Override
    public int getDividerColor() { return DrawableIds.themeTenTitle;
    }
    @Override
    public int getTextHighlightColor() {
        return 0xFFFFFFFF;
    }
    @Override
    public int getScrimColor() { return 0x17000000;
    }
    /**
     * The int -1 is all bits set, identical to 0xFFFFFFFF as returned by getTextHighlightColor.
     */
    @Override
    public int getIndicatorColor() {
        return -1;
    }
    /**
     * Only this theme returns 0xFFFFFFFF for input; ThemeSeven uses 0xFF7A7A7A and the rest
     * 0x33FFFFFF.
     */
    @Override
    public int getInputColor() { return 0xFFFFFFFF; }
    @Override
    public int getSurfaceColor() { return 0xFFA4ADB4; }
    /**
     * accentDark goes with the 0x33FFFFFF nav and 0xFF1C1C1C outline, matching ThemeEight,
     * ThemeNine and ThemeThirteen.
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
     * Protected getter reachable from Theme, subclasses and app.theme; both slots hold
     * themeTenGradient.
     */
    @Override
    protected int[] getGradientColors() {
        return new int[]{DrawableIds.themeTenGradient, DrawableIds.themeTenGradient};
    }
    /**
     * Link and hint are separate literals here.
     */
    @Override
    public int getLinkColor(){return 0xFF3D4647;}
    @Override
    public int getHintColor(){return 0xFF36220D;}
    @Override
    public int getBackgroundResId() { return 0; }
    @Override
    public int getRippleColor() { return 0xFFFFFFFF; }
    /**
     * No getMutedColor override here, so Theme answers; each gradient call allocates a fresh
     * array.
     */
    @Override
    public int[] getHeaderGradient() { return new int[]{DrawableIds.themeTenHeaderStart, DrawableIds.themeTenHeaderEnd}; }
    @Override
    public int[] getAccentGradient() {
        return new int[]{
                DrawableIds.themeTenAccentStart,DrawableIds.themeTenAccentEnd
        };
    }
    @Override
    public int[] getPrimaryGradient() {
        return new int[]{
                DrawableIds.themeTenPrimaryStart,DrawableIds.themeTenPrimaryEnd
        };
    }
    @Override
    public int[] getSecondaryGradient() {
        return new int[]{
                DrawableIds.themeTenSecondaryStart,DrawableIds.themeTenSecondaryEnd
        };
    }
    @Override
    public int[] getTertiaryGradient() {
        return new int[]{
                DrawableIds.themeTenTertiaryStart,DrawableIds.themeTenTertiaryEnd
        };
    }
    /**
     * Five chart ids, freshly allocated, in the same order used by every theme in app.theme shown
     * here.
     */
    @Override
    public int[] getChartColors() { return new int[]{DrawableIds.chartFirst, DrawableIds.chartSecond, DrawableIds.chartThird, DrawableIds.chartFourth, DrawableIds.chartFifth}; }
}
