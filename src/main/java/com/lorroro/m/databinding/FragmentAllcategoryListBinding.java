/*
 * Gives typed access to the fragment_allcategory_list views, including an included search header
 * exposed as its own binding object. bind looks up the loading view, the header's root and the two
 * recycler views, in that order. It stops with a NullPointerException naming the first missing id.
 * The header root goes to CommonSearchHeaderLayoutBinding.bind, so its inner views are reached
 * through searchHeader.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentAllcategoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HHZLoadingView loadingView;

  /**
   * A nested binding rather than a View, built from the view with id rl_title.
   */
  @NonNull
  public final CommonSearchHeaderLayoutBinding searchHeader;

  /**
   * From rv_category; subcategoryRecyclerView below comes from rv_subcategory.
   */
  @NonNull
  public final HhzRecyclerView categoryRecyclerView;

  @NonNull
  public final HhzRecyclerView subcategoryRecyclerView;

  private FragmentAllcategoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull HHZLoadingView loadingView, @NonNull CommonSearchHeaderLayoutBinding searchHeader,
      @NonNull HhzRecyclerView categoryRecyclerView,
      @NonNull HhzRecyclerView subcategoryRecyclerView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.searchHeader = searchHeader;
    this.categoryRecyclerView = categoryRecyclerView;
    this.subcategoryRecyclerView = subcategoryRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllcategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllcategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_allcategory_list, parent, false);
    // The root is added here rather than by the inflater, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllcategoryListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Only the include's root is looked up here; its children are bound by the nested call
      // below.
      View viewbindingIncludedId = ViewBindings.findChildViewById(rootView, id);
      if (viewbindingIncludedId == null) {
        break missingId;
      }
      // This nested bind runs before rv_category and rv_subcategory are checked, so anything it
      // raises surfaces first.
      CommonSearchHeaderLayoutBinding searchHeader = CommonSearchHeaderLayoutBinding.bind(viewbindingIncludedId);

      id = R.id.rv_category;
      HhzRecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_subcategory;
      HhzRecyclerView subcategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryRecyclerView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout as the layout root.
      return new FragmentAllcategoryListBinding((RelativeLayout) rootView, loadingView,
          searchHeader, categoryRecyclerView, subcategoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
