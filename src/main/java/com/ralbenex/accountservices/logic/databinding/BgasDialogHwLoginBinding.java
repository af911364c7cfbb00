/*
 * Gives the login dialog's confirm and cancel views as fields, found once in the inflated layout.
 */
package com.ralbenex.accountservices.logic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralbenex.accountservices.logic.R;

/** Views of R.layout.bgas_dialog_hw_login (the login dialog). */
public final class BgasDialogHwLoginBinding implements ViewBinding {
    private final View root;
    public final View btnConfirm;
    public final View btnCancel;

    /**
     * A field is null when the layout lacks that id.
     */
    private BgasDialogHwLoginBinding(View root) {
        this.root = root;
        btnConfirm = root.findViewById(R.id.btn_confirm);
        btnCancel = root.findViewById(R.id.btn_cancel);
    }

    @NonNull
    public static BgasDialogHwLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent gives the root the parent's layout params without adding
        // it; the next line adds it only when asked.
        View root = inflater.inflate(R.layout.bgas_dialog_hw_login, parent, false);
        if (attachToParent) parent.addView(root);
        return new BgasDialogHwLoginBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
