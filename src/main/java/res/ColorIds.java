/*
 * Colour resource ids for dialog text and dialog messages, each in a dark and a light variant.
 */
package res;

import music.basss.booster.effect.equalizer.R;

/** Colour resources of dialog text; DARK is dark text on a light dialog, LIGHT the reverse. */
public abstract class ColorIds {

    /**
     * These fields are public, static and not final; each is copied from R when the class loads.
     */
    public static int DIALOG_MESSAGE_DARK = R.color.DIALOG_MESSAGE_DARK;
    public static int DIALOG_MESSAGE_LIGHT = R.color.DIALOG_MESSAGE_LIGHT;
    public static int DIALOG_TEXT_DARK = R.color.DIALOG_TEXT_DARK;
    public static int DIALOG_TEXT_LIGHT = R.color.DIALOG_TEXT_LIGHT;
}
