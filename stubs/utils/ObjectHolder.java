// Stand-in for utils.ObjectHolder of the ad SDK this project lacks: hands an object (such as
// a listener) to an activity it starts, by key.
package utils;

import java.util.HashMap;
import java.util.Map;

public final class ObjectHolder {

    private static final Map<String, Object> OBJECTS = new HashMap<>();

    private ObjectHolder() {
    }

    public static synchronized void put(String key, Object object) {
        OBJECTS.put(key, object);
    }

    public static synchronized Object get(String key, boolean remove) {
        return remove ? OBJECTS.remove(key) : OBJECTS.get(key);
    }
}
