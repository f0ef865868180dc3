package com.torleria.view.jobdomain.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StoreSubCategoryBinding
import com.torleria.viewmodel.home.RangeViewModel

/**
 * Adapter that renders ranges for the job domain detail screen. When the list holds
 * ranges of depth 4, a leading "show all" item is displayed before them.
 */
class RangeAdapter(
    private val context: Context,
    private val onClick: (List<RangeViewModel>, RangeViewModel) -> Unit,
) : ListAdapter<RangeViewModel, RecyclerView.ViewHolder>(RangeDiffCallbacks.getDiffCallback()) {
    
    /**
     * Set only by the three-argument constructor. Binding the show-all item on an adapter built
     * with the two-argument one throws UninitializedPropertyAccessException.
     */
    private lateinit var showAll: () -> Unit
    
    /** True when the last range of the list is at depth 4, in which case a "show all" item is added. */
    private val isShowAllShown get() = currentList.lastOrNull()?.depth == 4
    
    /** Item count of the adapter, including the "show all" item when shown. */
    private val adapterItemCount get() = if (isShowAllShown) currentList.size + 1 else currentList.size
    
    constructor(
        context: Context,
        onClick: (List<RangeViewModel>, RangeViewModel) -> Unit,
        showAll: () -> Unit,
    ) : this(context, onClick) {
        this.showAll = showAll
    }
    
    override fun getItemCount(): Int = adapterItemCount
    
    override fun getItemViewType(position: Int): Int {
        // Only position 0 can hold the show-all item, and only while the last range is at depth 4.
        // An empty list never shows it.
        return if (position - 1 < 0 && isShowAllShown) RangeDiffCallbacks.SHOW_ALL_VIEW_TYPE else RangeDiffCallbacks.ITEM_VIEW_TYPE
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        if (isShowAllShown) {
            with(holder) {
                if (this is SubCategoryViewHolder) {
                    // Ranges sit one position behind the show-all item, so position 3 binds
                    // getItem(2).
                    bind(getItem(position - 1), onClick)
                    hideCard()
                } else (this as ShowAllViewHolder).bind(showAll)
            }
        } else {
            (holder as SubCategoryViewHolder).bind(getItem(position), onClick)
            // The image is bound only when there is no show-all item. With it, the card is hidden
            // instead.
            holder.bindImage(getItem(position))
        }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == RangeDiffCallbacks.ITEM_VIEW_TYPE) {
            val binding = StoreSubCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SubCategoryViewHolder(context, binding)
        } else {
            // Both view types inflate the same layout; only the holder class differs.
            val binding = StoreSubCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ShowAllViewHolder(binding)
        }
}
