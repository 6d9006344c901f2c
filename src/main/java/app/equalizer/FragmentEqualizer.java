/*
 * Drives an equalizer screen: it inflates a portrait or landscape layout into a container, wires
 * the preset switch, a horizontal list of band sliders, the bass and virtualizer knobs and two
 * visualizers, then pushes the current EqualizerManager state into them. User input from sliders,
 * knobs and the switch is written to EqualizerManager, and changes come back through the
 * subscribed handlers. Those same handlers are called directly by showManagerState after each
 * inflation and on every resume after the first. The fragment registers as a manager listener in
 * onResume and stays registered after onStop only while the volume dialog is showing. An
 * orientation change rebuilds the whole layout, so every view field is replaced.
 */
package app.equalizer;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import helper.DeviceUtils;

import basedialog.BaseFragment;

import com.zenlelor.library.activity.ActivityVolumeDialog;
import com.zenlelor.library.activity.EqualizerActivity;
import com.zenlelor.library.view.CustomEnabledLinearLayout;
import com.zenlelor.library.view.SeekBar;
import com.zenlelor.library.view.SelectBox;
import com.zenlelor.library.view.recycler.SmoothLinearLayoutManager;
import com.zenlelor.library.view.rotate.RotateView;
import com.zenlelor.library.view.visualizer.VisualizerViewBase;
import com.prisario.equalizer.entity.Effect;

import app.dialog.EffectListPopup;
import app.dialog.EffectNameDialog;
import app.equalizer.adapter.BandAdapter;
import app.res.AnimIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.theme.Theme;
import app.theme.ThemeManager;

import util.AppHolder;
import util.AppLogger;
import util.ClickUtils;
import util.MainHandlerHolder;
import util.ScreenUtils;
import util.ToastUtils;
import util.ViewUtils;

import core.EqualizerTypeUtils;
import visualizer.VisualizerController;

import gear.GearSettings;

import effect.EffectStateListener;

import defaults.EqualizerDefaults;

import ui.indicator.RotateListener;

import event.BassEvent;
import event.EffectEvent;
import event.EqualizerStateEvent;
import event.PlayStateEvent;
import event.TypeEvent;
import event.VirtualizerEvent;
import event.VisualizerDataEvent;
import event.VisualizerStateEvent;

import manager.EqualizerController;
import manager.EqualizerManager;
import manager.EqualizerPrefs;

