/*
 * Binds the item_poetrylist layout: a card, one image and one text view under a ConstraintLayout
 * root. Either inflate overload builds the view tree and hands the root to bind. bind resolves the
 * three children by ID and returns the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first ID, in lookup order, that was missing.
 */
package com.welvalio.alphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalio.alphabet.R;

public final class ItemPoetrylistBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final CardView card;

    public final ImageView imageView;

    public final TextView textView;

    @NonNull
    public static ItemPoetrylistBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemPoetrylistBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                boolean attachToParent) {
        // The parent supplies layout params without attaching. When attachToParent is true,
        // viewGroup must be non-null for the addView below.
        View root = layoutInflater.inflate(R.layout.item_poetrylist, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Fields are set directly from the arguments, so constructing by hand skips the presence
     * checks in bind.
     */
    public ItemPoetrylistBinding(ConstraintLayout root, CardView card, ImageView imageView, TextView textView) {
        this.root = root;
        this.card = card;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static ItemPoetrylistBinding bind(@NonNull View rootView) {
        int id;
        // The failing ID is carried out of the block in id. For example, if poetry_image is
        // absent, id holds that ID when the break happens and item_text is never searched.
        missingId: {
            id = R.id.card;
            // findChildViewById only looks among rootView's descendants, returning null for a
            // non-ViewGroup root.
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.poetry_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.item_text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root and throws ClassCastException otherwise.
            return new ItemPoetrylistBinding((ConstraintLayout) rootView, card, imageView, textView);
        }
        // Turns the numeric ID into its resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
