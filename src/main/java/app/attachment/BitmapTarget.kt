/*
 * Glide target that puts each non-null loaded bitmap into the fragment's binding.touchImage. A
 * null resource leaves the view unchanged.
 */
package app.attachment

import android.graphics.Bitmap
import com.bumptech.glide.request.target.ImageViewTarget
import com.ortiz.touchview.TouchImageView

internal class BitmapTarget(private val fragment: ImagePreviewFragment, view: TouchImageView) : ImageViewTarget<Bitmap>(view) {

    override fun setResource(bitmap: Bitmap?) {
        if (bitmap != null) {
            fragment.binding.touchImage.setImageBitmap(bitmap)
        }
    }
}
