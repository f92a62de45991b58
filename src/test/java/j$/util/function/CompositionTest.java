/*
 * Checks the static helpers in Function$_CC and IntPredicate$_CC, which take the receiver as first
 * argument and provide andThen, compose, identity, and, or and negate. Besides the order and logic
 * of each combination, it checks that a null second argument throws NullPointerException as soon
 * as the helper is called.
 */
package j$.util.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.function.Function;
import java.util.function.IntPredicate;

public class CompositionTest {
    @Test
    public void functionsComposeInOrder() {
        Function<Integer, Integer> plusOne = x -> x + 1;
        Function<Integer, Integer> twice = x -> x * 2;
        // andThen runs plusOne first, (3 + 1) * 2 = 8; compose runs twice first, 3 * 2 + 1 = 7.
        assertEquals(8, Function$_CC.$default$andThen(plusOne, twice).apply(3));
        assertEquals(7, Function$_CC.$default$compose(plusOne, twice).apply(3));
        assertEquals("same", Function$_CC.identity().apply("same"));
        for (int kind = 0; kind < 2; kind++) {
            try {
                if (kind == 0) Function$_CC.$default$andThen(plusOne, null); else Function$_CC.$default$compose(plusOne, null);
                fail();
            } catch (NullPointerException expected) {
            }
        }
    }

    @Test
    public void predicatesCombine() {
        IntPredicate even = x -> x % 2 == 0;
        IntPredicate positive = x -> x > 0;
        IntPredicate both = IntPredicate$_CC.$default$and(even, positive);
        IntPredicate either = IntPredicate$_CC.$default$or(even, positive);
        assertTrue(both.test(4));
        // -4 is even but not positive and 3 is positive but odd, so and rejects both while or
        // accepts both; -3 fails each.
        assertFalse(both.test(-4) || both.test(3));
        assertTrue(either.test(-4) && either.test(3));
        assertFalse(either.test(-3));
        assertTrue(IntPredicate$_CC.$default$negate(even).test(3));
        assertFalse(IntPredicate$_CC.$default$negate(even).test(2));
        for (int kind = 0; kind < 2; kind++) {
            try {
                if (kind == 0) IntPredicate$_CC.$default$and(even, null); else IntPredicate$_CC.$default$or(even, null);
                fail();
            } catch (NullPointerException expected) {
            }
        }
    }
}
