/*
 * Static helper that moves an intent's data URI, MIME type and extras onto another intent.
 */
package helper;

import android.content.Intent;

/** Carries an incoming intent's payload over to the intent that forwards it. */
public final class IntentHelper {

    private IntentHelper() {
    }

    /** Copies data, type and extras; the target keeps its own action, component and flags. */
    public static void copyIntent(Intent from, Intent to) {
        // setDataAndType sets both at once, because setData or setType alone clears the other. It
        // is skipped when both are null, so the target keeps its own data.
        if (from.getData() != null || from.getType() != null) {
            to.setDataAndType(from.getData(), from.getType());
        }
        if (from.getExtras() != null) {
            to.putExtras(from.getExtras());
        }
    }
}
