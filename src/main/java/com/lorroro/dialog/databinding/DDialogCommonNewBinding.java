/*
 * Binds the views of the d_dialog_common_new layout, whose root is a RelativeLayout, to typed
 * fields. Inflation goes through bind, which looks up ten required children by id and builds the
 * binding only when all of them are present; otherwise it throws, naming the first absent id.
 */
package com.lorroro.dialog.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.dialog.R;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;

public final class DDialogCommonNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPic;

  @NonNull
  public final SimpleHhzImageView ivBg;

  @NonNull
  public final ImageView ivCloseB;

  @NonNull
  public final ImageView ivCloseR;

  @NonNull
  public final SimpleHhzImageView ivPic;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final RelativeLayout llPop;

  @NonNull
  public final TextView tvBtnLeft;

  @NonNull
  public final TextView tvBtnRight;

  @NonNull
  public final TextView tvText;

  private DDialogCommonNewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flPic,
      @NonNull SimpleHhzImageView ivBg, @NonNull ImageView ivCloseB, @NonNull ImageView ivCloseR,
      @NonNull SimpleHhzImageView ivPic, @NonNull LinearLayout llButton,
      @NonNull RelativeLayout llPop, @NonNull TextView tvBtnLeft, @NonNull TextView tvBtnRight,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.flPic = flPic;
    this.ivBg = ivBg;
    this.ivCloseB = ivCloseB;
    this.ivCloseR = ivCloseR;
    this.ivPic = ivPic;
    this.llButton = llButton;
    this.llPop = llPop;
    this.tvBtnLeft = tvBtnLeft;
    this.tvBtnRight = tvBtnRight;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DDialogCommonNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DDialogCommonNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call returns the layout root and not the parent; that root is
    // what bind expects.
    View root = inflater.inflate(R.layout.d_dialog_common_new, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DDialogCommonNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null; id always names the view being
    // searched, so the failure path can report it.
    missingId: {
      id = R.id.flPic;
      FrameLayout flPic = ViewBindings.findChildViewById(rootView, id);
      if (flPic == null) {
        break missingId;
      }

      id = R.id.ivBg;
      SimpleHhzImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCloseB;
      ImageView ivCloseB = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseB == null) {
        break missingId;
      }

      id = R.id.ivCloseR;
      ImageView ivCloseR = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseR == null) {
        break missingId;
      }

      id = R.id.ivPic;
      SimpleHhzImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.llButton;
      // This layout uses the id llButton, a different resource from the ll_button id looked up by
      // the other dialog bindings here, so the two cannot be swapped when editing the XML.
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llPop;
      RelativeLayout llPop = ViewBindings.findChildViewById(rootView, id);
      if (llPop == null) {
        break missingId;
      }

      id = R.id.tvBtnLeft;
      TextView tvBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLeft == null) {
        break missingId;
      }

      id = R.id.tvBtnRight;
      TextView tvBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRight == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root of the wrong class therefore shows
      // up as ClassCastException only when every child was found, and a missing child is always
      // reported first.
      return new DDialogCommonNewBinding((RelativeLayout) rootView, flPic, ivBg, ivCloseB, ivCloseR,
          ivPic, llButton, llPop, tvBtnLeft, tvBtnRight, tvText);
    }
    // Example: with flPic present and ivBg absent, the block is left at the second check, id
    // equals the ivBg id, and the NullPointerException text ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
