/*
 * An Android screen for browsing Chinese characters through three linked lists. A horizontal row
 * shows five categories, a second horizontal row shows eight sub-items for the chosen category,
 * and a four-column grid shows ten single characters for the chosen pair. Tapping a category
 * refills the second row and the grid, and tapping a sub-item refills the grid. Tapping a grid
 * cell starts Recongize2 with a three-digit key built from the three selected positions. The
 * shared state is the three item lists plus the three selection fields, and a category tap must
 * store its field before loadCharacters runs, because loadCharacters ends by calling loadWords. A
 * banner ad is also shown through AdsUtils.
 */
package com.welvalio.alphabet.Activity;

import model.CategoryItem;
import model.CharacterItem;
import model.WordItem;

import kotlin.Unit;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.strings.StatusBarHelper;
import com.belroro.ads.AdsUtils;
import com.ralbenex.accountservices.JniLib;
import com.welvalio.alphabet.Adapter.CategoryAdapter;
import com.welvalio.alphabet.Adapter.CharacterAdapter;
import com.welvalio.alphabet.Adapter.WordAdapter;
import com.welvalio.alphabet.R;
import com.welvalio.alphabet.databinding.ActivityRecongizeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Every selection refills a shared list and attaches a brand-new adapter and layout manager to the
 * affected RecyclerView instead of updating the existing adapter. Any highlight state the old
 * adapter held is therefore discarded each time its row is rebuilt.
 */
public  class Recongize extends AppCompatActivity {

    /**
     * Assigned in onCreate before init runs. loadCharacters and loadWords reach the second and
     * third RecyclerViews through it, so they must not be called before it is set.
     */
    public ActivityRecongizeBinding binding;

    /**
     * Filled once by init with five entries. A position in this list is the value stored in
     * selectedCategory and the case matched by the outer switch in both loadCharacters and
     * loadWords.
     */
    public List<CategoryItem> categories = new ArrayList<>();
    /**
     * Reused for every category: loadCharacters clears it and adds eight entries for indices 0 to
     * 4. Any other index leaves the previous entries in place.
     */
    public List<CharacterItem> characters = new ArrayList<>();
    /**
     * Refilled by loadWords with exactly ten entries for each of the 40 category and sub-item
     * pairs, and left unchanged when either index is outside those ranges.
     */
    public List<WordItem> words = new ArrayList<>();

    /**
     * Set by the first row's click handler, so it ranges 0 to 4. Both openRecognize and the second
     * row's click handler read this field, not a method parameter.
     */
    public int selectedCategory = 0; // 默认大类
    /**
     * Set by the second row's click handler, so it ranges 0 to 7. A category tap resets it to 0 so
     * that it matches the grid, which loadCharacters reloads for sub-item 0.
     */
    public int selectedSubcategory = 0; // 默认小类
    /**
     * Reset to 0 by both row clicks, but only openRecognize reads it, right after storing the
     * tapped grid position (0 to 9).
     */
    public int selectedIndex = 0; // 点击下标

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated before init because the load methods dereference binding to find their
        // RecyclerViews.
        binding = ActivityRecongizeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.INSTANCE.setStatusBarColor(this, R.color.h);

        // Runs before adapter.setNewInstance(categories) below, so the first row is built with all five
        // categories already in the list.
        init();


        // Initialize RecyclerView 1
        binding.imageView.setOnClickListener(this::onBackClicked);

