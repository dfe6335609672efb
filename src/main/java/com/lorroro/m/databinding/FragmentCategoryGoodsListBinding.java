/*
 * Inflates or wraps the fragment_category_goods_list layout and holds final typed references to
 * its RelativeLayout root and eight required descendants. Two of those descendants are held as
 * nested bindings rather than as views. inflate creates the view tree and hands it to bind, and
 * callers can also call bind directly on a tree they already have. bind either returns an instance
 * with every public field set or throws, so no field of a returned binding is null.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentCategoryGoodsListBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the passed root to RelativeLayout, so a root of any
   * other class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built by FragmentGoodListFilterBinding.bind on the layout_filter view, so
   * that layout's own required children are checked whenever this binding is bound.
   */
  @NonNull
  public final FragmentGoodListFilterBinding layoutFilter;

  @NonNull
  public final ItemGoodsFilter520Binding llFilter;

  @NonNull
  public final LinearLayout llFilterRoot;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final HHZLoadingView loadAnimationView;

  @NonNull
  public final BetterRecyclerView recycleView;

  @NonNull
  public final RecyclerView rvSubCategory;

  @NonNull
  public final TextView tvFilterShow;

  private FragmentCategoryGoodsListBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentGoodListFilterBinding layoutFilter,
      @NonNull ItemGoodsFilter520Binding llFilter, @NonNull LinearLayout llFilterRoot,
      @NonNull LinearLayout llSelect, @NonNull HHZLoadingView loadAnimationView,
      @NonNull BetterRecyclerView recycleView, @NonNull RecyclerView rvSubCategory,
      @NonNull TextView tvFilterShow) {
    this.rootView = rootView;
    this.layoutFilter = layoutFilter;
    this.llFilter = llFilter;
    this.llFilterRoot = llFilterRoot;
    this.llSelect = llSelect;
    this.loadAnimationView = loadAnimationView;
    this.recycleView = recycleView;
    this.rvSubCategory = rvSubCategory;
    this.tvFilterShow = tvFilterShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from its
    // layout_ attributes. Attaching is done by hand below, so the method returns the inflated root
    // rather than the parent. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_category_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryGoodsListBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.layout_filter;
      // findChildViewById searches beneath rootView, not rootView itself. id holds the id being
      // tried, so the error below names the first id not found in this order.
      View layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }
      // Binding the nested layout here can throw from inside FragmentGoodListFilterBinding.bind
      // for one of its own children, before any later id of this layout is checked.
      FragmentGoodListFilterBinding binding_layoutFilter = FragmentGoodListFilterBinding.bind(layoutFilter);

      id = R.id.ll_filter;
      View llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }
      ItemGoodsFilter520Binding binding_llFilter = ItemGoodsFilter520Binding.bind(llFilter);

      id = R.id.ll_filter_root;
      LinearLayout llFilterRoot = ViewBindings.findChildViewById(rootView, id);
      if (llFilterRoot == null) {
        break missingId;
      }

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
      BetterRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rvSubCategory;
      RecyclerView rvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategory == null) {
        break missingId;
      }

      id = R.id.tv_filter_show;
      TextView tvFilterShow = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterShow == null) {
        break missingId;
      }

      return new FragmentCategoryGoodsListBinding((RelativeLayout) rootView, binding_layoutFilter,
          binding_llFilter, llFilterRoot, llSelect, loadAnimationView, recycleView, rvSubCategory,
          tvFilterShow);
    }
    // getResourceName turns the numeric id into its package:id/name form. For example, a layout
    // lacking both ll_select and tv_filter_show reports only ll_select, because ll_select is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
