/*
 * Binds the fragment_browse_img_single_row layout to ten typed child fields under a RelativeLayout
 * root. They range from a CoordinatorLayout and two header widgets to a LinearLayout, a loading
 * view, an HhzRecyclerView and an HhzBottomWithWikiActionView. bind is the only route to the
 * private constructor: it walks the ten ids in field order and throws a NullPointerException for
 * the first one it cannot find, so each returned instance has every field set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.appbar.HHZHeaderView;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.bottom.HhzBottomWithWikiActionView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentBrowseImgSingleRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HhzBottomWithWikiActionView bAction;

  @NonNull
  public final CoordinatorLayout clHeader;

  @NonNull
  public final HhzHeaderLayout headTabLayout;

  @NonNull
  public final HHZHeaderView headerLayout;

  @NonNull
  public final ImageView ivCloseBanner;

  @NonNull
  public final HhzImageView ivbanner;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final HHZLoadingView loadingView;

  /**
   * rlBanner has the same RelativeLayout type as the root, so only argument position keeps the two
   * apart when bind calls the constructor.
   */
  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final HhzRecyclerView rvPhotoComment;

  private FragmentBrowseImgSingleRowBinding(@NonNull RelativeLayout rootView,
      @NonNull HhzBottomWithWikiActionView bAction, @NonNull CoordinatorLayout clHeader,
      @NonNull HhzHeaderLayout headTabLayout, @NonNull HHZHeaderView headerLayout,
      @NonNull ImageView ivCloseBanner, @NonNull HhzImageView ivbanner,
      @NonNull LinearLayout llContent, @NonNull HHZLoadingView loadingView,
      @NonNull RelativeLayout rlBanner, @NonNull HhzRecyclerView rvPhotoComment) {
    this.rootView = rootView;
    this.bAction = bAction;
    this.clHeader = clHeader;
    this.headTabLayout = headTabLayout;
    this.headerLayout = headerLayout;
    this.ivCloseBanner = ivCloseBanner;
    this.ivbanner = ivbanner;
    this.llContent = llContent;
    this.loadingView = loadingView;
    this.rlBanner = rlBanner;
    this.rvPhotoComment = rvPhotoComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseImgSingleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no layout params for the root, so its layout_*
    // attributes go unused here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseImgSingleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the inflated root. A given parent only
    // provides layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_browse_img_single_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseImgSingleRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // bAction is checked first, so a layout lacking every child reports ":id/bAction" rather
      // than any later id.
      HhzBottomWithWikiActionView bAction = ViewBindings.findChildViewById(rootView, R.id.bAction);
      if (bAction == null) {
        id = R.id.bAction;
        break missingId;
      }

      CoordinatorLayout clHeader = ViewBindings.findChildViewById(rootView, R.id.clHeader);
      if (clHeader == null) {
        id = R.id.clHeader;
        break missingId;
      }

      // Layout ids mix styles such as head_tabLayout and ll_content while fields are camel case;
      // lookups and reported ids use the layout's spelling.
      HhzHeaderLayout headTabLayout = ViewBindings.findChildViewById(rootView, R.id.head_tabLayout);
      if (headTabLayout == null) {
        id = R.id.head_tabLayout;
        break missingId;
      }

      HHZHeaderView headerLayout = ViewBindings.findChildViewById(rootView, R.id.headerLayout);
      if (headerLayout == null) {
        id = R.id.headerLayout;
        break missingId;
      }

      ImageView ivCloseBanner = ViewBindings.findChildViewById(rootView, R.id.ivCloseBanner);
      if (ivCloseBanner == null) {
        id = R.id.ivCloseBanner;
        break missingId;
      }

      HhzImageView ivbanner = ViewBindings.findChildViewById(rootView, R.id.ivbanner);
      if (ivbanner == null) {
        id = R.id.ivbanner;
        break missingId;
      }

      LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
      if (llContent == null) {
        id = R.id.ll_content;
        break missingId;
      }

      // Each lookup searches the tree below the root afresh, so bind performs ten separate
      // searches every time it runs.
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
      if (loadingView == null) {
        id = R.id.loadingView;
        break missingId;
      }

      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, R.id.rlBanner);
      if (rlBanner == null) {
        id = R.id.rlBanner;
        break missingId;
      }

      HhzRecyclerView rvPhotoComment = ViewBindings.findChildViewById(rootView, R.id.rvPhotoComment);
      if (rvPhotoComment == null) {
        id = R.id.rvPhotoComment;
        break missingId;
      }

      // Arguments are positional and must match the constructor order exactly, from bAction
      // through rvPhotoComment.
      return new FragmentBrowseImgSingleRowBinding((RelativeLayout) rootView, bAction, clHeader,
          headTabLayout, headerLayout, ivCloseBanner, ivbanner, llContent, loadingView, rlBanner,
          rvPhotoComment);
    }
    // If only rvPhotoComment is missing, all nine earlier lookups succeed and the message ends in
    // ":id/rvPhotoComment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
