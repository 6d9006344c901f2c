/*
 * Size and emptiness checks that treat a null list as empty, with size 0.
 */
package util;

import java.util.List;

public final class ListUtil {

    private ListUtil() {
    }

    public static int size(List list) {
        return list == null ? 0 : list.size();
    }

    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
