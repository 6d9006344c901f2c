/*
 * Hosts the main three-page pager with its tabs and mini player, and manages what sits above it:
 * the effect list popup and its mask, the app-wall sidebar, a loading overlay and the equalizer
 * prompt dialog. The three public flags record what to do after the prompt; onPromptConfirmed
 * consumes each flag once, and onPromptDismissedOnInitialize clears them. Back closes the popup,
 * then the sidebar, before the screen itself.
 */
package com.zenlelor.library.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.prisario.appwall.AppWallSidebarAnimLayout;
import com.zenlelor.library.activity.base.BaseActivity;
import com.zenlelor.library.view.MaskView;
import com.zenlelor.library.view.rotate.RotateView;

import org.greenrobot.eventbus.Subscribe;

import app.dialog.EffectListPopup;
import app.dialog.EqualizerPromptDialog;
import app.dialog.OpenMusicPlayerDialog;
import app.equalizer.MoreFragment;
import app.equalizer.EqualizerFragment;
import app.equalizer.FragmentEqualizer;
import app.equalizer.FragmentMiniPlayer;
import app.equalizer.adapter.FragmentTabAdapter;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import event.EffectEvent;
import ad.AdDisplayManager;
import helper.AppSettings;
import helper.NavigationHelper;
import manager.EqualizerManager;
import util.ToastUtils;

/**
 * The main screen: the tab pager, the mini player under it, inside the drawer layout, with the
 * mask over the window while the effect list is open.
 */
public class EqualizerActivity extends BaseActivity {

    /**
     * The tag the prompt dialog is shown under and looked up by in hasPendingDialog.
     */
    private static final String PROMPT_TAG = "EqualizerPromptDialog";

