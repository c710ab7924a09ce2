/*
 * Builds an ExoPlayer for the given URL, attaches it to the view and plays it once ready; the
 * player is released when the screen is destroyed.
 */
package com.bridavo.doctor.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityVideoPlayBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

/** Plays one video (its URL in the "url" extra) full screen. */
class VideoPlayActivity : BaseVBActivity<ActivityVideoPlayBinding>() {

    private var player: ExoPlayer? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.ibLeftBack.setOnClickListener { finish() }
        // Without a url no player is built, and only the back button works.
        val url = intent.getStringExtra("url") ?: return
        player = ExoPlayer.Builder(this).build().apply {
            binding.videoView.player = this
            setMediaItem(MediaItem.fromUri(url))
            prepare()
            playWhenReady = true
        }
    }

    override fun onDestroy() {
        // A null player, left by a missing url, skips the release.
        player?.release()
        super.onDestroy()
    }

    companion object {
        fun start(activity: Activity?, url: String?) {
            activity ?: return
            activity.startActivity(Intent(activity, VideoPlayActivity::class.java).putExtra("url", url))
        }
    }
}
