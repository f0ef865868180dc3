/*
 * Lists one tracking entry per token in a RecyclerView, and each row opens a tracking web view
 * through the callback given at construction. Every submitList rebuilds all rows.
 */
package com.torleria.view.order.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UrbantzTrackingItemBinding

class TrackingAdapter(
    private val context: Context,
    openUrbantzTrackingWebview: (tokenList: String, title: String) -> Unit
) : RecyclerView.Adapter<TrackingViewHolder>() {

    private val trackingWebviewCallback = openUrbantzTrackingWebview
    private var tokens: MutableList<String> = mutableListOf()

    override fun getItemCount(): Int {
        return tokens.size
    }

    override fun onBindViewHolder(holder: TrackingViewHolder, position: Int) {
        holder.bind(tokens, position)
    }

    /**
     * Copies the tokens into the adapter's own list, so later changes to the caller's list are not
     * seen, then redraws all rows.
     */
    fun submitList(tokenList: List<String>) {
        tokens.clear()
        tokens.addAll(tokenList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackingViewHolder {
        return TrackingViewHolder(
            UrbantzTrackingItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), trackingWebviewCallback, this.context
        )
    }
}
