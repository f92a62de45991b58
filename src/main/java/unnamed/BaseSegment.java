package unnamed;

import j$.time.Duration;

/**
 * A segment on the timeline: it starts at start, ends at start plus getSpan(), and counts as
 * active or not.
 */
public abstract class BaseSegment {
    public Duration start = Duration.ZERO;
    public boolean active = true;

    public BaseSegment() {
    }

    public BaseSegment(BaseSegment baseSegment) {
        this.start = baseSegment.start;
        this.active = baseSegment.active;
    }

    public abstract BaseSegment copy();

    public abstract Duration getSpan();

    public final Duration getEnd() {
        return this.start.plus(getSpan());
    }

    public boolean isContentEqual(Object obj) {
        if (obj instanceof BaseSegment) {
            BaseSegment baseSegment = (BaseSegment) obj;
            return this.start.equals(baseSegment.start) && this.active == baseSegment.active;
        }
        return false;
    }
}
