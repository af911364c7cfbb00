/*
 * Shows a sideways-scrolling strip of pinyin thumbnails and, when one is tapped, fills a fixed
 * detail area with that entry's two pictures and seven text fields. onCreate inflates the view
 * binding, fills imageIds, attaches CardAdapter to the strip, fills cards and then calls JniLib.m
 * with a callback that leads to the banner request. CardAdapter draws one thumbnail per imageIds
 * entry and uses the same position to index cards. Both lists are therefore shared state that must
 * stay the same length and order. The banner code only logs what the ad listener reports.
 */
package com.welvalio.alphabet.Activity;

import model.CardItem;

import app.strings.StatusBarHelper;

import kotlin.Unit;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.ads.AdsUtils;
import com.ralbenex.accountservices.JniLib;
import com.welvalio.alphabet.R;
import com.welvalio.alphabet.databinding.ActivityAlphabetCardBinding;

import java.util.ArrayList;
import java.util.List;

public class AlphabetCard extends AppCompatActivity {
    /**
     * Set in onCreate before anything reads it; the adapter and its click handlers write straight
     * into its views, so they rely on onCreate having run first.
     */
    public ActivityAlphabetCardBinding binding;
    /**
     * Drawable ids for the strip, filled by initImageIds; its size is the adapter's item count, so
     * an entry here without a matching card would make a tap throw IndexOutOfBoundsException from
     * cards.get.
     */
    public List<Integer> imageIds = new ArrayList<>();
    /**
     * Card data read by showCard at the tapped position; both lists start empty on each new
     * activity instance and are filled once in onCreate.
     */
    public List<CardItem> cards = new ArrayList<>();

