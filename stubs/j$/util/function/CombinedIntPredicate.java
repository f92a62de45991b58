// Stand-in for the desugared Java library's combined IntPredicate: kind 1 is
// first.and(second), kind 0 is first.or(second), each short-circuiting.
package j$.util.function;

import java.util.function.IntPredicate;

final class CombinedIntPredicate implements IntPredicate {
    private final IntPredicate first;
    private final IntPredicate second;
    private final int kind;

    /**
     * Unlike IntPredicate.and and or, which reject a null second predicate at once, this
     * constructor accepts null.
     */
    CombinedIntPredicate(IntPredicate first, IntPredicate second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public boolean test(int value) {
        switch (kind) {
            case 0:
                return first.test(value) || second.test(value);
            case 1:
                return first.test(value) && second.test(value);
            default:
                throw new UnsupportedOperationException();
        }
    }
}
