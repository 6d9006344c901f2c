/*
 * Lets button listeners close their dialog without knowing the dialog's type.
 */
package com.prisario.base.activity;

/** A dialog that a button listener may close. */
public interface DialogHandle {

    void dismiss();
}
