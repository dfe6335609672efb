/*
 * Binds the activity_feedback layout: a RelativeLayout root holding an EditText, an ImageView, a
 * TextView, two recycler lists, a swipe-refresh container, two plain Views and a header section.
 * Both inflate methods create the tree and delegate to bind. bind resolves ten children in a fixed
 * order and stops at the first absent one with a NullPointerException that names its ID. The
 * header is not kept as a raw view but wrapped in its own ViewHeaderNewBinding, so callers reach
 * its inner views through viewHead.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etEditComment;

  @NonNull
  public final View fullclickV;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RelativeLayout rlEditComment;

  @NonNull
  public final HhzRecyclerView rvComment;

  @NonNull
  public final BetterRecyclerView rvDefaultQuestion;

  @NonNull
  public final BetterSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvSend;

  /**
   * A nested binding for the header subtree. bind builds it from the view found under view_head,
   * so this field does not hold that View itself.
   */
  @NonNull
  public final ViewHeaderNewBinding viewHead;

  @NonNull
  public final View viewShadow;

  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull EditText etEditComment,
      @NonNull View fullclickV, @NonNull ImageView ivPic, @NonNull RelativeLayout rlEditComment,
      @NonNull HhzRecyclerView rvComment, @NonNull BetterRecyclerView rvDefaultQuestion,
      @NonNull BetterSwipeRefreshLayout swipeRefresh, @NonNull TextView tvSend,
      @NonNull ViewHeaderNewBinding viewHead, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.etEditComment = etEditComment;
    this.fullclickV = fullclickV;
    this.ivPic = ivPic;
    this.rlEditComment = rlEditComment;
    this.rvComment = rvComment;
    this.rvDefaultQuestion = rvDefaultQuestion;
    this.swipeRefresh = swipeRefresh;
    this.tvSend = tvSend;
    this.viewHead = viewHead;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root is inflated without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that the returned view is the new root and not the
    // parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a break leaves this block, id holds the first missing
    // view's ID. The order of the checks therefore decides which ID the error reports.
    missingId: {
      id = R.id.etEditComment;
      EditText etEditComment = ViewBindings.findChildViewById(rootView, id);
      if (etEditComment == null) {
        break missingId;
      }

      id = R.id.fullclick_v;
      View fullclickV = ViewBindings.findChildViewById(rootView, id);
      if (fullclickV == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rlEditComment;
      RelativeLayout rlEditComment = ViewBindings.findChildViewById(rootView, id);
      if (rlEditComment == null) {
        break missingId;
      }

      id = R.id.rvComment;
      HhzRecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rvDefaultQuestion;
      BetterRecyclerView rvDefaultQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvDefaultQuestion == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      BetterSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The header is looked up as a plain View first. Only if it exists is it wrapped below.
      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }
      // Any exception thrown by ViewHeaderNewBinding.bind leaves this method at once, before
      // viewShadow is examined.
      ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, and a root of another type throws
      // ClassCastException. The header is passed in as its binding.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, etEditComment, fullclickV,
          ivPic, rlEditComment, rvComment, rvDefaultQuestion, swipeRefresh, tvSend,
          binding_viewHead, viewShadow);
    }
    // Converts the failing ID into its resource name so the message points at the view in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
