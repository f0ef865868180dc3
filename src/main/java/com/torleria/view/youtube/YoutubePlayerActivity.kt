/*
 * Shows a full-screen YouTube player and starts the video named by the intent's "video_key" as
 * soon as the player is ready.
 */
package com.torleria.view.youtube

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.YoutubePlayerActivityBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/** Plays the product video whose key comes in the "video_key" extra. */
class YoutubePlayerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = YoutubePlayerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The player view observes the activity's lifecycle, so it receives the activity's
        // lifecycle events.
        lifecycle.addObserver(binding.youtubeFullScreen)
        // A missing extra becomes an empty key, which is still passed to loadVideo.
        val videoKey = intent.getStringExtra("video_key").orEmpty()
        binding.youtubeFullScreen.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Loads from 0 seconds, and only once the player reports ready.
                youTubePlayer.loadVideo(videoKey, 0f)
            }
        })
    }
}
