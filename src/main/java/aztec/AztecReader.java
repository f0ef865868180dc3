package aztec;

import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.DecoderResult;

import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode Aztec codes in an image.
 */
public final class AztecReader implements Reader {

  /**
   * Locates and decodes an Aztec code in an image.
   *
   * @return a {@link Result} encapsulating the decoded Aztec code
   * @throws NotFoundException if an Aztec code cannot be found
   * @throws FormatException if an Aztec code cannot be decoded
   */
  @Override
  public Result decode(com.google.zxing.BinaryBitmap image) throws NotFoundException, FormatException {
    return decode(image, null);
  }

  @Override
  public void reset() {
    // do nothing
  }

  /**
   * Locates and decodes an Aztec code in an image.
   *
   * @param image image
   * @param hints passed as a {@link Map} from {@link DecodeHintType}
   *  to arbitrary data. The contents of this map may be null.
   * @return a {@link Result} encapsulating the result of decoding a barcode in the image
   * @throws NotFoundException if no Aztec code can be found
   * @throws FormatException if an Aztec code cannot be decoded
   */
  @Override
  public Result decode(com.google.zxing.BinaryBitmap image, Map<DecodeHintType, ?> hints)
      throws NotFoundException, FormatException {
    NotFoundException notFoundException = null;
    FormatException formatException = null;
    DecoderResult decoderResult = null;
    ResultPoint[] points = null;
    com.google.zxing.aztec.detector.Detector detector = new com.google.zxing.aztec.detector.Detector(image.getBlackMatrix());
    try {
      // The first pass uses detect(false). Its exception is kept, not thrown, so the second pass
      // with detect(true) can still run.
      com.google.zxing.aztec.AztecDetectorResult detectorResult = detector.detect(false);
      points = detectorResult.getPoints();
      decoderResult = new com.google.zxing.aztec.decoder.Decoder().decode(detectorResult);
    } catch (NotFoundException e) {
      notFoundException = e;
    } catch (FormatException e) {
      formatException = e;
    }
    // The second pass runs only when the first produced no result. If both fail, the first pass's
    // exception is thrown, NotFoundException before FormatException. The second's is thrown only
    // if the first stored none.
    if (decoderResult == null) {
      try {
      com.google.zxing.aztec.AztecDetectorResult detectorResult = detector.detect(true);
      points = detectorResult.getPoints();
      decoderResult = new com.google.zxing.aztec.decoder.Decoder().decode(detectorResult);
      } catch (NotFoundException | FormatException e) {
        if (notFoundException != null) {
          throw notFoundException;
        }
        if (formatException != null) {
          throw formatException;
        }
        throw e;
      }
    }

    if (hints != null) {
      // The callback hears about points only after a full decode succeeded. Points from a failed
      // attempt are never reported.
      ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        // This holds the points of whichever pass succeeded, since each pass sets them before
        // decoding.
        for (ResultPoint point : points) {
          rpcb.foundPossibleResultPoint(point);
        }
      }
    }

    Result result = new Result(decoderResult.getText(),
              decoderResult.getRawBytes(),
              decoderResult.getNumBits(),
              points,
              com.google.zxing.BarcodeFormat.AZTEC,
              System.currentTimeMillis());


    // Metadata is attached only when the decoder supplied it. Absent entries stay unset rather
    // than null.
    List<byte[]> byteSegments = decoderResult.getByteSegments();
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

}
