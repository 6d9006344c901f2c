// Stand-in for the store's billing service (in-app purchase of the pro upgrade), which the first
// commit asks through helper.InfoDialog.isProUser. Nothing is sold here: the user is unpaid unless
// a test's own call sets it (for the running application only), and a purchase completes nothing.
package billing;

import android.app.Activity;
import android.content.Context;

public final class BillingManager {

    private static Context paidApplication;

    private BillingManager() {
    }

    public static boolean isPurchased(Context context) {
        return paidApplication != null && paidApplication == context.getApplicationContext();
    }

    /** Tests only: marks the running application as paid or unpaid. */
    public static void setPurchased(Context context, boolean paid) {
        paidApplication = paid ? context.getApplicationContext() : null;
    }

    /** The store's purchase flow is not here: nothing is bought and nothing changes. */
    public static void purchase(Activity activity) {
    }
}
