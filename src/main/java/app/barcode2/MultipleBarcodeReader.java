package app.barcode2;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

import java.util.Map;

/**
 * Interface permettant de lire plusieurs codes barres dans une même image
 */
public interface MultipleBarcodeReader {

    /**
     * Same as the hints overload, without hints.
     */
    Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException;

    /**
     * Returns every code found; NotFoundException covers the case where nothing is found.
     */
    Result[] decodeMultiple(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException;
}
