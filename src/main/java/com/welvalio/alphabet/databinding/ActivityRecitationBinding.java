/*
 * Binds the activity_recitation layout, whose root must be a LinearLayout, to six text views that
 * the constructor looks up once by id.
 */
package com.welvalio.alphabet.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welvalio.alphabet.R;

/** Binds R.layout.activity_recitation: back (b) and the five entries c to g. */
public final class ActivityRecitationBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView b, c, d, e, f, g;

  /**
   * Every id must name a TextView or a subclass of it. Any other view type fails its assignment
   * with a ClassCastException.
   */
  private ActivityRecitationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    b = rootView.findViewById(R.id.b);
    c = rootView.findViewById(R.id.c);
    d = rootView.findViewById(R.id.d);
    e = rootView.findViewById(R.id.e);
    f = rootView.findViewById(R.id.f);
    g = rootView.findViewById(R.id.g);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecitationBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityRecitationBinding((LinearLayout) inflater.inflate(R.layout.activity_recitation, null, false));
  }
}
