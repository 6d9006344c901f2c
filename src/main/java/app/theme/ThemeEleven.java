/*
 * Overrides Theme's getters with fixed returns for one theme, some as literal ints and some as
 * DrawableIds entries. There is no state, so every call returns the same result regardless of
 * order.
 */
package app.theme;

import app.res.DrawableIds;

public class ThemeEleven extends Theme{
    @Override
    public String getThemeName() {return "theme_eleven";}
    @Override
    public int getStyleResId() { return DrawableIds.themeElevenStyle; }
    @Override
    public int getBaseColor() { return 0xFF13B4FF; }
    /**
     * This value lives in DrawableIds rather than here, unlike the literal in getBaseColor, so
     * edits go to DrawableIds.
     */
    @Override
    public int getPrimaryTextColor() { return DrawableIds.primaryText; }
    @Override
    public int getSecondaryTextColor() { return DrawableIds.themeElevenSecondaryText; }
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
    public int getTitleColor() { return DrawableIds.themeElevenTitle;
    }
    @Override
    public int getSubtitleColor() { return DrawableIds.subtitle;
    }
    /**
     * Shares the themeElevenTitle entry with getTitleColor; changing that one entry recolors both.
     */
    @Override
    public int getDividerColor() { return DrawableIds.themeElevenTitle;
    }
    @Override
    public int getTextHighlightColor() {
        return 0xFFFFFFFF;
    }
    @Override
    public int getScrimColor() { return 0x17000000;
    }
    /**
     * -1 as an int is all bits set, identical to the 0xFFFFFFFF that getTextHighlightColor and
     * getRippleColor return.
     */
    @Override
    public int getIndicatorColor() {
        return -1;
    }
    @Override
    public int getInputColor() { return 0x33FFFFFF; }
    @Override
    public int getSurfaceColor() { return 0xFF1E2934; }
    /**
     * accentLight goes with the 0x33000000 nav color and 0xFFFFFFFF outline, the same pairing as
     * ThemeSeven, ThemeTwelve and ThemeFourteen.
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
     * Protected access limits callers to Theme, subclasses and the app.theme package; both array
     * slots hold the same id.
     */
    @Override
    protected int[] getGradientColors() {
        return new int[]{DrawableIds.themeElevenGradient, DrawableIds.themeElevenGradient};
    }
    /**
     * Link and hint are separate literals here, unlike ThemeEight where they match.
     */
    @Override
    public int getLinkColor(){return 0xFF11171D;}
    @Override
    public int getHintColor(){return 0xFF131920;}
    @Override
    public int getBackgroundResId() { return 0; }
    @Override
    public int getRippleColor() { return 0xFFFFFFFF; }
    /**
     * This class has no getMutedColor override, so that call reaches Theme's own method; the
     * header array is newly built per call.
     */
    @Override
    public int[] getHeaderGradient() { return new int[]{DrawableIds.themeElevenHeaderStart, DrawableIds.themeElevenHeaderEnd}; }
    @Override
    public int[] getAccentGradient() {
        return new int[]{
                DrawableIds.themeElevenAccentStart,DrawableIds.themeElevenAccentEnd
        };
    }
    @Override
    public int[] getPrimaryGradient() {
        return new int[]{
                DrawableIds.themeElevenPrimaryStart,DrawableIds.themeElevenPrimaryEnd
        };
    }
    @Override
    public int[] getSecondaryGradient() {
        return new int[]{
                DrawableIds.themeElevenSecondaryStart,DrawableIds.themeElevenSecondaryEnd
        };
    }
    @Override
    public int[] getTertiaryGradient() {
        return new int[]{
                DrawableIds.themeElevenTertiaryStart,DrawableIds.themeElevenTertiaryEnd
        };
    }
    /**
     * A fresh five-element array per call, so callers may reorder or overwrite it safely for later
     * calls.
     */
    @Override
    public int[] getChartColors() { return new int[]{DrawableIds.chartFirst, DrawableIds.chartSecond, DrawableIds.chartThird, DrawableIds.chartFourth, DrawableIds.chartFifth}; }
}
