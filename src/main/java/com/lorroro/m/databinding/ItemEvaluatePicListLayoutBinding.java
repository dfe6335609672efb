/*
 * Gives typed access to the item_evaluate_pic_list_layout views: three HhzImageView slots and a
 * BLTextView, held with the ConstraintLayout root. Each inflate overload creates the tree and
 * passes it to bind. bind finds the four children in order and throws on the first missing one.
 * The slot count is fixed at three by the fields, so any image beyond three must be shown some
 * other way, such as through tvMorePic.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLTextView;

public final class ItemEvaluatePicListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The first of three fixed image slots; bind needs all three present even if fewer images are
   * shown.
   */
  @NonNull
  public final HhzImageView ivPic1;

  @NonNull
  public final HhzImageView ivPic2;

  @NonNull
  public final HhzImageView ivPic3;

  /**
   * Found and stored like the slots; bind sets no text on it.
   */
  @NonNull
  public final BLTextView tvMorePic;

  private ItemEvaluatePicListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HhzImageView ivPic1, @NonNull HhzImageView ivPic2, @NonNull HhzImageView ivPic3,
      @NonNull BLTextView tvMorePic) {
    this.rootLayout = rootView;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.tvMorePic = tvMorePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemEvaluatePicListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluatePicListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the inflater read parent's layout params; the
    // explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_evaluate_pic_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluatePicListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The slots are looked up as ivPic1, ivPic2 and ivPic3, so a missing ivPic2 stops bind
      // before ivPic3 is checked.
      id = R.id.ivPic1;
      HhzImageView ivPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.ivPic2;
      HhzImageView ivPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.ivPic3;
      HhzImageView ivPic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic3 == null) {
        break missingId;
      }

      id = R.id.tvMorePic;
      BLTextView tvMorePic = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePic == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once all four children are found.
      return new ItemEvaluatePicListLayoutBinding((ConstraintLayout) rootView, ivPic1, ivPic2,
          ivPic3, tvMorePic);
    }
    // Converts the last tried id into its resource name; for example, with only tvMorePic absent,
    // the message names tvMorePic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
