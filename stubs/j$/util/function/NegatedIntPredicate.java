// Stand-in for the desugared Java library's negation of an IntPredicate.
package j$.util.function;

import java.util.function.IntPredicate;

final class NegatedIntPredicate implements IntPredicate {
    private final IntPredicate predicate;

    NegatedIntPredicate(IntPredicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean test(int value) {
        return !predicate.test(value);
    }
}
