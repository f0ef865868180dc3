/*
 * Lists video links as thumbnails with a play button. Items arrive through ListAdapter and are
 * diffed with VideoDiffUtil; each holder derives a key from its link, loads a YouTube thumbnail
 * for it, and passes the key to openVideo on a play tap.
 */
package com.torleria.view.product.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.YoutubeLinkItemBinding
import com.torleria.view.extensions.show
import com.torleria.view.utils.GlideHelper

class VideoAdapter(
    private val context: Context,
    private val openVideo: (key: String) -> Unit
) : ListAdapter<String, VideoAdapter.VideoViewHolder>(VideoDiffUtil.getDiffCallback()) {

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        // Holders use the context given to the adapter for image loading, not the parent's
        // context.
        return VideoViewHolder(
            context,
            YoutubeLinkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class VideoViewHolder(
        private val context: Context,
        private val binding: YoutubeLinkItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: String) {
            binding.playVideo.show()
            binding.youtubeMinature.show()

            // The video key is the last segment of the link
            val key = data.split("/").last()
            GlideHelper.getRequestManager(context)
                .load("https://img.youtube.com/vi/${key}/0.jpg")
                .into(binding.youtubeMinature)

            binding.playVideo.setOnClickListener { onVideoClick(key, it) }
        }

        private fun onVideoClick(key: String, view: View) {
            openVideo(key)
        }
    }
}
