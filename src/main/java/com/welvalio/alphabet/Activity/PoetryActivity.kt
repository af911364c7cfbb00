/*
 * Lists poems built from seven parallel string arrays, each matched by position with a raw video,
 * and opens PoetryFragment for a poem when the R.id.n child of its row is tapped. onCreate
 * inflates the binding, sets the status bar color and passes loadBannerAd to JniLib.m. It then
 * fills the list, wires the back button and finally builds ten random numbers for
 * ListUtils.arrange. setupPoetryList owns the list and the adapter, and the click handler reads
 * poetryList by adapter position, so both must keep the same order.
 */
package com.welvalio.alphabet.Activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.strings.ListUtils
import app.strings.StatusBarHelper
import com.belroro.ads.AdsUtils
import com.ralbenex.accountservices.JniLib
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalio.alphabet.R
import com.welvalio.alphabet.databinding.ActivityPoetryBinding
import com.welvalio.alphabet.frg.PoetryFragment
import me.yokeyword.fragmentation.SupportActivity
import java.util.Random

class PoetryActivity : SupportActivity() {
    private lateinit var binding: ActivityPoetryBinding
    private lateinit var listAdapter: ListAdapter
    private lateinit var poetryList: ArrayList<PoetryItem>

    private fun loadBannerAd() {
        // 获取 FrameLayout 容器
        val bannerContainer = findViewById<FrameLayout>(R.id.D)
        // 加载 Banner 广告
        AdsUtils.showBanner(this, bannerContainer, PoetryBannerCallback())

    }
    /**
     * Each row shows the one-based index and the title as index、《title》; for example, index 1 with
     * title T gives 1、《T》.
     */
    class ListAdapter(context: Context) :
        BaseQuickAdapter<PoetryItem, BaseViewHolder>(R.layout.H) {
        override fun convert(holder: BaseViewHolder, item: PoetryItem) {
            holder.getView<TextView>(R.id.N1).text = (item.index.toString()+ "、" + "《" + item.title + "》")
        }
    }

    /**
     * Holds one poem with its title, writer, full text, four separate lines and video resource;
     * index starts at 1, and rawResId defaults to the first entry of videoList.
     */
    class PoetryItem {
        var index: Int = 0
        lateinit  var title: String
        var rawResId: Int = R.raw.M
        lateinit  var writer: String
        lateinit var poetry: String
        lateinit  var line1: String
        lateinit var line2: String
        lateinit  var line3: String
        lateinit var line4: String
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPoetryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarHelper.setStatusBarColor(this, R.color.h)

        // Passes loadBannerAd and an empty lambda; this comes after setContentView because
        // loadBannerAd looks up R.id.D in the content view.
        JniLib.m(this,{loadBannerAd()},{})
        // 初始化诗词列表和 RecyclerView
        setupPoetryList()
        //点击返回键
        binding.e.setOnClickListener{v -> finishActivity(this@PoetryActivity, v) }
        //生成随机数字
        initRandomOrder()
    }
    /**
     * Every field comes from index i of its own array, so R.array.a, d, e, f, g and i must each
     * have at least as many entries as the titles array R.array.c, and the titles must number no
     * more than the 30 videos in videoList.
     */
    private fun setupPoetryList() {
        poetryList = ArrayList()
        listAdapter = ListAdapter(this)

        // 获取字符串资源
        val titles = resources.getStringArray(R.array.c)
        val writers = resources.getStringArray(R.array.i)
        val poetryTexts = resources.getStringArray(R.array.a)
        val line1s = resources.getStringArray(R.array.d)
        val line2s = resources.getStringArray(R.array.e)
        val line3s = resources.getStringArray(R.array.f)
        val line4s = resources.getStringArray(R.array.g)

        // 创建视频列表
        val videoList  = intArrayOf(
            R.raw.M,
            R.raw.N,
            R.raw.O,
            R.raw.P,
            R.raw.Q,
            R.raw.R,
            R.raw.S,
            R.raw.T,
            R.raw.U,
            R.raw.V,
            R.raw.W,
            R.raw.X,
            R.raw.Y,
            R.raw.Z,
            R.raw.a0,
            R.raw.b0,
            R.raw.c0,
            R.raw.d0,
            R.raw.e0,
            R.raw.f0,
            R.raw.g0,
            R.raw.h0,
            R.raw.i0,
            R.raw.j0,
            R.raw.k0,
            R.raw.l0,
            R.raw.m0,
            R.raw.n0,
            R.raw.o0,
            R.raw.p0
        ).asList()

        // 填充诗词列表
        val totalItems = titles.size
        for (i in 0 until totalItems) {
            // 创建 PoetryItem 对象，并赋予相应的值
            val item = PoetryItem()
            // Shifted by one so the row label counts from 1 while i stays the list position; for
            // example, i = 0 gives index 1.
            item.index = i + 1
            item.title = titles[i]
            item.rawResId = videoList[i]
            item.writer =writers[i]
            item.poetry =poetryTexts[i]
            item.line1 =line1s[i]
            item.line2 =line2s[i]
            item.line3 =line3s[i]
            item.line4 =line4s[i]

            poetryList.add(item)
        }
        listAdapter.setList(poetryList)

        binding.f.adapter = listAdapter
        binding.f.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Registers R.id.n as a clickable child so taps on it reach the listener below.
        listAdapter.addChildClickViewIds(R.id.n)

        // position indexes poetryList directly; the new PoetryFragment replaces container R.id.G
        // and is added to the back stack so the transaction can be popped.
        listAdapter.setOnItemChildClickListener {adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            supportFragmentManager.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.G, PoetryFragment.newInstance(poetryList[position]))
                .commit()
        }

    }
    companion object {

        /**
         * Closes the PoetryActivity passed in from the back button's click listener.
         */
        private fun finishActivity(activity: PoetryActivity, v: View) {
            activity.finish()
        }

     }
    /**
     * Draws ten values with java.util.Random.nextInt(29), each from 0 to 28, and hands the list to
     * ListUtils.arrange.
     */
    private fun initRandomOrder() {
        // 创建一个列表来存放随机生成的10个数字
        val randomNumbers = ArrayList<Int>()
        // 生成10个随机数字
        val random = Random()
        for (i in 0..9) {
            randomNumbers.add(random.nextInt(29))
        }
        ListUtils.arrange(randomNumbers)

    }
    
}
