package app.login

/** The pay types registered with PaymentDispatcher: bit n set for pay type n. */
class ModuleConfig {
    var flags = 0
}
