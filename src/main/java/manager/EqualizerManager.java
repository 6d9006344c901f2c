/*
 * Keeps one process-wide audio engine that applies the app's sound settings to the global output
 * mix and tells the screens about each change. State lives in fields loaded from EqualizerPrefs at
 * construction. Each setter updates its field, stores it if asked, and calls applyChanges, which
 * pushes every field onto the effect objects. It then posts an EventBus event. The effect list and
 * the current effect are stored as JSON. The current effect is a separate copy, so edits never
 * touch the list. Volume, song info and the effect notification also go through here, via
 * AudioManager, AppSettings and NotificationManager.
 */
package manager;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.Virtualizer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.prisario.equalizer.entity.Effect;
import com.prisario.equalizer.service.BaseNotificationHelper;
import com.zenlelor.library.model.notification.NotificationHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.AppRefresher;
import core.EqualizerTypeUtils;
import defaults.EqualizerDefaults;
import event.BassEvent;
import event.EffectEvent;
import event.EffectStateEvent;
import event.EqualizerStateEvent;
import event.MusicInfoEvent;
import event.MusicPlayerChangedEvent;
import event.TypeEvent;
import event.VirtualizerEvent;
import event.VisualizerStateEvent;
import event.VolumeChangeEvent;
import helper.AppSettings;
import model.SongInfo;
import util.AppHolder;
import visualizer.VisualizerController;
import volume.EqualizerPresets;

/**
 * The audio engine: Equalizer, BassBoost, Virtualizer and LoudnessEnhancer on the output mix
 * (session 0), the state they play (on/off, current effect, strengths, boost) kept in
 * EqualizerPrefs, the effect list, the music volume, and the events that tell the screens.
 */
public class EqualizerManager {
    /**
     * Boost at the knob's end: +15 dB.
     */
    private static final int MAX_BOOST_MB = 1500;
    /**
     * The VolumeChangeEvent source that postVolume treats as a preset pick.
     */
    private static final int SOURCE_PRESET = 7;
    /**
     * getInstance replaces it whenever the running Application object changes.
     */
    private static EqualizerManager instance;

    private final Application context;
    private final VisualizerController visualizer = new VisualizerController();
    private Equalizer equalizer;
    private BassBoost bassBoost;
    private Virtualizer virtualizer;
    private LoudnessEnhancer loudness;
    private boolean enabled;
    /**
     * Bass and virtualizer strengths stay within 0..1 through clamp. applyChanges scales them by
     * 1000 onto the effects' strength range.
     */
    private float bassStrength;
    private float virtualizerStrength;
    private boolean visualizerEnabled;
    private boolean loudnessEnabled;
    private float boost;
    /**
     * The volume to return to after a mute or preset. It is stored in EqualizerPrefs, so it
     * outlasts a restart.
     */
    private float lastVolume;
    /**
     * Index 0 is the custom slot (hidden from the list), then the built-ins, then the user's.
     */
    private final List<Effect> effects = new ArrayList<>();
    /**
     * A copy: band drags change it, not the list entry it came from.
     */
    private Effect current;
    private SongInfo songInfo = new SongInfo();
    private final NotificationHelper notificationHelper = new NotificationHelper();
    /**
     * Set by showNotification and cleared by cancelNotification. updateNotification reposts only
     * while it is true.
     */
    private boolean notificationShown;

    /**
     * The manager belongs to the running Application.
     */
    public static synchronized EqualizerManager getInstance() {
        Application application = AppHolder.getInstance().getApplication();
        // Compares Application objects by identity. The old instance's effects are released before
        // the new one builds its own, so two sets never sit on session 0 at once.
        if (instance == null || instance.context != application) {
            if (instance != null) {
                instance.release();
            }
            instance = new EqualizerManager(application);
            // the effect notification comes up with the effects on
            if (instance.enabled) {
                instance.showNotification();
            }
        }
        return instance;
    }

