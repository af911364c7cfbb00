/*
 * Shows a settings-style screen: it inflates its view binding, tints the status bar, shows a
 * banner ad, fills account details into the layout and sends taps on the layout's rows to other
 * activities or to WebLoadAct with a string resource. The binding is created once in onCreate and
 * read with !! by every other member, so loadBannerAd and initUserInfo only work after that
 * inflation. Account data comes from an activity-scoped AccountViewModel through
 * UserInfoViewController, which is handed the concrete views to fill.
 */
package com.welvalio.alphabet.Activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.strings.StatusBarHelper
import com.belroro.ads.AdsUtils
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserInfoView
import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserInfoViewController
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.welvalio.alphabet.R
import com.welvalio.alphabet.databinding.ActivitySetBinding

class set: AppCompatActivity() {
    /**
     * Null until onCreate inflates it; every access uses !! and would throw before then.
     */
    var binding: ActivitySetBinding? = null

    /**
     * Created lazily and scoped to this activity, so it survives configuration changes; it is
     * passed to the controller built in initUserInfo.
     */
    private val accountViewModel: AccountViewModel by viewModels()

    private fun loadBannerAd() {
        AdsUtils.showBanner(this, binding!!.frameLayout, BannerListener())
    }

    /**
     * 初始化用户信息 UI
     */
    fun initUserInfo() {
        // Each UserInfoView getter returns a fixed view from this layout and the controller
        // decides what goes in them, so renaming layout ids means updating these getters.
        UserInfoViewController(this, accountViewModel).bindUserInfoView(object : UserInfoView {
            override fun getPicView(): ImageView {
                return binding!!.secondImageView
            }

            override fun getVipNameView(): TextView {
                return binding!!.firstAppCompatTextView
            }

            override fun getNameView(): TextView {
                return binding!!.firstTextView
            }

            override fun getIdView(): TextView {
                return binding!!.secondTextView
            }

            override fun getVipDetailView(): TextView {
                return binding!!.secondAppCompatTextView
            }


            override fun getLoginView(): View {
                return binding!!.firstConstraintLayout
            }

            override fun getOpenView(): TextView {
                return binding!!.thirdAppCompatTextView
            }

            override fun getMineVipView(): View {
                return binding!!.secondConstraintLayout
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        StatusBarHelper.setStatusBarColor(this, R.color.h)
        // The banner load is passed as a lambda to JniLib.m instead of being called here directly.
        JniLib.m(this, {
            loadBannerAd()
        }, null)
        // Must follow setContentView, since the getters read binding.
        initUserInfo()
        binding!!.imageView.setOnClickListener {
            onBackPressed()
        }
        binding!!.thirdConstraintLayout.setOnClickListener {
            startActivity(Intent(this, AboutUS::class.java))
        }
        binding!!.sixthConstraintLayout.setOnClickListener {
            startActivity(Intent(this, Question::class.java))
        }
        binding!!.fourthConstraintLayout.setOnClickListener {
            WebLoadAct.startActivity(this, getString(R.string.R7))
        }
        binding!!.fifthConstraintLayout.setOnClickListener {
            WebLoadAct.startActivity(this, getString(R.string.Z))
        }
        binding!!.seventhConstraintLayout.setOnClickListener {
            startActivity(Intent(this, JubaoActivity::class.java))
        }
    }

    /**
     * Only writes log lines for banner events and holds no reference to the activity.
     */
    class BannerListener : AdsUtils.BannerAdListener {

        override fun onAdClose2() {
            Log.e("showBanner", "Banner加载成功")

        }

        override fun onAdLoaded() {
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

}
