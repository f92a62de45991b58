/*
 * The five failure kinds that a TranscoderContext can carry.
 */
package unnamed;

public enum TranscoderErrorType {
    TIMEOUT_FAILURE,
    ENCODER_INIT_FAILURE,
    ENCODER_FAILURE,
    OPEN_GL_ERROR,
    OTHER
}
