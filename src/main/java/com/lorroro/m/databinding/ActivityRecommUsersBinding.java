/*
 * Builds a typed holder for the views of the activity_recomm_users layout, either by inflating
 * that layout or by binding a root that is already inflated. Both inflate overloads end in bind,
 * which looks up five required child views by ID and passes them with the FrameLayout root to the
 * private constructor, so every public field of an instance is non-null. A view that cannot be
 * found stops construction with a NullPointerException naming its resource.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class ActivityRecommUsersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BetterRecyclerView listPic;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView goText;

  @NonNull
  public final TextView passText;

  /**
   * Parameters keep the layout's ID names while the fields rename them: rlRefresh is stored as
   * refreshLayout, tvGo as goText and tvPass as passText.
   */
  private ActivityRecommUsersBinding(@NonNull FrameLayout rootView, @NonNull BetterRecyclerView listPic,
      @NonNull HHZLoadingView loadingView, @NonNull SwipeRefreshLayout rlRefresh,
      @NonNull TextView tvGo, @NonNull TextView tvPass) {
    this.rootView = rootView;
    this.listPic = listPic;
    this.loadingView = loadingView;
    this.refreshLayout = rlRefresh;
    this.goText = tvGo;
    this.passText = tvPass;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false, so the parent only supplies layout
   * parameters; the root is then added by hand, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityRecommUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recomm_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommUsersBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the first view not found, checked in
    // the order list_pic, loading_view, rl_refresh, tvGo, tvPass.
    int id;
    missingId: {
      id = R.id.list_pic;
      BetterRecyclerView listPic = ViewBindings.findChildViewById(rootView, id);
      if (listPic == null) {
        break missingId;
      }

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

      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvPass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRecommUsersBinding((FrameLayout) rootView, listPic, loadingView, rlRefresh,
          tvGo, tvPass);
    }
    // Reached only through a break, and turns the remembered ID into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
