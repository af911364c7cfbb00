/*
 * Shows one poem from a PoetryItem: its title, writer and body, plus one of four lines chosen with
 * a radio group, and plays the item's raw audio resource through a MediaPlayer. newInstance must
 * set poetryBean before the view is made. onCreateView then inflates the binding, wires the
 * listeners through setupViews and creates the player, which onDestroy releases. Banner loading,
 * the card's visibility and radio choices other than m1 pass two lambdas to JniLib.m, which
 * decides between them.
 */
package com.welvalio.alphabet.frg

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import app.strings.ListUtils

import com.belroro.ads.AdsUtils
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.logic.openMemPage
import com.welvalio.alphabet.Activity.PoetryActivity.PoetryItem
import com.welvalio.alphabet.R
import com.welvalio.alphabet.databinding.FgPoetryBinding

import me.yokeyword.fragmentation.SupportFragment

class PoetryFragment : SupportFragment() {

    /**
     * Backing field for the view binding; the binding getter throws a NullPointerException if it
     * is read before onCreateView has set this.
     */
    var _binding: FgPoetryBinding? = null
    val binding: FgPoetryBinding get() = _binding!!
    var player: MediaPlayer? = null
    /**
     * Set only by newInstance; reading it in onCreateView before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var poetryBean: PoetryItem

    companion object {
        fun newInstance(poetryBean: PoetryItem): PoetryFragment {
            val fragment = PoetryFragment()
            fragment.poetryBean = poetryBean
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container; the fragment library adds the returned root
        // itself.
        _binding = FgPoetryBinding.inflate(layoutInflater, container, false)

        binding.imageView1.setOnClickListener { view ->
            onBackButtonClick(this, view)
        }

        setupViews()
        // MediaPlayer.create returns null on failure, leaving player null so playAudio and
        // onDestroy do nothing. A view made again (back from the back stack) releases the
        // previous view's player first.
        player?.release()
        player = MediaPlayer.create(requireContext(), poetryBean.rawResId)
        return binding.root
    }

    private fun setupViews() {
        // The positions are 0-based list positions, the bean's index is 1-based
        for (position in ListUtils.bannerPositions()) {
            // List position 0 matches a bean index of 1.
            if (position + 1 == poetryBean.index) JniLib.m(requireContext(), { loadBanner() }, {})
        }

        // The two lambdas either show or hide cardView, the view whose click opens the mem page
        // through onCardViewClick.
        JniLib.m(requireContext(), { showBanner(this) }, { hideBanner(this) })
        binding.cardView.setOnClickListener { view -> onCardViewClick(this, view) }

        binding.textView3.text = poetryBean.title
        binding.textView4.text = poetryBean.writer
        binding.textView1.text = poetryBean.poetry
        binding.textView2.text = poetryBean.line1

        JniLib.m(requireContext(), {}, {})

        // Every change in the group goes to onRadioChanged, which fills textView2 with the chosen
        // line.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId -> onRadioChanged(this, group, checkedId) }

        binding.imageView2.setOnClickListener { view -> playAudio(this, view) }
    }

    private fun loadBanner() {
        AdsUtils.showBanner(requireActivity(), binding.flBannerContent2, BannerCallback())
    }

    /**
     * m1 shows line1 directly. Any other id is passed to JniLib.m, which either resets the buttons
     * or shows the matching line.
     */
    private fun onRadioChanged(fragment: PoetryFragment, group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.m1) {
            fragment.binding.textView2.setText(fragment.poetryBean.line1)
        } else {
            JniLib.m(fragment.requireContext(), { resetRadioChecks(fragment) }, { updateTextByRadio(checkedId, fragment) })
        }
    }

    /**
     * Opens the mem page, then checks radioButton1 and clears the other three, so the group goes
     * back to its first choice.
     */
    private fun resetRadioChecks(fragment: PoetryFragment) {
        fragment.activity?.openMemPage()
        fragment.binding.radioButton1.isChecked = true
        fragment.binding.radioButton2.isChecked = false
        fragment.binding.radioButton3.isChecked = false
        fragment.binding.radioButton4.isChecked = false
    }

    /**
     * n1, o1 and p1 show line2, line3 and line4. Any other id leaves textView2 as it was.
     */
    private fun updateTextByRadio(checkedId: Int, fragment: PoetryFragment) {
        if (checkedId == R.id.n1) {
            fragment.binding.textView2.setText(fragment.poetryBean.line2)
        } else if (checkedId == R.id.o1) {
            fragment.binding.textView2.setText(fragment.poetryBean.line3)
        } else if (checkedId == R.id.p1) {
            fragment.binding.textView2.setText(fragment.poetryBean.line4)
        }
    }

    /**
     * Does nothing when MediaPlayer.create failed and player is null.
     */
    private fun playAudio(fragment: PoetryFragment, view: View) {
        fragment.player?.start()
    }

    private fun showBanner(fragment: PoetryFragment) {
        fragment.binding.cardView.visibility = View.VISIBLE
    }

    private fun hideBanner(fragment: PoetryFragment) {
        fragment.binding.cardView.visibility = View.GONE
    }

    /**
     * Tapping the card, when it is visible, only opens the mem page.
     */
    private fun onCardViewClick(fragment: PoetryFragment, view: View) {
        fragment.activity?.openMemPage()
    }

    private fun onBackButtonClick(fragment: PoetryFragment, view: View) {
        fragment.onBackPressedSupport()
    }

    override fun onBackPressedSupport(): Boolean {
        // Always returns true after calling pop(); the back image in onCreateView uses this same
        // path.
        pop()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }

}
