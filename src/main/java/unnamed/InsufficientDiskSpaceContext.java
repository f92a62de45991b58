/*
 * Error context that records an estimated output size in bytes. Equality, hashing and the text
 * form depend on that number alone.
 */
package unnamed;

public final class InsufficientDiskSpaceContext implements ErrorContext {
    private final long estimatedOutputSizeBytes;

    public InsufficientDiskSpaceContext(long estimatedOutputSizeBytes) {
        this.estimatedOutputSizeBytes = estimatedOutputSizeBytes;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InsufficientDiskSpaceContext) {
            return this.estimatedOutputSizeBytes == ((InsufficientDiskSpaceContext) obj).estimatedOutputSizeBytes;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        long j = this.estimatedOutputSizeBytes;
        // Folds the high 32 bits into the low ones, as Long.hashCode does, then XORs with 1000003.
        // Example: 4294967296 folds to 1 and hashes to 1000002.
        return ((int) (j ^ (j >>> 32))) ^ 1000003;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "InsufficientDiskSpaceContext{estimatedOutputSizeBytes=" + this.estimatedOutputSizeBytes + "}";
    }

    public InsufficientDiskSpaceContext() {
        throw new NullPointerException();
    }
}
