package com.ralbenex.accountservices.ui

import account.ui.await
import account.ui.smsCode
import account.ui.startAccountTest
import account.ui.tap
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.login.AccountSdk
import com.welvalio.alphabet.Activity.WebLoadAct
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.moudle.v2.BindData
import device.DeviceInfo
import localserver.AccountRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The account settings screen, signed in against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    /**
     * Set by open, so bindInfo can only run after open.
     */
    private lateinit var vm: AccountViewModel

    /** Signs in with an SMS code and opens the settings screen once its bind info has loaded. */
    private fun open(phone: String): SettingActivity {
        startAccountTest()
        vm = AccountViewModel(RuntimeEnvironment.getApplication())
        var sent = false
        vm.getVerificationCodeForBindPhoneAndLogin(phone) { ok, _ -> sent = ok }
        await { sent }
        vm.loginWithPhoneCode(phone, AccountRoutes.lastCode(phone)) { _, _ -> }
        // The login callback is ignored, and a stored token shows that the login finished.
        await { DeviceInfo.getToken() != null }
        val act = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The phone row filling in shows that the screen's bind info has loaded.
        await { act.findViewById<TextView>(R.id.phoneNumber).text == phone }
        return act
    }

    private fun bindInfo(): BindData {
        var data: BindData? = null
        // Only the data is kept, and the wait ends when the server's bind record arrives.
        vm.getBindInfo { _, d -> data = d }
        await { data != null }
        return data!!
    }

    @Test
    fun thirdPartyRowsBindTheTypeTheirLabelNames() {
        val act = open("13700000001")
        // Each tap waits for its row to show the bound label before the next tap, so the two binds
        // never overlap.
        act.tap(R.id.flBindQq)
        await { act.findViewById<TextView>(R.id.bindQq).text == act.getString(R.string.bound) }
        act.tap(R.id.flBindMicro)
        await { act.findViewById<TextView>(R.id.bindMicro).text == act.getString(R.string.bound) }
        val data = bindInfo()
        // The QQ row bound QQ and the micro row bound WeChat, and no other type was bound.
        assertTrue(data.isBindQQ && data.isBindWechat)
        assertTrue(!data.isBindHuawei && !data.isBindXiaomi)
    }

    @Test
    fun policyRowsOpenTheAppsAddressesAndRowsWithoutOneStayHidden() {
        val act = open("13700000002")
        act.tap(R.id.userAgreementTv)
        val agreement = shadowOf(act).nextStartedActivity
        act.tap(R.id.privacyTv)
        val privacy = shadowOf(act).nextStartedActivity
        // Both rows open ACTION_VIEW on the address that WebLoadAct builds for the page's title.
        assertEquals(Intent.ACTION_VIEW to WebLoadAct.url(act, "用户协议"), agreement.action to agreement.dataString)
        assertEquals(Intent.ACTION_VIEW to WebLoadAct.url(act, "隐私政策"), privacy.action to privacy.dataString)
        // The privacy address points at the configured host and carries a query string.
        assertTrue(privacy.dataString!!.startsWith("https://privacy.example/app/privacy?"))
        // These rows are expected to stay hidden in this setup.
        for (id in listOf(R.id.userInfoTv, R.id.thirdSdkTv, R.id.changePasswordBtn, R.id.bucketAccountBtn)) {
            assertEquals(View.GONE, act.findViewById<View>(id).visibility)
        }
        act.tap(R.id.BACKBTN)
        assertTrue(act.isFinishing)
    }

    @Test
    fun changePhoneWithSmsCode() {
        val act = open("13700000003")
        act.tap(R.id.changePhoneBtn)
        // The change-phone form is found through act, so it is shown inside the same activity.
        await { act.findViewById<TextView>(R.id.etPhone) != null }
        act.smsCode("13700000004")
        act.tap(R.id.btnSubmit)
        await { act.isFinishing }
        // The server's bind record now holds the new number.
        assertEquals("13700000004", bindInfo().mobile)
    }

    @Test
    fun logoutForgetsTheUser() {
        val act = open("13700000005")
        act.tap(R.id.logoutBtn)
        await { act.isFinishing }
        assertNull(DeviceInfo.getToken())
    }

    @Test
    fun unregisterWarnsThenRemovesTheAccount() {
        // Added before open so it is already in place when the screen starts.
        AccountSdk.instance.registeredChannels.add(0)
        val act = open("13700000006")
        act.tap(R.id.unregisterBtn)
        await { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The confirmation dialog shows the account warning text.
        assertEquals(act.getString(R.string.unregister_warning_account), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        val uid = DeviceInfo.uid
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await { act.isFinishing }
        assertNull(DeviceInfo.getLoginData())
        // Signing the same number in again gives a different uid, so the account was removed and
        // not just logged out.
        assertTrue(uid != open("13700000006").let { DeviceInfo.uid })
    }
}
