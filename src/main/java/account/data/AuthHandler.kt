package account.data

/** Handles one third-party sign-in type's activity result. */
interface AuthHandler
