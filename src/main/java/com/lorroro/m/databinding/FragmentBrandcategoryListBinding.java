/*
 * Gives typed access to the fragment_brandcategory_list layout: a RelativeLayout root holding an
 * ImageView, a loading view, a second RelativeLayout, an HhzRecyclerView and a TextView. All
 * construction goes through bind, reached directly or from either inflate method. bind resolves
 * the five ids in field order and fails on the first absent one.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentBrandcategoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final HHZLoadingView loadingView;

  /**
   * rlTitleBar has the same RelativeLayout type as the root, so at the constructor call only
   * position tells them apart, with rootView first.
   */
  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final HhzRecyclerView rvSubcategory;

  @NonNull
  public final TextView tvTitle;

  private FragmentBrandcategoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull HHZLoadingView loadingView,
      @NonNull RelativeLayout rlTitleBar, @NonNull HhzRecyclerView rvSubcategory,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.loadingView = loadingView;
    this.rlTitleBar = rlTitleBar;
    this.rvSubcategory = rvSubcategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandcategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandcategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent shape the layout params while keeping
    // the inflated root as the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_brandcategory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandcategoryListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (ivBack == null) {
        id = R.id.ivBack;
        break missingId;
      }

      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
      if (loadingView == null) {
        id = R.id.loadingView;
        break missingId;
      }

      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, R.id.rlTitleBar);
      if (rlTitleBar == null) {
        id = R.id.rlTitleBar;
        break missingId;
      }

      // The field is camel-cased, but the layout id is rv_subcategory; renaming that id means
      // changing both this lookup and the id reported below.
      HhzRecyclerView rvSubcategory = ViewBindings.findChildViewById(rootView, R.id.rv_subcategory);
      if (rvSubcategory == null) {
        id = R.id.rv_subcategory;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      return new FragmentBrandcategoryListBinding((RelativeLayout) rootView, ivBack, loadingView,
          rlTitleBar, rvSubcategory, tvTitle);
    }
    // When every earlier id is found but the TextView is missing, the message ends in
    // ":id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
