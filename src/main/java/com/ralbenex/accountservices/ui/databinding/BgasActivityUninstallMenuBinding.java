/*
 * Holds the uninstall-discount page's views in fields named after their one-letter ids, each found
 * once under the inflated root. inflate inflates without attaching, adds the root to the parent
 * only when asked, and builds the binding from that root; getRoot hands the root back.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.ralbenex.commonbase.ui.shimmer.ShimmerConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralbenex.accountservices.ui.R;

/** Views of R.layout.bgas_activity_uninstall_menu (the uninstall-discount page); ids as the page names its fields. */
public final class BgasActivityUninstallMenuBinding implements ViewBinding {
    private final View root;
    /**
     * Each field takes the view whose id is the same letter. The field's type must match that
     * view's class, or the assignment throws a ClassCastException at runtime.
     */
    public final CheckBox A;
    public final MaterialButton b;
    public final TextView c;
    public final ImageView f;
    public final LinearLayout g;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final RecyclerView l;
    /**
     * m is typed as ShimmerConstraintLayout, so its view in the layout must be of that class.
     */
    public final ShimmerConstraintLayout m;
    public final TextView q;
    public final TextView s;
    public final TextView t;
    public final TextView u;
    public final TextView v;
    public final TextView w;
    public final TextView x;
    public final TextView y;

    private BgasActivityUninstallMenuBinding(View root) {
        this.root = root;
        A = root.findViewById(R.id.A);
        b = root.findViewById(R.id.b);
        c = root.findViewById(R.id.c);
        f = root.findViewById(R.id.f);
        g = root.findViewById(R.id.g);
        i = root.findViewById(R.id.i);
        j = root.findViewById(R.id.j);
        k = root.findViewById(R.id.k);
        l = root.findViewById(R.id.l);
        m = root.findViewById(R.id.m);
        q = root.findViewById(R.id.q);
        s = root.findViewById(R.id.s);
        t = root.findViewById(R.id.t);
        u = root.findViewById(R.id.u);
        v = root.findViewById(R.id.v);
        w = root.findViewById(R.id.w);
        x = root.findViewById(R.id.x);
        y = root.findViewById(R.id.y);
    }

    @NonNull
    public static BgasActivityUninstallMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent to get its layout parameters but is not attached,
        // so root is the layout's own top view.
        View root = inflater.inflate(R.layout.bgas_activity_uninstall_menu, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws.
        if (attachToParent) parent.addView(root);
        return new BgasActivityUninstallMenuBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
