package listener

/** The answer to the agreement dialog. */
interface AgreementListener {
    fun onAgree()
    fun onCancel()
}
