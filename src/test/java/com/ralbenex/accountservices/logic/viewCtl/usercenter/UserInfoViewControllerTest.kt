package com.ralbenex.accountservices.logic.viewCtl.usercenter

import account.ui.await
import account.ui.startAccountTest
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import device.DeviceInfo
import localserver.AccountRoutes
import localserver.Payments
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The user-centre header on a small host screen that hands it its views, as the settings screen does. */
@RunWith(RobolectricTestRunner::class)
class UserInfoViewControllerTest {
    @Test
    fun headerShowsUserAndMembershipAndOpensLoginWhenSignedOut() {
        startAccountTest()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val act = controller.get()
        val vm = AccountViewModel(act.application)
        // Six text views stand in for the header, and index 5 serves as both the open view and the
        // mine-vip view.
        val views = List(6) { TextView(act) }
        UserInfoViewController(act, vm).bindUserInfoView(object : UserInfoView {
            override fun getPicView() = ImageView(act)
            override fun getVipNameView() = views[0]
            override fun getNameView() = views[1]
            override fun getIdView() = views[2]
            override fun getVipDetailView() = views[3]
            override fun getLoginView(): View = views[4]
            override fun getOpenView() = views[5]
            override fun getMineVipView(): View = views[5]
        })
        // Waits for the header's first fill before it reads the name.
        await { views[0].text.isNotEmpty() }
        assertEquals("未登录", views[1].text)
        views[4].performClick()
        // Tapping the login view while signed out starts the login template screen.
        assertEquals(LoginTemplateActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)

        var sent = false
        vm.getVerificationCodeForBindPhoneAndLogin("13600000001") { ok, _ -> sent = ok }
        await { sent }
        vm.loginWithPhoneCode("13600000001", AccountRoutes.lastCode("13600000001")) { _, _ -> }
        await { DeviceInfo.getToken() != null }
        Payments.payMembership("13600000001")
        // Payment changes nothing on screen by itself; pausing and resuming lets the header pick
        // up the membership paid above.
        controller.pause().resume()
        await { views[0].text == "会员" }
        // The name and the id view come from the signed-in user, and the id carries a "uid: "
        // prefix.
        assertEquals(listOf("user0001", "uid: " + DeviceInfo.uid), listOf(views[1].text, views[2].text))
    }
}
