// Stand-in for the desugared Java library's composed Function: kind 0 is first.andThen(second),
// kind 1 is first.compose(second).
package j$.util.function;

import java.util.function.Function;

final class c implements Function {
    private final Function a;
    private final Function b;
    private final int kind;

    c(Function a, Function b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return b.apply(a.apply(value));
            case 1:
                return a.apply(b.apply(value));
            default:
                throw new UnsupportedOperationException();
        }
    }
}
