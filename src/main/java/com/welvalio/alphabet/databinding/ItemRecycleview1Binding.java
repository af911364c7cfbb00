/*
 * Binds the item_recycleview1 layout, a LinearLayout root holding one required text view. inflate
 * creates the layout and delegates to bind. bind finds the text view by ID and throws if it is
 * absent. Callers get a binding with both fields set, or no binding at all.
 */
package com.welvalio.alphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalio.alphabet.R;

public final class ItemRecycleview1Binding implements ViewBinding {
    public final LinearLayout root;

    public final TextView textView;

    @NonNull
    public static ItemRecycleview1Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemRecycleview1Binding inflate(@NonNull LayoutInflater layoutInflater,
                                                  @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only to build the root's layout params. A row handed to a list should
        // be inflated with attachToParent false.
        View root = layoutInflater.inflate(R.layout.item_recycleview1, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public ItemRecycleview1Binding(LinearLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @NonNull
    public static ItemRecycleview1Binding bind(@NonNull View rootView) {
        // With one child, a single if check replaces the labeled block used for several lookups.
        int id = R.id.recycle_text;
        // The search covers rootView's descendants, so a root that is itself the text view would
        // not match.
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Casting to LinearLayout throws ClassCastException if the layout root has another type.
        return new ItemRecycleview1Binding((LinearLayout) rootView, textView);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
