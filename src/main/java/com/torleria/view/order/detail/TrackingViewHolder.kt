/*
 * Binds one tracking row: sets its label and a click handler that passes that row's token and
 * label to the callback.
 */
package com.torleria.view.order.detail

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UrbantzTrackingItemBinding

class TrackingViewHolder(
    private val binding: UrbantzTrackingItemBinding,
    openUrbantzTrackingWebview: (tokenList: String, title: String) -> Unit,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    private val trackingWebviewCallback = openUrbantzTrackingWebview
    fun bind(tokenList: List<String>, position: Int) {
        // A single token gets an unnumbered label; otherwise rows are numbered from one, so
        // position 0 shows 1 and position 2 shows 3.
        if (tokenList.size == 1) {
            binding.trackTruck.text =
                context.getString(com.torleria.R.string.track_truck)
        } else {
            binding.trackTruck.text =
                context.getString(com.torleria.R.string.track_trucks, position + 1)
        }
        binding.trackTruck.setOnClickListener {
            trackingWebviewCallback(tokenList[position], binding.trackTruck.text.toString())
        }
    }
}
