/*
 * Shows a grid of home-screen widget previews and, when one is tapped, asks the launcher to pin
 * that widget. If the pin is not attempted or not accepted, it shows a tutorial dialog instead.
 * onContentViewCreated builds the toolbar, fills a RecyclerView backed by WidgetAdapter with
 * DeviceUtils.getWidgetItems, and registers AddSuccessReceiver; onDestroy unregisters it. A
 * successful pin fires the "action_widget_add_success" broadcast prepared in requestWidgetPin, and
 * the receiver turns it into a toast. Theme changes recolor the toolbar and send a "theme"
 * payload, so existing cells are re-tinted without a full rebind.
 */
package com.zenlelor.library.activity;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;

import app.dialog.TutorialDialog;
import app.res.DrawableIds;
import res.MenuIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.theme.Theme;
import app.theme.ThemeManager;

import helper.DeviceUtils;

import com.zenlelor.library.activity.base.BaseActivity;
import com.zenlelor.library.activity.ipad.ActivityWidgetIpad;
import com.lb.library.AndroidUtil;

import recycler.SpacingItemDecoration;

import compat.DrawableLoader;

import util.ClickUtils;
import util.DensityUtils;
import util.DrawableUtils;
import util.ListUtil;
import util.PendingFlags;
import util.ScreenUtils;
import util.ToastUtils;
import util.ViewUtils;

import java.util.List;

import model.WidgetItem;

import event.PlayStateEvent;

public class ActivityWidget extends BaseActivity {
    private WidgetAdapter adapter;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private AddSuccessReceiver receiver;
    /**
     * Each entry is lowercased and compared with the lowercased Build.MANUFACTURER. A match sends
     * a tap straight to the tutorial dialog, with no pin request.
     */
    private final String[] manufacturers = {"xiaomi", "Meizu", "vivo", "coolpad", "OPPO"};

    public static void start(Context context) {
        AndroidUtil.start(context, DeviceUtils.isTablet(context) ? ActivityWidgetIpad.class : ActivityWidget.class);
    }

