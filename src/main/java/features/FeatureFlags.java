/*
 * Looks up a numbered flag in a private preferences file under the key "flag_" plus the number, so
 * flag 1 reads "flag_1".
 */
package features;

import android.content.Context;

import util.AppHolder;

/**
 * Features that are switched on by configuration (flag 1: the gain row of the More tab). A flag is
 * off until the "feature_flags" settings hold it as true.
 */
public final class FeatureFlags {

    private FeatureFlags() {
    }

    public static boolean isEnabled(int flag) {
        // The file is read on every call, so a change there shows on the next check.
        return AppHolder.getInstance().getApplication()
                .getSharedPreferences("feature_flags", Context.MODE_PRIVATE).getBoolean("flag_" + flag, false);
    }
}
