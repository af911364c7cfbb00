/*
 * Binds the item_form layout: an image and three text views inside a ConstraintLayout root.
 * inflate produces the root and delegates to bind, which resolves each child by ID in a fixed
 * order. bind throws at the first child that is missing, so a returned binding always has every
 * field set. bind may also be called on a view inflated by other means, provided it carries the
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalio.alphabet.R;

public final class ItemFormBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView imageView;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    @NonNull
    public static ItemFormBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemFormBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                          boolean attachToParent) {
        // The parent is passed for layout-param resolution only. Adding to it is done below when
        // requested, which needs viewGroup non-null.
        View root = layoutInflater.inflate(R.layout.item_form, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Assigns the views unchanged. Only bind performs the lookups and null checks.
     */
    public ItemFormBinding(ConstraintLayout root, ImageView imageView, TextView firstText, TextView secondText,
                           TextView thirdText) {
        this.root = root;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static ItemFormBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID into id first, so the break leaves id naming the missing view.
        // If form_second_text is absent, for example, the message names it and the third text is
        // never searched.
        missingId: {
            id = R.id.item_image;
            // Lookups cover only descendants of rootView; the root itself is never matched.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.form_first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.form_second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.form_third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // Casting to ConstraintLayout fails with ClassCastException if the layout's root is
            // another type.
            return new ItemFormBinding((ConstraintLayout) rootView, imageView, firstText, secondText, thirdText);
        }
        // Runs only after a break. It converts the failing numeric ID into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
