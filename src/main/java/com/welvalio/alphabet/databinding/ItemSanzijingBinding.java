/*
 * Binds the item_sanzijing layout: a card, two image views and a text view under a
 * ConstraintLayout root. inflate builds the view tree and delegates to bind. bind resolves each
 * child by ID in a fixed order. It throws a NullPointerException naming the first missing ID, so a
 * returned binding has every field set. bind can also wrap a view inflated elsewhere if it has the
 * same IDs.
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

public final class ItemSanzijingBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final CardView card;

    public final ImageView primaryImage;

    public final ImageView secondaryImage;

    public final TextView textView;

    @NonNull
    public static ItemSanzijingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSanzijingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                               boolean attachToParent) {
        // The parent is passed only to resolve layout params; attachToParent true needs a non-null
        // viewGroup for addView.
        View root = layoutInflater.inflate(R.layout.item_sanzijing, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts the views directly; only bind checks that they exist.
     */
    public ItemSanzijingBinding(ConstraintLayout root, CardView card, ImageView primaryImage,
                                ImageView secondaryImage, TextView textView) {
        this.root = root;
        this.card = card;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.textView = textView;
    }

    @NonNull
    public static ItemSanzijingBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so the break leaves the ID of the view that was not
        // found.
        missingId: {
            id = R.id.card;
            // findChildViewById searches the descendants of rootView and returns null for a
            // non-ViewGroup root.
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.primary_image;
            ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
            if (primaryImage == null) {
                break missingId;
            }

            // The secondaryImage field is filled from the view with ID tertiary_image. A missing
            // view here is reported under that name.
            id = R.id.tertiary_image;
            ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
            if (secondaryImage == null) {
                break missingId;
            }

            id = R.id.item_text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
            return new ItemSanzijingBinding((ConstraintLayout) rootView, card, primaryImage, secondaryImage, textView);
        }
        // Reached only by a break, and names whichever of the four IDs failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
