/*
 * Receives the button broadcasts and turns each action string into one call on the
 * EqualizerManager singleton. The bass and virtualizer buttons move strength by a fixed step
 * rounded to whole percent. The previous and next buttons walk the effect list with wraparound,
 * finding the current effect through EffectStateUtil.
 */
package com.prisario.equalizer.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prisario.equalizer.entity.Effect;

import java.util.List;

import manager.EqualizerManager;
import util.EffectStateUtil;

/**
 * Carries out the effect notification's buttons on the equalizer manager; the manager then
 * rebuilds the notification with the new values.
 */
public class NotificationActionReceiver extends BroadcastReceiver {

    static final String ACTION_TOGGLE = "music.basss.booster.effect.equalizer.notify.TOGGLE";
    static final String ACTION_EXIT = "music.basss.booster.effect.equalizer.notify.EXIT";
    static final String ACTION_EFFECT_PREVIOUS = "music.basss.booster.effect.equalizer.notify.EFFECT_PREVIOUS";
    static final String ACTION_EFFECT_NEXT = "music.basss.booster.effect.equalizer.notify.EFFECT_NEXT";
    static final String ACTION_BASS_DOWN = "music.basss.booster.effect.equalizer.notify.BASS_DOWN";
    static final String ACTION_BASS_UP = "music.basss.booster.effect.equalizer.notify.BASS_UP";
    static final String ACTION_VIRTUAL_DOWN = "music.basss.booster.effect.equalizer.notify.VIRTUAL_DOWN";
    static final String ACTION_VIRTUAL_UP = "music.basss.booster.effect.equalizer.notify.VIRTUAL_UP";

    /** A press of bass or virtualizer minus/plus moves the strength (0..1) by this much. */
    static final float STEP = 0.1f;

    @Override
    public void onReceive(Context context, Intent intent) {
        EqualizerManager manager = EqualizerManager.getInstance();
        // String.valueOf turns a null action into a plain string, so the string switch below,
        // which would throw on null, falls to default instead.
        String action = String.valueOf(intent.getAction());
        switch (action) {
            case ACTION_TOGGLE:
                manager.setEnabled(!manager.isEnabled(), true);
                break;
            case ACTION_EXIT:
                manager.cancelNotification();
                break;
            case ACTION_EFFECT_PREVIOUS:
                stepEffect(manager, -1);
                break;
            case ACTION_EFFECT_NEXT:
                stepEffect(manager, 1);
                break;
            case ACTION_BASS_DOWN:
                manager.setBassStrength(step(manager.getBassStrength(), -STEP), true);
                break;
            case ACTION_BASS_UP:
                manager.setBassStrength(step(manager.getBassStrength(), STEP), true);
                break;
            case ACTION_VIRTUAL_DOWN:
                manager.setVirtualizerStrength(step(manager.getVirtualizerStrength(), -STEP), true);
                break;
            case ACTION_VIRTUAL_UP:
                manager.setVirtualizerStrength(step(manager.getVirtualizerStrength(), STEP), true);
                break;
            default:
                break;
        }
    }

    /**
     * The strength one step on, in whole percent: float sums drift (0.75 - 0.1 - 0.1 reads 54%).
     * The manager keeps it within 0..1.
     */
    private static float step(float strength, float delta) {
        // Example: 0.3f + 0.1f is multiplied to about 40, rounded to 40 and divided back to 0.4f.
        return Math.round((strength + delta) * 100) / 100f;
    }

    /**
     * Moves through the effect list as the effect popup shows it (without the hidden slot 0),
     * wrapping at both ends. From a custom effect, which has no row, next takes the first and
     * previous the last.
     */
    private static void stepEffect(EqualizerManager manager, int delta) {
        List<Effect> effects = manager.getEffects();
        // Dropping slot 0 makes the indices here the popup's row positions.
        effects.remove(0);
        int index = -1;
        // There is no break: if several effects count as current, the last one wins.
        for (int i = 0; i < effects.size(); i++) {
            if (EffectStateUtil.isCurrent(effects.get(i), manager.getCurrentEffect())) {
                index = i;
            }
        }
        int size = effects.size();
        // Adding size keeps the remainder non-negative, since Java's % keeps the dividend's sign.
        // Example with 4 rows: index 3 and delta 1 give 8 % 4 = 0; index 0 and delta -1 give 3 % 4
        // = 3.
        int target = index < 0 ? (delta > 0 ? 0 : size - 1) : (index + delta + size) % size;
        manager.setCurrentEffect(effects.get(target));
    }
}
