/*
 * Gives typed access to the views of the haoping_dialog layout, so callers need no findViewById
 * calls. Both inflate overloads create the layout and hand its root to bind. bind looks up the
 * image, title, content and action views by ID and builds the binding from them. bind can also
 * wrap a view inflated elsewhere. If any required child is absent, bind throws rather than
 * returning a partly filled object.
 */
package com.welvalio.alphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalio.alphabet.R;

public final class HaopingDialogBinding implements ViewBinding {
    public final LinearLayoutCompat root;

    public final ImageView imageView;

    public final TextView titleView;

    public final TextView contentView;

    public final AppCompatTextView actionView;

    @NonNull
    public static HaopingDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's own layout_* attributes are not turned into layout params
        // until something later adds it to a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HaopingDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes resolve against it. Attaching
        // happens below, so viewGroup must be non-null when attachToParent is true, or addView
        // throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.haoping_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Stores the views as given with no checks, so only bind guarantees they are non-null.
     */
    public HaopingDialogBinding(LinearLayoutCompat root, ImageView imageView, TextView titleView, TextView contentView,
                                AppCompatTextView actionView) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.contentView = contentView;
        this.actionView = actionView;
    }

    @NonNull
    public static HaopingDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching. Breaking out of the block therefore
        // leaves id naming the first view, in this order, that was not found; for example, a
        // missing title reports dialog_title even if the action view is also absent.
        missingId: {
            id = R.id.dialog_image;
            // findChildViewById searches the root's descendants, not the root itself.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.dialog_content;
            TextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.dialog_action;
            AppCompatTextView actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayoutCompat; any other root type
            // throws ClassCastException here.
            return new HaopingDialogBinding((LinearLayoutCompat) rootView, imageView, titleView, contentView,
                    actionView);
        }
        // getResourceName turns the numeric ID into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
