/*
 * Binds the home screen layout to typed fields for its fourteen required views. Both inflate
 * overloads inflate the layout and pass its root to bind, which looks up each view by id and
 * throws when one is missing. The twelve plain views reach the private constructor as one array,
 * so its slot order must match the id table in bind.
 */
package com.welvalio.alphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jude.rollviewpager.RollPagerView;
import com.welvalio.alphabet.R;

/**
 * Binds R.layout.activity_main, the home screen: the banner frame d, the carousel i, the entries
 * b c e f g j k l m o and the member badges n h.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull public final View b, c, e, f, g, h, j, k, l, m, n, o;
  @NonNull public final FrameLayout d;
  @NonNull public final RollPagerView i;

  /**
   * views[0] to views[11] follow the first twelve entries of the id table in bind; reordering one
   * without the other binds the wrong views.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, View[] views, FrameLayout d, RollPagerView i) {
    this.rootView = rootView;
    b = views[0]; c = views[1]; e = views[2]; f = views[3]; g = views[4]; h = views[5];
    j = views[6]; k = views[7]; l = views[8]; m = views[9]; n = views[10]; o = views[11];
    this.d = d;
    this.i = i;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so root is the layout's own root
    // and not parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Entries 12 (R.id.d) and 13 (R.id.i) are cast to their widget types in the return below.
    int[] ids = {R.id.b, R.id.c, R.id.e, R.id.f, R.id.g, R.id.h, R.id.j, R.id.k, R.id.l, R.id.m,
        R.id.n, R.id.o, R.id.d, R.id.i};
    View[] views = new View[ids.length];
    for (int at = 0; at < ids.length; at++) {
      views[at] = ViewBindings.findChildViewById(rootView, ids[at]);
      if (views[at] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[at])));
      }
    }
    return new ActivityMainBinding((LinearLayout) rootView, views, (FrameLayout) views[12],
        (RollPagerView) views[13]);
  }
}
