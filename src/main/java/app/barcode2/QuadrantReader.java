/*
 * Wraps another Reader and looks for one barcode in parts of the image rather than the whole
 * frame. decode hands the delegate the four quarters in order top-left, top-right, bottom-left,
 * bottom-right, then a half-size centred region, and the first success is returned. Points found
 * in a crop are moved by that crop's origin so they refer to the full image.
 */
package app.barcode2;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.Map;

public final class QuadrantReader implements Reader {
   /**
    * Does the actual decoding on each crop; reset is forwarded to it.
    */
   private final Reader delegate;

    public QuadrantReader(Reader delegate) {
        this.delegate = delegate;
    }

    public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException, ChecksumException, FormatException {
        int width = image.getWidth();
        int height = image.getHeight();
        int halfWidth = width / 2;
        int halfHeight = height / 2;

        // On tente d'abord en haut à gauche
        try {
            // The top-left crop starts at the origin, so its points need no shift. Only
            // NotFoundException moves on to the next region; checksum and format errors from the
            // delegate propagate at once.
            return delegate.decode(image.crop(0, 0, halfWidth, halfHeight), hints);
        } catch (NotFoundException ignored) {
            // Passage à la quadrant suivant
        }

        // En haut à droite
        try {
            Result result = this.delegate.decode(image.crop(halfWidth, 0, halfWidth, halfHeight), hints);
            shiftPoints(result.getResultPoints(), halfWidth, 0);
            return result;
        } catch (NotFoundException ignored) {
            // Passage à la quadrant suivant
        }

        // En bas à gauche
        try {
            Result result = this.delegate.decode(image.crop(0, halfHeight, halfWidth, halfHeight), hints);
            shiftPoints(result.getResultPoints(), 0, halfHeight);
            return result;
        } catch (NotFoundException ignored) {
            // Passage à la quadrant suivant
        }

        // En bas à droite
        try {
            Result result = this.delegate.decode(image.crop(halfWidth, halfHeight, halfWidth, halfHeight), hints);
            shiftPoints(result.getResultPoints(), halfWidth, halfHeight);
            return result;
        } catch (NotFoundException ignored) {
            // Dernière tentative au centre
        }

        // Fallback : centre
        int centerX = halfWidth / 2;
        // The centre crop starts a quarter of the size in on each axis: for 800x600 the halves are
        // 400x300 and the crop spans (200,150) to (600,450). A failure here reaches the caller.
        int centerY = halfHeight / 2;
        int centerWidth = halfWidth;
        int centerHeight = halfHeight;
        BinaryBitmap centerImage = image.crop(centerX, centerY, centerWidth, centerHeight);
        Result result = this.delegate.decode(centerImage, hints);
        shiftPoints(result.getResultPoints(), centerX, centerY);
        return result;
    }

    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return this.decode(image, (Map)null);
    }

    public void reset() {
        this.delegate.reset();
    }

    /**
     * Replaces each entry of the given array with a new point moved by the offset; a null array is
     * left alone.
     */
    private static void shiftPoints(ResultPoint[] points, int offsetX, int offsetY) {
        if (points != null) {
            for(int i = 0; i < points.length; ++i) {
                ResultPoint point = points[i];
                points[i] = new ResultPoint(point.getX() + offsetX, point.getY() + offsetY);
            }
        }

    }
}
