package listener

/** A Boolean result callback. */
typealias ResultCallback = (Boolean) -> Unit
