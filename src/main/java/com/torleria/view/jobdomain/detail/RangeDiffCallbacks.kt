package com.torleria.view.jobdomain.detail

import androidx.recyclerview.widget.DiffUtil
import com.torleria.viewmodel.home.RangeViewModel

/**
 * Diff callback used by [RangeAdapter] to identify any difference between items in the adapter set
 */
object RangeDiffCallbacks {
    
    const val ITEM_VIEW_TYPE = 1
    
    /**
     * Any view type other than ITEM_VIEW_TYPE is created as a show-all holder.
     */
    const val SHOW_ALL_VIEW_TYPE = -1
    
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RangeViewModel>() {
        override fun areContentsTheSame(oldItem: RangeViewModel, newItem: RangeViewModel): Boolean = oldItem == newItem
        
        // Identity uses full equality, so an edited range counts as a removed and inserted item,
        // not a changed one.
        override fun areItemsTheSame(oldItem: RangeViewModel, newItem: RangeViewModel): Boolean = oldItem == newItem
    }
    
    /** The diff callback which can be used by the adapter */
    fun getDiffCallback(): DiffUtil.ItemCallback<RangeViewModel> = DIFF_CALLBACK
}
