/*
 * Draws one store news page and decides whether a tap on it is forwarded. bind sets the background
 * colour, loads the image with Glide, and installs a click listener that filters URLs per
 * environment before calling the adapter's callback.
 */
package com.torleria.view.store.news

import android.content.Context
import android.graphics.Color
import app.databinding.StoreNewsItemBinding
import app.viewmodel2.StoreNewsViewModel
import com.torleria.R
import com.torleria.data.source.user.Environment2
import com.torleria.view.utils.GlideHelper
import com.smarteist.autoimageslider.SliderViewAdapter

class StoreNewsViewHolder(
    private val binding: StoreNewsItemBinding,
    private val context: Context,
    private val itemClick: (StoreNewsViewModel) -> Unit
) : SliderViewAdapter.ViewHolder(binding.root) {

    fun bind(storeNewsViewModel: StoreNewsViewModel) {
        // The hash is prepended, so a value like FF0000 becomes #FF0000; anything Color.parseColor
        // rejects falls back to white.
        try {
            binding.image.setBackgroundColor(Color.parseColor("#" + storeNewsViewModel.backgroundColor))
        } catch (e : Exception) {
            binding.image.setBackgroundColor(Color.WHITE)
        }

        GlideHelper.getRequestManager(binding.root.context).load(storeNewsViewModel.imageUrl)
            .into(binding.image)
        binding.root.setOnClickListener {
            // Links that hold nothing beyond the app scheme (or only the base URL) are not clickable
            if (com.torleria.data.utils.EnvironmentConfig.getEnvironment() == Environment2.PROD) {
                if (storeNewsViewModel.url.removePrefix(context.getString(R.string.appScheme) + "://").isNotBlank()
                    && storeNewsViewModel.url != context.getString(R.string.baseURL)
                ) {
                    itemClick(storeNewsViewModel)
                }
            } else {
                // Outside production only the preprod scheme is stripped, with no "://" and no
                // base URL check, so a URL equal to that scheme alone is ignored.
                if (storeNewsViewModel.url.removePrefix(context.getString(R.string.preprodAppScheme)).isNotBlank()) {
                    itemClick(storeNewsViewModel)
                }
            }
        }
    }
}
