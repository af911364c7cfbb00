/*
 * Binds the item_recycleview3 layout, a LinearLayout root with one required text view. The root is
 * exposed both as root and as container. inflate creates the layout and passes it to bind. bind
 * throws a NullPointerException naming recycle_text if that view is absent.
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

public final class ItemRecycleview3Binding implements ViewBinding {
    public final LinearLayout root;

    public final TextView textView;

    public final LinearLayout container;

    @NonNull
    public static ItemRecycleview3Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemRecycleview3Binding inflate(@NonNull LayoutInflater layoutInflater,
                                                  @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only resolves layout params; the root is attached below, and only when asked.
        View root = layoutInflater.inflate(R.layout.item_recycleview3, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Fields are taken from the arguments without checks.
     */
    public ItemRecycleview3Binding(LinearLayout root, TextView textView, LinearLayout container) {
        this.root = root;
        this.textView = textView;
        this.container = container;
    }

    @NonNull
    public static ItemRecycleview3Binding bind(@NonNull View rootView) {
        int id;
        // recycle_text is the only lookup that can break out, so the exception always names that
        // ID.
        missingId: {
            id = R.id.recycle_text;
            // Matches only descendants of rootView; a non-ViewGroup root yields null and triggers
            // the exception.
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root layout doubles as the container.
            LinearLayout container = (LinearLayout) rootView;

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ItemRecycleview3Binding((LinearLayout) rootView, textView, container);
        }
        // Resolves the numeric ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
