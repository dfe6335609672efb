/*
 * Binds the views of the discovery_card_topic layout, whose root is a RelativeLayout, to typed
 * final fields. inflate creates the tree and hands its root to bind, which finds two image views
 * and two text views by id. It treats the root itself as the content layout. The first id that
 * cannot be found ends bind with a NullPointerException carrying that id's resource name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class DiscoveryCardTopicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final HhzImageView ivPic;
    @NonNull
    public final HhzImageView ivTag;
    /**
     * Not a looked-up child: bind stores the cast root here, so this is the same object as
     * getRoot().
     */
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so callers must go through bind, which checks every child view first.
     */
    private DiscoveryCardTopicBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView topicImgView, @NonNull HhzImageView topicType, @NonNull RelativeLayout topicLayout, @NonNull TextView topicNumber, @NonNull TextView topicTitle) {
        this.rootView = rootView;
        this.ivPic = topicImgView;
        this.ivTag = topicType;
        this.rlContent = topicLayout;
        this.tvNumber = topicNumber;
        this.tvTitle = topicTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DiscoveryCardTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoveryCardTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the root is returned and can be
        // added below only when attachToParent is true; a true flag with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.discovery_card_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoveryCardTopicBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id.
        int id;
        // Lookups run in order ivPic, ivTag, tvNumber, tvTitle, and only the first missing one is
        // reported, because the break skips the rest.
        missingId: {
            id = R.id.ivPic;
            HhzImageView topicImgView = ViewBindings.findChildViewById(rootView, id);
            if (topicImgView == null) {
                break missingId;
            }

            id = R.id.ivTag;
            HhzImageView topicType = ViewBindings.findChildViewById(rootView, id);
            if (topicType == null) {
                break missingId;
            }

            // Cast instead of searched for; a root of another type throws ClassCastException, not
            // the missing-view exception.
            RelativeLayout topicLayout = (RelativeLayout) rootView;

            id = R.id.tvNumber;
            TextView topicNumber = ViewBindings.findChildViewById(rootView, id);
            if (topicNumber == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
            if (topicTitle == null) {
                break missingId;
            }

            return new DiscoveryCardTopicBinding((RelativeLayout) rootView, topicImgView, topicType,
                    topicLayout, topicNumber, topicTitle);
        }
        // Runs only after a break, with id set to the view that was not found, turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
