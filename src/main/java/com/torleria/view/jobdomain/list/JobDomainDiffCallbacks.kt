/*
 * Gives JobDomainAdapter its DiffUtil callback. Both checks use equals, so an item that is not
 * equal to its old version is treated as removed and a new item inserted, not updated in place.
 */
package com.torleria.view.jobdomain.list

import androidx.recyclerview.widget.DiffUtil
import com.torleria.viewmodel.home.BaseRangeViewModel

class JobDomainDiffCallbacks {
    companion object {
        @JvmStatic
        val diffCallback = object : DiffUtil.ItemCallback<BaseRangeViewModel>() {
            override fun areItemsTheSame(oldItem: BaseRangeViewModel, newItem: BaseRangeViewModel): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(
                oldItem: BaseRangeViewModel,
                newItem: BaseRangeViewModel
            ): Boolean = oldItem == newItem
        }
    }
}
