/*
 * Gives typed access to the views of the activity_set layout. inflate builds the tree from that
 * layout and passes its root to bind, which finds sixteen views by id and stores them, with the
 * root, in final fields. These are two image views, seven constraint layouts besides the root, a
 * frame layout, a card view, two text views and three AppCompatTextViews. bind throws on the first
 * id it cannot find, so an object it returns has every field non-null. Many fields share a type,
 * so which view lands in which field depends only on the order in which bind passes them to the
 * constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalio.alphabet.R;

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Found under set_first_constraint_layout. It is a child view, separate from rootView, which is
   * the layout's own top element.
   */
  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  /**
   * Filled from the plain constraint_layout id rather than a set_ prefixed one like the other
   * numbered constraint layouts. Renaming that id in the layout therefore affects this lookup too.
   */
  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ConstraintLayout thirdConstraintLayout;

  @NonNull
  public final ConstraintLayout fourthConstraintLayout;

  @NonNull
  public final ConstraintLayout fifthConstraintLayout;

  @NonNull
  public final ConstraintLayout sixthConstraintLayout;

  @NonNull
  public final ConstraintLayout seventhConstraintLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * bind assigns the views found under the set_first, set_second and set_third app compat text
   * view ids to AppCompatTextView variables. A view of another class under those ids would throw
   * ClassCastException at that assignment.
   */
  @NonNull
  public final AppCompatTextView firstAppCompatTextView;

  @NonNull
  public final AppCompatTextView secondAppCompatTextView;

  @NonNull
  public final AppCompatTextView thirdAppCompatTextView;

  /**
   * Seventeen parameters, many of the same type, are matched only by position. For example,
   * swapping fourthConstraintLayout and fifthConstraintLayout in a call would still compile and
   * store the wrong views.
   */
  public ActivitySetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout firstConstraintLayout,
      @NonNull ConstraintLayout secondConstraintLayout, @NonNull FrameLayout frameLayout,
      @NonNull ImageView secondImageView, @NonNull ConstraintLayout thirdConstraintLayout,
      @NonNull ConstraintLayout fourthConstraintLayout,
      @NonNull ConstraintLayout fifthConstraintLayout,
      @NonNull ConstraintLayout sixthConstraintLayout,
      @NonNull ConstraintLayout seventhConstraintLayout, @NonNull CardView cardView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull AppCompatTextView firstAppCompatTextView,
      @NonNull AppCompatTextView secondAppCompatTextView,
      @NonNull AppCompatTextView thirdAppCompatTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.firstConstraintLayout = firstConstraintLayout;
    this.secondConstraintLayout = secondConstraintLayout;
    this.frameLayout = frameLayout;
    this.secondImageView = secondImageView;
    this.thirdConstraintLayout = thirdConstraintLayout;
    this.fourthConstraintLayout = fourthConstraintLayout;
    this.fifthConstraintLayout = fifthConstraintLayout;
    this.sixthConstraintLayout = sixthConstraintLayout;
    this.seventhConstraintLayout = seventhConstraintLayout;
    this.cardView = cardView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.firstAppCompatTextView = firstAppCompatTextView;
    this.secondAppCompatTextView = secondAppCompatTextView;
    this.thirdAppCompatTextView = thirdAppCompatTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no layout params from a parent and is not
   * added anywhere. The caller must place getRoot() itself.
   */
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params, and attaching is done with
   * addView. This means bind always gets the activity_set root and never the parent.
   * attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found. For
    // example, a layout lacking both set_card_view and set_second_text_view reports set_card_view,
    // because it is checked first.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.set_first_constraint_layout;
      ConstraintLayout firstConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstConstraintLayout == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout secondConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondConstraintLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.set_second_image_view;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.set_third_constraint_layout;
      ConstraintLayout thirdConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdConstraintLayout == null) {
        break missingId;
      }

      id = R.id.set_fourth_constraint_layout;
      ConstraintLayout fourthConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthConstraintLayout == null) {
        break missingId;
      }

      id = R.id.set_fifth_constraint_layout;
      ConstraintLayout fifthConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthConstraintLayout == null) {
        break missingId;
      }

      id = R.id.set_sixth_constraint_layout;
      ConstraintLayout sixthConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthConstraintLayout == null) {
        break missingId;
      }

      id = R.id.set_seventh_constraint_layout;
      ConstraintLayout seventhConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (seventhConstraintLayout == null) {
        break missingId;
      }

      id = R.id.set_card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.set_first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.set_second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.set_first_app_compat_text_view;
      AppCompatTextView firstAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstAppCompatTextView == null) {
        break missingId;
      }

      id = R.id.set_second_app_compat_text_view;
      AppCompatTextView secondAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondAppCompatTextView == null) {
        break missingId;
      }

      id = R.id.set_third_app_compat_text_view;
      AppCompatTextView thirdAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdAppCompatTextView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. The arguments follow the lookup
      // order exactly, which is what maps each same-typed view to its intended field.
      return new ActivitySetBinding((ConstraintLayout) rootView, imageView, firstConstraintLayout,
          secondConstraintLayout, frameLayout, secondImageView, thirdConstraintLayout,
          fourthConstraintLayout, fifthConstraintLayout, sixthConstraintLayout,
          seventhConstraintLayout, cardView, firstTextView, secondTextView, firstAppCompatTextView,
          secondAppCompatTextView, thirdAppCompatTextView);
    }
    // The message carries the full resource name of the failed id. For example, it ends in
    // id/set_third_app_compat_text_view when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
