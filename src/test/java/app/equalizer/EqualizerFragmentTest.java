/*
 * Robolectric tests of the volume page, item 1 of the main screen's ViewPager2. Each test starts
 * the app through MainScreen, turns to that page, and looks up views inside the fragment tagged
 * f1. The tests drive the volume slider, boost knob, mute button and preset group. They then check
 * the shadow AudioManager's music volume and the LoudnessEnhancer gain read by reflection from
 * EqualizerManager. One test also checks that volume and headset broadcasts move the slider.
 */
package app.equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.audiofx.LoudnessEnhancer;
import android.os.SystemClock;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.zenlelor.library.activity.EqualizerActivity;
import com.zenlelor.library.view.EqualizerSingleGroup;
import com.zenlelor.library.view.HorizontalSeekBar;
import com.zenlelor.library.view.rotate.RotateView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import app.MainScreen;
import app.res.ViewIds;
import helper.AppSettings;
import manager.EqualizerManager;
import music.basss.booster.effect.equalizer.R;
import volume.EqualizerPresets;

@RunWith(RobolectricTestRunner.class)
public class EqualizerFragmentTest {

    private EqualizerActivity activity;
    private AudioManager audio;

    @Before
    public void start() {
        openVolumePage();
        audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    }

    private void openVolumePage() {
        activity = MainScreen.start().get();
        ((ViewPager2) activity.findViewById(ViewIds.view_pager)).setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
    }

    private <T extends View> T view(int id) {
        // FragmentStateAdapter tags each page fragment "f" plus its item id, and by default the id
        // is the position, so "f1" is the volume page.
        return activity.getSupportFragmentManager().findFragmentByTag("f1").getView().findViewById(id);
    }

    private int musicVolume() {
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private int maxVolume() {
        return audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    private float boost() {
        LoudnessEnhancer loudness = ReflectionHelpers.getField(EqualizerManager.getInstance(), "loudness");
        return loudness.getTargetGain();
    }

    private void choosePreset(int index) {
        // Sleeping past ClickUtils' tap guard keeps the click from being dropped as a double tap;
        // Robolectric's clock advances instantly.
        SystemClock.sleep(600);
        EqualizerSingleGroup group = view(ViewIds.presetGroup);
        group.getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void sliderSetsMusicVolumeKnobSetsBoostAndBothShowAfterRebuild() {
        HorizontalSeekBar slider = view(ViewIds.volumeSeekBar);
        // Half the slider's max should give half the stream's max, rounded; with 15 steps,
        // round(7.5) is 8.
        slider.setProgressInternal(slider.getMax() / 2, true);
        assertEquals(Math.round(maxVolume() * 0.5f), musicVolume());
        RotateView knob = view(ViewIds.volumeRotateView);
        // The knob's listener is called directly rather than rotating the view, and a value of 40
        // must give a target gain of 600.
        knob.getOnRotateChangedListener().onValueChanged(knob, 40);
        assertEquals(600f, boost(), 0f);
        // Finishing and reopening checks that knob and slider positions are rebuilt from stored
        // settings and the system volume, not carried over in old views.
        activity.finish();
        openVolumePage();
        assertEquals(40, ((RotateView) view(ViewIds.volumeRotateView)).getProgress());
        HorizontalSeekBar rebuilt = view(ViewIds.volumeSeekBar);
        // The two are compared as fractions within 0.01 because slider steps and volume steps
        // differ.
        assertEquals(musicVolume() / (float) maxVolume(), rebuilt.getProgress() / (float) rebuilt.getMax(), 0.01f);
    }

    @Test
    public void sliderLaidOutWithTopPaddingAndAPlainThumbRatioKeepsItsThumbOnTheTrack() {
        // A top padding combined with a fractional thumb ratio checks that the thumb centres on
        // the track rather than on the padded view.
        HorizontalSeekBar slider = new HorizontalSeekBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.paddingTop, "20px").addAttribute(R.attr.thumbRatio, "2.5").build());
        slider.layout(0, 0, 400, 100);
        assertEquals(2.5f, (float) ReflectionHelpers.getField(slider, "thumbRatio"), 0f);
        Rect thumb = ReflectionHelpers.getField(slider, "thumbRect");
        RectF track = ReflectionHelpers.getField(slider, "trackRect");
        // Within 1 px, because the thumb Rect is integer while the track RectF is float.
        assertEquals(track.centerY(), thumb.exactCenterY(), 1f);
    }

    @Test
    public void muteButtonMutesAndSecondTapRestores() {
        // Volume 7 gives mute a nonzero value to restore.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        View mute = view(ViewIds.muteButton);
        mute.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, musicVolume());
        assertTrue(mute.isSelected());
        mute.performClick();
        ShadowLooper.idleMainLooper();
        // The second tap restores the volume from before muting, not a default.
        assertEquals(7, musicVolume());
        assertFalse(mute.isSelected());
    }

    @Test
    public void presetAppliesItsValuesAndTheLoudestAsksFirst() {
        // Preset 2 is {0.7, 0}; with 15 steps the volume is round(10.5) = 11 and the boost stays
        // 0.
        choosePreset(2);
        assertEquals(Math.round(EqualizerPresets.presets[2][0] * maxVolume()), musicVolume());
        assertEquals(0f, boost(), 0f);
        int last = EqualizerPresets.presets.length - 1;
        // The loudest preset first shows a dialog. Its positive button leaves volume and boost at
        // preset 2's values and turns the reward setting on.
        choosePreset(last);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(ViewIds.dialog_button_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Math.round(EqualizerPresets.presets[2][0] * maxVolume()), musicVolume());
        assertEquals(0f, boost(), 0f);
        assertTrue(AppSettings.getInstance().isRewardEnabled());

        choosePreset(last);
        // The negative button applies the loudest preset: full volume, a gain of 1500, the preset
        // highlighted, and the reward setting off.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.dialog_button_negative).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(maxVolume(), musicVolume());
        assertEquals(1500f, boost(), 0f);
        assertTrue(((EqualizerSingleGroup) view(ViewIds.presetGroup)).getChildAt(last).isSelected());
        assertFalse(AppSettings.getInstance().isRewardEnabled());
    }

    @Test
    public void systemVolumeChangeOrHeadsetPlugUpdatesSlider() {
        EqualizerPresets.lastChangeTime = 0; // static: may hold another test's clock
        // Two seconds after lastChangeTime, so the broadcast is not taken as the echo of a preset
        // change.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume(), 0);
        // Only the broadcast is sent, so the page has to read the new volume from AudioManager
        // itself.
        activity.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        // 200 ms gives any delayed slider update time to run.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        HorizontalSeekBar slider = view(ViewIds.volumeSeekBar);
        assertEquals(slider.getMax(), slider.getProgress());
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // A headset plug triggers the same reread, this time to 0.
        activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(0, slider.getProgress());
    }
}
