/*
 * Checks FocusedSegment under Robolectric. create turns an id paired with a transform, plus a
 * frame size, into a pixel bounding box, a unit local box and an inverse matrix back to local
 * coordinates; toMatrix copies MatrixValues into a Matrix.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.AbstractMap;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class FocusedSegmentTest {
    /**
     * mapPoints overwrites the array in place, so the mapped point is returned in it.
     */
    private static float[] map(Matrix matrix, float x, float y) {
        float[] point = {x, y};
        matrix.mapPoints(point);
        return point;
    }

    @Test
    public void placesSegmentOnFrame() {
        UUID id = UUID.randomUUID();
        Matrix transform = new Matrix();
        transform.setScale(0.5f, 0.5f);
        transform.postTranslate(0.5f, 0f);
        FocusedSegment segment = (FocusedSegment) FocusedSegment.create(new AbstractMap.SimpleEntry(id, transform), new Size(1920, 1080)).get();
        assertEquals(id, segment.uuid);
        // Mapped to x 0..1 and y -0.5..0.5, in units of frame height on a -1.78..1.78 frame.
        assertEquals(new Rect(960, 270, 1500, 810), segment.boundingBox);
        // The pixel box above follows from one unit being half the frame height, 540 px, measured
        // from the centre (960, 540): x 0..1 gives 960..1500 and y -0.5..0.5 gives 270..810.
        assertEquals(new Rect(0, 0, 1, 1), segment.localBoundingBox);
        // The box's top left is the local (0, 1) corner, its bottom right (1, 0): y flips.
        assertArrayEquals(new float[] {0f, 1f}, map(segment.inverseTransformMatrix, 960, 270), 1e-3f);
        assertArrayEquals(new float[] {1f, 0f}, map(segment.inverseTransformMatrix, 1500, 810), 1e-3f);
    }

    @Test
    public void matrixValuesAreReadRowByRow() {
        MatrixValues values = new MatrixValues();
        values.m00 = 2f;
        values.m01 = 3f;
        values.m02 = 4f;
        values.m10 = 5f;
        values.m11 = 6f;
        values.m12 = 7f;
        values.m22 = 1f;
        float[] read = new float[9];
        FocusedSegment.toMatrix(values).getValues(read);
        // m20 and m21 stay 0 and m22 was set to 1, the last row of the nine values.
        assertArrayEquals(new float[] {2f, 3f, 4f, 5f, 6f, 7f, 0f, 0f, 1f}, read, 0f);
    }
}
