/*
 * Binds the views of the d_dialog_common layout to typed fields so callers reach each child
 * without doing their own lookups. Both inflate overloads inflate the layout and pass the new root
 * to bind. bind resolves twelve required children by id and hands them to the private constructor,
 * and it can also be called on a view inflated elsewhere. The object holds only final references,
 * all set at construction.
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

public final class DDialogCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes that one reference for both
   * constructor parameters.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SimpleHhzImageView ivBanner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseBottom;

  @NonNull
  public final SimpleHhzImageView ivInnerBanner;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final RelativeLayout rlBase;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvButtonL;

  @NonNull
  public final TextView tvButtonR;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private DDialogCommonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull SimpleHhzImageView ivBanner, @NonNull ImageView ivClose,
      @NonNull ImageView ivCloseBottom, @NonNull SimpleHhzImageView ivInnerBanner,
      @NonNull LinearLayout llButton, @NonNull RelativeLayout rlBase, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvButtonL, @NonNull TextView tvButtonR, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.ivCloseBottom = ivCloseBottom;
    this.ivInnerBanner = ivInnerBanner;
    this.llButton = llButton;
    this.rlBase = rlBase;
    this.rlContent = rlContent;
    this.tvButtonL = tvButtonL;
    this.tvButtonR = tvButtonR;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false here and attaching is done by hand below, so bind gets the layout's own root
    // instead of the parent.
    View root = inflater.inflate(R.layout.d_dialog_common, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DDialogCommonBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before a missing child can be reported.
    FrameLayout frameLayout = (FrameLayout) rootView;

    int id;
    // Each step stores its id before searching. A null result breaks out of this labelled block
    // with id still naming the view that failed, and the return inside the block is reached only
    // when all twelve children are found.
    missingId: {
      id = R.id.ivBanner;
      // findChildViewById is generic, so the target type is inferred from the variable; a view
      // found under this id but of another class raises ClassCastException instead of a null
      // break.
      SimpleHhzImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCloseBottom;
      ImageView ivCloseBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBottom == null) {
        break missingId;
      }

      id = R.id.ivInnerBanner;
      SimpleHhzImageView ivInnerBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivInnerBanner == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.rl_base;
      RelativeLayout rlBase = ViewBindings.findChildViewById(rootView, id);
      if (rlBase == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvButtonL;
      TextView tvButtonL = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonL == null) {
        break missingId;
      }

      id = R.id.tvButtonR;
      TextView tvButtonR = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonR == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new DDialogCommonBinding((FrameLayout) rootView, frameLayout, ivBanner, ivClose,
          ivCloseBottom, ivInnerBanner, llButton, rlBase, rlContent, tvButtonL, tvButtonR, tvDesc,
          tvTitle, viewBg);
    }
    // Example: if every view up to tvButtonR is found but tvDesc is not, id holds the tvDesc id,
    // and the message ends with its resource name in package:type/entry form, ending in id/tvDesc.
    // Later lookups never run, so only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
