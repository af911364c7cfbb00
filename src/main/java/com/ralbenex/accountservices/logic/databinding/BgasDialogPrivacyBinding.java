/*
 * Exposes the privacy dialog's title and content text and its agree and disagree views, looked up
 * once after inflation; the one-argument inflate builds it with no parent and leaves it
 * unattached.
 */
package com.ralbenex.accountservices.logic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralbenex.accountservices.logic.R;

/** Views of R.layout.bgas_dialog_privacy (the quick-login privacy dialog). */
public final class BgasDialogPrivacyBinding implements ViewBinding {
    private final View root;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final View btnAgree;
    public final View btnDisagree;

    /**
     * Ids the layout lacks leave their field null.
     */
    private BgasDialogPrivacyBinding(View root) {
        this.root = root;
        tvTitle = root.findViewById(R.id.tv_title);
        tvContent = root.findViewById(R.id.tv_content);
        btnAgree = root.findViewById(R.id.btn_agree);
        btnDisagree = root.findViewById(R.id.btn_disagree);
    }

    @NonNull
    public static BgasDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BgasDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only; adding, if asked, happens on the next line.
        View root = inflater.inflate(R.layout.bgas_dialog_privacy, parent, false);
        if (attachToParent) parent.addView(root);
        return new BgasDialogPrivacyBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
