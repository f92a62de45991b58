/*
 * Wraps an ItemConverter as a Function. Kind 8 hands each item straight to the converter's apply
 * and returns its result; any other kind throws UnsupportedOperationException on every call.
 */
package unnamed;

import java.util.function.Function;

/**
 * kind 8: hands the item to its converter.
 */
public final class ConverterFunction implements Function {
    private final ItemConverter converter;
    private final int kind;

    public ConverterFunction(ItemConverter itemConverter, int kind) {
        this.converter = itemConverter;
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        if (this.kind == 8) {
            return this.converter.apply(obj);
        }
        throw new UnsupportedOperationException();
    }
}