    /**
     * Returns true only when the platform is API 26 or newer, the launcher reports pin support,
     * and requestPinAppWidget accepts the request. Every other case returns false, so the caller
     * falls back to the tutorial. The callback action must stay equal to the one filtered in
     * setAddSuccessReceiver and checked in AddSuccessReceiver, or the success toast will not
     * appear.
     */
    private boolean requestWidgetPin(Context context, Class providerClass) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appWidgetManager.isRequestPinAppWidgetSupported()) {
            ComponentName provider = new ComponentName(context, providerClass);
            Intent successIntent = new Intent("action_widget_add_success");
            PendingIntent successCallback = PendingIntent.getBroadcast(context, 0,
                    successIntent, PendingFlags.get());
            // The platform sends successCallback only once the widget has actually been placed. A
            // true return means only that the request was accepted for the launcher to handle.
            return appWidgetManager.requestPinAppWidget(provider, null, successCallback);
        }
        return false;
    }

    /**
     * An empty or missing manufacturer string counts as special too, so such devices get the
     * tutorial instead of a pin request.
     */
    private boolean isSpecialManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manufacturer)) {
            return true;
        }
        for (String s : manufacturers) {
            if (s.toLowerCase().equals(manufacturer.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passing true creates and registers a fresh receiver in the field. Passing false unregisters
     * it, and does nothing if none was created. API 34 and newer need an explicit export flag for
     * runtime receivers, so there it is registered as not exported; older releases use the
     * two-argument call.
     */
    private void setAddSuccessReceiver(boolean register) {
        if (register) {
            receiver = new AddSuccessReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("action_widget_add_success");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, intentFilter);
            }
        } else if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Replaces the layout manager on each call: 3 columns when wide, 2 otherwise.
     */
    private void setGridColumns(boolean isWide) {
        recyclerView.setLayoutManager(new GridLayoutManager(this, isWide ? 3 : 2));
    }

    @Override
    protected void onContentViewCreated(View contentView, Bundle savedInstanceState) {
        toolbar = contentView.findViewById(ViewIds.toolbar);
        toolbar.setNavigationIcon(DrawableIds.ic_back);
        toolbar.setTitle(StringIds.widget_title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.inflateMenu(MenuIds.toolbar_menu);
        recyclerView = contentView.findViewById(ViewIds.recycler_view);
        // Adds an 8 dp gap between grid cells, converted to pixels for the screen density.
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(this, 8.0F)));
        setGridColumns(ScreenUtils.isWideScreen(this));
        adapter = new WidgetAdapter(getLayoutInflater());
        // Stable ids come from getItemId, which returns the position. An item therefore keeps its
        // id only while the list order does not change.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        // getItemCount reads this list with no null check, so it has to be set before the first
        // layout pass. setItems also calls notifyDataSetChanged.
        adapter.setItems(DeviceUtils.getWidgetItems());
        // Registered here and unregistered in onDestroy, so the success toast can appear only
        // while this screen exists.
        setAddSuccessReceiver(true);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_widget;
    }

    @Subscribe
    public void onPlayStateChanged(PlayStateEvent event) {
        updatePlayState(event.isPlaying());
    }

    /**
     * The back icon is reloaded, wrapped and tinted with the indicator color. Wrapping lets the
     * tint take effect on older platform versions. The null check on adapter covers a theme
     * callback that arrives before onContentViewCreated has created it.
     */
    @Override
    public void onThemeChanged(Theme theme) {
        super.onThemeChanged(theme);
        toolbar.setTitleTextColor(theme.getIndicatorColor());
        Drawable back = DrawableLoader.getDrawable(this, DrawableIds.ic_back);
        if (back != null) {
            back = DrawableCompat.wrap(back);
            DrawableCompat.setTintList(back, ColorStateList.valueOf(theme.getIndicatorColor()));
            toolbar.setNavigationIcon(back);
        }
        if (adapter != null) {
            // The "theme" payload reaches bindItemWithPayloads, which calls only applyTheme and
            // leaves icons and titles as they are.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "theme");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape gives 3 columns and any other orientation 2. Unlike the first setup,
        // ScreenUtils.isWideScreen is not consulted here.
        setGridColumns(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setAddSuccessReceiver(false);
    }

    /**
     * One grid cell. The icon and title views are looked up once in the constructor, and item
     * holds the last bound WidgetItem, which onClick uses to pick the provider class to pin.
     */
    private class WidgetViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iconView;
        TextView titleView;
        WidgetItem item;

        public void bind(WidgetItem item) {
            this.item = item;
            if (getAdapterPosition() == 0) {
                // The first preview is drawn at 90% of its original size
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), this.item.getIconRes());
                // Width and height are truncated to int, so a 300×200 source becomes a 270×180
                // bitmap. The matching 0.9 matrix scale draws the whole source into that smaller
                // canvas.
                Bitmap scaled = Bitmap.createBitmap((int) (bitmap.getWidth()*0.9), (int) (bitmap.getHeight()*0.9),
                        bitmap.getConfig());
                Canvas canvas = new Canvas(scaled);
                final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                Matrix matrix = new Matrix();
                matrix.setScale(0.9f, 0.9f);
                canvas.drawBitmap(bitmap, matrix, paint);
                iconView.setImageBitmap(scaled);
            } else {
                iconView.setImageResource(this.item.getIconRes());
            }
            // A null title becomes empty, so the text is the title, a space, then the string
            // resource. With a null title the text begins with that space.
            String title = item.getTitle() == null ? "" : item.getTitle();
            titleView.setText(title);
            titleView.append(" ");
            titleView.append(getString(this.item.getTitleRes()));
        }

        /**
         * Reads the current theme from ThemeManager rather than taking it as a parameter. The
         * background is a round selector with 6 dp corners that gets the overlay color for both of
         * its color arguments. Called from the constructor and for each "theme" payload.
         */
        public void applyTheme() {
            Theme theme = ThemeManager.getInstance().getTheme();
            int color = theme.getOverlayColor();
            int radius = DensityUtils.dpToPx(ActivityWidget.this, 6.0F);
            Drawable drawable = DrawableUtils.createRoundSelector(color, color, radius);
            ViewUtils.setBackgroundCompat(itemView.findViewById(ViewIds.widget_item_background), drawable);
            titleView.setTextColor(theme.getIndicatorColor());
        }

        WidgetViewHolder(View view) {
            super(view);
            iconView = view.findViewById(ViewIds.widget_item_icon);
            titleView = view.findViewById(ViewIds.widget_item_title);
            view.setOnClickListener(this);
            // Theming in the constructor makes a newly created holder match the current theme
            // without waiting for a payload.
            applyTheme();
        }

        @Override
        public void onClick(View v) {
            // Taps that ClickUtils.isClickAllowed rejects are dropped, so rapid repeats do not
            // open several dialogs or pin requests.
            if (!ClickUtils.isClickAllowed()) {
                return;
            }
            // Because of short-circuit evaluation, requestWidgetPin is not called on listed or
            // unnamed manufacturers. Elsewhere, a false return (older platform, launcher without
            // pin support, or a refused request) also opens the tutorial.
            if (isSpecialManufacturer() || !requestWidgetPin(ActivityWidget.this, item.getReceiverClass())) {
                new TutorialDialog().show(getSupportFragmentManager(), null);
            }
        }
    }

    /**
     * Raw-typed adapter whose two onBindViewHolder overrides cast the holder to WidgetViewHolder.
     * They route to bindItem for a full bind, or to bindItemWithPayloads when payloads are passed.
     */
    private class WidgetAdapter extends RecyclerView.Adapter {
        private List items;
        private final LayoutInflater inflater;

        public void bindItem(WidgetViewHolder holder, int position) {
            holder.bind((WidgetItem) items.get(position));
        }

        /**
         * Only the first payload is checked. An empty list or any other payload goes to super,
         * which in RecyclerView.Adapter calls the two-argument onBindViewHolder, so a full bind
         * follows.
         */
        public void bindItemWithPayloads(WidgetViewHolder holder, int position, List payloads) {
            // A "theme" payload only recolors the item
            if (!ListUtil.isEmpty(payloads) && "theme".equals(payloads.get(0))) {
                holder.applyTheme();
            } else {
                super.onBindViewHolder(holder, position, payloads);
            }
        }

        @Override
        public WidgetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new WidgetViewHolder(inflater.inflate(LayoutIds.item_widget, parent, false));
        }

        public void setItems(List items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((WidgetViewHolder) holder, position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
            bindItemWithPayloads((WidgetViewHolder) holder, position, payloads);
        }

        WidgetAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public int getItemCount() {
            // Reads items directly; with no list set yet, this dereferences null.
            return this.items.size();
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the stable id declared in onContentViewCreated.
            return position;
        }
    }

    /**
     * Static, so it holds no reference to the activity. It uses the receiving context for the
     * toast. A null intent or a null or different action is ignored.
     */
    private static class AddSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action != null && action.equals("action_widget_add_success")) {
                    ToastUtils.show(context, StringIds.widget_add_success);
                }
            }
        }
    }
}
