/*
 * Describes one segment placed in a frame: its UUID, its pixel box in the frame, a local box, and
 * a matrix that maps frame pixels back into the segment's own coordinates. create derives all of
 * this from a UUID-to-Matrix entry and the frame size. It treats the matrix as placing a [-1,1]
 * square in a space where y runs from -1 to 1 down the height and x from minus to plus the aspect
 * ratio across the width. toMatrix turns MatrixValues into an Android Matrix. Equality and hashing
 * cover all four fields.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import j$.util.Optional;

import java.util.Map;
import java.util.UUID;

public final class FocusedSegment {
    public final Rect boundingBox;
    public final Rect localBoundingBox;
    /**
     * Maps a frame pixel into the segment's local space, where the placed square spans 0 to 1 on
     * each axis with y flipped.
     */
    public final Matrix inverseTransformMatrix;
    public final UUID uuid;

    public FocusedSegment(UUID uuid, Rect boundingBox, Rect localBoundingBox, Matrix inverseTransformMatrix) {
        // Only uuid is checked here, but equals, hashCode and toString dereference the other three
        // fields too, so those need non-null values.
        if (uuid == null) {
            throw new NullPointerException("Null uuid");
        }
        this.uuid = uuid;
        this.boundingBox = boundingBox;
        this.localBoundingBox = localBoundingBox;
        this.inverseTransformMatrix = inverseTransformMatrix;
    }

    public static Matrix toMatrix(MatrixValues matrixValues) {
        Matrix matrix = new Matrix();
        // setValues reads the nine entries row by row, so m00 to m02 form the first row, with m02
        // as the x translation of an affine matrix.
        matrix.setValues(new float[]{matrixValues.m00, matrixValues.m01, matrixValues.m02, matrixValues.m10, matrixValues.m11, matrixValues.m12, matrixValues.m20, matrixValues.m21, matrixValues.m22});
        return matrix;
    }

    /**
     * The entry needs a UUID key and a Matrix value, or the casts throw ClassCastException. The
     * returned Optional is always present.
     */
    public static Optional create(Map.Entry entry, Size size) {
        Matrix matrix = (Matrix) entry.getValue();
        RectF unitSquare = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);
        RectF mappedBounds = new RectF();
        // Transforms the square's corners and keeps their axis-aligned bounds, so a rotated square
        // gives a larger box.
        matrix.mapRect(mappedBounds, unitSquare);
        float aspectRatio = (float) size.getWidth() / size.getHeight();
        // Bounds of the transformed unit square, in pixels of the frame.
        Rect boundingBox = new Rect(Math.round(((mappedBounds.left + aspectRatio) * size.getHeight()) / 2.0f), Math.round(((mappedBounds.top + 1.0f) * size.getHeight()) / 2.0f), Math.round(((mappedBounds.right + aspectRatio) * size.getHeight()) / 2.0f), Math.round(((mappedBounds.bottom + 1.0f) * size.getHeight()) / 2.0f));
        Matrix inverse = new Matrix();
        // If the matrix is singular, invert returns false and leaves inverse as the identity, and
        // create carries on with it.
        matrix.invert(inverse);
        // Flipping y after undoing the placement makes local y grow upward: the box's top edge
        // maps to 1 and its bottom edge to 0.
        inverse.postScale(1.0f, -1.0f);
        // Maps frame pixel coordinates into the segment's normalized local coordinates.
        Matrix inverseTransform = new Matrix();
        // The steps apply in order: scale pixels by 2/height, shift by (-aspect, -1), apply the
        // flipped inverse, add 1, then halve. With the identity example, pixel (420, 0) becomes
        // (0.7778, 0), then (-1, -1), (-1, 1), (0, 2) and finally (0, 1).
        inverseTransform.postScale(2.0f / size.getHeight(), 2.0f / size.getHeight());
        inverseTransform.postTranslate(-aspectRatio, -1.0f);
        inverseTransform.postConcat(inverse);
        inverseTransform.postTranslate(1.0f, 1.0f);
        inverseTransform.postScale(0.5f, 0.5f);
        // The local box is always the fixed rect (0,0,1,1), whatever the matrix.
        Rect localBoundingBox = new Rect(0, 0, 1, 1);
        return Optional.of(new FocusedSegment((UUID) entry.getKey(), boundingBox, localBoundingBox, inverseTransform));
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FocusedSegment) {
            FocusedSegment focusedSegment = (FocusedSegment) obj;
            if (this.uuid.equals(focusedSegment.uuid) && this.boundingBox.equals(focusedSegment.boundingBox) && this.localBoundingBox.equals(focusedSegment.localBoundingBox) && this.inverseTransformMatrix.equals(focusedSegment.inverseTransformMatrix)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // All four fields are folded in, in declaration order, so rects or matrices with equal
        // values give equal hashes.
        return ((((((this.uuid.hashCode() ^ 1000003) * 1000003) ^ this.boundingBox.hashCode()) * 1000003) ^ this.localBoundingBox.hashCode()) * 1000003) ^ this.inverseTransformMatrix.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "FocusedSegment{uuid=" + this.uuid.toString() + ", boundingBox=" + this.boundingBox.toString() + ", localBoundingBox=" + this.localBoundingBox.toString() + ", inverseTransformMatrix=" + this.inverseTransformMatrix.toString() + "}";
    }

    public FocusedSegment() {
        throw new NullPointerException();
    }
}
