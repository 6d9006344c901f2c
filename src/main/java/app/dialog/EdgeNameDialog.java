/*
 * Renames an edge entity passed in the arguments. The name field is limited to 12 characters and
 * opens prefilled with the current name, fully selected, with the keyboard shown. A clear button
 * hides when the field empties and shows when it fills. On confirm, the trimmed name is rejected
 * with a toast when it is empty or already known to EdgeRepository. Otherwise the dialog closes,
 * the entity takes the name, and it is saved on a background executor before EdgeManager is told,
 * on the main thread, that edges changed.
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

import com.zenlelor.library.entity.EdgeEntity;

import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import util.InputFilterUtils;
import utils.KeyboardUtil;
import util.MainHandlerHolder;
import util.ToastUtils;

import task.ExecutorManager;
import data.EdgeRepository;

import edge.EdgeManager;

import basedialog.BaseDialogFragment;

public class EdgeNameDialog extends BaseDialogFragment implements View.OnClickListener, TextWatcher {
    private EdgeEntity entity;
    private EditText nameInput;
    private ImageView clearButton;

    public static EdgeNameDialog newInstance(EdgeEntity entity) {
        EdgeNameDialog dialog = new EdgeNameDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("entity", entity);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getDialogId() {
        return 37;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            entity = getArguments().getParcelable("entity");
        }
        View rootView = inflater.inflate(LayoutIds.dialog_edge_name, container, false);
        TextView negativeButton = rootView.findViewById(ViewIds.dialog_button_negative);
        TextView positiveButton = rootView.findViewById(ViewIds.dialog_button_positive);
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        nameInput = rootView.findViewById(ViewIds.edit_name);
        nameInput.addTextChangedListener(this);
        clearButton = rootView.findViewById(ViewIds.edit_clear);
        clearButton.setOnClickListener(this);
        InputFilterUtils.setMaxLength(nameInput, 12);
        KeyboardUtil.showKeyboard(nameInput, activity);
        nameInput.setText(entity.getName());
        // Selecting the whole name lets the first keystroke replace it instead of appending to it.
        Selection.selectAll(nameInput.getText());
        return rootView;
    }

    /**
     * Hides the keyboard that onCreateView showed, whichever way the dialog closes.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        KeyboardUtil.hideKeyboard(nameInput, activity);
        super.onDismiss(dialog);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Reads the field rather than s; the clear button hides only at length 0, so a name made only
     * of spaces keeps it visible.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        clearButton.setVisibility(nameInput.getText().length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.dialog_button_negative) {
            dismiss();
        } else if (id == ViewIds.dialog_button_positive) {
            // Surrounding whitespace is dropped before both checks and before saving, so "  a  "
            // is checked and saved as "a".
            String value = nameInput.getText().toString().trim();
            if (value.isEmpty()) {
                ToastUtils.show(activity, StringIds.edge_name_empty);
            } else if (!EdgeRepository.getInstance().hasName(value)){
                // The entity is renamed on the main thread before the save task is queued, so the
                // task saves the new name.
                dismiss();
                entity.setName(value);
                // Save off the main thread, then refresh the edge list on the main thread
                ExecutorManager.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        EdgeRepository.getInstance().save(entity);
                        MainHandlerHolder.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                EdgeManager.getInstance().notifyEdgesChanged();
                            }
                        });
                    }
                });
            }else {
                ToastUtils.show(activity, StringIds.edge_name_exists);
            }
        } else {
            // Clearing the text fires onTextChanged, which hides the clear button.
            if (id == ViewIds.edit_clear) {
                if (nameInput != null) {
                    nameInput.setText("");
                }
            }
        }
    }


}
