/*
 * Holds direct references to the fourteen child views of the activity_trim_video_cover layout,
 * whose root is a LinearLayout. The inflate overloads create the layout and pass its root to bind.
 * bind looks up each child by ID in the same order the fields are declared, casting each to its
 * field type. An instance is built only when all fourteen are found; otherwise a
 * NullPointerException names the first absent ID. Fields are final and set once in the
 * constructor.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ActivityTrimVideoCoverBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout flScroll;
    /**
     * Looked up under the ID id_seekBarLayout and cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout idSeekBarLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivChange;
    /**
     * ivCover and ivView are both cast to HhzImageView, so the views under iv_cover and iv_view
     * must be of that class.
     */
    @NonNull
    public final HhzImageView ivCover;
    @NonNull
    public final HhzImageView ivView;
    @NonNull
    public final RelativeLayout layoutSurfaceView;
    @NonNull
    public final ImageView positionIcon;
    @NonNull
    public final RelativeLayout rlAddCover;
    /**
     * Cast to SurfaceView in bind; a view of another class under the surfaceView ID throws
     * ClassCastException.
     */
    @NonNull
    public final SurfaceView surfaceView;
    @NonNull
    public final TextView tvGuide;
    @NonNull
    public final TextView tvTrim;
    /**
     * Typed as plain View, so bind applies no cast and accepts any view class under vLock.
     */
    @NonNull
    public final View vLock;
    @NonNull
    public final RecyclerView videoThumbListview;

    /**
     * Private; reached only from bind once all fourteen views are found, so every field is
     * non-null. Several parameters share a type (ImageView, HhzImageView, RelativeLayout,
     * TextView), so a swapped argument in bind's call would still compile and bind the wrong view;
     * keep the call's order matching this list.
     */
    private ActivityTrimVideoCoverBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flScroll, @NonNull LinearLayout idSeekBarLayout, @NonNull ImageView ivBack, @NonNull ImageView ivChange, @NonNull HhzImageView ivCover, @NonNull HhzImageView ivView, @NonNull RelativeLayout layoutSurfaceView, @NonNull ImageView positionIcon, @NonNull RelativeLayout rlAddCover, @NonNull SurfaceView surfaceView, @NonNull TextView tvGuide, @NonNull TextView tvTrim, @NonNull View vLock, @NonNull RecyclerView videoThumbListview) {
        this.rootView = rootView;
        this.flScroll = flScroll;
        this.idSeekBarLayout = idSeekBarLayout;
        this.ivBack = ivBack;
        this.ivChange = ivChange;
        this.ivCover = ivCover;
        this.ivView = ivView;
        this.layoutSurfaceView = layoutSurfaceView;
        this.positionIcon = positionIcon;
        this.rlAddCover = rlAddCover;
        this.surfaceView = surfaceView;
        this.tvGuide = tvGuide;
        this.tvTrim = tvTrim;
        this.vLock = vLock;
        this.videoThumbListview = videoThumbListview;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityTrimVideoCoverBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and attachToParent false, so the root is returned unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityTrimVideoCoverBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with false lets the parent supply layout params; attaching is done
        // separately below.
        View root = layoutInflater.inflate(R.layout.activity_trim_video_cover, viewGroup, false);
        // Requires a non-null viewGroup when attachToParent is true, since addView is called on
        // it.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any addView, so on a missing view the root stays attached to viewGroup
        // when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityTrimVideoCoverBinding bind(@NonNull View view) {
        String messagePrefix = "Missing required view with ID: ";
        // missingId is reassigned before every lookup, so at any null result it already holds the
        // ID that failed.
        int missingId = R.id.flScroll;
        FrameLayout flScroll = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flScroll);
        if (flScroll != null) {
            missingId = R.id.id_seekBarLayout;
            LinearLayout idSeekBarLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.id_seekBarLayout);
            if (idSeekBarLayout != null) {
                missingId = R.id.ivBack;
                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
                if (ivBack != null) {
                    missingId = R.id.iv_change;
                    ImageView ivChange = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_change);
                    if (ivChange != null) {
                        missingId = R.id.iv_cover;
                        // Both this lookup and the next cast to HhzImageView; they differ only by
                        // ID.
                        HhzImageView ivCover = (HhzImageView) ViewBindings.findChildViewById(view, R.id.iv_cover);
                        if (ivCover != null) {
                            missingId = R.id.iv_view;
                            HhzImageView ivView = (HhzImageView) ViewBindings.findChildViewById(view, R.id.iv_view);
                            if (ivView != null) {
                                missingId = R.id.layoutSurfaceView;
                                RelativeLayout layoutSurfaceView = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutSurfaceView);
                                if (layoutSurfaceView != null) {
                                    missingId = R.id.positionIcon;
                                    ImageView positionIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.positionIcon);
                                    if (positionIcon != null) {
                                        missingId = R.id.rl_add_cover;
                                        RelativeLayout rlAddCover = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_add_cover);
                                        if (rlAddCover != null) {
                                            missingId = R.id.surfaceView;
                                            SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(view, R.id.surfaceView);
                                            if (surfaceView != null) {
                                                missingId = R.id.tvGuide;
                                                TextView tvGuide = (TextView) ViewBindings.findChildViewById(view, R.id.tvGuide);
                                                if (tvGuide != null) {
                                                    missingId = R.id.tvTrim;
                                                    TextView tvTrim = (TextView) ViewBindings.findChildViewById(view, R.id.tvTrim);
                                                    if (tvTrim != null) {
                                                        missingId = R.id.vLock;
                                                        // No cast here, unlike every other lookup in this
                                                        // method, because the field type is View.
                                                        View vLock = ViewBindings.findChildViewById(view, R.id.vLock);
                                                        if (vLock != null) {
                                                            missingId = R.id.video_thumb_listview;
                                                            RecyclerView videoThumbListview = (RecyclerView) ViewBindings.findChildViewById(view, R.id.video_thumb_listview);
                                                            if (videoThumbListview != null) {
                                                                // The root is cast to LinearLayout only at
                                                                // construction, after every child lookup has passed,
                                                                // so a wrong root class shows up as a
                                                                // ClassCastException here.
                                                                return new ActivityTrimVideoCoverBinding((LinearLayout) view, flScroll, idSeekBarLayout, ivBack, ivChange, ivCover, ivView, layoutSurfaceView, positionIcon, rlAddCover, surfaceView, tvGuide, tvTrim, vLock, videoThumbListview);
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
        // Example: with the first nine views found and surfaceView absent, missingId equals
        // R.id.surfaceView when control falls out of the nested ifs. The message is the prefix
        // joined with getResourceName of that ID.
        throw new NullPointerException(messagePrefix.concat(view.getResources().getResourceName(missingId)));
    }
}
