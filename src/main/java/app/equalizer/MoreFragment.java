/*
 * Builds the equalizer's "more" screen. It is a list of items that open other screens or toggle
 * the visualizer, gain and auto switches, plus previews of the current player's icon and the
 * edge-light colors. initViews binds the views and click handlers, starts loadPreviews on a
 * background executor, and registers colorListener with EdgeManager. onDestroyView unregisters
 * that listener and the drawer listener. Switch states are read from AppSettings, EqualizerManager
 * and MusicPlayer on resume and on each EffectStateEvent, and are written back from onClick.
 */
package app.equalizer;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import ad.AdDisplayManager;

import apps.PackageUtils;

import basedialog.BaseFragment;

import org.greenrobot.eventbus.Subscribe;

import com.zenlelor.library.activity.ActivityEdgeLighting;
import com.zenlelor.library.activity.ActivityWidget;
import com.zenlelor.library.activity.EqualizerActivity;
import com.zenlelor.library.activity.SettingActivity;
import com.zenlelor.library.activity.ThemeActivity;
import com.zenlelor.library.entity.EdgeEntity;
import com.zenlelor.library.view.EdgeLightColorPreView;
import com.prisario.appwall.AppWallSidebarAnimLayout;

import data.EdgeRepository;

import dialog.PurchaseDialog;

import edge.EdgeListener;
import edge.EdgeManager;

import core.EqualizerTypeUtils;

import manager.EqualizerManager;

import event.EffectStateEvent;
import event.MusicPlayerChangedEvent;

import features.FeatureFlags;

import helper.AppSettings;
import helper.DeviceUtils;
import helper.InfoDialog;
import helper.NavigationHelper;

import playback.PlaybackController;

import player.MusicPlayer;

import app.res.LayoutIds;
import app.res.ViewIds;

import task.ExecutorManager;

import util.AppLogger;
import util.ClickUtils;
import util.DensityUtils;
import util.MainHandlerHolder;
import util.ScreenUtils;

import event.VisualizerStateEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles its own item clicks and listens to the host activity's drawer, so that opening the
 * drawer closes the app wall sidebar.
 */
public class MoreFragment extends BaseFragment implements View.OnClickListener, DrawerLayout.DrawerListener {

    /**
     * Spacer whose bottom padding depends on device type and orientation; it is set in initViews
     * and again on every configuration change.
     */
    private View paddingView;
    /**
     * Set only when the host is an EqualizerActivity and stays null otherwise, which is why
     * onDestroyView checks it before unregistering.
     */
    private DrawerLayout drawerLayout;
    private AppWallSidebarAnimLayout sidebarLayout;
    private ImageView musicCover;
    private EdgeLightColorPreView edgePreview;

    private SwitchCompat visualizerSwitch;
    private SwitchCompat gainSwitch;
    private SwitchCompat autoSwitch;
    /**
     * Assigned in initViews together with autoSwitch, so the autoSwitch null check in syncSwitches
     * also keeps this from being read before it is set.
     */
    private MusicPlayer musicPlayer;

    /**
     * Reconciles the auto switch with the current preset and stored settings. For example, a
     * preset id of 3 turns off both the auto-switch and gain settings and shows the switch off. A
     * preset id of 0 shows it on only if auto switching is available.
     */
    private void syncSwitches() {
        if (autoSwitch != null) {
            // The auto switch can only stay on while the preset id is 0
            boolean checked = musicPlayer.getPreset(activity, 2).getId() == 0;
            if (!checked) {
                AppSettings.getInstance().setAutoSwitchEnabled(false);
                AppSettings.getInstance().setGainEnabled(false);
            }
            autoSwitch.setChecked(checked && AppSettings.getInstance().isAutoSwitchAvailable());
            // Stores what the switch now shows, so the saved flag cannot stay on while the switch
            // is displayed off.
            AppSettings.getInstance().setAutoSwitchEnabled(autoSwitch.isChecked());
        }
        // Runs even when autoSwitch is still null, so the playback state is refreshed whether or
        // not the views exist yet.
        PlaybackController.getInstance().updateState();
    }