public class FragmentEqualizer extends BaseFragment implements View.OnClickListener, SeekBar.OnProgressChangeListener,
        SelectBox.OnSelectChangedListener, RotateListener, VisualizerController.EqualizerTypeListener, EffectStateListener {
    /**
     * Host for the orientation-specific layout; its children are replaced on every inflate.
     */
    private FrameLayout container;
    /**
     * Orientation of the layout currently inflated; onConfigurationChanged compares against it so
     * the layout is rebuilt only when the orientation really flips.
     */
    private boolean landscape;
    private View contentPanel;
    private View bottomPanel;
    private SelectBox presetSelect;
    private ImageView presetIcon;
    private TextView presetName;
    private CustomEnabledLinearLayout enableTipsLayout;
    private BandAdapter bandAdapter;
    private RecyclerView bandList;
    private SmoothLinearLayoutManager layoutManager;
    private VisualizerViewBase leftVisualizer, rightVisualizer;
    private RotateView bassKnob, virtualizerKnob;
    private TextView bassText, virtualizerText;

    /**
     * Does nothing until initViews has found the container. Otherwise it drops the previous
     * layout's views before adding the new ones, and initView then rebinds every view field to the
     * new tree.
     */
    private void inflateLayout(boolean landscape) {
        if (container != null) {
            LayoutInflater layoutInflater = LayoutInflater.from(activity.getApplicationContext());
            int layoutRes = landscape ? LayoutIds.fragment_equalizer_land :LayoutIds.fragment_equalizer_port;
            // A null parent means the root's layout params from XML are not applied, so addView
            // gives the root the container's default params.
            View view = layoutInflater.inflate(layoutRes, null);
            container.removeAllViews();
            container.addView(view);
            initView(view, layoutInflater, landscape);
        }
    }

    /**
     * Listeners and the adapter are wired before the state replays at the end, because some
     * handlers skip work while bandAdapter is null.
     */
    private void initView(View rootView, LayoutInflater layoutInflater, boolean landscape) {
        contentPanel = rootView.findViewById(ViewIds.top_panel);
        bottomPanel = rootView.findViewById(ViewIds.equalizer_content);
        presetSelect = rootView.findViewById(ViewIds.equalizer_switch);
        presetSelect.setOnSelectChangedListener(this);
        presetIcon = rootView.findViewById(ViewIds.effect_icon);
        presetName = rootView.findViewById(ViewIds.effect_name);
        enableTipsLayout = rootView.findViewById(ViewIds.effect_layout);
        presetIcon.setOnClickListener(this);
        presetName.setOnClickListener(this);

        //  可视化
        leftVisualizer = rootView.findViewById(ViewIds.visualizer_left);
        rightVisualizer = rootView.findViewById(ViewIds.visualizer_right);
        // Only visibility is set here; the visualizers are enabled later by the state replay.
        updateVisualizers();

        // 均衡器
        bandAdapter = new BandAdapter(activity, layoutInflater, this);
        bandAdapter.setListener(this);
        bandList = rootView.findViewById(ViewIds.band_list);
        bandList.setHasFixedSize(true);
        layoutManager = new SmoothLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        bandList.setLayoutManager(layoutManager);
        bandList.setAdapter(bandAdapter);

        //  低音 + 环绕声
        bassKnob = rootView.findViewById(ViewIds.bass_rotate);
        bassKnob.setOnRotateChangedListener(this);
        virtualizerKnob = rootView.findViewById(ViewIds.virtualizer_rotate);
        virtualizerKnob.setOnRotateChangedListener(this);
        bassText = rootView.findViewById(ViewIds.bass_text);
        virtualizerText = rootView.findViewById(ViewIds.virtualizer_text);
        // Deferred to a later main-thread turn so the knob has been laid out before the activity
        // uses it to place its toast.
        bassKnob.post(() -> initToastMargin());
        // On tablets the smaller text applies only in portrait, while the spacer weights apply in
        // both orientations.
        if (DeviceUtils.isTablet(activity)) {
            if (!landscape) {
                bassText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                virtualizerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            }
            View firstSpacer = rootView.findViewById(ViewIds.rotate_space_first);
            View secondSpacer = rootView.findViewById(ViewIds.rotate_space_second);
            if (firstSpacer != null && secondSpacer != null) {
                // Height 0 with weight 0.02, so both spacers take only a small share of the column.
                secondSpacer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.02f));
                firstSpacer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.02f));
            }
        }
        // Must run last, because onEqualizerStateChanged and the other handlers dereference the
        // visualizers, knobs, texts and switch assigned above.
        showManagerState();
        enableTipsLayout.setShowEnableTips(this);
        refreshEnableTips();
    }

    /**
     * Replays the current manager state through the same handlers that events use, so a freshly
     * inflated layout, or one that stopped listening, matches what is playing.
     */
    private void showManagerState() {
        // The type goes first so the adapter already has the band count when the state event
        // rebinds it.
        onEqualizerTypeChanged(new TypeEvent(EqualizerTypeUtils.getType()));
        onEqualizerStateChanged(EqualizerStateEvent.create());
        onEqualizerEffectChanged(EffectEvent.create(EqualizerManager.getInstance().getCurrentEffect(), true, true, false, 0));
        onBassChanged(BassEvent.create(EqualizerManager.getInstance().getBassStrength()));
        onVirtualizerChanged(VirtualizerEvent.create(EqualizerManager.getInstance().getVirtualizerStrength()));
        onVisualizerStateChanged(VisualizerStateEvent.create(EqualizerManager.getInstance().isVisualizerEnabled()));
        onPlayStateChanged(new PlayStateEvent(EqualizerController.isPlaying()));
    }

    /**
     * Only an EqualizerActivity host gets the toast margin; other hosts skip it.
     */
    private void initToastMargin() {
        if (activity instanceof EqualizerActivity) {
            ((EqualizerActivity) activity).initCustomToastTopMargin(bassKnob);
        }
    }

    /**
     * Each knob is told to show tips and to call showEnableTips on this fragment; called from
     * initView and again after a theme change.
     */
    private void refreshEnableTips() {
        bassKnob.setIsShowEnableTips(true);
        bassKnob.setShowEnableTips(this);
        virtualizerKnob.setIsShowEnableTips(true);
        virtualizerKnob.setShowEnableTips(this);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_equalizer;
    }

    @Override
    protected void initViews(View rootView, LayoutInflater layoutInflater, Bundle savedInstanceState) {
        // The container sits in the fragment's outer layout; the starting orientation comes from
        // the screen, not from a configuration object.
        container = rootView.findViewById(ViewIds.equalizer_container);
        landscape = ScreenUtils.isLandscape(activity);
        inflateLayout(landscape);
    }

    /**
     * Cached by updateVisualizers; onVisualizerDataChanged checks it so spectrum data is dropped
     * when visualization is off.
     */
    private boolean visualizerEnabled;
    /**
     * Set by onThemeChanged and cleared by the next onResume that is not the first, which then
     * rebinds the band list once.
     */
    private boolean needRefresh;

    /**
     * The flag is recorded even before the views exist, so the data handler has a value;
     * visibility is updated only when both views are present.
     */
    public void updateVisualizers() {
        visualizerEnabled = EqualizerManager.getInstance().isVisualizerEnabled();
        if (leftVisualizer == null || rightVisualizer == null) {
            return;
        }
        leftVisualizer.setVisibility(visualizerEnabled ? View.VISIBLE : View.GONE);
        rightVisualizer.setVisibility(visualizerEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Acts only when the host activity has a popup that is currently showing; after 200 ms the
     * popup is resized to the given height, anchored to enableTipsLayout.
     */
    public void resizeEffectListPopup(int width, int height) {
        if (activity instanceof EqualizerActivity && ((EqualizerActivity) activity).getEffectListPopup() != null) {
            if (((EqualizerActivity) activity).getEffectListPopup().isPopupShowing()) {
                enableTipsLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((EqualizerActivity) activity).getEffectListPopup().resizePopup(height, enableTipsLayout);
                    }
                }, 200);
            }
        }
    }

    /**
     * A positive height hides the content panel and sizes it to that height; zero or less shows it
     * again and keeps its height. Example: height 300 with the panel visible makes it GONE,
     * requests a bottom-panel layout because visibility flipped, and sets the height param to 300
     * unless it is already 300.
     */
    public void applyPanelHeight(int width, int height) {
        if (contentPanel != null) {
            int visibility = contentPanel.getVisibility();
            contentPanel.setVisibility(height > 0 ? View.GONE : View.VISIBLE);
            if (visibility != contentPanel.getVisibility()) {
                bottomPanel.requestLayout();
            }
            if (height > 0 && contentPanel.getHeight() != height) {
                ViewGroup.LayoutParams layoutParams = contentPanel.getLayoutParams();
                layoutParams.height = height;
                contentPanel.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * True adds this fragment as a manager listener, false removes it.
     */
    public void setEventBusActive(boolean register) {
        if (register) {
            EqualizerManager.getInstance().addListener(this);
        } else {
            EqualizerManager.getInstance().removeListener(this);
        }
    }

    @Override
    public void onVisualizerDataChanged(VisualizerDataEvent event) {
        if (visualizerEnabled) {
            leftVisualizer.updateFromSpectrum(event.getData());
            rightVisualizer.updateFromSpectrum(event.getData());
        }
    }

    @Override
    public void onCheckedChanged(RotateView rotateView, boolean checked) {
    }

    @Override
    public void onSelectChanged(SelectBox selectBox, boolean selected, boolean animate) {
        // Only turning the switch on is handled here; a deselect causes no call.
        if (selected) {
            EqualizerManager.getInstance().setEnabled(animate, true);
        }
    }

    @Override
    public void onValueChanged(RotateView rotateView, int value) {
        // Knob value over 100 becomes the strength, so 75 gives 0.75. An unknown view id returns
        // before the haptic feedback.
        float strength = value * 1F / 100;
        if (rotateView.getId() == ViewIds.bass_rotate) {
            EqualizerManager.getInstance().setBassStrength(strength, true);
        } else if (rotateView.getId() == ViewIds.virtualizer_rotate) {
            EqualizerManager.getInstance().setVirtualizerStrength(strength, true);
        } else {
            return;
        }
        GearSettings.getInstance().performFeedback();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Drag finished, so the list may intercept touches and scroll again.
        bandList.requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // While a band slider is dragged, the list is told not to intercept, so the gesture stays
        // with the slider instead of scrolling the list.
        bandList.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void showEnableTips() {
        // Called back by the knobs and by enableTipsLayout; shows a toast and animates the preset
        // switch to point the user at it.
        ToastUtils.show(activity, StringIds.equalizer_enable_tips);
        Animation animation = AnimationUtils.loadAnimation(activity, AnimIds.enable_tips);
        presetSelect.startAnimation(animation);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onBassChanged(BassEvent event) {
        // Strength times 100, truncated: 0.756 gives 75. No animation, so replayed state jumps
        // straight to the value.
        bassKnob.setProgressWithoutAnimation((int) (event.getValue() * 100));
    }

    @Override
    public void onClick(View v) {
        // Clicks that come too soon after an earlier one are ignored.
        if (!ClickUtils.isClickAllowed()) return;
        int id = v.getId();
        if (id == ViewIds.effect_icon || id == ViewIds.effect_name) {
            // A selected icon or name marks a custom effect (see onEqualizerEffectChanged) and
            // opens the rename dialog. Otherwise a new effect list popup is stored in the
            // activity, so other handlers can refresh, resize or dismiss it, and shown at the
            // activity's saved index.
            if (v.isSelected()) {
                EffectNameDialog.newInstanceForTarget(0).show(activity.getDialogFragmentManager(), null);
            } else {
                if (enableTipsLayout == null) return;
                if (activity instanceof EqualizerActivity) {
                    EffectListPopup popup = new EffectListPopup(activity);
                    int index = ((EqualizerActivity) activity).getPopupIndex();
                    ((EqualizerActivity) activity).setEffectListPopup(popup);
                    popup.show(enableTipsLayout, index);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Any open effect popup is dismissed on every configuration change, even when the
        // orientation stays the same.
        super.onConfigurationChanged(newConfig);
        if (activity instanceof EqualizerActivity) {
            if (((EqualizerActivity) activity).getEffectListPopup() != null) {
                if (((EqualizerActivity) activity).getEffectListPopup().isPopupShowing()) {
                    ((EqualizerActivity) activity).getEffectListPopup().dismissPopup();
                }
            }
        }
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (this.landscape != landscape) {
            this.landscape = landscape;
            inflateLayout(landscape);
            // The rebuilt views are fresh, so the current theme is applied to them again.
            onThemeChanged(ThemeManager.getInstance().getTheme());
        }
    }

    @Override
    public void onDestroy() {
        // The activity drops its reference first; afterwards both visualizers are disabled and the
        // manager listener is removed.
        if (activity instanceof EqualizerActivity) {
            ((EqualizerActivity) activity).setEqualizerFragment(null);
        }
        super.onDestroy();
        if (leftVisualizer != null) {
            leftVisualizer.setVisualizerEnable(false);
        }
        if (rightVisualizer != null) {
            rightVisualizer.setVisualizerEnable(false);
        }
        EqualizerManager.getInstance().removeListener(this);
    }

    /**
     * Type seen in the previous effect event; update events redraw name and icon only when the
     * type differs from it.
     */
    private int lastEffectType = -1;

    @org.greenrobot.eventbus.Subscribe
    public void onEqualizerEffectChanged(EffectEvent event) {
        int effectType = event.getEffect().getType();
        // Initial events always redraw, update events only on a type change, and any other event
        // leaves name and icon alone but still records the type and may reload.
        if (event.isInitial()) { // 初始化显示
            presetName.setText(event.getEffect().getDisplayName(activity));
            // A custom effect gets the fixed custom icon and the selected state that onClick reads
            // to open the rename dialog.
            if (event.getEffect().getType() != Effect.TYPE_CUSTOM) {
                presetIcon.setImageResource(event.getEffect().getIconRes());
                presetIcon.setSelected(false);
            } else {
                presetIcon.setImageResource(DrawableIds.ic_effect_custom);
                presetIcon.setSelected(true);
            }
        } else if (event.isUpdate()) {
            if (lastEffectType != effectType) {
                presetName.setText(event.getEffect().getDisplayName(activity));
                if (event.getEffect().getType() != Effect.TYPE_CUSTOM) {
                    presetIcon.setImageResource(event.getEffect().getIconRes());
                    presetIcon.setSelected(false);
                } else {
                    presetIcon.setImageResource(DrawableIds.ic_effect_custom);
                    presetIcon.setSelected(true);
                }
            }
        }
        lastEffectType = effectType;
        if (AppLogger.DEBUG) {
            Log.e("FragmentEqualizer", "onEqualizerEffectChanged:" + event.isReload());
        }
        // On reload the band animations restart and an open effect popup refreshes its list.
        if (event.isReload()) {
            if (bandAdapter != null) {
                bandAdapter.resetAnimations();
            }
            if (activity instanceof EqualizerActivity) {
                if (((EqualizerActivity) activity).getEffectListPopup() != null) {
                    if (((EqualizerActivity) activity).getEffectListPopup().isPopupShowing()) {
                        ((EqualizerActivity) activity).getEffectListPopup().refreshList();
                    }
                }
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEqualizerStateChanged(EqualizerStateEvent event) {
        // The enabled state is read from the manager; the event itself is not consulted.
        final boolean isOn = EqualizerManager.getInstance().isEnabled();
        // the switch itself is left out when enabling the views
        ViewUtils.setEnabled(rootView, isOn, new ViewUtils.ViewPredicate<View>() {
            @Override
            public boolean test(View view) {
                return view.getId() == ViewIds.equalizer_switch;
            }
        });
        presetSelect.setSelected(isOn);
        // Visualizers run only when both the equalizer and visualization are on.
        leftVisualizer.setVisualizerEnable(isOn && EqualizerManager.getInstance().isVisualizerEnabled());
        rightVisualizer.setVisualizerEnable(isOn && EqualizerManager.getInstance().isVisualizerEnabled());
        // Knobs and their labels follow the equalizer state unless the preference keeps them
        // always enabled.
        if (!EqualizerPrefs.isKnobsAlwaysEnabled()) {
            bassKnob.setEnabled(isOn);
            virtualizerKnob.setEnabled(isOn);
            bassText.setEnabled(isOn);
            virtualizerText.setEnabled(isOn);
        } else {
            bassKnob.setEnabled(true);
            virtualizerKnob.setEnabled(true);
            bassText.setEnabled(true);
            virtualizerText.setEnabled(true);
        }
        if (bandAdapter != null) {
            // Rebinding lets every band slider pick up the new enabled state.
            bandAdapter.notifyDataSetChanged();
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEqualizerTypeChanged(TypeEvent typeEvent) {
        // Skipped before the adapter exists; otherwise the band count follows the equalizer type
        // and the list returns to its start position.
        if (bandAdapter != null) {
            int count = EqualizerTypeUtils.getBandCount();
            bandAdapter.setItemCount(count);
            layoutManager.resetPosition(bandList);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onPlayStateChanged(PlayStateEvent event) {
        // Both visualizers receive the play state from the event.
        leftVisualizer.setPlaying(event.isPlaying());
        rightVisualizer.setPlaying(event.isPlaying());
    }

    /**
     * The first resume follows initView, which has already applied the state. Later resumes show
     * the state again and may still rebind after a theme change.
     */
    private boolean skipFirstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        if (activity instanceof EqualizerActivity) {
            ((EqualizerActivity) activity).setEqualizerFragment(this);
        }
        // Registration happens on every resume, the first included, before the skip check.
        setEventBusActive(true);
        if (skipFirstResume) {
            skipFirstResume = false;
            return;
        }
        showManagerState();
        if (bandAdapter != null) {
            // A pending theme refresh triggers one delayed rebind 200 ms later on the main
            // handler, and the flag is cleared so it happens only once.
            if (needRefresh) {
                needRefresh = false;
                MainHandlerHolder.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bandAdapter.notifyDataSetChanged();
                    }
                }, 200);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stays registered past onStop only when ActivityVolumeDialog.isShowing() is true.
        setEventBusActive(ActivityVolumeDialog.isShowing());
    }

    @org.greenrobot.eventbus.Subscribe
    public void onVirtualizerChanged(VirtualizerEvent event) {
        // Same conversion as bass: strength times 100, truncated.
        virtualizerKnob.setProgressWithoutAnimation((int) (event.getValue() * 100));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onVisualizerStateChanged(VisualizerStateEvent event) {
        // Refreshes visibility and the cached flag from the manager, then enables the visualizers
        // only if the equalizer is on and the event says visualization is on.
        updateVisualizers();
        boolean enabled = EqualizerManager.getInstance().isEnabled();
        leftVisualizer.setVisualizerEnable(enabled && event.isEnabled());
        rightVisualizer.setVisualizerEnable(enabled && event.isEnabled());
    }

    /**
     * Step of the last haptic feedback; starts at 0.
     */
    private int lastVolumeStep;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // feedback once per step, 30 steps over the whole range
            int step = progress * 30 / 100;
            if (lastVolumeStep != step) {
                lastVolumeStep = step;
                GearSettings.getInstance().performFeedback();
            }
            // The adapter stores the band index in the slider's tag; unboxing a missing tag would
            // throw NullPointerException.
            int position = (int) seekBar.getTag(ViewIds.tag_band_index);
            // The level comes from the fraction progress / max, so 25 of 100 gives 0.25 before
            // conversion.
            EqualizerManager.getInstance().setBandLevel(position, EqualizerTypeUtils.toBandLevel(progress * 1F / seekBar.getMax()));
            Effect effect = EqualizerManager.getInstance().getCurrentEffect();
            if (seekBar.isTipChanged()) {
                // A matching saved effect is copied in and reloaded. Otherwise a non-custom
                // preset is turned into a custom one (type 1, localized name) and persisted.
                Effect savedEffect = EqualizerManager.getInstance().findSavedEffect(effect);
                if (savedEffect != null) {
                    effect.set(savedEffect);
                    EqualizerManager.getInstance().saveEffect();
                    EqualizerManager.getInstance().postChange(EqualizerDefaults.getInstance().obtain(32));
                    onEqualizerEffectChanged(EffectEvent.create(effect, false, false, true, 4));
                } else if (!effect.isCustom()) {
                    effect.setType(Effect.TYPE_CUSTOM);
                    effect.setName(AppHolder.getInstance().getApplication().getString(StringIds.effect_custom));
                    EqualizerPrefs.putEffectType(effect.getId(), Effect.TYPE_CUSTOM);
                    EqualizerManager.getInstance().saveEffect();
                    EqualizerManager.getInstance().postChange(EqualizerDefaults.getInstance().obtain(32));
                    onEqualizerEffectChanged(EffectEvent.create(effect, true, false, false, 4));
                }
            }
            // The payload rebinds only this band's item instead of the whole list.
            bandAdapter.notifyItemChanged(position, "updateNumber");
        }
    }

    @Override
    public void onThemeChanged(Theme theme) {
        // Restyles visualizers and knobs, re-applies the knob positions and tip callbacks, marks
        // needRefresh for the next resume, rebinds now and dismisses any open effect popup.
        super.onThemeChanged(theme);
        leftVisualizer.setStyleType(theme);
        rightVisualizer.setStyleType(theme);
        bassKnob.setStyleType(theme);
        virtualizerKnob.setStyleType(theme);
        onBassChanged(BassEvent.create(EqualizerManager.getInstance().getBassStrength()));
        onVirtualizerChanged(VirtualizerEvent.create(EqualizerManager.getInstance().getVirtualizerStrength()));
        refreshEnableTips();
        needRefresh = true;
        if (bandAdapter != null) {
            bandAdapter.notifyDataSetChanged();
        }
        if (activity instanceof EqualizerActivity) {
            if (((EqualizerActivity) activity).getEffectListPopup() != null) {
                if (((EqualizerActivity) activity).getEffectListPopup().isPopupShowing()) {
                    ((EqualizerActivity) activity).getEffectListPopup().dismissPopup();
                }
            }
        }
    }
}
