/*
 * Carries a playback duration in nanoseconds, a progress listener, a timestamp sink and the last
 * input and output times seen. FrameDispatcherTest shows a dispatched frame storing both times and
 * passing them to the sink.
 */
package unnamed;

public final class PlaybackProgressTracker {
    private final long durationNanos;
    public final ProgressListener progressListener;
    public final TimestampSink timestampSink;
    public long lastInputTime;
    public long lastOutputTime;

    public PlaybackProgressTracker(long durationNanos, ProgressListener progressListener, TimestampSink timestampSink) {
        this.durationNanos = durationNanos;
        this.progressListener = progressListener;
        this.timestampSink = timestampSink;
    }

    public final long getDurationNanos() {
        return this.durationNanos;
    }

    public interface ProgressListener {
        /**
         * Both values are milliseconds: 1,999,999 ns of input against a 10,999,999 ns duration
         * arrive as 1 and 10, truncated.
         */
        void onProgress(long positionMillis, long durationMillis);
    }

    public interface TimestampSink {
        void update(long outputTime, long inputTime);
    }
}
