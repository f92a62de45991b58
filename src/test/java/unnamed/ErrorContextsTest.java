/*
 * Pins the toString text and value equality of the error context classes. Each prints
 * ClassName{field=value} with fields joined by a comma and space. Each turns its numeric error
 * type into a name whose mapping differs by class: 1 is SEEK_FAILURE in GenericContext but
 * SOURCE_ERROR in SegmentContext, and OPEN_GL_ERROR is 4 in one and 7 in TransitionContext.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.util.UUID;

public class ErrorContextsTest {
    /**
     * A fixed id so expected strings can embed it; the random ids below need only differ from it.
     */
    private static final UUID ID = UUID.fromString("123e4567-e89b-12d3-a456-426614174000");

    @Test
    public void describesEachFailure() {
        assertEquals("GenericContext{errorType=SEEK_FAILURE}", new GenericContext(1).toString());
        assertEquals("GenericContext{errorType=OPEN_GL_ERROR}", new GenericContext(4).toString());
        assertEquals("GenericContext{errorType=GENERIC_ERROR}", new GenericContext(0).toString());
        assertEquals("SegmentContext{uuid=" + ID + ", errorType=SOURCE_ERROR}", new SegmentContext(ID, 1).toString());
        assertEquals("SegmentContext{uuid=" + ID + ", errorType=FAILED_TO_UPDATE_EFFECT}", new SegmentContext(ID, 2).toString());
        assertEquals("TransitionContext{uuid=" + ID + ", errorType=INIT_FAILURE}", new TransitionContext(ID, 2).toString());
        assertEquals("TransitionContext{uuid=" + ID + ", errorType=OPEN_GL_ERROR}", new TransitionContext(ID, 7).toString());
        assertEquals("EffectContext{uuid=" + ID + ", errorType=FAILED_TO_LOAD}", new EffectContext(ID).toString());
        assertEquals("InsufficientDiskSpaceContext{estimatedOutputSizeBytes=4096}", new InsufficientDiskSpaceContext(4096).toString());
        assertEquals("TranscoderContext{errorType=TIMEOUT_FAILURE}", new TranscoderContext(TranscoderErrorType.TIMEOUT_FAILURE).toString());
    }

    @Test
    public void contextsAreEqualByValue() {
        // Each row holds two equal contexts and a third that differs in one field; 1L << 40 lies
        // beyond int range, so equality and hashCode must use the whole long.
        Object[][] pairs = {{new GenericContext(2), new GenericContext(2), new GenericContext(3)},
                {new SegmentContext(ID, 1), new SegmentContext(ID, 1), new SegmentContext(ID, 2)},
                {new TransitionContext(ID, 3), new TransitionContext(ID, 3), new TransitionContext(UUID.randomUUID(), 3)},
                {new EffectContext(ID), new EffectContext(ID), new EffectContext(UUID.randomUUID())},
                {new InsufficientDiskSpaceContext(1L << 40), new InsufficientDiskSpaceContext(1L << 40), new InsufficientDiskSpaceContext(1)},
                {new TranscoderContext(TranscoderErrorType.OTHER), new TranscoderContext(TranscoderErrorType.OTHER),
                        new TranscoderContext(TranscoderErrorType.ENCODER_FAILURE)}};
        for (Object[] pair : pairs) {
            assertEquals(pair[0], pair[1]);
            assertEquals(pair[0].hashCode(), pair[1].hashCode());
            assertNotEquals(pair[0], pair[2]);
        }
        // The same id and number in two classes are not equal, so equals checks the class too.
        assertNotEquals(new SegmentContext(ID, 1), new TransitionContext(ID, 1));
    }
}
