/*
 * Owns one TimestampMap, which dispatched frames fill with output times keyed by input time.
 */
package unnamed;

public final class FrameTracker {
    public final TimestampMap timestamps = new TimestampMap();
}
