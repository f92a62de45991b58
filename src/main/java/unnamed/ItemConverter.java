/*
 * Copies segments for a Function call site; a non-segment item fails the cast with
 * ClassCastException, and any kind other than 0 throws UnsupportedOperationException.
 */
package unnamed;

import java.util.function.Function;

/**
 * kind 0: turns a segment into its copy.
 */
public final class ItemConverter implements Function {
    private final int kind;

    public ItemConverter(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        if (this.kind == 0) {
            return ((BaseSegment) obj).copy();
        }
        throw new UnsupportedOperationException();
    }
}
