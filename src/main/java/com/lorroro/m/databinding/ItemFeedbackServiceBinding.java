/*
 * Holds typed references to the views of the item_feedback_service layout. inflate builds the tree
 * and calls bind. bind looks up eight children by id, takes ll as the root itself, and passes all
 * ten views to the private constructor. The first required child that is absent stops binding with
 * a NullPointerException that names it. The result is read through getRoot and the final public
 * fields.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemFeedbackServiceBinding implements ViewBinding {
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
   * llUseful is a RelativeLayout here. A layout whose llUseful is another type would fail its cast
   * during bind.
   */
  @NonNull
  public final RelativeLayout llUseful;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvUnuseful;

  @NonNull
  public final TextView tvUseful;

  private ItemFeedbackServiceBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView answerIv,
      @NonNull TextView answerTv, @NonNull ImageView attentionIv, @NonNull HhzImageView ivAvatar,
      @NonNull LinearLayout ll, @NonNull RelativeLayout llUseful,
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
  public static ItemFeedbackServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. Attaching happens below only when
    // attachToParent is true, so a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.item_feedback_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow declaration order from answer_iv to tvUseful, and id is updated before each
    // one. When several views are missing, the earliest one is reported. For example, if answer_tv
    // and time_tv are both absent, the message names answer_tv.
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

      // ll is the root view itself, cast rather than looked up. No id is checked for it, and it is
      // the same object that getRoot returns.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.llUseful;
      RelativeLayout llUseful = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast throws ClassCastException when the layout root is not a LinearLayout. This
      // also holds for the earlier ll cast, which fails first.
      return new ItemFeedbackServiceBinding((LinearLayout) rootView, answerIv, answerTv,
          attentionIv, ivAvatar, ll, llUseful, pbLoading, timeTv, tvUnuseful, tvUseful);
    }
    // id still holds the value set just before the failing lookup, so the resource name matches
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
