/*
 * Static helpers that stand in for IntPredicate's default methods, with the receiver passed as
 * _this. and and or reject a null argument at once and build a CombinedIntPredicate, differing
 * only in its mode: 1 for and, 0 for or. negate wraps _this in a NegatedIntPredicate without a
 * null check.
 */
package j$.util.function;

import java.util.Objects;
import java.util.function.IntPredicate;

public final class IntPredicate$_CC {
    public static IntPredicate $default$and(IntPredicate _this, IntPredicate predicate) {
        Objects.requireNonNull(predicate);
        return new CombinedIntPredicate(_this, predicate, 1);
    }

    public static IntPredicate $default$negate(IntPredicate _this) {
        return new NegatedIntPredicate(_this);
    }

    public static IntPredicate $default$or(IntPredicate _this, IntPredicate predicate) {
        Objects.requireNonNull(predicate);
        return new CombinedIntPredicate(_this, predicate, 0);
    }
}