    private ViewPager2 viewPager;
    private MaskView maskView;
    private EffectListPopup effectListPopup;
    private FragmentEqualizer equalizerFragment;
    private DrawerLayout drawerLayout;
    private View loadingView;
    /**
     * What a confirmed EqualizerPromptDialog goes on to do: open the app-wall sidebar
     * (openSidebarOnConfirm), the player chooser (openPlayerOnConfirm) or the visualizer
     * (enableVisualizerOnConfirm).
     */
    public boolean openSidebarOnConfirm;
    public boolean openPlayerOnConfirm;
    public boolean enableVisualizerOnConfirm;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_equalizer;
    }

    @Override
    protected void onContentViewCreated(View contentView, Bundle savedInstanceState) {
        drawerLayout = contentView.findViewById(ViewIds.drawer_layout);
        loadingView = contentView.findViewById(ViewIds.loading_view);
        maskView = contentView.findViewById(ViewIds.mask_view);
        // The effect list is not outside-touchable, so a tap on the mask or Back closes it.
        maskView.setOnClickListener(v -> dismissEffectListPopup());
        // The callback is always enabled, so it takes every Back press and must finish the
        // activity itself when nothing is open.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Looked up on each press rather than kept in a field; a null result is treated as
                // no sidebar.
                AppWallSidebarAnimLayout sidebar = findViewById(ViewIds.app_wall_layout);
                if (effectListPopup != null && effectListPopup.isPopupShowing()) {
                    effectListPopup.dismissPopup();
                } else if (sidebar != null && sidebar.getVisibility() == View.VISIBLE) {
                    sidebar.close();
                } else {
                    finish();
                }
            }
        });
        viewPager = contentView.findViewById(ViewIds.view_pager);
        PageAdapter adapter = new PageAdapter();
        viewPager.setAdapter(adapter);
        adapter.attachTo(contentView.findViewById(ViewIds.tab_layout), viewPager);
        // After recreation the FragmentManager restores the mini player itself, so it is added
        // only when the container is empty; otherwise two would stack.
        if (getSupportFragmentManager().findFragmentById(ViewIds.mini_player_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(ViewIds.mini_player_container, new FragmentMiniPlayer()).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back from a screen that asked for an ad on return (edge lighting, theme)
        if (NavigationHelper.isShouldShowAd()) {
            // Cleared before showAd, so each request shows at most one ad even if this screen
            // resumes again.
            NavigationHelper.setShouldShowAd(false);
            AdDisplayManager.getInstance().showAd(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the latest launch intent while this activity is reused.
        setIntent(intent);
    }

    private void dismissEffectListPopup() {
        if (effectListPopup != null) {
            effectListPopup.dismissPopup();
        }
    }

    public MaskView getMaskView() {
        return maskView;
    }

    public EffectListPopup getEffectListPopup() {
        return effectListPopup;
    }

    public void setEffectListPopup(EffectListPopup popup) {
        // The previous popup is closed before it is replaced, so no popup is left on screen
        // without a reference.
        dismissEffectListPopup();
        effectListPopup = popup;
    }

    /** The page the effect list opens on. */
    public int getPopupIndex() {
        // The pager's current page: 0 equalizer, 1 volume, 2 more.
        return viewPager.getCurrentItem();
    }

    public void setEqualizerFragment(FragmentEqualizer fragment) {
        equalizerFragment = fragment;
    }

    /** The knob's bubble places itself from the knob's window position; no margin is added. */
    public void initCustomToastTopMargin(RotateView rotateView) {
    }

    /** The remembered music player could not be started. */
    public void onOpenPlayerEqualizerFailed() {
        ToastUtils.show(this, StringIds.open_player_failed);
    }

    /** The song list was asked for, and the device has no music (or may not be read). */
    public void onNoAudioFound() {
        ToastUtils.show(this, StringIds.no_audio_found);
        // From Android 13 (TIRAMISU), audio files need READ_MEDIA_AUDIO; earlier versions use
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_AUDIO
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        // The permission is requested only when it is missing, so a device that simply has no
        // music gets just the toast.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 0);
        }
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    /**
     * Asks with EqualizerPromptDialog (on the initialize path while the equalizer is off), then
     * does what the flags ask; without asking once the user chose "don't ask again".
     */
    public void showEqualizerPanel() {
        // With the prompt turned off, the equalizer is switched on and the flags are acted on at
        // once.
        if (!AppSettings.getInstance().isShowEqualizerPrompt()) {
            onPromptConfirmedOnInitialize();
        } else if (!hasPendingDialog()) {
            EqualizerPromptDialog.newInstance(true, !EqualizerManager.getInstance().isEnabled())
                    .show(getSupportFragmentManager(), PROMPT_TAG);
        }
    }

    public boolean hasPendingDialog() {
        return getSupportFragmentManager().findFragmentByTag(PROMPT_TAG) != null;
    }

    public void onPromptConfirmedOnInitialize() {
        // Enables the equalizer before the follow-ups named by the flags run.
        EqualizerManager.getInstance().setEnabled(true, true);
        onPromptConfirmed();
    }

    public void onPromptConfirmed() {
        // Each flag is cleared before its action, so a repeated confirm does not redo it; all set
        // flags run in one call, in this order: sidebar, player chooser, visualizer.
        if (openSidebarOnConfirm) {
            openSidebarOnConfirm = false;
            AppWallSidebarAnimLayout sidebar = findViewById(ViewIds.app_wall_layout);
            if (sidebar != null) {
                sidebar.open();
            }
        }
        if (openPlayerOnConfirm) {
            openPlayerOnConfirm = false;
            openPlayerSelector();
        }
        if (enableVisualizerOnConfirm) {
            enableVisualizerOnConfirm = false;
            EqualizerManager.getInstance().setVisualizerEnabled(true, true);
        }
    }

    /** The equalizer stays off, and what the flags asked is dropped. */
    public void onPromptDismissedOnInitialize() {
        openSidebarOnConfirm = false;
        openPlayerOnConfirm = false;
        enableVisualizerOnConfirm = false;
    }

    /** The chooser that lists the device's songs to play. */
    public void openPlayerSelector() {
        OpenMusicPlayerDialog.openMusicPlayer(this, false);
    }

    /** A progress overlay; it clears itself with the next effect change. */
    public void setLoading(boolean loading) {
        // GONE rather than INVISIBLE, so the overlay takes no layout space while hidden.
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void onEffectChanged(EffectEvent event) {
        // Any EffectEvent hides the overlay, whatever it carries.
        setLoading(false);
    }

    /**
     * Three fixed pages. getTabTitle and createFragment must map positions the same way: 0
     * equalizer (FragmentEqualizer), 1 volume (EqualizerFragment), 2 more (MoreFragment).
     */
    private class PageAdapter extends FragmentTabAdapter {

        PageAdapter() {
            super(EqualizerActivity.this);
        }

        @Override
        public String getTabTitle(int position) {
            return getString(position == 0 ? StringIds.tab_equalizer : position == 1 ? StringIds.tab_volume : StringIds.tab_more);
        }

        @Override
        public Fragment createFragment(int position) {
            // A new fragment is made on each call; any position from 2 up becomes MoreFragment.
            return position == 0 ? new FragmentEqualizer() : position == 1 ? new EqualizerFragment() : new MoreFragment();
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }
}
