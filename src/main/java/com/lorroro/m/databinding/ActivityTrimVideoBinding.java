/*
 * Holds direct references to the ten child views of the activity_trim_video layout, whose root is
 * a ConstraintLayout. Each inflate overload creates the layout and hands the root to bind. bind
 * finds each child by ID in a fixed order and casts it to its field type. It builds an instance
 * only if none is missing; the first absent ID ends the search with a NullPointerException naming
 * it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.ui.publish.video.TrimVideoPlayer;
import com.lorroro.m.widget.HHZLoadingView;

public final class ActivityTrimVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llTrimContainer;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final ImageView positionIcon;
    @NonNull
    public final LinearLayout seekBarLayout;
    @NonNull
    public final TextView tvGuide;
    @NonNull
    public final TextView tvTrim;
    @NonNull
    public final TrimVideoPlayer videoPlayer;
    @NonNull
    public final TextView videoShootTip;
    @NonNull
    public final RecyclerView videoThumbListview;

    /**
     * Only bind calls this, after all ten lookups succeed, so no field is ever null; the fields
     * are final and set once.
     */
    private ActivityTrimVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout llTrimContainer, @NonNull HHZLoadingView loadingView, @NonNull ImageView positionIcon, @NonNull LinearLayout seekBarLayout, @NonNull TextView tvGuide, @NonNull TextView tvTrim, @NonNull TrimVideoPlayer videoPlayer, @NonNull TextView videoShootTip, @NonNull RecyclerView videoThumbListview) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llTrimContainer = llTrimContainer;
        this.loadingView = loadingView;
        this.positionIcon = positionIcon;
        this.seekBarLayout = seekBarLayout;
        this.tvGuide = tvGuide;
        this.tvTrim = tvTrim;
        this.videoPlayer = videoPlayer;
        this.videoShootTip = videoShootTip;
        this.videoThumbListview = videoThumbListview;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityTrimVideoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityTrimVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with false gives the root layout params from the parent without adding
        // it; adding happens below only when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.activity_trim_video, viewGroup, false);
        // viewGroup must be non-null on this path, or the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any addView, so a missing child throws while the root is already inside
        // viewGroup.
        return bind(root);
    }

    @NonNull
    public static ActivityTrimVideoBinding bind(@NonNull View view) {
        String messagePrefix = "Missing required view with ID: ";
        // missingId always holds the ID of the lookup in progress, so the throw at the end names
        // the view that was not found.
        int missingId = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
        if (ivBack != null) {
            missingId = R.id.ll_trim_container;
            LinearLayout llTrimContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_trim_container);
            if (llTrimContainer != null) {
                missingId = R.id.loading_view;
                HHZLoadingView loadingView = (HHZLoadingView) ViewBindings.findChildViewById(view, R.id.loading_view);
                if (loadingView != null) {
                    missingId = R.id.positionIcon;
                    ImageView positionIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.positionIcon);
                    if (positionIcon != null) {
                        missingId = R.id.seek_bar_layout;
                        LinearLayout seekBarLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.seek_bar_layout);
                        if (seekBarLayout != null) {
                            missingId = R.id.tvGuide;
                            TextView tvGuide = (TextView) ViewBindings.findChildViewById(view, R.id.tvGuide);
                            if (tvGuide != null) {
                                missingId = R.id.tvTrim;
                                TextView tvTrim = (TextView) ViewBindings.findChildViewById(view, R.id.tvTrim);
                                if (tvTrim != null) {
                                    missingId = R.id.video_player;
                                    TrimVideoPlayer videoPlayer = (TrimVideoPlayer) ViewBindings.findChildViewById(view, R.id.video_player);
                                    if (videoPlayer != null) {
                                        missingId = R.id.video_shoot_tip;
                                        TextView videoShootTip = (TextView) ViewBindings.findChildViewById(view, R.id.video_shoot_tip);
                                        if (videoShootTip != null) {
                                            missingId = R.id.video_thumb_listview;
                                            RecyclerView videoThumbListview = (RecyclerView) ViewBindings.findChildViewById(view, R.id.video_thumb_listview);
                                            if (videoThumbListview != null) {
                                                // The root is cast to ConstraintLayout only here,
                                                // after all lookups; a root of another class passes
                                                // every lookup and then fails with a
                                                // ClassCastException.
                                                return new ActivityTrimVideoBinding((ConstraintLayout) view, ivBack, llTrimContainer, loadingView, positionIcon, seekBarLayout, tvGuide, tvTrim, videoPlayer, videoShootTip, videoThumbListview);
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
        // Example: if ivBack, ll_trim_container and loading_view are found but positionIcon is
        // not, missingId is R.id.positionIcon when control falls out of the nested ifs, so the
        // message ends with that ID's resource name.
        throw new NullPointerException(messagePrefix.concat(view.getResources().getResourceName(missingId)));
    }
}
