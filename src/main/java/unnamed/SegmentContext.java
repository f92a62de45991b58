/*
 * Error context that ties an integer error code to the UUID of one segment. Both fields take part
 * in equality and hashing, and the UUID must not be null.
 */
package unnamed;

import java.util.UUID;

public final class SegmentContext implements ErrorContext {
    public final int errorCode;
    public final UUID uuid;

    public SegmentContext(UUID uuid, int errorCode) {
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
        if (obj instanceof SegmentContext) {
            SegmentContext segmentContext = (SegmentContext) obj;
            if (this.uuid.equals(segmentContext.uuid) && this.errorCode == segmentContext.errorCode) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // TransitionContext uses the same formula, so a segment context and a transition context
        // with equal UUID and code hash alike, yet are never equal.
        return ((this.uuid.hashCode() ^ 1000003) * 1000003) ^ this.errorCode;
    }

    @Override // java.lang.Object
    public final String toString() {
        String str;
        int i = this.errorCode;
        if (i != 1) {
            // Code 1 reads SOURCE_ERROR, 2 FAILED_TO_UPDATE_EFFECT and 3
            // FAILED_TO_APPLY_EFFECT_ON_FRAME. Any other value reads OPEN_GL_ERROR, unlike
            // GenericContext, whose fallback is GENERIC_ERROR.
            str = i != 2 ? i != 3 ? "OPEN_GL_ERROR" : "FAILED_TO_APPLY_EFFECT_ON_FRAME" : "FAILED_TO_UPDATE_EFFECT";
        } else {
            str = "SOURCE_ERROR";
        }
        // The type name and the UUID text go to StringTemplates.surroundPair, together with the
        // three literal pieces placed around them.
        return StringTemplates.surroundPair(str, this.uuid.toString(), "SegmentContext{uuid=", ", errorType=", "}");
    }

    public SegmentContext() {
        throw new NullPointerException();
    }
}
