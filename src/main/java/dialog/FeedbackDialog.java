/*
 * Shows a thank-you title and message with a single confirm button, setting the texts before
 * handing over to the base MessageDialog.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.MessageDialog;
import app.res.StringIds;

/** Thanks the user once the feedback has gone to the send screen. */
public class FeedbackDialog extends MessageDialog {

    public static FeedbackDialog newInstance() {
        return new FeedbackDialog();
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(StringIds.feedbackThanksTitle));
        setMessage(getString(StringIds.feedbackThanksMessage));
        // The confirm button gets a text but no listener.
        setPositiveText(getString(StringIds.confirm));
        return super.onCreateContentView(inflater, container, savedInstanceState);
    }
}
