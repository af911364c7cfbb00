/*
 * Shows a menu of recitation entries. Each tapped tile starts another activity, then records an
 * analytics event through BuriedPointFactory with an event name, one parameter key and a fixed
 * label. Three tiles open Recitation2 with the "item" extra set to 1, 2 or 3, which picks the text
 * and audio it loads first. One tile opens NewRecitation2 with "type" set to 0, and one opens
 * PoetryActivity with no extras; the close control finishes the activity.
 */
package com.welvalio.alphabet.Activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.strings.StatusBarHelper
import com.welvalio.alphabet.R
import com.welvalio.alphabet.databinding.ActivityRecitationBinding
import tracking.BuriedPointFactory

class Recitation : AppCompatActivity() {
    lateinit var binding: ActivityRecitationBinding

    private fun onCloseClick(it: View) {
        finish()
    }

    private fun openNewRecitation(it: View) {
        // The launch comes before the event, and every tile handler keeps this order, so a launch
        // that throws never reaches submit.
        startActivity(Intent(this,NewRecitation2::class.java).putExtra("type",0))
        BuriedPointFactory.create("szjing",null).putParam("Szjing","点击三字经").submit()

    }

    private fun openRecitationOne(it: View) {
        // Item 1 is an index in the ring that Recitation2's previous and next controls walk, so
        // playback continues around the ring from this text.
        startActivity(Intent(this,Recitation2::class.java).putExtra("item",1))
        BuriedPointFactory.create("dzgui",null).putParam("Dzgui","点击弟子规").submit()

    }

    private fun openRecitationTwo(it: View) {
        startActivity(Intent(this,Recitation2::class.java).putExtra("item",2))
        BuriedPointFactory.create("bjxing",null).putParam("Bjxing","点击百家姓").submit()
    }

    private fun openRecitationThree(it: View) {
        startActivity(Intent(this,Recitation2::class.java).putExtra("item",3))
        BuriedPointFactory.create("qzwen",null).putParam("Qzwen","点击千字文").submit()
    }

    private fun openPoetry(it: View) {
        startActivity(Intent(this,PoetryActivity::class.java))
        BuriedPointFactory.create("xgshi",null).putParam("Xgshi","点击学古诗").submit()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecitationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The status bar color comes from R.color.h; Recitation2 sets the same color.
        StatusBarHelper.setStatusBarColor(this,R.color.h)
        binding.b.setOnClickListener { onCloseClick(it) }
        binding.f.setOnClickListener { openNewRecitation(it) }
        binding.d.setOnClickListener { openRecitationOne(it) }
        binding.c.setOnClickListener { openRecitationTwo(it) }
        binding.e.setOnClickListener { openRecitationThree(it) }
        binding.g.setOnClickListener { openPoetry(it) }
    }
}
