package apiv2

/** The device's requests; none is made by the account core yet. */
interface DeviceApi
