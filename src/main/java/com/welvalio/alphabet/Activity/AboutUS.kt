/*
 * Shows the about screen: it inflates the binding, tints the status bar, fills the version line
 * from the installed package's versionName through the about_version format, and closes when the
 * back button is tapped.
 */
package com.welvalio.alphabet.Activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.strings.StatusBarHelper
import com.welvalio.alphabet.R
import com.welvalio.alphabet.databinding.ActivityAboutUsBinding

/** About: the app's logo, its version and how to reach its makers. */
class AboutUS : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarHelper.setStatusBarColor(this, R.color.h)
        // Flags 0 ask for no extra package data, since only versionName is needed.
        binding.versionText.text = getString(R.string.about_version, packageManager.getPackageInfo(packageName, 0).versionName)
        binding.backButton.setOnClickListener { finish() }
    }
}
