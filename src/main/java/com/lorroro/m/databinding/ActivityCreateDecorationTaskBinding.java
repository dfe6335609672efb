/*
 * Binds the decoration task creation layout, a RelativeLayout root holding a content frame, two
 * plain views, a title layout, a back image and two text views. inflate builds the tree from
 * R.layout.activity_create_decoration_task and bind resolves the seven children in a fixed order,
 * stopping at the first one missing. The resulting object only stores references; it adds no
 * listeners or state of its own.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ActivityCreateDecorationTaskBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final View line;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvCompleted;
    @NonNull
    public final View vShade;
    @NonNull
    public final ImageView vhIvBack;
    @NonNull
    public final TextView vhTvTitle;

    private ActivityCreateDecorationTaskBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContent, @NonNull View line, @NonNull RelativeLayout rlTitle, @NonNull TextView tvCompleted, @NonNull View vShade, @NonNull ImageView vhIvBack, @NonNull TextView vhTvTitle) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.line = line;
        this.rlTitle = rlTitle;
        this.tvCompleted = tvCompleted;
        this.vShade = vShade;
        this.vhIvBack = vhIvBack;
        this.vhTvTitle = vhTvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCreateDecorationTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root comes back detached and without layout
        // params from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateDecorationTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the inflater build the root's layout
        // params from parent; addView then attaches it with those params.
        View root = inflater.inflate(R.layout.activity_create_decoration_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateDecorationTaskBinding bind(@NonNull View rootView) {
        // Lookups run in the order flContent, line, rlTitle, tvCompleted, vShade, vhIvBack,
        // vhTvTitle, so only the first missing ID is reported even if several are absent.
        int id = R.id.fl_content;
        FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_content);
        if (flContent != null) {
            id = R.id.line;
            // line and vShade are kept as plain View, so no cast is made and any view type under
            // those IDs is accepted.
            View line = ViewBindings.findChildViewById(rootView, R.id.line);
            if (line != null) {
                id = R.id.rl_title;
                // A view found under rl_title that is not a RelativeLayout throws
                // ClassCastException here rather than the missing-view exception.
                RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_title);
                if (rlTitle != null) {
                    id = R.id.tv_completed;
                    TextView tvCompleted = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_completed);
                    if (tvCompleted != null) {
                        id = R.id.v_shade;
                        View vShade = ViewBindings.findChildViewById(rootView, R.id.v_shade);
                        if (vShade != null) {
                            id = R.id.vh_iv_back;
                            ImageView vhIvBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.vh_iv_back);
                            if (vhIvBack != null) {
                                id = R.id.vh_tv_title;
                                TextView vhTvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.vh_tv_title);
                                if (vhTvTitle != null) {
                                    return new ActivityCreateDecorationTaskBinding((RelativeLayout) rootView, flContent, line, rlTitle, tvCompleted, vShade, vhIvBack, vhTvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message joins the fixed prefix with the
        // full resource name held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
