/*
 * Holds typed references to the ten child views of the adapter_search_topic layout, whose root is
 * a RelativeLayout. A caller either inflates through one of the inflate overloads, which forward
 * the new root to bind, or binds a view it already has. bind resolves the ten ids in the order the
 * fields are declared and stops at the first one missing, so a returned binding never holds a null
 * field.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterSearchTopicBinding implements ViewBinding {
    /**
     * The layout root; getRoot returns it already typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HhzImageView ivPhoto;

    @NonNull
    public final RelativeLayout rlContentDiv;

    @NonNull
    public final RelativeLayout rlSearchTopic;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final UserNameTextView tvLeftUser;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewShadow;

    @NonNull
    public final View viewSplit;

    /**
     * Reached only from bind, after all ten lookups have succeeded.
     */
    private AdapterSearchTopicBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView ivPhoto,
            @NonNull RelativeLayout rlContentDiv, @NonNull RelativeLayout rlSearchTopic, @NonNull TextView tvContent,
            @NonNull TextView tvLeft, @NonNull UserNameTextView tvLeftUser, @NonNull TextView tvRight,
            @NonNull TextView tvTitle, @NonNull View viewShadow, @NonNull View viewSplit) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.rlContentDiv = rlContentDiv;
        this.rlSearchTopic = rlSearchTopic;
        this.tvContent = tvContent;
        this.tvLeft = tvLeft;
        this.tvLeftUser = tvLeftUser;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
        this.viewShadow = viewShadow;
        this.viewSplit = viewSplit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing
     * is attached.
     */
    @NonNull
    public static AdapterSearchTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSearchTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that bind gets the layout root; with true, inflate would
        // return parent instead.
        View root = inflater.inflate(R.layout.adapter_search_topic, parent, false);
        // Requires a non-null parent; a null one makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSearchTopicBinding bind(@NonNull View rootView) {
        // The name of the first missing view is recorded before leaving the block.
        int id;
        String missingId;
        missingId: {
            id = R.id.iv_photo;
            // The variable type drives the cast in findViewById, so iv_photo must be an
            // HhzImageView in the layout, or this line throws ClassCastException.
            HhzImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                missingId = "ivPhoto";
                break missingId;
            }

            id = R.id.rl_content_div;
            RelativeLayout rlContentDiv = rootView.findViewById(id);
            if (rlContentDiv == null) {
                missingId = "rlContentDiv";
                break missingId;
            }

            id = R.id.rlSearchTopic;
            RelativeLayout rlSearchTopic = rootView.findViewById(id);
            if (rlSearchTopic == null) {
                missingId = "rlSearchTopic";
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                missingId = "tvContent";
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = rootView.findViewById(id);
            if (tvLeft == null) {
                missingId = "tvLeft";
                break missingId;
            }

            id = R.id.tv_left_user;
            // tv_left_user likewise has to be a UserNameTextView, while tv_left and tv_right only
            // need to be TextViews.
            UserNameTextView tvLeftUser = rootView.findViewById(id);
            if (tvLeftUser == null) {
                missingId = "tvLeftUser";
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                missingId = "tvRight";
                break missingId;
            }

            // tv_title comes from the com.lorroro.base R class, so the layout must use that shared
            // id.
            id = com.lorroro.base.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                missingId = "tvTitle";
                break missingId;
            }

            id = R.id.viewShadow;
            View viewShadow = rootView.findViewById(id);
            if (viewShadow == null) {
                missingId = "viewShadow";
                break missingId;
            }

            id = R.id.viewSplit;
            View viewSplit = rootView.findViewById(id);
            if (viewSplit == null) {
                missingId = "viewSplit";
                break missingId;
            }

            // The argument order must match the constructor's parameter order. Several slots share
            // the TextView type, so swapping two of them would still compile but would bind the
            // wrong views.
            return new AdapterSearchTopicBinding((RelativeLayout) rootView, ivPhoto, rlContentDiv, rlSearchTopic,
                    tvContent, tvLeft, tvLeftUser, tvRight, tvTitle, viewShadow, viewSplit);
        }
        // A missing view such as tv_right yields "Missing required view with ID: tvRight".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
