/*
 * Gives the Google subscription description's three text views and its back view as fields, found
 * once in the inflated root; only the three-argument inflate creates it.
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

/** Views of R.layout.bgas_sub_description_google (the Google subscription description). */
public final class BgasSubDescriptionGoogleBinding implements ViewBinding {
    private final View root;
    public final TextView tvDescFirst;
    public final TextView tvDescSecond;
    public final TextView tvDescThird;
    public final View ivBack;

    /**
     * A field stays null if its id is not in the layout.
     */
    private BgasSubDescriptionGoogleBinding(View root) {
        this.root = root;
        tvDescFirst = root.findViewById(R.id.tv_desc_first);
        tvDescSecond = root.findViewById(R.id.tv_desc_second);
        tvDescThird = root.findViewById(R.id.tv_desc_third);
        ivBack = root.findViewById(R.id.iv_back);
    }

    @NonNull
    public static BgasSubDescriptionGoogleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the parent only shapes the layout params; the next
        // line adds the view when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.bgas_sub_description_google, parent, false);
        if (attachToParent) parent.addView(root);
        return new BgasSubDescriptionGoogleBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
