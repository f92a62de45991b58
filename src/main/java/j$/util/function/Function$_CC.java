/*
 * Static helpers that stand in for Function's default methods, with the receiver passed as _this.
 * compose and andThen reject a null argument at once and differ only in the mode given to
 * ComposedFunction: 1 versus 0. identity returns a new IdentityFunction on each call.
 */
package j$.util.function;

import java.util.Objects;
import java.util.function.Function;

public final class Function$_CC {
    public static Function $default$compose(Function _this, Function function) {
        Objects.requireNonNull(function);
        return new ComposedFunction(_this, function, 1);
    }

    public static Function $default$andThen(Function _this, Function function) {
        Objects.requireNonNull(function);
        return new ComposedFunction(_this, function, 0);
    }

    public static <T> Function<T, T> identity() {
        return new IdentityFunction();
    }
}
