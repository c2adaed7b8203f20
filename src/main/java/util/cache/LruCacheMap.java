/*
 * After a put makes the size exceed maxSize, the eldest entry by insertion order is removed. A
 * maxSize of 0 therefore keeps the map empty.
 */
package util.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCacheMap extends LinkedHashMap {
    private final int maxSize;

    public LruCacheMap(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry eldest) {
        return size() > maxSize;
    }
}
