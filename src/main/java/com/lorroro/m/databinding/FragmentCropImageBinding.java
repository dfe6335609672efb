/*
 * Holds typed references to the views of the fragment_crop_image layout: a UCropView and the
 * controls and rows placed around it. inflate builds the tree and hands its root to bind. bind
 * resolves all ten required views by id in a fixed order, then either returns a complete binding
 * whose root is a RelativeLayout or throws naming the first id it could not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.CropImageAspectRatioLayout;
import com.lorroro.m.R;
import com.yalantis.ucrop.view.UCropView;

public final class FragmentCropImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View block;

  @NonNull
  public final CropImageAspectRatioLayout flRevert;

  @NonNull
  public final CropImageAspectRatioLayout flRotate;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llRatio;

  @NonNull
  public final RelativeLayout rlAspect;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final UCropView ucrop;

  /**
   * Private; bind calls it only after every view has been checked for null.
   */
  private FragmentCropImageBinding(@NonNull RelativeLayout rootView, @NonNull View block,
      @NonNull CropImageAspectRatioLayout flRevert, @NonNull CropImageAspectRatioLayout flRotate,
      @NonNull LinearLayout llConfirm, @NonNull LinearLayout llRatio,
      @NonNull RelativeLayout rlAspect, @NonNull HorizontalScrollView scroll,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull UCropView ucrop) {
    this.rootView = rootView;
    this.block = block;
    this.flRevert = flRevert;
    this.flRotate = flRotate;
    this.llConfirm = llConfirm;
    this.llRatio = llRatio;
    this.rlAspect = rlAspect;
    this.scroll = scroll;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.ucrop = ucrop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, which bind expects, while parent
    // only lends its layout params. When attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if both fl_rotate and ucrop were
      // absent, only fl_rotate is reported.
      id = R.id.block;
      View block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.fl_revert;
      CropImageAspectRatioLayout flRevert = ViewBindings.findChildViewById(rootView, id);
      if (flRevert == null) {
        break missingId;
      }

      id = R.id.fl_rotate;
      CropImageAspectRatioLayout flRotate = ViewBindings.findChildViewById(rootView, id);
      if (flRotate == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_ratio;
      LinearLayout llRatio = ViewBindings.findChildViewById(rootView, id);
      if (llRatio == null) {
        break missingId;
      }

      id = R.id.rl_aspect;
      RelativeLayout rlAspect = ViewBindings.findChildViewById(rootView, id);
      if (rlAspect == null) {
        break missingId;
      }

      id = R.id.scroll;
      HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.ucrop;
      UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root of another type fails this cast with a
      // ClassCastException.
      return new FragmentCropImageBinding((RelativeLayout) rootView, block, flRevert, flRotate,
          llConfirm, llRatio, rlAspect, scroll, tvCancel, tvConfirm, ucrop);
    }
    // id still holds the numeric id of the failed lookup when the block is left; it is converted
    // to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
