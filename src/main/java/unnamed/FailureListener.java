/*
 * Single-method callback that is handed a ProcessingFailure.
 */
package unnamed;

public interface FailureListener {
    void onFailure(ProcessingFailure processingFailure);
}
