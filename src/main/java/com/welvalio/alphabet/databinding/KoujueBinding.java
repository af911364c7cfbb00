/*
 * Binds the koujue layout: a LinearLayout container, two text views and an image inside a
 * ConstraintLayout root. inflate creates the tree and calls bind. bind resolves all four children
 * by ID in a fixed order and throws a NullPointerException for the first one missing. A returned
 * binding therefore holds every view.
 */
package com.welvalio.alphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalio.alphabet.R;

public final class KoujueBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final LinearLayout container;

    public final TextView firstText;

    public final ImageView imageView;

    public final TextView secondText;

    @NonNull
    public static KoujueBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static KoujueBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                        boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true, viewGroup must
        // be non-null for addView.
        View root = layoutInflater.inflate(R.layout.koujue, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Stores the views as passed, with no lookup or null check.
     */
    public KoujueBinding(ConstraintLayout root, LinearLayout container, TextView firstText, ImageView imageView,
                         TextView secondText) {
        this.root = root;
        this.container = container;
        this.firstText = firstText;
        this.imageView = imageView;
        this.secondText = secondText;
    }

    @NonNull
    public static KoujueBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its ID in id before searching, so a break carries the missing ID out.
        // If koujue_image is absent, for example, the message names it and koujue_second_text is
        // not searched.
        missingId: {
            id = R.id.koujue_container;
            // container is a child found by koujue_container, distinct from the root, and is
            // checked like every other view.
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.koujue_first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.koujue_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.koujue_second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // Requires the layout's root to be a ConstraintLayout; another type throws
            // ClassCastException.
            return new KoujueBinding((ConstraintLayout) rootView, container, firstText, imageView, secondText);
        }
        // Converts the failing numeric ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
