/*
 * Glide bitmap transformation that redraws an image into a same-sized ARGB_8888 bitmap from the
 * pool, clipped to a rounded rectangle of the given radius. transform paints the source through a
 * clamped BitmapShader, so the round-rect shape acts as the mask. updateDiskCacheKey, equals and
 * hashCode all fold in the same three values (radius, borderWidth, borderColor), so Glide treats
 * two instances with equal values as the same cached result.
 */
package app.chat.bubble

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util
import java.nio.ByteBuffer
import java.security.MessageDigest

class RoundedBubbleTransformation(private val radius: Int) : BitmapTransformation() {
    companion object {
        private val CLASS_ID = RoundedBubbleTransformation::class.java.name
        /**
         * Encoded once with Glide's key charset, so every disk cache key starts with the same
         * class prefix.
         */
        private val CLASS_ID_BYTES = CLASS_ID.toByteArray(Key.CHARSET)
    }

    private val borderWidth = 0
    private val borderColor = 0

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(CLASS_ID_BYTES)
        // Each int goes in as four bytes, big-endian as ByteBuffer writes by default, so radius 12
        // adds 00 00 00 0C to the digest.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.radius).array())
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.borderWidth).array())
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.borderColor).array())
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val paint = Paint()
        paint.isAntiAlias = true
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader
        // The output takes the source's width and height, not outWidth/outHeight, so the image is
        // rounded at whatever size it already has.
        val bitmap =
            pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The border pass runs only for a non-zero color: it fills the full rect in borderColor,
        // then a white inset rect, before the image is drawn on top.
        if (borderColor != 0) {
            var operatingArea = Paint()
            operatingArea.color = borderColor
            operatingArea.isAntiAlias = true
            canvas.drawRoundRect(
                RectF(0F, 0F, toTransform.width.toFloat(), toTransform.height.toFloat()), radius.toFloat(), radius.toFloat(),
                operatingArea)
            operatingArea = Paint()
            operatingArea.color = Color.WHITE
            operatingArea.isAntiAlias = true
            canvas.drawRoundRect(
                RectF(borderWidth.toFloat(),
                    borderWidth.toFloat(),
                    (toTransform.width - borderWidth).toFloat(),
                    (toTransform.height - borderWidth).toFloat()
                ), radius.toFloat(), radius.toFloat(), operatingArea)
        }
        // Through the paint's shader, this round rect draws the source pixels at matching
        // coordinates only inside the rounded corners; with borderWidth 0 it spans the whole
        // bitmap.
        canvas.drawRoundRect(
            RectF(borderWidth.toFloat(),
                borderWidth.toFloat(),
                (toTransform.width - borderWidth).toFloat(),
                (toTransform.height - borderWidth).toFloat()
            ), radius.toFloat(), radius.toFloat(), paint)
        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        return other is RoundedBubbleTransformation &&
            radius == other.radius &&
            borderWidth == other.borderWidth &&
            borderColor == other.borderColor
    }

    /**
     * Nests Glide's hash combiner over the class name and the same fields that equals compares, so
     * equal instances hash alike.
     */
    override fun hashCode(): Int {
        return Util.hashCode(
            CLASS_ID.hashCode(), Util.hashCode(
                radius, Util.hashCode(
                    borderWidth,
                    Util.hashCode(borderColor)
                )
            )
        )
    }
}
