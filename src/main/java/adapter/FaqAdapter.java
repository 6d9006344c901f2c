/*
 * Shows FAQ entries from a list the adapter owns: setItems replaces that list and redraws every
 * row, and onBindViewHolder writes the texts and decides whether the row gets an action button.
 * The button label comes from isGranted, which reads the live permission or battery state only
 * when a row is bound. A permission granted elsewhere therefore shows as allowed only after the
 * rows are bound again. Taps are handed to the FaqActionListener, and each bound row is themed
 * with the callback given at construction.
 */
package adapter;

import android.Manifest;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.theme.ThemeManager;
import checker.PermissionUtils;
import data.FaqDataProvider;
import helper.BatteryUtils;
import storage.StoragePermission;

/**
 * The FAQ items: question, answer, and for the permission items a button that shows whether the
 * app already has it and asks the listener for it. Each bound item is themed with the screen's
 * callback.
 */
public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqHolder> {

    /**
     * There is one callback per kind of FAQ action; the adapter only forwards the tap and leaves
     * the actual request to the listener.
     */
    public interface FaqActionListener {
        void onMicClick();

        void onStorageClick();

        void onBatteryAction();
    }

    private final LayoutInflater inflater;
    private final ThemeManager.ViewThemeCallback themeCallback;
    private final FaqActionListener listener;
    private final List<FaqDataProvider.Faq> items = new ArrayList<>();

    public FaqAdapter(LayoutInflater inflater, ThemeManager.ViewThemeCallback themeCallback, FaqActionListener listener) {
        this.inflater = inflater;
        this.themeCallback = themeCallback;
        this.listener = listener;
    }

    /**
     * Copies faqs into the owned list, so later changes to the caller's list don't reach the
     * adapter; faqs must not be null.
     */
    public void setItems(List<FaqDataProvider.Faq> faqs) {
        items.clear();
        items.addAll(faqs);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public FaqHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FaqHolder(inflater.inflate(LayoutIds.itemFaq, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FaqHolder holder, int position) {
        FaqDataProvider.Faq faq = items.get(position);
        holder.question.setText(faq.question);
        holder.answer.setText(faq.answer);
        // ACTION_NONE rows hide the button with GONE, so it takes up no space.
        boolean hasAction = faq.action != FaqDataProvider.ACTION_NONE;
        holder.action.setVisibility(hasAction ? View.VISIBLE : View.GONE);
        if (hasAction) {
            holder.action.setText(isGranted(faq.action) ? StringIds.faqAllowed : StringIds.faqAllow);
        }
        // The click listener is replaced on every bind, even when the button is hidden, so a
        // recycled holder never keeps a previous row's handler.
        holder.action.setOnClickListener(v -> {
            if (faq.action == FaqDataProvider.ACTION_MIC) {
                listener.onMicClick();
            } else if (faq.action == FaqDataProvider.ACTION_STORAGE) {
                listener.onStorageClick();
            } else {
                listener.onBatteryAction();
            }
        });
        // Theming runs after the texts are set and on every bind, so recycled rows pick up the
        // current theme.
        ThemeManager.getInstance().applyThemeWithCallback(holder.itemView, themeCallback);
    }

    private boolean isGranted(int action) {
        Context context = inflater.getContext();
        if (action == FaqDataProvider.ACTION_MIC) {
            return PermissionUtils.hasPermissions(context, Manifest.permission.RECORD_AUDIO);
        }
        if (action == FaqDataProvider.ACTION_STORAGE) {
            // A null StoragePermission.PERMISSION counts as granted without any check, so the
            // button reads as allowed.
            return StoragePermission.PERMISSION == null || PermissionUtils.hasPermissions(context, StoragePermission.PERMISSION);
        }
        // Every other action is judged by whether the app is exempt from battery optimizations.
        return BatteryUtils.isIgnoringBatteryOptimizations(context);
    }

    static class FaqHolder extends RecyclerView.ViewHolder {
        final TextView question;
        final TextView answer;
        final TextView action;

        FaqHolder(View itemView) {
            super(itemView);
            question = itemView.findViewById(ViewIds.faqQuestion);
            answer = itemView.findViewById(ViewIds.faqAnswer);
            action = itemView.findViewById(ViewIds.faqAction);
        }
    }
}
