/*
 * Builds a typed holder for the views of the activity_search_guide layout, whose root is a
 * RelativeLayout. Callers inflate the layout or bind an existing root; either way bind looks up
 * the list, the loading view and the refresh layout by ID, in that order, and passes them to the
 * private constructor. Every public field is therefore non-null once an instance exists, and a
 * missing view throws a NullPointerException naming it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class ActivitySearchGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HhzRecyclerView guideList;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The fields rename the ID-named parameters: listGuide is stored as guideList and rlRefresh as
   * refreshLayout.
   */
  private ActivitySearchGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull HhzRecyclerView listGuide, @NonNull HHZLoadingView loadingView,
      @NonNull SwipeRefreshLayout rlRefresh) {
    this.rootView = rootView;
    this.guideList = listGuide;
    this.loadingView = loadingView;
    this.refreshLayout = rlRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attaching happens below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGuideBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up so that after a break it identifies the first
    // missing view.
    int id;
    missingId: {
      id = R.id.list_guide;
      HhzRecyclerView listGuide = ViewBindings.findChildViewById(rootView, id);
      if (listGuide == null) {
        break missingId;
      }

      // The loading view is looked up under loadingView, while the refresh layout uses rl_refresh,
      // so the layout must use exactly these IDs.
      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      SwipeRefreshLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new ActivitySearchGuideBinding((RelativeLayout) rootView, listGuide, loadingView,
          rlRefresh);
    }
    // Only a break reaches here; the message carries the full resource name of the remembered ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
