/*
 * Encodes text as an Aztec symbol and scales it into a bit matrix of the requested size. The
 * public encode methods read optional hints for charset, error-correction percent and layer count,
 * then pass them to encodeMatrix. encodeMatrix rejects any format other than AZTEC, encodes the
 * string's bytes with the zxing encoder and hands the symbol to renderMatrix. renderMatrix scales
 * each module up by a whole number and centres the result.
 */
package aztec;

import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Renders an Aztec code as a {@link BitMatrix}.
 */
public final class AztecWriter implements Writer {

  /**
   * Same as the hint-taking overload with null hints, so all defaults apply.
   */
  @Override
  public BitMatrix encode(String contents, com.google.zxing.BarcodeFormat format, int width, int height) {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                               com.google.zxing.BarcodeFormat format,
                               int width,
                               int height,
                               Map<EncodeHintType,?> hints) {

    // Defaults used when hints are null or lack a key: ISO-8859-1 bytes, 33 percent error
    // correction and a layer value of 0.
    Charset charset = StandardCharsets.ISO_8859_1;
    int eccPercent = 33;
    int layers = 0;
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        // Charset.forName throws if the hinted name is unknown or unsupported.
        charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        // The hint value is read through toString, so an Integer or a numeric string both work;
        // non-numeric text makes parseInt throw NumberFormatException.
        eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
        layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
      }
    }
    return encodeMatrix(contents, format, width, height, charset, eccPercent, layers);
  }

  private static BitMatrix encodeMatrix(String contents,
                                         com.google.zxing.BarcodeFormat format,
                                         int width,
                                         int height,
                                         Charset charset,
                                         int eccPercent,
                                         int layers) {
    // Checked before encoding, so a wrong format fails without doing any encoding work.
    if (format != com.google.zxing.BarcodeFormat.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }
    com.google.zxing.aztec.encoder.AztecCode aztec = com.google.zxing.aztec.encoder.Encoder.encode(contents.getBytes(charset), eccPercent, layers);
    return renderMatrix(aztec, width, height);
  }

  private static BitMatrix renderMatrix(com.google.zxing.aztec.encoder.AztecCode aztec, int width, int height) {
    BitMatrix matrix = aztec.getMatrix();
    if (matrix == null) {
      throw new IllegalStateException();
    }
    int matrixWidth = matrix.getWidth();
    int matrixHeight = matrix.getHeight();
    // The output is never smaller than the symbol, so the scale below is at least 1.
    int outputWidth = Math.max(width, matrixWidth);
    int outputHeight = Math.max(height, matrixHeight);

    // Integer division gives the largest whole scale that fits both sides. For example, a 15x15
    // symbol in a 100x80 request gives scale min(6,5)=5 and a 75x75 drawing, with left padding
    // (100-75)/2=12 and top padding (80-75)/2=2.
    int scale = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
    int leftPadding = (outputWidth - (matrixWidth * scale)) / 2;
    int topPadding = (outputHeight - (matrixHeight * scale)) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    // Each set module becomes a scale-by-scale filled square at its padded position; unset modules
    // stay clear in the new matrix.
    for (int inputY = 0, outputY = topPadding; inputY < matrixHeight; inputY++, outputY += scale) {
      for (int inputX = 0, outputX = leftPadding; inputX < matrixWidth; inputX++, outputX += scale) {
        if (matrix.get(inputX, inputY)) {
          output.setRegion(outputX, outputY, scale, scale);
        }
      }
    }
    return output;
  }

}
