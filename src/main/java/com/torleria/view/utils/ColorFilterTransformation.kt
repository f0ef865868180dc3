/*
 * Tints an image by multiplying each pixel with one color, drawing the source onto a pooled bitmap
 * of the same size. The disk cache key is a fixed id string followed by the color's four bytes,
 * and equals and hashCode compare only the color. As a result, Glide reuses a cached result only
 * for the same tint.
 */
package com.torleria.view.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

class ColorFilterTransformation(
    @ColorInt private val color: Int
) : BitmapTransformation() {

    /**
     * The key is the id bytes and then the color as four big-endian bytes, so two colors never
     * share a key, and changing REVISION changes every key.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKeyBytes)
        messageDigest.update(ByteBuffer.allocate(4).putInt(color).array())
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val width: Int = toTransform.width
        val height: Int = toTransform.height
        // Falls back to ARGB_8888 when the source reports no config.
        val config: Bitmap.Config = toTransform.config ?: Bitmap.Config.ARGB_8888
        // outWidth and outHeight are ignored, so the result always keeps the source size; the pool
        // may hand back a reused bitmap.
        val bitmap: Bitmap = pool[width, height, config]
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        // MULTIPLY scales each pixel channel by the color channel over 255, so white pixels become
        // the color and black stays black; for example, a channel of 200 with a color channel of
        // 128 gives about 100.
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
        canvas.drawBitmap(toTransform, 0f, 0f, paint)
        return bitmap
    }

    // Instances share one cache identity only when their color matches.
    override fun equals(other: Any?): Boolean = other is ColorFilterTransformation && other.color == color

    /**
     * Depends only on color, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = 31 * -17210644 + color

    override fun toString(): String = "ColorFilterTransformation(color=$color)"

    companion object {
        /**
         * Part of cacheKeyId, so raising it makes earlier cached results unreachable.
         */
        private const val REVISION = 1
        private const val cacheKeyId =
            "com.torleria.view.utils." + ColorFilterTransformation.Companion.REVISION
        private val cacheKeyBytes: ByteArray = cacheKeyId.toByteArray(Key.CHARSET)
    }
}
