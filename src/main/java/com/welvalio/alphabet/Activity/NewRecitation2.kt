/*
 * Shows a list of recitation titles from a string array, each paired by position with a raw video
 * resource, and opens VideoActivity with that resource when a row's child view is tapped. onCreate
 * reads the "type" extra into recitationType, and only type 0 builds the list. bindListeners then
 * sets the header text and wires the back, detail and row-click handlers. Rows at positions 0 and
 * 1 open their video directly, while later rows go through JniLib.m with a page-opening lambda and
 * a video-opening lambda. The detail button pushes TextDetailsFragment carrying the type.
 */
package com.welvalio.alphabet.Activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.strings.StatusBarHelper
import com.belroro.ads.AdsUtils
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.logic.openMemPage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalio.alphabet.R
import com.welvalio.alphabet.databinding.ActivityNewRecitation2Binding
import com.welvalio.alphabet.frg.TextDetailsFragment
import me.yokeyword.fragmentation.SupportActivity

class NewRecitation2 : SupportActivity() {
    private lateinit var binding: ActivityNewRecitation2Binding
    private var listAdapter: ListAdapter? = null
    /**
     * Filled by initRecyclerView; onCreate creates it empty before that runs, so the itemList?.add
     * calls there take effect.
     */
    private var itemList: ArrayList<RecitationItem>? = null
    /**
     * Read by openVideo when recitationType is 1; onCreate creates it empty.
     */
    private var secondaryItemList: ArrayList<RecitationItem>? = null

    /**
     * Copied from the "type" Intent extra, defaulting to 0; it picks whether the list is built,
     * the header text and which list openVideo reads.
     */
    private var recitationType = 0

    /**
     * Called only as the first lambda passed to JniLib.m in onCreate; it puts a banner into the
     * FrameLayout R.id.D with a NewRecitation2BannerCallback listener.
     */
    private fun loadBannerAd() {
        // 获取 FrameLayout 容器
        val bannerContainer = findViewById<FrameLayout>(R.id.D)
        // 加载 Banner 广告
        AdsUtils.showBanner(this, bannerContainer, NewRecitation2BannerCallback())

    }

    /**
     * Binds each RecitationItem's title into R.id.N1 of layout R.layout.L and sets the visibility
     * of the R.id.k0 icon for each row.
     */
    class ListAdapter(context: Context) :
        BaseQuickAdapter<RecitationItem, BaseViewHolder>(R.layout.L) {

        companion object {

            // 显示图标
            private fun showCheckIcon(holder: BaseViewHolder) {
                val imageView = holder.getView<ImageView>(R.id.k0)
                imageView.visibility = View.VISIBLE
            }

            // 隐藏图标（保留占位）
            private fun hideCheckIcon(holder: BaseViewHolder) {
                val imageView = holder.getView<ImageView>(R.id.k0)
                imageView.visibility =View.INVISIBLE
            }


        }
        override fun convert(holder: BaseViewHolder, item: RecitationItem) {
            holder.getView<TextView>(R.id.N1).text = item.title
            // The first two rows (positions 0 and 1) always hide the icon, matching the click
            // listener that opens their video directly; from position 2 on, visibility is left to
            // the two lambdas given to JniLib.m.
            if (holder.position < 2) {
                holder.getView<ImageView>(R.id.k0).visibility = View.INVISIBLE
            } else {
                JniLib.m(
                    context,
                    { showCheckIcon(holder) },
                    { hideCheckIcon(holder) })
            }
        }
    }

    /**
     * One list row: index is its position in the string array, title is its text and rawResId is
     * the video passed to VideoActivity; rawResId defaults to the first entry of videoList.
     */
    class RecitationItem {
        var index: Int = 0
        lateinit var title: String
        var rawResId: Int = R.raw.v0
    }

