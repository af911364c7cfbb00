/*
 * Holds the parameters of one purchase and moves them across Parcel boundaries. Chained setters
 * and plain properties write the same private fields. createConsumablesReq fills an instance from
 * the pay methods that the account SDK's status store supports. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, and purchaseClass turns
 * payMethod into a flag.
 */
package com.ralbenex.accountservices.proxy.req

import android.os.Parcel
import android.os.Parcelable
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import app.login.AccountSdk
import com.google.gson.Gson

open class PurchaseReq : Parcelable {
    constructor()

    /**数据源*/
    private var _productDataV2: ProductDataV2? = null
    /**
     * Like the product bean, this stays null until set. Gson writes a null bean as the JSON text
     * null, which reads back as null.
     */
    private var _orderDataV2: OrderData? = null

    /**
     * Starts as an empty string rather than null. setProductId only accepts a non-null value, but
     * the productId property and unparcelling can both store null.
     */
    private var _productId: String? = ""

    private var _productName: String? = ""

    private var _productPrice: Double = 0.0

    var productPrice: Double
        get() = _productPrice
        set(value) { _productPrice = value }

    private var _priceType: Int = 2

    /**
     * Null means no pay type is chosen. writeToParcel uses writeValue, so the null survives the
     * round trip.
     */
    private var _payType: Int? = null
    private var _developerPayload: String? = ""

    /**是否显示加载Loading*/
    private var _showLoadDialog: Boolean = false

    /**是否显示加载Toast*/
    private var _showToast: Boolean = false

    /**支付方式*/
    private var _payMethod = 0

    /**
     * No accessor reads or writes it here. It only travels as the third entry of the parcelled
     * boolean array and defaults to true.
     */
    private var isManagedGoods: Boolean = true

    var payType: Int?
        get() {
            return _payType
        }
        set(value) { _payType = value }

    fun setPayType(payType: Int): PurchaseReq {
        _payType = payType
        return this
    }

    val developerPayload: String?
        get() = _developerPayload

    fun setDeveloperPayload(developerPayload: String): PurchaseReq {
        this._developerPayload = developerPayload
        return this
    }

    fun setProductDataV2(productDataV2: ProductDataV2): PurchaseReq {
        this._productDataV2 = productDataV2
        return this
    }

    fun setOrderDataV2(orderData: OrderData): PurchaseReq {
        this._orderDataV2 = orderData
        return this
    }

    var productDataV2: ProductDataV2?
        get() {
            return _productDataV2
        }
        set(value) { _productDataV2 = value }
    var orderDataV2: OrderData?
        get() {
            return _orderDataV2
        }
        set(value) { _orderDataV2 = value }

    fun setProductId(productId: String): PurchaseReq {
        this._productId = productId
        return this
    }

    var showLoadDialog: Boolean
        get() = _showLoadDialog
        set(value) { _showLoadDialog = value }

    fun setShowLoadDialog(showLoadDialog: Boolean): PurchaseReq {
        this._showLoadDialog = showLoadDialog
        return this
    }

    var showToast: Boolean
        get() = _showToast
        set(value) { _showToast = value }

    fun setShowToast(showToast: Boolean): PurchaseReq {
        this._showToast = showToast
        return this
    }

    fun setPriceType(priceType: Int): PurchaseReq {
        this._priceType = priceType
        return this
    }

    fun setProductName(productName: String): PurchaseReq {
        this._productName = productName
        return this
    }

    fun setProductPrice(productPrice: Double): PurchaseReq {
        this._productPrice = productPrice
        return this
    }

    fun setPayMethod(payMethod: Int): PurchaseReq {
        this._payMethod = payMethod
        return this
    }

    var productId: String?
        get() = _productId
        set(value) { _productId = value }

    var productName: String?
        get() = _productName
        set(value) { _productName = value }

    var priceType: Int
        get() {
            return _priceType
        }
        set(value) { _priceType = value }


    var payMethod: Int
        get() = _payMethod
        set(value) { _payMethod = value }

