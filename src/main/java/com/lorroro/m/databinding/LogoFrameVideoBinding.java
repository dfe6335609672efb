/*
 * Gives typed access to the logo_frame_video layout, a FrameLayout root that holds a
 * LogoVideoPlayer. bind treats the root itself as frameVideo, so root and frameVideo are the same
 * object. vvSplash is the only child it looks up.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.ui.publish.video.LogoVideoPlayer;

public final class LogoFrameVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final FrameLayout frameVideo;
    @NonNull
    public final LogoVideoPlayer vvSplash;

    private LogoFrameVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameVideo,
            @NonNull LogoVideoPlayer vvSplash) {
        this.root = rootView;
        this.frameVideo = frameVideo;
        this.vvSplash = vvSplash;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static LogoFrameVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LogoFrameVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. When attachToParent is true it must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.logo_frame_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LogoFrameVideoBinding bind(@NonNull View rootView) {
        // The root view itself is the frameVideo layout.
        FrameLayout frameVideo = (FrameLayout) rootView;

        // The root cast above runs before any lookup, so a root that is not a FrameLayout fails
        // with ClassCastException rather than with the missing-view message.
        int id;
        missingId: {
            id = R.id.vvSplash;
            LogoVideoPlayer vvSplash = ViewBindings.findChildViewById(rootView, id);
            if (vvSplash == null) {
                break missingId;
            }

            return new LogoFrameVideoBinding((FrameLayout) rootView, frameVideo, vvSplash);
        }
        // vvSplash is the only lookup, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
