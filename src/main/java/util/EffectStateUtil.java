/*
 * Compares effects for list highlighting, and provides a null-safe equality check.
 */
package util;

import com.prisario.equalizer.entity.Effect;

public class EffectStateUtil {

    /**
     * True when the list entry is the current effect: same id and type, so a preset the user has
     * changed (now custom) no longer marks its preset's row.
     */
    public static boolean isCurrent(Effect entry, Effect current) {
        // A null on either side gives false, even when both are null.
        return entry != null && current != null && entry.getId() == current.getId() && entry.getType() == current.getType();
    }

    /** Null-safe equality. */
    public static boolean isEqual(Object a, Object b) {
        // Two nulls are equal; otherwise the equals method of a decides.
        return a == null ? b == null : a.equals(b);
    }
}
