package unnamed;

import java.util.HashMap;

/**
 * Output times keyed by input time. Not synchronized: its owners guard it.
 */
public final class TimestampMap {
    private final HashMap map = new HashMap();

    public final void add(long key, Object value) {
        this.map.put(Long.valueOf(key), value);
    }

    public final Object get(long key) {
        return this.map.get(Long.valueOf(key));
    }
}
