/*
 * Caps a map at maxSize entries by dropping the earliest-inserted entry whenever a put takes the
 * size past that limit.
 */
package util.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Size-bounded map, not thread-safe
 */
public final class BoundedLruMap extends LinkedHashMap {
    private final int maxSize;

    public BoundedLruMap(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry eldest) {
        return size() > maxSize;
    }
}
