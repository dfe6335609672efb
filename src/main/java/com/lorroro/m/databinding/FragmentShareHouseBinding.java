/*
 * Turns the fragment_share_house layout into typed references to its views. Both inflate overloads
 * build the view tree from that layout resource and then pass its root to bind. Callers that
 * already have an inflated view can call bind directly. bind looks up nine required descendants by
 * id and passes them, with the RelativeLayout root, to the private constructor. The resulting
 * object only holds final fields that are set once, and getRoot returns the top of the tree.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentShareHouseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final HhzRecyclerView listView;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final FrameLayout selectLayout;

  /**
   * Parameters arrive in the order bind looks them up, which is not the field order. Each one is
   * stored under a different field name, for example the ll_head RelativeLayout becomes headLayout
   * and the rl_list view becomes listView.
   */
  private FragmentShareHouseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSelect, @NonNull RelativeLayout llHead,
      @NonNull FrameLayout llSelect, @NonNull HHZLoadingView loading, @NonNull LinearLayout rlFilter,
      @NonNull HhzRecyclerView rlList, @NonNull TextView tvCity) {
    this.root = rootView;
    this.backImage = ivBack;
    this.searchImage = ivSearch;
    this.selectImage = ivSelect;
    this.headLayout = llHead;
    this.selectLayout = llSelect;
    this.loadingView = loading;
    this.filterLayout = rlFilter;
    this.listView = rlList;
    this.cityText = tvCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentShareHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into LayoutParams, so the
    // caller must supply them when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from that parent while still returning the root itself instead of the parent. Attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_share_house, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareHouseBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ivBack;
      // findChildViewById is generic, so a view of a different class under this id fails with
      // ClassCastException at this assignment instead of reaching the null check.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_head;
      RelativeLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_select;
      FrameLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.loading;
      HHZLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rl_filter;
      LinearLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rl_list;
      HhzRecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a RelativeLayout. Calling bind on
      // another view type fails here even when all nine children were found.
      return new FragmentShareHouseBinding((RelativeLayout) rootView, ivBack, ivSearch, ivSelect,
          llHead, llSelect, loading, rlFilter, rlList, tvCity);
    }
    // id still holds the lookup that failed. For example, if ivBack is found but ivSearch is
    // absent, the message names the ivSearch entry in package:type/entry form, and the remaining
    // ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
