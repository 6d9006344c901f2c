/*
 * Shows a volume slider, a boost knob, a row of presets, a mute button and two spectrum
 * visualizers, and keeps them in step with EqualizerManager both ways. User input writes values to
 * the manager with a source code (4 slider, 6 knob, 7 preset, 0 resync) and then calls
 * applyChanges. Manager events return through onVolumeChanged, which uses that source to leave the
 * control that made the change alone and to decide whether to animate. Reaching the top of the
 * knob, the slider or the last preset while the reward setting is on opens MaxVolumeDialog, whose
 * answer either applies the value or turns the reward setting off. The layout is inflated per
 * orientation into one container, and a broadcast receiver on the application context reapplies
 * the volume after headset or system volume changes.
 */
package app.equalizer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import manager.EqualizerController;
import manager.EqualizerManager;

import basedialog.BaseFragment;

import org.greenrobot.eventbus.Subscribe;

import com.zenlelor.library.activity.ActivityVolumeDialog;
import com.zenlelor.library.view.EqualizerSingleGroup;
import com.zenlelor.library.view.HorizontalSeekBar;
import com.zenlelor.library.view.rotate.RotateView;
import com.zenlelor.library.view.visualizer.VisualizerViewBase;

import dialog.MaxVolumeDialog;

import event.PlayStateEvent;
import event.VisualizerDataEvent;
import event.VisualizerStateEvent;
import event.VolumeChangeEvent;

import ui.indicator.RotateListener;

import helper.AppSettings;

import app.res.LayoutIds;
import app.res.ViewIds;

import app.theme.Theme;
import app.theme.ThemeManager;

import util.AppHolder;
import util.AppLogger;
import util.ClickUtils;
import util.MainHandlerHolder;
import util.ScreenUtils;

import visualizer.VisualizerController;

import volume.EqualizerPresets;
import gear.GearSettings;
import volume.StatsReporter;

