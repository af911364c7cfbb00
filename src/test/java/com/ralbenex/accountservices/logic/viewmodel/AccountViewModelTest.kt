package com.ralbenex.accountservices.logic.viewmodel

import account.data.AccountManager
import android.os.Looper
import android.provider.Settings
import app.login.AccountSdk
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.net.ServerAPI
import com.welvalio.alphabet.App
import device.DeviceInfo
import kotlinx.coroutines.runBlocking
import localserver.AccountRoutes
import localserver.Payments
import localserver.LocalServer
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account jobs through the view model, the account manager and the V2 stack against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountViewModelTest {
    private lateinit var vm: AccountViewModel
    /**
     * A getter, so it is read fresh on each access and returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        LocalServer.start()
        App.preInitSdk()
        vm = AccountViewModel(app)
    }

    /** Runs a call whose callback comes on the main thread and returns what it reported. */
    private fun call(block: ((Boolean, String?) -> Unit) -> Unit): Pair<Boolean, String?> {
        var result: Pair<Boolean, String?>? = null
        // The lambda passed in stores the reported pair, and the block must hand it to a
        // view-model call as onResult.
        block { ok, msg -> result = ok to msg }
        await { result != null }
        // If ten seconds pass with no callback, result is still null and this throws.
        return result!!
    }

    /**
     * Returns quietly on timeout and leaves the failure to the caller's assertions.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Running queued main-thread tasks delivers the callbacks posted there, and the short
            // sleep gives background work time between rounds.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun memberBranch(): String {
        var branch = ""
        // The branch is read right after the call, so one of the lambdas must have run by the time
        // checkMembership returns for a name to come back.
        JniLib.checkMembership(app, { branch = "non-member" }, { branch = "member" })
        return branch
    }

    private fun smsLogin(phone: String): Pair<Boolean, String?> {
        // Sending the code must succeed before the login that uses it.
        assertTrue(call { vm.getVerificationCodeForBindPhoneAndLogin(phone, onResult = it) }.first)
        return call { vm.loginWithVerificationCode(phone, AccountRoutes.lastCode(phone), onResult = it) }
    }

    @Test
    fun registerThenPasswordLogin() {
        val phone = "13800000003"
        assertTrue(call { vm.getVerificationCodeForRegister(phone, onResult = it) }.first)
        assertTrue(call { vm.register(phone, "secret1", AccountRoutes.lastCode(phone), onResult = it) }.first)
        // A wrong password fails and leaves no user id stored.
        assertFalse(call { vm.loginWithPassword(phone, "wrong", onResult = it) }.first)
        assertNull(DeviceInfo.getUserId())
        assertTrue(call { vm.loginWithPassword(phone, "secret1", onResult = it) }.first)
        assertEquals(phone, DeviceInfo.getLoginData()!!.mobile)
    }

    @Test
    fun refreshUserBringsMembershipAndTheGateFollowsIt() {
        val phone = "13800000004"
        assertTrue(smsLogin(phone).first)
        assertEquals("non-member", memberBranch())
        Payments.payMembership(phone)
        // Paying alone does not move the gate, because the stored user still reads as non-member
        // until refreshUser fetches the new state.
        assertEquals("non-member", memberBranch())
        var done = false
        AccountSdk.instance.getUserManager(app).refreshUser(app, true) { done = true }
        await { done }
        assertEquals("user0004", DeviceInfo.nickname)
        // The refreshed uid is numeric and greater than 10000.
        assertTrue(DeviceInfo.uid!!.toInt() > 10000)
        assertEquals("member", memberBranch())
    }

    @Test
    fun refreshTokenHeaderReplacesTheToken() = runBlocking {
        assertTrue(smsLogin("13800000005").first)
        val old = DeviceInfo.getToken()
        AccountManager.getInstance().refreshData()
        // After the refresh, the stored token differs from the one the login gave.
        assertNotEquals(old, DeviceInfo.getToken())
        assertTrue(AccountManager.getInstance().syncAccount().ifSuccess)
    }

    @Test
    fun deviceIdsAreSentOnlyAfterConsent() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "aid1")
        // Builds a throwaway request with the common headers and reads its androidID header.
        fun androidId() = Request.Builder().url("http://localhost/").also(ServerAPI::addCommonHeaders).build().header("androidID")
        AccountSdk.instance.agreementConfig.isAgreed = true
        assertEquals("aid1", androidId())
        // Withdrawing consent drops the header, which is checked on a fresh request.
        AccountSdk.instance.agreementConfig.isAgreed = false
        assertNull(androidId())
    }
}
