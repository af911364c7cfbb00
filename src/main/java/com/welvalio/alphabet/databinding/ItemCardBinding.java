/*
 * Wraps the item_card layout, whose LinearLayout root holds a single required image view. inflate
 * creates the layout and passes it to bind. bind looks up the image and throws a
 * NullPointerException naming item_image if it is absent.
 */
package com.welvalio.alphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalio.alphabet.R;

public final class ItemCardBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView imageView;

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                          boolean attachToParent) {
        // Passing the parent only resolves layout params; attachToParent true with a null
        // viewGroup throws at addView.
        View root = layoutInflater.inflate(R.layout.item_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public ItemCardBinding(LinearLayout root, ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        // With one required child, a plain if replaces the labeled block the multi-view bindings
        // use.
        int id = R.id.item_image;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires a LinearLayout root and throws ClassCastException for any other type.
        return new ItemCardBinding((LinearLayout) rootView, imageView);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
