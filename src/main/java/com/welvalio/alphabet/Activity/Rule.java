/*
 * Shows one of three inflated pages inside layout2 at a time, chosen by three tab cards, and each
 * page holds a button that plays its own raw sound clip. Every page has its own player field,
 * playing flag and completion listener class. The listener resets the button, clears the flag,
 * releases the player and nulls the field, and the code also calls it by hand to stop a clip
 * early, both on a tab switch and on destroy. onCreate must inflate the pages and look up their
 * views before the click handlers are set, because the handlers read those fields.
 */
package com.welvalio.alphabet.Activity;

import app.strings.StatusBarHelper;

import kotlin.Unit;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belroro.ads.AdsUtils;
import com.ralbenex.accountservices.JniLib;
import com.welvalio.alphabet.R;
import com.welvalio.alphabet.databinding.ActivityRuleBinding;

public class Rule extends AppCompatActivity {
    public ActivityRuleBinding binding;
    /**
     * Player of the first page: non-null only from playFirstPageClip until RuleFirstSoundListener
     * runs, which is what the null checks in onDestroy and the show methods rely on.
     */
    public MediaPlayer mediaPlayer;
    public MediaPlayer mediaPlayer1;
    public MediaPlayer mediaPlayerof3;
    /**
     * Each flag keeps a second click from creating a new player over one that is still playing.
     */
    public boolean firstPagePlaying, secondPagePlaying, thirdPagePlaying;
    /**
     * The three pages are inflated once and then swapped in and out of layout2, so a button's
     * playing look survives a tab switch until its listener resets it.
     */
    public View viewer1;
    public View viewer2;
    public View viewer3;
    /**
     * The ll_ views take the clicks, and the tv_ and iv_ views with the same suffix are the label
     * and image switched between playing and idle.
     */
    public LinearLayout ll_voi;
    public LinearLayout ll_bia;
    public LinearLayout ll_gao;
    public TextView tv_voi;
    public TextView tv_bia;
    public TextView tv_gao;
    public ImageView iv_voi;
    public ImageView iv_bia;
    public ImageView iv_gao;


    /**
     * Returns Unit so it can be passed as a function to JniLib.m. It always returns
     * null.
     */
    private Unit initBanner() {
        loadBanner();
        return null;
    }

    public void setupSoundButtons() {
        // Wired once, since the pages are kept rather than re-inflated, so these listeners stay
        // valid across every tab switch.
        ll_voi.setOnClickListener(this::playFirstPageClip);
        ll_bia.setOnClickListener(this::playSecondPageClip);
        ll_gao.setOnClickListener(this::playThirdPageClip);
    }

    public void setupTabButtons() {
        binding.imageView.setOnClickListener(this::onBackClick);
        // The cards map to pages out of number order: cf1 shows the second page, cf2 the third and
        // cf3 the first.
        binding.cf2.setOnClickListener(this::showThirdPage);
        binding.cf3.setOnClickListener(this::showFirstPage);
        binding.cf1.setOnClickListener(this::showSecondPage);
    }

    /**
     * A click while firstPagePlaying is true (the clip playing) does nothing. The clip's end, or a
     * stop, releases the player and sets firstPagePlaying back to false.
     */
    public final void playFirstPageClip(View view) {
        if (!firstPagePlaying) {
            // A fresh player is made on each play because the completion listener releases the
            // previous one.
            mediaPlayer = MediaPlayer.create(this, R.raw.E);
            mediaPlayer.start();
            // Sets the playing look (h5 and T7); the listener puts back u0 and string f.
            iv_voi.setBackground(getDrawable(R.mipmap.h5));
            tv_voi.setText(getString(R.string.T7));
            firstPagePlaying = true;
            mediaPlayer.setOnCompletionListener(new RuleFirstSoundListener(this));
        }
    }

    /**
     * Same pattern as playFirstPageClip, for the second page, using mediaPlayer1 and the flag
     * secondPagePlaying.
     */
    public final void playSecondPageClip(View view) {
        if (!secondPagePlaying) {
            mediaPlayer1 = MediaPlayer.create(this, R.raw.u);
            mediaPlayer1.start();
            iv_bia.setBackground(getDrawable(R.mipmap.h5));
            tv_bia.setText(getString(R.string.T7));
            secondPagePlaying = true;
            mediaPlayer1.setOnCompletionListener(new RuleSecondSoundListener(this));
        }
    }

    /**
     * Same pattern as playFirstPageClip, for the third page, using mediaPlayerof3 and the flag
     * thirdPagePlaying.
     */
    public final void playThirdPageClip(View view) {
        if (!thirdPagePlaying) {
            mediaPlayerof3 = MediaPlayer.create(this, R.raw.v);
            mediaPlayerof3.start();
            iv_gao.setBackground(getDrawable(R.mipmap.h5));
            tv_gao.setText(getString(R.string.T7));
            thirdPagePlaying = true;
            mediaPlayerof3.setOnCompletionListener(new RuleThirdSoundListener(this));
        }
    }

    // 返回按钮
    public final void onBackClick(View view) {
        onBackPressed();
    }

