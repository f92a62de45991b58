package unnamed;

/**
 * Watches a segment group; the group only holds its observers.
 */
public interface SegmentObserver {
}
