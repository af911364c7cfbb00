/*
 * Starts the local server and the app's SDKs under Robolectric, then checks the events the
 * buried-point code records in MobclickAgent: a plain event with its parameter, the purchase
 * funnel, whose strings carry the logged-in user's member state, and the login and payment events,
 * whose ids start with two underscores. Each test reads only the events recorded after setUp.
 */
package tracking

import account.data.AccountManager
import app.login.AccountSdk
import com.ralbenex.accountservices.moudle.v2.UserData
import com.umeng.analytics.MobclickAgent
import com.welvalio.alphabet.App
import device.DeviceInfo
import kotlinx.coroutines.runBlocking
import localserver.AccountRoutes
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The buried points, made as the app makes them, reaching Umeng (the stand-in records each event). */
@RunWith(RobolectricTestRunner::class)
class BuriedPointFactoryTest {
    private var seen = 0

    @Before
    fun setUp() {
        LocalServer.start()
        App.preInitSdk()
        App.initSdk()
        // Counts the events recorded during start-up, so newEvents can skip them.
        seen = MobclickAgent.events().size
    }

    /**
     * Keeps the order in which events were recorded, so assertEquals also checks order and count.
     */
    private fun newEvents(id: (String) -> Boolean) =
        MobclickAgent.events().drop(seen).filter { id(it.id) }.map { it.id to it.params }

    @Test
    fun screenEventReachesTheTrackerWithItsParameters() {
        BuriedPointFactory.create("card", null).putParam("Card", "点击拼音卡").submit()
        assertEquals(listOf("card" to mapOf("Card" to "点击拼音卡")), newEvents { it == "card" })
    }

    @Test
    fun funnelReportsEachStepWithTheMemberStateOfTheGate() {
        DeviceInfo.saveLoginData(UserData(uid = "u7", isMember = true))
        AccountSdk.instance.getBuriedPointFactory().create(null).trackSource("home").productClick("vip")
            .productOrder("vip").orderSuccess().orderFail("500", "busy").paySuccess().payCancel().payFail("1", "x")
        DeviceInfo.saveLoginData(UserData(uid = "u8", isMember = false))
        BuriedPointFactory.create(null).trackSource("set").productClick("vip")
        // For u7, a member, clicking vip from home, the funnel values include home&vip&click and
        // u7&SMM&home&vip&click. u8, not a member, gives NMM in that place instead.
        val funnel = newEvents { it == "purchase" }.mapNotNull { it.second["funnel"] }
        for (step in listOf("click", "order", "OrderSuccess", "OrderFail", "PaySuccess", "PayCancel", "PayFail")) {
            assertTrue(step, "home&vip&$step" in funnel && "u7&SMM&home&vip&$step" in funnel)
        }
        // The full OrderFail form appends the code and message, so 500 and busy become &500&busy.
        assertTrue("u7&SMM&home&vip&OrderFail&500&busy" in funnel)
        assertTrue("u8&NMM&set&vip&click" in funnel)
    }

    @Test
    fun loginAndPaymentReportTheirDouYinEventsOnce() {
        val phone = "13800000051"
        runBlocking {
            assertTrue(AccountManager.getInstance().sendCode(6, phone, "86").ifSuccess)
            assertTrue(AccountManager.getInstance().loginWithPhone(phone, AccountRoutes.lastCode(phone), "86").ifSuccess)
        }
        // As the member page reports: the order when it is placed, then the payment.
        BuriedPointFactory.tracker().reportOrder("dev", "o1", "月卡", "9.9")
        BuriedPointFactory.tracker().reportOrder("dev", "o2", "年卡", "99.0")
        BuriedPointFactory.tracker().onPaySuccess()
        fun order(no: String, item: String, amount: String) =
            mapOf("userid" to "dev", "orderid" to no, "item" to item, "amount" to amount)
        // onPaySuccess reports only the last order placed, o2, and not o1. Each payment event
        // carries the userid passed in, here dev, while __login carries the logged-in user's id.
        assertEquals(listOf(
            "__login" to mapOf("userid" to DeviceInfo.getUserId()!!),
            "__submit_payment" to order("o1", "月卡", "9.9"),
            "__submit_payment" to order("o2", "年卡", "99.0"),
            "__finish_payment" to order("o2", "年卡", "99.0"),
        ), newEvents { it.startsWith("__") })
    }
}
