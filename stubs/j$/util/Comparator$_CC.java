// Stand-in for the desugared Java library's j$.util.Comparator$-CC, which Android's build tools
// supply; it hands on to java.util.Comparator.
package j$.util;

import java.util.Comparator;

public final class Comparator$_CC {
    private Comparator$_CC() {
    }

    public static <T extends Comparable<? super T>> Comparator<T> naturalOrder() {
        return Comparator.naturalOrder();
    }
}