    /**
     * Click handler for the back image; it hands off to onBackPressed so the tap behaves like the
     * system back key, which by default finishes this activity.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Appends 63 entries, each built from a left and a right drawable id plus seven strings that
     * showCard later reads back through the getters. The order matches initImageIds, so index 24
     * is the b card and pairs with thumb_b.
     */
    public void initCards() {
        cards.add(new CardItem(R.mipmap.card_a_left, R.mipmap.card_a_right, "ā", "啊", "ā yí", "bān mǎ", "阿姨", "斑马", "张大嘴巴a a a"));
        cards.add(new CardItem(R.mipmap.card_o_left, R.mipmap.card_o_right, "ō", "喔", "bō luó", "mó gū", "菠萝", "蘑菇", "公鸡打鸣o o o"));
        cards.add(new CardItem(R.mipmap.card_e_left, R.mipmap.card_e_right, "é", "鹅", "qǐ é", "xiǎo hé", "企鹅", "小河", "白鹅白鹅e e e"));
        cards.add(new CardItem(R.mipmap.card_i_left, R.mipmap.card_i_right, "yī", "衣", "gōng jī", "qiān bǐ", "公鸡", "铅笔", "一件衣服i i i"));
        cards.add(new CardItem(R.mipmap.card_u_left, R.mipmap.card_u_right, "wū", "呜", "lǎo hǔ", "shù mù", "老虎", "树木", "火车开动u u u"));
        cards.add(new CardItem(R.mipmap.card_v_left, R.mipmap.card_v_right, "yú", "鱼", "jīng yú", "nǚ hái", "鲸鱼", "女孩", "一条金鱼ü ü ü"));
        cards.add(new CardItem(R.mipmap.card_ai_left, R.mipmap.card_ai_right, "āi", "挨", "bái cài", "kě ài", "白菜", "可爱", "紧紧相挨ai ai ai"));
        cards.add(new CardItem(R.mipmap.card_ei_left, R.mipmap.card_ei_right, "èi", "诶", "léi diàn", "bēi zǐ", "雷电", "杯子", "电闪雷鸣ei ei ei"));
        cards.add(new CardItem(R.mipmap.card_ui_left, R.mipmap.card_ui_right, "shuì", "睡", "wū guī", "hǎi shuǐ", "乌龟", "海水", "睡觉睡觉ui ui ui"));
        cards.add(new CardItem(R.mipmap.card_ao_left, R.mipmap.card_ao_right, "ǎo", "袄", "xiǎo māo", "táo zǐ", "小猫", "桃子", "一件棉袄ao ao ao"));
        cards.add(new CardItem(R.mipmap.card_ou_left, R.mipmap.card_ou_right, "ōu", "鸥", "lián ǒu", "xiǎo gǒu", "莲藕", "小狗", "海鸥海鸥ou ou ou"));
        cards.add(new CardItem(R.mipmap.card_iu_left, R.mipmap.card_iu_right, "niú", "牛", "nǎi niú", "pí qiú", "奶牛", "皮球", "奶牛奶牛iu iu iu"));
        cards.add(new CardItem(R.mipmap.card_ie_left, R.mipmap.card_ie_right, "yè", "叶", "hú dié", "jiě jie", "蝴蝶", "姐姐", "叶子叶子ie ie ie"));
        cards.add(new CardItem(R.mipmap.card_ve_left, R.mipmap.card_ve_right, "yuè", "月", "xuě rén", "xǐ què", "雪人", "喜鹊", "月亮月亮üe üe üe"));
        cards.add(new CardItem(R.mipmap.card_er_left, R.mipmap.card_er_right, "ěr", "耳", "ér tóng", "èr hú", "儿童", "二胡", "耳朵耳朵er er er"));
        cards.add(new CardItem(R.mipmap.card_an_left, R.mipmap.card_an_right, "ān", "安", "gāo shān", "wán jù", "高山", "玩具", "天安门an an an"));
        cards.add(new CardItem(R.mipmap.card_en_left, R.mipmap.card_en_right, "ēn", "恩", "mù pén", "shū běn", "木盆", "书本", "按门铃en en en"));
        cards.add(new CardItem(R.mipmap.card_in_left, R.mipmap.card_in_right, "yīn", "音", "máo jīn", "xīn qín", "毛巾", "辛勤", "听音乐in in in"));
        cards.add(new CardItem(R.mipmap.card_un_left, R.mipmap.card_un_right, "hūn", "昏", "hǎi tún", "lún chuán", "海豚", "轮船", "昏迷昏迷un un un"));
        cards.add(new CardItem(R.mipmap.card_vn_left, R.mipmap.card_vn_right, "yún", "云", "qún zi", "jūn duì", "裙子", "军队", "蓝天白云ün ün ün"));
        cards.add(new CardItem(R.mipmap.card_ang_left, R.mipmap.card_ang_right, "áng", "昂", "shān yáng", "táng láng", "山羊", "螳螂", "昂首挺胸ang ang ang"));
        cards.add(new CardItem(R.mipmap.card_eng_left, R.mipmap.card_eng_right, "hēng", "哼", "fēng zheng", "diàn dēng", "风筝", "电灯", "小猪小猪eng eng eng"));
        cards.add(new CardItem(R.mipmap.card_ing_left, R.mipmap.card_ing_right, "yíng", "鹰", "yīng táo", "níng jìng", "樱桃", "宁静", "老鹰老鹰ing ing ing"));
        cards.add(new CardItem(R.mipmap.card_ong_left, R.mipmap.card_ong_right, "zhōng", "钟", "shuǐ tǒng", "jiǎ chóng", "水桶", "甲虫", "敲钟ong ong ong"));
        cards.add(new CardItem(R.mipmap.card_b_left, R.mipmap.card_b_right, "bō", "卜", "bá hé", "bǎo bèi", "拔河", "宝贝", "萝卜萝卜b b b"));
        cards.add(new CardItem(R.mipmap.card_p_left, R.mipmap.card_p_right, "pō", "泼", "wài pó", "pǎo bù", "外婆", "跑步", "泼水泼水p p p"));
        cards.add(new CardItem(R.mipmap.card_m_left, R.mipmap.card_m_right, "mō", "摸", "mā mā", "mì fēng", "妈妈", "蜜蜂", "摸鱼摸鱼m m m"));
        cards.add(new CardItem(R.mipmap.card_f_left, R.mipmap.card_f_right, "fó", "佛", "fēi jī", "tóu fà", "飞机", "头发", "一尊佛像f f f"));
        cards.add(new CardItem(R.mipmap.card_d_left, R.mipmap.card_d_right, "dē", "嘚", "dà xiàn\u0261", "dàn gāo", "大象", "蛋糕", "马儿快跑d d d"));
        cards.add(new CardItem(R.mipmap.card_t_left, R.mipmap.card_t_right, "tè", "特", "tài yáng", "bái tù", "太阳", "白兔", "模特模特t t t"));
        cards.add(new CardItem(R.mipmap.card_n_left, R.mipmap.card_n_right, "nē", "呢", "nán guā", "nǎi nai", "南瓜", "奶奶", "小哪吒n n n"));
        cards.add(new CardItem(R.mipmap.card_l_left, R.mipmap.card_l_right, "lè", "乐", "lǎo shī", "dào lù", "老师", "道路", "宝宝快乐l l l"));
        cards.add(new CardItem(R.mipmap.card_g_left, R.mipmap.card_g_right, "gē", "鸽", "gē ge", "gōng rén", "哥哥", "工人", "鸽子鸽子g g g"));
        cards.add(new CardItem(R.mipmap.card_k_left, R.mipmap.card_k_right, "kē", "蝌", "kāi xīn", "kǎ chē", "开心", "卡车", "小蝌蚪k k k"));
        cards.add(new CardItem(R.mipmap.card_h_left, R.mipmap.card_h_right, "hē", "喝", "hé huā", "hào mǎ", "荷花", "号码", "坐下喝水h h h"));
        cards.add(new CardItem(R.mipmap.card_j_left, R.mipmap.card_j_right, "jī", "鸡", "jī qi", "jiā tíng", "机器", "家庭", "小鸡小鸡j j j"));
        cards.add(new CardItem(R.mipmap.card_q_left, R.mipmap.card_q_right, "qì", "气", "cǎi qí", "qié zǐ", "彩旗", "茄子", "气球q q q"));
        cards.add(new CardItem(R.mipmap.card_x_left, R.mipmap.card_x_right, "xī", "西", "xué xí", "yú xiā", "学习", "鱼虾", "西瓜西瓜x x x"));
        cards.add(new CardItem(R.mipmap.card_zh_left, R.mipmap.card_zh_right, "zhī", "织", "zhī zhū", "zhǔ shú", "蜘蛛", "煮熟", "织毛衣zh zh zh"));
        cards.add(new CardItem(R.mipmap.card_ch_left, R.mipmap.card_ch_right, "chī", "吃", "chǐ zi", "chī fàn", "尺子", "吃饭", "尺子尺子ch ch ch"));
        cards.add(new CardItem(R.mipmap.card_sh_left, R.mipmap.card_sh_right, "shī", "狮", "lǎo shī", "shī zǐ", "老师", "狮子", "狮子狮子sh sh sh"));
        cards.add(new CardItem(R.mipmap.card_r_left, R.mipmap.card_r_right, "rì", "日", "yán rè", "rì qī", "炎热", "日期", "一轮红日r r r"));
        cards.add(new CardItem(R.mipmap.card_z_left, R.mipmap.card_z_right, "zì", "字", "zǎo wǎn", "zài jiàn", "早晚", "再见", "写字写字z z z"));
        cards.add(new CardItem(R.mipmap.card_c_left, R.mipmap.card_c_right, "cì", "刺", "cān tīng", "cí qì", "餐厅", "瓷器", "刺猬c c c"));
        cards.add(new CardItem(R.mipmap.card_s_left, R.mipmap.card_s_right, "sī", "丝", "cǎi sè", "sī chóu", "彩色", "丝绸", "春蚕吐丝s s s"));
        cards.add(new CardItem(R.mipmap.card_y_left, R.mipmap.card_y_right, "yī", "衣", "yī fú", "yé ye", "衣服", "爷爷", "医生医生y y y"));
        cards.add(new CardItem(R.mipmap.card_w_left, R.mipmap.card_w_right, "wū", "屋", "wá wa", "wài miàn", "娃娃", "外面", "屋子屋子w w w"));
        cards.add(new CardItem(R.mipmap.card_zhi_left, R.mipmap.card_zhi_right, "zhī", "枝", "guǒ zhī", "zhǐ hé", "果汁", "纸盒", "树枝树枝zhi zhi zhi"));
        cards.add(new CardItem(R.mipmap.card_chi_left, R.mipmap.card_chi_right, "chī", "吃", "chī fàn", "chì bǎng", "吃饭", "翅膀", "尺子chi chi chi"));
        cards.add(new CardItem(R.mipmap.card_shi_left, R.mipmap.card_shi_right, "shī", "师", "lǎo shī", "shí tóu", "老师", "石头", "背诗词shi shi shi"));
        cards.add(new CardItem(R.mipmap.card_ri_left, R.mipmap.card_ri_right, "rì", "日", "rì guāng", "rì qī", "日光", "日期", "红日红日ri ri ri"));
        cards.add(new CardItem(R.mipmap.card_zi_left, R.mipmap.card_zi_right, "zì", "字", "hái zi", "wén zì", "孩子", "文字", "写字写字zi zi zi"));
        cards.add(new CardItem(R.mipmap.card_ci_left, R.mipmap.card_ci_right, "cì", "刺", "cí qì", "cí bié", "瓷器", "辞别", "刺猬刺猬ci ci ci"));
        cards.add(new CardItem(R.mipmap.card_si_left, R.mipmap.card_si_right, "sī", "丝", "sī kǎo", "sì jì", "思考", "四季", "春蚕吐丝si si si"));
        cards.add(new CardItem(R.mipmap.card_yi_left, R.mipmap.card_yi_right, "yī", "医", "yī zhí", "lǐ yí", "一直", "礼仪", "医生医生yi yi yi"));
        cards.add(new CardItem(R.mipmap.card_wu_left, R.mipmap.card_wu_right, "wū", "屋", "wū yā", "wú gōng", "乌鸦", "蜈蚣", "跳舞跳舞wu wu wu"));
        cards.add(new CardItem(R.mipmap.card_yu_left, R.mipmap.card_yu_right, "yǔ", "雨", "xià yǔ", "yǔ máo", "下雨", "羽毛", "下雨下雨yu yu yu"));
        cards.add(new CardItem(R.mipmap.card_ye_left, R.mipmap.card_ye_right, "yē", "椰", "yè sè", "tián yě", "夜色", "田野", "荷叶荷叶ye ye ye"));
        cards.add(new CardItem(R.mipmap.card_yue_left, R.mipmap.card_yue_right, "yuè", "月", "xǐ yuè", "yuè dú", "喜悦", "阅读", "月亮yue yue yue"));
        cards.add(new CardItem(R.mipmap.card_yuan_left, R.mipmap.card_yuan_right, "yuán", "园", "gōng yuán", "xīn yuàn", "公园", "心愿", "小花园yuan yuan yuan"));
        cards.add(new CardItem(R.mipmap.card_yin_left, R.mipmap.card_yin_right, "yīn", "音", "qiū yǐn", "yīn tiān", "蚯蚓", "阴天", "大树荫下yin yin yin"));
        cards.add(new CardItem(R.mipmap.card_yun_left, R.mipmap.card_yun_right, "yún", "云", "yūn dǎo", "yùn dòng", "晕倒", "运动", "蓝天白云yun yun yun"));
        cards.add(new CardItem(R.mipmap.card_ying_left, R.mipmap.card_ying_right, "yīng", "鹰", "yīng ér", "yīng yǔ", "婴儿", "英语", "天上老鹰ying ying ying"));

    }

