/*
 * Binds the fragment_preview_video layout to fields for a back button, a delete button and a
 * PreVideoPlayer. inflate creates the tree and passes it to bind. bind finds the three views in
 * that order and builds the binding through the private constructor. If any view is missing, bind
 * throws NullPointerException and nothing is constructed, so every field of a returned binding is
 * non-null.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.ui.publish.video.PreVideoPlayer;

public final class FragmentPreviewVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final PreVideoPlayer videoPlayer;

    private FragmentPreviewVideoBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
            @NonNull PreVideoPlayer videoPlayer) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly, so the inflated root comes back instead of parent;
        // parent is still passed so the root gets LayoutParams suited to it.
        View root = inflater.inflate(R.layout.fragment_preview_video, parent, false);
        // True with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreviewVideoBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the error.
        int id;
        // After a break, id still holds the id whose lookup returned null; if ivDelete is absent,
        // the message names ivDelete and video_player is not checked.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.video_player;
            PreVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            // Binding succeeds only if the layout root is a RelativeLayout; otherwise this cast
            // throws ClassCastException.
            return new FragmentPreviewVideoBinding((RelativeLayout) rootView, ivBack, ivDelete,
                    videoPlayer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
