/*
 * Callback for a dialog button press, given the dialog handle and the button code.
 */
package basedialog;

import com.prisario.base.activity.DialogHandle;

/** Called with the dialog and the button: -1 positive, -2 negative, -3 neutral. */
public interface DialogButtonListener {

    void onClick(DialogHandle dialog, int which);
}
