/*
 * Maps an edge-light speed level to a cycle length.
 */
package appbase.ui.common.util;

/** Turns a speed level (0 to 15) into the time of one turn of the edge light. */
public final class SpeedUtil {

    private SpeedUtil() {
    }

    /** Milliseconds per turn: 30 s at level 0, shorter as the level rises. */
    public static int toCycleLength(int level) {
        // Negative levels count as 0; integer division gives 15000 ms at level 1, 4285 ms at level
        // 6 and 1875 ms at level 15.
        return 30000 / (Math.max(level, 0) + 1);
    }
}
