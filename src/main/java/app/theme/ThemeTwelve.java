/*
 * Gives one theme's look by overriding Theme's getters with fixed values, some literal ints and
 * some DrawableIds entries. No state is held between calls, so the getters can run in any order
 * and always agree.
 */
package app.theme;

import app.res.DrawableIds;

public class ThemeTwelve extends Theme{
    @Override
    public String getThemeName() {return "theme_twelve";}
    @Override
    public int getStyleResId() { return DrawableIds.themeTwelveStyle; }
    @Override
    public int getBaseColor() { return 0xFFF3BE7A; }
    /**
     * Taken from DrawableIds instead of a literal, so this color is edited there and shared with
     * every theme returning primaryText.
     */
    @Override
    public int getPrimaryTextColor() { return DrawableIds.primaryText; }
    @Override
    public int getSecondaryTextColor() { return DrawableIds.themeTwelveSecondaryText; }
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
    public int getTitleColor() { return DrawableIds.themeTwelveTitle;
    }
    @Override
    public int getSubtitleColor() { return DrawableIds.subtitle;
    }
    /**
     * Divider shares themeTwelveTitle with getTitleColor, so a change to that entry moves both.
     */
    @Override
    public int getDividerColor() { return DrawableIds.themeTwelveTitle;
    }
    @Override
    public int getTextHighlightColor() {
        return 0xFFFFFFFF;
    }
    @Override
    public int getScrimColor() { return 0x17000000;
    }
    /**
     * -1 has all 32 bits set, the same int as the 0xFFFFFFFF of getTextHighlightColor.
     */
    @Override
    public int getIndicatorColor() {
        return -1;
    }
    @Override
    public int getInputColor() { return 0x33FFFFFF; }
    @Override
    public int getSurfaceColor() { return 0xFF31312F; }
    /**
     * accentLight comes with the 0x33000000 nav and 0xFFFFFFFF outline, as in ThemeSeven,
     * ThemeEleven and ThemeFourteen.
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
     * Protected, so it is callable only from Theme, subclasses and app.theme; both slots are
     * themeTwelveGradient.
     */
    @Override
    protected int[] getGradientColors() {
        return new int[]{DrawableIds.themeTwelveGradient, DrawableIds.themeTwelveGradient};
    }
    /**
     * Link and hint return the same literal here.
     */
    @Override
    public int getLinkColor(){return 0xFF161614;}
    @Override
    public int getHintColor(){return 0xFF161614;}
    @Override
    public int getBackgroundResId() { return 0; }
    @Override
    public int getRippleColor() { return 0xFFFFFFFF; }
    /**
     * getMutedColor is not overridden in this class, so Theme provides it; header arrays are built
     * anew per call.
     */
    @Override
    public int[] getHeaderGradient() { return new int[]{DrawableIds.themeTwelveHeaderStart, DrawableIds.themeTwelveHeaderEnd}; }
    @Override
    public int[] getAccentGradient() {
        return new int[]{
                DrawableIds.themeTwelveAccentStart,DrawableIds.themeTwelveAccentEnd
        };
    }
    @Override
    public int[] getPrimaryGradient() {
        return new int[]{
                DrawableIds.themeTwelvePrimaryStart,DrawableIds.themeTwelvePrimaryEnd
        };
    }
    @Override
    public int[] getSecondaryGradient() {
        return new int[]{
                DrawableIds.themeTwelveSecondaryStart,DrawableIds.themeTwelveSecondaryEnd
        };
    }
    @Override
    public int[] getTertiaryGradient() {
        return new int[]{
                DrawableIds.themeTwelveTertiaryStart,DrawableIds.themeTwelveTertiaryEnd
        };
    }
    /**
     * A new five-element array per call, in the same chart order as the other themes.
     */
    @Override
    public int[] getChartColors() { return new int[]{DrawableIds.chartFirst, DrawableIds.chartSecond, DrawableIds.chartThird, DrawableIds.chartFourth, DrawableIds.chartFifth}; }
}
