/*
 * Segment that groups other segments, holds observers and carries a colour; its time spans are
 * derived from its children. Children and observers live in hash sets, so duplicates collapse and
 * iteration order is not fixed; the list views copy them into immutable lists. The copy
 * constructor, copy and clone fill a new group's sets by passing each source element through a
 * MapperFactory mapping. Content comparison covers the base segment, the colour, the children and
 * the observers.
 */
package unnamed;

import android.graphics.Color;

import com.google.common.collect.ImmutableList;

import j$.time.Duration;
import j$.util.Collection$_EL;
import j$.util.Comparator$_CC;
import j$.util.Optional;

import java.util.HashSet;
import java.util.Set;

public final class SegmentGroup extends BaseSegment {
    public static final int version = 0;
    private final Set children = new HashSet();
    public int color = Color.BLACK;
    /**
     * Converter that collectChildren applies to each child.
     */
    private final ItemConverter converter = new ItemConverter(0);
    private final Set observers = new HashSet();
    private static final LogTag tag = new LogTag("abnn");

    public SegmentGroup(SegmentGroup segmentGroup) {
        super(segmentGroup);
        this.color = segmentGroup.color;
        // Each child and observer goes through its own MapperFactory mapping before being added to
        // the new group's set.
        Collection$_EL.stream(segmentGroup.children).map(new MapperFactory(15)).forEach(new SetAdder(this.children, 7));
        Collection$_EL.stream(segmentGroup.observers).map(new MapperFactory(16)).forEach(new SetAdder(this.observers, 8));
    }

    @Override
    public final BaseSegment copy() {
        return new SegmentGroup(this);
    }

    public final ImmutableList collectChildren() {
        // Children come out in the set's iteration order, which is not fixed.
        return (ImmutableList) Collection$_EL.stream(this.children).map(new ConverterFunction(this.converter, 8)).collect(ImmutableList.toImmutableList());
    }

    @Deprecated
    public final ImmutableList childrenList() {
        // ImmutableList.copyOf rejects null elements, so a null child added earlier makes this
        // throw NullPointerException.
        return ImmutableList.copyOf(this.children);
    }

    @Override // java.lang.Object
    public final Object clone() {
        return new SegmentGroup(this);
    }

    public final ImmutableList observerList() {
        return ImmutableList.copyOf(this.observers);
    }

    @Override
    public final Duration getSpan() {
        // The span is the largest value from one mapping of the children minus the smallest from
        // another. With no children, min is empty and the span is ZERO.
        Optional min = Collection$_EL.stream(this.children).map(new MapperFactory(13)).min(Comparator$_CC.naturalOrder());
        Optional max = Collection$_EL.stream(this.children).map(new MapperFactory(14)).max(Comparator$_CC.naturalOrder());
        if (min.isPresent()) {
            return ((Duration) max.get()).minus((Duration) min.get());
        }
        return Duration.ZERO;
    }

    public final Duration getActiveSpan() {
        Optional min = Collection$_EL.stream(this.children).filter(new PredicateFactory(14)).map(new MapperFactory(13)).min(Comparator$_CC.naturalOrder());
        // Only children that pass the filters count; if none passes the first filter, the span is
        // ZERO.
        Optional max = Collection$_EL.stream(this.children).filter(new PredicateFactory(15)).map(new MapperFactory(17)).max(Comparator$_CC.naturalOrder());
        if (min.isPresent()) {
            return ((Duration) max.get()).minus((Duration) min.get());
        }
        return Duration.ZERO;
    }

    public final void addChild(BaseSegment baseSegment) {
        // The set ignores a child that equals one already present.
        this.children.add(baseSegment);
    }

    public final void addObserver(SegmentObserver segmentObserver) {
        this.observers.add(segmentObserver);
    }

    public final void removeChild(BaseSegment baseSegment) {
        this.children.remove(baseSegment);
    }

    public final void removeObserver(SegmentObserver segmentObserver) {
        this.observers.remove(segmentObserver);
    }

    @Override
    public final boolean isContentEqual(Object obj) {
        if (!super.isContentEqual(obj)) {
            return false;
        }
        // Children and observers are compared as lists copied from hash sets, through
        // EditorUtils.elementsEqual with this class's log tag.
        if ((obj instanceof SegmentGroup) && this.color == ((SegmentGroup) obj).color && EditorUtils.elementsEqual(childrenList(), ((SegmentGroup) obj).childrenList(), tag) && EditorUtils.elementsEqual(observerList(), ((SegmentGroup) obj).observerList(), tag)) {
            return true;
        }
        return false;
    }

    public SegmentGroup() {
    }
}
