/*
 * Binds the activity_find_album_layout screen: a ConstraintLayout root holding an app bar, a
 * swipe-refresh container, three ConstraintLayout sections, two image buttons, a loading view, two
 * RecyclerViews, a tab layout, four text views and a view pager. Callers get an instance from one
 * of the inflate methods, which build the tree and call bind, or by calling bind on a root they
 * already have. bind checks sixteen child views one after another. The first one it cannot find
 * ends the method with a NullPointerException carrying that view's resource name. A returned
 * instance therefore has every public field set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.lib.widget.CanNotScrollViewPager;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.xtablayout.XTabLayout;

public final class ActivityFindAlbumLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed root to ConstraintLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BetterSwipeRefreshLayout bsrLayout;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final ConstraintLayout clRecommendUser;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final RecyclerView rvRecommendUser;

  @NonNull
  public final RecyclerView rvRecommendWiki;

  /**
   * Typed as XTabLayout, not the Material TabLayout used by the favorite screen, so callers must
   * use that class's API.
   */
  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final TextView tvCreateAlbum;

  @NonNull
  public final AppCompatTextView tvModuleTitle;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The last view checked by bind, so it is reported only when all fifteen earlier lookups
   * succeeded.
   */
  @NonNull
  public final CanNotScrollViewPager viewPager;

  private ActivityFindAlbumLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull BetterSwipeRefreshLayout bsrLayout,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clRecommend,
      @NonNull ConstraintLayout clRecommendUser, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivSearch, @NonNull HHZLoadingView loadingView,
      @NonNull RecyclerView rvRecommendUser, @NonNull RecyclerView rvRecommendWiki,
      @NonNull XTabLayout tabLayout, @NonNull TextView tvCreateAlbum,
      @NonNull AppCompatTextView tvModuleTitle, @NonNull TextView tvRecommendTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull CanNotScrollViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bsrLayout = bsrLayout;
    this.clHeader = clHeader;
    this.clRecommend = clRecommend;
    this.clRecommendUser = clRecommendUser;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.loadingView = loadingView;
    this.rvRecommendUser = rvRecommendUser;
    this.rvRecommendWiki = rvRecommendWiki;
    this.tabLayout = tabLayout;
    this.tvCreateAlbum = tvCreateAlbum;
    this.tvModuleTitle = tvModuleTitle;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the new root, which is what bind
    // needs. The view is attached by hand afterwards. If attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_find_album_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindAlbumLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves id naming the failing view. Because
    // the checks follow field order, a layout missing both ivSearch and viewPager reports only
    // ivSearch.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bsrLayout;
      BetterSwipeRefreshLayout bsrLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsrLayout == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clRecommend;
      ConstraintLayout clRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clRecommend == null) {
        break missingId;
      }

      id = R.id.clRecommendUser;
      ConstraintLayout clRecommendUser = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendUser == null) {
        break missingId;
      }

      // The resource ID is iv_back while the field is ivBack. The lookup depends on this exact ID,
      // so renaming it in the layout removes R.id.iv_back and this line no longer compiles.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvRecommendUser;
      RecyclerView rvRecommendUser = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendUser == null) {
        break missingId;
      }

      id = R.id.rvRecommendWiki;
      RecyclerView rvRecommendWiki = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendWiki == null) {
        break missingId;
      }

      // findChildViewById returns a generic type that is inferred from the assignment. If the
      // layout declares a different class under tabLayout, the code compiles but throws
      // ClassCastException here, not a NullPointerException.
      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCreateAlbum;
      TextView tvCreateAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAlbum == null) {
        break missingId;
      }

      id = R.id.tvModuleTitle;
      AppCompatTextView tvModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleTitle == null) {
        break missingId;
      }

      id = R.id.tvRecommendTitle;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CanNotScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all sixteen lookups returned non-null views. The arguments must stay in
      // the constructor's parameter order, and several share a type, so a swapped pair would still
      // compile.
      return new ActivityFindAlbumLayoutBinding((ConstraintLayout) rootView, appBar, bsrLayout,
          clHeader, clRecommend, clRecommendUser, ivBack, ivSearch, loadingView, rvRecommendUser,
          rvRecommendWiki, tabLayout, tvCreateAlbum, tvModuleTitle, tvRecommendTitle, tvTitle,
          viewPager);
    }
    // Reached only through a break. It converts the numeric ID into its resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
