/*
 * Gives typed access to the five required child views of fragment_edit_space_pic, whose root must
 * be a LinearLayout. inflate builds the view tree and passes its root to bind, which finds each
 * child by id and either builds the binding or throws, naming the first missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentEditSpacePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * loadingView and rvSpacePic use the app's own widget classes; bind fails with a
   * ClassCastException if the layout puts another view class under those ids.
   */
  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final HhzRecyclerView rvSpacePic;

  @NonNull
  public final TextView tvTitle;

  private FragmentEditSpacePicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull HHZLoadingView loadingView, @NonNull RelativeLayout rlTitleBar,
      @NonNull HhzRecyclerView rvSpacePic, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.loadingView = loadingView;
    this.rlTitleBar = rlTitleBar;
    this.rvSpacePic = rvSpacePic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditSpacePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditSpacePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout parameters here. Attachment happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_space_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditSpacePicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error below.
    int id;
    // Lookups run in field order from iv_back to tv_title; a successful run returns inside the
    // block, so the throw after it is reached only through a break.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rvSpacePic;
      HhzRecyclerView rvSpacePic = ViewBindings.findChildViewById(rootView, id);
      if (rvSpacePic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local is non-null by this point; the cast requires a LinearLayout root.
      return new FragmentEditSpacePicBinding((LinearLayout) rootView, ivBack, loadingView,
          rlTitleBar, rvSpacePic, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
