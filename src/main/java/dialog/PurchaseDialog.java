/*
 * Offers the upgrade with a later button and a buy button. Only buy has a listener, which starts
 * the purchase through BillingManager using the dialog's activity.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.MessageDialog;
import app.res.StringIds;
import billing.BillingManager;

/** Offers the pro upgrade to a user who has not bought it; "buy" starts the store's purchase. */
public class PurchaseDialog extends MessageDialog {

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(StringIds.purchase_title));
        setMessage(getString(StringIds.purchase_message));
        setNegativeText(getString(StringIds.purchase_later));
        setPositiveText(getString(StringIds.purchase_buy));
        // The activity field is read when the button is pressed, not when the dialog is built.
        setPositiveListener((dialog, which) -> BillingManager.purchase(activity));
        return super.onCreateContentView(inflater, container, savedInstanceState);
    }
}
