/*
 * Wraps one platform Visualizer on session 0, the output mix, and turns each FFT capture into SIZE
 * spectrum bands. Each result is posted through MainHandlerHolder to every registered listener.
 * setRunning builds the Visualizer lazily on a start and afterwards only enables or disables it.
 * release drops it, so the next start builds a new one. The listener list is copy-on-write, so a
 * listener that adds or removes listeners during dispatch doesn't disturb the loop in progress.
 */
package visualizer;

import android.media.audiofx.Visualizer;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import event.VisualizerDataEvent;
import util.MainHandlerHolder;

/**
 * The spectrum feed: a Visualizer on the output mix whose FFT frames go, as VisualizerDataEvent,
 * to the listeners on the main thread. The Visualizer needs RECORD_AUDIO; without it the feed
 * stays silent.
 */
public class VisualizerController {
    /**
     * The number of bands toSpectrum produces; every event carries exactly this many values.
     */
    public static final int SIZE = 64;

    public interface EqualizerTypeListener {
        void onVisualizerDataChanged(VisualizerDataEvent event);
    }

    private final List<EqualizerTypeListener> listeners = new CopyOnWriteArrayList<>();
    private Visualizer visualizer;
    private boolean running;

    public void addListener(EqualizerTypeListener listener) {
        // Duplicates are ignored, so a listener registered twice still gets each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(EqualizerTypeListener listener) {
        listeners.remove(listener);
    }

    public boolean hasListeners() {
        return !listeners.isEmpty();
    }

    /**
     * A failed start is tried again only on the next start, not on every call.
     */
    public void setRunning(boolean running) {
        // Calls that repeat the current flag return at once. running is set before the try, so a
        // start that throws leaves it true. Later setRunning(true) calls then stop here, and only
        // a stop followed by a start tries again.
        if (running == this.running) {
            return;
        }
        this.running = running;
        try {
            if (running && visualizer == null) {
                // Session 0 attaches to the global output mix rather than to one player.
                visualizer = new Visualizer(0);
                // 1024 is the largest capture size and every device supports it.
                visualizer.setCaptureSize(1024);
                // Only FFT capture is requested (the last two flags), at half the maximum capture
                // rate, so the waveform callback stays empty.
                visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                    @Override
                    public void onWaveFormDataCapture(Visualizer v, byte[] waveform, int samplingRate) {
                    }

                    @Override
                    public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
                        // The spectrum is computed before posting, and all listeners receive the
                        // same event instance.
                        final VisualizerDataEvent event = new VisualizerDataEvent(toSpectrum(fft));
                        MainHandlerHolder.getInstance().post(() -> {
                            for (EqualizerTypeListener listener : listeners) {
                                listener.onVisualizerDataChanged(event);
                            }
                        });
                    }
                }, Visualizer.getMaxCaptureRate() / 2, false, true);
            }
            // Also reached when the flag turns false: an existing Visualizer is only disabled and
            // is kept for the next start.
            if (visualizer != null) {
                visualizer.setEnabled(running);
            }
        } catch (RuntimeException e) {
            Log.w("VisualizerController", "no visualizer: " + e);
            if (visualizer != null) {
                visualizer.release();
                visualizer = null;
            }
        }
    }

    public void release() {
        // Clearing running as well lets the next setRunning(true) get past the early return and
        // build a fresh Visualizer.
        running = false;
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
    }

    /**
     * SIZE bands spaced logarithmically over the FFT bins (pairs of re, im after the DC and
     * Nyquist bytes), at least one bin each; a band is its loudest bin's magnitude scaled to 0..1.
     */
    static float[] toSpectrum(byte[] fft) {
        int bins = fft.length / 2;
        float[] spectrum = new float[SIZE];
        // Bin 0 would read the DC and Nyquist bytes rather than a re, im pair, so bands start at
        // bin 1.
        int from = 1;
        for (int i = 0; i < SIZE; i++) {
            // The upper edge grows as bins^((i+1)/SIZE) and is at least one past from. With 1024
            // bytes, bins is 512, and band 0 gets 512^(1/64) ≈ 1.10. That truncates to 1, so the
            // edge is pushed to 2 and band 0 covers bin 1 alone. The last band ends at 512.
            int to = Math.max(from + 1, (int) Math.pow(bins, (i + 1) / (double) SIZE));
            float max = 0;
            // The k < bins guard keeps reads inside the array. For small captures the forced edges
            // can pass bins, and those later bands read nothing and stay 0.
            for (int k = from; k < to && k < bins; k++) {
                max = Math.max(max, (float) Math.hypot(fft[2 * k], fft[2 * k + 1]));
            }
            // Components are signed bytes, so a magnitude can reach about 181. Dividing by 128 and
            // capping at 1 keeps bands in 0..1. For example, (100, 100) gives 141.4 / 128 ≈ 1.10,
            // which is capped to 1.
            spectrum[i] = Math.min(1f, max / 128f);
            from = to;
        }
        return spectrum;
    }
}
