/*
 * Binds the fans layout, which has a FrameLayout root, to its list, loading view and refresh
 * container. inflate inflates without attaching, adds the root to the parent only when asked, and
 * passes the root to bind. bind looks up list_pic, loading_view and rl_refresh in that order. When
 * all exist it builds the binding; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentFansBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * If the view under list_pic is of another type, the typed assignment in bind fails with
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final BetterRecyclerView listPic;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final SwipeRefreshLayout rlRefresh;

  private FragmentFansBinding(@NonNull FrameLayout rootView,
      @NonNull BetterRecyclerView listPic, @NonNull HHZLoadingView loadingView,
      @NonNull SwipeRefreshLayout rlRefresh) {
    this.root = rootView;
    this.listPic = listPic;
    this.loadingView = loadingView;
    this.rlRefresh = rlRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFansBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from parent, while
    // the next line decides whether to attach.
    View root = inflater.inflate(R.layout.fragment_fans, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFansBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // On success bind returns from inside this block; any null lookup breaks out with id naming
    // the failure.
    missingId: {
      id = R.id.list_pic;
      BetterRecyclerView listPic = ViewBindings.findChildViewById(rootView, id);
      if (listPic == null) {
        break missingId;
      }

      id = R.id.loading_view;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      SwipeRefreshLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentFansBinding((FrameLayout) rootView, listPic, loadingView, rlRefresh);
    }
    // Reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
