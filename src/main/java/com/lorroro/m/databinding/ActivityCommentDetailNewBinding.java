/*
 * Gives typed access to the views of the activity_comment_detail_new layout under a LinearLayout
 * root: a content FrameLayout, a title area with a back image and title text, a shade frame and
 * two plain views. inflate turns the resource into a root view without attaching it early, adds it
 * to the parent only on request, then delegates to bind. bind looks up all eight views in a fixed
 * order and either returns a complete binding or throws naming the first absent one.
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

public final class ActivityCommentDetailNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final FrameLayout rlTitle;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final FrameLayout vShade;

    @NonNull
    public final ImageView vhIvBack;

    @NonNull
    public final TextView vhTvTitle;

    /**
     * Typed only as View, so any widget class carrying this id satisfies the lookup without a cast
     * failure; the same holds for viewShadow.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewShadow;

    private ActivityCommentDetailNewBinding(@NonNull LinearLayout rootView,
                                            @NonNull FrameLayout flContent,
                                            @NonNull FrameLayout rlTitle,
                                            @NonNull RelativeLayout rlTitleBar,
                                            @NonNull FrameLayout vShade,
                                            @NonNull ImageView vhIvBack,
                                            @NonNull TextView vhTvTitle,
                                            @NonNull View viewLine,
                                            @NonNull View viewShadow) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.rlTitle = rlTitle;
        this.rlTitleBar = rlTitleBar;
        this.vShade = vShade;
        this.vhIvBack = vhIvBack;
        this.vhTvTitle = vhTvTitle;
        this.viewLine = viewLine;
        this.viewShadow = viewShadow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommentDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommentDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the root take layout parameters from parent while the
        // call still returns the root itself; addView below attaches it only when asked, and needs
        // parent non-null then.
        View root = inflater.inflate(R.layout.activity_comment_detail_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommentDetailNewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to the single error path after it; id is
        // reassigned before each search, so on exit it identifies the view that was missing.
        missingId: {
            id = R.id.fl_content;
            // findChildViewById returns null when nothing under the root has the id, and its
            // generic result is cast to the declared type, so a view of a different class with
            // this id throws ClassCastException here rather than the missing-view exception.
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.rl_title;
            FrameLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rlTitleBar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.v_shade;
            FrameLayout vShade = ViewBindings.findChildViewById(rootView, id);
            if (vShade == null) {
                break missingId;
            }

            id = R.id.vh_iv_back;
            ImageView vhIvBack = ViewBindings.findChildViewById(rootView, id);
            if (vhIvBack == null) {
                break missingId;
            }

            id = R.id.vh_tv_title;
            TextView vhTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (vhTvTitle == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_shadow;
            View viewShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewShadow == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null; the cast requires the
            // inflated root to be a LinearLayout.
            return new ActivityCommentDetailNewBinding((LinearLayout) rootView, flContent, rlTitle,
                    rlTitleBar, vShade, vhIvBack, vhTvTitle, viewLine, viewShadow);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so with
        // fl_content and rl_title present but rlTitleBar absent the message ends with the
        // rlTitleBar entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
