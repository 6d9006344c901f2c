/*
 * Styles an EditText from the current theme, taking its text colour and background drawable from
 * the ThemeManager singleton.
 */
package common;

import android.widget.EditText;

import app.theme.ThemeManager;

/** Gives a dialog's text field the theme's text colour and field background. */
public final class TextFieldUtils {

    private TextFieldUtils() {
    }

    public static void applyTheme(EditText editText) {
        ThemeManager manager = ThemeManager.getInstance();
        // The colour is resolved against the field's own context.
        editText.setTextColor(manager.getDialogTextColor(editText.getContext()));
        editText.setBackgroundResource(manager.getEditTextBackgroundId());
    }
}
