package com.ralbenex.accountservices.proxy.req

import android.os.Parcel
import android.os.Parcelable
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import app.login.AccountSdk

/**
 * Chained builder: every setter returns this. Fields left unset keep their defaults: empty id and
 * name, price 0.0, price type 2, no pay type, pay method 0, no loading dialog and no toast.
 */
open class PurchaseReq : Parcelable {
    constructor()

    /**数据源*/
    private var _productDataV2: ProductDataV2? = null
    private var _orderDataV2: OrderData? = null

    private var _productId: String? = ""

    private var _productName: String? = ""

    private var _productPrice: Double = 0.0

    /**
     * Lazy, so this holds whatever _productPrice was on the first read. A later setProductPrice
     * call does not change it after that.
     */
    val productPrice by lazy { _productPrice }

    private var _priceType: Int = 2

    private var _payType: Int? = null
    private var _developerPayload: String? = ""

    /**是否显示加载Loading*/
    private var _showLoadDialog: Boolean = false

    /**是否显示加载Toast*/
    private var _showToast: Boolean = false

    /**支付方式*/
    private var _payMethod = 0

    private var isManagedGoods: Boolean = true

    val payType: Int?
        get() {
            return _payType
        }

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

    val productDataV2: ProductDataV2?
        get() {
            return _productDataV2
        }
    val orderDataV2: OrderData?
        get() {
            return _orderDataV2
        }

    fun setProductId(productId: String): PurchaseReq {
        this._productId = productId
        return this
    }

    val showLoadDialog: Boolean
        get() = _showLoadDialog

    fun setShowLoadDialog(showLoadDialog: Boolean): PurchaseReq {
        this._showLoadDialog = showLoadDialog
        return this
    }

    val showToast: Boolean
        get() = _showToast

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

    val productId: String?
        get() = _productId

    fun getProductName(): String? {
        return _productName
    }

    val priceType: Int
        get() {
            return _priceType
        }


    val payMethod: Int
        get() = _payMethod

    /** 支付方式对应的购买类型标志 */
    val purchaseClass: Int
        get() {
            // Maps the pay method to a single-bit class: 0→1, 3→4, 7→16, 8→32, 9→64. Every other
            // method, including 1, 4 and 5, gives 2.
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
     * Same table as purchaseClass. A change to one must also be made to the other, or the two will
     * disagree.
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

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }


    class Creator : Parcelable.Creator<PurchaseReq> {
        override fun createFromParcel(parcel: Parcel): PurchaseReq {
            parcel.readInt()
            return PurchaseReq()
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
            val accountSdk = AccountSdk.instance
            // 选择第一个已配置且可用的支付方式
            req.setPayMethod(
                when {
                accountSdk.agreementConfig.isPayMethod7Enabled() && accountSdk.statusStore.isPayMethod7Available() -> {
                    7
                }

                accountSdk.agreementConfig.isPayMethod3Enabled() && accountSdk.statusStore.isPayMethod3Available() -> {
                    3
                }

                accountSdk.agreementConfig.isPayMethod5Enabled() && accountSdk.statusStore.isPayMethod5Available() -> {
                    5
                }

                accountSdk.agreementConfig.isPayMethod4Enabled() && accountSdk.statusStore.isPayMethod4Available() -> {
                    4
                }

                accountSdk.agreementConfig.isPayMethod9Enabled() && accountSdk.statusStore.isPayMethod9Available() -> {
                    9
                }
                else -> {
                    1
                }
            })

            // Consumable requests always show both the toast and the loading dialog.
            req.setShowToast(true).setShowLoadDialog(true)
            req.setProductId(productId).setProductName(productName).setProductPrice(productPrice)
                .setPriceType(0)
            return req
        }
    }


}
