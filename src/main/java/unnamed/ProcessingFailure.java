/*
 * Checked exception with no message or fields; only its type carries meaning.
 */
package unnamed;

public final class ProcessingFailure extends Exception {
}
