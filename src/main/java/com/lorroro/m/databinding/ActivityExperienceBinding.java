/*
 * Binds the views of the activity_experience layout, whose root is a RelativeLayout, to typed
 * final fields. inflate inflates the layout and passes its root to bind. bind looks up each
 * required id in turn, wraps view_head in a ViewHeaderNewBinding, and constructs the binding only
 * if nothing is missing. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class ActivityExperienceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Holds the view with id appbar; the field and its constructor parameter differ only in
   * capitalisation.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConvenientBanner bannerFeeds;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final HhzRecyclerView listGuide;

  @NonNull
  public final HHZLoadingView loadingView;

  /**
   * Holds the LinearLayout found under R.id.rl. The field name differs from the id, so the two
   * cannot be matched by name.
   */
  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final SwipeRefreshLayout rlRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewHeaderNewBinding viewHead;

  /**
   * Parameter order must follow the bind call below; appbar is stored in appBar and rl in
   * rlContent.
   */
  private ActivityExperienceBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConvenientBanner bannerFeeds, @NonNull CoordinatorLayout coordinator,
      @NonNull HhzRecyclerView listGuide, @NonNull HHZLoadingView loadingView,
      @NonNull LinearLayout rl, @NonNull SwipeRefreshLayout rlRefresh, @NonNull TabLayout tabLayout,
      @NonNull ViewHeaderNewBinding viewHead) {
    this.root = rootView;
    this.appBar = appbar;
    this.bannerFeeds = bannerFeeds;
    this.coordinator = coordinator;
    this.listGuide = listGuide;
    this.loadingView = loadingView;
    this.rlContent = rl;
    this.rlRefresh = rlRefresh;
    this.tabLayout = tabLayout;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. parent only shapes the root's LayoutParams, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExperienceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Each id is set before its lookup so the error path can report the one that failed. The ids
      // here mix camel case (bannerFeeds, loadingView, tabLayout) with snake case.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bannerFeeds;
      ConvenientBanner bannerFeeds = ViewBindings.findChildViewById(rootView, id);
      if (bannerFeeds == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.list_guide;
      HhzRecyclerView listGuide = ViewBindings.findChildViewById(rootView, id);
      if (listGuide == null) {
        break missingId;
      }

      // The loading view here uses id loadingView, while activity_evaluate_publish uses
      // loading_view; these are separate R.id constants.
      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      SwipeRefreshLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }
      // Exceptions from the nested header binding propagate unchanged, bypassing the missing-id
      // message.
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityExperienceBinding((RelativeLayout) rootView, appbar, bannerFeeds,
          coordinator, listGuide, loadingView, rl, rlRefresh, tabLayout, binding_viewHead);
    }
    // Reached only through a break; id still holds the failed lookup's id, which becomes a
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
