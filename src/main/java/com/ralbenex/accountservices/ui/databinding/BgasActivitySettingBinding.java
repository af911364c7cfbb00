/*
 * Holds the settings layout's views, each looked up by id under a root the caller has already
 * inflated. bind only wraps that root and neither inflates nor attaches anything. The class
 * extends ViewDataBinding and passes the root to its constructor, while a plain findViewById fills
 * every field.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.accountservices.ui.R;

/** Binding of layout/bgas_activity_setting: the account settings rows. */
public class BgasActivitySettingBinding extends ViewDataBinding {
    /**
     * Each field name matches its layout id exactly, so renaming a view id means changing both the
     * field and its lookup.
     */
    public final TextView BACKBTN;
    public final TextView accountEntryBtn;
    public final TextView phoneAccountBtn;
    public final TextView changePasswordBtn;
    public final TextView bucketAccountBtn;
    public final TextView phoneNumber;
    public final TextView sendBtn;
    public final TextView changePhoneBtn;
    /**
     * The fl-prefixed ids are held as plain View, so only generic View calls such as visibility or
     * clicks work on them without a cast; the matching ids without the prefix are TextViews.
     */
    public final View flBindQq;
    public final View flBindMicro;
    public final View flBingHuawei;
    public final View flBingXiaomi;
    public final TextView bindQq;
    public final TextView bindMicro;
    public final TextView bingHuawei;
    public final TextView bingXiaomi;
    /**
     * These indicator views are looked up like the rest, and a layout without one of these ids
     * leaves that field null.
     */
    public final View flBingIndicatorZhifubao;
    public final View flBingIndicatorGoogle;
    public final View flBingIndicatorFacebook;
    public final View flBingIndicatorOther;
    public final View flBingIndicatorTwitter;
    public final TextView userAgreementTv;
    public final TextView privacyTv;
    public final TextView userInfoTv;
    public final TextView thirdSdkTv;
    public final TextView loginBtn;
    public final TextView logoutBtn;
    public final TextView unregisterBtn;
    /**
     * fragmentContainer is typed as a plain View, so anything that needs it as a ViewGroup must
     * cast it.
     */
    public final View fragmentContainer;

    private BgasActivitySettingBinding(View root) {
        super(root);
        BACKBTN = root.findViewById(R.id.BACKBTN);
        accountEntryBtn = root.findViewById(R.id.accountEntryBtn);
        phoneAccountBtn = root.findViewById(R.id.phoneAccountBtn);
        changePasswordBtn = root.findViewById(R.id.changePasswordBtn);
        bucketAccountBtn = root.findViewById(R.id.bucketAccountBtn);
        phoneNumber = root.findViewById(R.id.phoneNumber);
        sendBtn = root.findViewById(R.id.sendBtn);
        changePhoneBtn = root.findViewById(R.id.changePhoneBtn);
        flBindQq = root.findViewById(R.id.flBindQq);
        flBindMicro = root.findViewById(R.id.flBindMicro);
        flBingHuawei = root.findViewById(R.id.flBingHuawei);
        flBingXiaomi = root.findViewById(R.id.flBingXiaomi);
        bindQq = root.findViewById(R.id.bindQq);
        bindMicro = root.findViewById(R.id.bindMicro);
        bingHuawei = root.findViewById(R.id.bingHuawei);
        bingXiaomi = root.findViewById(R.id.bingXiaomi);
        flBingIndicatorZhifubao = root.findViewById(R.id.flBingIndicatorZhifubao);
        flBingIndicatorGoogle = root.findViewById(R.id.flBingIndicatorGoogle);
        flBingIndicatorFacebook = root.findViewById(R.id.flBingIndicatorFacebook);
        flBingIndicatorOther = root.findViewById(R.id.flBingIndicatorOther);
        flBingIndicatorTwitter = root.findViewById(R.id.flBingIndicatorTwitter);
        userAgreementTv = root.findViewById(R.id.userAgreementTv);
        privacyTv = root.findViewById(R.id.privacyTv);
        userInfoTv = root.findViewById(R.id.userInfoTv);
        thirdSdkTv = root.findViewById(R.id.thirdSdkTv);
        loginBtn = root.findViewById(R.id.loginBtn);
        logoutBtn = root.findViewById(R.id.logoutBtn);
        unregisterBtn = root.findViewById(R.id.unregisterBtn);
        fragmentContainer = root.findViewById(R.id.fragmentContainer);
    }

    @NonNull
    public static BgasActivitySettingBinding bind(@NonNull View root) {
        return new BgasActivitySettingBinding(root);
    }
}
