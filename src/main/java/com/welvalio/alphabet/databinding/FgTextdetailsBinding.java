/*
 * Binds the fg_textdetails layout, whose root must be a LinearLayout, to its two text views.
 * inflate adds the root to the parent only when asked.
 */
package com.welvalio.alphabet.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvalio.alphabet.R;

/** Binds R.layout.fg_textdetails: the full text and its back button (imageView). */
public final class FgTextdetailsBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  /**
   * imageView is declared as a TextView, so its id must name a TextView or the constructor throws
   * a ClassCastException.
   */
  @NonNull public final TextView imageView, textView;

  private FgTextdetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    imageView = rootView.findViewById(R.id.imageView);
    textView = rootView.findViewById(R.id.textView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgTextdetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call.
    FgTextdetailsBinding binding = new FgTextdetailsBinding((LinearLayout) inflater.inflate(R.layout.fg_textdetails, parent, false));
    if (attachToParent) parent.addView(binding.rootView);
    return binding;
  }
}
