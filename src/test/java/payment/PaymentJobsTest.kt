/*
 * Runs purchases through PaymentHelper from BuyScreen, a minimal BaseActivity that records each
 * purchase callback as a string in reported. Each test logs in or saves user data, calls buy and
 * polls the main looper until the expected last entry appears. It then checks the latest toast and
 * that the load dialog is hidden. PayTask.answer decides what the Alipay call returns, and the
 * SDK's login activity is pointed at LoginScreen. Both are static and shared across tests, so
 * setUp sets them and tearDown puts them back.
 */
package payment

import android.app.Activity
import android.os.Looper
import android.os.Parcel
import androidx.lifecycle.lifecycleScope
import api.LoginApi
import api.VerifyApi
import app.login.AccountSdk
import com.alipay.sdk.app.PayTask
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.moudle.v2.UserData
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.commonbase.base.act.BaseActivity
import com.welvalio.alphabet.App
import device.DeviceInfo
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import localserver.AccountRoutes
import localserver.Payments
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import params.ProductId
import purchase.PurchaseCallback
import purchase.PurchaseResult
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * An empty activity used as the SDK's login target, so the test can observe that login was
 * started.
 */
class LoginScreen : Activity()

/** A screen that buys as MainActivity.startPurchaseFlow does, and records what the purchase reports. */
class BuyScreen : BaseActivity() {
    /**
     * No layout and nothing on first resume. The screen only hosts purchases and records what they
     * report.
     */
    override fun getLayoutId() = 0
    override fun onFirstResume() {}
    /**
     * Each callback appends one entry, and the tests compare the last one or the whole list.
     */
    val reported = mutableListOf<String>()

    fun buy(id: String) = lifecycleScope.launch {
        // Takes the first product for the id. If the query fails or returns nothing, buy reports
        // nothing and awaitLast times out after 10 s.
        val product = PaymentHelper.queryProducts(ProductId.of(id)).getOrNull()?.getOrNull(0) ?: return@launch
        val statusStore = AccountSdk.instance.statusStore
        val req = PurchaseReq().setShowLoadDialog(true).setShowToast(true).setProductDataV2(product)
            .setProductName("${product.subject}-${product.title}").setProductPrice(product.price).apply {
            // The pid is normalised through Int, so "02" becomes "2". A non-numeric pid throws
            // NumberFormatException.
            product.pid?.let { productId = it.toInt().toString() }
            // Product type 1201 gives price type 1, 1101 gives 2, and anything else gives 0.
            priceType = when (product.productType) { 1201 -> 1; 1101 -> 2; else -> 0 }
            product.payType?.let { payType = it }
            when {
                statusStore.supportsPayMethod9() -> payMethod = 9
                product.payType == 12 -> payMethod = 8
                statusStore.supportsPayMethod1() && statusStore.supportsPayMethod2() -> payMethod = 1
                statusStore.supportsPayMethod1() -> payMethod = 1
            }
        }
        PaymentHelper.purchase(this@BuyScreen, req, object : PurchaseCallback {
            // Code -3 is the not-logged-in case seen in notLoggedInOpensLogin, which starts login.
            // Any other code goes to the callback's default handling.
            override suspend fun onPlaceOrderErrorSuspend(code: Int, msg: String?): Any? =
                if (code == -3) PaymentHelper.startLogin(this@BuyScreen) else super.onPlaceOrderErrorSuspend(code, msg)

            override fun onPlaceOrderSuccess(orderData: OrderData) { reported += "order" }
            override fun onPlaceOrderError(code: Int, errorMsg: String) { reported += "error $code" }
            override fun onPurchaseResult(purchaseResult: PurchaseResult) { reported += "result ${purchaseResult.code}" }
        })
    }
}

