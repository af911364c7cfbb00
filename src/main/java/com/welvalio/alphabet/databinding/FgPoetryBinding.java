/*
 * Binds the fg_poetry layout, whose root must be a LinearLayout, to thirteen typed child views
 * looked up once in the constructor. inflate builds the binding from an unattached root and adds
 * that root to the parent only on request. The radio buttons are looked up from the root itself,
 * not through radioGroup.
 */
package com.welvalio.alphabet.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welvalio.alphabet.R;

/**
 * Binds R.layout.fg_poetry: back imageView1, play imageView2, the member prompt cardView, poem
 * textView1, chosen line textView2, title textView3, writer textView4, the line choices m1 to p1
 * and the banner container.
 */
public final class FgPoetryBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  /**
   * imageView1 is declared as a TextView, so the view with that id must be a TextView or a
   * subclass of it, or the constructor throws a ClassCastException.
   */
  @NonNull public final TextView imageView1, textView1, textView2, textView3, textView4;
  @NonNull public final ImageView imageView2;
  @NonNull public final CardView cardView;
  @NonNull public final RadioGroup radioGroup;
  @NonNull public final RadioButton radioButton1, radioButton2, radioButton3, radioButton4;
  @NonNull public final FrameLayout flBannerContent2;

  private FgPoetryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    imageView1 = rootView.findViewById(R.id.imageView1);
    imageView2 = rootView.findViewById(R.id.imageView2);
    cardView = rootView.findViewById(R.id.cardView);
    textView1 = rootView.findViewById(R.id.textView1);
    textView2 = rootView.findViewById(R.id.textView2);
    textView3 = rootView.findViewById(R.id.textView3);
    textView4 = rootView.findViewById(R.id.textView4);
    radioGroup = rootView.findViewById(R.id.radioGroup);
    // radioButton1 to radioButton4 take ids m1, n1, o1 and p1 in that order.
    radioButton1 = rootView.findViewById(R.id.m1);
    radioButton2 = rootView.findViewById(R.id.n1);
    radioButton3 = rootView.findViewById(R.id.o1);
    radioButton4 = rootView.findViewById(R.id.p1);
    flBannerContent2 = rootView.findViewById(R.id.flBannerContent2);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPoetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false, so inflate returns the layout's own root while
    // still getting layout parameters from parent. Adding it by hand with attachToParent true
    // needs a non-null parent.
    FgPoetryBinding binding = new FgPoetryBinding((LinearLayout) inflater.inflate(R.layout.fg_poetry, parent, false));
    if (attachToParent) parent.addView(binding.rootView);
    return binding;
  }
}
