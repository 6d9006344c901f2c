/*
 * Generic dialog with an optional title, message, extra content layout and buttons, configured
 * through chained setters before it is shown. onCreateContentView reveals only the parts that were
 * given text or a layout. Each button tap passes this dialog and its DialogInterface button
 * constant to the matching listener, then the dialog dismisses. Only the multi-line flag is stored
 * in the arguments bundle; every other setting lives in fields.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.ViewIds;

import util.DensityUtils;

import basedialog.ActivityDialog;
import basedialog.DialogButtonListener;

public class MessageDialog extends ActivityDialog implements View.OnClickListener {

    public static MessageDialog newInstance() {
        return new MessageDialog();
    }

    /**
     * The flag picks the multi-line button layout in getLayoutRes; newInstance leaves the
     * arguments null, which picks the standard layout.
     */
    public static MessageDialog newMultiLineInstance(boolean isMultiLineButton) {
        MessageDialog dialog = new MessageDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMultiLinesButton", isMultiLineButton);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(getArguments() != null && getArguments().getBoolean("isMultiLinesButton", false)), container, false);
        // Set by either a title or a message, so the 24dp top padding below applies when at least
        // one of them shows.
        boolean hasTitle = false;
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = view.findViewById(ViewIds.dialog_title);
            titleView.setText(this.title);
            titleView.setVisibility(View.VISIBLE);
            hasTitle = true;
        }
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = view.findViewById(ViewIds.dialog_message);
            messageView.setText(this.message);
            messageView.setVisibility(View.VISIBLE);
            hasTitle = true;
        }
        if (hasTitle) {
            view.setPadding(view.getPaddingStart(), DensityUtils.dpToPx(view.getContext(), 24), view.getPaddingEnd(), view.getPaddingBottom());
        }
        // 0 means no extra content; any other value is inflated without a parent, added to the
        // content frame, and the frame is shown.
        if (this.contentLayoutRes != 0) {
            FrameLayout contentFrame = view.findViewById(ViewIds.dialog_content);
            contentFrame.addView(inflater.inflate(contentLayoutRes, null));
            contentFrame.setVisibility(View.VISIBLE);
        }

        // Stays true only when every button text is empty, in which case the whole button bar
        // stays hidden.
        boolean noButton = true;
        TextView button;
        if (!TextUtils.isEmpty(this.negativeText)) {
            button = view.findViewById(ViewIds.dialog_button_negative);
            button.setText(this.negativeText);
            button.setOnClickListener(this);
            button.setVisibility(View.VISIBLE);
            noButton = false;
        }
        if (!TextUtils.isEmpty(this.neutralText)) {
            button = view.findViewById(ViewIds.dialog_button_neutral);
            button.setText(this.neutralText);
            button.setOnClickListener(this);
            button.setVisibility(View.VISIBLE);
            noButton = false;
        }
        if (!TextUtils.isEmpty(this.positiveText)) {
            button = view.findViewById(ViewIds.dialog_button_positive);
            button.setText(this.positiveText);
            button.setOnClickListener(this);
            // The positive button becomes visible through its wrapping layout rather than on its
            // own view.
            view.findViewById(ViewIds.dialog_button_positive_layout).setVisibility(View.VISIBLE);
            noButton = false;
        }

        if (!noButton) {
            view.findViewById(ViewIds.dialog_button_bar).setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // A button with no listener still closes the dialog, because dismiss runs after the branch
        // for every click.
        if (v.getId() == ViewIds.dialog_button_negative) {
            if (this.negativeListener != null) {
                this.negativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            }
        } else if (v.getId() == ViewIds.dialog_button_neutral) {
            if (this.neutralListener != null) {
                this.neutralListener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
            }
        } else if (v.getId() == ViewIds.dialog_button_positive) {
            if (this.positiveListener != null) {
                this.positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
        }
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Both layouts must contain the ids looked up in onCreateContentView.
     */
    protected int getLayoutRes(boolean isMultiLineButton) {
        return isMultiLineButton ? LayoutIds.dialog_message_multi_line : LayoutIds.dialog_message;
    }

    /**
     * Each setter returns this for chaining; the stored values are read only in
     * onCreateContentView.
     */
    public MessageDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MessageDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public MessageDialog setContentLayout(int contentLayoutRes) {
        this.contentLayoutRes = contentLayoutRes;
        return this;
    }

    public MessageDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public MessageDialog setNegativeListener(DialogButtonListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    public MessageDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public MessageDialog setPositiveListener(DialogButtonListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    private String title, message;
    private int contentLayoutRes;
    private String negativeText, neutralText, positiveText;
    private DialogButtonListener negativeListener, neutralListener, positiveListener;
}
