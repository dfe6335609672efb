/*
 * Binds fifteen child views of the diary-square layout to final fields under a ConstraintLayout
 * root. These are a mix of platform widgets, AndroidX and Material views, and app and library
 * widget types. The inflate overloads produce the view tree and pass it to bind. bind resolves
 * each child by ID in a fixed order and either builds the instance or throws an error naming the
 * first ID it could not find. Holding the binding lets callers read the fields directly instead of
 * searching the tree again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.carousel.CarouselView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.xtablayout.XTabLayout;

public final class FragmentDiarySquareBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns it without a cast; bind's cast throws
   * ClassCastException if the layout's root element is another type.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CarouselView adBanner;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BetterRecyclerView brvRecommendDiary;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as a TextView, and bind looks it up as a TextView too, so the field type, constructor
   * parameter and lookup must change together if the layout element changes.
   */
  @NonNull
  public final TextView ivPublish;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final HHZLoadingView loading;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final BetterSwipeRefreshLayout swipeLayout;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final TextView tvDecoDiary;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpContainer;

  private FragmentDiarySquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarouselView adBanner, @NonNull AppBarLayout appBar,
      @NonNull BetterRecyclerView brvRecommendDiary, @NonNull ImageView ivBack,
      @NonNull TextView ivPublish, @NonNull ImageView ivRefresh, @NonNull LinearLayout llBottom,
      @NonNull HHZLoadingView loading, @NonNull RelativeLayout rlHead,
      @NonNull BetterSwipeRefreshLayout swipeLayout, @NonNull XTabLayout tabLayout,
      @NonNull TextView tvDecoDiary, @NonNull TextView tvRefresh, @NonNull TextView tvTitle,
      @NonNull ViewPager vpContainer) {
    this.root = rootView;
    this.adBanner = adBanner;
    this.appBar = appBar;
    this.brvRecommendDiary = brvRecommendDiary;
    this.ivBack = ivBack;
    this.ivPublish = ivPublish;
    this.ivRefresh = ivRefresh;
    this.llBottom = llBottom;
    this.loading = loading;
    this.rlHead = rlHead;
    this.swipeLayout = swipeLayout;
    this.tabLayout = tabLayout;
    this.tvDecoDiary = tvDecoDiary;
    this.tvRefresh = tvRefresh;
    this.tvTitle = tvTitle;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDiarySquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiarySquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching after inflation keeps the returned
    // view the root itself, which is what bind must receive. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_diary_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiarySquareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      id = R.id.adBanner;
      CarouselView adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Several IDs here use underscore names (brv_recommend_diary, iv_refresh, ll_bottom,
      // tv_deco_diary, tv_refresh) while their fields are camelCase. Searches of the layout or
      // resources must use the R.id form, not the field name.
      id = R.id.brv_recommend_diary;
      BetterRecyclerView brvRecommendDiary = ViewBindings.findChildViewById(rootView, id);
      if (brvRecommendDiary == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPublish;
      TextView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.loading;
      HHZLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      BetterSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_deco_diary;
      TextView tvDecoDiary = ViewBindings.findChildViewById(rootView, id);
      if (tvDecoDiary == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpContainer;
      // Last of fifteen lookups; for example, if only vpContainer is absent, the other fourteen
      // are found and discarded, and the message names vpContainer.
      ViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      return new FragmentDiarySquareBinding((ConstraintLayout) rootView, adBanner, appBar,
          brvRecommendDiary, ivBack, ivPublish, ivRefresh, llBottom, loading, rlHead, swipeLayout,
          tabLayout, tvDecoDiary, tvRefresh, tvTitle, vpContainer);
    }
    // getResourceName formats the ID as package:type/entry, so the message identifies the layout
    // ID instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
