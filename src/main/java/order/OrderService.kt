package order

import apiv2.PayApi
import com.ralbenex.accountservices.moudle.BaseModel
import errors.OrderException

/** An order's state: status 1 once paid. */
class OrderStatus(val orderNo: String? = null, val status: Int = 0)

/** A subscription's state: state 1 once its order is paid and signed. */
class PayStatus(val productId: String? = null, val state: Int = 0) {
    fun isAliSubStateNormal() = state == 1
}

/** The order server: an answer other than code 0 is a failure with an [OrderException]. */
object OrderService {
    private fun <T> checked(result: Result<BaseModel<T>>) =
        result.mapCatching { if (it.code != 0) throw OrderException(it.code, it.msg) else it }

    /** A new order for the product; the server answers what to pay it with (OrderData). */
    suspend fun createOrder(productId: String?, payType: Int?) = checked(runCatching { PayApi.api.createOrder(productId, payType) })

    suspend fun queryOrder(orderNo: String) = checked(runCatching { PayApi.api.orderStatus(orderNo) })

    suspend fun getPayStatus(productId: String?) = checked(runCatching { PayApi.api.payStatus(productId) })
}
