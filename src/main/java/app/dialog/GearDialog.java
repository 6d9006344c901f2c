/*
 * Lets the user pick one of three gears, 0 to 2, on a seek bar with low, middle and high labels.
 * Moving the bar previews the gear through GearSettings and highlights the matching label. Confirm
 * applies the gear and stores it in AppSettings, while cancel only closes the dialog.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import helper.AppSettings;

import com.zenlelor.library.view.seekbar.CustomSeekBar;
import com.zenlelor.library.view.seekbar.GearSeekBar;

import app.res.LayoutIds;
import app.res.ViewIds;

import util.DrawableStates;

import gear.GearSettings;

import listener.OnCustomSeekBarChangeListener;

import app.theme.Theme;
import app.theme.ThemeManager;

import basedialog.ActivityDialog;

public class GearDialog extends ActivityDialog implements View.OnClickListener, OnCustomSeekBarChangeListener {
    public static GearDialog newInstance() {
        return new GearDialog();
    }

    private GearSeekBar gearSeekBar;
    private TextView lowLabel, midLabel, highLabel;
    /**
     * Starts at -1, outside 0 to 2, so the first progress report always passes the duplicate
     * check.
     */
    private int currentGear = -1;

    @Override
    public void onStartTrackingTouch(CustomSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(CustomSeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(CustomSeekBar seekBar, int progress, boolean fromUser) {
        // Repeated reports of the same value are dropped, so previewGear and the label update run
        // once per change of gear.
        if(currentGear == progress){
            return;
        }
        currentGear = progress;
        // Only user moves preview a gear; a position set from code, such as the stored gear on
        // open, is previewed only if the bar reports it as coming from the user.
        if(fromUser){
            GearSettings.getInstance().previewGear(progress);
        }
        lowLabel.setSelected(progress == 0);
        midLabel.setSelected(progress == 1);
        highLabel.setSelected(progress == 2);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.dialog_gear, container, false);
        rootView.findViewById(ViewIds.dialog_cancel).setOnClickListener(this);
        rootView.findViewById(ViewIds.dialog_confirm).setOnClickListener(this);

        lowLabel = rootView.findViewById(ViewIds.gear_label_low);
        midLabel = rootView.findViewById(ViewIds.gear_label_middle);
        highLabel = rootView.findViewById(ViewIds.gear_label_high);

        gearSeekBar = rootView.findViewById(ViewIds.gear_seek_bar);
        gearSeekBar.setOnCustomSeekBarChangeListener(this);
        gearSeekBar.setProgress(AppSettings.getInstance().getGear());
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Dismisses for both buttons; only confirm then applies the bar's position and saves it,
        // so AppSettings keeps its value after cancel.
        dismiss();
        if(v.getId() == ViewIds.dialog_confirm){
            int gear = gearSeekBar.getProgress();
            GearSettings.getInstance().applyGear(gear);
            AppSettings.getInstance().setGear(gear);
        }
    }

    @Override
    public void onThemeChanged(Theme theme) {
        super.onThemeChanged(theme);
        if(lowLabel == null || midLabel == null || highLabel == null){
            return;
        }
        // Each label gets a state list built from the message color and the theme's base color;
        // the selected flag set in onProgressChanged picks which state applies.
        int baseColor = ThemeManager.getInstance().getTheme().getBaseColor();
        int messageColor = ThemeManager.getInstance().getMessageColor(activity);
        lowLabel.setTextColor(DrawableStates.createSelectableColors(messageColor, baseColor));
        midLabel.setTextColor(DrawableStates.createSelectableColors(messageColor, baseColor));
        highLabel.setTextColor(DrawableStates.createSelectableColors(messageColor, baseColor));
    }
}
