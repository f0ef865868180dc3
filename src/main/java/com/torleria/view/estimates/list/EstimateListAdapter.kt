/*
 * Shows estimates in a RecyclerView through ListAdapter, which diffs each submitted list with
 * diffCallback: the same id means the same row, and equality means the same content.
 * EstimateViewHolder binds each row, and taps go to onEstimateClicked.
 */
package com.torleria.view.estimates.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.torleria.viewmodel.estimates.EstimateViewModel
import app.databinding.ItemEstimateBinding

class EstimateListAdapter(
    private val context: Context,
    private val onEstimateClicked: (EstimateViewModel) -> Unit
) :
        ListAdapter<EstimateViewModel, EstimateViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EstimateViewHolder {
        val binding =
                ItemEstimateBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        // The holder gets the adapter's own context, not parent.context.
        return EstimateViewHolder(context, binding)
    }

    override fun onBindViewHolder(holder: EstimateViewHolder, position: Int) {
        val estimate = getItem(position)
        holder.bind(estimate)
        // The listener is set again on every bind so that a recycled row reports the estimate it
        // now shows.
        holder.itemView.setOnClickListener { onEstimateClicked(estimate) }
    }
}
