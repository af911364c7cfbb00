/*
 * Binds the largest of these layouts: a ConstraintLayout root with sixteen required children.
 * These are four ImageViews, eight TextViews, two nested ConstraintLayouts, a FrameLayout and a
 * RecyclerView. inflate creates the tree and always routes it through bind. bind looks each child
 * up by id in field order, returning a binding only when all sixteen exist and otherwise throwing
 * a NullPointerException that names the first missing id. Callers use the public final fields
 * directly and getRoot for the root view.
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
public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView timerText;

  /**
   * One of two nested ConstraintLayouts held besides rootView; the other is bottomLayout under
   * R.id.y0.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final RecyclerView optionList;

  /**
   * Found under R.id.y0. Like headerLayout, it is a child of rootView, not the root itself.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView soundButton;

  public ActivityGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView settingsButton, @NonNull TextView scoreText, @NonNull TextView timerText,
      @NonNull ConstraintLayout headerLayout, @NonNull FrameLayout frameContainer,
      @NonNull TextView questionText, @NonNull TextView answerText, @NonNull TextView hintText,
      @NonNull TextView feedbackText, @NonNull RecyclerView optionList,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView nextButton,
      @NonNull TextView stepText, @NonNull TextView countText, @NonNull ImageView soundButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.settingsButton = settingsButton;
    this.scoreText = scoreText;
    this.timerText = timerText;
    this.headerLayout = headerLayout;
    this.frameContainer = frameContainer;
    this.questionText = questionText;
    this.answerText = answerText;
    this.hintText = hintText;
    this.feedbackText = feedbackText;
    this.optionList = optionList;
    this.bottomLayout = bottomLayout;
    this.nextButton = nextButton;
    this.stepText = stepText;
    this.countText = countText;
    this.soundButton = soundButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. Attachment happens only through addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    int id;
    // The sixteen lookups share this block as one failure exit, so id names the child whose lookup
    // broke out.
    missingId: {
      // R.id.f holds an ImageView here, as it does in ActivityAlphabetCardBinding and
      // ActivityAlphabetFormBinding. Each layout decides which view carries the id.
      id = R.id.f;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.k;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.s;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.v;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.w;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.D;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.N;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.O;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.P;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.Q;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      // Type comes from the assignment: a view under R.id.l0 that is not a RecyclerView throws
      // ClassCastException here instead of reaching the missing-id path.
      id = R.id.l0;
      RecyclerView optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.y0;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.h1;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.i1;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      // The last two lookups. If only R.id.j2 is missing, all fifteen earlier searches run before
      // the failure is raised.
      id = R.id.i2;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.j2;
      ImageView soundButton = ViewBindings.findChildViewById(rootView, id);
      if (soundButton == null) {
        break missingId;
      }

      // All sixteen children were found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityGameBinding((ConstraintLayout) rootView, closeButton, settingsButton,
          scoreText, timerText, headerLayout, frameContainer, questionText, answerText, hintText,
          feedbackText, optionList, bottomLayout, nextButton, stepText, countText, soundButton);
    }
    // Only one id is ever reported, even when several children are missing, because the search
    // stopped at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
