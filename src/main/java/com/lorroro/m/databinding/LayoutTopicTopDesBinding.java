/*
 * Holds typed references to layout_topic_top_des: a FrameLayout root with a title container, two
 * icons and a find-all label. inflate produces the root, and bind resolves each of the four
 * children by id. The holder is built only when all four are found; otherwise bind throws with the
 * first missing id's resource name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class LayoutTopicTopDesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * From id cl_title. findChildViewById searches below rootView, so this container must be a
     * descendant of the root, never the root itself.
     */
    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * arrowIcon (iv_arrow) and moreIcon (iv_more) are both ImageViews, so mixing up their ids in
     * the layout would bind each to the other's field with no error.
     */
    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final TextView findAllText;

    private LayoutTopicTopDesBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout titleLayout,
            @NonNull ImageView arrowIcon, @NonNull ImageView moreIcon, @NonNull TextView findAllText) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.arrowIcon = arrowIcon;
        this.moreIcon = moreIcon;
        this.findAllText = findAllText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTopicTopDesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTopicTopDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only shapes layout params here. If attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.layout_topic_top_des, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTopicTopDesBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            id = R.id.cl_title;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }

            id = R.id.tv_find_all;
            TextView findAllText = ViewBindings.findChildViewById(rootView, id);
            if (findAllText == null) {
                break missingId;
            }

            // The root cast requires a FrameLayout. The two ImageView arguments are positional, so
            // swapping arrowIcon and moreIcon here would compile and mismatch the fields.
            return new LayoutTopicTopDesBinding((FrameLayout) rootView, titleLayout, arrowIcon, moreIcon,
                    findAllText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
