package app.spi

import account.data.AccountService

/** Holds the account service the app provides (found through ServiceLoader), if any. */
object ServiceRegistry {
    var service: AccountService? = null
        private set

    fun register(service: AccountService?) {
        this.service = service
    }
}
