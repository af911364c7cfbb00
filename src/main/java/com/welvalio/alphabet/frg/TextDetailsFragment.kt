/*
 * Shows one of two string resources in a single text view, chosen by the int stored under "type"
 * in the Bundle given to newInstance; the back image and the back key both pop this fragment.
 */
package com.welvalio.alphabet.frg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welvalio.alphabet.R
import com.welvalio.alphabet.databinding.FgTextdetailsBinding

import me.yokeyword.fragmentation.SupportFragment

class TextDetailsFragment : SupportFragment() {

    var textType = 0
    /**
     * Set only by newInstance and read in onCreateView, so the fragment must be built through
     * newInstance.
     */
    private lateinit var type: Bundle
    var _binding: FgTextdetailsBinding? = null
    val binding: FgTextdetailsBinding get() = _binding!!

    companion object {
        fun newInstance(type: Bundle): TextDetailsFragment {
            val fragment = TextDetailsFragment()
            fragment.type = type
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FgTextdetailsBinding.inflate(inflater, container, false)
        // Bundle.getInt gives 0 when the key is absent, so a missing "type" shows R.string.M7 just
        // like 0; any other value shows R.string.h.
        textType = type.getInt("type")
        if (textType == 0) {
            binding.textView.setText(getText(R.string.M7))
        } else {
            binding.textView.setText(getText(R.string.h))
        }
        binding.imageView.setOnClickListener { v -> onBackPressedSupport() }
        return binding.root
    }

    /**
     * Returning true marks the back press as handled after pop().
     */
    override fun onBackPressedSupport(): Boolean {
        pop()
        return true
    }

}
