package account.data

/** A service the app may provide to the account module through ServiceLoader. */
interface AccountService
