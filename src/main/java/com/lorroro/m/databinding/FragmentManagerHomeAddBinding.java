/*
 * Binds the views of the fragment_manager_home_add layout to final fields, one of them a nested
 * ViewHeaderNewBinding for the view_head subtree. inflate builds the layout and hands its root to
 * bind. bind checks the five required children in order, wraps view_head in its own binding, and
 * only then calls the private constructor. The first id that cannot be found ends the lookups with
 * a NullPointerException carrying that id's resource name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentManagerHomeAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final HhzRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout rlRefresh;

  @NonNull
  public final TextView tvTips;

  /**
   * Holds view_head through its own binding rather than as a plain View, so the header's inner
   * views are reached from this object.
   */
  @NonNull
  public final ViewHeaderNewBinding viewHead;

  private FragmentManagerHomeAddBinding(@NonNull RelativeLayout root,
      @NonNull HHZLoadingView loadingView, @NonNull HhzRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout rlRefresh, @NonNull TextView tvTips,
      @NonNull ViewHeaderNewBinding viewHead) {
    this.root = root;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.rlRefresh = rlRefresh;
    this.tvTips = tvTips;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentManagerHomeAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerHomeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root, which bind needs, while a given
    // parent still provides layout params. Attaching is done by hand afterwards, which is why
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manager_home_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerHomeAddBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HhzRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      SwipeRefreshLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_head;
      // Fetched as a plain View, because its children are bound by ViewHeaderNewBinding.bind below
      // and not by this block.
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }
      // Lookups inside view_head happen in ViewHeaderNewBinding.bind, so id is not updated for
      // them and this method's message can only name view_head itself.
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      return new FragmentManagerHomeAddBinding((RelativeLayout) rootView, loadingView, recyclerView,
          rlRefresh, tvTips, binding_viewHead);
    }
    // Reached only through a break. For example, with loadingView and recyclerView found but
    // rl_refresh missing, id still equals rl_refresh and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
