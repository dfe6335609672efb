/*
 * Binds the views of the fragment_user_centre_visitor_list layout, including a nested header, into
 * typed final fields under a ConstraintLayout root. The inflate overloads inflate the layout and
 * pass the tree to bind, which finds four children by ID in order. bind then builds the instance,
 * or throws naming the first missing ID. The view_head child is wrapped in its own
 * ViewHeaderNewBinding, so views inside it are reached through headerBinding rather than through
 * fields here.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentUserCentreVisitorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final BetterRecyclerView picList;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Holds the nested binding built by ViewHeaderNewBinding.bind from the view found under
   * view_head, not the header view itself.
   */
  @NonNull
  public final ViewHeaderNewBinding headerBinding;

  private FragmentUserCentreVisitorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BetterRecyclerView listPic, @NonNull HHZLoadingView loadingView,
      @NonNull SwipeRefreshLayout rlRefresh, @NonNull ViewHeaderNewBinding viewHead) {
    this.rootLayout = rootView;
    this.picList = listPic;
    this.loadingView = loadingView;
    this.refreshLayout = rlRefresh;
    this.headerBinding = viewHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentUserCentreVisitorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCentreVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; addView attaches the root when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_centre_visitor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCentreVisitorListBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.view_head;
      // Looked up as a plain View because it is only handed on to the nested binding built next.
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }
      // An exception thrown inside this nested bind propagates from this call and does not go
      // through the missing-ID path below.
      ViewHeaderNewBinding headerBinding = ViewHeaderNewBinding.bind(viewHead);

      return new FragmentUserCentreVisitorListBinding((ConstraintLayout) rootView, listPic,
          loadingView, rlRefresh, headerBinding);
    }
    // id holds whichever lookup failed first, e.g. R.id.rl_refresh when list_pic and loading_view
    // were found but rl_refresh was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
