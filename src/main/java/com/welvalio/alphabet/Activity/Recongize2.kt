package com.welvalio.alphabet.Activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.strings.StatusBarHelper
import app.strings.StringArrayLoader
import com.welvalio.alphabet.R

/**
 * Character detail, opened by Recongize with the three-digit key of the tapped character in the
 * "type" extra: shows the character and its pinyin, the items StringArrayLoader gives for that key.
 */
class Recongize2 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recongize2)
        StatusBarHelper.setStatusBarColor(this, R.color.h)
        val items = StringArrayLoader.getStringArray(this, intent.getStringExtra("type") ?: "")
        findViewById<TextView>(R.id.recongize2_character).text = items.getOrNull(0)
        findViewById<TextView>(R.id.recongize2_pinyin).text = items.getOrNull(1)
        findViewById<View>(R.id.recongize2_back).setOnClickListener { finish() }
    }
}
