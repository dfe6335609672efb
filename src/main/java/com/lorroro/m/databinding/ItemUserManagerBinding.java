/*
 * Holds direct references to the views of the item_user_manager layout: a RelativeLayout root with
 * a plain View feedbackNotify and a TextView tvTitle inside it. Both inflate overloads end in
 * bind, and bind can also be called on a view tree the caller already has. bind finds every child
 * by id before it builds the object, so each public field is set once and is never null.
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

public final class ItemUserManagerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final View feedbackNotify;
    @NonNull
    public final TextView tvTitle;

    private ItemUserManagerBinding(@NonNull RelativeLayout rootView, @NonNull View feedbackNotify, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.feedbackNotify = feedbackNotify;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemUserManagerBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Views are checked in a fixed order, and id always holds the one being checked, so
            // the error names the first absent view.
            id = R.id.feedbackNotify;
            View feedbackNotify = ViewBindings.findChildViewById(rootView, id);
            if (feedbackNotify == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the view handed to bind to be a RelativeLayout; any other root
            // type throws ClassCastException here, after both lookups have succeeded.
            return new ItemUserManagerBinding((RelativeLayout) rootView, feedbackNotify, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemUserManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but false lets the parent supply layout params without attaching. The
        // view is added only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_user_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
