/*
 * Binds the activity_recitation2 layout, whose root must be a LinearLayout, to seven typed child
 * views that the constructor looks up once by id.
 */
package com.welvalio.alphabet.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welvalio.alphabet.R;

/**
 * Binds R.layout.activity_recitation2: back b, play/pause c, text e, title f, previous g, play
 * mode h, next i.
 */
public final class ActivityRecitation2Binding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView b, e, f, g, i;
  /**
   * c and h are image views and the rest are text views. Each id's view in the layout must have
   * the declared type, or the constructor's assignment throws a ClassCastException.
   */
  @NonNull public final ImageView c, h;

  private ActivityRecitation2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    b = rootView.findViewById(R.id.b);
    c = rootView.findViewById(R.id.c);
    e = rootView.findViewById(R.id.e);
    f = rootView.findViewById(R.id.f);
    g = rootView.findViewById(R.id.g);
    h = rootView.findViewById(R.id.h);
    i = rootView.findViewById(R.id.i);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecitation2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes go unused until a container adds it.
    return new ActivityRecitation2Binding((LinearLayout) inflater.inflate(R.layout.activity_recitation2, null, false));
  }
}
