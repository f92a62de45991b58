// Stand-in for the desugared Java library's j$.time.Duration, which Android's build tools supply;
// it hands on to java.time.Duration.
package j$.time;

/**
 * Unlike the library class, which also implements TemporalAmount and Serializable, this stub
 * implements only Comparable.
 */
public final class Duration implements Comparable<Duration> {
    public static final Duration ZERO = new Duration(java.time.Duration.ZERO);

    private final java.time.Duration value;

    private Duration(java.time.Duration value) {
        this.value = value;
    }

    public static Duration ofNanos(long nanos) {
        return new Duration(java.time.Duration.ofNanos(nanos));
    }

    public long toMillis() {
        return value.toMillis();
    }

    public Duration plus(Duration other) {
        return new Duration(value.plus(other.value));
    }

    public Duration minus(Duration other) {
        return new Duration(value.minus(other.value));
    }

    @Override
    public int compareTo(Duration other) {
        return value.compareTo(other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Duration && value.equals(((Duration) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
