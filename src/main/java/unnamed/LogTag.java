/*
 * Holds one immutable name string, passed along to EditorUtils comparisons.
 */
package unnamed;

public final class LogTag {
    public final String name;

    public LogTag(String name) {
        this.name = name;
    }
}
