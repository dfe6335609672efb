/*
 * Binds the views of the item_feedback_user layout into final fields. The inflate overloads create
 * the tree and pass it to bind. bind resolves eight children by id in a fixed order, treats the
 * root itself as ll, and builds the object through the private constructor. A missing child ends
 * binding with a NullPointerException carrying its resource name. Callers then use getRoot and the
 * public fields.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemFeedbackUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HhzImageView answerIv;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final ImageView attentionIv;

  @NonNull
  public final HhzImageView ivAvatar;

  @NonNull
  public final LinearLayout ll;

  /**
   * Unlike the service item binding, llUseful is typed as LinearLayout here. The view with that id
   * must be a LinearLayout or the lookup's result cannot be assigned.
   */
  @NonNull
  public final LinearLayout llUseful;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvUnuseful;

  @NonNull
  public final TextView tvUseful;

  private ItemFeedbackUserBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView answerIv,
      @NonNull TextView answerTv, @NonNull ImageView attentionIv, @NonNull HhzImageView ivAvatar,
      @NonNull LinearLayout ll, @NonNull LinearLayout llUseful,
      @NonNull ProgressBar pbLoading, @NonNull TextView timeTv, @NonNull TextView tvUnuseful,
      @NonNull TextView tvUseful) {
    this.rootView = rootView;
    this.answerIv = answerIv;
    this.answerTv = answerTv;
    this.attentionIv = attentionIv;
    this.ivAvatar = ivAvatar;
    this.ll = ll;
    this.llUseful = llUseful;
    this.pbLoading = pbLoading;
    this.timeTv = timeTv;
    this.tvUnuseful = tvUnuseful;
    this.tvUseful = tvUseful;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent's layout params. The
    // explicit addView below runs only on request, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_feedback_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view just searched for.
    // Checks stop at the first absence, so only one missing view is reported per call, even when
    // several are gone.
    missingId: {
      id = R.id.answer_iv;
      HhzImageView answerIv = ViewBindings.findChildViewById(rootView, id);
      if (answerIv == null) {
        break missingId;
      }

      id = R.id.answer_tv;
      TextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.attention_iv;
      ImageView attentionIv = ViewBindings.findChildViewById(rootView, id);
      if (attentionIv == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // ll is not searched for: it is the root cast to LinearLayout, so it is the same object as
      // rootView and getRoot.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.llUseful;
      LinearLayout llUseful = ViewBindings.findChildViewById(rootView, id);
      if (llUseful == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tvUnuseful;
      TextView tvUnuseful = ViewBindings.findChildViewById(rootView, id);
      if (tvUnuseful == null) {
        break missingId;
      }

      id = R.id.tvUseful;
      TextView tvUseful = ViewBindings.findChildViewById(rootView, id);
      if (tvUseful == null) {
        break missingId;
      }

      // Both this cast and the earlier ll cast require the root to be a LinearLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new ItemFeedbackUserBinding((LinearLayout) rootView, answerIv, answerTv, attentionIv,
          ivAvatar, ll, llUseful, pbLoading, timeTv, tvUnuseful, tvUseful);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name built from id is appended to a fixed prefix, giving a message that points
    // at the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
