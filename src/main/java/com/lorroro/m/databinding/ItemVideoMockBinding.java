/*
 * Binds the views of the item_video_mock layout to typed fields, so callers reach each control
 * without doing their own lookups. Either inflate overload inflates the layout and hands the new
 * root to bind. bind looks up twenty-seven child views by id in a fixed order, stops and throws at
 * the first one it can't find, and otherwise passes them all, with the RelativeLayout root, into
 * the private constructor. The resulting object holds only final references and never re-queries
 * the tree. getRoot returns the root so callers can attach or display it.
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

public final class ItemVideoMockBinding implements ViewBinding {
    /**
     * Filled from the child with id back; the field name does not match the id, so search the
     * layout for back, not backButton.
     */
    @NonNull
    public final ImageView backButton;
    /**
     * Filled from the child with id back_tiny.
     */
    @NonNull
    public final ImageView backTinyButton;
    @NonNull
    public final ImageView batteryLevel;
    @NonNull
    public final LinearLayout batteryTimeLayout;
    @NonNull
    public final ProgressBar bottomProgress;
    @NonNull
    public final SeekBar bottomSeekProgress;
    @NonNull
    public final TextView clarity;
    /**
     * Filled from the child with id current; this is a different view from videoCurrentTime, which
     * comes from video_current_time.
     */
    @NonNull
    public final TextView currentTime;
    /**
     * Filled from the child with id duration.
     */
    @NonNull
    public final TextView durationText;
    @NonNull
    public final FrameLayout flReplay;
    @NonNull
    public final ImageView fullscreen;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final RelativeLayout layoutTop;
    @NonNull
    public final LinearLayout llLoading;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final ImageView replay;
    @NonNull
    public final TextView replayText;
    @NonNull
    public final TextView retryBtn;
    @NonNull
    public final LinearLayout retryLayout;
    /**
     * The layout's own root, kept private and exposed only through getRoot; it is the view bind
     * received, not one of the looked-up children.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView sound;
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
    public final TextView videoCurrentTime;

    /**
     * Inflates item_video_mock and binds it. The layout is always inflated with attachToRoot false
     * and, when asked, added to parent afterwards with addView, so bind receives the layout's own
     * root rather than parent. Passing parent to inflate still lets the inflater build layout
     * params suited to that parent. parent may be null only when attachToParent is false, because
     * otherwise addView is called on it.
     */
    @NonNull
    public static ItemVideoMockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated layout root, not parent, because attachToRoot is false here.
        View root = inflater.inflate(R.layout.item_video_mock, parent, false);
        // Attaching after inflation keeps root pointing at the new tree, which bind then casts to
        // RelativeLayout.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Convenience form for a root with no parent and no attachment, the same as inflate(inflater,
     * null, false); the view comes back detached and without parent-derived layout params.
     */
    @NonNull
    public static ItemVideoMockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Wraps an already inflated item_video_mock tree. rootView must be a RelativeLayout, since it
     * is cast to one for the root field, and must contain all 27 ids looked up below. Each lookup
     * happens only after the previous view was found, so one missing view ends the search, and the
     * method throws rather than returning a partly filled binding.
     */
    @NonNull
    public static ItemVideoMockBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so when a lookup returns null the
        // exception below can name that exact view. For example, if back and back_tiny are found
        // but battery_level is not, id is R.id.battery_level when control falls through to the
        // throw.
        int id = R.id.back;
        // findChildViewById searches beneath rootView for the id. The cast assumes a view with
        // that id is an ImageView, and it throws ClassCastException if the view is another type.
        ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
        if (back != null) {
            id = R.id.back_tiny;
            ImageView backTiny = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back_tiny);
            if (backTiny != null) {
                id = R.id.battery_level;
                ImageView batteryLevel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.battery_level);
                if (batteryLevel != null) {
                    id = R.id.battery_time_layout;
                    LinearLayout batteryTimeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.battery_time_layout);
                    if (batteryTimeLayout != null) {
                        id = R.id.bottom_progress;
                        ProgressBar bottomProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.bottom_progress);
                        if (bottomProgress != null) {
                            id = R.id.bottom_seek_progress;
                            SeekBar bottomSeekProgress = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.bottom_seek_progress);
                            if (bottomSeekProgress != null) {
                                id = R.id.clarity;
                                TextView clarity = (TextView) ViewBindings.findChildViewById(rootView, R.id.clarity);
                                if (clarity != null) {
                                    id = R.id.current;
                                    TextView current = (TextView) ViewBindings.findChildViewById(rootView, R.id.current);
                                    if (current != null) {
                                        id = R.id.duration;
                                        TextView duration = (TextView) ViewBindings.findChildViewById(rootView, R.id.duration);
                                        if (duration != null) {
                                            id = R.id.flReplay;
                                            FrameLayout flReplay = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flReplay);
                                            if (flReplay != null) {
                                                id = R.id.fullscreen;
                                                ImageView fullscreen = (ImageView) ViewBindings.findChildViewById(rootView, R.id.fullscreen);
                                                if (fullscreen != null) {
                                                    id = R.id.layout_bottom;
                                                    LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_bottom);
                                                    if (layoutBottom != null) {
                                                        id = R.id.layout_top;
                                                        RelativeLayout layoutTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layout_top);
                                                        if (layoutTop != null) {
                                                            id = R.id.llLoading;
                                                            LinearLayout llLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llLoading);
                                                            if (llLoading != null) {
                                                                id = R.id.loading;
                                                                ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading);
                                                                if (loading != null) {
                                                                    id = R.id.replay;
                                                                    ImageView replay = (ImageView) ViewBindings.findChildViewById(rootView, R.id.replay);
                                                                    if (replay != null) {
                                                                        id = R.id.replay_text;
                                                                        TextView replayText = (TextView) ViewBindings.findChildViewById(rootView, R.id.replay_text);
                                                                        if (replayText != null) {
                                                                            id = R.id.retry_btn;
                                                                            TextView retryBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.retry_btn);
                                                                            if (retryBtn != null) {
                                                                                id = R.id.retry_layout;
                                                                                LinearLayout retryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.retry_layout);
                                                                                if (retryLayout != null) {
                                                                                    id = R.id.sound;
                                                                                    ImageView sound = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sound);
                                                                                    if (sound != null) {
                                                                                        id = R.id.start;
                                                                                        ImageView start = (ImageView) ViewBindings.findChildViewById(rootView, R.id.start);
                                                                                        if (start != null) {
                                                                                            id = R.id.start_layout;
                                                                                            RelativeLayout startLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.start_layout);
                                                                                            if (startLayout != null) {
                                                                                                id = R.id.surface_container;
                                                                                                FrameLayout surfaceContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.surface_container);
                                                                                                if (surfaceContainer != null) {
                                                                                                    id = R.id.thumb;
                                                                                                    ImageView thumb = (ImageView) ViewBindings.findChildViewById(rootView, R.id.thumb);
                                                                                                    if (thumb != null) {
                                                                                                        id = R.id.title;
                                                                                                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                                                                                        if (title != null) {
                                                                                                            id = R.id.total;
                                                                                                            TextView total = (TextView) ViewBindings.findChildViewById(rootView, R.id.total);
                                                                                                            if (total != null) {
                                                                                                                id = R.id.video_current_time;
                                                                                                                TextView videoCurrentTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.video_current_time);
                                                                                                                if (videoCurrentTime != null) {
                                                                                                                    // Reached only when all 27 lookups succeeded. The
                                                                                                                    // argument order must match the constructor's
                                                                                                                    // parameter order, because many neighbouring
                                                                                                                    // parameters share a type (several TextViews in a
                                                                                                                    // row, for example); a swap would still compile but
                                                                                                                    // would bind the wrong views to fields.
                                                                                                                    return new ItemVideoMockBinding((RelativeLayout) rootView, back, backTiny, batteryLevel, batteryTimeLayout, bottomProgress, bottomSeekProgress, clarity, current, duration, flReplay, fullscreen, layoutBottom, layoutTop, llLoading, loading, replay, replayText, retryBtn, retryLayout, sound, start, startLayout, surfaceContainer, thumb, title, total, videoCurrentTime);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any level of the nesting where a lookup returned null. getResourceName
        // turns the recorded id into its full package:id/name form, so the message points at the
        // first missing view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; rootView is the cast layout root and the rest are the looked-up children in lookup
     * order.
     */
    private ItemVideoMockBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back, @NonNull ImageView backTiny, @NonNull ImageView batteryLevel, @NonNull LinearLayout batteryTimeLayout, @NonNull ProgressBar bottomProgress, @NonNull SeekBar bottomSeekProgress, @NonNull TextView clarity, @NonNull TextView current, @NonNull TextView duration, @NonNull FrameLayout flReplay, @NonNull ImageView fullscreen, @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTop, @NonNull LinearLayout llLoading, @NonNull ProgressBar loading, @NonNull ImageView replay, @NonNull TextView replayText, @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout, @NonNull ImageView sound, @NonNull ImageView start, @NonNull RelativeLayout startLayout, @NonNull FrameLayout surfaceContainer, @NonNull ImageView thumb, @NonNull TextView title, @NonNull TextView total, @NonNull TextView videoCurrentTime) {
        this.rootLayout = rootView;
        this.backButton = back;
        this.backTinyButton = backTiny;
        this.batteryLevel = batteryLevel;
        this.batteryTimeLayout = batteryTimeLayout;
        this.bottomProgress = bottomProgress;
        this.bottomSeekProgress = bottomSeekProgress;
        this.clarity = clarity;
        this.currentTime = current;
        this.durationText = duration;
        this.flReplay = flReplay;
        this.fullscreen = fullscreen;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.llLoading = llLoading;
        this.loading = loading;
        this.replay = replay;
        this.replayText = replayText;
        this.retryBtn = retryBtn;
        this.retryLayout = retryLayout;
        this.sound = sound;
        this.start = start;
        this.startLayout = startLayout;
        this.surfaceContainer = surfaceContainer;
        this.thumb = thumb;
        this.title = title;
        this.total = total;
        this.videoCurrentTime = videoCurrentTime;
    }

    /**
     * Returns the same RelativeLayout that bind received, typed narrowly so callers need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
