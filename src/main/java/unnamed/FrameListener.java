package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

public interface FrameListener {
    /**
     * Called for each rendered frame with its output and input times.
     */
    void onFrame(long outputTime, long inputTime, MediaCodec.BufferInfo bufferInfo, MediaFormat mediaFormat);
}
