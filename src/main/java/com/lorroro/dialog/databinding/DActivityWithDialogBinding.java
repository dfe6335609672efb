/*
 * View binding for the d_activity_with_dialog layout, with a FrameLayout root and ten required
 * children: two banner images, a close image, a LinearLayout, two RelativeLayouts and four
 * TextViews. inflate builds the view unattached and passes the root to bind. bind takes the root
 * itself as the container, then resolves the children by id in a fixed order. The first id not
 * found ends the lookups and makes bind throw; otherwise one binding holding all eleven views is
 * returned.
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

public final class DActivityWithDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same view object as rootView; it is obtained by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SimpleHhzImageView ivBanner;

  @NonNull
  public final ImageView ivClose;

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

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private DActivityWithDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull SimpleHhzImageView ivBanner, @NonNull ImageView ivClose,
      @NonNull SimpleHhzImageView ivInnerBanner, @NonNull LinearLayout llButton,
      @NonNull RelativeLayout rlBase, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvButtonL, @NonNull TextView tvButtonR, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.ivInnerBanner = ivInnerBanner;
    this.llButton = llButton;
    this.rlBase = rlBase;
    this.rlContent = rlContent;
    this.tvButtonL = tvButtonL;
    this.tvButtonR = tvButtonR;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DActivityWithDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DActivityWithDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can take layout params from it, but attaching happens only
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.d_activity_with_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DActivityWithDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id and is reported below.
    int id;
    missingId: {
      // A root that is not a FrameLayout fails here with a ClassCastException, before any child
      // lookup.
      FrameLayout container = (FrameLayout) rootView;

      // Each step sets id before searching, so a failed search leaves that id in place. For
      // example, if ivBanner and ivClose are found but ivInnerBanner is not, id holds
      // R.id.ivInnerBanner after the break. Only the first missing view is ever reported.
      id = R.id.ivBanner;
      SimpleHhzImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      return new DActivityWithDialogBinding((FrameLayout) rootView, container, ivBanner, ivClose,
          ivInnerBanner, llButton, rlBase, rlContent, tvButtonL, tvButtonR, tvDesc, tvTitle);
    }
    // getResourceName turns the failing id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