public class EqualizerFragment extends BaseFragment implements RotateListener,
        EqualizerSingleGroup.OnSingleSelectListener, HorizontalSeekBar.OnProgressChangeListener, VisualizerController.EqualizerTypeListener {

    /**
     * Orientation of the layout now inflated; onConfigurationChanged compares against it so views
     * are rebuilt only when the orientation really flips.
     */
    private boolean landscape;
    /**
     * Knob fraction from the last user turn, for example progress 80 gives 0.8;
     * applyVolumeAfterDialog applies it when the dialog is confirmed.
     */
    private float lastVolume;
    /**
     * setupViews already ran showManagerState, so the first resume skips it and only later resumes
     * resync.
     */
    private boolean firstResume = true;
    /**
     * Slider progress captured when a drag starts; a confirmed max-volume dialog applies this
     * value, not the max the drag ended on, so starting at 60 of 100 gives setVolume(0.6, 4).
     */
    private int seekProgress = 0;
    /**
     * Null while not registered, which makes both register and unregister safe to call twice.
     */
    private HeadsetReceiver headsetReceiver;

    private FrameLayout container;
    private RotateView volumeRotateView;
    private EqualizerSingleGroup presetGroup;
    private ImageView muteButton;
    private VisualizerViewBase visualizerView;
    private VisualizerViewBase secondVisualizerView;
    private HorizontalSeekBar volumeSeekBar;
    private View contentView;
    private View collapsibleView;

    /**
     * Does nothing until initViews has set container. Old children are removed first so only one
     * layout is attached, and setupViews then rebinds every view field to the new tree.
     */
    private void inflateLayout(boolean isLandscape) {
        if (container != null) {
            LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
            View view = inflater.inflate(getLayoutRes(isLandscape), null);
            container.removeAllViews();
            container.addView(view);
            setupViews(view, inflater);
        }
    }

    /**
     * Must run after each inflate, since the fields and listeners would otherwise point at the
     * discarded views. Ends by pulling current manager state into the fresh controls; the receiver
     * registration is a no-op if one already exists.
     */
    private void setupViews(View view, LayoutInflater inflater) {
        contentView = view.findViewById(ViewIds.contentLayout);
        collapsibleView = view.findViewById(ViewIds.bottomSpacer);
        volumeRotateView = view.findViewById(ViewIds.volumeRotateView);
        volumeRotateView.setOnRotateChangedListener(this);
        visualizerView = view.findViewById(ViewIds.visualizerView);
        secondVisualizerView = view.findViewById(ViewIds.secondVisualizerView);
        volumeSeekBar = view.findViewById(ViewIds.volumeSeekBar);
        volumeSeekBar.setOnSeekBarChangeListener(this);
        muteButton = view.findViewById(ViewIds.muteButton);
        // At zero volume the stored last volume is restored; otherwise mute receives the current
        // volume, so the next click can bring it back. Both use source 100.
        muteButton.setOnClickListener(v -> {
            float volume = EqualizerManager.getInstance().getVolume();
            if (volume == 0) {
                EqualizerManager.getInstance().setVolume(EqualizerManager.getInstance().getLastVolume(), 100);
            } else {
                EqualizerManager.getInstance().mute(volume, 100);
            }
            EqualizerManager.getInstance().applyChanges(false, false, false);
        });
        presetGroup = view.findViewById(ViewIds.presetGroup);
        presetGroup.setOnSingleSelectListener(this);
        showManagerState();
        registerHeadsetReceiver();
    }

    /** Also on each resume, for what changed while this tab was not listening. */
    private void showManagerState() {
        // Calls the event handlers directly with source 0, so knob, slider, preset and mute state
        // update without animation.
        onVisualizerStateChanged(VisualizerStateEvent.create(EqualizerManager.getInstance().isVisualizerEnabled()));
        onPlayStateChanged(new PlayStateEvent(EqualizerController.isPlaying()));
        onVolumeChanged(VolumeChangeEvent.create(
                EqualizerManager.getInstance().getVolume(),
                EqualizerManager.getInstance().getBoost(),
                0));
    }

    private int getLayoutRes(boolean isLandscape) {
        return isLandscape ? LayoutIds.fragmentVolumeLandscape : LayoutIds.fragmentVolumePortrait;
    }

    /**
     * A confirm applies lastVolume, the last knob value turned by the user, and only while the
     * manager is enabled and available. A decline always turns the reward setting off, whatever
     * that state.
     */
    private void applyVolumeAfterDialog(boolean confirm) {
        if (EqualizerManager.getInstance().isEnabled() && EqualizerManager.getInstance().isAvailable()) {
            if (confirm) {
                EqualizerManager.getInstance().setBoost(lastVolume, true, 6);
                EqualizerManager.getInstance().applyChanges(false, false, false);
            }
        }
        if (!confirm) {
            AppSettings.getInstance().setRewardEnabled(false);
        }
    }

    /**
     * Same shape as applyVolumeAfterDialog but for the slider: a confirm clears the base volume
     * when a last volume is stored, as onProgressChanged does, then applies seekProgress with
     * source 4.
     */
    private void applySeekBarAfterDialog(HorizontalSeekBar seekBar, boolean confirm) {
        if (EqualizerManager.getInstance().isEnabled() && EqualizerManager.getInstance().isAvailable()) {
            if (confirm) {
                if (EqualizerManager.getInstance().getLastVolume() != 0) {
                    EqualizerManager.getInstance().setBaseVolume(0);
                }
                EqualizerManager.getInstance().setVolume((float) seekProgress / seekBar.getMax(), 4);
                EqualizerManager.getInstance().applyChanges(false, false, false);
            }
        }
        if (!confirm) {
            AppSettings.getInstance().setRewardEnabled(false);
        }
    }

    /**
     * muteButton exists only after the first inflate, so calls that arrive earlier are ignored.
     */
    private void setMuteSelected(boolean isSelected) {
        if (muteButton != null) {
            muteButton.setSelected(isSelected);
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragmentVolume;
    }

    @Override
    protected void initViews(View view, LayoutInflater layoutInflater, Bundle bundle) {
        // container must be set before inflateLayout, which otherwise inflates nothing.
        container = view.findViewById(ViewIds.layoutContainer);
        landscape = ScreenUtils.isLandscape(activity);
        inflateLayout(landscape);
    }

    /**
     * A positive height hides the spacer (GONE) and sets its layout height to that value, for
     * example 120 gives GONE with height 120; zero or less shows it again. contentView is relaid
     * out only when the visibility actually flips.
     */
    public void updateSpacerHeight(int first, int height) {
        if (collapsibleView != null) {
            final int oldVisibility = collapsibleView.getVisibility();
            collapsibleView.setVisibility(height > 0 ? View.GONE : View.VISIBLE);
            if (oldVisibility != collapsibleView.getVisibility()) {
                contentView.requestLayout();
            }
            if (height > 0 && collapsibleView.getHeight() != height) {
                ViewGroup.LayoutParams layoutParams = collapsibleView.getLayoutParams();
                layoutParams.height = height;
                collapsibleView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Registered on the application, not the fragment, so it lives until
     * unregisterHeadsetReceiver. From Android 14 the export flag is passed because
     * registerReceiver expects one there.
     */
    public void registerHeadsetReceiver() {
        if (headsetReceiver == null) {
            headsetReceiver = new HeadsetReceiver();
            IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_HEADSET_PLUG);
            intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                AppHolder.getInstance().getApplication().registerReceiver(headsetReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                AppHolder.getInstance().getApplication().registerReceiver(headsetReceiver, intentFilter);
            }
        }
    }

    /**
     * onResume turns this on and onStop turns it off unless the volume dialog activity is showing.
     */
    public void setVolumeListening(boolean isListening) {
        if (isListening) {
            EqualizerManager.getInstance().addListener(this);
        } else {
            EqualizerManager.getInstance().removeListener(this);
        }
    }

    public void unregisterHeadsetReceiver() {
        if (headsetReceiver != null) {
            AppHolder.getInstance().getApplication().unregisterReceiver(headsetReceiver);
            headsetReceiver = null;
        }
    }

    /**
     * Both visualizers are fed the same spectrum data.
     */
    @Override
    public void onVisualizerDataChanged(VisualizerDataEvent visualizerDataEvent) {
        visualizerView.updateFromSpectrum(visualizerDataEvent.getData());
        secondVisualizerView.updateFromSpectrum(visualizerDataEvent.getData());
    }

    /**
     * User turns only record lastVolume. A non-user move to 100, such as a resync from
     * onVolumeChanged, opens the max-volume dialog when the manager is enabled, the reward setting
     * is on and the dialog is not already shown, which keeps dialogs from stacking.
     */
    @Override
    public void onCheckedChanged(RotateView rotateView, boolean fromUser) {
        int progress = rotateView.getProgress();
        if (fromUser) {
            lastVolume = (float) progress / 100;
        } else if (progress == 100
                && EqualizerManager.getInstance().isEnabled()
                && AppSettings.getInstance().isRewardEnabled() && !MaxVolumeDialog.isShown(activity.getDialogFragmentManager(), "DialogMaxVolume")) {
            MaxVolumeDialog maxVolumeDialog = MaxVolumeDialog.newInstance();
            maxVolumeDialog.setOnConfirmListener(confirm -> applyVolumeAfterDialog(confirm));
            maxVolumeDialog.show(getActivityFragmentManager(), "DialogMaxVolume");
        }
    }

    /**
     * Returning true blocks the group's own selection. For the last preset with the reward setting
     * on, the selection is always blocked, even when the click is throttled or a dialog is already
     * open. A decline turns the reward setting off and then selects and applies the preset by
     * hand; a confirm does nothing here. Every other index returns false and selects normally.
     */
    @Override
    public boolean onPresetSelecting(final EqualizerSingleGroup equalizerSingleGroup, final View view, final int index) {
        if (index == EqualizerPresets.presets.length - 1
                && AppSettings.getInstance().isRewardEnabled()) {
            if (ClickUtils.isClickAllowed() && !MaxVolumeDialog.isShown(activity.getDialogFragmentManager(), "DialogMaxVolume")) {
                MaxVolumeDialog maxVolumeDialog = MaxVolumeDialog.newInstance();
                maxVolumeDialog.setOnConfirmListener(new MaxVolumeDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(boolean confirm) {
                        if (!confirm) {
                            AppSettings.getInstance().setRewardEnabled(false);
                            equalizerSingleGroup.setSelectIndex(index);
                            applyPreset(equalizerSingleGroup, view, index);
                        }
                    }
                });
                maxVolumeDialog.show(getActivityFragmentManager(), "DialogMaxVolume");
            }
            return true;
        }
        return false;
    }

    /**
     * Progress maps to a fraction, for example 75 gives boost 0.75. Source 6 makes onVolumeChanged
     * leave both knob and slider untouched, and the current slider ratio is reported with the new
     * boost.
     */
    @Override
    public void onValueChanged(RotateView rotateView, int progress) {
        float value = progress / 100.0f;
        GearSettings.getInstance().performFeedback();

        EqualizerManager.getInstance().setBoost(value, true, 6);
        EqualizerManager.getInstance().applyChanges(false, false, false);
        StatsReporter.getInstance().report((float) volumeSeekBar.getProgress() / volumeSeekBar.getMax(), value);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Views are rebuilt only on a real change and then restyled, because fresh views carry no
        // theme.
        boolean isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape != isLandscape) {
            landscape = isLandscape;
            inflateLayout(isLandscape);
            onThemeChanged(ThemeManager.getInstance().getTheme());
        }
    }

    /**
     * The listener is removed here as well because onStop may have left it registered while the
     * volume dialog activity was showing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (visualizerView != null) {
            visualizerView.setVisualizerEnable(false);
        }
        if (secondVisualizerView != null) {
            secondVisualizerView.setVisualizerEnable(false);
        }
        EqualizerManager.getInstance().removeListener(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is torn down; setupViews registers it again on the next
        // inflate.
        unregisterHeadsetReceiver();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Both visualizers receive the play state together.
     */
    @Subscribe
    public void onPlayStateChanged(PlayStateEvent playStateEvent) {
        visualizerView.setPlaying(playStateEvent.isPlaying());
        secondVisualizerView.setPlaying(playStateEvent.isPlaying());
    }

    /**
     * The listener is added on every resume, pairing with onStop, which may remove it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        } else {
            showManagerState();
        }
        setVolumeListening(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Keep listening while the volume dialog activity is on screen
        setVolumeListening(ActivityVolumeDialog.isShowing());
    }

    @Subscribe
    public void onVisualizerStateChanged(VisualizerStateEvent visualizerStateEvent) {
        visualizerView.setVisualizerEnable(visualizerStateEvent.isEnabled());
        secondVisualizerView.setVisualizerEnable(visualizerStateEvent.isEnabled());
    }

    /**
     * Knob values are scaled by 100 and slider values by the bar's max, truncated by the cast, for
     * example 0.755 gives 75. Source 6 (knob) skips both controls; source 4 (slider) skips only
     * the slider; source 7 (preset) animates both and keeps the preset selection, since the user
     * picked it. Any other source sets both without animation.
     */
    @Subscribe
    public void onVolumeChanged(VolumeChangeEvent volumeEvent) {
        if (volumeEvent.getSource() != 6) {
            if (volumeEvent.getSource() == 7) {
                volumeRotateView.setProgressAnimation((int) (volumeEvent.getKnobValue() * 100));
            } else {
                volumeRotateView.setProgressWithoutAnimation((int) (volumeEvent.getKnobValue() * 100));
            }
        }
        if (volumeEvent.getSource() != 4 && volumeEvent.getSource() != 6) {
            if (volumeEvent.getSource() == 7) {
                volumeSeekBar.setProgressAnimation((int) (volumeEvent.getSliderValue() * volumeSeekBar.getMax()));
            } else {
                volumeSeekBar.setProgressWithoutAnimation((int) (volumeEvent.getSliderValue() * volumeSeekBar.getMax()));
            }
        }

        if (volumeEvent.getSource() != 7) {
            // The preset is recomputed from slider and knob values; index 0 is also shown as the
            // mute state.
            int selection = EqualizerPresets.findPresetIndex(volumeEvent.getSliderValue(), volumeEvent.getKnobValue(), EqualizerPresets.presets);
            presetGroup.setSelectIndex(selection);
            setMuteSelected(selection == 0);
        }
    }

    /**
     * Index -1 means nothing selected and is ignored. The current volume is saved as base volume
     * first, then presets[0] goes to the slider volume and presets[1] to the boost, both with
     * source 7.
     */
    @Override
    public void applyPreset(EqualizerSingleGroup group, View itemView, int index) {
        if (index != -1) {
            float[] presets = EqualizerPresets.getPresetValues(index, EqualizerPresets.presets);
            EqualizerManager.getInstance().setBaseVolume(EqualizerManager.getInstance().getVolume());
            EqualizerManager.getInstance().setVolume(presets[0], 7);
            EqualizerManager.getInstance().setBoost(presets[1], true, 7);
            EqualizerManager.getInstance().applyChanges(false, false, false);
            setMuteSelected(index == 0);
            StatsReporter.getInstance().report(presets[0], presets[1]);
        }
    }

    /**
     * Only user drags write to the manager, for example 50 of 100 gives volume 0.5 with source 4.
     * A nonzero last volume clears the base volume before the new value is set.
     */
    @Override
    public void onProgressChanged(HorizontalSeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            GearSettings.getInstance().performFeedback();
            float ratio = (float) progress / seekBar.getMax();
            if (EqualizerManager.getInstance().getLastVolume() != 0f) {
                EqualizerManager.getInstance().setBaseVolume(0);
            }
            EqualizerManager.getInstance().setVolume(ratio, 4);
            EqualizerManager.getInstance().applyChanges(false, false, false);
            StatsReporter.getInstance().report(ratio, (float) volumeRotateView.getProgress() / 100);
        }
    }

    @Override
    public void onThemeChanged(Theme theme) {
        super.onThemeChanged(theme);
        visualizerView.setStyleType(theme);
        secondVisualizerView.setStyleType(theme);
        volumeRotateView.setStyleType(theme);
        volumeSeekBar.setStyleType(theme);
        // Re-syncs controls with source 0, so knob, slider and preset update without animation.
        // It follows setStyleType, which gives the knob a fresh renderer at progress 0.
        onVolumeChanged(VolumeChangeEvent.create(
                EqualizerManager.getInstance().getVolume(),
                EqualizerManager.getInstance().getBoost(),
                0));
    }

    @Override
    public void onStartTracking(HorizontalSeekBar seekBar) {
        // Stops scrolling parents from taking over the drag, and records the start progress that
        // applySeekBarAfterDialog uses.
        if (seekBar.getParent() != null) {
            seekBar.getParent().requestDisallowInterceptTouchEvent(true);
        }
        seekProgress = seekBar.getProgress();
    }

    @Override
    public void onStopTracking(final HorizontalSeekBar seekBar) {
        // The dialog opens only when the drag ends exactly at the max, the manager is available,
        // the reward setting is on and no dialog is showing. The parent's touch interception is
        // released in every case.
        if (seekBar.getProgress() == seekBar.getMax()
                && EqualizerManager.getInstance().isAvailable()
                && AppSettings.getInstance().isRewardEnabled() && !MaxVolumeDialog.isShown(activity.getDialogFragmentManager(), "DialogMaxVolume")) {
            MaxVolumeDialog maxVolumeDialog = MaxVolumeDialog.newInstance();
            maxVolumeDialog.setOnConfirmListener(confirm -> applySeekBarAfterDialog(seekBar, confirm));
            maxVolumeDialog.show(getActivityFragmentManager(), "DialogMaxVolume");
        }
        if (seekBar.getParent() != null) {
            seekBar.getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    // Reapplies the equalizer volume after headset plug or system volume changes
    private static class HeadsetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts within 1000 ms of the last preset change are ignored, for example a
            // change at 5000 ms and a broadcast at 5600 ms gives 600, which is dropped.
            if (SystemClock.elapsedRealtime() - EqualizerPresets.lastChangeTime > 1000) {
                if (AppLogger.DEBUG) {
                    Log.e("tag", "HeadSetReceiver => change volume !");
                }
                // Runs 100 ms later on the main thread: it clears presetSelecting, asks the
                // manager to repost the volume with source 0, and applies the changes.
                MainHandlerHolder.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EqualizerPresets.presetSelecting = false;
                        EqualizerManager.getInstance().repostVolume(0);
                        EqualizerManager.getInstance().applyChanges(false, false, false);
                    }
                }, 100);
            }
        }
    }
}
