/*
 * Binds the newer decoration task creation layout, which needs only a content frame and a shade
 * view beneath its RelativeLayout root. inflate builds the tree and bind looks up both children,
 * failing with the name of whichever is missing first.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ActivityCreateDecorationTaskNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final View vShade;

    private ActivityCreateDecorationTaskNewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContent, @NonNull View vShade) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.vShade = vShade;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCreateDecorationTaskNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateDecorationTaskNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; the root is added to parent after inflation
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_create_decoration_task_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateDecorationTaskNewBinding bind(@NonNull View rootView) {
        // fl_content is looked up before vShade, so a layout missing both reports fl_content.
        int id = R.id.fl_content;
        FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_content);
        if (flContent != null) {
            id = R.id.vShade;
            // This reads the camelCase ID vShade, not the v_shade ID read by
            // ActivityCreateDecorationTaskBinding, so the layout must declare this exact name.
            View vShade = ViewBindings.findChildViewById(rootView, R.id.vShade);
            if (vShade != null) {
                return new ActivityCreateDecorationTaskNewBinding((RelativeLayout) rootView, flContent, vShade);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
