/*
 * Pages through a list of image addresses, giving each page a zoomable PhotoView that fills the
 * pager and is loaded through Glide. instantiateItem adds the view to the container and returns it
 * as the page key. isViewFromObject matches pages by that same instance, and destroyItem removes
 * that instance again.
 */
package com.torleria.view.product.detail.image

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.github.chrisbanes.photoview.PhotoView
import com.torleria.view.utils.GlideHelper

class ProductImagePagerAdapter(
    private val images: List<String>
) : PagerAdapter() {

    override fun getCount(): Int {
        return images.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    // Crée la vue de chaque image
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val photoView = PhotoView(container.context)
        photoView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        container.addView(photoView)

        GlideHelper.getRequestManager(container.context)
            .load(images[position])
            .into(photoView)

        return photoView
    }

    // Supprime la vue quand elle n'est plus visible
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
