/*
 * Collects six views of the activity_dialog layout: a content FrameLayout, two RelativeLayouts, a
 * shade view, and the back image and title text whose ids carry the vh_ prefix. inflate builds the
 * tree and calls bind. bind checks every id in order and, given a RelativeLayout root, returns the
 * binding; otherwise it throws. The header views are bound directly here, not through a nested
 * binding.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ActivityDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Filled from id rl_title. It is distinct from titleBar, which comes from rlTitleBar; both are
   * RelativeLayouts, so only the id keeps them apart.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Typed as a plain View, so bind needs no cast for it and a view of any type with id v_shade is
   * accepted.
   */
  @NonNull
  public final View shadeView;

  @NonNull
  public final ImageView headerBackButton;

  @NonNull
  public final TextView headerTitleText;

  private ActivityDialogBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContent,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTitleBar,
      @NonNull View vShade, @NonNull ImageView vhIvBack, @NonNull TextView vhTvTitle) {
    this.rootView = rootView;
    this.contentFrame = flContent;
    this.titleLayout = rlTitle;
    this.titleBar = rlTitleBar;
    this.shadeView = vShade;
    this.headerBackButton = vhIvBack;
    this.headerTitleText = vhTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is attached by hand below, and only when
    // attachToParent is true, which also needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.v_shade;
      View vShade = ViewBindings.findChildViewById(rootView, id);
      if (vShade == null) {
        break missingId;
      }

      // The back image and title are looked up directly in this tree by their vh_ ids, not through
      // ViewHeaderNewBinding.
      id = R.id.vh_iv_back;
      ImageView vhIvBack = ViewBindings.findChildViewById(rootView, id);
      if (vhIvBack == null) {
        break missingId;
      }

      id = R.id.vh_tv_title;
      TextView vhTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (vhTvTitle == null) {
        break missingId;
      }

      return new ActivityDialogBinding((RelativeLayout) rootView, flContent, rlTitle, rlTitleBar,
          vShade, vhIvBack, vhTvTitle);
    }
    // id names the first failed lookup; for example, it holds R.id.v_shade when the three checks
    // before it passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
