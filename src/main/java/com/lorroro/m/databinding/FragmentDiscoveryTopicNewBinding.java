/*
 * Holds typed references to the nineteen views of the fragment_discovery_topic_new layout, whose
 * root is a RelativeLayout. inflate builds the view tree from that layout and passes its root to
 * bind. bind resolves each child by ID, in the order the fields are declared, and constructs the
 * holder only once all nineteen are found. The first ID that cannot be found ends the lookups and
 * turns into a NullPointerException, so every public field of a returned holder is set.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.m.widget.xtablayout.XTabLayout;

public final class FragmentDiscoveryTopicNewBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot, which returns the exact view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConvenientBanner banner;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FlexboxLayout flBox;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPop;

  @NonNull
  public final ImageView ivPopShadow;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayoutCompat linHotTopic;

  @NonNull
  public final LinearLayout linTags;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final RelativeLayout realTab;

  @NonNull
  public final HhzRecyclerView recyclerView;

  @NonNull
  public final LinearLayout rlTitleBar;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * succeeded.
   */
  private FragmentDiscoveryTopicNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConvenientBanner banner,
      @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull FlexboxLayout flBox, @NonNull ImageView ivBack, @NonNull ImageView ivPop,
      @NonNull ImageView ivPopShadow, @NonNull ImageView ivSearch,
      @NonNull LinearLayoutCompat linHotTopic, @NonNull LinearLayout linTags,
      @NonNull LinearLayout llTitle, @NonNull HHZLoadingView loadingView,
      @NonNull RelativeLayout realTab, @NonNull HhzRecyclerView recyclerView,
      @NonNull LinearLayout rlTitleBar, @NonNull XTabLayout tabLayout,
      @NonNull TextView tvSearchHint, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.collapsingLayout = collapsingLayout;
    this.coordinator = coordinator;
    this.flBox = flBox;
    this.ivBack = ivBack;
    this.ivPop = ivPop;
    this.ivPopShadow = ivPopShadow;
    this.ivSearch = ivSearch;
    this.linHotTopic = linHotTopic;
    this.linTags = linTags;
    this.llTitle = llTitle;
    this.loadingView = loadingView;
    this.realTab = realTab;
    this.recyclerView = recyclerView;
    this.rlTitleBar = rlTitleBar;
    this.tabLayout = tabLayout;
    this.tvSearchHint = tvSearchHint;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryTopicNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add getRoot to a container itself if it is
    // to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryTopicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be derived from it; the third argument stays
    // false so attaching is done by the check below instead.
    View root = inflater.inflate(R.layout.fragment_discovery_topic_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryTopicNewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a break leaves this block it holds the first
    // ID that was not found. For example, if only viewPager is absent, all eighteen earlier steps
    // pass, id is set to R.id.viewPager, and that ID is the one reported.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no match exists.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      ConvenientBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The ID uses an underscore while the field is camel case; only the ID value matters for the
      // lookup.
      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.flBox;
      FlexboxLayout flBox = ViewBindings.findChildViewById(rootView, id);
      if (flBox == null) {
        break missingId;
      }

      // The back icon is looked up by iv_back, a different ID from the one the edit-accept-info
      // holder uses for its own back icon.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPop;
      ImageView ivPop = ViewBindings.findChildViewById(rootView, id);
      if (ivPop == null) {
        break missingId;
      }

      id = R.id.ivPopShadow;
      ImageView ivPopShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivPopShadow == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.linHotTopic;
      LinearLayoutCompat linHotTopic = ViewBindings.findChildViewById(rootView, id);
      if (linHotTopic == null) {
        break missingId;
      }

      id = R.id.linTags;
      LinearLayout linTags = ViewBindings.findChildViewById(rootView, id);
      if (linTags == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.realTab;
      RelativeLayout realTab = ViewBindings.findChildViewById(rootView, id);
      if (realTab == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HhzRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      LinearLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvSearchHint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentDiscoveryTopicNewBinding((RelativeLayout) rootView, appbar, banner,
          collapsingLayout, coordinator, flBox, ivBack, ivPop, ivPopShadow, ivSearch, linHotTopic,
          linTags, llTitle, loadingView, realTab, recyclerView, rlTitleBar, tabLayout, tvSearchHint,
          viewPager);
    }
    // Converts the failing ID into its full resource name, which becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