/** The payment jobs from a screen's "buy", against the server and Alipay stand-ins. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    /**
     * Captured when the test instance is created so tearDown can restore the static answer,
     * letting the next test start from the same PayTask behaviour.
     */
    private val unpaid = PayTask.answer
    private lateinit var screen: BuyScreen

    @Before
    fun setUp() {
        LocalServer.start()
        App.preInitSdk()
        // Sends login starts to LoginScreen, so notLoggedInOpensLogin can inspect the started
        // intent.
        AccountSdk.instance.authPageConfig.setLoginActivity(LoginScreen::class.java)
        screen = Robolectric.buildActivity(BuyScreen::class.java).setup().get()
    }

    @After
    fun tearDown() {
        PayTask.answer = unpaid
        // The login entry back to the app's own screen for the other tests.
        AccountSdk.instance.authPageConfig.setLoginActivity(LoginTemplateActivity::class.java)
    }

    /**
     * Requests a code for the phone, reads the last code AccountRoutes recorded for it, logs in
     * with that code and saves the returned user data.
     */
    private fun login(phone: String) = runBlocking {
        VerifyApi.verify("86", phone, 6)
        DeviceInfo.saveLoginData(LoginApi.loginWithCode(AccountRoutes.lastCode(phone), phone, "86").getOrThrow().data!!)
    }

    private fun buyUntil(id: String, last: String) {
        screen.buy(id)
        awaitLast(last)
    }

    /**
     * Polls for up to 10 s of real time, idling the main looper and sleeping 5 ms on each pass.
     * The final assertion then shows the actual last entry if the expected one never came.
     */
    private fun awaitLast(last: String) {
        val end = System.currentTimeMillis() + 10_000
        while (screen.reported.lastOrNull() != last && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(last, screen.reported.lastOrNull())
    }

    /**
     * A purchase has ended once its toast is shown and the load dialog is closed.
     */
    private fun assertEnded(message: String) {
        assertEquals(message, ShadowToast.getTextOfLatestToast())
        assertFalse(screen.getLoadDialog().isShowing)
    }

    @Test
    fun buyVipUnpaid() {
        // With the unpaid answer, the order is placed but the result is 1001. Logging in again
        // fetches fresh user data, which still has no membership.
        login("13900000001")
        buyUntil("vip_sub_permanent2", "result 1001")
        assertEquals(listOf("order", "result 1001"), screen.reported)
        assertEnded("Payment cancelled")
        login("13900000001")
        assertFalse(DeviceInfo.isMember())
    }

    @Test
    fun unknownAlipayStatusEndsThePurchase() {
        // This status makes the purchase end with result -1 and a failure toast.
        PayTask.answer = java.util.function.Function { mapOf("resultStatus" to "6004") }
        login("13900000002")
        buyUntil("vip_sub_permanent2", "result -1")
        assertEnded("Payment failed")
    }

    @Test
    fun notLoggedInOpensLogin() {
        // With no saved login, placing the order fails with -3 and login is started for a result.
        // Cancelling that login turns into error -4.
        buyUntil("vip_sub_permanent2", "error -3")
        val login = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(LoginScreen::class.java.name, login.component!!.className)
        shadowOf(screen).receiveResult(login, Activity.RESULT_CANCELED, null)
        awaitLast("error -4")
        assertFalse(screen.getLoadDialog().isShowing)
    }

    @Test
    fun restrictedPurchaseStops() {
        // Restricted user data stops the purchase before any order is placed, so error 1008 is the
        // only entry.
        DeviceInfo.saveLoginData(UserData(token = "t", uid = "1", purchaseRestricted = true))
        buyUntil("vip_sub_permanent2", "error 1008")
        assertEquals(listOf("error 1008"), screen.reported)
        assertEnded("Purchases are restricted for this account")
    }

    @Test
    fun alipaySubscriptionPaysAndPollsItsStatus() {
        // Marks the order as paid before answering. The order number is cut from the order info,
        // so "a=1&order=NO5&b=2" gives "NO5".
        PayTask.answer = java.util.function.Function { info ->
            Payments.pay(info.substringAfter("order=").substringBefore("&"))
            mapOf("resultStatus" to "9000")
        }
        login("13900000003")
        buyUntil("vip_sub_month", "result 3001")
        assertEquals(listOf("order", "result 3001"), screen.reported)
        assertEnded("Subscription successful")
    }

    @Test
    fun purchaseReqKeepsItsFieldsThroughAParcel() {
        // Sets several fields at once to check that each survives writeToParcel and CREATOR.
        val req = PurchaseReq().setProductId("2").setProductName("VIP").setPayMethod(8).setShowToast(true).setProductPrice(12.0)
        req.productDataV2 = ProductDataV2(productId = "vip_sub_month")
        val parcel = Parcel.obtain()
        req.writeToParcel(parcel, 0)
        // Rewinds to the start; otherwise reading would begin at the end of the written data.
        parcel.setDataPosition(0)
        val back = PurchaseReq.CREATOR.createFromParcel(parcel)
        assertEquals(listOf("2", "VIP", 8, true, 12.0, "vip_sub_month"),
            listOf(back.productId, back.productName, back.payMethod, back.showToast, back.productPrice, back.productDataV2?.productId))
    }
}
