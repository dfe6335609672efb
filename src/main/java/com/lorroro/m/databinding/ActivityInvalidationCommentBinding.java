/*
 * Binds the activity_invalidation_comment layout. The RelativeLayout root is exposed both through
 * getRoot and as panelSwitchLayout, alongside nine required descendants, among them a
 * SwipeRefreshLayout and an HhzRecyclerView. Either inflate overload creates the tree and passes
 * the root to bind. bind checks each id in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. The constructor only stores references, so the binding holds the
 * views found at bind time.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class ActivityInvalidationCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final RelativeLayout panelSwitchLayout;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final SwipeRefreshLayout rlRefresh;

  @NonNull
  public final HhzRecyclerView rvComment;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the root twice, as rootView and as panelSwitchLayout, so both fields point to the
   * same object.
   */
  private ActivityInvalidationCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llTips, @NonNull HHZLoadingView loadingView,
      @NonNull RelativeLayout panelSwitchLayout, @NonNull RelativeLayout rlHead,
      @NonNull SwipeRefreshLayout rlRefresh, @NonNull HhzRecyclerView rvComment,
      @NonNull TextView tvDesc, @NonNull TextView tvDescTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTips = llTips;
    this.loadingView = loadingView;
    this.panelSwitchLayout = panelSwitchLayout;
    this.rlHead = rlHead;
    this.rlRefresh = rlRefresh;
    this.rvComment = rvComment;
    this.tvDesc = tvDesc;
    this.tvDescTitle = tvDescTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvalidationCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvalidationCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through addView, after which bind still
    // runs on the attached root.
    View root = inflater.inflate(R.layout.activity_invalidation_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvalidationCommentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Order matters for the error: the first null in this sequence decides the reported id; e.g.
    // with both ll_tips and tv_desc missing, only ll_tips is named.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their subtrees, so the root is
      // taken by cast; this step cannot break out, but throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout panelSwitchLayout = (RelativeLayout) rootView;

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      SwipeRefreshLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.rvComment;
      // A view with id rvComment that is not an HhzRecyclerView fails with ClassCastException at
      // this assignment rather than with the missing-view error.
      HhzRecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityInvalidationCommentBinding((RelativeLayout) rootView, ivBack, llTips,
          loadingView, panelSwitchLayout, rlHead, rlRefresh, rvComment, tvDesc, tvDescTitle,
          tvTitle);
    }
    // The name is resolved through the root's Resources; the message is the fixed prefix followed
    // by e.g. package:id/tvTitle when tvTitle is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
