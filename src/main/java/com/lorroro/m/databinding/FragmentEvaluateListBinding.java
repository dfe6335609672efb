/*
 * Binds the evaluate-list layout, whose root is a RelativeLayout, to its loading view,
 * pull-to-refresh container, list and a nested header binding. The inflate overloads inflate
 * detached, add the root to a parent only when asked, then call bind. bind resolves loading_view,
 * rl_refresh, rv_evaluate and view_head in that order and throws a NullPointerException naming the
 * first one that is absent. view_head is found as a plain View and passed to
 * ViewHeaderNewBinding.bind, so this binding holds the header's binding instead of repeating its
 * fields.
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

public final class FragmentEvaluateListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final HHZLoadingView loadingView;

  /**
   * findChildViewById searches all descendants, so the list can sit inside this refresh container
   * and still be found from the root.
   */
  @NonNull
  public final SwipeRefreshLayout rlRefresh;

  @NonNull
  public final HhzRecyclerView rvEvaluate;

  @NonNull
  public final ViewHeaderNewBinding viewHead;

  private FragmentEvaluateListBinding(@NonNull RelativeLayout rootView,
      @NonNull HHZLoadingView loadingView, @NonNull SwipeRefreshLayout rlRefresh,
      @NonNull HhzRecyclerView rvEvaluate, @NonNull ViewHeaderNewBinding viewHead) {
    this.root = rootView;
    this.loadingView = loadingView;
    this.rlRefresh = rlRefresh;
    this.rvEvaluate = rvEvaluate;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEvaluateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout parameters; attaching waits for the check below,
    // so bind gets the layout's root.
    View root = inflater.inflate(R.layout.fragment_evaluate_list, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluateListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The reported id comes from the last assignment before a break, so the order of lookups
    // decides which missing id appears.
    missingId: {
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

      id = R.id.rv_evaluate;
      HhzRecyclerView rvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluate == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }
      // The header binding is created only after its view is known to exist, and before the
      // constructor runs, so the field is never null.
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      // The cast requires the root to be a RelativeLayout.
      return new FragmentEvaluateListBinding((RelativeLayout) rootView, loadingView, rlRefresh,
          rvEvaluate, binding_viewHead);
    }
    // Builds the "package:id/name" string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
