/*
 * Holds the views of the fragment_msg layout under a RelativeLayout root: a loading view, a
 * recycler list, a swipe-refresh layout and an included header. inflate builds the tree and hands
 * its root to bind. bind looks up the four children in a fixed order and stops at the first one
 * that is absent, reporting its resource name in a NullPointerException. The header is found as a
 * plain View and then wrapped by ViewHeaderNewBinding.bind, so its inner views are resolved by
 * that binding rather than here.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final HhzRecyclerView recycleView;

  @NonNull
  public final BetterSwipeRefreshLayout swipeRefresh;

  /**
   * The included header is kept as its own binding, so its inner views are reached through this
   * object rather than as fields of this class.
   */
  @NonNull
  public final ViewHeaderNewBinding viewHead;

  private FragmentMsgBinding(@NonNull RelativeLayout rootView, @NonNull HHZLoadingView loadingView,
      @NonNull HhzRecyclerView recycleView, @NonNull BetterSwipeRefreshLayout swipeRefresh,
      @NonNull ViewHeaderNewBinding viewHead) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recycleView = recycleView;
    this.swipeRefresh = swipeRefresh;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and the view is attached by addView, so
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      HhzRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      BetterSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }
      // This runs after the null check, so a missing header is reported here with its own id,
      // while problems inside the header come from ViewHeaderNewBinding.bind.
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      return new FragmentMsgBinding((RelativeLayout) rootView, loadingView, recycleView,
          swipeRefresh, binding_viewHead);
    }
    // getResourceName turns the int left in id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
