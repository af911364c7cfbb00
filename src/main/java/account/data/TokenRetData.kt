/*
 * Data holder where only vendorName is reassignable and only carrierFailedResultData and
 * requestCode cannot be null.
 */
package account.data

data class TokenRetData(
    var vendorName: String?,
    val code: String?,
    val msg: String?,
    val carrierFailedResultData: String,
    val requestId: String?,
    val requestCode: Int,
    val token: String?
)
