/*
 * Plays the audio for one of five recitation texts, chosen by the "item" extra, and shows its
 * title and body in two text views. Items 0 to 3 form a ring that the previous and next controls
 * walk. Each step stops and releases the current MediaPlayer, creates one for the new text and
 * reattaches the completion listener, which must follow every replacement. The playing flag
 * records whether start or pause was called last and drives the play/pause icon, and mode decides
 * whether a finished track advances or repeats. The player is released when the activity is
 * destroyed.
 */
package com.welvalio.alphabet.Activity

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.strings.StatusBarHelper
import com.welvalio.alphabet.R
import com.welvalio.alphabet.databinding.ActivityRecitation2Binding

class Recitation2 : AppCompatActivity() {
    lateinit var binding: ActivityRecitation2Binding
    /**
     * Null until onCreate assigns it, and replaced on every track change, so code must read the
     * field each time rather than keep an old reference.
     */
    var player: MediaPlayer? = null
    /**
     * 0 moves to the next text when a track completes and 1 replays the current one; it is read
     * through type.
     */
    var mode = 0
    /**
     * Index of the current text. Values 0 to 3 cycle with previous and next. Value 4 can only come
     * from the intent and matches no branch in playPrevious or playNext, so those calls leave it
     * and the player unchanged.
     */
    var item = 0
    val type: Int
        get() {
            return mode
        }

    private fun onBackClick(it: View?) {
        onBackPressed()
        player!!.stop()
    }

    private fun onModeToggleClick(it: View?) {
        // Each tap flips mode and swaps the icon on h to show it; the change only takes effect at
        // the next completion.
        if (mode == 0) {
            mode = 1
            binding.h.setImageDrawable(getDrawable(R.mipmap.F4))
        } else {
            mode = 0
            binding.h.setImageDrawable(getDrawable(R.mipmap.P1))
        }
    }

    private fun onPlayPauseClick(it: View?) {
        // playing starts false and is reset to false on every track change, so the first tap after
        // creation or after a change always calls start.
        if (!playing) {
            binding.c.setImageDrawable(getDrawable(R.mipmap.i5))
            playing = true
            player!!.start()
        } else {
            binding.c.setImageDrawable(getDrawable(R.mipmap.v0))
            playing = false
            player!!.pause()

        }
    }

    private fun onPreviousClick(it: View?) {
        playPrevious()

    }

    private fun onNextClick(it: View?) {
        playNext()

    }

    /**
     * onPlaybackCompleted does not change this flag directly; only the track change it triggers in
     * mode 0 clears it.
     */
    var playing = false

    // Mode 0 moves on to the next text, otherwise the current one repeats
    private fun onPlaybackCompleted(it: MediaPlayer) {
        if (type == 0) {
            // playNext loads the next text but does not start it, so in this mode playback halts
            // at the end of each text until play is tapped again.
            playNext()

        } else {
            // A MediaPlayer that has completed starts again from the beginning on start(), which
            // gives the repeat.
            player!!.start()
        }
    }

    /**
     * Steps item backward around the ring 3→2→1→0→3. For example, item 0 becomes 3 and loads
     * R.raw.r0 with strings b0 and a0. Each branch runs the same sequence as playNext: stop, reset
     * the flag and icon, set the texts, release, create, reattach.
     */
    fun playPrevious() {
       when(item){
           1->{
               item=0
               // Clearing playing and showing the v0 icon leaves the UI paused, which matches the
               // new player because it is created but never started.
               player?.stop()
               playing = false
               binding.f.text = getString(R.string.Q7)
               binding.e.text = getString(R.string.M7)
               binding.c.setImageDrawable(getDrawable(R.mipmap.v0))
               // Release the old instance before the reference is replaced. The listener is set
               // again because it was attached to the old instance.
               player!!.release()
               player = MediaPlayer.create(this, R.raw.y1)
               setCompletionListener()
           }
           2->{
               item=1
               player?.stop()
               playing = false
               binding.f.text = getString(R.string.i)
               binding.e.text = getString(R.string.h)
               binding.c.setImageDrawable(getDrawable(R.mipmap.v0))
               player!!.release()
               player = MediaPlayer.create(this, R.raw.m)
               setCompletionListener()

           }
           3->{
               item=2
               player?.stop()
               playing = false
               binding.f.text = getString(R.string.e)
               binding.e.text = getString(R.string.d)
               binding.c.setImageDrawable(getDrawable(R.mipmap.v0))
               player!!.release()
               player = MediaPlayer.create(this, R.raw.g)
               setCompletionListener()
           }
           0 ->{
               item=3
               player?.stop()
               playing = false
               binding.f.text = getString(R.string.b0)
               binding.e.text = getString(R.string.a0)
               binding.c.setImageDrawable(getDrawable(R.mipmap.v0))
               player!!.release()
               player = MediaPlayer.create(this, R.raw.r0)
               setCompletionListener()
           }
       }
    }

