/*
 * Drives the recitation audio screen and the video screen through Robolectric, checking view text
 * and the shadow MediaPlayer state after each click. Every media source reports a 1000 ms length
 * with no preparation delay. This lets the audio test move the main looper 1100 ms to pass the end
 * of a track and see what the screen does on completion, first in loop mode and then in sequence
 * mode. The audio test keeps its controller so that destroying the screen can be checked to
 * release the player.
 */
package com.welvalio.alphabet.Activity

import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.welvalio.alphabet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.ShadowVideoView
import java.time.Duration

/** The recitation and listening screens, started as the app starts them. */
@RunWith(RobolectricTestRunner::class)
class RecitationScreensTest {
    /**
     * The provider is static, so it has to be set before any screen creates a player.
     * MediaInfo(1000, 0) means a 1000 ms duration and no preparation delay.
     */
    @Before
    fun media() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }

    /**
     * The reified type gives both the activity class and the intent target. The lambda adds
     * extras, and setup runs the screen through create, start and resume.
     */
    private inline fun <reified T : android.app.Activity> start(intent: Intent.() -> Unit = {}): T =
        Robolectric.buildActivity(T::class.java, Intent(ApplicationProvider.getApplicationContext(), T::class.java).apply(intent)).setup().get()

    private fun state(p: MediaPlayer?) = shadowOf(p).state

    @Test
    fun audioPlayerPlaysPausesStepsAndLoops() {
        // Built by hand rather than with start, so that the controller can pause, stop and destroy
        // the screen at the end. Extra item 1 opens on the title checked next.
        val controller = Robolectric.buildActivity(Recitation2::class.java, Intent(ApplicationProvider.getApplicationContext(), Recitation2::class.java).putExtra("item", 1)).setup()
        val a = controller.get()
        assertEquals("弟子规", a.binding.f.text.toString())
        // c toggles playback: the first click starts the player and the second pauses it.
        a.binding.c.performClick()
        assertEquals(State.STARTED, state(a.player))
        a.binding.c.performClick()
        assertEquals(State.PAUSED, state(a.player))
        // The old player is kept to prove that switching texts releases it rather than reusing it.
        val first = a.player
        a.binding.i.performClick()
        assertEquals("百家姓", a.binding.f.text.toString())
        assertEquals(State.END, state(first)) // the old track's player is released
        // Two clicks on g move to the title checked below, and e then shows string M7.
        a.binding.g.performClick()
        a.binding.g.performClick()
        assertEquals("三字经", a.binding.f.text.toString())
        assertEquals(a.getString(R.string.M7), a.binding.e.text.toString())

        // loop mode: the text plays again when it ends
        a.binding.h.performClick()
        a.binding.c.performClick()
        val looping = a.player
        // 1100 ms passes the 1000 ms track length, so completion fires. In loop mode the same
        // player object restarts instead of a new one being made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertTrue(looping === a.player)
        assertEquals(State.STARTED, state(a.player))
        // back to sequence mode: the next text is loaded when this one ends
        a.binding.h.performClick()
        // In sequence mode, completion loads the title checked next. Its player is only prepared,
        // not started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals("弟子规", a.binding.f.text.toString())
        assertEquals(State.PREPARED, state(a.player))
        controller.pause().stop().destroy()
        assertEquals(State.END, state(a.player))
    }

    @Test
    fun videoOfARowPlays() {
        // The path extra is a raw resource id, and the video URI is built from the package name
        // and that id.
        val a = start<VideoActivity> { putExtra("path", R.raw.w0) }
        val video = shadowOf(a.binding.videoView)
        assertEquals("android.resource://${a.packageName}/${R.raw.w0}", video.videoURIString)
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        // Tapping the image view closes the video screen.
        a.binding.imageView.performClick()
        assertTrue(a.isFinishing)
    }
}
