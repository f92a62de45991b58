/*
 * Marker type with no members, implemented by the value classes that describe a failure.
 */
package unnamed;

public interface ErrorContext {
}
