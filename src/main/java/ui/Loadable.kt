package ui

/** A loading dialog: shows a spinner with an optional message, and goes away on [dismiss]. */
interface Loadable {
    fun showMessage(content: String?, delayTime: Long = 0L)
    fun setLoadCancelable(cancelable: Boolean)
    fun showMessageLoading(content: String?, showMask: Boolean, delayTime: Long)
    fun showLoading(showMask: Boolean, delayTime: Long)
    fun dismiss()
}
