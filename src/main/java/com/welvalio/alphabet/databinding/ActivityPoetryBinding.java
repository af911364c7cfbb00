/*
 * Binds the activity_poetry layout, whose root must be a FrameLayout, to its two typed child
 * views, found once when inflate builds the binding.
 */
package com.welvalio.alphabet.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvalio.alphabet.R;

/** Binds R.layout.activity_poetry: back e and the poem list f. */
public final class ActivityPoetryBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;
  @NonNull public final TextView e;
  @NonNull public final RecyclerView f;

  private ActivityPoetryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    e = rootView.findViewById(R.id.e);
    f = rootView.findViewById(R.id.f);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoetryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not applied, because there is no
    // ViewGroup to build layout parameters from.
    return new ActivityPoetryBinding((FrameLayout) inflater.inflate(R.layout.activity_poetry, null, false));
  }
}
