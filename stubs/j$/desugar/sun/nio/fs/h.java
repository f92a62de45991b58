// Stand-in for the desugared Java library's helper j$.desugar.sun.nio.fs.h: kind 4 is the
// negation of an IntPredicate.
package j$.desugar.sun.nio.fs;

import java.util.function.IntPredicate;

public final class h implements IntPredicate {
    private final int kind;
    private final Object target;

    public h(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean test(int value) {
        if (kind == 4) {
            return !((IntPredicate) target).test(value);
        }
        throw new UnsupportedOperationException();
    }
}
