/*
 * Rotates images by a fixed angle as a Glide bitmap transformation, and keys caching on that angle
 * so differently rotated results of one source are stored apart; equals, hashCode and the disk key
 * all depend on degrees alone.
 */
package com.torleria.view.os

import android.graphics.Bitmap
import android.graphics.Matrix

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util

import java.nio.ByteBuffer
import java.security.MessageDigest

class RotationTransformation(private val degrees: Float) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val matrix = Matrix()

        matrix.postRotate(degrees)

        // The result keeps the source's own size and ignores outWidth and outHeight; the final
        // true enables filtering for smoother edges at angles that are not right angles.
        return Bitmap.createBitmap(
            toTransform,
            0,
            0,
            toTransform.width,
            toTransform.height,
            matrix,
            true
        )
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // Appends the angle's four bytes after the class id, so 90 and 180 produce different keys.
        messageDigest.update(ByteBuffer.allocate(Float.SIZE_BYTES).putFloat(degrees).array())
    }

    override fun equals(other: Any?): Boolean {
        return other is RotationTransformation && degrees == other.degrees
    }

    override fun hashCode(): Int = Util.hashCode(869840969, Util.hashCode(degrees))

    companion object {
        private const val ID = "com.torleria.view.os.RotationTransformation"

        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }
}
