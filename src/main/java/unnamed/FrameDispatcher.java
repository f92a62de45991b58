/*
 * Routes each frame's input and output timestamps to one of four kinds of target, chosen by the
 * kind given at construction. target must have the type that kind expects, or the cast throws
 * ClassCastException. Kind 0 updates a VideoPipeline and its output. Kind 2 reports progress to a
 * PlaybackProgressTracker. Kind 1 and every other kind add the timestamp pair to a table reached
 * through the target.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.google.android.apps.youtube.app.extensions.reel.creation.shorts.recomposition.RecompositionFragmentPeer;

import j$.time.Duration;

public final class FrameDispatcher implements FrameListener {
    /**
     * Selects the branch in onFrame: 0 means VideoPipeline, 1 RecompositionFragmentPeer, 2
     * PlaybackProgressTracker, and any other value FrameTracker.
     */
    private final int kind;
    public final Object target;

    public FrameDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.FrameListener
    public final void onFrame(long outputTime, long inputTime, MediaCodec.BufferInfo bufferInfo, MediaFormat mediaFormat) {
        if (this.kind == 0) {
            VideoPipeline pipeline = (VideoPipeline) this.target;
            synchronized (pipeline.lock) {
                // Under the pipeline's lock the latest output time only moves forward, so an
                // out-of-order frame cannot lower it.
                pipeline.latestOutputTime = Math.max(pipeline.latestOutputTime, outputTime);
            }
            PipelineOutput output = pipeline.output;
            // The output is marked released on every frame, before the optional timestamp
            // recording.
            output.releaseTracker.setReleased(true);
            FrameTimestampTracker frameListener = output.frameListener;
            if (frameListener != null) {
                frameListener.recordTimestamp(inputTime, outputTime);
            }
            return;
        }
        if (this.kind != 1) {
            if (this.kind != 2) {
                FrameTracker frameTracker = (FrameTracker) this.target;
                frameTracker.timestamps.add(inputTime, outputTime);
                return;
            }
            // Input times are in nanoseconds; progress is reported in milliseconds.
            long inputMillis = Duration.ofNanos(inputTime).toMillis();
            PlaybackProgressTracker progressTracker = (PlaybackProgressTracker) this.target;
            // Example: an inputTime of 1500000000 ns gives 1500 ms. toMillis truncates, so 1999999
            // ns gives 1 ms.
            long durationMillis = Duration.ofNanos(progressTracker.getDurationNanos()).toMillis();
            progressTracker.progressListener.onProgress(inputMillis, durationMillis);
            progressTracker.lastInputTime = inputTime;
            progressTracker.lastOutputTime = outputTime;
            // The sink takes the output time first, the reverse of the add calls in the other
            // branches.
            progressTracker.timestampSink.update(outputTime, inputTime);
            return;
        }
        RecompositionFragmentPeer recompositionFragmentPeer = (RecompositionFragmentPeer) this.target;
        // Kind 1 reaches through the peer's controller to its renderer's timestamp table.
        recompositionFragmentPeer.controller.renderer.timestamps.add(inputTime, outputTime);
    }
}
