/*
 * Wraps R.layout.view_live_vod and exposes each required child view as a public final field,
 * including progress and seek bars, image buttons, text views and the surface container. Instances
 * come from inflate, which creates the layout, or from bind, which reads an existing root; both
 * paths finish in bind. bind looks up every id under the root in a fixed order and stops at the
 * first missing one, throwing a NullPointerException that names it. The root must be a
 * RelativeLayout, and it is cast only at the end, after all lookups succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.ui.live.view.HeatingCurveView;
import com.noober.background.view.BLTextView;

public final class ViewLiveVodBinding implements ViewBinding {
    /**
     * Reachable only through getRoot; no public field refers to the root.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every public field below, this is filled once from a lookup in bind and is non-null
     * afterwards, so the layout must contain each of these ids with a matching view class.
     */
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
    public final HeatingCurveView heatView;

    @NonNull
    public final ImageView ivChest;

    @NonNull
    public final ImageView ivFullScreen;

    @NonNull
    public final ImageView ivSecondPlay;

    @NonNull
    public final ImageView ivUserShare;

    @NonNull
    public final LinearLayout layoutBottom;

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
    public final TextView total;

    /**
     * Typed as BLTextView, so the layout must declare that class for this id. Otherwise the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final BLTextView tvCenterProgress;

    @NonNull
    public final TextView tvCoverDuration;

    @NonNull
    public final BLTextView tvSpeed;

    @NonNull
    public final TextView tvSplit;

    /**
     * Only bind calls this, once every lookup has succeeded. It stores the views without any
     * checks.
     */
    private ViewLiveVodBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar bottomProgress, @NonNull SeekBar bottomSeekProgress,
            @NonNull TextView current, @NonNull TextView duration,
            @NonNull FrameLayout flReplay, @NonNull HeatingCurveView heatView,
            @NonNull ImageView ivChest, @NonNull ImageView ivFullScreen,
            @NonNull ImageView ivSecondPlay, @NonNull ImageView ivUserShare,
            @NonNull LinearLayout layoutBottom, @NonNull LinearLayout llLoading,
            @NonNull ProgressBar loading, @NonNull ImageView replay,
            @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout,
            @NonNull ImageView start, @NonNull RelativeLayout startLayout,
            @NonNull FrameLayout surfaceContainer, @NonNull ImageView thumb, @NonNull TextView total,
            @NonNull BLTextView tvCenterProgress, @NonNull TextView tvCoverDuration,
            @NonNull BLTextView tvSpeed, @NonNull TextView tvSplit) {
        this.rootView = rootView;
        this.bottomProgress = bottomProgress;
        this.bottomSeekProgress = bottomSeekProgress;
        this.current = current;
        this.duration = duration;
        this.flReplay = flReplay;
        this.heatView = heatView;
        this.ivChest = ivChest;
        this.ivFullScreen = ivFullScreen;
        this.ivSecondPlay = ivSecondPlay;
        this.ivUserShare = ivUserShare;
        this.layoutBottom = layoutBottom;
        this.llLoading = llLoading;
        this.loading = loading;
        this.replay = replay;
        this.retryBtn = retryBtn;
        this.retryLayout = retryLayout;
        this.start = start;
        this.startLayout = startLayout;
        this.surfaceContainer = surfaceContainer;
        this.thumb = thumb;
        this.total = total;
        this.tvCenterProgress = tvCenterProgress;
        this.tvCoverDuration = tvCoverDuration;
        this.tvSpeed = tvSpeed;
        this.tvSplit = tvSplit;
    }

    /**
     * Declared with the RelativeLayout type, so callers get the root's layout methods without
     * casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. The root gets no parent layout params until
     * it is added somewhere.
     */
    @NonNull
    public static ViewLiveVodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ViewLiveVodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root. A non-null
        // parent only supplies layout params, and attaching is done by hand on the next lines.
        View root = inflater.inflate(R.layout.view_live_vod, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If a lookup fails after the root was added to parent, the exception leaves the root
        // attached.
        return bind(root);
    }

    @NonNull
    public static ViewLiveVodBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. After a break it still names the view that was
        // not found.
        int id;
        // Any null lookup breaks out of this block, skipping the return and falling through to the
        // throw below.
        missingId: {
            id = R.id.bottom_progress;
            // The generic lookup casts its result to the declared type on assignment. A view with
            // this id but a different class throws ClassCastException instead of the missing-view
            // error.
            ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
            if (bottomProgress == null) {
                break missingId;
            }

            id = R.id.bottom_seek_progress;
            SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
            if (bottomSeekProgress == null) {
                break missingId;
            }

            id = R.id.current;
            TextView current = ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.flReplay;
            FrameLayout flReplay = ViewBindings.findChildViewById(rootView, id);
            if (flReplay == null) {
                break missingId;
            }

            id = R.id.heatView;
            HeatingCurveView heatView = ViewBindings.findChildViewById(rootView, id);
            if (heatView == null) {
                break missingId;
            }

            id = R.id.ivChest;
            ImageView ivChest = ViewBindings.findChildViewById(rootView, id);
            if (ivChest == null) {
                break missingId;
            }

            id = R.id.ivFullScreen;
            ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (ivFullScreen == null) {
                break missingId;
            }

            id = R.id.ivSecondPlay;
            ImageView ivSecondPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivSecondPlay == null) {
                break missingId;
            }

            id = R.id.ivUserShare;
            ImageView ivUserShare = ViewBindings.findChildViewById(rootView, id);
            if (ivUserShare == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.llLoading;
            LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
            if (llLoading == null) {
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
            ImageView thumb = ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.tvCenterProgress;
            BLTextView tvCenterProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvCenterProgress == null) {
                break missingId;
            }

            id = R.id.tvCoverDuration;
            TextView tvCoverDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvCoverDuration == null) {
                break missingId;
            }

            id = R.id.tvSpeed;
            BLTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tvSplit;
            TextView tvSplit = ViewBindings.findChildViewById(rootView, id);
            if (tvSplit == null) {
                break missingId;
            }

            // The RelativeLayout cast is the last step. A missing id is therefore reported first,
            // and a wrong root type surfaces as ClassCastException only when all child ids exist.
            return new ViewLiveVodBinding((RelativeLayout) rootView, bottomProgress,
                    bottomSeekProgress, current, duration, flReplay, heatView, ivChest, ivFullScreen,
                    ivSecondPlay, ivUserShare, layoutBottom, llLoading, loading, replay, retryBtn,
                    retryLayout, start, startLayout, surfaceContainer, thumb, total,
                    tvCenterProgress, tvCoverDuration, tvSpeed, tvSplit);
        }
        // For example, if R.id.tvSplit is the only id absent, every earlier lookup succeeds, id
        // holds R.id.tvSplit here, and the message ends with its resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
