/*
 * Binds the fragment_image_brower_list layout, rooted at a RelativeLayout, to typed references for
 * its child views. Three of those children are included sub-layouts, and each is exposed through
 * its own binding class rather than as a raw View. The inflate overloads produce a root and
 * delegate to bind. bind walks the ids in a fixed order and binds each included sub-layout as soon
 * as its container is found. It returns the full binding or throws naming the first missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentImageBrowerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public field names differ from the layout ids. filterOrderBinding wraps ll_filter, orderLayout
   * is ll_order and filterTypeBinding wraps ll_order_filter. recyclerList is rl_list,
   * refreshLayout is rl_refresh and titleBinding wraps rl_title.
   */
  @NonNull
  public final ItemShareHouseFilterOrderBinding filterOrderBinding;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final ItemShareHouseFilterTypeBinding filterTypeBinding;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final HhzRecyclerView recyclerList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CommonSearchHeaderLayoutBinding titleBinding;

  /**
   * Parameter names follow the layout ids rather than the fields they are stored in, so
   * llOrderFilter ends up in filterTypeBinding.
   */
  private FragmentImageBrowerListBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemShareHouseFilterOrderBinding llFilter, @NonNull LinearLayout llOrder,
      @NonNull ItemShareHouseFilterTypeBinding llOrderFilter, @NonNull HHZLoadingView loadingView,
      @NonNull HhzRecyclerView rlList, @NonNull SwipeRefreshLayout rlRefresh,
      @NonNull CommonSearchHeaderLayoutBinding rlTitle) {
    this.rootView = rootView;
    this.filterOrderBinding = llFilter;
    this.orderLayout = llOrder;
    this.filterTypeBinding = llOrderFilter;
    this.loadingView = loadingView;
    this.recyclerList = rlList;
    this.refreshLayout = rlRefresh;
    this.titleBinding = rlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBrowerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBrowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The flag only controls the addView below, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_image_brower_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBrowerListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.ll_filter;
      View llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }
      // Included layouts are found as plain Views and handed to the nested binding's bind before
      // the next id is tried. The outer binding keeps only the nested binding, not the raw View.
      ItemShareHouseFilterOrderBinding binding_llFilter = ItemShareHouseFilterOrderBinding.bind(llFilter);

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_order_filter;
      View llOrderFilter = ViewBindings.findChildViewById(rootView, id);
      if (llOrderFilter == null) {
        break missingId;
      }
      ItemShareHouseFilterTypeBinding binding_llOrderFilter = ItemShareHouseFilterTypeBinding.bind(llOrderFilter);

      // This id is written loadingView in camelCase, unlike the snake_case ids around it, so the
      // layout must use exactly that name for the lookup to succeed.
      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rl_list;
      HhzRecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      SwipeRefreshLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      CommonSearchHeaderLayoutBinding binding_rlTitle = CommonSearchHeaderLayoutBinding.bind(rlTitle);

      return new FragmentImageBrowerListBinding((RelativeLayout) rootView, binding_llFilter,
          llOrder, binding_llOrderFilter, loadingView, rlList, rlRefresh, binding_rlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
