package unnamed;

import java.util.AbstractList;
import java.util.Collection;

/**
 * An unmodifiable list, copied from its source.
 */
public final class FrozenCollection extends AbstractList {
    private final Object[] items;

    private FrozenCollection(Object[] items) {
        this.items = items;
    }

    public static FrozenCollection copyOf(Collection collection) {
        return new FrozenCollection(collection.toArray());
    }

    @Override // java.util.AbstractList
    public final Object get(int index) {
        return this.items[index];
    }

    @Override // java.util.AbstractCollection
    public final int size() {
        return this.items.length;
    }
}
