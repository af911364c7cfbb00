package com.welvalio.alphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvalio.alphabet.R;

/**
 * A view binding representing an XML layout file. Provides direct references
 * to all views within that layout. Is nullability-annotated and doesn't
 * require {@code @Nullable} checks. Access to final views depends
 * on the configuration of this binding (i.e. view binding vs data binding and merges), while
 * non-final views and views included from other configurations are nullable.
 */
public final class ActivityFirstBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds only the root; the layout exposes no child views.
   */
  public ActivityFirstBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with a named
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are made, so this never fails for missing views. It throws
    // ClassCastException if the root is not a ConstraintLayout.
    return new ActivityFirstBinding((ConstraintLayout) rootView);
  }
}
