/*
 * Gives typed access to the activity_user_lego layout: a loading view, a list inside a
 * swipe-to-refresh container, and a header bound through ViewHeaderNewBinding. inflate builds the
 * tree and delegates to bind. bind finds each child by ID and builds the nested header binding,
 * and only then constructs the object. The first missing ID aborts with a NullPointerException
 * naming it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class ActivityUserLegoBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final SwipeRefreshLayout rlSwipeRefresh;

  /**
   * A nested binding rather than a plain View; bind creates it from the view found under
   * view_head.
   */
  @NonNull
  public final ViewHeaderNewBinding viewHead;

  private ActivityUserLegoBinding(@NonNull LinearLayout rootView,
      @NonNull HHZLoadingView loadingView, @NonNull RecyclerView rlList,
      @NonNull SwipeRefreshLayout rlSwipeRefresh, @NonNull ViewHeaderNewBinding viewHead) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rlList = rlList;
    this.rlSwipeRefresh = rlSwipeRefresh;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLegoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLegoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps parent-derived layout params
    // while leaving attachment to attachToParent.
    View root = inflater.inflate(R.layout.activity_user_lego, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLegoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_view;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rl_swipe_refresh;
      SwipeRefreshLayout rlSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.view_head;
      // Fetched as a plain View, since it is only passed on to ViewHeaderNewBinding.bind and not
      // stored itself.
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }
      // Runs only after the null check above, so the header binding is never built from a missing
      // view.
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      return new ActivityUserLegoBinding((LinearLayout) rootView, loadingView, rlList,
          rlSwipeRefresh, binding_viewHead);
    }
    // id still holds the ID that failed, e.g. rl_list when the list is absent, so the message
    // names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
