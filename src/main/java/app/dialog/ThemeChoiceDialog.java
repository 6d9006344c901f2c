/*
 * Two-button dialog that records which button ended it: cancel sets firstSelected, confirm sets
 * secondSelected, and any other dismissal also counts as the first choice. Its message label
 * switches text color with the theme.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.ViewIds;

import app.theme.Theme;
import app.theme.ThemeManager;

import basedialog.ActivityDialog;

public class ThemeChoiceDialog extends ActivityDialog implements View.OnClickListener {
    public static ThemeChoiceDialog newInstance() {
        return new ThemeChoiceDialog();
    }

    /**
     * Both start false; after onDismiss has run, exactly one of them is true.
     */
    private boolean firstSelected, secondSelected;
    private TextView labelView;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.dialog_theme_choice, container, false);
        labelView = rootView.findViewById(ViewIds.theme_dialog_message);
        rootView.findViewById(ViewIds.dialog_cancel).setOnClickListener(this);
        rootView.findViewById(ViewIds.dialog_confirm).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // The flags are set before dismiss, so onDismiss sees a confirm choice and leaves it in
        // place.
        if (v.getId() == ViewIds.dialog_cancel) {
            firstSelected = true;
            secondSelected = false;
        } else if (v.getId() == ViewIds.dialog_confirm) {
            firstSelected = false;
            secondSelected = true;
        }
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Any dismissal other than the confirm button counts as the first choice
        if (!secondSelected) {
            firstSelected = true;
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onThemeChanged(Theme theme) {
        super.onThemeChanged(theme);
        if (labelView != null) {
            // Dark themes get black text at alpha 0xCC, and light themes get white at the same
            // alpha.
            labelView.setTextColor(ThemeManager.getInstance().isDarkTheme() ? 0xCC000000 : 0xCCFFFFFF);
        }
    }
}
