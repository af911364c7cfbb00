/*
 * Binds the shuowjilu layout: three text views inside a ConstraintLayout root. Both inflate
 * overloads create the layout and pass its root to bind. bind resolves the three texts by ID in a
 * fixed order. It returns a binding only when all three are present, and otherwise throws naming
 * the first missing ID.
 */
package com.welvalio.alphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalio.alphabet.R;

public final class ShuowjiluBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    @NonNull
    public static ShuowjiluBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ShuowjiluBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                           boolean attachToParent) {
        // The parent is used for layout params only. The root is added to it below when requested,
        // which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.shuowjilu, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Assigns the views unchanged; only bind checks that they are present.
     */
    public ShuowjiluBinding(ConstraintLayout root, TextView firstText, TextView secondText, TextView thirdText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static ShuowjiluBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so the break leaves the failing ID in it. If
        // record_first_text is absent, for example, the message names it and the other two are
        // never searched.
        missingId: {
            id = R.id.record_first_text;
            // The search covers rootView's descendants only, and returns null when rootView is not
            // a ViewGroup.
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.record_second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.record_third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
            return new ShuowjiluBinding((ConstraintLayout) rootView, firstText, secondText, thirdText);
        }
        // Reached only through a break. It turns the numeric ID into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
