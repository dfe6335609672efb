/*
 * Binds the fragment_tab1_construction layout. Its ConstraintLayout root has children that include
 * an app bar, a coordinator layout, two view pagers, a banner, a tab layout, a recycler view,
 * three text views, a loading view and two ViewStubs. Either inflate overload creates the tree and
 * passes it to bind, which resolves fourteen children by ID one after another. bind builds the
 * holder only when all of them are present. The holder keeps the root and each child in final
 * fields, so callers reach views through it rather than by repeated lookups.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.alvolia.commonui.widget.HzConvenientBanner;
import com.alvolia.commonui.widget.dynamicheightviewpager.DynamicHeightViewPager;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.xtablayout.XTabLayout;

public final class FragmentTab1ConstructionBinding implements ViewBinding {
  /**
   * The ConstraintLayout returned by getRoot; every other field is a descendant found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final CoordinatorLayout collapsingLayout;

  @NonNull
  public final ViewPager contentViewPager;

  @NonNull
  public final DynamicHeightViewPager dynamicHeightViewPager;

  /**
   * Holds the ViewStub itself, not what it inflates. After ViewStub.inflate the stub is removed
   * from its parent, so this field then points at a detached view, and the inflated content must
   * be taken from the value inflate returns.
   */
  @NonNull
  public final ViewStub guide;

  @NonNull
  public final HzConvenientBanner hivBanner;

  @NonNull
  public final HHZLoadingView loadView;

  @NonNull
  public final RecyclerView rvOriginal;

  /**
   * Same rule as guide: the stub is detached once inflated, so keep the view returned by inflate.
   */
  @NonNull
  public final ViewStub skeletonVs;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvNormalTool;

  @NonNull
  public final AppCompatTextView tvOriginal;

  @NonNull
  public final AppCompatTextView tvRecommendTitle;

  private FragmentTab1ConstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clHead,
      @NonNull CoordinatorLayout collapsingLayout, @NonNull ViewPager contentViewPager,
      @NonNull DynamicHeightViewPager dynamicHeightViewPager, @NonNull ViewStub guide,
      @NonNull HzConvenientBanner hivBanner, @NonNull HHZLoadingView loadView,
      @NonNull RecyclerView rvOriginal, @NonNull ViewStub skeletonVs, @NonNull XTabLayout tabLayout,
      @NonNull AppCompatTextView tvNormalTool, @NonNull AppCompatTextView tvOriginal,
      @NonNull AppCompatTextView tvRecommendTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clHead = clHead;
    this.collapsingLayout = collapsingLayout;
    this.contentViewPager = contentViewPager;
    this.dynamicHeightViewPager = dynamicHeightViewPager;
    this.guide = guide;
    this.hivBanner = hivBanner;
    this.loadView = loadView;
    this.rvOriginal = rvOriginal;
    this.skeletonVs = skeletonVs;
    this.tabLayout = tabLayout;
    this.tvNormalTool = tvNormalTool;
    this.tvOriginal = tvOriginal;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a standalone tree. It passes a null parent and attach false, so the root is
   * returned without being added anywhere and its layout_ attributes from XML are not applied.
   */
  @NonNull
  public static FragmentTab1ConstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab1ConstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the root get layout params for that
    // parent type. Attaching is then done explicitly, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab1_construction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab1ConstructionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break leaves id set to the failing view. For example, if
    // tabLayout is absent, the ten lookups before it have succeeded, id equals R.id.tabLayout and
    // the message names tabLayout.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.clHead;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }
      id = R.id.collapsing_layout;
      CoordinatorLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }
      id = R.id.contentViewPager;
      ViewPager contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }
      id = R.id.dynamicHeightViewPager;
      DynamicHeightViewPager dynamicHeightViewPager = ViewBindings.findChildViewById(rootView, id);
      if (dynamicHeightViewPager == null) {
        break missingId;
      }
      id = R.id.guide;
      ViewStub guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }
      id = R.id.hivBanner;
      HzConvenientBanner hivBanner = ViewBindings.findChildViewById(rootView, id);
      if (hivBanner == null) {
        break missingId;
      }
      id = R.id.loadView;
      HHZLoadingView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }
      id = R.id.rvOriginal;
      RecyclerView rvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (rvOriginal == null) {
        break missingId;
      }
      id = R.id.skeleton_vs;
      ViewStub skeletonVs = ViewBindings.findChildViewById(rootView, id);
      if (skeletonVs == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.tvNormalTool;
      AppCompatTextView tvNormalTool = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTool == null) {
        break missingId;
      }
      id = R.id.tvOriginal;
      AppCompatTextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }
      id = R.id.tvRecommendTitle;
      AppCompatTextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }
      // The constructor runs only after all fourteen lookups pass, and the cast requires the root
      // to be a ConstraintLayout.
      return new FragmentTab1ConstructionBinding((ConstraintLayout) rootView, appBar, clHead,
          collapsingLayout, contentViewPager, dynamicHeightViewPager, guide, hivBanner, loadView,
          rvOriginal, skeletonVs, tabLayout, tvNormalTool, tvOriginal, tvRecommendTitle);
    }
    // Reached only by a break; the resource name, not the raw integer, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
