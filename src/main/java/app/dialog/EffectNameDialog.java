/*
 * Names an equalizer effect: with target 0 it creates a new effect from the effect captured when
 * the dialog was built, and with any other target it renames the given effect, whose edit layout
 * may also offer delete. onCreateView reads the target and effect from the arguments, picks the
 * layout, fills the input and registers this class as the input's text watcher and the buttons'
 * click handler. The three watcher callbacks share changeStart and lengthBefore so that
 * afterTextChanged can cut text past 80 characters. Confirm checks the trimmed name before adding
 * or updating a copy.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import basedialog.BaseDialogFragment;

import com.prisario.base.activity.DialogHandle;
import com.prisario.equalizer.entity.Effect;

import utils.KeyboardUtil;
import util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import manager.EqualizerManager;

/**
 * 自定义音效名称对话框（新建/重命名共用）
 */
public class EffectNameDialog extends BaseDialogFragment implements View.OnClickListener, TextWatcher {

    private final int maxLength = 80;
    private EditText nameInput;
    private ImageView clearButton;
    private int target;
    private Effect effect;

    /**
     * Captures the manager's current effect at this moment; with target 0 it becomes the base of
     * the new effect.
     */
    public static EffectNameDialog newInstanceForTarget(int target) {
        EffectNameDialog effectNameDialog = new EffectNameDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("target", target);
        bundle.putParcelable("effect", EqualizerManager.getInstance().getCurrentEffect());
        effectNameDialog.setArguments(bundle);
        return effectNameDialog;
    }

    /**
     * Target 1 opens the dialog in rename mode for the given effect.
     */
    public static EffectNameDialog newInstanceForEffect(Effect effect) {
        EffectNameDialog effectNameDialog = new EffectNameDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("target", 1);
        bundle.putParcelable("effect", effect);
        effectNameDialog.setArguments(bundle);
        return effectNameDialog;
    }

    /**
     * Deletes the effect held from the arguments, then confirms with a toast.
     */
    private void onDeleteConfirmed(DialogHandle dialog, int which) {
        EqualizerManager.getInstance().deleteEffect(effect);
        ToastUtils.show(activity, StringIds.effect_deleted);
    }

    /**
     * onClick dismisses this dialog before calling here; the confirmation is shown through the
     * host's fragment manager.
     */
    private void showDeleteConfirm() {
        MessageDialog confirm = MessageDialog.newInstance();
        confirm.setMessage(getString(StringIds.delete_effect_message))
                .setNegativeText(getString(StringIds.delete_effect_cancel))
                .setPositiveText(getString(StringIds.delete_effect_confirm))
                .setPositiveListener((dialog, which) -> {
                    onDeleteConfirmed(dialog, which);
                });
        confirm.show(getHostFragmentManager(), null);
    }

    @Override
    protected int getDialogId() {
        return 37;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int length = editable.length();
        if (length > maxLength) {
            // cut the overflowing end of the inserted text
            int deleteStart = (length - lengthBefore + changeStart) - (length - maxLength);
            Editable trimmed = editable.delete(deleteStart, (length - lengthBefore) + changeStart);
            // setText runs the watcher again, but the text is now exactly maxLength, so no second
            // cut happens; the cursor lands at the cut point.
            nameInput.setText(trimmed.toString());
            nameInput.setSelection(deleteStart);
            ToastUtils.show(activity, StringIds.name_too_long);
        }
    }

    /**
     * Start of the latest change, set in onTextChanged.
     */
    int changeStart = 0;

