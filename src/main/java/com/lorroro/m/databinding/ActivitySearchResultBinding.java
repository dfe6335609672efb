/*
 * Builds a typed holder for the views of the activity_search_result layout, whose root is a
 * RelativeLayout, covering the app bar, collapsing toolbar, coordinator, header, banner, title
 * bar, tab layout and result pager. Both inflate overloads delegate to bind, which looks up twelve
 * required children by ID in a fixed order and passes them with the root to the private
 * constructor. The content layout is not looked up but taken from the root, so contentLayout and
 * getRoot return the same object. Any child that cannot be found aborts binding with a
 * NullPointerException naming its resource.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorroro.lib.widget.CanNotScrollViewPager;
import com.lorroro.m.R;
import com.lorroro.m.widget.xtablayout.XTabLayout;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Typed as a plain View, so the layout may use any view class for empty_view.
   */
  @NonNull
  public final View emptyView;

  /**
   * Holds the same object as rootView, assigned in bind rather than found by ID.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final AppCompatImageView searchFeedBackImage;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final XTabLayout searchTabLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final CanNotScrollViewPager resultPager;

  /**
   * Parameters keep the layout's ID names and the fields rename them, for example clToolbar
   * becomes toolbarLayout, flContent becomes contentLayout and vpSearchResult becomes resultPager.
   */
  private ActivitySearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout clToolbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull View emptyView, @NonNull RelativeLayout flContent, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivSearchFeedBack, @NonNull LinearLayout llBanner,
      @NonNull LinearLayout llHeader, @NonNull RelativeLayout rlTitleBar,
      @NonNull XTabLayout tlSearchResult, @NonNull TextView tvSearch,
      @NonNull CanNotScrollViewPager vpSearchResult) {
    this.rootView = rootView;
    this.appBar = appbar;
    this.toolbarLayout = clToolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.emptyView = emptyView;
    this.contentLayout = flContent;
    this.backImage = ivBack;
    this.searchFeedBackImage = ivSearchFeedBack;
    this.bannerLayout = llBanner;
    this.headerLayout = llHeader;
    this.titleBar = rlTitleBar;
    this.searchTabLayout = tlSearchResult;
    this.searchText = tvSearch;
    this.resultPager = vpSearchResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; when attachToParent is true the
   * root is added afterwards, so parent must be non-null then.
   */
  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; since lookups run from appbar to vpSearchResult, a
    // break leaves the first missing one in this variable.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Any view type found under empty_view is accepted, because only the plain View type is
      // required.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The content layout is the root view itself
      RelativeLayout flContent = (RelativeLayout) rootView;

      // The flContent assignment above cannot fail, so id still holds empty_view until this line
      // and the lookups carry on without a gap.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearchFeedBack;
      AppCompatImageView ivSearchFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchFeedBack == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tlSearchResult;
      XTabLayout tlSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tlSearchResult == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vpSearchResult;
      CanNotScrollViewPager vpSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (vpSearchResult == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast needs the layout's root to be a
      // RelativeLayout, and the same root is passed again as flContent.
      return new ActivitySearchResultBinding((RelativeLayout) rootView, appbar, clToolbar,
          collapsingToolbar, coordinator, emptyView, flContent, ivBack, ivSearchFeedBack, llBanner,
          llHeader, rlTitleBar, tlSearchResult, tvSearch, vpSearchResult);
    }
    // Only a break reaches here; the ID is turned into its resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