    /** Stops every page's clip when the screen goes, by its back button or the system's Back. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each player is null until its button is clicked and again once stopped or finished.
        if (mediaPlayer != null) {
            // Calling the listener directly releases the player and resets the button exactly as a
            // natural end of the clip would.
            new RuleFirstSoundListener(this).onCompletion(mediaPlayer);
        }
        if (mediaPlayer1 != null) {
            new RuleSecondSoundListener(this).onCompletion(mediaPlayer1);
        }
        if (mediaPlayerof3 != null) {
            new RuleThirdSoundListener(this).onCompletion(mediaPlayerof3);
        }
    }

    public final void showThirdPage(View view) {
        // The chosen card gets color g with text color h, and the other two get h with text f; cf2
        // and textView2 are the tab for the third page.
        binding.cf2.setCardBackgroundColor(getColor(R.color.g));
        binding.textView2.setTextColor(getColor(R.color.h));
        binding.cf3.setCardBackgroundColor(getColor(R.color.h));
        binding.textView3.setTextColor(getColor(R.color.f));
        binding.cf1.setCardBackgroundColor(getColor(R.color.h));
        binding.textView1.setTextColor(getColor(R.color.f));
        // Clearing first keeps layout2 holding exactly one page.
        binding.layout2.removeAllViews();
        binding.layout2.addView(viewer3);
        // Only the players of the hidden pages are stopped, their buttons back to idle. The clip of
        // the page being shown keeps playing.
        if (mediaPlayer1 != null) {
            new RuleSecondSoundListener(this).onCompletion(mediaPlayer1);
        }
        if (mediaPlayer != null) {
            new RuleFirstSoundListener(this).onCompletion(mediaPlayer);
        }
    }

    public final void showFirstPage(View view) {
        binding.cf3.setCardBackgroundColor(getColor(R.color.g));
        binding.textView3.setTextColor(getColor(R.color.h));
        binding.cf2.setCardBackgroundColor(getColor(R.color.h));
        binding.textView2.setTextColor(getColor(R.color.f));
        binding.cf1.setCardBackgroundColor(getColor(R.color.h));
        binding.textView1.setTextColor(getColor(R.color.f));
        binding.layout2.removeAllViews();
        binding.layout2.addView(viewer1);
        if (mediaPlayer1 != null) {
            new RuleSecondSoundListener(this).onCompletion(mediaPlayer1);
        }
        if (mediaPlayerof3 != null) {
            new RuleThirdSoundListener(this).onCompletion(mediaPlayerof3);
        }
    }

    public final void showSecondPage(View view) {
        binding.cf1.setCardBackgroundColor(getColor(R.color.g));
        binding.textView1.setTextColor(getColor(R.color.h));
        binding.cf2.setCardBackgroundColor(getColor(R.color.h));
        binding.textView2.setTextColor(getColor(R.color.f));
        binding.cf3.setCardBackgroundColor(getColor(R.color.h));
        binding.textView3.setTextColor(getColor(R.color.f));
        binding.layout2.removeAllViews();
        binding.layout2.addView(viewer2);
        if (mediaPlayer != null) {
            new RuleFirstSoundListener(this).onCompletion(mediaPlayer);
        }
        if (mediaPlayerof3 != null) {
            new RuleThirdSoundListener(this).onCompletion(mediaPlayerof3);
        }
    }


    /**
     * Puts the banner into the FrameLayout R.id.D, and every callback only logs under the tag
     * showBanner.
     */
    public void loadBanner() {
        FrameLayout frameLayout = findViewById(R.id.D);
        AdsUtils.showBanner(Rule.this, frameLayout, new AdsUtils.BannerAdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("showBanner", "Banner加载成功");

            }

            @Override
            public void onAdShow() {
                Log.e("showBanner", "Banner显示成功");
            }

            @Override
            public void onAdClick() {
                Log.e("showBanner", "Banner点击");
            }

            @Override
            public void onAdError(Object... args) {
                Log.e("showBanner", "Banner关闭");
            }

            @Override
            public void onAdClose2() {
                Log.e("showBanner", "Banner关闭");
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before any binding field is used below.
        binding = ActivityRuleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.INSTANCE.setStatusBarColor(this, R.color.h);
        // Inflated with no parent, so each page can be added to layout2 later and removed again.
        viewer1 = View.inflate(this, R.layout.M, null);
        viewer2 = View.inflate(this, R.layout.C, null);
        viewer3 = View.inflate(this, R.layout.w, null);
        // All of these lookups must finish before setupSoundButtons and the play methods, which
        // read the fields.
        ll_voi = viewer1.findViewById(R.id.r0);
        ll_bia = viewer2.findViewById(R.id.S);
        ll_gao = viewer3.findViewById(R.id.h);
        tv_voi = viewer1.findViewById(R.id.s0);
        tv_bia = viewer2.findViewById(R.id.T);
        tv_gao = viewer3.findViewById(R.id.i);
        iv_voi = viewer1.findViewById(R.id.t0);
        iv_bia = viewer2.findViewById(R.id.U);
        iv_gao = viewer3.findViewById(R.id.j);
        // The first page is the one shown at start.
        binding.layout2.addView(viewer1);
        setupSoundButtons();
        setupTabButtons();
        // Banner setup goes through JniLib.m, with initBanner as one callback and a lambda
        // returning null as the other.
        JniLib.m(Rule.this, this::initBanner, () -> null);
    }
}
