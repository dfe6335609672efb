/*
 * Binds the layout_store_player tree, a RelativeLayout root holding twenty-eight child views:
 * image views, progress bars, a SeekBar, text views and container layouts. inflate builds the tree
 * and passes its root to bind, which looks the children up one by one in the alphabetical order of
 * their field names and hands them, with the root, to the private constructor. Every child is
 * required: the first lookup that finds nothing ends the search, and a NullPointerException names
 * that field. The public fields are final, so a binding always points at the tree it was built
 * from, and rebinding means calling bind again.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class LayoutStorePlayerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ImageView batteryLevel;

  @NonNull
  public final LinearLayout batteryTimeLayout;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView current;

  @NonNull
  public final TextView duration;

  @NonNull
  public final FrameLayout flReplay;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivSecondPlay;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  /**
   * llLoading is a LinearLayout and loading a ProgressBar; they are found under distinct ids, so
   * either can be the one reported missing.
   */
  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView replay;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final ImageView start;

  @NonNull
  public final RelativeLayout startLayout;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvCoverDuration;

  @NonNull
  public final TextView tvSplit;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView videoCurrentTime;

  /**
   * Receives views that bind has already checked for null. Many neighbouring parameters share a
   * type, such as back, backTiny and batteryLevel, so a change in argument order in bind would
   * still compile but store views in the wrong fields.
   */
  private LayoutStorePlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ImageView batteryLevel,
      @NonNull LinearLayout batteryTimeLayout, @NonNull ProgressBar bottomProgress,
      @NonNull SeekBar bottomSeekProgress, @NonNull TextView current, @NonNull TextView duration,
      @NonNull FrameLayout flReplay, @NonNull ImageView fullscreen, @NonNull ImageView ivSecondPlay,
      @NonNull ConstraintLayout layoutBottom, @NonNull RelativeLayout layoutTop,
      @NonNull LinearLayout llLoading, @NonNull ProgressBar loading, @NonNull ImageView replay,
      @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout, @NonNull ImageView start,
      @NonNull RelativeLayout startLayout, @NonNull FrameLayout surfaceContainer,
      @NonNull ImageView thumb, @NonNull TextView title, @NonNull TextView total,
      @NonNull TextView tvCoverDuration, @NonNull TextView tvSplit, @NonNull TextView tvVideoTitle,
      @NonNull TextView videoCurrentTime) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.batteryLevel = batteryLevel;
    this.batteryTimeLayout = batteryTimeLayout;
    this.bottomProgress = bottomProgress;
    this.bottomSeekProgress = bottomSeekProgress;
    this.current = current;
    this.duration = duration;
    this.flReplay = flReplay;
    this.fullscreen = fullscreen;
    this.ivSecondPlay = ivSecondPlay;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.llLoading = llLoading;
    this.loading = loading;
    this.replay = replay;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.start = start;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
    this.tvCoverDuration = tvCoverDuration;
    this.tvSplit = tvSplit;
    this.tvVideoTitle = tvVideoTitle;
    this.videoCurrentTime = videoCurrentTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStorePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStorePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params because attachToRoot is false; attaching is
    // done just below so bind always receives the inflated root itself, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_store_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStorePlayerBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if that view is missing.
    String missingId;
    // A break from anywhere inside this labeled block skips the return and falls through to the
    // throw with missingId holding the last name set. For example, if back and backTiny exist but
    // batteryLevel does not, the remaining twenty-five lookups are skipped and the message ends in
    // batteryLevel.
    missingId: {
      // The name is assigned before each lookup so that it already matches the view when that
      // view's null check breaks.
      missingId = "back";
      ImageView back = (ImageView) rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "backTiny";
      // Reported names are the field names, not the resource ids: back_tiny appears as backTiny,
      // so search the layout for the underscore form when reading the message.
      ImageView backTiny = (ImageView) rootView.findViewById(R.id.back_tiny);
      if (backTiny == null) {
        break missingId;
      }

      missingId = "batteryLevel";
      ImageView batteryLevel = (ImageView) rootView.findViewById(R.id.battery_level);
      if (batteryLevel == null) {
        break missingId;
      }

      missingId = "batteryTimeLayout";
      LinearLayout batteryTimeLayout = (LinearLayout) rootView.findViewById(R.id.battery_time_layout);
      if (batteryTimeLayout == null) {
        break missingId;
      }

      missingId = "bottomProgress";
      ProgressBar bottomProgress = (ProgressBar) rootView.findViewById(R.id.bottom_progress);
      if (bottomProgress == null) {
        break missingId;
      }

      missingId = "bottomSeekProgress";
      // A view with this id that is not a SeekBar fails the cast with ClassCastException before
      // the null check runs.
      SeekBar bottomSeekProgress = (SeekBar) rootView.findViewById(R.id.bottom_seek_progress);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      missingId = "current";
      TextView current = (TextView) rootView.findViewById(R.id.current);
      if (current == null) {
        break missingId;
      }

      missingId = "duration";
      TextView duration = (TextView) rootView.findViewById(R.id.duration);
      if (duration == null) {
        break missingId;
      }

      missingId = "flReplay";
      FrameLayout flReplay = (FrameLayout) rootView.findViewById(R.id.flReplay);
      if (flReplay == null) {
        break missingId;
      }

      missingId = "fullscreen";
      ImageView fullscreen = (ImageView) rootView.findViewById(R.id.fullscreen);
      if (fullscreen == null) {
        break missingId;
      }

      missingId = "ivSecondPlay";
      ImageView ivSecondPlay = (ImageView) rootView.findViewById(R.id.ivSecondPlay);
      if (ivSecondPlay == null) {
        break missingId;
      }

      missingId = "layoutBottom";
      // layout_bottom must be a ConstraintLayout, a different class from the RelativeLayout used
      // for layout_top and the root.
      ConstraintLayout layoutBottom = (ConstraintLayout) rootView.findViewById(R.id.layout_bottom);
      if (layoutBottom == null) {
        break missingId;
      }

      missingId = "layoutTop";
      RelativeLayout layoutTop = (RelativeLayout) rootView.findViewById(R.id.layout_top);
      if (layoutTop == null) {
        break missingId;
      }

      missingId = "llLoading";
      LinearLayout llLoading = (LinearLayout) rootView.findViewById(R.id.llLoading);
      if (llLoading == null) {
        break missingId;
      }

      missingId = "loading";
      // This id comes from the com.lorroro.base R class, unlike most ids here, so the ProgressBar in
      // this layout must carry that id.
      ProgressBar loading = (ProgressBar) rootView.findViewById(com.lorroro.base.R.id.loading);
      if (loading == null) {
        break missingId;
      }

      missingId = "replay";
      ImageView replay = (ImageView) rootView.findViewById(R.id.replay);
      if (replay == null) {
        break missingId;
      }

      missingId = "retryBtn";
      TextView retryBtn = (TextView) rootView.findViewById(R.id.retry_btn);
      if (retryBtn == null) {
        break missingId;
      }

      missingId = "retryLayout";
      LinearLayout retryLayout = (LinearLayout) rootView.findViewById(R.id.retry_layout);
      if (retryLayout == null) {
        break missingId;
      }

      missingId = "start";
      ImageView start = (ImageView) rootView.findViewById(R.id.start);
      if (start == null) {
        break missingId;
      }

      missingId = "startLayout";
      RelativeLayout startLayout = (RelativeLayout) rootView.findViewById(R.id.start_layout);
      if (startLayout == null) {
        break missingId;
      }

      missingId = "surfaceContainer";
      // surface_container must be a FrameLayout, as flReplay above must be.
      FrameLayout surfaceContainer = (FrameLayout) rootView.findViewById(R.id.surface_container);
      if (surfaceContainer == null) {
        break missingId;
      }

      missingId = "thumb";
      ImageView thumb = (ImageView) rootView.findViewById(R.id.thumb);
      if (thumb == null) {
        break missingId;
      }

      missingId = "title";
      // Like loading, this id is taken from an R class other than this package's, here the
      // com.appsflyer one, so the TextView in this layout must carry that id.
      TextView title = (TextView) rootView.findViewById(com.appsflyer.R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "total";
      TextView total = (TextView) rootView.findViewById(R.id.total);
      if (total == null) {
        break missingId;
      }

      missingId = "tvCoverDuration";
      TextView tvCoverDuration = (TextView) rootView.findViewById(R.id.tvCoverDuration);
      if (tvCoverDuration == null) {
        break missingId;
      }

      missingId = "tvSplit";
      TextView tvSplit = (TextView) rootView.findViewById(R.id.tvSplit);
      if (tvSplit == null) {
        break missingId;
      }

      missingId = "tvVideoTitle";
      TextView tvVideoTitle = (TextView) rootView.findViewById(R.id.tv_video_title);
      if (tvVideoTitle == null) {
        break missingId;
      }

      missingId = "videoCurrentTime";
      TextView videoCurrentTime = (TextView) rootView.findViewById(R.id.video_current_time);
      if (videoCurrentTime == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded, so the constructor never gets null;
      // the root cast throws ClassCastException if rootView is not a RelativeLayout, even with
      // every child present.
      return new LayoutStorePlayerBinding((RelativeLayout) rootView, back, backTiny, batteryLevel,
          batteryTimeLayout, bottomProgress, bottomSeekProgress, current, duration, flReplay,
          fullscreen, ivSecondPlay, layoutBottom, layoutTop, llLoading, loading, replay, retryBtn,
          retryLayout, start, startLayout, surfaceContainer, thumb, title, total, tvCoverDuration,
          tvSplit, tvVideoTitle, videoCurrentTime);
    }
    // Reached only through a break, right after the first lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
