/*
 * Shows a prompt that offers an equalizer action and reports the user's choice back to the hosting
 * activity. It can also show a "do not ask again" checkbox. newInstance stores two flags in the
 * fragment arguments, and onCreateContentView reads them back before it builds the view. onClick
 * and onDismiss share the actionTaken flag, so a confirmation and a plain dismissal lead to
 * different activity callbacks. The checkbox saves the prompt setting as soon as it is tapped, and
 * saves it again when the dialog is dismissed without confirming.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.res.LayoutIds;
import app.res.ResDimen;
import app.res.ViewIds;

import helper.AppSettings;

import basedialog.ActivityDialog;

import util.ClickUtils;

import com.zenlelor.library.activity.EqualizerActivity;

public class EqualizerPromptDialog extends ActivityDialog implements View.OnClickListener {

    /**
     * Stays true when the fragment has no arguments, so the checkbox row is shown by default.
     */
    private boolean showDoNotAskAgain = true;

    /**
     * The flags go into the argument bundle rather than fields so they survive the fragment being
     * recreated; onCreateContentView copies them back into the fields.
     */
    public static EqualizerPromptDialog newInstance(boolean showDoNotAskAgain, boolean fromInitialize) {
        EqualizerPromptDialog dialog = new EqualizerPromptDialog();
        Bundle args = new Bundle();
        args.putBoolean("showDoNotAskAgain", showDoNotAskAgain);
        args.putBoolean("fromInitialize", fromInitialize);
        dialog.setArguments(args);
        return dialog;
    }

    private boolean fromInitialize = false;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            showDoNotAskAgain = getArguments().getBoolean("showDoNotAskAgain");
            fromInitialize = getArguments().getBoolean("fromInitialize");
        }
        View view = inflater.inflate(LayoutIds.dialog_equalizer_prompt, container, false);
        view.findViewById(ViewIds.dialog_read_prompt_use).setVisibility(showDoNotAskAgain ? View.VISIBLE : View.GONE);
        // With the checkbox row gone, the card gets a top margin from a dimension resource; the
        // cast requires the card's parent to be a LinearLayout.
        if (!showDoNotAskAgain) {
            FrameLayout layout = view.findViewById(ViewIds.dialog_equalizer_prompt_card);
            LinearLayout.LayoutParams cardParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
            cardParams.topMargin = activity.getResources().getDimensionPixelSize(ResDimen.dialog_card_top_margin);
            layout.setLayoutParams(cardParams);
        }
        view.findViewById(ViewIds.dialog_read_prompt_goto_settings).setOnClickListener(this);
        TextView btnUse = view.findViewById(ViewIds.dialog_read_prompt_use_val);
        btnUse.setOnClickListener(this);
        // Must be assigned here, because onClick and onDismiss both read the checkbox state.
        checkDoNotAsk = view.findViewById(ViewIds.dialog_read_prompt_checkbox);
        checkDoNotAsk.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // When ClickUtils refuses the click, nothing is saved and the dialog stays open.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        if (v.getId() == ViewIds.dialog_read_prompt_checkbox) {
            // Checked means stop prompting, so the inverse of the checked state is saved;
            // returning keeps the dialog open.
            AppSettings.getInstance().setShowEqualizerPrompt(!checkDoNotAsk.isChecked());
            return;
        } else if (v.getId() == ViewIds.dialog_read_prompt_use_val) {
            if (activity instanceof EqualizerActivity) {
                // Set before the callback so that onDismiss, which runs after dismiss below, skips
                // its not-confirmed handling; fromInitialize picks which confirmation callback
                // fires.
                actionTaken = true;
                if (fromInitialize)
                    ((EqualizerActivity) activity).onPromptConfirmedOnInitialize();
                else ((EqualizerActivity) activity).onPromptConfirmed();
            }
        }
        // Any other view, such as the settings button, only dismisses and leaves actionTaken
        // false.
        dismiss();
    }

    private boolean actionTaken = false;
    private AppCompatCheckBox checkDoNotAsk;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only a dismissal without confirmation reaches this block: the initialize path gets its
        // own callback, and a checked box turns the prompt off.
        if (!actionTaken) {
            if (fromInitialize && activity instanceof EqualizerActivity) {
                ((EqualizerActivity) activity).onPromptDismissedOnInitialize();
            }
            if (checkDoNotAsk.isChecked()) AppSettings.getInstance().setShowEqualizerPrompt(false);
        }
    }
}
