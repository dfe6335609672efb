/*
 * Caches the loading view, the HhzRecyclerView, the swipe-refresh container and the header binding
 * of the activity_designer_daily_list layout. inflate creates the tree and delegates to bind. bind
 * checks the four ids in order and constructs the binding only when all are found, and the root
 * must be a RelativeLayout. A missing view ends in a NullPointerException naming its id.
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

public final class ActivityDesignerDailyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final HhzRecyclerView recyclerView;

  /**
   * Filled from id rl_swipe_resresh, whose spelling must match the layout for bind to succeed.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ViewHeaderNewBinding viewHead;

  private ActivityDesignerDailyListBinding(@NonNull RelativeLayout rootView,
      @NonNull HHZLoadingView loadingView, @NonNull HhzRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout rlSwipeResresh, @NonNull ViewHeaderNewBinding viewHead) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = rlSwipeResresh;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesignerDailyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesignerDailyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView is called by hand when asked, and with
    // attachToParent true a null parent makes it throw.
    View root = inflater.inflate(R.layout.activity_designer_daily_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesignerDailyListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.loading_view;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The lookup is typed by the assignment, so a view with this id that is not an
      // HhzRecyclerView fails with ClassCastException rather than giving null.
      id = R.id.recycler_view;
      HhzRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_swipe_resresh;
      SwipeRefreshLayout rlSwipeResresh = ViewBindings.findChildViewById(rootView, id);
      if (rlSwipeResresh == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }
      // The header subtree is wrapped in its own binding so its children are reached through
      // viewHead rather than through this class.
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      return new ActivityDesignerDailyListBinding((RelativeLayout) rootView, loadingView,
          recyclerView, rlSwipeResresh, binding_viewHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
