/*
 * Shows a text form whose title and hint come from titleRes and hintRes, which subclasses override
 * to reuse the same screen. Submit rejects blank text with a toast, and otherwise thanks the user
 * and finishes; the entered text is only checked, never read further here.
 */
package com.welvalio.alphabet.Activity

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.strings.StatusBarHelper
import com.welvalio.alphabet.R
import com.welvalio.alphabet.databinding.ActivityJubaoBinding

/** Report (举报): the user writes what to report; submitting a text thanks them and closes the form. */
open class JubaoActivity : AppCompatActivity() {
    /**
     * These overridable values are read in onCreate, after construction, so a subclass's overrides
     * are already in effect.
     */
    protected open val titleRes = R.string.report_title
    protected open val hintRes = R.string.report_hint

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityJubaoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarHelper.setStatusBarColor(this, R.color.h)
        findViewById<TextView>(R.id.form_title).setText(titleRes)
        binding.reasonText.setHint(hintRes)
        binding.backButton.setOnClickListener { finish() }
        binding.submitText.setOnClickListener {
            // isBlank also rejects text made only of whitespace.
            if (binding.reasonText.text.isBlank()) {
                Toast.makeText(this, R.string.submit_empty, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, R.string.submit_done, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }
}
