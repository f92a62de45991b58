package unnamed;

import java.util.Collection;

public final class EditorUtils {
    private EditorUtils() {
    }

    /**
     * True when both hold as many elements and each element of a matches one of b, in any order:
     * segments by isContentEqual, anything else by equals.
     */
    public static boolean elementsEqual(Collection a, Collection b, LogTag logTag) {
        if (a.size() != b.size()) {
            return false;
        }
        for (Object left : a) {
            boolean found = false;
            for (Object right : b) {
                if (left instanceof BaseSegment ? ((BaseSegment) left).isContentEqual(right) : left.equals(right)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }
}
