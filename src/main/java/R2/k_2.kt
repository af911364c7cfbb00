package R2

/** A Boolean result callback. */
typealias k_2 = (Boolean) -> Unit
