package util;

import java.util.List;

public final class ListUtil {

    private ListUtil() {
    }

    public static int size(List list) {
        return list == null ? 0 : list.size();
    }
}