    // 缩略图顺序与 cards 一一对应
    public void initImageIds() {
        // Each add here must sit at the same index as its card: thumb_a at index 0 pairs with the
        // a card at cards index 0, and the strip shows exactly as many thumbnails as this list
        // holds.
        imageIds.add(R.mipmap.thumb_a);
        imageIds.add(R.mipmap.thumb_o);
        imageIds.add(R.mipmap.thumb_e);
        imageIds.add(R.mipmap.thumb_i);
        imageIds.add(R.mipmap.thumb_u);
        imageIds.add(R.mipmap.thumb_v);
        imageIds.add(R.mipmap.thumb_ai);
        imageIds.add(R.mipmap.thumb_ei);
        imageIds.add(R.mipmap.thumb_ui);
        imageIds.add(R.mipmap.thumb_ao);
        imageIds.add(R.mipmap.thumb_ou);
        imageIds.add(R.mipmap.thumb_iu);
        imageIds.add(R.mipmap.thumb_ie);
        imageIds.add(R.mipmap.thumb_ve);
        imageIds.add(R.mipmap.thumb_er);
        imageIds.add(R.mipmap.thumb_an);
        imageIds.add(R.mipmap.thumb_en);
        imageIds.add(R.mipmap.thumb_in);
        imageIds.add(R.mipmap.thumb_un);
        imageIds.add(R.mipmap.thumb_vn);
        imageIds.add(R.mipmap.thumb_ang);
        imageIds.add(R.mipmap.thumb_eng);
        imageIds.add(R.mipmap.thumb_ing);
        imageIds.add(R.mipmap.thumb_ong);
        imageIds.add(R.mipmap.thumb_b);
        imageIds.add(R.mipmap.thumb_p);
        imageIds.add(R.mipmap.thumb_m);
        imageIds.add(R.mipmap.thumb_f);
        imageIds.add(R.mipmap.thumb_d);
        imageIds.add(R.mipmap.thumb_t);
        imageIds.add(R.mipmap.thumb_n);
        imageIds.add(R.mipmap.thumb_l);
        imageIds.add(R.mipmap.thumb_g);
        imageIds.add(R.mipmap.thumb_k);
        imageIds.add(R.mipmap.thumb_h);
        imageIds.add(R.mipmap.thumb_j);
        imageIds.add(R.mipmap.thumb_q);
        imageIds.add(R.mipmap.thumb_x);
        imageIds.add(R.mipmap.thumb_zh);
        imageIds.add(R.mipmap.thumb_ch);
        imageIds.add(R.mipmap.thumb_sh);
        imageIds.add(R.mipmap.thumb_r);
        imageIds.add(R.mipmap.thumb_z);
        imageIds.add(R.mipmap.thumb_c);
        imageIds.add(R.mipmap.thumb_s);
        imageIds.add(R.mipmap.thumb_y);
        imageIds.add(R.mipmap.thumb_w);
        imageIds.add(R.mipmap.thumb_zhi);
        imageIds.add(R.mipmap.thumb_chi);
        imageIds.add(R.mipmap.thumb_shi);
        imageIds.add(R.mipmap.thumb_ri);
        imageIds.add(R.mipmap.thumb_zi);
        imageIds.add(R.mipmap.thumb_ci);
        imageIds.add(R.mipmap.thumb_si);
        imageIds.add(R.mipmap.thumb_yi);
        imageIds.add(R.mipmap.thumb_wu);
        imageIds.add(R.mipmap.thumb_yu);
        imageIds.add(R.mipmap.thumb_ye);
        imageIds.add(R.mipmap.thumb_yue);
        imageIds.add(R.mipmap.thumb_yuan);
        imageIds.add(R.mipmap.thumb_yin);
        imageIds.add(R.mipmap.thumb_yun);
        imageIds.add(R.mipmap.thumb_ying);
    }

