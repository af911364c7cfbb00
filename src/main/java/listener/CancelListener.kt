package listener

/** The answer to the unregister warning: go on (the account is removed) or keep it. */
interface CancelListener {
    fun logout()
    fun onCancel()
}
