/*
 * Holds typed references to the views of the fragment_mall_detail_new layout, so callers do not
 * repeat id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up fourteen child views by id. It then either returns a binding holding all of them
 * or throws, naming the first one absent. The constructor is private, so bind is the only way an
 * instance is made, and every field is final once built.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.xtablayout.XTabLayout;

public final class FragmentMallDetailNewBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as CoordinatorLayout, so the view under R.id.collapsing_layout must be a
   * CoordinatorLayout or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout collapsingLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout llHeader;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final HHZLoadingView loading;

  @NonNull
  public final BetterSwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final LinearLayout rlTitleBar;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final View transView;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final ViewPager vp;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no argument is
   * null here; each reference is stored as given.
   */
  private FragmentMallDetailNewBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout collapsingLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull ConstraintLayout llHeader,
      @NonNull LinearLayout llSearch, @NonNull HHZLoadingView loading,
      @NonNull BetterSwipeRefreshLayout refresh, @NonNull RecyclerView rlList,
      @NonNull LinearLayout rlTitleBar, @NonNull XTabLayout tabLayout, @NonNull View transView,
      @NonNull TextView tvSearchHint, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingLayout = collapsingLayout;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llHeader = llHeader;
    this.llSearch = llSearch;
    this.loading = loading;
    this.refresh = refresh;
    this.rlList = rlList;
    this.rlTitleBar = rlTitleBar;
    this.tabLayout = tabLayout;
    this.transView = transView;
    this.tvSearchHint = tvSearchHint;
    this.vp = vp;
  }

  /**
   * Returns the exact object bind received, so getRoot() is identical to the view that was bound.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not
   * attached; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentMallDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Passing parent still lets the inflater build LayoutParams
    // suited to it, and attaching is done by hand below, so the value handed to bind is the
    // layout's own root and not parent.
    View root = inflater.inflate(R.layout.fragment_mall_detail_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing; it searches rootView and its descendants, so it works on any already-built
   * tree that carries the required ids.
   */
  @NonNull
  public static FragmentMallDetailNewBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    // Any null lookup breaks out past the return straight to the throw, with missingId still
    // holding that view's name. Lookups run in field order, so if both appBar and vp are absent,
    // the message names appBar.
    missingId: {
      missingId = "appBar";
      AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      missingId = "collapsingLayout";
      CoordinatorLayout collapsingLayout = rootView.findViewById(R.id.collapsing_layout);
      if (collapsingLayout == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivSearch";
      ImageView ivSearch = rootView.findViewById(R.id.iv_search);
      if (ivSearch == null) {
        break missingId;
      }

      missingId = "llHeader";
      ConstraintLayout llHeader = rootView.findViewById(R.id.ll_header);
      if (llHeader == null) {
        break missingId;
      }

      missingId = "llSearch";
      LinearLayout llSearch = rootView.findViewById(R.id.ll_search);
      if (llSearch == null) {
        break missingId;
      }

      missingId = "loading";
      // This id comes from com.lorroro.base.R, not this module's R, so the layout must use that
      // shared id.
      HHZLoadingView loading = rootView.findViewById(com.lorroro.base.R.id.loading);
      if (loading == null) {
        break missingId;
      }

      missingId = "refresh";
      BetterSwipeRefreshLayout refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      missingId = "rlList";
      RecyclerView rlList = rootView.findViewById(R.id.rl_list);
      if (rlList == null) {
        break missingId;
      }

      missingId = "rlTitleBar";
      LinearLayout rlTitleBar = rootView.findViewById(R.id.rlTitleBar);
      if (rlTitleBar == null) {
        break missingId;
      }

      missingId = "tabLayout";
      XTabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "transView";
      View transView = rootView.findViewById(R.id.trans_view);
      if (transView == null) {
        break missingId;
      }

      missingId = "tvSearchHint";
      TextView tvSearchHint = rootView.findViewById(R.id.tvSearchHint);
      if (tvSearchHint == null) {
        break missingId;
      }

      missingId = "vp";
      ViewPager vp = rootView.findViewById(R.id.vp);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast needs the root itself to be a
      // LinearLayout, otherwise ClassCastException is thrown here instead of the
      // NullPointerException below.
      return new FragmentMallDetailNewBinding((LinearLayout) rootView, appBar, collapsingLayout,
          ivBack, ivSearch, llHeader, llSearch, loading, refresh, rlList, rlTitleBar, tabLayout,
          transView, tvSearchHint, vp);
    }
    // The name reported is the binding field name, not the resource id: a layout lacking
    // R.id.app_bar yields "Missing required view with ID: appBar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