    /**
     * Steps item forward 0→1→2→3→0. For example, item 3 becomes 0 and loads R.raw.y1 with strings
     * Q7 and M7, the same resources onCreate uses for item 0. The text and audio for each index
     * must stay the same here, in playPrevious and in onCreate.
     */
    fun playNext() {
        when(item){
            1->{
                item=2
                player?.stop()
                playing = false
                binding.f.text = getString(R.string.e)
                binding.e.text = getString(R.string.d)
                binding.c.setImageDrawable(getDrawable(R.mipmap.v0))
                player!!.release()
                player = MediaPlayer.create(this, R.raw.g)
                setCompletionListener()
            }
            2->{
                item=3
                player?.stop()
                playing = false
                binding.f.text = getString(R.string.b0)
                binding.e.text = getString(R.string.a0)
                binding.c.setImageDrawable(getDrawable(R.mipmap.v0))
                player!!.release()
                player = MediaPlayer.create(this, R.raw.r0)
                setCompletionListener()
            }
            3->{
                item=0
                player?.stop()
                playing = false
                binding.f.text = getString(R.string.Q7)
                binding.e.text = getString(R.string.M7)
                binding.c.setImageDrawable(getDrawable(R.mipmap.v0))
                player!!.release()
                player = MediaPlayer.create(this, R.raw.y1)
                setCompletionListener()
            }
            0->{
                item = 1
                player?.stop()
                playing = false
                binding.f.text = getString(R.string.i)
                binding.e.text = getString(R.string.h)
                binding.c.setImageDrawable(getDrawable(R.mipmap.v0))
                player!!.release()
                player = MediaPlayer.create(this, R.raw.m)
                setCompletionListener()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecitation2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarHelper.setStatusBarColor(this, R.color.h)
        binding.b.setOnClickListener { onBackClick(it) }
        // Defaults to 0 when the extra is absent; Recitation sends 1 to 3.
        item = intent.getIntExtra("item", 0)
        when (item) {
            0 -> {
                binding.f.text = getString(R.string.Q7)
                binding.e.text = getString(R.string.M7)
                player = MediaPlayer.create(this, R.raw.y1)
            }
            1 -> {
                binding.f.text = getString(R.string.i)
                binding.e.text = getString(R.string.h)
                player = MediaPlayer.create(this, R.raw.m)


            }
            2 -> {
                binding.f.text = getString(R.string.e)
                binding.e.text = getString(R.string.d)
                player = MediaPlayer.create(this, R.raw.g)
            }
            3 -> {
                binding.f.text = getString(R.string.b0)
                binding.e.text = getString(R.string.a0)
                player = MediaPlayer.create(this, R.raw.r0)

            }
            // Item 4 sets only the title, leaves e with its layout text, and uses audio that lies
            // outside the previous/next ring.
            4 -> {
                binding.f.text = "唐诗三百首"
                player = MediaPlayer.create(this, R.raw.E)
            }
        }
        // Runs after the player is chosen. For an item outside 0 to 4, player stays null and the
        // safe call does nothing.
        setCompletionListener()
        binding.h.setOnClickListener { onModeToggleClick(it) }
        binding.c.setOnClickListener { onPlayPauseClick(it) }
        binding.g.setOnClickListener { onPreviousClick(it) }
        binding.i.setOnClickListener { onNextClick(it) }
    }

    /**
     * Must run after every new MediaPlayer is assigned, because the listener belongs to one
     * instance and a freshly created player has none.
     */
    fun setCompletionListener() {
        player?.setOnCompletionListener { onPlaybackCompleted(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees whichever player was loaded last; earlier ones were released as each track was
        // replaced.
        player!!.release()
    }
}
