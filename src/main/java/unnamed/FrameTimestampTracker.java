/*
 * Keeps a table from input times to output times, filled through onFrame or recordTimestamp and
 * read with getTimestamp, plus a released flag. Table access is synchronized on the tracker
 * itself. setReleased instead uses a separate private lock and wakes every thread waiting on that
 * lock.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FrameTimestampTracker implements FrameListener {
    public final AtomicBoolean released = new AtomicBoolean();
    private final Object lock = new Object();
    private final TimestampMap timestamps = new TimestampMap();

    public final void setReleased(boolean value) {
        synchronized (this.lock) {
            this.released.set(value);
            this.lock.notifyAll();
        }
    }

    public final synchronized Long getTimestamp(long inputTime) {
        return (Long) this.timestamps.get(inputTime);
    }

    @Override // unnamed.FrameListener
    public final void onFrame(long outputTime, long inputTime, MediaCodec.BufferInfo bufferInfo, MediaFormat mediaFormat) {
        recordTimestamp(inputTime, outputTime);
    }

    public final synchronized void recordTimestamp(long inputTime, long outputTime) {
        this.timestamps.add(inputTime, outputTime);
    }
}
