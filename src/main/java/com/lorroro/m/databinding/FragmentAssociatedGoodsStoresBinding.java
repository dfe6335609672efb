/*
 * Binds the eight required child views of the fragment_associated_goods_stores layout, whose root
 * is a ConstraintLayout, into public final fields. Callers either inflate through one of the two
 * inflate methods, both of which end in bind, or call bind on a root they already have. bind
 * checks the children in declaration order and stops at the first one it cannot find, then throws
 * a NullPointerException carrying that view's resource name. When bind returns, every field is set
 * and none is null.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentAssociatedGoodsStoresBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its ConstraintLayout type, matching the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final BetterRecyclerView recycleView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final BetterSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ImageView vhIvBack;

  @NonNull
  public final TextView vhTvTitle;

  @NonNull
  public final View viewLine;

  private FragmentAssociatedGoodsStoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull HHZLoadingView loadingView, @NonNull BetterRecyclerView recycleView,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTitleBar,
      @NonNull BetterSwipeRefreshLayout swipeRefresh, @NonNull ImageView vhIvBack,
      @NonNull TextView vhTvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recycleView = recycleView;
    this.rlTitle = rlTitle;
    this.rlTitleBar = rlTitleBar;
    this.swipeRefresh = swipeRefresh;
    this.vhIvBack = vhIvBack;
    this.vhTvTitle = vhTvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssociatedGoodsStoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociatedGoodsStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params suited to it; the actual
    // addView happens below and only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_associated_goods_stores, parent, false);
    if (attachToParent) {
      // Adding the view before bind means that, when bind throws, the root is already attached to
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssociatedGoodsStoresBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a single exit for every failed lookup. For example, if rl_title is
    // absent, loadingView and recycleView are found first, id is left holding R.id.rl_title, and
    // the code after the block reports that name. rlTitleBar and the later views are not checked.
    missingId: {
      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      BetterRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      BetterSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.vh_iv_back;
      ImageView vhIvBack = ViewBindings.findChildViewById(rootView, id);
      if (vhIvBack == null) {
        break missingId;
      }

      id = R.id.vh_tv_title;
      TextView vhTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (vhTvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed; casting a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new FragmentAssociatedGoodsStoresBinding((ConstraintLayout) rootView, loadingView,
          recycleView, rlTitle, rlTitleBar, swipeRefresh, vhIvBack, vhTvTitle, viewLine);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
