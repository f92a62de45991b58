package unnamed;

import java.util.ArrayList;
import java.util.stream.Collector;

public final class FrozenCollectors {
    public static final Collector TO_FROZEN_COLLECTION = Collector.of(ArrayList::new, ArrayList::add, (left, right) -> {
        left.addAll(right);
        return left;
    }, FrozenCollection::copyOf);

    private FrozenCollectors() {
    }
}