        // Categories scroll sideways in a single row, not in reading-order wrap.
        RecyclerView recyclerView1 = binding.firstRecyclerView;
        recyclerView1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Set adapter for recyclerView1
        CategoryAdapter adapter = new CategoryAdapter();
        // The handler stores position in the field before calling loadCharacters, because
        // loadCharacters ends with loadWords and the later grid taps build their key from the
        // field. Example: tapping position 3 sets selectedCategory to 3, refills the second row
        // from the eight case 3 resources, and loads the grid with set 3/0 (优, 秀, 良 …).
        adapter.setOnItemClickListener(new com.welvalio.alphabet.Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                adapter.setSelectedPosition(position);
                selectedCategory = position;
                selectedSubcategory = 0;
                selectedIndex = 0;
                loadCharacters(position);
            }
        });
        // By this point init has already added all five categories, so the row is built complete
        // from its first layout.
        adapter.setNewInstance(categories);

        recyclerView1.setAdapter(adapter);
        // The banner is reached only through requestBanner, which this call receives as a method
        // reference. onCreate does not call showBanner directly.
        JniLib.m(this, this::requestBanner, () -> null);

    }

    /**
     * Bridges a Kotlin function type that returns Unit to the void showBanner. It returns null as
     * its Unit result.
     */
    private Unit requestBanner() {
        showBanner();
        return null;
    }


    /**
     * Takes a View so that it can serve as the image view's click listener through a method
     * reference. The back arrow therefore behaves exactly like the system back action.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * The parameter shadows the field of the same name, and only the parameter is used here. An
     * index outside 0 to 4 matches no case, so characters keeps its old entries, yet the row is
     * still rebuilt and loadWords is still called with that index, which also matches nothing.
     */
    public void loadCharacters(int selectedCategory) {
        // Each case clears the list before adding, so after a match the list holds exactly eight
        // entries, which is why sub-item positions, and selectedSubcategory, stay within 0 to 7.
        switch (selectedCategory) {
            case 0:
                characters.clear();
                characters.add(new CharacterItem(getString(R.string.k)));
                characters.add(new CharacterItem(getString(R.string.l)));
                characters.add(new CharacterItem(getString(R.string.m)));
                characters.add(new CharacterItem(getString(R.string.n)));
                characters.add(new CharacterItem(getString(R.string.o)));
                characters.add(new CharacterItem(getString(R.string.p)));
                characters.add(new CharacterItem(getString(R.string.q)));
                characters.add(new CharacterItem(getString(R.string.r)));
                break;
            case 1:
                characters.clear();
                characters.add(new CharacterItem(getString(R.string.s)));
                characters.add(new CharacterItem(getString(R.string.t)));
                characters.add(new CharacterItem(getString(R.string.u)));
                characters.add(new CharacterItem(getString(R.string.v)));
                characters.add(new CharacterItem(getString(R.string.w)));
                characters.add(new CharacterItem(getString(R.string.x)));
                characters.add(new CharacterItem(getString(R.string.y)));
                characters.add(new CharacterItem(getString(R.string.z)));
                break;
            case 2:
                characters.clear();
                characters.add(new CharacterItem(getString(R.string.A)));
                characters.add(new CharacterItem(getString(R.string.B)));
                characters.add(new CharacterItem(getString(R.string.C)));
                characters.add(new CharacterItem(getString(R.string.D)));
                characters.add(new CharacterItem(getString(R.string.E)));
                characters.add(new CharacterItem(getString(R.string.F)));
                characters.add(new CharacterItem(getString(R.string.G)));
                characters.add(new CharacterItem(getString(R.string.H)));
                break;
            case 3:
                characters.clear();
                characters.add(new CharacterItem(getString(R.string.I)));
                characters.add(new CharacterItem(getString(R.string.J)));
                characters.add(new CharacterItem(getString(R.string.K)));
                characters.add(new CharacterItem(getString(R.string.L)));
                characters.add(new CharacterItem(getString(R.string.M)));
                characters.add(new CharacterItem(getString(R.string.N)));
                characters.add(new CharacterItem(getString(R.string.O)));
                characters.add(new CharacterItem(getString(R.string.P)));
                break;
            // Case 4 is the highest index, matching the fifth and last entry that init puts in
            // categories.
            case 4:
                characters.clear();
                characters.add(new CharacterItem(getString(R.string.Q)));
                characters.add(new CharacterItem(getString(R.string.R)));
                characters.add(new CharacterItem(getString(R.string.S)));
                characters.add(new CharacterItem(getString(R.string.T)));
                characters.add(new CharacterItem(getString(R.string.U)));
                characters.add(new CharacterItem(getString(R.string.V)));
                characters.add(new CharacterItem(getString(R.string.W)));
                characters.add(new CharacterItem(getString(R.string.X)));
                break;
        }


        // Initialize RecyclerView 2 (horizontal layout)
        RecyclerView recyclerView2 = binding.secondRecyclerView;
        // A new layout manager and adapter are created on every call, so the earlier adapter,
        // along with its selected position and click listener, is dropped.
        recyclerView2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Set adapter for recyclerView2
        CharacterAdapter adapter = new CharacterAdapter();
        // Receives the list just refilled above, so the row shows the new category's eight
        // entries.
        adapter.setNewInstance(characters);

        // Uses Recongize.this.selectedCategory because an unqualified name inside this anonymous
        // class would bind to the method parameter. When the call comes from a category tap, the
        // two hold the same value, but the field is what the grid later reads. The handler resets
        // selectedIndex and reloads the grid for the tapped sub-item.
        adapter.setOnItemClickListener(new com.welvalio.alphabet.Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                adapter.setSelectedPosition(position);
                selectedSubcategory = position;
                selectedIndex = 0;
                loadWords(Recongize.this.selectedCategory, position);
            }
        });

        recyclerView2.setAdapter(adapter);
        // The unqualified name here is the parameter, so the grid always restarts at sub-item 0 of
        // the category just loaded. This agrees with the category handler resetting
        // selectedSubcategory to 0.
        loadWords(selectedCategory, 0);

    }

    /**
     * A nested switch over five categories and eight sub-items selects one of 40 literal sets of
     * ten single characters. Both parameters shadow the fields and only the parameters are used.
     * Some characters recur across sets, for example 钱 in 2/0 and 2/2, or 跳 in 1/2, 1/5 and 3/7.
     * An unmatched pair leaves words unchanged but still rebuilds the grid.
     */
    public void loadWords(int selectedCategory, int selectedSubcategory) {
        switch (selectedCategory) {
            case 0:
                switch (selectedSubcategory) {
                    case 0:
                        // Clearing first keeps the list at exactly ten items, so grid positions
                        // stay within 0 to 9.
                        words.clear();
                        words.add(new WordItem("零"));
                        words.add(new WordItem("一"));
                        words.add(new WordItem("二"));
                        words.add(new WordItem("三"));
                        words.add(new WordItem("四"));
                        words.add(new WordItem("五"));
                        words.add(new WordItem("六"));
                        words.add(new WordItem("七"));
                        words.add(new WordItem("八"));
                        words.add(new WordItem("九"));
                        break;
                    case 1:
                        words.clear();
                        words.add(new WordItem("东"));
                        words.add(new WordItem("南"));
                        words.add(new WordItem("西"));
                        words.add(new WordItem("北"));
                        words.add(new WordItem("上"));
                        words.add(new WordItem("下"));
                        words.add(new WordItem("左"));
                        words.add(new WordItem("右"));
                        words.add(new WordItem("前"));
                        words.add(new WordItem("后"));
                        break;
                    case 2:
                        words.clear();
                        words.add(new WordItem("红"));
                        words.add(new WordItem("橙"));
                        words.add(new WordItem("黄"));
                        words.add(new WordItem("绿"));
                        words.add(new WordItem("青"));
                        words.add(new WordItem("蓝"));
                        words.add(new WordItem("紫"));
                        words.add(new WordItem("黑"));
                        words.add(new WordItem("白"));
                        words.add(new WordItem("灰"));
                        break;
                    case 3:
                        words.clear();
                        words.add(new WordItem("圆"));
                        words.add(new WordItem("方"));
                        words.add(new WordItem("长"));
                        words.add(new WordItem("短"));
                        words.add(new WordItem("大"));
                        words.add(new WordItem("小"));
                        words.add(new WordItem("粗"));
                        words.add(new WordItem("细"));
                        words.add(new WordItem("软"));
                        words.add(new WordItem("硬"));
                        break;
                    case 4:
                        words.clear();
                        words.add(new WordItem("早"));
                        words.add(new WordItem("中"));
                        words.add(new WordItem("晚"));
                        words.add(new WordItem("年"));
                        words.add(new WordItem("月"));
                        words.add(new WordItem("日"));
                        words.add(new WordItem("周"));
                        words.add(new WordItem("时"));
                        words.add(new WordItem("分"));
                        words.add(new WordItem("秒"));
                        break;
                    case 5:
                        words.clear();
                        words.add(new WordItem("面"));
                        words.add(new WordItem("包"));
                        words.add(new WordItem("米"));
                        words.add(new WordItem("酱"));
                        words.add(new WordItem("醋"));
                        words.add(new WordItem("油"));
                        words.add(new WordItem("糖"));
                        words.add(new WordItem("盐"));
                        words.add(new WordItem("肉"));
                        words.add(new WordItem("菜"));
                        break;
                    case 6:
                        words.clear();
                        words.add(new WordItem("被"));
                        words.add(new WordItem("裤"));
                        words.add(new WordItem("袍"));
                        words.add(new WordItem("裙"));
                        words.add(new WordItem("袄"));
                        words.add(new WordItem("褂"));
                        words.add(new WordItem("襟"));
                        words.add(new WordItem("袜"));
                        words.add(new WordItem("褥"));
                        words.add(new WordItem("裆"));
                        break;
                    case 7:
                        words.clear();
                        words.add(new WordItem("楼"));
                        words.add(new WordItem("房"));
                        words.add(new WordItem("寺"));
                        words.add(new WordItem("庙"));
                        words.add(new WordItem("殿"));
                        words.add(new WordItem("院"));
                        words.add(new WordItem("邸"));
                        words.add(new WordItem("祠"));
                        words.add(new WordItem("宫"));
                        words.add(new WordItem("府"));
                        break;
                }
                // This outer break is required. Without it, control would fall through into
                // category 1's inner switch and overwrite words with that category's set for the
                // same sub-item.
                break;
            case 1:
                switch (selectedSubcategory) {
                    case 0:
                        words.clear();
                        words.add(new WordItem("爸"));
                        words.add(new WordItem("妈"));
                        words.add(new WordItem("哥"));
                        words.add(new WordItem("姐"));
                        words.add(new WordItem("弟"));
                        words.add(new WordItem("妹"));
                        words.add(new WordItem("爷"));
                        words.add(new WordItem("奶"));
                        words.add(new WordItem("叔"));
                        words.add(new WordItem("婶"));
                        break;
                    case 1:
                        words.clear();
                        words.add(new WordItem("喜"));
                        words.add(new WordItem("怒"));
                        words.add(new WordItem("哀"));
                        words.add(new WordItem("乐"));
                        words.add(new WordItem("恐"));
                        words.add(new WordItem("憎"));
                        words.add(new WordItem("骂"));
                        words.add(new WordItem("急"));
                        words.add(new WordItem("冲"));
                        words.add(new WordItem("哭"));
                        break;
                    case 2:
                        words.clear();
                        words.add(new WordItem("吃"));
                        words.add(new WordItem("喝"));
                        words.add(new WordItem("拉"));
                        words.add(new WordItem("撒"));
                        words.add(new WordItem("躺"));
                        words.add(new WordItem("站"));
                        words.add(new WordItem("走"));
                        words.add(new WordItem("坐"));
                        words.add(new WordItem("跳"));
                        words.add(new WordItem("看"));
                        break;
                    case 3:
                        words.clear();
                        words.add(new WordItem("口"));
                        words.add(new WordItem("舌"));
                        words.add(new WordItem("耳"));
                        words.add(new WordItem("眼"));
                        words.add(new WordItem("鼻"));
                        words.add(new WordItem("发"));
                        words.add(new WordItem("手"));
                        words.add(new WordItem("脚"));
                        words.add(new WordItem("腿"));
                        words.add(new WordItem("牙"));
                        break;
                    case 4:
                        words.clear();
                        words.add(new WordItem("师"));
                        words.add(new WordItem("学"));
                        words.add(new WordItem("医"));
                        words.add(new WordItem("厨"));
                        words.add(new WordItem("警"));
                        words.add(new WordItem("司"));
                        words.add(new WordItem("士"));
                        words.add(new WordItem("农"));
                        words.add(new WordItem("工"));
                        words.add(new WordItem("商"));
                        break;
                    case 5:
                        words.clear();
                        words.add(new WordItem("唱"));
                        words.add(new WordItem("跳"));
                        words.add(new WordItem("拉"));
                        words.add(new WordItem("拿"));
                        words.add(new WordItem("送"));
                        words.add(new WordItem("推"));
                        words.add(new WordItem("搬"));
                        words.add(new WordItem("抬"));
                        words.add(new WordItem("捡"));
                        words.add(new WordItem("举"));
                        break;
                    case 6:
                        words.clear();
                        words.add(new WordItem("景"));
                        words.add(new WordItem("海"));
                        words.add(new WordItem("草"));
                        words.add(new WordItem("机"));
                        words.add(new WordItem("车"));
                        words.add(new WordItem("影"));
                        words.add(new WordItem("厅"));
                        words.add(new WordItem("行"));
                        words.add(new WordItem("游"));
                        words.add(new WordItem("买"));
                        break;
                    case 7:
                        words.clear();
                        words.add(new WordItem("游"));
                        words.add(new WordItem("戏"));
                        words.add(new WordItem("电"));
                        words.add(new WordItem("影"));
                        words.add(new WordItem("购"));
                        words.add(new WordItem("物"));
                        words.add(new WordItem("爬"));
                        words.add(new WordItem("山"));
                        words.add(new WordItem("音"));
                        words.add(new WordItem("乐"));
                        break;
                }
                // Same outer break as in category 0, stopping fall-through into category 2.
                break;
            case 2:
                switch (selectedSubcategory) {
                    case 0:
                        words.clear();
                        words.add(new WordItem("钱"));
                        words.add(new WordItem("财"));
                        words.add(new WordItem("富"));
                        words.add(new WordItem("金"));
                        words.add(new WordItem("银"));
                        words.add(new WordItem("币"));
                        words.add(new WordItem("货"));
                        words.add(new WordItem("钿"));
                        words.add(new WordItem("锭"));
                        words.add(new WordItem("钞"));
                        break;
                    case 1:
                        words.clear();
                        words.add(new WordItem("蜀"));
                        words.add(new WordItem("粤"));
                        words.add(new WordItem("湘"));
                        words.add(new WordItem("渝"));
                        words.add(new WordItem("桂"));
                        words.add(new WordItem("贵"));
                        words.add(new WordItem("琼"));
                        words.add(new WordItem("滇"));
                        words.add(new WordItem("沪"));
                        words.add(new WordItem("辽"));
                        break;
                    case 2:
                        words.clear();
                        words.add(new WordItem("赵"));
                        words.add(new WordItem("钱"));
                        words.add(new WordItem("孙"));
                        words.add(new WordItem("李"));
                        words.add(new WordItem("周"));
                        words.add(new WordItem("吴"));
                        words.add(new WordItem("郑"));
                        words.add(new WordItem("王"));
                        words.add(new WordItem("冯"));
                        words.add(new WordItem("陈"));
                        break;
                    case 3:
                        words.clear();
                        words.add(new WordItem("幸"));
                        words.add(new WordItem("福"));
                        words.add(new WordItem("是"));
                        words.add(new WordItem("劳"));
                        words.add(new WordItem("动"));
                        words.add(new WordItem("和"));
                        words.add(new WordItem("共"));
                        words.add(new WordItem("享"));
                        words.add(new WordItem("加"));
                        words.add(new WordItem("油"));
                        break;
                    case 4:
                        words.clear();
                        words.add(new WordItem("稔"));
                        words.add(new WordItem("拽"));
                        words.add(new WordItem("耙"));
                        words.add(new WordItem("犁"));
                        words.add(new WordItem("扶"));
                        words.add(new WordItem("耕"));
                        words.add(new WordItem("耘"));
                        words.add(new WordItem("谷"));
                        words.add(new WordItem("田"));
                        words.add(new WordItem("水"));
                        break;
                    case 5:
                        words.clear();
                        words.add(new WordItem("气"));
                        words.add(new WordItem("度"));
                        words.add(new WordItem("作"));
                        words.add(new WordItem("风"));
                        words.add(new WordItem("奉"));
                        words.add(new WordItem("献"));
                        words.add(new WordItem("无"));
                        words.add(new WordItem("私"));
                        words.add(new WordItem("品"));
                        words.add(new WordItem("行"));
                        break;
                    case 6:
                        words.clear();
                        words.add(new WordItem("心"));
                        words.add(new WordItem("惊"));
                        words.add(new WordItem("感"));
                        words.add(new WordItem("交"));
                        words.add(new WordItem("集"));
                        words.add(new WordItem("潮"));
                        words.add(new WordItem("澎"));
                        words.add(new WordItem("湃"));
                        words.add(new WordItem("悦"));
                        words.add(new WordItem("诚"));
                        break;
                    case 7:
                        words.clear();
                        words.add(new WordItem("戎"));
                        words.add(new WordItem("战"));
                        words.add(new WordItem("武"));
                        words.add(new WordItem("戊"));
                        words.add(new WordItem("戟"));
                        words.add(new WordItem("裁"));
                        words.add(new WordItem("戮"));
                        words.add(new WordItem("戳"));
                        words.add(new WordItem("戒"));
                        words.add(new WordItem("斗"));
                        break;
                }
                // Ends category 2 so that category 3's sets are not applied on top of it.
                break;
            case 3:
                switch (selectedSubcategory) {
                    case 0:
                        words.clear();
                        words.add(new WordItem("优"));
                        words.add(new WordItem("秀"));
                        words.add(new WordItem("良"));
                        words.add(new WordItem("好"));
                        words.add(new WordItem("及"));
                        words.add(new WordItem("格"));
                        words.add(new WordItem("中"));
                        words.add(new WordItem("层"));
                        words.add(new WordItem("差"));
                        words.add(new WordItem("分"));
                        break;
                    case 1:
                        words.clear();
                        words.add(new WordItem("显"));
                        words.add(new WordItem("著"));
                        words.add(new WordItem("明"));
                        words.add(new WordItem("白"));
                        words.add(new WordItem("普"));
                        words.add(new WordItem("遍"));
                        words.add(new WordItem("全"));
                        words.add(new WordItem("面"));
                        words.add(new WordItem("充"));
                        words.add(new WordItem("分"));
                        break;
                    case 2:
                        words.clear();
                        words.add(new WordItem("秦"));
                        words.add(new WordItem("汉"));
                        words.add(new WordItem("周"));
                        words.add(new WordItem("商"));
                        words.add(new WordItem("隋"));
                        words.add(new WordItem("唐"));
                        words.add(new WordItem("宋"));
                        words.add(new WordItem("元"));
                        words.add(new WordItem("明"));
                        words.add(new WordItem("清"));
                        break;
                    case 3:
                        words.clear();
                        words.add(new WordItem("你"));
                        words.add(new WordItem("我"));
                        words.add(new WordItem("他"));
                        words.add(new WordItem("她"));
                        words.add(new WordItem("它"));
                        words.add(new WordItem("昨"));
                        words.add(new WordItem("今"));
                        words.add(new WordItem("明"));
                        words.add(new WordItem("晨"));
                        words.add(new WordItem("安"));
                        break;
                    case 4:
                        words.clear();
                        words.add(new WordItem("个"));
                        words.add(new WordItem("位"));
                        words.add(new WordItem("条"));
                        words.add(new WordItem("只"));
                        words.add(new WordItem("匹"));
                        words.add(new WordItem("头"));
                        words.add(new WordItem("棵"));
                        words.add(new WordItem("株"));
                        words.add(new WordItem("片"));
                        words.add(new WordItem("块"));
                        break;
                    case 5:
                        words.clear();
                        words.add(new WordItem("足"));
                        words.add(new WordItem("篮"));
                        words.add(new WordItem("排"));
                        words.add(new WordItem("羽"));
                        words.add(new WordItem("毛"));
                        words.add(new WordItem("乒"));
                        words.add(new WordItem("乓"));
                        words.add(new WordItem("铅"));
                        words.add(new WordItem("网"));
                        words.add(new WordItem("球"));
                        break;
                    case 6:
                        words.clear();
                        words.add(new WordItem("校"));
                        words.add(new WordItem("长"));
                        words.add(new WordItem("主"));
                        words.add(new WordItem("任"));
                        words.add(new WordItem("班"));
                        words.add(new WordItem("级"));
                        words.add(new WordItem("书"));
                        words.add(new WordItem("记"));
                        words.add(new WordItem("委"));
                        words.add(new WordItem("员"));
                        break;
                    case 7:
                        words.clear();
                        words.add(new WordItem("唱"));
                        words.add(new WordItem("歌"));
                        words.add(new WordItem("跳"));
                        words.add(new WordItem("舞"));
                        words.add(new WordItem("小"));
                        words.add(new WordItem("品"));
                        words.add(new WordItem("相"));
                        words.add(new WordItem("声"));
                        words.add(new WordItem("魔"));
                        words.add(new WordItem("术"));
                        break;
                }
                // Ends category 3 so that category 4's sets are not applied on top of it.
                break;
            case 4:
                switch (selectedSubcategory) {
                    case 0:
                        words.clear();
                        words.add(new WordItem("宇"));
                        words.add(new WordItem("宙"));
                        words.add(new WordItem("地"));
                        words.add(new WordItem("球"));
                        words.add(new WordItem("太"));
                        words.add(new WordItem("阳"));
                        words.add(new WordItem("月"));
                        words.add(new WordItem("亮"));
                        words.add(new WordItem("星"));
                        words.add(new WordItem("天"));
                        break;
                    case 1:
                        words.clear();
                        words.add(new WordItem("风"));
                        words.add(new WordItem("雨"));
                        words.add(new WordItem("雷"));
                        words.add(new WordItem("电"));
                        words.add(new WordItem("雪"));
                        words.add(new WordItem("雾"));
                        words.add(new WordItem("霜"));
                        words.add(new WordItem("雹"));
                        words.add(new WordItem("温"));
                        words.add(new WordItem("湿"));
                        break;
                    case 2:
                        words.clear();
                        words.add(new WordItem("春"));
                        words.add(new WordItem("夏"));
                        words.add(new WordItem("秋"));
                        words.add(new WordItem("冬"));
                        words.add(new WordItem("天"));
                        words.add(new WordItem("温"));
                        words.add(new WordItem("热"));
                        words.add(new WordItem("凉"));
                        words.add(new WordItem("寒"));
                        words.add(new WordItem("雨"));
                        break;
                    case 3:
                        words.clear();
                        words.add(new WordItem("猫"));
                        words.add(new WordItem("狗"));
                        words.add(new WordItem("牛"));
                        words.add(new WordItem("兔"));
                        words.add(new WordItem("蛇"));
                        words.add(new WordItem("马"));
                        words.add(new WordItem("鸡"));
                        words.add(new WordItem("羊"));
                        words.add(new WordItem("猪"));
                        words.add(new WordItem("猴"));
                        break;
                    case 4:
                        words.clear();
                        words.add(new WordItem("蚯"));
                        words.add(new WordItem("蚓"));
                        words.add(new WordItem("蜻"));
                        words.add(new WordItem("蜓"));
                        words.add(new WordItem("蝴"));
                        words.add(new WordItem("蝶"));
                        words.add(new WordItem("蚂"));
                        words.add(new WordItem("蚁"));
                        words.add(new WordItem("蜘"));
                        words.add(new WordItem("蛛"));
                        break;
                    case 5:
                        words.clear();
                        words.add(new WordItem("白"));
                        words.add(new WordItem("菜"));
                        words.add(new WordItem("青"));
                        words.add(new WordItem("瓜"));
                        words.add(new WordItem("辣"));
                        words.add(new WordItem("椒"));
                        words.add(new WordItem("豆"));
                        words.add(new WordItem("芽"));
                        words.add(new WordItem("籽"));
                        words.add(new WordItem("菇"));
                        break;
                    case 6:
                        words.clear();
                        words.add(new WordItem("本"));
                        words.add(new WordItem("林"));
                        words.add(new WordItem("森"));
                        words.add(new WordItem("枞"));
                        words.add(new WordItem("松"));
                        words.add(new WordItem("杨"));
                        words.add(new WordItem("柏"));
                        words.add(new WordItem("枝"));
                        words.add(new WordItem("杉"));
                        words.add(new WordItem("朽"));
                        break;
                    case 7:
                        words.clear();
                        words.add(new WordItem("西"));
                        words.add(new WordItem("枣"));
                        words.add(new WordItem("柑"));
                        words.add(new WordItem("瓜"));
                        words.add(new WordItem("苹"));
                        words.add(new WordItem("梨"));
                        words.add(new WordItem("桃"));
                        words.add(new WordItem("樱"));
                        words.add(new WordItem("蕉"));
                        words.add(new WordItem("桔"));
                        break;
                }
                // After the switch, words holds the set for the requested pair, or the previous
                // set if either index was out of range.
                break;
        }


        // Initialize RecyclerView 3 (4 columns grid layout)
        RecyclerView recyclerView3 = binding.thirdRecyclerView;
        // Four columns stacked vertically, so a set of ten characters lays out as rows of 4, 4 and
        // 2.
        recyclerView3.setLayoutManager(new GridLayoutManager(this, 4,LinearLayoutManager.VERTICAL,false));
        // Set adapter for recyclerView3
        WordAdapter adapter = new WordAdapter();
        // Receives the list just refilled above, so the grid shows the selected pair's ten
        // characters.
        adapter.setNewInstance(words);

        // openRecognize receives the tapped grid position directly as its int argument.
        adapter.setOnItemClickListener(this::openRecognize);

        recyclerView3.setAdapter(adapter);

    }

    /**
     * Combines the two stored row selections with the tapped grid position into a three-character
     * key and opens Recongize2 with it. The key encodes positions, not the character, so the same
     * character in two sets gives two different keys. Example: 钱 at 2/0 index 0 yields "200",
     * while 钱 at 2/2 index 1 yields "221".
     */
    public final void openRecognize(int position ) {
        selectedIndex = position;
        // The first operand is an int, but the second is a String, so + concatenates instead of
        // adding. Example: category 1, sub-item 0, index 3 gives "103", not 4. With ranges 0 to 4,
        // 0 to 7 and 0 to 9, each part is one digit and the key is always three characters.
        String key = selectedCategory + String.valueOf(selectedSubcategory) + String.valueOf(selectedIndex);
        Intent intent = new Intent(Recongize.this, Recongize2.class);
        // The key travels as a String, so leading zeros survive. Category 0, sub-item 0, index 5
        // is sent as "005".
        intent.putExtra("type", key);
        // This activity is not finished, so returning from Recongize2 shows the same rows with the
        // selection fields still in place.
        startActivity(intent);
    }


    /**
     * Places a banner into the layout's FrameLayout through AdsUtils and supplies a listener for
     * its lifecycle events.
     */
    public void showBanner() {
        // None of the listener callbacks touches the layout or retries. Each callback only writes
        // one log line at error level under the tag "showBanner".
        AdsUtils.showBanner(this, (FrameLayout) findViewById(R.id.D), new AdsUtils.BannerAdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("showBanner", "Banner加载成功");

            }

            @Override
            public void onAdClose2() {
                Log.e("showBanner", "Banner关闭");
            }

            @Override
            public void onAdError(Object... objects) {
                // The varargs details of the error are not read; only the fixed message is logged.
                Log.e("showBanner", "Banner关闭");
            }

            @Override
            public void onAdClick() {
                Log.e("showBanner", "Banner点击");
            }

            @Override
            public void onAdShow() {
                Log.e("showBanner", "Banner显示成功");
            }
        });
    }

    /**
     * Fills the five categories and the eight first-category entries, then builds the second row
     * and the grid. loadCharacters(0) clears characters first, so the eight entries added here are
     * replaced by the same eight. It also calls loadWords(0, 0) itself before the explicit call
     * below rebuilds the grid once more.
     */
    public void init() {


        // Initialize data
        categories.add(new CategoryItem(getString(R.string.g)));
        // The five entries added here give positions 0 to 4, which are exactly the category cases
        // both switches handle.
        categories.add(new CategoryItem(getString(R.string.N7)));
        categories.add(new CategoryItem(getString(R.string.O7)));
        categories.add(new CategoryItem(getString(R.string.Y)));
        categories.add(new CategoryItem(getString(R.string.j)));

        // Initialize other data similarly
        characters.add(new CharacterItem(getString(R.string.k)));
        characters.add(new CharacterItem(getString(R.string.l)));
        characters.add(new CharacterItem(getString(R.string.m)));
        characters.add(new CharacterItem(getString(R.string.n)));
        characters.add(new CharacterItem(getString(R.string.o)));
        characters.add(new CharacterItem(getString(R.string.p)));
        characters.add(new CharacterItem(getString(R.string.q)));
        characters.add(new CharacterItem(getString(R.string.r)));

        // Runs while selectedCategory is still its default 0, so the field and the parameter agree
        // for the second row's click handler.
        loadCharacters(0);
        // Leaves words holding set 0/0 and attaches a fresh grid adapter, which replaces the one
        // attached during loadCharacters(0).
        loadWords(0, 0);
    }
}
