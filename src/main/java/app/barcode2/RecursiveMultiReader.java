/*
 * Finds several barcodes in one image with a single-result Reader: after each hit it recursively
 * decodes the strips left of, above, right of and below the found code. Each call carries its
 * strip's offset within the full image, and all hits go into one shared list, deduplicated by
 * text, with points translated to full-image coordinates. An empty list at the end becomes
 * NotFoundException.
 */
package app.barcode2;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implémentation de MultipleBarcodeReader utilisant une recherche récursive
 * pour détecter plusieurs codes-barres dans une image
 */
public final class RecursiveMultiReader implements MultipleBarcodeReader {

    /**
     * A strip is searched only if more than this many pixels lie beyond the found code's bounding
     * box on that side.
     */
    private static final int MIN_DIMENSION = 100;
    /**
     * Depths 0 through 4 are searched, so at most five nested levels of crops.
     */
    private static final int MAX_DEPTH = 4;

    private final Reader delegate;

    public RecursiveMultiReader(Reader delegate) {
        this.delegate = delegate;
    }

    @Override
    public Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException {
        return this.decodeMultiple(image, null);
    }

    @Override
    public Result[] decodeMultiple(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException {
        List<Result> results = new ArrayList<>();
        collectResults(image, hints, results, 0, 0, 0);
        if (results.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        return results.toArray(new Result[0]);
    }

    private void collectResults(BinaryBitmap image, Map<DecodeHintType, ?> hints,
                                List<Result> results, int xOffset, int yOffset, int depth) {
        if (depth > MAX_DEPTH) {
            return;
        }

        Result result;
        try {
            // Any ReaderException (not found, checksum or format) ends this branch silently.
            result = delegate.decode(image, hints);
        } catch (ReaderException ignored) {
            return;
        }

        boolean alreadyFound = false;
        for (Result existing : results) {
            // Duplicates are matched by text only, so a code seen in overlapping strips is kept
            // once; the search still recurses around it.
            if (existing.getText().equals(result.getText())) {
                alreadyFound = true;
                break;
            }
        }
        if (!alreadyFound) {
            results.add(translateResult(result, xOffset, yOffset));
        }

        ResultPoint[] points = result.getResultPoints();
        if (points == null || points.length == 0) {
            return;
        }

        int width = image.getWidth();
        int height = image.getHeight();
        // The box starts inverted (min at the image size, max at 0) so the first non-null point
        // sets it.
        float minX = width;
        float minY = height;
        float maxX = 0.0f;
        float maxY = 0.0f;

        for (int i = 0; i < points.length; i++) {
            ResultPoint point = points[i];
            if (point != null) {
                float x = point.getX();
                float y = point.getY();
                if (x < minX) minX = x;
                if (y < minY) minY = y;
                if (x > maxX) maxX = x;
                if (y > maxY) maxY = y;
            }
        }

        // Strips overlap: left and right span the full height, top and bottom the full width. For
        // 1000x800 with points over x 400..600, y 300..500, the strips are x 0..400, y 0..300, x
        // 600..1000 (offset +600) and y 500..800 (offset +500).
        if (minX > MIN_DIMENSION) {
            collectResults(image.crop(0, 0, (int)minX, height),
                    hints, results, xOffset, yOffset, depth + 1);
        }
        if (minY > MIN_DIMENSION) {
            collectResults(image.crop(0, 0, width, (int)minY),
                    hints, results, xOffset, yOffset, depth + 1);
        }
        if (maxX < width - MIN_DIMENSION) {
            int left = (int)maxX;
            collectResults(image.crop(left, 0, width - left, height),
                    hints, results, xOffset + left, yOffset, depth + 1);
        }
        if (maxY < height - MIN_DIMENSION) {
            int top = (int)maxY;
            collectResults(image.crop(0, top, width, height - top),
                    hints, results, xOffset, yOffset + top, depth + 1);
        }
    }

    /**
     * Builds a new Result with each non-null point moved by the offsets, keeping text, bytes, bit
     * count, format, timestamp and metadata; a null point array returns the input unchanged.
     */
    private static Result translateResult(Result result, int xOffset, int yOffset) {
        ResultPoint[] points = result.getResultPoints();
        if (points == null) {
            return result;
        }
        ResultPoint[] translated = new ResultPoint[points.length];
        for (int i = 0; i < points.length; i++) {
            ResultPoint point = points[i];
            if (point != null) {
                translated[i] = new ResultPoint(point.getX() + xOffset, point.getY() + yOffset);
            }
        }
        Result translated_result =  new Result(result.getText(),
                result.getRawBytes(),
                result.getNumBits(),
                translated,
                result.getBarcodeFormat(),
                result.getTimestamp());
        translated_result.putAllMetadata(result.getResultMetadata());
        return translated_result;
    }
}
