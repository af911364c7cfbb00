/*
 * Drives the account screens through their views against the local server, and checks toasts,
 * result codes and the login data stored in DeviceInfo. Screens are opened the way the app opens
 * them: from the login entry's intent, the quick-login launcher or startLogin. The ScreenDriver
 * helpers type, tap and wait. The accepted SMS code is read back from AccountRoutes, so the
 * hand-typed "000000" is expected to be refused with "wrong code".
 */
package account.ui

import android.content.pm.ActivityInfo
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.login.PhoneAuthHelper
import com.ralbenex.accountservices.logic.quick.QuickLoginAct
import com.ralbenex.accountservices.logic.Login
import com.ralbenex.accountservices.logic.startLogin
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.usercenter.BindPhoneActivity
import device.DeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The login screens as the login entry opens them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    /**
     * Starts the server and the SDKs and resets the click guard before every test.
     */
    @Before
    fun setUp() {
        startAccountTest()
    }

    /** Opens the screen the login entry names. */
    private fun openLogin(): LoginTemplateActivity {
        // createLoginIntent needs a running activity to build the intent from.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val intent = Login.getInstance().createLoginIntent(host)
        // Checks the entry's target before launching that same intent.
        assertEquals(LoginTemplateActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LoginTemplateActivity::class.java, intent).setup().get()
    }

    @Test
    fun smsLoginReturns888AndWrongCodeShowsServerError() {
        val act = openLogin()
        act.type(R.id.etPhone, "13900000001")
        act.type(R.id.etCode, "000000")
        act.findViewById<android.widget.CheckBox>(R.id.cbAgreement).isChecked = true
        act.tap(R.id.btnSubmit)
        // await returns silently on timeout, so the assertion below is what fails the test.
        await { ShadowToast.getTextOfLatestToast() == "wrong code" }
        assertEquals("wrong code", ShadowToast.getTextOfLatestToast())
        // A refused code leaves the screen open for another try.
        assertFalse(act.isFinishing)

        act.smsCode("13900000001")
        // 888 is the result code every successful submit here returns.
        assertEquals(888, act.submitAndAwaitResult())
        assertEquals("13900000001", DeviceInfo.getLoginData()!!.mobile)
    }

    @Test
    fun registerThenPasswordLoginThenResetPassword() {
        val reg = openLogin()
        // Switches the same screen to registration, which also asks for a password.
        reg.tap(R.id.tvRegister)
        reg.type(R.id.etPhone, "13900000022")
        reg.type(R.id.etCode, "000000")
        reg.type(R.id.etPassword, "pw1")
        reg.findViewById<android.widget.CheckBox>(R.id.cbAgreement).isChecked = true
        reg.tap(R.id.btnSubmit)
        await { ShadowToast.getTextOfLatestToast() == "wrong code" }
        assertEquals("wrong code", ShadowToast.getTextOfLatestToast())
        reg.smsCode("13900000022")
        assertEquals(888, reg.submitAndAwaitResult())
        // Logs out, so the next screen starts without an account.
        DeviceInfo.clear()

        val reset = openLogin()
        reset.tap(R.id.tvForget)
        reset.smsCode("13900000022")
        reset.type(R.id.etPassword, "pw2")
        reset.tap(R.id.btnSubmit)
        // Only awaited: the reset shows a toast, stores no login and closes its screen.
        await { ShadowToast.shownToastCount() > 0 && DeviceInfo.getLoginData() == null && reset.isDestroyed }

        val login = openLogin()
        // Switches to password login; succeeding with pw2 shows that the reset took effect.
        login.tap(R.id.tvSwitchMode)
        login.type(R.id.etPhone, "13900000022")
        login.type(R.id.etPassword, "pw2")
        login.findViewById<android.widget.CheckBox>(R.id.cbAgreement).isChecked = true
        assertEquals(888, login.submitAndAwaitResult())
        assertTrue(DeviceInfo.getToken() != null)
    }

    /** Consent, then one-key login: with no carrier login possible here, the SMS login screen opens. */
    @Test
    fun quickLoginAsksConsentThenFallsBackToSmsLogin() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Registering the launcher makes the host start QuickLoginAct, whose intent is then used
        // to build it.
        QuickLoginAct.getQuickActivityResultLauncher(host, host, host.activityResultRegistry) {}
        val quick = Robolectric.buildActivity(QuickLoginAct::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(quick.getString(R.string.login_privacy_title), dialog.findViewById<TextView>(R.id.tv_title).text)
        dialog.findViewById<View>(R.id.btn_agree).performClick()
        // After consent, the quick screen finishes and opens the SMS login screen in its place,
        // with no one logged in.
        await { quick.isFinishing }
        assertEquals(LoginTemplateActivity::class.java.name, shadowOf(quick).nextStartedActivity.component!!.className)
        assertTrue(DeviceInfo.getLoginData() == null)
    }

    /** The one-key page, shown in portrait, takes the screen's width and height as they are. */
    @Test
    fun oneKeyPageSizeInPortrait() {
        val act = openLogin()
        // A subclass reaches the helper's protected computeScreenSize, width and height; onInit is
        // emptied so nothing else runs.
        val helper = object : PhoneAuthHelper() {
            override fun onInit() {}
            fun size(): Pair<Int, Int> {
                computeScreenSize(act, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                return width to height
            }
        }
        val (width, height) = helper.size()
        // The message reports the measured size if the check fails.
        assertTrue("$width x $height", width < height)
    }

    @Test
    fun bindPhoneWithSmsCode() {
        val login = openLogin()
        login.smsCode("13900000003")
        login.findViewById<android.widget.CheckBox>(R.id.cbAgreement).isChecked = true
        // An account must be logged in before binding.
        assertEquals(888, login.submitAndAwaitResult())

        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The started intent is used to build BindPhoneActivity.
        host.startLogin(false)
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        bind.smsCode("13900000004")
        assertEquals(888, bind.submitAndAwaitResult())
        // The stored mobile is now the bound number, not the one used to log in.
        assertEquals("13900000004", DeviceInfo.getLoginData()!!.mobile)
    }
}
