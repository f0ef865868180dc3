/*
 * Decodes an image from a content URI into a downsampled bitmap and turns it upright according to
 * its EXIF orientation tag. The URI is opened three separate times, because each read uses up its
 * stream. The first pass reads only the dimensions. The second decodes pixels with a sample size
 * derived from those dimensions. The third reads the EXIF metadata.
 */
package app.chatbox.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.io.IOException

/**
 * Load a [Bitmap] from [uri], correctly oriented
 *
 * @throws IOException rethrown from opening or closing the streams of [uri]
 */
@Throws(IOException::class)
internal fun loadOrientedBitmap(context: Context, uri: Uri): Bitmap? {
    var input = context.contentResolver.openInputStream(uri)
    val onlyBoundsOptions = BitmapFactory.Options()
    // Bounds-only decoding fills outWidth and outHeight without allocating pixels, so the bitmap
    // returned here is null and ignored.
    onlyBoundsOptions.inJustDecodeBounds = true
    onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
    BitmapFactory.decodeStream(input, null, onlyBoundsOptions)
    input?.close()

    // BitmapFactory leaves the dimensions at -1 when the stream cannot be decoded as an image, so
    // no pixel decode is attempted.
    if (onlyBoundsOptions.outWidth == -1 || onlyBoundsOptions.outHeight == -1) {
        return null
    }

    val originalSize = if (onlyBoundsOptions.outHeight > onlyBoundsOptions.outWidth)
        onlyBoundsOptions.outHeight
    else onlyBoundsOptions.outWidth

    // Integer division truncates before the conversion: a longest side of 2500 gives 2.0, 3500
    // gives 3.0, and anything up to 1000 stays 1.0.
    val ratio = if (originalSize > 1000) (originalSize / 1000).toDouble() else 1.0

    val consideredBitmapOptions = BitmapFactory.Options()
    // The sample size is rounded down to a power of two. A ratio of 3.0 gives highestOneBit(3) =
    // 2, so a 3500x2000 image decodes at 1750x1000.
    consideredBitmapOptions.inSampleSize = Integer.highestOneBit(Math.floor(ratio).toInt()).takeIf { it != 0 } ?: 1
    consideredBitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
    input = context.contentResolver.openInputStream(uri)
    val bitmap = BitmapFactory.decodeStream(input, null, consideredBitmapOptions)
    input?.close()

    if (bitmap != null) {
        // If a third stream cannot be opened, orientation is null and the decoded bitmap is
        // returned unrotated.
        val exifInterface = context.contentResolver.openInputStream(uri)?.let { ExifInterface(it) }
        val orientation = exifInterface?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

        // Only the three pure rotations are applied. Mirrored or transposed orientations fall to
        // the else branch, and a null rotation result falls back to the unrotated bitmap.
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90   -> TransformationUtils.rotateImage(bitmap, 90)
            ExifInterface.ORIENTATION_ROTATE_180  -> TransformationUtils.rotateImage(bitmap, 180)
            ExifInterface.ORIENTATION_ROTATE_270  -> TransformationUtils.rotateImage(bitmap, 270)
            else                                  -> bitmap
        } ?: bitmap
    }

    return bitmap
}
