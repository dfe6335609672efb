/*
 * Binds the activity_personal_ideabook layout: a LinearLayout root, a content FrameLayout and a
 * header whose own views are bound by ViewHeaderNewBinding. inflate builds the tree and passes it
 * to bind. bind finds fl_content and then view_head under the root and throws a
 * NullPointerException naming the first one absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ActivityPersonalIdeabookBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ViewHeaderNewBinding viewHead;

    private ActivityPersonalIdeabookBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
            @NonNull ViewHeaderNewBinding viewHead) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.viewHead = viewHead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalIdeabookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalIdeabookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the call return this layout's root, not parent. The
        // parent, when given, still shapes the root's layout params before addView attaches it.
        View root = inflater.inflate(R.layout.activity_personal_ideabook, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalIdeabookBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // fl_content is checked before view_head, so when both are missing the message names
        // fl_content.
        missingId: {
            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.view_head;
            View viewHead = ViewBindings.findChildViewById(rootView, id);
            if (viewHead == null) {
                break missingId;
            }
            // The header's inner views are looked up by ViewHeaderNewBinding.bind, not by this
            // method.
            ViewHeaderNewBinding binding_viewHead = ViewHeaderNewBinding.bind(viewHead);

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityPersonalIdeabookBinding((LinearLayout) rootView, flContent, binding_viewHead);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