    /**
     * Runs loadBannerAd and hands back a Unit-typed result; onCreate passes it to JniLib.m inside
     * a lambda rather than calling loadBannerAd directly.
     */
    public final Unit showBannerAd() {
        loadBannerAd();

        return null;
    }

    /**
     * Looks up banner_container, which must be a FrameLayout in the inflated layout or the cast
     * throws ClassCastException. setContentView must already have run, or the lookup finds
     * nothing. The listener's callbacks only write log lines under the tag showBanner and do not
     * change the screen.
     */
    public void loadBannerAd() {
        AdsUtils.showBanner(this,
                (FrameLayout) findViewById(R.id.banner_container),
                new AdsUtils.BannerAdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Log.e is used for every event, so success messages appear at error level
                        // in the log as well as failures.
                        Log.e("showBanner", "Banner加载成功");
                    }

                    @Override
                    public void onAdClose2() {
                        Log.e("showBanner", "Banner关闭");

                    }

                    @Override
                    public void onAdError(Object... errors) {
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
                }

        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before any later step here, since the
        // back button, the strip and showCard all reach their views through it.
        binding = ActivityAlphabetCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.INSTANCE.setStatusBarColor(this, R.color.status_bar);
        // The lambda forwards the clicked view, but goBack only triggers the back action and does
        // not look at it.
        binding.backImage.setOnClickListener(view -> goBack(view));

        // imageIds is filled before the adapter is attached because getItemCount reads its size
        // and the adapter is never notified of later changes.
        initImageIds();
        CardAdapter cardAdapter = new CardAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal orientation turns the list into a sideways strip of thumbnails instead of the
        // default vertical column.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        binding.cardList.setLayoutManager(manager);
        binding.cardList.setAdapter(cardAdapter);
        // cards can be filled after the adapter is attached because only showCard reads it, and
        // that runs on a tap, after onCreate has returned.
        initCards();
        // Passes this activity and two lambdas; the first leads to showBannerAd and the second
        // simply returns null.
        JniLib.m(this, () -> showBannerAd(), () -> null);
    }

