/*
 * Gives typed access to the views of the fragment_mall_detail layout. These are a title bar, a
 * search icon, a search area with hint text, a header, a list inside a swipe-refresh container, a
 * loading view and a plain view under trans_view. bind resolves the nine children in order and
 * throws on the first one missing. Both inflate overloads end in bind, and the private constructor
 * just stores its results.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentMallDetailBinding implements ViewBinding {
  /**
   * RelativeLayout root that getRoot returns, set from the cast of bind's argument.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final HHZLoadingView loading;

  @NonNull
  public final BetterRecyclerView recyclerView;

  /**
   * Declared LinearLayout whatever its prefix suggests; the view under R.id.rlTitleBar must be a
   * LinearLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlTitleBar;

  @NonNull
  public final BetterSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View transView;

  @NonNull
  public final TextView tvSearchHint;

  private FragmentMallDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llSearch,
      @NonNull HHZLoadingView loading, @NonNull BetterRecyclerView recyclerView,
      @NonNull LinearLayout rlTitleBar, @NonNull BetterSwipeRefreshLayout swipeRefresh,
      @NonNull View transView, @NonNull TextView tvSearchHint) {
    this.root = rootView;
    this.ivSearch = ivSearch;
    this.llHeader = llHeader;
    this.llSearch = llSearch;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.rlTitleBar = rlTitleBar;
    this.swipeRefresh = swipeRefresh;
    this.transView = transView;
    this.tvSearchHint = tvSearchHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The view is added only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mall_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of checks decides which id is reported. With both ll_header and trans_view absent,
    // the break happens at ll_header and trans_view is never looked up.
    missingId: {
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.loading;
      HHZLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      BetterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      LinearLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      BetterSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.trans_view;
      View transView = ViewBindings.findChildViewById(rootView, id);
      if (transView == null) {
        break missingId;
      }

      id = R.id.tvSearchHint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      // All nine children were found. The root cast fails with ClassCastException if the layout
      // root is not a RelativeLayout.
      return new FragmentMallDetailBinding((RelativeLayout) rootView, ivSearch, llHeader, llSearch,
          loading, recyclerView, rlTitleBar, swipeRefresh, transView, tvSearchHint);
    }
    // Name of the id held at the break, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
