// Stand-in for the desugared Java library's helper j$.desugar.sun.nio.fs.o: kind 12 is the
// identity Function.
package j$.desugar.sun.nio.fs;

import java.util.function.Function;

public final class o implements Function {
    private final int kind;

    public o(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 12) {
            return value;
        }
        throw new UnsupportedOperationException();
    }
}
