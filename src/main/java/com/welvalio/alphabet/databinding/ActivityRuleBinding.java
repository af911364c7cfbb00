/*
 * Gives typed access to the views of the activity_rule layout. inflate builds the tree and passes
 * its root to bind, which finds ten views by id: an image view, two frame layouts, three card
 * views, a linear layout and three text views. The fields cf1, cf2 and cf3 hold the views found
 * under the rule_first, rule_second and rule_third card view ids, and layout2 holds the one under
 * rule_second_frame_layout, so field names and lookup ids differ. bind throws on the first id it
 * cannot find, so an object it returns has every field non-null.
 */
package com.welvalio.alphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalio.alphabet.R;

public final class ActivityRuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * cf1, cf2 and cf3 are filled from the constructor parameters firstCardView, secondCardView and
   * thirdCardView, in that order. All three share one type, so swapping those arguments would
   * compile and silently swap the cards.
   */
  @NonNull
  public final CardView cf1;

  @NonNull
  public final CardView cf2;

  @NonNull
  public final CardView cf3;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Filled from rule_second_frame_layout and distinct from frameLayout, which comes from the
   * frame_layout id.
   */
  @NonNull
  public final FrameLayout layout2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  public ActivityRuleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull FrameLayout frameLayout, @NonNull CardView firstCardView,
      @NonNull CardView secondCardView, @NonNull CardView thirdCardView,
      @NonNull LinearLayout linearLayout, @NonNull FrameLayout secondFrameLayout,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.cf1 = firstCardView;
    this.cf2 = secondCardView;
    this.cf3 = thirdCardView;
    this.linearLayout = linearLayout;
    this.layout2 = secondFrameLayout;
    this.textView1 = firstTextView;
    this.textView2 = secondTextView;
    this.textView3 = thirdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater, and attaching is done by hand, so bind
   * always receives the activity_rule root rather than the parent. attachToParent set to true
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    // The lookups run in the same order as the constructor's parameters. When several views are
    // absent, only the first in this order is reported, starting with image_view.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.rule_first_card_view;
      CardView firstCardView = ViewBindings.findChildViewById(rootView, id);
      if (firstCardView == null) {
        break missingId;
      }

      id = R.id.rule_second_card_view;
      CardView secondCardView = ViewBindings.findChildViewById(rootView, id);
      if (secondCardView == null) {
        break missingId;
      }

      id = R.id.rule_third_card_view;
      CardView thirdCardView = ViewBindings.findChildViewById(rootView, id);
      if (thirdCardView == null) {
        break missingId;
      }

      id = R.id.rule_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rule_second_frame_layout;
      FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      id = R.id.rule_first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.rule_second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.rule_third_text_view;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The ten found views are
      // passed strictly by position, so the same-typed card and text views are easy to mix up here
      // without any compile error.
      return new ActivityRuleBinding((ConstraintLayout) rootView, imageView, frameLayout,
          firstCardView, secondCardView, thirdCardView, linearLayout, secondFrameLayout,
          firstTextView, secondTextView, thirdTextView);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if only rule_third_text_view is missing, the name ends in id/rule_third_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
