/*
 * Shares a lock, the latest output time it guards, and a PipelineOutput.
 */
package unnamed;

public final class VideoPipeline {
    public final Object lock = new Object();
    /**
     * Guarded by lock.
     */
    public long latestOutputTime;
    public PipelineOutput output;
}