    private EqualizerManager(Application context) {
        this.context = context;
        // Effects are built before any stored state is read. If the device refuses them, the
        // fields stay null and isAvailable retries later.
        createEffects();
        SharedPreferences prefs = EqualizerPrefs.prefs();
        // Defaults on a fresh install: effects on, bass and virtualizer 0, visualizer on, no boost
        // and no last volume.
        enabled = prefs.getBoolean(EqualizerPrefs.ENABLED, true);
        bassStrength = prefs.getFloat(EqualizerPrefs.BASS, 0f);
        virtualizerStrength = prefs.getFloat(EqualizerPrefs.VIRTUALIZER, 0f);
        visualizerEnabled = prefs.getBoolean(EqualizerPrefs.VISUALIZER, true);
        boost = prefs.getFloat(EqualizerPrefs.BOOST, 0f);
        lastVolume = prefs.getFloat(EqualizerPrefs.LAST_VOLUME, 0f);
        // Taken from the AppSettings loudness row, not EqualizerPrefs, and true when unset.
        loudnessEnabled = isLoudnessEnabled();
        List<Effect> defaults = EqualizerDefaults.getInstance().createEffects();
        try {
            String stored = prefs.getString(EqualizerPrefs.EFFECTS, null);
            if (stored == null) {
                effects.addAll(defaults);
            } else {
                // Index 0 always comes from the defaults, because saveEffects stores only the
                // entries from index 1 on.
                effects.add(defaults.get(0));
                JSONArray array = new JSONArray(stored);
                for (int i = 0; i < array.length(); i++) {
                    effects.add(fromJson(array.getJSONObject(i)));
                }
            }
            String currentJson = prefs.getString(EqualizerPrefs.CURRENT, null);
            if (currentJson != null) {
                current = fromJson(new JSONObject(currentJson));
                // The separately stored type wins over the one inside the JSON; the JSON's type is
                // only the fallback.
                current.setType(prefs.getInt(EqualizerPrefs.CURRENT_TYPE, current.getType()));
            }
        } catch (JSONException e) {
            Log.w("EqualizerManager", "stored effects unreadable: " + e);
            effects.clear();
            effects.addAll(defaults);
        }
        if (current == null) {
            // Index 1 is the first built-in, so the list needs at least two entries here.
            current = effects.get(1).copy();
        }
        // Plays the loaded state on the new effects; with all flags false nothing is posted.
        applyChanges(false, false, false);
    }

    private void createEffects() {
        try {
            // Priority 0 on audio session 0, the global output mix, so the effects act on all
            // audio output.
            equalizer = new Equalizer(0, 0);
            bassBoost = new BassBoost(0, 0);
            virtualizer = new Virtualizer(0, 0);
            loudness = new LoudnessEnhancer(0);
            EqualizerTypeUtils.init(equalizer);
        } catch (RuntimeException e) {
            Log.w("EqualizerManager", "audio effects unavailable: " + e);
            releaseEffects();
        }
    }

    /**
     * Frees the audio effects and the visualizer; the next change creates them again.
     */
    public void release() {
        visualizer.release();
        releaseEffects();
    }

    private void releaseEffects() {
        if (equalizer != null) {
            equalizer.release();
        }
        if (bassBoost != null) {
            bassBoost.release();
        }
        if (virtualizer != null) {
            virtualizer.release();
        }
        if (loudness != null) {
            loudness.release();
        }
        // Nulled after release so the next isAvailable builds fresh effects instead of using
        // released ones.
        equalizer = null;
        bassBoost = null;
        virtualizer = null;
        loudness = null;
    }

    public boolean isAvailable() {
        // Retries creation lazily, so on a device that refused the effects every call tries to
        // build all four again.
        if (equalizer == null) {
            createEffects();
        }
        return equalizer != null;
    }

