/*
 * Tests segments by the kind fixed at construction: kinds 14 and 15 return the active flag, so
 * inactive segments fail, and other kinds throw UnsupportedOperationException.
 */
package unnamed;

import java.util.function.Predicate;

/**
 * kind 14 and 15: keeps active segments.
 */
public final class PredicateFactory implements Predicate {
    private final int kind;

    public PredicateFactory(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 14:
            case 15:
                return ((BaseSegment) obj).active;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
