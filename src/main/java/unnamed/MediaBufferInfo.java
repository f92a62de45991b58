package unnamed;

/**
 * Buffer details handed along with a frame; the listeners here do not read them.
 */
public final class MediaBufferInfo {
}
