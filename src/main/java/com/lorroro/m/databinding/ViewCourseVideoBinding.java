/*
 * Holds typed references to the views of R.layout.view_course_video so callers can reach them
 * without repeated id lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and passes the new root to bind. They can also call bind directly on a view
 * tree they already have. bind looks up each required id below the root in a fixed order and
 * passes every found view to the private constructor. The first id with no view stops the lookup
 * and raises an exception naming it, and a finished binding never changes.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.ShareView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ViewCourseVideoBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. bind casts the passed root to RelativeLayout, so only a tree
   * whose root is a RelativeLayout yields an instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.bottom_progress. Several fields here use camel case for snake-case ids
   * (retryBtn, layoutBottom, startLayout, surfaceContainer), so search for the underscore form in
   * the layout.
   */
  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final TextView duration;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final FrameLayout flReplay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShareView ivShare;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llReplay;

  @NonNull
  public final RelativeLayout llTry;

  @NonNull
  public final FrameLayout llTryFinish;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView replay;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final AppCompatImageView shareFriends;

  @NonNull
  public final ImageView start;

  @NonNull
  public final RelativeLayout startLayout;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final HhzImageView thumb;

  @NonNull
  public final TextView tryStart;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyGuide;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvCoverDuration;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvReplayCounter;

  @NonNull
  public final TextView tvTryPrice;

  /**
   * Private, so bind is the only way to build a binding, and bind passes only views it found;
   * every public field is therefore non-null for the life of the instance. The argument order must
   * match the call in bind exactly, because many parameters share a type and a swap would still
   * compile.
   */
  private ViewCourseVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar bottomProgress, @NonNull TextView duration,
      @NonNull FrameLayout flHead, @NonNull FrameLayout flReplay, @NonNull ImageView ivBack,
      @NonNull ShareView ivShare, @NonNull ConstraintLayout layoutBottom,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llReplay, @NonNull RelativeLayout llTry,
      @NonNull FrameLayout llTryFinish, @NonNull ProgressBar loading, @NonNull ImageView replay,
      @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout,
      @NonNull AppCompatImageView shareFriends, @NonNull ImageView start,
      @NonNull RelativeLayout startLayout, @NonNull FrameLayout surfaceContainer,
      @NonNull HhzImageView thumb, @NonNull TextView tryStart, @NonNull TextView tvBuy,
      @NonNull TextView tvBuyGuide, @NonNull TextView tvBuyNow, @NonNull TextView tvCoverDuration,
      @NonNull TextView tvReplay, @NonNull TextView tvReplayCounter, @NonNull TextView tvTryPrice) {
    this.rootView = rootView;
    this.bottomProgress = bottomProgress;
    this.duration = duration;
    this.flHead = flHead;
    this.flReplay = flReplay;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.layoutBottom = layoutBottom;
    this.llLoading = llLoading;
    this.llReplay = llReplay;
    this.llTry = llTry;
    this.llTryFinish = llTryFinish;
    this.loading = loading;
    this.replay = replay;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.shareFriends = shareFriends;
    this.start = start;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.tryStart = tryStart;
    this.tvBuy = tvBuy;
    this.tvBuyGuide = tvBuyGuide;
    this.tvBuyNow = tvBuyNow;
    this.tvCoverDuration = tvCoverDuration;
    this.tvReplay = tvReplay;
    this.tvReplayCounter = tvReplayCounter;
    this.tvTryPrice = tvTryPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: the parent, if given, only supplies LayoutParams for the root, and
    // attaching is done below on request. The returned root is therefore the inflated view itself,
    // not the parent. If attachToParent is true while parent is null, the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_course_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id is reported only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ViewCourseVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so when a view is missing, the break leaves id
    // holding exactly that one. Lookups run in field order and stop at the first gap. For example,
    // if bottom_progress is found but duration is not, id equals R.id.duration, the message names
    // that resource, and later ids are never checked.
    missingId: {
      id = R.id.bottom_progress;
      // findChildViewById is generic, so the requested type is enforced by the cast at this
      // assignment. A view of another class under this id throws ClassCastException rather than
      // reaching the null check.
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.flHead;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.flReplay;
      FrameLayout flReplay = ViewBindings.findChildViewById(rootView, id);
      if (flReplay == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ShareView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llReplay;
      LinearLayout llReplay = ViewBindings.findChildViewById(rootView, id);
      if (llReplay == null) {
        break missingId;
      }

      id = R.id.llTry;
      RelativeLayout llTry = ViewBindings.findChildViewById(rootView, id);
      if (llTry == null) {
        break missingId;
      }

      id = R.id.llTryFinish;
      FrameLayout llTryFinish = ViewBindings.findChildViewById(rootView, id);
      if (llTryFinish == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.replay;
      ImageView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.shareFriends;
      AppCompatImageView shareFriends = ViewBindings.findChildViewById(rootView, id);
      if (shareFriends == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_layout;
      RelativeLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      HhzImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tryStart;
      TextView tryStart = ViewBindings.findChildViewById(rootView, id);
      if (tryStart == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvBuyGuide;
      TextView tvBuyGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyGuide == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvCoverDuration;
      TextView tvCoverDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverDuration == null) {
        break missingId;
      }

      id = R.id.tvReplay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.tvReplayCounter;
      TextView tvReplayCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayCounter == null) {
        break missingId;
      }

      id = R.id.tvTryPrice;
      TextView tvTryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTryPrice == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all 28 lookups succeed, so a tree with the
      // right ids but a different root class fails here with ClassCastException.
      return new ViewCourseVideoBinding((RelativeLayout) rootView, bottomProgress, duration,
          flHead, flReplay, ivBack, ivShare, layoutBottom, llLoading, llReplay, llTry, llTryFinish,
          loading, replay, retryBtn, retryLayout, shareFriends, start, startLayout, surfaceContainer,
          thumb, tryStart, tvBuy, tvBuyGuide, tvBuyNow, tvCoverDuration, tvReplay, tvReplayCounter,
          tvTryPrice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, and throws Resources.NotFoundException instead if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
