/*
 * Holds the pay-method chooser's views as fields, all found once from the inflated root: the price
 * text, the close and confirm buttons, and two pay-method rows, each with a checkbox; only inflate
 * builds one.
 */
package com.ralbenex.accountservices.logic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralbenex.accountservices.logic.R;

/** Views of R.layout.bgas_dialog_choose_paymethod (the pay-method chooser). */
public final class BgasDialogChoosePaymethodBinding implements ViewBinding {
    private final View root;
    public final TextView tvPrice;
    public final View btnClose;
    public final View btnConfirm;
    public final View layoutPayMethodOne;
    public final View layoutPayMethodTwo;
    /**
     * Nothing here links the two checkboxes, so keeping just one checked is left to the code that
     * uses this binding.
     */
    public final CheckBox cbPayMethodOne;
    public final CheckBox cbPayMethodTwo;

    /**
     * Any id missing from the layout leaves its field null.
     */
    private BgasDialogChoosePaymethodBinding(View root) {
        this.root = root;
        tvPrice = root.findViewById(R.id.tv_price);
        btnClose = root.findViewById(R.id.btn_close);
        btnConfirm = root.findViewById(R.id.btn_confirm);
        layoutPayMethodOne = root.findViewById(R.id.layout_pay_method_one);
        layoutPayMethodTwo = root.findViewById(R.id.layout_pay_method_two);
        cbPayMethodOne = root.findViewById(R.id.cb_pay_method_one);
        cbPayMethodTwo = root.findViewById(R.id.cb_pay_method_two);
    }

    @NonNull
    public static BgasDialogChoosePaymethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to the next line, so the
        // view is never added twice.
        View root = inflater.inflate(R.layout.bgas_dialog_choose_paymethod, parent, false);
        if (attachToParent) parent.addView(root);
        return new BgasDialogChoosePaymethodBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
