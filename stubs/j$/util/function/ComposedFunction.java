// Stand-in for the desugared Java library's composed Function: kind 0 is first.andThen(second),
// kind 1 is first.compose(second).
package j$.util.function;

import java.util.function.Function;

final class ComposedFunction implements Function {
    private final Function first;
    private final Function second;
    private final int kind;

    /**
     * Function.andThen and compose reject a null argument at once; this constructor accepts null.
     */
    ComposedFunction(Function first, Function second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return second.apply(first.apply(value));
            case 1:
                return first.apply(second.apply(value));
            default:
                throw new UnsupportedOperationException();
        }
    }
}
