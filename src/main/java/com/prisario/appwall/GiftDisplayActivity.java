/*
 * Shows the gift from the launching intent full screen through a GiftDisplay chosen for it, and
 * reports show failure, opening and closing to a listener fetched by key from a static map,
 * dropping that entry once closed.
 */
package com.prisario.appwall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.prisario.adv.listener.AdDisplayListener;
import com.prisario.appwall.display.DisplayRecorder;
import com.prisario.appwall.display.layout.GiftDisplay;

import java.util.HashMap;
import java.util.Map;

public class GiftDisplayActivity extends Activity {
    private GiftEntity gift;
    private String listenerKey;
    private AdDisplayListener listener;
    /**
     * Static, so a listener outlives a recreated instance; entries are keyed by the KEY_LISTENER
     * extra.
     */
    private static final Map<String, AdDisplayListener> listeners = new HashMap<String, AdDisplayListener>();

    /**
     * The listener is fetched even when the gift is missing, so onCreate can still report the
     * failure; a null intent gives false.
     */
    private boolean loadGift(Intent intent) {
        if (intent != null) {
            gift = intent.getParcelableExtra("KEY_GIFT");
            listenerKey = intent.getStringExtra("KEY_LISTENER");
            if (listenerKey != null) {
                listener = listeners.get(listenerKey);
            }
        }
        return gift != null;
    }

    private void clearListener() {
        if (listenerKey != null) {
            listeners.remove(listenerKey);
        }
        listener = null;
    }

    @Override
    public void finish() {
        super.finish();
        if (listener != null) {
            listener.onAdClosed();
            clearListener();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, hence before setContentView
        // below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        if (!loadGift(getIntent())) {
            // Clearing before finish keeps finish from also sending onAdClosed after the failed
            // result.
            if (listener != null) {
                listener.onAdShowResult(false);
                clearListener();
            }
            finish();
            return;
        }
        GiftDisplay giftDisplay = GiftDisplay.create(gift);
        setContentView(giftDisplay.getLayoutId());
        giftDisplay.bind(this, gift);
        // A null bundle marks the first creation, so a recreated activity neither reopens nor
        // records the display again.
        if (listener != null && savedInstanceState == null) {
            listener.onAdOpened();
        }
        if (savedInstanceState == null) {
            DisplayRecorder.record(this, 1, 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Because clearListener nulls the listener, onAdClosed is delivered only once across
        // finish and onDestroy; a recreation (rotation) keeps the listener for the new activity.
        if (listener != null && !isChangingConfigurations()) {
            listener.onAdClosed();
            clearListener();
        }
        super.onDestroy();
    }
}