    /**
     * Plays the stored state on the audio effects. repost: send the effect, bass and virtualizer
     * to the screens again; reload: they re-read the bands and the list; recreate: build the audio
     * effects anew first (after another app took them over).
     */
    public void applyChanges(boolean repost, boolean reload, boolean recreate) {
        if (recreate) {
            releaseEffects();
        }
        if (isAvailable()) {
            try {
                int[] levels = current.getLevels();
                // Writes only the bands both sides have. Ten stored levels on a 5-band equalizer
                // set bands 0..4, while three stored levels leave bands 3 and up as they were.
                for (int band = 0; band < Math.min(levels.length, equalizer.getNumberOfBands()); band++) {
                    equalizer.setBandLevel((short) band, (short) levels[band]);
                }
                // For example, a strength of 0.5 becomes 500.
                bassBoost.setStrength((short) Math.round(bassStrength * 1000));
                virtualizer.setStrength((short) Math.round(virtualizerStrength * 1000));
                // For example, a boost of 0.5 gives 750 mB of target gain, which is +7.5 dB.
                loudness.setTargetGain(Math.round(boost * MAX_BOOST_MB));
                equalizer.setEnabled(enabled);
                bassBoost.setEnabled(enabled);
                virtualizer.setEnabled(enabled);
                // LoudnessEnhancer runs only when the effects are on, the loudness row is on and
                // the boost is above 0. A boost of 0 switches the effect off rather than applying
                // 0 mB.
                loudness.setEnabled(enabled && loudnessEnabled && boost > 0);
            } catch (RuntimeException e) {
                Log.w("EqualizerManager", "apply failed: " + e);
            }
        }
        // Runs even when the effects are unavailable, so the visualizer still follows the enabled
        // state.
        updateVisualizer();
        // repost takes precedence: its EffectEvent already carries the reload flag, and the bass
        // and virtualizer events follow it.
        if (repost) {
            post(EffectEvent.create(current, true, true, reload, 0));
            post(BassEvent.create(bassStrength));
            post(VirtualizerEvent.create(virtualizerStrength));
        } else if (reload) {
            post(EffectEvent.create(current, false, false, true, 0));
        }
    }

    private void post(Object event) {
        EventBus.getDefault().post(event);
        // Only these four event types also trigger AppRefresher; volume, song and play events go
        // to EventBus alone.
        if (event instanceof EqualizerStateEvent || event instanceof EffectEvent
                || event instanceof BassEvent || event instanceof VirtualizerEvent) {
            AppRefresher.getInstance().refresh();
        }
    }

    /**
     * Posts the effect notification; while it is shown it follows on/off, effect, bass and
     * virtualizer.
     */
    public void showNotification() {
        notificationShown = true;
        // Notifying again under the same id replaces the shown notification instead of adding a
        // second one.
        notifications().notify(BaseNotificationHelper.NOTIFICATION_ID, notificationHelper.getNotification(context));
    }

    public void updateNotification() {
        if (notificationShown) {
            showNotification();
        }
    }

    public void cancelNotification() {
        notificationShown = false;
        notifications().cancel(BaseNotificationHelper.NOTIFICATION_ID);
    }

    private NotificationManager notifications() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Registers the object for the events it subscribes to and, if it draws a spectrum, for the
     * visualizer frames.
     */
    public void addListener(Object listener) {
        if (listener instanceof VisualizerController.EqualizerTypeListener) {
            visualizer.addListener((VisualizerController.EqualizerTypeListener) listener);
        }
        // The check avoids the error EventBus raises when the same object is registered twice.
        if (!EventBus.getDefault().isRegistered(listener)) {
            EventBus.getDefault().register(listener);
        }
        // Re-evaluated after every change of listeners, so the visualizer runs only while some
        // listener wants frames.
        updateVisualizer();
    }

    public void removeListener(Object listener) {
        if (listener instanceof VisualizerController.EqualizerTypeListener) {
            visualizer.removeListener((VisualizerController.EqualizerTypeListener) listener);
        }
        if (EventBus.getDefault().isRegistered(listener)) {
            EventBus.getDefault().unregister(listener);
        }
        updateVisualizer();
    }

