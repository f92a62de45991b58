/*
 * Chooses its mapping on every call from the kind fixed at construction. Only kind 16 accepts
 * items that are not segments; the other known kinds cast and throw ClassCastException on them,
 * and unknown kinds throw UnsupportedOperationException.
 */
package unnamed;

import java.util.function.Function;

/**
 * kind 13: a segment's start; 14 and 17: its end; 15: its copy; 16: the item itself.
 */
public final class MapperFactory implements Function {
    private final int kind;

    public MapperFactory(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 13:
                return ((BaseSegment) obj).start;
            case 14:
            case 17:
                // getEnd adds getSpan() to start, so a segment at 2 s spanning 3 s maps to 5 s.
                return ((BaseSegment) obj).getEnd();
            case 15:
                return ((BaseSegment) obj).copy();
            case 16:
                return obj;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
