/*
 * Binds the screen_shot_pendant_layout layout, a LinearLayout root with a text view, an image view
 * and a nested LinearLayout. inflate creates the view tree and passes its root to bind. bind finds
 * all three children before the private constructor runs, so each field of an instance is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ScreenShotPendantLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView feedbackTv;
    @NonNull
    public final ImageView sharePhotoIv;
    @NonNull
    public final LinearLayout sharePhotoLl;

    private ScreenShotPendantLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView feedbackTv, @NonNull ImageView sharePhotoIv, @NonNull LinearLayout sharePhotoLl) {
        this.rootView = rootView;
        this.feedbackTv = feedbackTv;
        this.sharePhotoIv = sharePhotoIv;
        this.sharePhotoLl = sharePhotoLl;
    }

    @NonNull
    public static ScreenShotPendantLayoutBinding bind(@NonNull View view) {
        int id = R.id.feedback_tv;
        TextView feedbackTv = (TextView) ViewBindings.findChildViewById(view, R.id.feedback_tv);
        if (feedbackTv != null) {
            id = R.id.share_photo_iv;
            ImageView sharePhotoIv = (ImageView) ViewBindings.findChildViewById(view, R.id.share_photo_iv);
            if (sharePhotoIv != null) {
                id = R.id.share_photo_ll;
                LinearLayout sharePhotoLl = (LinearLayout) ViewBindings.findChildViewById(view, R.id.share_photo_ll);
                if (sharePhotoLl != null) {
                    return new ScreenShotPendantLayoutBinding((LinearLayout) view, feedbackTv, sharePhotoIv, sharePhotoLl);
                }
            }
        }
        // Converts the id of the failed lookup into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ScreenShotPendantLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ScreenShotPendantLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.screen_shot_pendant_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
