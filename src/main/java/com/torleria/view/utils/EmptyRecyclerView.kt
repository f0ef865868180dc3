/*
 * Keeps a list and its placeholder view in step. Every adapter swap, data change, insertion and
 * removal re-runs checkIfEmpty, which decides which of the two is visible. The observer moves from
 * the old adapter to the new one, so only the current adapter drives visibility.
 */
package com.torleria.view.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that shows the view handed to setEmptyView in its place while its adapter holds
 * no item.
 */
class EmptyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var emptyView: View? = null

    /**
     * Item-change and move events are not overridden, because they leave the item count as it was.
     */
    private val observer = object : AdapterDataObserver() {
        override fun onChanged() = checkIfEmpty()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = checkIfEmpty()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = checkIfEmpty()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Unregistered first, so a replaced adapter can no longer flip this list's visibility.
        getAdapter()?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
        checkIfEmpty()
    }

    fun setEmptyView(emptyView: View?) {
        this.emptyView = emptyView
        checkIfEmpty()
    }

    private fun checkIfEmpty() {
        val empty = adapter == null || adapter?.itemCount == 0
        emptyView?.visibility = if (empty) View.VISIBLE else View.GONE
        // The list hides only when a placeholder exists to take its place; with no empty view set,
        // even a null adapter leaves the list visible.
        visibility = if (empty && emptyView != null) View.GONE else View.VISIBLE
    }
}
