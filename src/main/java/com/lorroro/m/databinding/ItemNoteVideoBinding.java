/*
 * Inflates or wraps the item_note_video layout and exposes its RelativeLayout root plus five typed
 * children: an ImageView, a FrameLayout, a LinearLayout, a TextView and a PreVideoPlayer. Callers
 * use either inflate overload or bind an existing view, and both routes go through bind, so every
 * public field is non-null once a holder is returned. The checks run in a fixed order: ivConsult,
 * llConsult, ll_reserve, tvConsult, then videoPlayer. When several ids are absent, only the first
 * one in that order is reported.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.ui.publish.video.PreVideoPlayer;

public final class ItemNoteVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView consultIcon;

    @NonNull
    public final FrameLayout consultLayout;

    @NonNull
    public final LinearLayout reserveLayout;

    @NonNull
    public final TextView consultText;

    @NonNull
    public final PreVideoPlayer videoPlayer;

    private ItemNoteVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivConsult,
            @NonNull FrameLayout llConsult, @NonNull LinearLayout llReserve, @NonNull TextView tvConsult,
            @NonNull PreVideoPlayer videoPlayer) {
        this.root = rootView;
        this.consultIcon = ivConsult;
        this.consultLayout = llConsult;
        this.reserveLayout = llReserve;
        this.consultText = tvConsult;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemNoteVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root gets no layout params from a container until it
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoteVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and calling addView below attaches the view exactly once while still
        // giving it layout params from parent.
        View root = inflater.inflate(R.layout.item_note_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoteVideoBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.ivConsult;
            ImageView consultIcon = ViewBindings.findChildViewById(rootView, id);
            if (consultIcon == null) {
                break missingId;
            }

            id = R.id.llConsult;
            FrameLayout consultLayout = ViewBindings.findChildViewById(rootView, id);
            if (consultLayout == null) {
                break missingId;
            }

            // This id alone uses an underscore name, so the layout must keep ll_reserve or bind
            // fails at this step.
            id = R.id.ll_reserve;
            LinearLayout reserveLayout = ViewBindings.findChildViewById(rootView, id);
            if (reserveLayout == null) {
                break missingId;
            }

            id = R.id.tvConsult;
            TextView consultText = ViewBindings.findChildViewById(rootView, id);
            if (consultText == null) {
                break missingId;
            }

            id = R.id.videoPlayer;
            PreVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            return new ItemNoteVideoBinding((RelativeLayout) rootView, consultIcon, consultLayout, reserveLayout,
                    consultText, videoPlayer);
        }
        // getResourceName turns the failing id into its full resource name. For example, a missing
        // videoPlayer yields a message ending in id/videoPlayer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
