/*
 * Holds typed references to the views of the image_item layout, so callers reach them as fields
 * instead of looking them up by ID. A caller either inflates the layout through an inflate
 * overload or passes an already inflated root to bind. Both paths end in bind, which looks up
 * fifteen children by ID and builds an instance only when all are found. The first absent view
 * stops the lookups and raises a NullPointerException that names its resource. Every field is
 * final and set once in the private constructor, so a binding always reflects the tree it was
 * built from.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.ui.sticker.DraggableRootView;

public final class ImageItemBinding implements ViewBinding {
  /**
   * Value returned by getRoot; bind passes the same root object here and to the public rootView
   * field, so the two always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ConstraintLayout clGuide;

  @NonNull
  public final HhzImageView imgView;

  @NonNull
  public final HhzImageView imgViewThumb;

  @NonNull
  public final HhzImageView ivGuide;

  @NonNull
  public final HhzImageView ivGuideAvatar;

  @NonNull
  public final LottieAnimationView ivLikeAnim;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final FrameLayout rlTagSwitch;

  @NonNull
  public final RelativeLayout rlWaterMark;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DraggableRootView tagView;

  @NonNull
  public final TextView tvGuideDetail;

  @NonNull
  public final TextView tvGuideTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWaterMark;

  /**
   * Private, so instances come only from bind, which passes each view only after it has been
   * checked for null.
   */
  private ImageItemBinding(@NonNull RelativeLayout rootView_, @NonNull ConstraintLayout clGuide,
      @NonNull HhzImageView imgView, @NonNull HhzImageView imgViewThumb, @NonNull HhzImageView ivGuide,
      @NonNull HhzImageView ivGuideAvatar, @NonNull LottieAnimationView ivLikeAnim, @NonNull ImageView ivTag,
      @NonNull LinearLayout llGuide, @NonNull FrameLayout rlTagSwitch, @NonNull RelativeLayout rlWaterMark,
      @NonNull RelativeLayout rootView, @NonNull DraggableRootView tagView, @NonNull TextView tvGuideDetail,
      @NonNull TextView tvGuideTitle, @NonNull TextView tvTip, @NonNull TextView tvWaterMark) {
    this.rootView_ = rootView_;
    this.clGuide = clGuide;
    this.imgView = imgView;
    this.imgViewThumb = imgViewThumb;
    this.ivGuide = ivGuide;
    this.ivGuideAvatar = ivGuideAvatar;
    this.ivLikeAnim = ivLikeAnim;
    this.ivTag = ivTag;
    this.llGuide = llGuide;
    this.rlTagSwitch = rlTagSwitch;
    this.rlWaterMark = rlWaterMark;
    this.rootView = rootView;
    this.tagView = tagView;
    this.tvGuideDetail = tvGuideDetail;
    this.tvGuideTitle = tvGuideTitle;
    this.tvTip = tvTip;
    this.tvWaterMark = tvWaterMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent the root gets no layout params from a container and stays detached, so the
   * caller must attach it.
   */
  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root rather than the
    // parent; a given parent only supplies layout params. Attaching is done by hand below, and it
    // needs a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message below.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that failed, and the
    // code after this block runs only on failure. For example, if ivGuide were absent, the first
    // four lookups succeed, id becomes R.id.ivGuide, the search returns null, and the message
    // names that ID.
    missingId: {
      id = R.id.clGuide;
      // The result type is inferred from the variable, so a view of another class under this ID
      // fails here with ClassCastException rather than the NullPointerException below.
      ConstraintLayout clGuide = ViewBindings.findChildViewById(rootView, id);
      if (clGuide == null) {
        break missingId;
      }

      id = R.id.imgView;
      HhzImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.imgViewThumb;
      HhzImageView imgViewThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgViewThumb == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      HhzImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.ivGuideAvatar;
      HhzImageView ivGuideAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideAvatar == null) {
        break missingId;
      }

      id = R.id.ivLikeAnim;
      LottieAnimationView ivLikeAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeAnim == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.llGuide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.rl_tag_switch;
      FrameLayout rlTagSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlTagSwitch == null) {
        break missingId;
      }

      id = R.id.rlWaterMark;
      RelativeLayout rlWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (rlWaterMark == null) {
        break missingId;
      }

      // The root is cast rather than looked up and becomes the public rootView field; a root of
      // any other ViewGroup type throws ClassCastException here, before the remaining lookups run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tagView;
      DraggableRootView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tvGuideDetail;
      TextView tvGuideDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideDetail == null) {
        break missingId;
      }

      id = R.id.tvGuideTitle;
      TextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvWaterMark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      return new ImageItemBinding((RelativeLayout) rootView, clGuide, imgView, imgViewThumb, ivGuide,
          ivGuideAvatar, ivLikeAnim, ivTag, llGuide, rlTagSwitch, rlWaterMark, rootLayout, tagView,
          tvGuideDetail, tvGuideTitle, tvTip, tvWaterMark);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message points
    // at the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
