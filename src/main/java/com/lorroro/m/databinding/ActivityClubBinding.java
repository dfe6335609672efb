/*
 * Binds the activity_club layout: a RelativeLayout root with three views looked up directly and
 * one included header, which is wrapped in its own binding. inflate and bind follow the same
 * pattern as the other bindings: bind searches each id in turn and throws for the first one it
 * cannot find.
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

public final class ActivityClubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final HhzRecyclerView listShare;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final SwipeRefreshLayout rlRefresh;

  /**
   * Holds a nested binding built from the header view, not the View itself, so callers reach the
   * header's children through this field.
   */
  @NonNull
  public final ViewHeaderNewBinding viewHead;

  private ActivityClubBinding(@NonNull RelativeLayout rootView,
      @NonNull HhzRecyclerView listShare, @NonNull HHZLoadingView loadingView,
      @NonNull SwipeRefreshLayout rlRefresh, @NonNull ViewHeaderNewBinding viewHead) {
    this.root = rootView;
    this.listShare = listShare;
    this.loadingView = loadingView;
    this.rlRefresh = rlRefresh;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind casts to RelativeLayout;
    // attaching is done by hand below, so attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.list_share;
      HhzRecyclerView listShare = ViewBindings.findChildViewById(rootView, id);
      if (listShare == null) {
        break missingId;
      }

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

      // The header is looked up as a plain View because its contents are bound separately below.
      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }
      // The nested bind runs only after all four lookups here succeed, and it receives the view
      // found for view_head.
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      return new ActivityClubBinding((RelativeLayout) rootView, listShare, loadingView, rlRefresh,
          binding_viewHead);
    }
    // Only the first missing id is named, and the message gives the resource name instead of the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
