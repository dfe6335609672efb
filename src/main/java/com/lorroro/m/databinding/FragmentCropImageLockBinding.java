/*
 * Holds typed references to the views of the fragment_crop_image_lock layout, built around a
 * UCropView with cancel and confirm controls. inflate creates the tree and passes its root to
 * bind. bind resolves the nine required views by id in a fixed order, stopping at the first absent
 * one. It then returns a complete binding rooted at a RelativeLayout or throws a
 * NullPointerException that names the missing id.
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

public final class FragmentCropImageLockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View block;

  @NonNull
  public final CropImageAspectRatioLayout flRevert;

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
   * Private, leaving bind as the only factory; the arguments are stored as given, since bind has
   * already rejected nulls.
   */
  private FragmentCropImageLockBinding(@NonNull RelativeLayout rootView, @NonNull View block,
      @NonNull CropImageAspectRatioLayout flRevert, @NonNull LinearLayout llConfirm,
      @NonNull LinearLayout llRatio, @NonNull RelativeLayout rlAspect,
      @NonNull HorizontalScrollView scroll, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull UCropView ucrop) {
    this.rootView = rootView;
    this.block = block;
    this.flRevert = flRevert;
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
  public static FragmentCropImageLockBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no container layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropImageLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root itself for bind; attaching, if
    // asked for, happens next and needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_crop_image_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropImageLockBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported by name.
    int id;
    missingId: {
      // The first absent id in this sequence ends the search: with both ll_ratio and ucrop
      // missing, the message names ll_ratio.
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

      // Reached only after all nine views were found; a root that is not a RelativeLayout throws a
      // ClassCastException here.
      return new FragmentCropImageLockBinding((RelativeLayout) rootView, block, flRevert, llConfirm,
          llRatio, rlAspect, scroll, tvCancel, tvConfirm, ucrop);
    }
    // The numeric id left in id by the failed lookup becomes its package:type/entry name, so the
    // error text says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