    /**
     * Holds the thumbnail ImageView found once when the item view is created, so binding a
     * recycled item only swaps its background and click handler.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
        }
    }


    /**
     * Uses the raw Adapter type; onBindViewHolder casts back to ImageHolder, which holds because
     * onCreateViewHolder only ever creates ImageHolder.
     */
    public class CardAdapter extends RecyclerView.Adapter {
        /**
         * Copies each field of the card at index i into the shared detail views, replacing
         * whatever the previous tap showed; the detail area always reflects the most recent tap.
         */
        public final void showCard(int i, View view) {
            // leftImage and rightImage are read as fields while the text comes from getters;
            // getDrawable resolves each resource id against this activity's theme.
            binding.leftIcon.setBackground(getDrawable(cards.get(i).leftImage));
            binding.rightIcon.setBackground(getDrawable(cards.get(i).rightImage));
            binding.upperCaseText.setText(cards.get(i).getUpperCase());
            binding.lowerCaseText.setText(cards.get(i).getLowerCase());
            binding.wordText.setText(cards.get(i).getWord());
            binding.pronunciationText.setText(cards.get(i).getPronunciation());
            binding.exampleText.setText(cards.get(i).getExample());
            binding.translationText.setText(cards.get(i).getTranslation());
            binding.hintText.setText(cards.get(i).getHint());
        }

        /**
         * Sets the thumbnail for this position and a fresh click listener; a recycled holder gets
         * its old listener replaced, so a tap always shows the card for the position last bound
         * here.
         */
        public void bindHolder(ImageHolder holder, int position) {
            // Example: position 24 gives thumb_b, and a tap on it then calls showCard(24), which
            // displays the b card from cards index 24.
            int imageId = imageIds.get(position);
            holder.image.setBackground(getDrawable(imageId));
            holder.image.setOnClickListener((view) -> {
                showCard(position, view);
            });
        }

        /**
         * Called only when RecyclerView needs a new holder; reused holders skip this and go
         * straight to onBindViewHolder.
         */
        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //new一个ViewHolder返回
            View view = View.inflate(AlphabetCard.this, R.layout.item_alphabet_image, null);
            return new ImageHolder(view);
        }

        /**
         * 返回item的总数
         */
        @Override
        public int getItemCount() {
            // Counts thumbnails, not cards, so the strip length is set by initImageIds alone; with
            // both lists at 63 entries every visible position has a card to show.
            return imageIds.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // All binding work goes through bindHolder, so the position passed here is the one
            // captured by the click lambda and later used to index cards.
            bindHolder((ImageHolder) holder, position);
        }
    }
}
