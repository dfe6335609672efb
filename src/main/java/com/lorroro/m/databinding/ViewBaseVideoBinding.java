/*
 * Binds the video player layout's views to typed fields so callers reach them without doing their
 * own lookups. Either inflate overload builds the layout and hands its root to bind. bind looks up
 * each child id in a fixed order, stops at the first one that is absent and throws with that id's
 * resource name. On success all seventeen fields are filled and, being final, never change
 * afterwards. bind can also be called directly on a view inflated elsewhere, provided its root is
 * a RelativeLayout holding every id.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ViewBaseVideoBinding implements ViewBinding {
    /**
     * Returned by getRoot; being private, the root is reached only through that ViewBinding
     * method.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Each public field is assigned once in the constructor, from a lookup that bind has already
     * checked for null, so callers need not null-check them.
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
    public final HhzImageView thumb;
    @NonNull
    public final TextView total;
    @NonNull
    public final TextView tvCoverDuration;

    /**
     * Private, so instances come only from inflate or bind; the arguments are stored as given, in
     * the same order that bind looks them up.
     */
    private ViewBaseVideoBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar bottomProgress, @NonNull SeekBar bottomSeekProgress, @NonNull TextView current, @NonNull TextView duration, @NonNull FrameLayout flReplay, @NonNull LinearLayout layoutBottom, @NonNull LinearLayout llLoading, @NonNull ProgressBar loading, @NonNull ImageView replay, @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout, @NonNull ImageView start, @NonNull RelativeLayout startLayout, @NonNull FrameLayout surfaceContainer, @NonNull HhzImageView thumb, @NonNull TextView total, @NonNull TextView tvCoverDuration) {
        this.rootView = rootView;
        this.bottomProgress = bottomProgress;
        this.bottomSeekProgress = bottomSeekProgress;
        this.current = current;
        this.duration = duration;
        this.flReplay = flReplay;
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
        this.tvCoverDuration = tvCoverDuration;
    }

    /**
     * Covariant override of ViewBinding.getRoot that returns the RelativeLayout type, so callers
     * need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * container itself.
     */
    @NonNull
    public static ViewBaseVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static ViewBaseVideoBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attach so the inflater returns the layout root rather than the parent;
        // a given parent only supplies layout params for the root.
        View root = inflater.inflate(R.layout.view_base_video, parent, false);
        // Attaching after inflation adds the root as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Shares the lookup and error path of a direct bind call.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing id, or ClassCastException if a found
     * view, or the root, is not of the expected type.
     */
    @NonNull
    public static ViewBaseVideoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the error path after it can still read which
        // lookup failed.
        int id;
        // Any break jumps past the return to the throw, so a null view never reaches the
        // constructor. Example: if retry_layout is absent, the first ten lookups succeed, id is
        // left at R.id.retry_layout, and the message ends with that resource's name.
        missingId: {
            id = R.id.bottom_progress;
            // findChildViewById is generic, so its result takes the variable's type here; the
            // order of these checks decides which id is reported when several are missing.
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
            HhzImageView thumb = ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.tvCoverDuration;
            TextView tvCoverDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvCoverDuration == null) {
                break missingId;
            }

            // Reached only once all seventeen lookups returned non-null; the root is cast rather
            // than looked up.
            return new ViewBaseVideoBinding((RelativeLayout) rootView, bottomProgress,
                    bottomSeekProgress, current, duration, flReplay, layoutBottom,
                    llLoading, loading, replay, retryBtn, retryLayout,
                    start, startLayout, surfaceContainer, thumb, total,
                    tvCoverDuration);
        }
        // Runs only on failure; getResourceName turns the numeric id into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
