/*
 * Holds the two trackers a dispatched frame releases or records into.
 */
package unnamed;

public final class PipelineOutput {
    public FrameTimestampTracker releaseTracker;
    public FrameTimestampTracker frameListener;
}