    /**
     * Builds itemList by pairing the i-th string of R.array.b with the i-th entry of videoList, so
     * the array must have no more than the 55 entries of videoList or videoList[i] throws; for
     * example, i = 3 gives an item with index 3, the fourth title and R.raw.y0.
     */
    private fun initRecyclerView() {
        listAdapter = ListAdapter(this)
        // 获取字符串数组
        val poetryList = resources.getStringArray(R.array.b)
        val videoList = arrayOf(

            R.raw.v0,
            R.raw.w0,
            R.raw.x0,
            R.raw.y0,
            R.raw.z0,
            R.raw.A0,
            R.raw.B0,
            R.raw.C0,
            R.raw.D0,
            R.raw.E0,
            R.raw.F0,
            R.raw.G0,
            R.raw.H0,
            R.raw.I0,
            R.raw.J0,
            R.raw.K0,
            R.raw.L0,
            R.raw.M0,
            R.raw.N0,
            R.raw.O0,
            R.raw.P0,
            R.raw.Q0,
            R.raw.R0,
            R.raw.S0,
            R.raw.T0,
            R.raw.U0,
            R.raw.V0,
            R.raw.W0,
            R.raw.X0,
            R.raw.Y0,
            R.raw.Z0,
            R.raw.a1,
            R.raw.b1,
            R.raw.c1,
            R.raw.d1,
            R.raw.e1,
            R.raw.f1,
            R.raw.g1,
            R.raw.h1,
            R.raw.i1,
            R.raw.j1,
            R.raw.k1,
            R.raw.l1,
            R.raw.m1,
            R.raw.n1,
            R.raw.o1,
            R.raw.p1,
            R.raw.q1,
            R.raw.r1,
            R.raw.s1,
            R.raw.t1,
            R.raw.u1,
            R.raw.v1,
            R.raw.w1,
            R.raw.x1,
        )
        for (i in 0 until poetryList.size) {
            // 创建 RecitationItem 对象，并赋予相应的值
            val item = RecitationItem()
            item.index = i
            item.title = poetryList[i]
            item.rawResId = videoList[i]
            itemList?.add(item)
        }
        // itemList!! relies on onCreate having created the list before this call.
        listAdapter?.setList(itemList!!)

        binding.g.adapter =
            listAdapter
        binding.g.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    /**
     * position is the adapter position from the child click and is used directly as an index; for
     * type 1 it reads secondaryItemList, otherwise itemList, and the resource id is sent as an Int
     * in the "path" extra.
     */
    private fun openVideo(position: Int) {
        val videoRes: Int
        videoRes = if (recitationType == 1) {
            secondaryItemList!![position].rawResId
        } else {
            itemList!![position].rawResId
        }

        val videoIntent = Intent(this, VideoActivity::class.java)
        videoIntent.putExtra("path", videoRes)
        startActivity(videoIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewRecitation2Binding.inflate(layoutInflater)

        setContentView(binding.root)
        // Passes loadBannerAd as the first lambda and an empty one as the second; this comes after
        // setContentView because loadBannerAd finds its container by id.
        JniLib.m(this@NewRecitation2,{loadBannerAd()},{})
        StatusBarHelper.setStatusBarColor(this, R.color.h)
        // Both lists must exist before initRecyclerView runs, since it adds through itemList?. and
        // then reads itemList!!.
        itemList = ArrayList()
        secondaryItemList = ArrayList()
        recitationType = intent.getIntExtra("type", 0)

        if (recitationType == 0) {
            initRecyclerView()
        }

        // Runs after initRecyclerView so listAdapter exists when the row-click listener is
        // attached; for other types listAdapter stays null and the ?. calls below do nothing.
        bindListeners()
    }

    private fun bindListeners() {
        if (recitationType == 0) {
            binding.f.text = getText(R.string.Q7)
        } else {
            binding.f.text = getText(R.string.i)
        }

        //返回键
        binding.b.setOnClickListener { _: View? -> finish() }

        binding.h.setOnClickListener{_: View? -> openDetailFragment(this) }

        // Only taps on the R.id.n child of a row raise the child-click listener below.
        listAdapter?.addChildClickViewIds(R.id.n)

        // For example, a tap at position 1 opens its video at once, while a tap at position 4
        // passes openMemPage and openVideo(4) as the two lambdas to JniLib.m.
        listAdapter?.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            if (position>1){
                JniLib.m(this, {
                    openMemPage()
                },{
                    openVideo(position)
                })
            }else{
                openVideo(position)
            }
        }
    }

    /**
     * Takes the activity itself as context; the bundle carries recitationType under "type", and
     * the transaction replaces the R.id.F container and is added to the back stack so it can be
     * popped.
     */
    private fun openDetailFragment(context:NewRecitation2) {
        val bundle = Bundle()
        bundle.putInt("type", context.recitationType)
        // 打开详情页
        context.supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .replace(R.id.F, TextDetailsFragment.newInstance(bundle))
            .commit()
    }
}
