/*
 * Checks how FrameDispatcher routes one onFrame call by the kind it was built with: 0 updates a
 * VideoPipeline, 1 a RecompositionFragmentPeer's renderer, 2 a PlaybackProgressTracker and 3 a
 * FrameTracker. The second test checks that setReleased wakes a thread waiting on
 * FrameTimestampTracker's private lock.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodec;

import com.google.android.apps.youtube.app.extensions.reel.creation.shorts.recomposition.RecompositionFragmentPeer;

import org.junit.Test;

import java.lang.reflect.Field;

public class FrameDispatcherTest {
    @Test
    public void routesFrameTimesByKind() {
        VideoPipeline pipeline = new VideoPipeline();
        pipeline.output = new PipelineOutput();
        pipeline.output.releaseTracker = new FrameTimestampTracker();
        FrameTimestampTracker recorder = new FrameTimestampTracker();
        pipeline.output.frameListener = recorder;
        FrameListener toPipeline = new FrameDispatcher(pipeline, 0);
        // Frames arrive out of order: after 500 then 300, latestOutputTime stays 500, and a later
        // 900 raises it.
        toPipeline.onFrame(500L, 40L, new MediaCodec.BufferInfo(), null);
        toPipeline.onFrame(300L, 30L, new MediaCodec.BufferInfo(), null);
        assertEquals(500L, pipeline.latestOutputTime);
        assertTrue(pipeline.output.releaseTracker.released.get());
        // The listener keys output by input time: input 30 gives 300, while 300 is no key.
        assertEquals(Long.valueOf(300L), recorder.getTimestamp(30L));
        assertNull(recorder.getTimestamp(300L));
        // Without a frame listener the pipeline time still updates.
        pipeline.output.frameListener = null;
        toPipeline.onFrame(900L, 90L, null, null);
        assertEquals(900L, pipeline.latestOutputTime);

        RecompositionFragmentPeer peer = new RecompositionFragmentPeer();
        new FrameDispatcher(peer, 1).onFrame(7L, 6L, null, null);
        assertEquals(7L, peer.controller.renderer.timestamps.get(6L));

        long[] seen = new long[4];
        PlaybackProgressTracker progress = new PlaybackProgressTracker(10_999_999L,
                (position, duration) -> { seen[0] = position; seen[1] = duration; },
                (output, input) -> { seen[2] = output; seen[3] = input; });
        // Input 1,999,999 ns and duration 10,999,999 ns report as 1 and 10 ms, truncated by
        // division by a million; the position comes from the input time, not the 2,000,000 ns
        // output.
        new FrameDispatcher(progress, 2).onFrame(2_000_000L, 1_999_999L, null, null);
        assertArrayEquals(new long[] {1L, 10L, 2_000_000L, 1_999_999L}, seen);
        assertEquals(1_999_999L, progress.lastInputTime);
        assertEquals(2_000_000L, progress.lastOutputTime);

        FrameTracker tracker = new FrameTracker();
        new FrameDispatcher(tracker, 3).onFrame(11L, 10L, null, null);
        assertEquals(11L, tracker.timestamps.get(10L));
    }

    @Test
    public void releaseWakesWaitingThreads() throws Exception {
        FrameTimestampTracker tracker = new FrameTimestampTracker();
        // Reflection reaches the private lock so the waiter waits on the monitor setReleased
        // notifies.
        Field field = FrameTimestampTracker.class.getDeclaredField("lock");
        field.setAccessible(true);
        Object lock = field.get(tracker);
        Thread waiter = new Thread(() -> {
            synchronized (lock) {
                // Checking the flag before each wait covers a release that lands before the wait,
                // and spurious wakeups.
                while (!tracker.released.get()) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        });
        waiter.start();
        Thread.sleep(100);
        tracker.setReleased(true);
        // If no wake-up comes, the thread is still alive after five seconds and the test fails
        // instead of hanging.
        waiter.join(5_000);
        assertFalse(waiter.isAlive());
    }
}
