/*
 * Error context that holds only an integer code. Equality and hashing use the code, and toString
 * hands the code's name, with a prefix and a suffix, to StringTemplates.surround.
 */
package unnamed;

public final class GenericContext implements ErrorContext {
    public final int errorCode;

    public GenericContext(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof GenericContext) {
            return this.errorCode == ((GenericContext) obj).errorCode;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: code 0 hashes to 1000003, and code 1 to 1000002.
        return this.errorCode ^ 1000003;
    }

    @Override // java.lang.Object
    public final String toString() {
        int i = this.errorCode;
        // Codes 1 to 4 name SEEK_FAILURE, UPDATE_FAILURE, INIT_FAILURE and OPEN_GL_ERROR. Any
        // other value, 0 or negatives included, reads GENERIC_ERROR.
        return StringTemplates.surround(i != 1 ? i != 2 ? i != 3 ? i != 4 ? "GENERIC_ERROR" : "OPEN_GL_ERROR" : "INIT_FAILURE" : "UPDATE_FAILURE" : "SEEK_FAILURE", "GenericContext{errorType=", "}");
    }

    public GenericContext() {
        throw new NullPointerException();
    }
}
