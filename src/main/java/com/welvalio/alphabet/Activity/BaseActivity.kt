package com.welvalio.alphabet.Activity

/** The app screens' base (WebLoadAct): the common base activity; the screen sets its own content. */
abstract class BaseActivity : com.ralbenex.commonbase.base.act.BaseActivity() {
    override fun getLayoutId(): Int = 0

    override fun onFirstResume() {}
}
