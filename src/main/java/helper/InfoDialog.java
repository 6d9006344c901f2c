/*
 * Answers whether the user holds the pro licence by asking BillingManager; AppSettings uses this
 * to gate the auto switch.
 */
package helper;

import android.content.Context;

import billing.BillingManager;

/** The user's licence: pro once the upgrade is bought through the billing service. */
public final class InfoDialog {

    private InfoDialog() {
    }

    public static boolean isProUser(Context context) {
        return BillingManager.isPurchased(context);
    }
}