    /** 支付方式对应的购买类型标志 */
    val purchaseClass: Int
        get() {
            // Maps payMethod to a flag: 0 gives 1, 3 gives 4, 7 gives 16, 8 gives 32 and 9 gives
            // 64. Any other value gives 2, so the 1, 4 and 5 that createConsumablesReq may choose
            // all yield 2.
            return when (payMethod) {
                0 -> 1
                3 -> 4
                7 -> 16
                8 -> 32
                9 -> 64
                else -> 2
            }
        }
    /**
     * Returns the same table as purchaseClass, so any change to one mapping has to be made in both
     * to keep them equal.
     */
    fun getPurchaseClassV2(): Int {
        return when (payMethod) {
            0 -> 1
            3 -> 4
            7 -> 16
            8 -> 32
            9 -> 64
            else -> 2
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Every write here has a matching read in Creator.createFromParcel, in the same order and with
     * the same type. Adding, removing or reordering a field on one side shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This leading int is written ahead of the fields. The reader consumes it without checking
        // it, but it must still be written so the later offsets line up.
        dest.writeInt(1)
        // The server's beans travel as JSON; the rest field by field.
        dest.writeString(Gson().toJson(_productDataV2))
        dest.writeString(Gson().toJson(_orderDataV2))
        dest.writeString(_productId)
        dest.writeString(_productName)
        dest.writeString(_developerPayload)
        dest.writeDouble(_productPrice)
        // writeValue tags the boxed Int with its type, so readValue can give back either an Int or
        // null.
        dest.writeValue(_payType)
        // priceType goes at index 0 and payMethod at index 1, and the reader depends on that
        // order.
        dest.writeIntArray(intArrayOf(_priceType, _payMethod))
        dest.writeBooleanArray(booleanArrayOf(_showLoadDialog, _showToast, isManagedGoods))
    }


    class Creator : Parcelable.Creator<PurchaseReq> {
        override fun createFromParcel(parcel: Parcel): PurchaseReq {
            parcel.readInt()
            return PurchaseReq().apply {
                // A bean written as the JSON text null comes back null here, so unset beans stay
                // unset.
                _productDataV2 = Gson().fromJson(parcel.readString(), ProductDataV2::class.java)
                _orderDataV2 = Gson().fromJson(parcel.readString(), OrderData::class.java)
                _productId = parcel.readString()
                _productName = parcel.readString()
                _developerPayload = parcel.readString()
                _productPrice = parcel.readDouble()
                _payType = parcel.readValue(null) as Int?
                parcel.createIntArray()!!.let { _priceType = it[0]; _payMethod = it[1] }
                // Both arrays must have the lengths written above, two and three. A shorter array
                // makes the index reads throw.
                parcel.createBooleanArray()!!.let { _showLoadDialog = it[0]; _showToast = it[1]; isManagedGoods = it[2] }
            }
        }

        override fun newArray(size: Int): Array<PurchaseReq?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseReq> = Creator()

        @JvmStatic
        fun createConsumablesReq(
            productId: String,
            productName: String,
            productPrice: Double,
        ): PurchaseReq {
            val req = PurchaseReq()
            // The status store is asked in the fixed order 7, 3, 5, 4, 9, and the first supported
            // method wins; if none is supported, 1 is used. For example, with both 7 and 3
            // supported, 7 is chosen and purchaseClass gives 16.
            val accountSdk = AccountSdk.instance
            // 选择第一个已配置且可用的支付方式
            req.setPayMethod(
                when {
                accountSdk.statusStore.supportsPayMethod7() -> {
                    7
                }

                accountSdk.statusStore.supportsPayMethod3() -> {
                    3
                }

                accountSdk.statusStore.supportsPayMethod5() -> {
                    5
                }

                accountSdk.statusStore.supportsPayMethod4() -> {
                    4
                }

                accountSdk.statusStore.supportsPayMethod9() -> {
                    9
                }
                else -> {
                    1
                }
            })

            req.setShowToast(true).setShowLoadDialog(true)
            // priceType 0 replaces the default 2, while payType, developerPayload and both beans
            // keep their defaults.
            req.setProductId(productId).setProductName(productName).setProductPrice(productPrice)
                .setPriceType(0)
            return req
        }
    }


}
