/*
 * Binds the fragment_mall_goods_img layout, whose root must be a RelativeLayout, to typed
 * references: a loading view, a list, a swipe-refresh container and a nested header binding.
 * inflate builds the tree, and bind looks up the four views. bind wraps the header view in its own
 * ViewHeaderNewBinding, so callers reach its children through viewHeader.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvolia.commonui.R;
import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

/**
 * Binds fragment_mall_goods_img. The imported R is com.alvolia.commonui.R, so the unqualified ids
 * resolve there, while the layout and swipe_refresh use com.lorroro.m.R.
 */
public final class FragmentMallGoodsImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final BetterRecyclerView recycleView;

  @NonNull
  public final BetterSwipeRefreshLayout swipeRefresh;

  /**
   * A nested binding, not a view; its references come from the subtree under view_head and are
   * built in bind by ViewHeaderNewBinding.bind.
   */
  @NonNull
  public final ViewHeaderNewBinding viewHeader;

  private FragmentMallGoodsImgBinding(@NonNull RelativeLayout rootView,
      @NonNull HHZLoadingView loadingView, @NonNull BetterRecyclerView recycleView,
      @NonNull BetterSwipeRefreshLayout swipeRefresh, @NonNull ViewHeaderNewBinding viewHeader) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recycleView = recycleView;
    this.swipeRefresh = swipeRefresh;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallGoodsImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallGoodsImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Qualified in full because the imported R is the commonui one. attachToRoot stays false and
    // attaching happens below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.lorroro.m.R.layout.fragment_mall_goods_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallGoodsImgBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "loadingView";
      HHZLoadingView loadingView = rootView.findViewById(R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      missingId = "recycleView";
      BetterRecyclerView recycleView = rootView.findViewById(R.id.recycleView);
      if (recycleView == null) {
        break missingId;
      }

      missingId = "swipeRefresh";
      BetterSwipeRefreshLayout swipeRefresh = rootView.findViewById(com.lorroro.m.R.id.swipe_refresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The reported name is viewHead, matching the local lookup, though the stored field is
      // viewHeader.
      missingId = "viewHead";
      View viewHead = rootView.findViewById(R.id.view_head);
      if (viewHead == null) {
        break missingId;
      }
      // Runs only after view_head is found, so the nested bind never receives null; any exception
      // it throws propagates out of this method.
      ViewHeaderNewBinding viewHeader = ViewHeaderNewBinding.bind(viewHead);

      // The cast requires the root itself to be a RelativeLayout, otherwise ClassCastException is
      // thrown instead of the missing-view exception.
      return new FragmentMallGoodsImgBinding((RelativeLayout) rootView, loadingView, recycleView,
          swipeRefresh, viewHeader);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
