/*
 * Checks SegmentGroup, a segment with child segments and observers. Copies from copy, the copy
 * constructor and clone must be content-equal yet hold new child objects, and changing a child's
 * start, the color, the observers or the active flag must break equality. Spans run from the
 * earliest child start to the latest child end, the active span counting active children only.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import j$.time.Duration;

import org.junit.Test;

public class SegmentGroupTest {
    private static Duration seconds(long value) {
        // 3 gives 3,000,000,000 ns.
        return Duration.ofNanos(value * 1_000_000_000L);
    }

    private static SegmentGroup at(long start) {
        SegmentGroup group = new SegmentGroup();
        group.start = seconds(start);
        return group;
    }

    // A group from 1 s to 4 s (children at 0 s and 3 s) and an empty one at 10 s.
    private static SegmentGroup timeline() {
        SegmentGroup wide = at(1);
        wide.addChild(at(0));
        wide.addChild(at(3));
        SegmentGroup group = new SegmentGroup();
        group.addChild(wide);
        group.addChild(at(10));
        // The observer takes part in content equality, as the removeObserver case below shows.
        group.addObserver(new SegmentObserver() {
        });
        return group;
    }

    @Test
    public void copiesAreEqualInContentButShareNothing() {
        SegmentGroup group = timeline();
        SegmentGroup copy = (SegmentGroup) group.copy();
        assertTrue(copy.isContentEqual(group));
        assertTrue(group.isContentEqual(new SegmentGroup(group)));
        assertTrue(group.isContentEqual(group.clone()));
        SegmentGroup collected = new SegmentGroup();
        // Rebuilding from collectChildren and the same observer gives an equal group.
        for (Object child : group.collectChildren()) {
            collected.addChild((BaseSegment) child);
        }
        collected.addObserver((SegmentObserver) group.observerList().get(0));
        assertTrue(collected.isContentEqual(group));
        // Children are new objects in the copy while the observer lists compare equal, so the
        // anonymous observer, compared by identity, is shared.
        assertNotSame(group.childrenList().get(0), copy.childrenList().get(0));
        assertEquals(group.observerList(), copy.observerList());

        // Removing from the copy leaves the original's two children.
        copy.removeChild((BaseSegment) copy.childrenList().get(0));
        assertEquals(2, group.childrenList().size());
        assertFalse(copy.isContentEqual(group));

        copy = new SegmentGroup(group);
        ((BaseSegment) copy.childrenList().get(1)).start = seconds(2);
        assertFalse(copy.isContentEqual(group));
        copy = new SegmentGroup(group);
        copy.color = 0xFFFFFFFF;
        assertFalse(copy.isContentEqual(group));
        copy = new SegmentGroup(group);
        copy.removeObserver((SegmentObserver) copy.observerList().get(0));
        assertFalse(copy.isContentEqual(group));
        copy = new SegmentGroup(group);
        copy.active = false;
        assertFalse(copy.isContentEqual(group));
        try {
            // childrenList is a read-only view.
            group.childrenList().add(at(5));
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void spansRunFromEarliestStartToLatestEnd() {
        SegmentGroup group = timeline();
        // From the earliest start, 1 s, to the latest end, 10 s for the empty group at 10 s: 9 s.
        assertEquals(seconds(9), group.getSpan());
        assertEquals(seconds(9), group.getActiveSpan());
        for (Object child : group.childrenList()) {
            BaseSegment segment = (BaseSegment) child;
            // Only the group at 1 s stays active; its 1 s to 4 s gives an active span of 3 s,
            // while getSpan still counts the group at 10 s.
            segment.active = segment.start.equals(seconds(1));
        }
        assertEquals(seconds(3), group.getActiveSpan());
        assertEquals(seconds(9), group.getSpan());
        assertEquals(Duration.ZERO, new SegmentGroup().getSpan());
        for (Object child : group.childrenList()) {
            ((BaseSegment) child).active = false;
        }
        assertEquals(Duration.ZERO, group.getActiveSpan());
    }
}
