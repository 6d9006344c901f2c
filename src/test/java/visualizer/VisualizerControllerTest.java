/*
 * Checks that toSpectrum turns a 1024-byte FFT capture into at least 40 bands from 0 to 1: bin 1
 * at 127 fills only the first band, as 127/128, and bin 500 only the last, as hypot(90, 90)/128 ≈
 * 0.994.
 */
package visualizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VisualizerControllerTest {

    @Test
    public void fftBecomesLogSpacedBandsFromZeroToOne() {
        byte[] fft = new byte[1024];
        fft[2] = 127;   // bin 1: the lowest band, full scale
        fft[1000] = -90; // bin 500 (re) and
        fft[1001] = 90;  // (im): near the top
        float[] spectrum = VisualizerController.toSpectrum(fft);
        assertTrue(spectrum.length >= 40);
        assertEquals(127 / 128f, spectrum[0], 1e-4);
        assertEquals((float) Math.hypot(90, 90) / 128f, spectrum[spectrum.length - 1], 1e-4);
        for (int i = 1; i < spectrum.length - 1; i++) {
            assertEquals(0f, spectrum[i], 0f);
        }
    }
}
