/*
 * Shows the available themes in a grid and applies the one the user taps. initViews sets up the
 * RecyclerView grid and ThemeAdapter. loadThemes then builds the fixed list of fourteen themes on
 * a background executor, hands it to the adapter on the UI thread and scrolls to the current
 * theme. Each ThemeViewHolder marks whether its theme key matches ThemeManager's current theme
 * name. A tap stores the new theme, re-applies the equalizer effect and rebinds the grid.
 * Orientation changes rebuild the span count and spacing.
 */
package app.equalizer;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basedialog.BaseFragment;

import task.ExecutorManager;

import defaults.EqualizerDefaults;

import manager.EqualizerManager;

import helper.DeviceUtils;

import model.Theme;

import recycler.BaseRecyclerAdapter;
import recycler.SpacingItemDecoration;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import app.theme.ThemeManager;

import util.DensityUtils;
import util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ThemeFragment extends BaseFragment {

    private RecyclerView themeRecycler;
    private ThemeAdapter themeAdapter;
    /**
     * Raw list of Theme objects; null until the loadThemes task runs, then the same list is shared
     * with the adapter.
     */
    private List themes;
    private RecyclerView.ItemDecoration spacingDecoration;
    /**
     * Replaced on every updateGrid call, so scrollToSelectedTheme always scrolls the manager
     * currently attached.
     */
    private GridLayoutManager gridManager;

    private void loadThemes() {
        ExecutorManager.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Built on the executor thread; the UI thread reads it only after the
                // runOnUiThread post below.
                ThemeFragment.this.themes = new ArrayList(14);
                ThemeFragment.this.themes.add(new Theme("theme_one", DrawableIds.theme_one));
                ThemeFragment.this.themes.add(new Theme("theme_two", DrawableIds.theme_two));
                ThemeFragment.this.themes.add(new Theme("theme_three", DrawableIds.theme_three));
                ThemeFragment.this.themes.add(new Theme("theme_four", DrawableIds.theme_four));
                ThemeFragment.this.themes.add(new Theme("theme_fives", DrawableIds.theme_five));
                ThemeFragment.this.themes.add(new Theme("theme_six", DrawableIds.theme_six));
                ThemeFragment.this.themes.add(new Theme("theme_seven", DrawableIds.theme_seven));
                ThemeFragment.this.themes.add(new Theme("theme_eight", DrawableIds.theme_eight));
                ThemeFragment.this.themes.add(new Theme("theme_nine", DrawableIds.theme_nine));
                ThemeFragment.this.themes.add(new Theme("theme_ten", DrawableIds.theme_ten));
                ThemeFragment.this.themes.add(new Theme("theme_eleven", DrawableIds.theme_eleven));
                ThemeFragment.this.themes.add(new Theme("theme_twelve", DrawableIds.theme_twelve));
                ThemeFragment.this.themes.add(new Theme("theme_thirteen", DrawableIds.theme_thirteen));
                ThemeFragment.this.themes.add(new Theme("theme_fourteen", DrawableIds.theme_fourteen));
                // Adapter and layout manager changes are posted to the UI thread because the list
                // was built on a background thread.
                ThemeFragment.this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ThemeFragment.this.themeAdapter.setThemes(ThemeFragment.this.themes);
                        // Scrolls only after setThemes, so the target position exists in the
                        // adapter.
                        ThemeFragment.this.scrollToSelectedTheme();
                    }
                });
            }
        });
    }

    private void scrollToSelectedTheme() {
        // Linear scan that scrolls to the first key matching the current theme name; with no match
        // the grid is left where it is.
        for (int i = 0; i < this.themes.size(); i++) {
            if (ThemeManager.getInstance().getTheme().getThemeName().equals(((Theme) this.themes.get(i)).getKey())) {
                this.gridManager.scrollToPosition(i);
                return;
            }
        }
    }

    private void updateGrid(boolean landscape) {
        int spanCount;
        // Padding is in raw pixels, while the item spacing below is converted from 8dp.
        this.themeRecycler.setPadding(4, 4, 4, 4);
        // The previous decoration is removed first so that repeated calls, such as on each
        // rotation, do not stack spacing.
        if (this.spacingDecoration != null) {
            this.themeRecycler.removeItemDecoration(this.spacingDecoration);
        }
        this.spacingDecoration = new SpacingItemDecoration(DensityUtils.dpToPx(this.activity, 8.0F));
        this.themeRecycler.addItemDecoration(this.spacingDecoration);
        // A phone gets 4 columns in landscape and 2 in portrait, and a tablet overrides this with
        // 5 or 3. Any other device gets 2.
        if (DeviceUtils.isPhone(this.activity)) {
            spanCount = landscape ? 4 : 2;
        } else {
            spanCount = 2;
        }
        if (DeviceUtils.isTablet(this.activity)) {
            spanCount = landscape ? 5 : 3;
        }
        this.gridManager = new GridLayoutManager(this.activity, spanCount);
        this.themeRecycler.setLayoutManager(this.gridManager);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_theme;
    }

    @Override
    protected void initViews(View rootView, LayoutInflater layoutInflater, Bundle savedInstanceState) {
        this.themeRecycler = rootView.findViewById(ViewIds.theme_recycler);
        // The layout manager is set before the adapter is attached and before themes are loaded.
        updateGrid(ScreenUtils.isLandscape(activity));
        this.themeAdapter = new ThemeAdapter(getLayoutInflater());
        this.themeRecycler.setAdapter(this.themeAdapter);
        loadThemes();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        updateGrid(config.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    private class ThemeAdapter extends BaseRecyclerAdapter {
        private final LayoutInflater inflater;
        private List themes;

        public ThemeAdapter(LayoutInflater layoutInflater) {
            this.inflater = layoutInflater;
        }

        @Override
        public int getItemViewType(int position) {
            // Every item uses the same view type, 2.
            return 2;
        }

        @Override
        public long getItemId(int position) {
            // Item ids are the positions themselves.
            return position;
        }

        @Override
        public int getDataCount() {
            // Reports 0 items until setThemes has been called.
            return this.themes != null ? this.themes.size() : 0;
        }

        @Override
        public ThemeViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new ThemeViewHolder(this.inflater.inflate(LayoutIds.item_theme, parent, false));
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.BaseViewHolder viewHolder, int position) {
            ((ThemeViewHolder) viewHolder).bind((Theme) this.themes.get(position));
        }

        /**
         * Keeps a reference to the given list, not a copy, and rebinds every item.
         */
        public void setThemes(List list) {
            this.themes = list;
            notifyDataSetChanged();
        }
    }

    private class ThemeViewHolder extends BaseRecyclerAdapter.BaseViewHolder implements View.OnClickListener {
        Theme theme;
        ImageView themeIcon;
        ImageView selectedIcon;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            themeIcon = itemView.findViewById(ViewIds.theme_icon);
            selectedIcon = itemView.findViewById(ViewIds.theme_selected);
            itemView.setOnClickListener(this);
        }

        /**
         * Shows the selected marker only when this theme's key equals the current theme name, and
         * hides it otherwise so recycled holders do not keep a stale marker.
         */
        void bind(Theme theme) {
            this.theme = theme;
            this.themeIcon.setImageResource(theme.getIconResId());
            if (ThemeManager.getInstance().getTheme().getThemeName().equals(theme.getKey())) {
                selectedIcon.setVisibility(View.VISIBLE);
            } else {
                selectedIcon.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // The theme is stored first; then the effect notification is redrawn, the effect is
            // re-applied and reposted, and the theme change (64) is announced, in that order.
            ThemeManager.getInstance().setTheme(theme.getKey());
            EqualizerManager.getInstance().updateNotification();
            EqualizerManager.getInstance().applyChanges(true, false, false);
            EqualizerManager.getInstance().postChange(EqualizerDefaults.getInstance().obtain(64));
            // Rebinds every tile so the selected marker moves from the old theme to the new one.
            ThemeFragment.this.themeAdapter.notifyDataSetChanged();
        }
    }
}
