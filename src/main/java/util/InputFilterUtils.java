package util;

import android.text.InputFilter;
import android.widget.EditText;

/** Limits on what a text field takes. */
public final class InputFilterUtils {

    private InputFilterUtils() {
    }

    public static void setMaxLength(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
