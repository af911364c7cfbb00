/*
 * Shows a list of sixteen audio clips titled from a string array and plays one at a time through a
 * single MediaPlayer that is swapped out on each new selection. onCreate inflates the binding,
 * makes a first player, passes loadBannerAd as the first of two callbacks to JniLib.checkMember,
 * then builds the list and the back button. Taps on rows past the first go through the same
 * two-callback check before playVoice runs, and the player is released in onDestroy.
 */
package com.welvalio.alphabet.Activity

import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belroro.ads.AdsUtils
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.logic.openMemPage
import com.welvalio.alphabet.Adapter.AudioListAdapter
import com.welvalio.alphabet.R
import com.welvalio.alphabet.databinding.ActivityVoiceBookBinding
import app.strings.StatusBarHelper
import callbacks.ItemClickHandler

class VoiceBookActivity : AppCompatActivity() {

    lateinit var binding: ActivityVoiceBookBinding
    lateinit var voicebooklist: ArrayList<VoiceItem>
    lateinit var audioListAdapter: AudioListAdapter
    private var isPlaying = false
    var currentPosition= 0
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Index-aligned with the title array, so row n plays rawlist[n].
     */
    private lateinit var rawlist: List<Int>

    class VoiceItem{
        var rawResId: Int=R.raw.voice_book_1
        lateinit var title: String
    }


    /**
     * Only logs each banner callback and does not change any screen state.
     */
    class BannerAdListener:AdsUtils.BannerAdListener{
        override fun onAdLoaded() {
            Log.e("showBanner", "Banner加载成功")
        }

        override fun onAdClose2() {
            Log.e("showBanner", "Banner关闭")
        }

        override fun onAdError(vararg error: Any?) {
            Log.e("showBanner", "Banner关闭")
        }

        override fun onAdClick() {
            Log.e("showBanner", "Banner点击")
        }

        override fun onAdShow() {
            Log.e("showBanner", "Banner显示成功")
        }
    }


    private fun setUpList() {

        val stringList = resources.getStringArray(R.array.voice_book_titles)

        rawlist = listOf(
            R.raw.voice_book_1, R.raw.voice_book_2, R.raw.voice_book_3, R.raw.voice_book_4,
            R.raw.voice_book_5, R.raw.voice_book_6, R.raw.voice_book_7, R.raw.voice_book_8,
            R.raw.voice_book_9, R.raw.voice_book_10, R.raw.voice_book_11, R.raw.voice_book_12,
            R.raw.voice_book_13, R.raw.voice_book_14, R.raw.voice_book_15, R.raw.voice_book_16
        )
        voicebooklist=ArrayList()

        for (index in stringList.indices){
            val voiceItem= VoiceItem()
            voiceItem.rawResId=rawlist[index]
            voiceItem.title=stringList[index]
            voicebooklist.add(voiceItem)
        }

        // The adapter receives the plain titles; selection highlighting is driven from playVoice
        // through selectPosition and clearSelection.
        audioListAdapter= AudioListAdapter(stringList.toList(), this, ItemClickHandler(this))
        binding.recyclerView.adapter=audioListAdapter
        binding.recyclerView.layoutManager=LinearLayoutManager(this, RecyclerView.VERTICAL,false)
        audioListAdapter.setItemSelectedListener {
            // Only the first item is free; the others need a membership
            if(it>0){
                // The first lambda opens the membership page and the second plays the clip;
                // checkMember decides which one runs.
                JniLib.checkMember(this, { openMemPage() },{
                    playVoice(it)
                })
            }else{
                playVoice(it)
            }
        }
    }

    private fun setUpClickListeners(){
        binding.imageView.setOnClickListener {
            finish()
        }

    }



    override fun onCreate(savedInstanceState: Bundle?) {

            super.onCreate(savedInstanceState)
        binding= ActivityVoiceBookBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //设置状态栏颜色
        StatusBarHelper.setStatusBarColor(this, R.color.status_bar_color)

// 初始化MediaPlayer
        mediaPlayer =
            MediaPlayer.create(this, R.raw.voice_book_1)

        JniLib.checkMember(this, {loadBannerAd()},{})

        setUpList()
        setUpClickListeners()
    }

    private fun loadBannerAd(){
        AdsUtils.showBanner(this, binding.frameLayout, BannerAdListener())
    }


    fun playVoice(position: Int){
        // Tapping the row that is playing stops it, for example row 3 tapped while row 3 plays.
        // Any other tap, or the same row after playback has ended, releases the old player and
        // starts rawlist[position] from the beginning.
        if (currentPosition == position && isPlaying) {
            audioListAdapter.clearSelection()
            mediaPlayer?.stop()
            isPlaying = false

        } else {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(this, rawlist[position])
            // Resetting the flag when a clip finishes means a later tap on that row replays it
            // instead of only stopping it.
            mediaPlayer?.setOnCompletionListener { isPlaying = false }
            mediaPlayer?.start()
            isPlaying = true
            audioListAdapter.selectPosition(position)
        }
        // Updated in both branches, so the next tap is always compared against the last row
        // tapped.
        currentPosition=position
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release() // 释放资源
    }

}
