package ui

/** A screen that shows a loading dialog and toasts (activities, fragments). */
interface LoadDialogOwner {
    fun getLoadDialog(): Loadable?
    fun showToast(msg: String)
    fun showLoading(isShowMask: Boolean = true, delayTime: Long = 0L)
    fun showTaggedLoading(tag: String?, isShowMask: Boolean = true, delayTime: Long = 0L)
    fun hideLoading()
}
