/*
 * Binds the item_recycleview2 layout: a text view and an image view inside a LinearLayout root.
 * inflate produces the view tree and calls bind. bind resolves the two children by ID and throws a
 * NullPointerException naming the first one missing. It also exposes the root a second time
 * through container.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalio.alphabet.R;

public final class ItemRecycleview2Binding implements ViewBinding {
    public final LinearLayout root;

    public final TextView textView;

    public final ImageView imageView;

    public final LinearLayout container;

    @NonNull
    public static ItemRecycleview2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemRecycleview2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                  boolean attachToParent) {
        // Passing viewGroup lets the parent generate layout params without attaching; the attach
        // step below needs viewGroup non-null.
        View root = layoutInflater.inflate(R.layout.item_recycleview2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Stores the views as passed. Nothing here checks that container is the same object as root.
     */
    public ItemRecycleview2Binding(LinearLayout root, TextView textView, ImageView imageView,
                                   LinearLayout container) {
        this.root = root;
        this.textView = textView;
        this.imageView = imageView;
        this.container = container;
    }

    @NonNull
    public static ItemRecycleview2Binding bind(@NonNull View rootView) {
        int id;
        // Only the text and image lookups can break out. id is set before each search so the
        // message names the one that failed.
        missingId: {
            id = R.id.recycle_text;
            // findChildViewById searches below rootView, not rootView itself.
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.recycle_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root layout doubles as the container.
            LinearLayout container = (LinearLayout) rootView;

            // The cast throws ClassCastException unless the layout's root is a LinearLayout.
            return new ItemRecycleview2Binding((LinearLayout) rootView, textView, imageView, container);
        }
        // Reached only through a break, with id holding recycle_text or recycle_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