    private void updateVisualizer() {
        // All three conditions must hold, so switching the effects off stops the visualizer even
        // while listeners remain.
        visualizer.setRunning(enabled && visualizerEnabled && visualizer.hasListeners());
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * With persist false the change lasts only for this run; the next construction reads the
     * stored value again.
     */
    public void setEnabled(boolean enabled, boolean persist) {
        this.enabled = enabled;
        if (persist) {
            EqualizerPrefs.prefs().edit().putBoolean(EqualizerPrefs.ENABLED, enabled).apply();
        }
        applyChanges(false, false, false);
        post(EqualizerStateEvent.create());
    }

    public float getBassStrength() {
        return bassStrength;
    }

    public void setBassStrength(float strength, boolean persist) {
        // Values are clamped before they are stored and applied: 1.4 becomes 1 and -0.2 becomes 0.
        bassStrength = clamp(strength);
        if (persist) {
            EqualizerPrefs.prefs().edit().putFloat(EqualizerPrefs.BASS, bassStrength).apply();
        }
        applyChanges(false, false, false);
        post(BassEvent.create(bassStrength));
    }

    public float getVirtualizerStrength() {
        return virtualizerStrength;
    }

    public void setVirtualizerStrength(float strength, boolean persist) {
        virtualizerStrength = clamp(strength);
        if (persist) {
            EqualizerPrefs.prefs().edit().putFloat(EqualizerPrefs.VIRTUALIZER, virtualizerStrength).apply();
        }
        applyChanges(false, false, false);
        post(VirtualizerEvent.create(virtualizerStrength));
    }

    public boolean isVisualizerEnabled() {
        return visualizerEnabled;
    }

    public void setVisualizerEnabled(boolean enabled, boolean persist) {
        visualizerEnabled = enabled;
        if (persist) {
            EqualizerPrefs.prefs().edit().putBoolean(EqualizerPrefs.VISUALIZER, enabled).apply();
        }
        // Only the visualizer changes, so applyChanges is not needed.
        updateVisualizer();
        post(VisualizerStateEvent.create(enabled));
    }

    public Effect getCurrentEffect() {
        // Returns the live copy. Changes a caller makes to it are played only on the next
        // applyChanges and stored only on saveEffect.
        return current;
    }

    /**
     * A fresh list; index 0 is the hidden custom slot.
     */
    public List<Effect> getEffects() {
        // A shallow copy: the list is new but its Effect objects are shared with the stored list.
        return new ArrayList<>(effects);
    }

    public void setCurrentEffect(Effect effect) {
        AppSettings.getInstance().setPresetUsed(true);
        // Copies the effect so later band edits leave the chosen list entry unchanged.
        current = effect.copy();
        saveEffect();
        applyChanges(false, false, false);
        post(EffectEvent.create(current, true, true, true, 1));
    }

    /**
     * Sets one band of the current effect, plays it and keeps it.
     */
    public void setBandLevel(int band, int level) {
        // The band must be within the current effect's levels, or this throws. The effect's id and
        // name stay, so its levels can drift from its list entry.
        current.getLevels()[band] = level;
        saveEffect();
        applyChanges(false, false, false);
    }

    /**
     * The user's saved effect with the current effect's levels, or null.
     */
    public Effect findSavedEffect(Effect effect) {
        for (Effect saved : effects) {
            // Levels are compared element by element, and only saved effects count. A built-in
            // with the same curve is never returned, and the first match wins.
            if (saved.getType() == Effect.TYPE_SAVED && Arrays.equals(saved.getLevels(), effect.getLevels())) {
                return saved;
            }
        }
        return null;
    }

    /**
     * Keeps the current effect (levels, name, type) across starts.
     */
    public void saveEffect() {
        try {
            // The type is also stored under its own key, which the constructor reads in preference
            // to the type inside the JSON.
            EqualizerPrefs.prefs().edit().putString(EqualizerPrefs.CURRENT, toJson(current).toString())
                    .putInt(EqualizerPrefs.CURRENT_TYPE, current.getType()).apply();
        } catch (JSONException e) {
            Log.w("EqualizerManager", "saveEffect: " + e);
        }
    }

    public void postChange(EffectStateEvent event) {
        post(event);
    }

    /**
     * True when a listed effect (not the custom slot) already shows this name.
     */
    public boolean isNameUsed(String name) {
        // Starts at 1 to skip the custom slot. Names are trimmed and compared ignoring case, so "
        // Rock" matches "rock".
        for (Effect effect : effects.subList(1, effects.size())) {
            if (effect.getDisplayName(context).trim().equalsIgnoreCase(name.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Saves the effect's levels under its name as a new user effect and makes it current.
     */
    public void addEffect(Effect effect) {
        // The new id is one past the largest listed id and never below FIRST_SAVED_ID. For
        // example, if ids up to 12 are listed, the new one gets 13, unless FIRST_SAVED_ID is
        // larger.
        int id = EqualizerDefaults.FIRST_SAVED_ID;
        for (Effect saved : effects) {
            id = Math.max(id, saved.getId() + 1);
        }
        Effect saved = EqualizerDefaults.getInstance().create(id, effect.getRawName(), Effect.TYPE_SAVED, effect.getLevels());
        effects.add(saved);
        // The list is stored first; setCurrentEffect then stores the new current effect and posts
        // the event.
        saveEffects();
        setCurrentEffect(saved);
    }

    /**
     * Renames the listed effect with this id.
     */
    public void updateEffect(Effect effect) {
        for (Effect listed : effects) {
            // Renames every listed effect with this id, not just the first one found.
            if (listed.getId() == effect.getId()) {
                listed.setName(effect.getRawName());
            }
        }
        // The custom effect keeps its own name even when its id matches.
        if (current.getId() == effect.getId() && current.getType() != Effect.TYPE_CUSTOM) {
            current.setName(effect.getRawName());
            saveEffect();
        }
        saveEffects();
        post(EffectEvent.create(current, true, false, true, 1));
    }

    /**
     * Deletes a user effect; if it was current, its levels stay on as the custom effect.
     */
    public void deleteEffect(Effect effect) {
        // Walks backward so removals don't shift entries still to be visited. It stops before
        // index 0, so the custom slot is never removed.
        for (int i = effects.size() - 1; i > 0; i--) {
            if (effects.get(i).getId() == effect.getId() && effects.get(i).getType() == Effect.TYPE_SAVED) {
                effects.remove(i);
            }
        }
        if (current.getId() == effect.getId()) {
            // Becomes a custom effect with id 0 and no name, keeping the same levels. No
            // applyChanges is needed because the levels don't change.
            current = EqualizerDefaults.getInstance().create(0, null, Effect.TYPE_CUSTOM, current.getLevels());
            saveEffect();
        }
        saveEffects();
        post(EffectEvent.create(current, true, false, true, 1));
    }

    private void saveEffects() {
        try {
            JSONArray array = new JSONArray();
            // Index 0 is skipped because the constructor re-adds it from the defaults.
            for (Effect effect : effects.subList(1, effects.size())) {
                array.put(toJson(effect));
            }
            EqualizerPrefs.prefs().edit().putString(EqualizerPrefs.EFFECTS, array.toString()).apply();
        } catch (JSONException e) {
            Log.w("EqualizerManager", "saveEffects: " + e);
        }
    }

    private static JSONObject toJson(Effect effect) throws JSONException {
        JSONArray levels = new JSONArray();
        for (int level : effect.getLevels()) {
            levels.put(level);
        }
        // Putting a null name leaves the key out. fromJson's isNull check also reads a missing key
        // as null, so an unnamed effect round-trips.
        return new JSONObject().put("id", effect.getId()).put("name", effect.getRawName())
                .put("type", effect.getType()).put("levels", levels);
    }

    private static Effect fromJson(JSONObject json) throws JSONException {
        JSONArray array = json.getJSONArray("levels");
        int[] levels = new int[array.length()];
        for (int i = 0; i < levels.length; i++) {
            levels[i] = array.getInt(i);
        }
        String name = json.isNull("name") ? null : json.getString("name");
        return EqualizerDefaults.getInstance().create(json.getInt("id"), name, json.getInt("type"), levels);
    }

    private static float clamp(float value) {
        // Pins the value into 0..1: 1.4 gives 1, -0.2 gives 0, and 0.3 stays 0.3.
        return Math.max(0f, Math.min(1f, value));
    }

    private AudioManager audio() {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The music stream's volume, 0..1.
     */
    public float getVolume() {
        int max = audio().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Ratio of the current step to the maximum: step 7 of 15 gives about 0.47. A maximum of 0
        // returns 0 instead of dividing by zero.
        return max > 0 ? audio().getStreamVolume(AudioManager.STREAM_MUSIC) / (float) max : 0f;
    }

    /**
     * Sets the music stream to the nearest step; source as in VolumeChangeEvent.
     */
    public void setVolume(float volume, int source) {
        int max = audio().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Rounds to the nearest step: 0.5 on a 15-step stream gives round(7.5) = 8. Flags 0 shows
        // no system volume panel.
        audio().setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(clamp(volume) * max), 0);
        postVolume(source);
    }

    /**
     * Mutes, remembering the volume it had for the unmute.
     */
    public void mute(float volume, int source) {
        // The order matters: the volume to restore is stored before the stream drops to 0.
        setBaseVolume(volume);
        setVolume(0f, source);
    }

    /**
     * The volume before the last mute or preset, 0 when there is none to go back to.
     */
    public float getLastVolume() {
        return lastVolume;
    }

    public void setBaseVolume(float volume) {
        lastVolume = clamp(volume);
        // Always stored, unlike the setters that take a persist flag.
        EqualizerPrefs.prefs().edit().putFloat(EqualizerPrefs.LAST_VOLUME, lastVolume).apply();
    }

    /**
     * The boost knob, 0..1 = 0..+15 dB of LoudnessEnhancer gain.
     */
    public float getBoost() {
        return boost;
    }

    public void setBoost(float boost, boolean persist, int source) {
        this.boost = clamp(boost);
        if (persist) {
            EqualizerPrefs.prefs().edit().putFloat(EqualizerPrefs.BOOST, this.boost).apply();
        }
        // The VolumeChangeEvent carries both volume and boost, so one event covers a boost change.
        applyChanges(false, false, false);
        postVolume(source);
    }

    /**
     * Tells the volume page the volume again after an outside change (volume keys, headset), with
     * the given source (0 = resync).
     */
    public void repostVolume(int source) {
        postVolume(source);
    }

    private void postVolume(int source) {
        // For a preset source, the time and the selecting flag on EqualizerPresets are set before
        // the event goes out, so subscribers already see them.
        if (source == SOURCE_PRESET) {
            EqualizerPresets.lastChangeTime = SystemClock.elapsedRealtime();
            EqualizerPresets.presetSelecting = true;
        }
        // getVolume is read after the change, so the event carries the rounded stream step rather
        // than the requested value.
        post(VolumeChangeEvent.create(getVolume(), boost, source));
    }

    public SongInfo getSongInfo() {
        return songInfo;
    }

    public void setSongInfo(SongInfo songInfo) {
        // Null becomes an empty SongInfo, so getSongInfo never returns null.
        this.songInfo = songInfo == null ? new SongInfo() : songInfo;
        post(new MusicInfoEvent(this.songInfo));
        String source = this.songInfo.getSource();
        // Only a new, non-empty source updates the stored package and posts
        // MusicPlayerChangedEvent. The same player reporting again posts only the song info.
        if (!TextUtils.isEmpty(source) && !source.equals(AppSettings.getInstance().getCurrentPackage())) {
            AppSettings.getInstance().setCurrentPackage(source);
            post(new MusicPlayerChangedEvent());
        }
    }

    /**
     * Back to the first built-in effect.
     */
    public void resetEffect() {
        // Goes through setCurrentEffect, so it also marks presets as used and posts an event with
        // reload set.
        setCurrentEffect(effects.get(1));
    }

    /**
     * The equalizer type: 0 the gain mode, 1 the device equalizer (EqualizerTypeUtils.getType).
     */
    public void setGainMode(int type) {
        // Stores only the flag and posts a TypeEvent; the audio effects are not touched here.
        AppSettings.getInstance().setGainEnabled(type == 0);
        post(new TypeEvent(type));
    }

    /**
     * The loudness setting (the settings row stores it): the boost knob drives LoudnessEnhancer
     * only while it is on.
     */
    public boolean isLoudnessEnabled() {
        return AppSettings.getInstance().getBoolean(AppSettings.KEY_LOUDNESS, true);
    }

    public void setLoudnessEnabled(boolean enabled, boolean persist) {
        // With persist false, the next construction reads the stored row value again.
        loudnessEnabled = enabled;
        if (persist) {
            AppSettings.getInstance().putBoolean(AppSettings.KEY_LOUDNESS, enabled);
        }
        applyChanges(false, false, false);
    }
}
