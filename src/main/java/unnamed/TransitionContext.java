/*
 * Error context that ties an integer code to a UUID. The UUID is kept private here, unlike in
 * SegmentContext, and both the UUID and the code decide equality and hashing.
 */
package unnamed;

import java.util.UUID;

public final class TransitionContext implements ErrorContext {
    public final int errorCode;
    private final UUID uuid;

    public TransitionContext(UUID uuid, int errorCode) {
        if (uuid == null) {
            throw new NullPointerException("Null uuid");
        }
        this.uuid = uuid;
        this.errorCode = errorCode;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TransitionContext) {
            TransitionContext transitionContext = (TransitionContext) obj;
            if (this.uuid.equals(transitionContext.uuid) && this.errorCode == transitionContext.errorCode) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: a UUID hashing to h with code 2 gives ((h ^ 1000003) * 1000003) ^ 2, with int
        // overflow wrapping silently.
        return ((this.uuid.hashCode() ^ 1000003) * 1000003) ^ this.errorCode;
    }

    @Override // java.lang.Object
    public final String toString() {
        String str;
        int i = this.errorCode;
        if (i != 1) {
            // Code 1 reads SOURCE_ERROR, 2 INIT_FAILURE and 3 FAILED_TO_APPLY_TRANSITION_ON_FRAME.
            // Any other value, 0 included, reads OPEN_GL_ERROR.
            str = i != 2 ? i != 3 ? "OPEN_GL_ERROR" : "FAILED_TO_APPLY_TRANSITION_ON_FRAME" : "INIT_FAILURE";
        } else {
            str = "SOURCE_ERROR";
        }
        return StringTemplates.surroundPair(str, this.uuid.toString(), "TransitionContext{uuid=", ", errorType=", "}");
    }

    public TransitionContext() {
        throw new NullPointerException();
    }
}
