/*
 * Binds one inflated layout that has a ConstraintLayout root and twelve required children: three
 * CardViews, three TextViews, three ImageViews, a FrameLayout, a nested ConstraintLayout and a
 * RecyclerView. inflate builds the tree and hands it to bind. bind searches for each child by id
 * in a fixed order and stops with a NullPointerException at the first one absent. A returned
 * binding therefore has every field set, and getRoot gives back the same root view that bind
 * received.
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
import androidx.cardview.widget.CardView;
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
public final class ActivityAlphabetFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final CardView cardThird;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  /**
   * A second ConstraintLayout inside the tree, separate from rootView; it is found under R.id.x0
   * rather than being the root itself.
   */
  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final RecyclerView formList;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  public ActivityAlphabetFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull FrameLayout contentFrame,
      @NonNull CardView cardFirst, @NonNull CardView cardSecond, @NonNull CardView cardThird,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView hintText,
      @NonNull ConstraintLayout formLayout, @NonNull RecyclerView formList,
      @NonNull ImageView iconLeft, @NonNull ImageView iconRight) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.contentFrame = contentFrame;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.formLayout = formLayout;
    this.formList = formList;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlphabetFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached view tree sized without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlphabetFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, addView below does it,
    // and parent must not be null then.
    View root = inflater.inflate(R.layout.c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlphabetFormBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it searched for.
    // That single value is all the error message below needs.
    missingId: {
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

      id = R.id.H;
      CardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.I;
      CardView cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = R.id.J;
      CardView cardThird = ViewBindings.findChildViewById(rootView, id);
      if (cardThird == null) {
        break missingId;
      }

      id = R.id.K;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.L;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.M;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Found by id like every other child, so a missing nested layout fails with the same message
      // form as a missing leaf view.
      id = R.id.x0;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      // Reads R.id.X0, the id that ActivityAlphabetCardBinding uses for its cardList. Each binding
      // searches its own inflated tree, so the id can resolve in both.
      id = R.id.X0;
      RecyclerView formList = ViewBindings.findChildViewById(rootView, id);
      if (formList == null) {
        break missingId;
      }

      id = R.id.U1;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.V1;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      // Reached only when all twelve children were found. The root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityAlphabetFormBinding((ConstraintLayout) rootView, backImage, contentFrame,
          cardFirst, cardSecond, cardThird, titleText, subtitleText, hintText, formLayout,
          formList, iconLeft, iconRight);
    }
    // Converts the failing numeric id to its resource name, giving a message of the form "Missing
    // required view with ID: package:id/entry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
