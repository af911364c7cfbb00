package com.ralbenex.accountservices.logic.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralbenex.accountservices.logic.Login
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import kotlinx.coroutines.launch
import payment.PaymentHelper
import productconfig.ProductId

/** The membership page's products, asked of the product server as the page's ProductId says. */
class PurchaseViewModel : ViewModel() {
    private val products = MutableLiveData<List<ProductDataV2>?>()
    private val subscribed = MutableLiveData<Boolean?>()

    fun productList(): LiveData<List<ProductDataV2>?> = products

    fun subscribeResult(): LiveData<Boolean?> = subscribed

    /** A request that needs a signed-in user asks for login instead when there is none. */
    fun queryProducts(config: ProductId) {
        if (config.forceLogin && !Login.getInstance().isLoggedIn()) {
            config.onLoginRequired?.invoke()
            return
        }
        viewModelScope.launch {
            products.value = PaymentHelper.queryProducts(config.toQuery()).getOrNull()
        }
    }
}
