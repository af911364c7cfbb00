/*
 * Binds the activity_new_recitation2 layout, whose root must be a FrameLayout, to four typed child
 * views that the constructor looks up once.
 */
package com.welvalio.alphabet.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvalio.alphabet.R;

/** Binds R.layout.activity_new_recitation2: back b, title f, list g, full-text button h. */
public final class ActivityNewRecitation2Binding implements ViewBinding {
  @NonNull public final FrameLayout rootView;
  @NonNull public final TextView b, f, h;
  @NonNull public final RecyclerView g;

  /**
   * Each lookup is cast to the field's type, so a view of another type under the same id throws a
   * ClassCastException here.
   */
  private ActivityNewRecitation2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    b = rootView.findViewById(R.id.b);
    f = rootView.findViewById(R.id.f);
    g = rootView.findViewById(R.id.g);
    h = rootView.findViewById(R.id.h);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewRecitation2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout parameters.
    return new ActivityNewRecitation2Binding((FrameLayout) inflater.inflate(R.layout.activity_new_recitation2, null, false));
  }
}
