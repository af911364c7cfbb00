/*
 * Exercises the common base activities, dialogs and fragments through minimal subclasses that use
 * a plain layout, a DemoBinding view binding or a data-binding layout. checkLoadingAndToast runs
 * the same loading-dialog and toast sequence against any activity and its loading owner, so every
 * base class is held to one behaviour. The main looper is idled after each step so that posted
 * work has run before the assertions. The dialog test checks that each dialog window is 80% of the
 * screen width. The fragment test checks that loadData runs once and that addFragment uses the
 * back stack only when asked to.
 */
package com.ralbenex.commonbase

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.act.BaseDBActivity
import com.ralbenex.commonbase.base.act.BaseVBActivity
import com.ralbenex.commonbase.base.dialog.BaseDialog
import com.ralbenex.commonbase.base.dialog.BaseVBDialog
import com.ralbenex.commonbase.base.dialog.LoadDialog
import com.ralbenex.commonbase.base.frg.BaseDBFragment
import com.ralbenex.commonbase.base.frg.BaseVBFragment
import com.ralbenex.commonbase.databinding.BgasDialogLoadBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A view binding of a bare FrameLayout, for the ViewBinding base classes. */
class DemoBinding(private val root: FrameLayout) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            DemoBinding(FrameLayout(inflater.context)).also { if (attach) parent!!.addView(it.root) }
    }
}

class DemoActivity : BaseActivity() {
    override fun getLayoutId() = 0
    override fun onFirstResume() {}
}

class DemoVBActivity : BaseVBActivity<DemoBinding>() {
    override fun onFirstResume() {}
}

/**
 * Reuses the loading dialog's layout, whose binding has loadProgress, loadText and loadCancel.
 */
class DemoDBActivity : BaseDBActivity<BgasDialogLoadBinding>() {
    override fun isDataBindingEnabled() = true
    override fun getLayoutId() = R.layout.bgas_dialog_load
    override fun onFirstResume() {}
}

class DemoDialog(context: Context) : BaseDialog(context) {
    /**
     * Set by initView, so the test can see that the base dialog called it.
     */
    var shown = false
    override fun getLayoutId() = R.layout.bgas_dialog_load
    override fun initView() { shown = true }
}

class DemoVBDialog(context: Context) : BaseVBDialog<DemoBinding>(context) {
    override fun initView() {}
}

class DemoVBFragment : BaseVBFragment<DemoBinding>() {
    /**
     * Counts loadData calls; the test expects exactly one after the fragment is added.
     */
    var loads = 0
    override fun loadData() { loads++ }
}

class DemoDBFragment : BaseDBFragment<BgasDialogLoadBinding>() {
    override fun getLayoutId() = R.layout.bgas_dialog_load
    override fun useDataBinding() = true
    override fun loadData() {}
}

@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Shows the owner's loading dialog with a message and a cancel button, cancels it, and toasts. */
    private fun checkLoadingAndToast(activity: BaseActivity, owner: ui.LoadDialogOwner) {
        // The tagged variant shows its message and hides the cancel button.
        owner.showTaggedLoading("loading…")
        idle()
        // The owner's loading calls drive the activity's load dialog, so the dialog is read from
        // the activity even when the owner is a fragment.
        val dialog = activity.getLoadDialog()
        val binding = dialog.getBinding()
        assertTrue(dialog.isShowing)
        assertEquals("loading…", binding.loadText.text.toString())
        assertEquals(View.GONE, binding.loadCancel.visibility)
        owner.hideLoading()
        idle()
        assertFalse(dialog.isShowing)

        // Making it cancelable before showing brings up the cancel button, and plain showLoading
        // shows no text.
        dialog.setLoadCancelable(true)
        owner.showLoading()
        idle()
        assertTrue(dialog.isShowing)
        assertEquals(View.GONE, binding.loadText.visibility)
        assertEquals(View.VISIBLE, binding.loadCancel.visibility)
        // Tapping cancel dismisses the dialog.
        binding.loadCancel.performClick()
        idle()
        assertFalse(dialog.isShowing)

        owner.showToast("hello")
        idle()
        assertEquals("hello", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun activitiesShowAndHideLoadingAndToast() {
        for (type in listOf(DemoActivity::class.java, DemoVBActivity::class.java, DemoDBActivity::class.java)) {
            val activity = Robolectric.buildActivity(type).setup().get()
            // Here the activity is its own loading owner.
            checkLoadingAndToast(activity, activity)
        }
        val vb = Robolectric.buildActivity(DemoVBActivity::class.java).setup().get()
        // The ViewBinding root sits directly in the content frame.
        assertTrue(vb.binding.root.parent === vb.findViewById(android.R.id.content))
        val db = Robolectric.buildActivity(DemoDBActivity::class.java).setup().get()
        // The data-binding layout is inflated with loadProgress as a direct child of its root.
        assertTrue(db.binding.loadProgress.parent === db.binding.root)
    }

    @Test
    fun dialogsShowTheirContentAtFourFifthsWidth() {
        val activity = Robolectric.buildActivity(DemoActivity::class.java).setup().get()
        // Expected width is 80% of the display width, truncated to an int; for example, 480 px
        // gives 384.
        val width = (activity.resources.displayMetrics.widthPixels * 0.8f).toInt()
        val plain = DemoDialog(activity)
        val vb = DemoVBDialog(activity)
        val load = LoadDialog(activity)
        for (dialog in listOf(plain, vb, load)) {
            dialog.show()
            idle()
            assertTrue(dialog.isShowing)
            assertEquals(width, dialog.window!!.attributes.width)
            dialog.dismiss()
            // dismiss takes effect at once, with no idle needed.
            assertFalse(dialog.isShowing)
        }
        assertTrue(plain.shown)
        assertTrue(vb.binding.root.parent != null)
        // A LoadDialog shown with no message keeps its text hidden.
        assertEquals(View.GONE, load.getBinding().loadText.visibility)
    }

    @Test
    fun fragmentsLoadOnceAndUseTheActivityLoadingAndToast() {
        val activity = Robolectric.buildActivity(DemoActivity::class.java).setup().get()
        val vb = DemoVBFragment()
        // false keeps this add off the back stack, which is why only one entry exists later.
        activity.addFragment(android.R.id.content, vb, false)
        idle()
        assertEquals(1, vb.loads)
        assertTrue(vb.binding.root === vb.view)
        checkLoadingAndToast(activity, vb)

        val db = DemoDBFragment()
        // The default adds to the back stack, and the entry is named after the fragment's simple
        // class name.
        activity.addFragment(android.R.id.content, db)
        idle()
        // The base class types binding generically, hence the cast.
        assertTrue((db.binding as BgasDialogLoadBinding).root === db.view)
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        assertEquals("DemoDBFragment", activity.supportFragmentManager.getBackStackEntryAt(0).name)
    }
}
