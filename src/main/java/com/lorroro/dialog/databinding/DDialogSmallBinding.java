/*
 * Binds the d_dialog_small layout: a FrameLayout root with a button row, two RelativeLayouts, two
 * button text views and a description. bind resolves six children by the same ids the common
 * dialog binding uses for its matching fields, without the banner, close, title and background
 * views.
 */
package com.lorroro.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.dialog.R;

public final class DDialogSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by the ll_button id, not llButton; the two are different resources.
   */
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

  private DDialogSmallBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llButton,
      @NonNull RelativeLayout rlBase, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvButtonL, @NonNull TextView tvButtonR, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.llButton = llButton;
    this.rlBase = rlBase;
    this.rlContent = rlContent;
    this.tvButtonL = tvButtonL;
    this.tvButtonR = tvButtonR;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DDialogSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are left for whatever container it is added to
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DDialogSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false, so the FrameLayout
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.d_dialog_small, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DDialogSmallBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id naming that view, so the six checks below act as an
    // ordered list of requirements.
    missingId: {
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

      // The cast to FrameLayout happens only after all six lookups, so a wrong root class is
      // reported only when no child is missing.
      return new DDialogSmallBinding((FrameLayout) rootView, llButton, rlBase, rlContent, tvButtonL,
          tvButtonR, tvDesc);
    }
    // Example: with ll_button, rl_base and rl_content found but tvButtonL absent, the block exits
    // at the fourth check and the message names the tvButtonL id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