    /**
     * A tablet in landscape gets 100dp. Every other case, including a phone in landscape, gets
     * 50dp.
     */
    private void applyBottomPadding(boolean isLandscape) {
        if (DeviceUtils.isTablet(activity) && isLandscape) {
            paddingView.setPadding(0, 0, 0, DensityUtils.dpToPx(activity, 100.0F));
        } else {
            paddingView.setPadding(0, 0, 0, DensityUtils.dpToPx(activity, 50.0F));
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_more;
    }

    @Override
    protected void initViews(View rootView, LayoutInflater layoutInflater, Bundle savedInstanceState) {
        paddingView = rootView.findViewById(ViewIds.more_bottom_padding);
        // Uses the orientation at creation time; later orientation changes are handled by
        // onConfigurationChanged.
        applyBottomPadding(ScreenUtils.isLandscape(activity));
        sidebarLayout = rootView.findViewById(ViewIds.app_wall_layout);
        // The drawer belongs to the host activity, so this fragment only listens to it when hosted
        // by EqualizerActivity.
        if (activity instanceof EqualizerActivity) {
            drawerLayout = (((EqualizerActivity) activity).getDrawerLayout());
            drawerLayout.addDrawerListener(this);
        }
        musicCover = rootView.findViewById(ViewIds.music_cover);
        rootView.findViewById(ViewIds.more_item_appwall_icon).setSelected(true);
        rootView.findViewById(ViewIds.more_item_appwall).setOnClickListener(this);
        rootView.findViewById(ViewIds.more_item_replay).setOnClickListener(this);
        rootView.findViewById(ViewIds.more_item_visualizer).setOnClickListener(this);
        rootView.findViewById(ViewIds.more_item_edge_light).setOnClickListener(this);
        rootView.findViewById(ViewIds.more_item_theme).setOnClickListener(this);
        rootView.findViewById(ViewIds.more_item_ad).setOnClickListener(this);
        rootView.findViewById(ViewIds.more_item_setting).setOnClickListener(this);
        rootView.findViewById(ViewIds.more_item_rate).setOnClickListener(this);
        rootView.findViewById(ViewIds.more_item_widget).setOnClickListener(this);
        rootView.findViewById(ViewIds.more_item_auto_switch).setOnClickListener(this);
        View gainView = rootView.findViewById(ViewIds.more_item_gain);
        // The gain item is shown and clickable only while feature flag 1 is on. When hidden it
        // gets no listener, so onClick never sees its id.
        if (FeatureFlags.isEnabled(1)) {
            gainView.setVisibility(View.VISIBLE);
            gainView.setOnClickListener(this);
        } else {
            gainView.setVisibility(View.GONE);
        }
        visualizerSwitch = rootView.findViewById(ViewIds.more_item_visualizer_switch);
        visualizerSwitch.setChecked(EqualizerManager.getInstance().isVisualizerEnabled());
        gainSwitch = rootView.findViewById(ViewIds.more_item_gain_switch);
        // Type 0 means gain on; onClick maps the checked state back to mode 0 in the same way.
        gainSwitch.setChecked(EqualizerTypeUtils.getType() == 0);
        autoSwitch = rootView.findViewById(ViewIds.more_item_auto_switch_switch);
        musicPlayer = MusicPlayer.getInstance();
        edgePreview = rootView.findViewById(ViewIds.more_item_edge_preview);
        // The background load is started before colorListener is registered, so a color change can
        // reach the preview before or after the loaded colors are posted.
        loadPreviews();
        EdgeManager.getInstance().addListener(colorListener);
    }

    /**
     * Resolves the current player's icon and the edge-light colors off the main thread, then posts
     * both to the views in one main-thread runnable.
     */
    public void loadPreviews() {
        ExecutorManager.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Stops early if the activity is gone or the views have not been bound yet, for
                // example when this is called before initViews.
                if (MoreFragment.this.activity == null || MoreFragment.this.activity.isDestroyed() || MoreFragment.this.musicCover == null || edgePreview == null) {
                    return;
                }
                String packageName = AppSettings.getInstance().getCurrentPackage();
                Drawable drawable = null;
                // If no package is set or it is no longer installed, the drawable stays null and
                // the cover is cleared when the result is posted.
                if (!TextUtils.isEmpty(packageName) && PackageUtils.isInstalled(MoreFragment.this.activity, packageName)) {
                    // The shared icon cache is tried first. On a miss the icon is loaded through
                    // the PackageManager and cached; any failure is logged and leaves the icon
                    // null.
                    drawable = DeviceUtils.getCachedIcon(packageName);
                    if (drawable == null) {
                        try {
                            drawable = MoreFragment.this.activity.getPackageManager().getApplicationInfo(packageName, 0).loadIcon(MoreFragment.this.activity.getPackageManager());
                            DeviceUtils.cacheIcon(packageName, drawable);
                        } catch (Exception e) {
                            AppLogger.logError("FragmentMore", e);
                        }
                    }
                }
                List<EdgeEntity> colors;
                if (AppSettings.getInstance().isEdgeCustom()) {
                    int index = AppSettings.getInstance().getEdgeIndex();
                    int[] colorArray = EdgeManager.getInstance().getColors(index);
                    // With no colors for the stored index, the task ends without posting, so
                    // neither the cover nor the preview is updated in this run.
                    if (colorArray == null) {
                        return;
                    }
                    // Each color int is wrapped in an EdgeEntity. Unlike onColorsChanged, every
                    // color is kept, including the last.
                    colors = new ArrayList<>(colorArray.length);
                    for (int color : colorArray) {
                        EdgeEntity edgeEntity = new EdgeEntity();
                        edgeEntity.setColor(color);
                        colors.add(edgeEntity);
                    }
                } else {
                    colors = EdgeRepository.getInstance().getEdges();
                }
                final Drawable icon = drawable;
                final List<EdgeEntity> previewList = colors;
                // The view updates are posted to the main thread because the work above ran on an
                // executor thread.
                MainHandlerHolder.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        musicCover.setImageDrawable(icon);
                        edgePreview.setPreviewColors(previewList);
                    }
                });
            }
        });
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Opening the activity's drawer closes the app wall sidebar so the two are not open
        // together.
        sidebarLayout.close();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onClick(View view) {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        int id = view.getId();
        if (id == ViewIds.more_item_replay) {
            ((EqualizerActivity) activity).openPlayerOnConfirm = true;
            ((EqualizerActivity) activity).showEqualizerPanel();
            return;
        }
        if (id == ViewIds.more_item_appwall) {
            ((EqualizerActivity) activity).openSidebarOnConfirm = true;
            ((EqualizerActivity) activity).showEqualizerPanel();
            return;
        }
        if (id == ViewIds.more_item_visualizer) {
            // A visualizer that is already on, or a pending dialog on the activity, makes the tap
            // a direct toggle. Otherwise, turning it on goes through the equalizer panel when a
            // preset is in use, and through the player selector when none is.
            if (visualizerSwitch.isChecked() || ((EqualizerActivity) activity).hasPendingDialog()) {
                visualizerSwitch.setChecked(!visualizerSwitch.isChecked());
                EqualizerManager.getInstance().setVisualizerEnabled(visualizerSwitch.isChecked(), true);
                return;
            }
            if (AppSettings.getInstance().isPresetUsed()) {
                ((EqualizerActivity) activity).enableVisualizerOnConfirm = true;
                ((EqualizerActivity) activity).showEqualizerPanel();
            } else {
                ((EqualizerActivity) activity).openPlayerSelector();
            }
        } else if (id == ViewIds.more_item_gain) {
            // Flips the switch, then maps checked to gain mode 0 and unchecked to mode 1, matching
            // how initViews derives the checked state.
            gainSwitch.setChecked(!gainSwitch.isChecked());
            EqualizerManager.getInstance().setGainMode(!gainSwitch.isChecked() ? 1 : 0);
        } else if (id == ViewIds.more_item_edge_light) {
            // The edge-light, theme and widget screens each open only through
            // NavigationHelper.runAfterPermission. The first two also set the show-ad flag; the
            // widget screen does not.
            NavigationHelper.runAfterPermission(activity, new Runnable() {
                @Override
                public void run() {
                    ActivityEdgeLighting.start(MoreFragment.this.activity);
                    NavigationHelper.setShouldShowAd(true);
                }
            });
        } else if (id == ViewIds.more_item_theme) {
            NavigationHelper.runAfterPermission(activity, new Runnable() {
                @Override
                public void run() {
                    ThemeActivity.start(MoreFragment.this.activity);
                    NavigationHelper.setShouldShowAd(true);
                }
            });
        } else if (id == ViewIds.more_item_widget) {
            NavigationHelper.runAfterPermission(activity, new Runnable() {
                @Override
                public void run() {
                    ActivityWidget.start(MoreFragment.this.activity);
                }
            });
        } else if (id == ViewIds.more_item_setting) {
            SettingActivity.start(activity, 12640);
        } else if (id == ViewIds.more_item_ad) {
            AdDisplayManager.getInstance().showAd(activity);
        } else if (id == ViewIds.more_item_rate) {
            // The loading state is shown only for an EqualizerActivity host. After the ad step,
            // the player is marked ready and the effect is reset.
            if (activity instanceof EqualizerActivity) {
                ((EqualizerActivity) activity).setLoading(true);
            }
            NavigationHelper.runAfterAd(activity, new Runnable() {
                @Override
                public void run() {
                    PlaybackController.getInstance().onPlayerReady();
                    EqualizerManager.getInstance().resetEffect();
                }
            });
        } else if (id == ViewIds.more_item_auto_switch) {
            // The flag is set on before the pro check, so it stays set while the purchase dialog
            // is shown; the next syncSwitches rewrites it from the switch state.
            AppSettings.getInstance().setAutoSwitchEnabled(true);
            if (!InfoDialog.isProUser(activity)) {
                new PurchaseDialog().show(getChildFragmentManager(), null);
            } else {
                if (InfoDialog.isProUser(activity)) {
                    // For pro users the tap flips the switch and stores the new state, and the
                    // playback state is then refreshed.
                    autoSwitch.setChecked(!autoSwitch.isChecked());
                    AppSettings.getInstance().setAutoSwitchEnabled(autoSwitch.isChecked());
                } else if (AppSettings.getInstance().isAutoSwitchAvailable()) {
                    autoSwitch.setChecked(false);
                    AppSettings.getInstance().setAutoSwitchEnabled(false);
                } else {
                    return;
                }
                PlaybackController.getInstance().updateState();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // Takes the orientation from the new configuration rather than querying the screen.
        applyBottomPadding(config.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is torn down, so EdgeManager stops calling colorListener
        // for this fragment once its preview view is gone.
        EdgeManager.getInstance().removeListener(colorListener);
        super.onDestroyView();
        if (drawerLayout != null) {
            drawerLayout.removeDrawerListener(this);
        }
    }

    /**
     * Any change in effect state re-runs the same reconciliation as onResume.
     */
    @Subscribe
    public void onEvent(EffectStateEvent event) {
        syncSwitches();
    }

    @Subscribe
    public void onMusicPlayerChanged(MusicPlayerChangedEvent event) {
        // Skipped when the activity is destroyed or the cover has not been bound yet.
        if (!activity.isDestroyed() && musicCover != null) {
            // Only the icon cache is read here. The package manager is consulted only by
            // loadPreviews.
            musicCover.setImageDrawable(DeviceUtils.getCachedIcon(AppSettings.getInstance().getCurrentPackage()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reconciles the switches each time the fragment resumes, so changes made while it was
        // paused are reflected.
        syncSwitches();
    }

    @Subscribe
    public void onVisualizerStateChanged(VisualizerStateEvent event) {
        // Only mirrors the event on the switch; EqualizerManager is not called, so the change is
        // not applied again.
        visualizerSwitch.setChecked(event.isEnabled());
    }

    /**
     * Keeps the edge preview in step with EdgeManager; only onColorsChanged has an effect.
     */
    private final EdgeListener colorListener = new EdgeListener() {
        @Override
        public void onSelected() {
        }

        @Override
        public void onReset() {
        }

        @Override
        public void onColorsChanged(int[] colors) {
            if (colors == null) {
                return;
            }
            // Null or single-color arrays leave the preview unchanged. For example, four colors
            // produce a three-entry preview.
            if (colors.length > 1) {
                // The last color is left out of the preview
                List<EdgeEntity> edgeEntities = new ArrayList<>();
                for (int i = 0; i < colors.length - 1; i++) {
                    EdgeEntity entity = new EdgeEntity();
                    entity.setColor(colors[i]);
                    edgeEntities.add(entity);
                }
                // The preview view may not be bound yet, or may no longer be bound, when
                // EdgeManager calls back.
                if (edgePreview != null) {
                    edgePreview.setPreviewColors(edgeEntities);
                }
            }
        }

        @Override
        public void onEnabledChanged(boolean enabled) {
        }

        @Override
        public void onCleared() {
        }
    };
}
