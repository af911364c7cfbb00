/*
 * Binds the item_bbtslist layout: one card, three image views and a text view under a
 * ConstraintLayout root. Inflation and binding are split, so a list adapter can inflate a row
 * against its parent while bind alone can wrap an existing view. bind checks the children in a
 * fixed order and stops at the first one that is absent. It throws a NullPointerException naming
 * that ID, so a binding is only ever built with every field set.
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

public final class ItemBbtslistBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final CardView card;

    public final ImageView primaryImage;

    public final ImageView secondaryImage;

    public final ImageView tertiaryImage;

    public final TextView textView;

    @NonNull
    public static ItemBbtslistBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBbtslistBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                              boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the parent generate the root's layout
        // params without adding it. An adapter row needs exactly that, because the list adds the
        // row itself and expects attachToParent false.
        View root = layoutInflater.inflate(R.layout.item_bbtslist, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes the views exactly as passed. A caller using this directly instead of bind gets no null
     * checks.
     */
    public ItemBbtslistBinding(ConstraintLayout root, CardView card, ImageView primaryImage, ImageView secondaryImage,
                               ImageView tertiaryImage, TextView textView) {
        this.root = root;
        this.card = card;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.tertiaryImage = tertiaryImage;
        this.textView = textView;
    }

    @NonNull
    public static ItemBbtslistBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives one shared failure path: every lookup failure breaks to the
        // lines after it with id already set to the ID that failed.
        missingId: {
            id = R.id.card;
            // findChildViewById searches the descendants of rootView. A rootView that is not a
            // ViewGroup yields null, which here reports card as missing.
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.primary_image;
            ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
            if (primaryImage == null) {
                break missingId;
            }

            id = R.id.secondary_image;
            ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
            if (secondaryImage == null) {
                break missingId;
            }

            id = R.id.tertiary_image;
            ImageView tertiaryImage = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryImage == null) {
                break missingId;
            }

            id = R.id.item_text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or the cast throws ClassCastException after all
            // four lookups have succeeded.
            return new ItemBbtslistBinding((ConstraintLayout) rootView, card, primaryImage, secondaryImage,
                    tertiaryImage, textView);
        }
        // Reached only by a break. Resolving the name needs the ID to exist in the resources,
        // which holds for the R.id constants used above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
