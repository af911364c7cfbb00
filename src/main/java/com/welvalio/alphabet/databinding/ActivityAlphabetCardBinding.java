/*
 * Holds the root ConstraintLayout and twelve required children of one inflated layout: three
 * ImageViews, a FrameLayout, a RecyclerView and seven TextViews. inflate creates the view tree and
 * always finishes in bind. bind fetches each child by id in field order and returns a binding only
 * when all twelve are present. A missing child aborts with a NullPointerException naming its id,
 * so every field of a returned object is non-null.
 */
package com.welvalio.alphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalio.alphabet.R;

/**
 * A view binding representing an XML layout file. Provides direct references
 * to all views within that layout. Is nullability-annotated and doesn't
 * require {@code @Nullable} checks. Access to final views depends
 * on the configuration of this binding (i.e. view binding vs data binding and merges), while
 * non-final views and views included from other configurations are nullable.
 */
public final class ActivityAlphabetCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Filled from R.id.X0, the same id that ActivityAlphabetFormBinding reads into its own
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final TextView upperCaseText;

  @NonNull
  public final TextView lowerCaseText;

  @NonNull
  public final TextView wordText;

  @NonNull
  public final TextView pronunciationText;

  @NonNull
  public final TextView exampleText;

  @NonNull
  public final TextView translationText;

  @NonNull
  public final TextView hintText;

  public ActivityAlphabetCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull FrameLayout contentFrame,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull RecyclerView cardList,
      @NonNull TextView upperCaseText, @NonNull TextView lowerCaseText, @NonNull TextView wordText,
      @NonNull TextView pronunciationText, @NonNull TextView exampleText,
      @NonNull TextView translationText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.contentFrame = contentFrame;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.cardList = cardList;
    this.upperCaseText = upperCaseText;
    this.lowerCaseText = lowerCaseText;
    this.wordText = wordText;
    this.pronunciationText = pronunciationText;
    this.exampleText = exampleText;
    this.translationText = translationText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlphabetCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller places getRoot() wherever it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlphabetCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. A true value is honoured by addView below
    // instead, and a null parent with true fails there.
    View root = inflater.inflate(R.layout.b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlphabetCardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for all twelve failed lookups. id holds the last id
    // tried, so the message after the block names the child that was missing.
    missingId: {
      // R.id.f and R.id.D are also the first two ids read by ActivityAlphabetFormBinding, where
      // they likewise hold an ImageView and a FrameLayout.
      id = R.id.f;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.D;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.a0;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.b0;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.X0;
      // findChildViewById is generic and takes its type from the assignment. A view of another
      // type under this id fails with ClassCastException rather than returning null.
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      // The seven TextViews are read in order, r1 through x1. If both r1 and t1 are missing, only
      // r1 is reported, because the search stops at the first gap.
      id = R.id.r1;
      TextView upperCaseText = ViewBindings.findChildViewById(rootView, id);
      if (upperCaseText == null) {
        break missingId;
      }

      id = R.id.s1;
      TextView lowerCaseText = ViewBindings.findChildViewById(rootView, id);
      if (lowerCaseText == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      id = R.id.u1;
      TextView pronunciationText = ViewBindings.findChildViewById(rootView, id);
      if (pronunciationText == null) {
        break missingId;
      }

      id = R.id.v1;
      TextView exampleText = ViewBindings.findChildViewById(rootView, id);
      if (exampleText == null) {
        break missingId;
      }

      id = R.id.w1;
      TextView translationText = ViewBindings.findChildViewById(rootView, id);
      if (translationText == null) {
        break missingId;
      }

      id = R.id.x1;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the ConstraintLayout cast requires the
      // layout root to be of that type.
      return new ActivityAlphabetCardBinding((ConstraintLayout) rootView, backImage, contentFrame,
          leftIcon, rightIcon, cardList, upperCaseText, lowerCaseText, wordText, pronunciationText,
          exampleText, translationText, hintText);
    }
    // The name comes from the resource table, so the message shows package:id/entry rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
