/*
 * Gives typed references to the two required children of
 * R.layout.activity_im_choose_ideabook_layout, whose root must be a LinearLayout. Callers reach
 * bind directly or through inflate, and bind builds the object only if both lookups succeed.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ActivityImChooseIdeabookLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final AppCompatTextView tvClose;

    private ActivityImChooseIdeabookLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent, @NonNull AppCompatTextView tvClose) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.tvClose = tvClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityImChooseIdeabookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImChooseIdeabookLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_im_choose_ideabook_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImChooseIdeabookLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            // Unlike flContent in ActivityHomepageNewBinding, this flContent is a looked-up child
            // under R.id.fl_content, not the root.
            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent != null) {
                id = R.id.tv_close;
                AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
                if (tvClose != null) {
                    // Example: if fl_content is found but tv_close is not, id is left as
                    // R.id.tv_close, and the exception after the block names that resource.
                    return new ActivityImChooseIdeabookLayoutBinding((LinearLayout) rootView, flContent, tvClose);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
