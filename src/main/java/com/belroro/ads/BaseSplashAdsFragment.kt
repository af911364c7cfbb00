/*
 * Base fragment for a splash ad screen. onCreateView inflates the splash layout, fills the logo
 * image and two texts from adsConfig, keeps references to the container and logo views, then hands
 * the root to the subclass through onSplashLayoutReady. adsConfig must be assigned before the view
 * is created. Any listener given to adsListener is wrapped so that onAdClose3 first makes the logo
 * area visible.
 */
package com.belroro.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment

abstract class BaseSplashAdsFragment : Fragment() {

    lateinit var adsConfig: AdsConfig
    var adsCodeId: String ?= null
    var adsListener: AdsUtils.OsAdListener? = null
        set(value) {
            // Reading adsListener returns the wrapper, not the object passed in; assigning null
            // clears it.
            field = value?.let { ShowLogoAdListener(value, this) }
        }

    lateinit var mSplashContainer: ViewGroup
    lateinit var logoArea: View
    lateinit var llLogoArea: View
    lateinit var closeText: TextView

    abstract fun onSplashLayoutReady(rootLayout: View)

    /**
     * Set by the first onStop and never cleared, so every later onResume reports onAdLoaded.
     */
    private var hasStopped = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_splash_ads, container, false)
        try {
            // type goes in as a drawable resource id, and width and height as string resource ids.
            // An unset adsConfig or any failing lookup lands in the catch, which reports onAdError
            // and still returns the root, possibly with later views unset.
            adsConfig.run {
                root.findViewById<ImageView>(R.id.iv_logo).setImageResource(type)
                root.findViewById<TextView>(R.id.tv_logo_title).setText(width)
                root.findViewById<TextView>(R.id.tv_logo_subtitle).setText(height)
                mSplashContainer = root.findViewById(R.id.splash_container)
                logoArea = root.findViewById(R.id.logo_area)
                llLogoArea = root.findViewById(R.id.ll_logo_area)
                closeText = root.findViewById(R.id.closeText)
                onSplashLayoutReady(root)
            }
        } catch (e: Exception) {
            adsListener?.onAdError("e init ${e.message ?: ""}")
            AdsUtils.log("showOSAd onCreateView error: ${e.message ?: ""}")
            e.printStackTrace()
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        if (hasStopped) {
            adsListener?.onAdLoaded()
        }
    }

    override fun onStop() {
        super.onStop()
        hasStopped = true
    }

    /**
     * Forwards all four callbacks unchanged, so a subclass overrides only the ones it alters.
     */
    abstract class ForwardingAdsListener(private val delegate: AdsUtils.OsAdListener) : AdsUtils.OsAdListener {
        override fun onAdClose3() = delegate.onAdClose3()
        override fun onAdLoaded() = delegate.onAdLoaded()
        override fun onAdError(vararg error: Any?) = delegate.onAdError(*error)
        override fun onAdShow() = delegate.onAdShow()
    }

    class ShowLogoAdListener(
        delegate: AdsUtils.OsAdListener,
        private val fragment: BaseSplashAdsFragment
    ) : ForwardingAdsListener(delegate) {

        /**
         * Needs logoArea, which is only set once onCreateView has got past its lookup.
         */
        override fun onAdClose3() {
            fragment.logoArea.visibility = View.VISIBLE
            super.onAdClose3()
        }

        override fun onAdShow() {
            super.onAdShow()
        }
    }
}
