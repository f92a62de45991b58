// Stand-in for the desugared Java library's identity Function.
package j$.util.function;

import java.util.function.Function;

final class IdentityFunction implements Function {
    @Override
    public Object apply(Object value) {
        return value;
    }
}
