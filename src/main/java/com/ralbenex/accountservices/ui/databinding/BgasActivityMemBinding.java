/*
 * Looks up the membership page's views once after inflation and keeps them as fields. inflate
 * always inflates without attaching, then adds the root to the parent itself when asked; getRoot
 * returns that root.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralbenex.accountservices.ui.R;

/** Views of R.layout.bgas_activity_mem (the membership page). */
public final class BgasActivityMemBinding implements ViewBinding {
    private final View root;
    public final RecyclerView rvProducts;
    public final MaterialButton btnPay;
    public final ImageView ivBack;
    public final LinearLayout llAgreement;
    public final CheckBox cbAgreement;
    public final TextView tvAgreement;
    public final TextView tvServiceDesc;
    public final TextView tvDesc;
    public final TextView tvTip;

    private BgasActivityMemBinding(View root) {
        this.root = root;
        // Each field is found by id under the root, and findViewById gives null when the layout
        // lacks that id.
        rvProducts = root.findViewById(R.id.rv_products);
        btnPay = root.findViewById(R.id.btn_pay);
        ivBack = root.findViewById(R.id.iv_back);
        llAgreement = root.findViewById(R.id.ll_agreement);
        cbAgreement = root.findViewById(R.id.cb_agreement);
        tvAgreement = root.findViewById(R.id.tv_agreement);
        tvServiceDesc = root.findViewById(R.id.tv_service_desc);
        tvDesc = root.findViewById(R.id.tv_desc);
        tvTip = root.findViewById(R.id.tv_tip);
    }

    @NonNull
    public static BgasActivityMemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own top view rather than the parent,
        // and the constructor's lookups need that view.
        View root = inflater.inflate(R.layout.bgas_activity_mem, parent, false);
        // With attachToParent true, parent must be non-null despite its Nullable mark, or addView
        // throws.
        if (attachToParent) parent.addView(root);
        return new BgasActivityMemBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
