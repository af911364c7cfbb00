/*
 * Plays a bundled raw video full screen in a VideoView with standard media controls, starting as
 * soon as the activity is created. The video is picked by a raw resource ID passed in the "path"
 * extra, which is turned into an android.resource URI. Tapping the image view closes the screen.
 */
package com.welvalio.alphabet.Activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.MediaController
import androidx.appcompat.app.AppCompatActivity
import util.WindowHelper
import com.welvalio.alphabet.R
import com.welvalio.alphabet.databinding.ActivityVideoBinding

class VideoActivity : AppCompatActivity() {
    lateinit var binding: ActivityVideoBinding
    private fun onCloseClick(it: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        WindowHelper.applyWindowStyle(
            this,
            -1,
            0
        )
        // The extra holds a raw resource ID rather than a file path, and R.raw.v0 plays when the
        // extra is missing.
        var path = intent.getIntExtra("path", R.raw.v0)
        val uri = Uri.parse("android.resource://" + packageName + "/" + path)
        binding.videoView.setVideoURI(uri)
        val mediaController = MediaController(this)
        binding.videoView.setMediaController(mediaController)
        binding.videoView.requestFocus()
        binding.imageView.setOnClickListener { onCloseClick(it) }
        // Playback begins straight away, without waiting for a tap on the media controller.
        binding.videoView.start()
    }


}
