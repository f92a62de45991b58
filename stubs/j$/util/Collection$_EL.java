// Stand-in for the desugared Java library's j$.util.Collection$-EL, which Android's build tools
// supply; it hands on to java.util.Collection.
package j$.util;

import j$.util.stream.Stream;

import java.util.Collection;

public final class Collection$_EL {
    private Collection$_EL() {
    }

    public static <T> Stream<T> stream(Collection<T> collection) {
        return new Stream<>(collection.stream());
    }
}
