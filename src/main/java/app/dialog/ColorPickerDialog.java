/*
 * Edits the color of an edge entity passed in the arguments, using a color picker with an alpha
 * slider, a panel showing the starting color, a panel showing the live color, and a hex text
 * field. Picker drags and hex typing feed each other through onColorChanged and afterTextChanged.
 * The ignoreColorChange flag stops the picker's callback from rewriting text the user is still
 * typing. Tapping the live panel or the positive button writes the color to the entity and hands
 * it to EdgeManager, chosen by fromType; the negative button just dismisses.
 */
package app.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import common.ColorParser;
import common.TextFieldUtils;

import com.zenlelor.library.entity.EdgeEntity;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerView;

import app.res.LayoutIds;
import app.res.ViewIds;

import utils.KeyboardUtil;
import util.ScreenUtils;
import helper.DeviceUtils;

import edge.EdgeManager;

import app.theme.Theme;
import app.theme.ThemeManager;

import basedialog.BaseDialogFragment;

public class ColorPickerDialog extends BaseDialogFragment implements View.OnClickListener,
        ColorPickerView.OnColorChangedListener, TextWatcher {

    public static ColorPickerDialog newInstance(EdgeEntity entity, int fromType) {
        ColorPickerDialog dialog = new ColorPickerDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("entity", entity);
        bundle.putInt("fromType", fromType);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Landscape tablets get a full-width dialog; every other screen keeps the base class width.
     */
    @Override
    protected int getDialogWidth(Configuration config) {
        if(ScreenUtils.isLandscape(config) && DeviceUtils.isTablet(activity)){
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return super.getDialogWidth(config);
    }

    /**
     * Starts as the entity's color; onColorChanged keeps it at the picker's current color.
     */
    private int currentColor;
    private EdgeEntity entity;
    private int fromType;
    private ColorPickerView colorPicker;
    private EditText hexInput;
    private ColorPanelView originalColorPanel, newColorPanel;
    /**
     * Set just before afterTextChanged pushes typed text into the picker, so the onColorChanged
     * call that follows leaves the hex field alone; onColorChanged clears it again on every call.
     */
    private boolean ignoreColorChange;

    @Override
    protected int getDialogId() {
        return 35;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments or no entity, currentColor stays 0 and every view starts from that
        // value, so the hex field shows "00000000".
        if (getArguments() != null) {
            entity = getArguments().getParcelable("entity");
            fromType = getArguments().getInt("fromType");
            if (entity != null) {
                currentColor = entity.getColor();
            }
        }
        View rootView = inflater.inflate(LayoutIds.dialog_color_picker, container, false);
        rootView.findViewById(ViewIds.dialog_button_negative).setOnClickListener(this);
        rootView.findViewById(ViewIds.dialog_button_positive).setOnClickListener(this);

        colorPicker = rootView.findViewById(ViewIds.color_picker_view);
        colorPicker.setAlphaSliderVisible(true);
        colorPicker.setColor(currentColor, true);
        // Attached after the initial setColor, so that first call does not reach onColorChanged.
        colorPicker.setOnColorChangedListener(this);

        originalColorPanel = rootView.findViewById(ViewIds.color_panel_old);
        originalColorPanel.setColor(currentColor);
        newColorPanel = rootView.findViewById(ViewIds.color_panel_new);
        newColorPanel.setColor(currentColor);
        newColorPanel.setOnClickListener(this);

        hexInput = rootView.findViewById(ViewIds.color_hex_edit);
        hexInput.addTextChangedListener(this);
        hexInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KeyboardUtil.showKeyboard(hexInput, activity);
                }
            }
        });
        updateHexText(currentColor);
        rootView.setOnTouchListener(outsideTouchListener);
        return rootView;
    }

    /**
     * While the hex field has focus, a touch on the dialog root takes the focus away, hides the
     * keyboard and consumes the touch; otherwise the touch passes on.
     */
    private final View.OnTouchListener outsideTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v != hexInput && hexInput.hasFocus()) {
                hexInput.clearFocus();
                KeyboardUtil.hideKeyboard(hexInput, activity);
                hexInput.clearFocus();
                return true;
            }
            return false;
        }
    };

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * fromType 0 goes to updateEdge and 1 to updateEditingEdge; any other value only changes the
     * entity's color.
     */
    private void applyColor(int color) {
        entity.setColor(color);
        if (fromType == 0) {
            EdgeManager.getInstance().updateEdge(entity);
        } else if (fromType == 1) {
            EdgeManager.getInstance().updateEditingEdge(entity);
        }
    }

    /**
     * Prints all 32 bits as eight uppercase hex digits, alpha first, with negative ints shown
     * unsigned; for example 0xFF336699 becomes "FF336699".
     */
    private void updateHexText(int value) {
        hexInput.setText(String.format("%08X", value));
    }

    @Override
    public void onColorChanged(int color) {
        currentColor = color;
        if (newColorPanel != null) {
            newColorPanel.setColor(currentColor);
        }
        if (!ignoreColorChange) {
            if (hexInput != null) {
                updateHexText(color);
                if (hexInput.hasFocus()) {
                    KeyboardUtil.hideKeyboard(hexInput, activity);
                    hexInput.clearFocus();
                }
            }
        }
        ignoreColorChange = false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text set while the field is unfocused, such as by updateHexText at startup, stops here.
        // While the field is focused, the equality check keeps an unchanged color from being set
        // again.
        if (hexInput.isFocused()) {
            int color = ColorParser.parse(s.toString());
            // With callback true the picker calls onColorChanged, which updates currentColor and
            // the live panel but, seeing the flag, keeps the typed text.
            if (color != colorPicker.getColor()) {
                ignoreColorChange = true;
                colorPicker.setColor(color, true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The negative button reaches dismiss without applying the color; unknown ids return
        // without dismissing.
        int id = v.getId();
        if (id == ViewIds.color_panel_new) {
            if (newColorPanel.getColor() != currentColor) {
                return;
            }
            applyColor(currentColor);
        } else if (id == ViewIds.dialog_button_negative) {
        } else if (id == ViewIds.dialog_button_positive) {
            applyColor(currentColor);
        } else {
            return;
        }
        dismiss();
    }

    @Override
    public void onThemeChanged(Theme theme) {
        super.onThemeChanged(theme);
        // Light themes get 0, a fully transparent border, and dark themes get black at alpha 0x33.
        // The fields checked below stay null until onCreateView sets them.
        int borderColor = 0;
        if (ThemeManager.getInstance().isDarkTheme()){
            borderColor = 0x33000000;
        }
        if (colorPicker != null) {
            colorPicker.setBorderColor(borderColor);
        }
        if (originalColorPanel != null) {
            originalColorPanel.setBorderColor(borderColor);
        }
        if (newColorPanel != null) {
            newColorPanel.setBorderColor(borderColor);
        }
        if (hexInput != null) {
            TextFieldUtils.applyTheme(hexInput);
        }
    }
}
