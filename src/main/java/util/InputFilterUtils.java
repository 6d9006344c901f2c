/*
 * Caps an EditText's length, reads its text as a non-null String, and colours its text, hint and
 * highlight.
 */
package util;

import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.widget.EditText;

import androidx.core.graphics.ColorUtils;

/** Limits on what a text field takes; reading and colouring text fields. */
public final class InputFilterUtils {

    private InputFilterUtils() {
    }

    public static void setMaxLength(EditText editText, int maxLength) {
        // Replaces every filter the field had, not only an earlier length limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /** The field's text, trimmed when trim is set; never null. */
    public static String getText(EditText edit, boolean trim) {
        String text = edit.getText() == null ? "" : edit.getText().toString();
        return trim ? text.trim() : text;
    }

    /** Text in textColor, the hint in a faint textColor, the highlight of selected text in accentColor. */
    public static void setTextColors(EditText edit, int textColor, int accentColor) {
        edit.setTextColor(textColor);
        // Alpha 0x66 is about 40% opacity, applied over the text colour's RGB.
        edit.setHintTextColor(ColorStateList.valueOf(ColorUtils.setAlphaComponent(textColor, 0x66)));
        // The highlight uses the same 40% alpha over the accent colour.
        edit.setHighlightColor(ColorUtils.setAlphaComponent(accentColor, 0x66));
    }
}