    /**
     * Text length before the latest change, set in beforeTextChanged.
     */
    int lengthBefore;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        lengthBefore = charSequence.length();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.dialog_cancel) {
            dismiss();
        } else if (view.getId() == ViewIds.dialog_delete) {
            // Nothing is deleted until the confirmation's positive button is pressed.
            dismiss();
            showDeleteConfirm();
        } else if (view.getId() == ViewIds.dialog_confirm) {
            // The name is trimmed. An empty name or one already in use (by another effect) keeps
            // the dialog open.
            String name = nameInput.getText().toString().trim();
            if (name.isEmpty()) {
                ToastUtils.show(activity, StringIds.name_empty);
            } else if (EqualizerManager.getInstance().isNameUsed(name)
                    && (target == 0 || !name.equalsIgnoreCase(effect.getDisplayName(activity).trim()))) {
                ToastUtils.show(activity, StringIds.name_exists);
            } else {
                dismiss();
                // The name goes on the result of copy(), which is added when creating or passed to
                // updateEffect when renaming.
                Effect copyEffect = effect.copy();
                copyEffect.setName(name);
                if (target == 0) {
                    EqualizerManager.getInstance().addEffect(copyEffect);
                } else {
                    EqualizerManager.getInstance().updateEffect(copyEffect);
                }
            }
        } else if (view.getId() == ViewIds.name_clear) {
            if (nameInput != null) {
                // Clearing the text runs onTextChanged, which hides the clear button.
                nameInput.setText("");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Without arguments, target stays 0 and effect stays null.
        if (getArguments() != null) {
            target = getArguments().getInt("target");
            effect = getArguments().getParcelable("effect");
        }
        // Preset effects and new effects get dialog_effect_name; other effects get
        // dialog_effect_edit.
        View rootView = layoutInflater.inflate((effect != null && (effect.isPreset() || target == 0)) ? LayoutIds.dialog_effect_name : LayoutIds.dialog_effect_edit, viewGroup, false);
        TextView titleView = rootView.findViewById(ViewIds.dialog_title);
        View cancelButton = rootView.findViewById(ViewIds.dialog_cancel);
        TextView confirmButton = rootView.findViewById(ViewIds.dialog_confirm);
        clearButton = rootView.findViewById(ViewIds.name_clear);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        nameInput = rootView.findViewById(ViewIds.name_input);
        // Registered before the initial text is set, so that text also passes through the watcher
        // and sets the clear button's visibility.
        nameInput.addTextChangedListener(this);
        clearButton.setOnClickListener(this);
        View deleteButton = rootView.findViewById(ViewIds.dialog_delete);
        // The delete button may be absent from the inflated layout, so its listener is set only
        // when it is found.
        if (deleteButton != null) {
            deleteButton.setOnClickListener(this);
        }
        KeyboardUtil.showKeyboard(nameInput, activity);
        if (target == 0) {
            titleView.setText(StringIds.new_effect);
            confirmButton.setText(StringIds.new_effect);
            // Default name: the prefix, a space, then the lowest number from 1 up that is not
            // already the raw name of an effect after the first; with "1" and "3" taken, it picks
            // 2.
            List effects = EqualizerManager.getInstance().getEffects();
            effects.remove(0);
            List rawNames = new ArrayList(effects.size());
            for (Effect existing : (Iterable<Effect>) effects) {
                rawNames.add(existing.getRawName());
            }
            String prefix = activity.getString(StringIds.effect_name_prefix) + " ";
            int index = 1;
            while (rawNames.contains(prefix + index)) {
                index++;
            }
            nameInput.setText(prefix + index);
        } else {
            titleView.setText(StringIds.edit_effect);
            confirmButton.setText(StringIds.save);
            nameInput.setText(effect.getDisplayName(activity));
        }
        // The whole name starts selected, so typing replaces it.
        Selection.selectAll(this.nameInput.getText());
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Hides the keyboard before the base class completes the dismissal.
        KeyboardUtil.hideKeyboard(nameInput, activity);
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Records where the change started for afterTextChanged; the clear button shows only while
        // the input is non-empty.
        changeStart = start;
        ImageView imageView;
        int visibility;
        if (nameInput.getText().length() == 0) {
            imageView = clearButton;
            visibility = View.GONE;
        } else {
            imageView = clearButton;
            visibility = View.VISIBLE;
        }
        imageView.setVisibility(visibility);
    }
}
