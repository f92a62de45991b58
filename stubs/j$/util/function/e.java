// Stand-in for the desugared Java library's combined IntPredicate: kind 1 is a.and(b), kind 0 is
// a.or(b), each short-circuiting.
package j$.util.function;

import java.util.function.IntPredicate;

final class e implements IntPredicate {
    private final IntPredicate a;
    private final IntPredicate b;
    private final int kind;

    e(IntPredicate a, IntPredicate b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public boolean test(int value) {
        switch (kind) {
            case 0:
                return a.test(value) || b.test(value);
            case 1:
                return a.test(value) && b.test(value);
            default:
                throw new UnsupportedOperationException();
        }
    }
}
