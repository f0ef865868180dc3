/*
 * Compares autocomplete entries for list diffing by full equality, so the identity check and the
 * contents check always give the same answer.
 */
package com.torleria.view.search.autocompletion

import androidx.recyclerview.widget.DiffUtil
import app.model.AutoComplete

object CategoryDiffUtil {

    val diffCallback = object : DiffUtil.ItemCallback<AutoComplete>() {
        override fun areItemsTheSame(oldItem: AutoComplete, newItem: AutoComplete) = oldItem == newItem
        override fun areContentsTheSame(oldItem: AutoComplete, newItem: AutoComplete) = oldItem == newItem
    }

}
