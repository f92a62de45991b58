/*
 * Immutable error context that names one item by UUID. Its error type is fixed, so toString always
 * reports FAILED_TO_LOAD. Equality and hashing depend on the UUID alone.
 */
package unnamed;

import java.util.UUID;

public final class EffectContext implements ErrorContext {
    private final UUID uuid;

    public EffectContext(UUID uuid) {
        if (uuid == null) {
            throw new NullPointerException("Null uuid");
        }
        this.uuid = uuid;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EffectContext) {
            return this.uuid.equals(((EffectContext) obj).uuid);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The UUID is the only input that varies, so equal contexts always hash alike, as equals
        // requires.
        return ((this.uuid.hashCode() ^ 1000003) * 1000003) ^ 1;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "EffectContext{uuid=" + this.uuid.toString() + ", errorType=FAILED_TO_LOAD}";
    }

    public EffectContext() {
        throw new NullPointerException();
    }
}
