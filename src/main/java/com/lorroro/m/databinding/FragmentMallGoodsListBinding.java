/*
 * Gives typed access to the fragment_mall_goods_list layout: a selection bar, a loading view, a
 * list inside a swipe-refresh container and a plain line view, under a RelativeLayout root. Both
 * inflate overloads end in bind. bind looks up the five children in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentMallGoodsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final HHZLoadingView loadAnimationView;

  /**
   * Typed HhzRecyclerView, so the view under R.id.recycleView must be of that class for bind's
   * assignment to succeed.
   */
  @NonNull
  public final HhzRecyclerView recycleView;

  @NonNull
  public final BetterSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View vLine;

  private FragmentMallGoodsListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSelect, @NonNull HHZLoadingView loadAnimationView,
      @NonNull HhzRecyclerView recycleView, @NonNull BetterSwipeRefreshLayout swipeRefresh,
      @NonNull View vLine) {
    this.root = rootView;
    this.llSelect = llSelect;
    this.loadAnimationView = loadAnimationView;
    this.recycleView = recycleView;
    this.swipeRefresh = swipeRefresh;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMallGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached by the inflater. addView runs
    // only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mall_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallGoodsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the current lookup. For example, with ll_select and loadAnimationView found but
    // recycleView missing, the break leaves id at R.id.recycleView.
    missingId: {
      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.loadAnimationView;
      HHZLoadingView loadAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadAnimationView == null) {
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

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null; rootView is cast to RelativeLayout for
      // the root field.
      return new FragmentMallGoodsListBinding((RelativeLayout) rootView, llSelect, loadAnimationView,
          recycleView, swipeRefresh, vLine);
    }
    // Resolved name of the missing id, appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
