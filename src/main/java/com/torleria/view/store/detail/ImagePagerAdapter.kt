/*
 * Supplies a looping image pager. Each page inflates a store image item, then loads the URL at its
 * position in imageList into that item with Glide. The same list is handed to LoopingPagerAdapter
 * along with true, and bindView indexes imageList directly with the position it is given.
 */
package com.torleria.view.store.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.request.RequestOptions
import com.torleria.view.utils.GlideHelper
import com.torleria.view.utils.loopingviewpager.LoopingPagerAdapter
import app.databinding.StoreDetailImageItemBinding

/**
 * Adapter for the image pager.
 */
class ImagePagerAdapter(private val context: Context, private val imageList: List<String>) : LoopingPagerAdapter<String>(imageList, true) {

    override fun createView(viewType: Int, listPosition: Int, convertView: ViewGroup): View {

        return StoreDetailImageItemBinding.inflate(LayoutInflater.from(context), convertView, false).root
    }

    override fun bindView(convertView: View, position: Int, viewType: Int) {
        // Center crop scales the image to fill the view and trims whatever extends past it.
        val options = RequestOptions().centerCrop()
        GlideHelper.getRequestManager(convertView.context)
            .load(imageList[position])
            .apply(options)
            .into(StoreDetailImageItemBinding.bind(convertView).storeImage);
    }
}
