/*
 * Error context that wraps one non-null TranscoderErrorType. Equality, hashing and toString all go
 * through that enum value alone.
 */
package unnamed;

public final class TranscoderContext implements ErrorContext {
    public final TranscoderErrorType errorType;

    public TranscoderContext(TranscoderErrorType transcoderErrorType) {
        if (transcoderErrorType == null) {
            throw new NullPointerException("Null errorType");
        }
        this.errorType = transcoderErrorType;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TranscoderContext) {
            return this.errorType.equals(((TranscoderContext) obj).errorType);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Enum hashCode is the identity hash, so this value can change from one run to the next,
        // unlike the integer-code contexts.
        return this.errorType.hashCode() ^ 1000003;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "TranscoderContext{errorType=" + this.errorType.toString() + "}";
    }

    public TranscoderContext() {
        throw new NullPointerException();
    }
}
