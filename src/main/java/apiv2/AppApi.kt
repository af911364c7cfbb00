package apiv2

/** The app's own requests (remote config, products and orders go through their parts' APIs). */
interface AppApi
