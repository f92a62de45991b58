package unnamed;

import java.util.Set;
import java.util.function.Consumer;

/**
 * Adds each item to its set; kind only tells the call sites apart.
 */
public final class SetAdder implements Consumer {
    private final Set set;

    public SetAdder(Set set, int kind) {
        this.set = set;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        this.set.add(obj);
    }
}
