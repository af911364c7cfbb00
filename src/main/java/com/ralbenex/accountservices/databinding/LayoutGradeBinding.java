/*
 * Wraps the inflated rating-dialog layout and looks up its star row, title, like, dislike, later
 * and close views once, so callers reach them as fields; both inflate paths end in the private
 * constructor.
 */
package com.ralbenex.accountservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralbenex.accountservices.R;

/** Typed handles to the views of R.layout.layout_grade (the rating dialog). */
public final class LayoutGradeBinding implements ViewBinding {
    public final LinearLayout root, llStar;
    public final TextView tvTitleGrade, tvLike, tvNoLike, tvTalkLater;
    public final ImageView ivClose;

    /**
     * A lookup gives null when the layout has no view with that id.
     */
    private LayoutGradeBinding(LinearLayout root) {
        this.root = root;
        llStar = root.findViewById(R.id.llStar);
        tvTitleGrade = root.findViewById(R.id.tvTitleGrade);
        tvLike = root.findViewById(R.id.tvLike);
        tvNoLike = root.findViewById(R.id.tvNoLike);
        tvTalkLater = root.findViewById(R.id.tvTalkLater);
        ivClose = root.findViewById(R.id.ivClose);
    }

    @NonNull
    public static LayoutGradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets its layout params; adding happens on the next
        // line, so the view is attached at most once.
        View root = inflater.inflate(R.layout.layout_grade, parent, false);
        if (attachToParent) parent.addView(root);
        // The layout's root must be a LinearLayout, or this cast throws.
        return new LayoutGradeBinding((LinearLayout) root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
