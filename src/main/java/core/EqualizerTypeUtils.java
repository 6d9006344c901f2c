/*
 * Holds the equalizer's band layout as static shared state, which init fills from the device
 * Equalizer and which otherwise stays at five default bands and ±1500 mB. The other methods read
 * that state: the band count and names for the UI, slider conversions between millibels and 0..1,
 * and toBandLevels, which turns a ten-octave dB curve into per-band millibels. Until init runs,
 * every caller sees the defaults.
 */
package core;

import android.media.audiofx.Equalizer;

import java.util.Locale;

import helper.AppSettings;
import manager.EqualizerManager;

/**
 * The equalizer's bands: count, centre frequencies and level range as the device reports them,
 * and the conversions between a band level (millibels) and a slider ratio 0..1.
 */
public class EqualizerTypeUtils {
    /**
     * The usual five bands (mHz) and +-15 dB, kept where the device reports none.
     */
    private static int[] centerFreqs = {60000, 230000, 910000, 3600000, 14000000};
    private static int minLevel = -1500;
    private static int maxLevel = 1500;

    /**
     * Called by the manager once the Equalizer exists.
     */
    public static void init(Equalizer equalizer) {
        // At most ten bands are kept, however many the device reports.
        int count = Math.min(equalizer.getNumberOfBands(), 10);
        int[] freqs = new int[count];
        for (int i = 0; i < count; i++) {
            freqs[i] = equalizer.getCenterFreq((short) i);
        }
        // A device that reports no bands, or a zero first frequency, keeps the previous table, so
        // getBandCount never drops to 0 this way.
        if (count > 0 && freqs[0] > 0) {
            centerFreqs = freqs;
        }
        short[] range = equalizer.getBandLevelRange();
        // The range is taken only when it is a real interval, which keeps the divisor in
        // toProgressRatio above zero.
        if (range != null && range[0] < range[1]) {
            minLevel = range[0];
            maxLevel = range[1];
        }
    }

    /**
     * 0: the gain mode (AppSettings.isGainEnabled, set by EqualizerManager.setGainMode); 1: the
     * device Equalizer.
     */
    public static int getType() {
        return AppSettings.getInstance().isGainEnabled() ? 0 : 1;
    }

    public static int getBandCount() {
        return centerFreqs.length;
    }

    public static int getBandLevel(int band) {
        int[] levels = EqualizerManager.getInstance().getCurrentEffect().getLevels();
        // A band beyond the current effect's levels reads as 0, which is flat.
        return band < levels.length ? levels[band] : 0;
    }

    public static float toProgressRatio(int level) {
        // Example with ±1500: level 0 gives 1500 / 3000 = 0.5. Levels outside the range give
        // ratios outside 0..1.
        return (level - minLevel) / (float) (maxLevel - minLevel);
    }

    public static int toBandLevel(float ratio) {
        // The ratio is clamped first, so the result always lies in the range; 0.5 gives back 0.
        return Math.round(minLevel + Math.max(0f, Math.min(1f, ratio)) * (maxLevel - minLevel));
    }

    /**
     * "60Hz", "910Hz", "3.6kHz", "14kHz".
     */
    public static CharSequence getBandName(int band) {
        // Centre frequencies are in millihertz, so dividing by 1000 gives whole hertz. 3600000
        // becomes 3600, which is not a multiple of 1000 and prints as 3.6kHz.
        int hz = centerFreqs[band] / 1000;
        if (hz < 1000) {
            return hz + "Hz";
        }
        return hz % 1000 == 0 ? hz / 1000 + "kHz" : String.format(Locale.US, "%.1fkHz", hz / 1000f);
    }

    /**
     * Reads a curve given in dB at the ten octaves 31 Hz .. 16 kHz at each band's centre
     * frequency, in millibels within the level range.
     */
    public static int[] toBandLevels(float[] octaveDb) {
        int[] levels = new int[centerFreqs.length];
        for (int i = 0; i < levels.length; i++) {
            // Gives the band's position on the octave scale counted from 31.25 Hz. For example,
            // 910 Hz gives log2(29.12) ≈ 4.86, which lies between the 500 Hz and 1 kHz entries.
            double octave = Math.log(centerFreqs[i] / 31250.0) / Math.log(2);
            // Clamping puts bands below the first entry or above the last on the end values.
            octave = Math.max(0, Math.min(octaveDb.length - 1, octave));
            int low = (int) octave;
            int high = Math.min(low + 1, octaveDb.length - 1);
            // Interpolates linearly between neighbouring entries; at the top entry low equals
            // high, so the fraction has no effect.
            double db = octaveDb[low] + (octaveDb[high] - octaveDb[low]) * (octave - low);
            // Multiplying dB by 100 gives millibels, which are then clamped into the device's
            // range.
            levels[i] = (int) Math.max(minLevel, Math.min(maxLevel, Math.round(db * 100)));
        }
        return levels;
    }
}
