/*
 * Feeds store news items into an auto image slider. setItems replaces the backing list and
 * refreshes the slider, and each page gets a view holder built from a freshly inflated item
 * layout. The click callback passed in is handed to every holder unchanged.
 */
package com.torleria.view.store.news

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.StoreNewsItemBinding
import app.viewmodel2.StoreNewsViewModel
import com.smarteist.autoimageslider.SliderViewAdapter

class StoreNewsAdapter(
    private val context: Context,
    private val itemClick: (StoreNewsViewModel) -> Unit
) : SliderViewAdapter<StoreNewsViewHolder>() {

    private val items = ArrayList<StoreNewsViewModel>()

    fun setItems(storeNewsList: List<StoreNewsViewModel>) {
        items.clear()
        items.addAll(storeNewsList)
        notifyDataSetChanged()
    }

    /**
     * A null holder is skipped; position indexes items directly, so it must be below getCount.
     */
    override fun onBindViewHolder(viewHolder: StoreNewsViewHolder?, position: Int) {
        viewHolder?.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup?): StoreNewsViewHolder {
        return StoreNewsViewHolder(
            StoreNewsItemBinding.inflate(LayoutInflater.from(context), null, false),
            context,
            itemClick
        )
    }

    override fun getCount() = items.size
}
