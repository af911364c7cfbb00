/*
 * Gives typed access to the views of the activity_write layout. inflate builds the tree and passes
 * its root to bind, which finds thirteen views by id: a WriteView, an IconView, seven image views,
 * a frame layout, a linear layout and two text views. bind stores these with the root in final
 * fields and throws on the first id it cannot find, so an object it returns has every field
 * non-null. The seven image views share one type, so their meaning rests on bind passing them to
 * the constructor in the right positions.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvalio.alphabet.R;
import com.welvalio.alphabet.view.IconView;
import com.welvalio.alphabet.view.WriteView;

public final class ActivityWriteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * WriteView and IconView come from the app's own view package. bind assigns the views under
   * write_view and icon_view to these types, so a view of any other class under those ids throws
   * ClassCastException.
   */
  @NonNull
  public final WriteView writeView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IconView iconView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final ImageView fifthImageView;

  @NonNull
  public final ImageView sixthImageView;

  /**
   * firstTextView sits between sixthImageView and seventhImageView in the field list, the
   * constructor and bind alike. Keeping that order the same in all three places matters, because
   * arguments are matched only by position.
   */
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ImageView seventhImageView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Stores the references without any lookup or check. Since seven parameters are ImageViews, a
   * mix-up among them compiles and binds the wrong images.
   */
  public ActivityWriteBinding(@NonNull ConstraintLayout rootView, @NonNull WriteView writeView,
      @NonNull ImageView firstImageView, @NonNull FrameLayout frameLayout,
      @NonNull IconView iconView, @NonNull LinearLayout linearLayout,
      @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView,
      @NonNull ImageView fourthImageView, @NonNull ImageView fifthImageView,
      @NonNull ImageView sixthImageView, @NonNull TextView firstTextView,
      @NonNull ImageView seventhImageView, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.writeView = writeView;
    this.firstImageView = firstImageView;
    this.frameLayout = frameLayout;
    this.iconView = iconView;
    this.linearLayout = linearLayout;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.fourthImageView = fourthImageView;
    this.fifthImageView = fifthImageView;
    this.sixthImageView = sixthImageView;
    this.firstTextView = firstTextView;
    this.seventhImageView = seventhImageView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets layout params from it, and attaching
   * is done separately. This way bind always receives the activity_write root and not the parent.
   * attachToParent set to true requires a non-null parent.
   */
  @NonNull
  public static ActivityWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed. For example,
    // if both write_first_text_view and write_seventh_image_view are absent, the text view is
    // reported because it is checked first.
    missingId: {
      id = R.id.write_view;
      WriteView writeView = ViewBindings.findChildViewById(rootView, id);
      if (writeView == null) {
        break missingId;
      }

      id = R.id.write_first_image_view;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.icon_view;
      IconView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.write_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.write_second_image_view;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.write_third_image_view;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = R.id.write_fourth_image_view;
      ImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourthImageView == null) {
        break missingId;
      }

      id = R.id.write_fifth_image_view;
      ImageView fifthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fifthImageView == null) {
        break missingId;
      }

      id = R.id.write_sixth_image_view;
      ImageView sixthImageView = ViewBindings.findChildViewById(rootView, id);
      if (sixthImageView == null) {
        break missingId;
      }

      id = R.id.write_first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.write_seventh_image_view;
      ImageView seventhImageView = ViewBindings.findChildViewById(rootView, id);
      if (seventhImageView == null) {
        break missingId;
      }

      id = R.id.write_second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The arguments follow the
      // lookup order, which is also the constructor's parameter order.
      return new ActivityWriteBinding((ConstraintLayout) rootView, writeView, firstImageView,
          frameLayout, iconView, linearLayout, secondImageView, thirdImageView, fourthImageView,
          fifthImageView, sixthImageView, firstTextView, seventhImageView, secondTextView);
    }
    // The message carries the full resource name of the failed id. For example, when write_view is
    // missing it ends in id/write_view, and none of the later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
