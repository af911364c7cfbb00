/*
 * Fills three description texts with the app name from AppUtils, each through its own format
 * string resource, and makes the back icon finish the activity. The work runs in onFirstResume,
 * which is provided by the base class.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem.google

import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.databinding.BgasSubDescriptionGoogleBinding
import com.ralbenex.commonbase.base.act.BaseVBActivity
import com.blankj.utilcode.util.AppUtils

/**
 * Google 订阅说明页。
 *
 * 这个页面本身只负责静态说明文案，因此主要职责是回填应用名称并处理返回动作。
 */
class GoogleSubDescActivity : BaseVBActivity<BgasSubDescriptionGoogleBinding>() {
    override fun onFirstResume() {
        val appName = AppUtils.getAppName()
        with(binding) {
            tvDescFirst.text = getString(R.string.bgas_google_sub_desc_first, appName)
            tvDescSecond.text = getString(R.string.bgas_google_sub_desc_second, appName)
            tvDescThird.text = getString(R.string.bgas_google_sub_desc_third, appName)

            ivBack.setOnClickListener {
                finish()
            }
        }
    }
}
