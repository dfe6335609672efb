package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

/**
 * Holds R.layout.activity_choice_wiki, whose only required child is R.id.fl_content. With one
 * lookup, bind checks it directly instead of using a labeled block.
 */
public final class ActivityChoiceWikiBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout contentLayout;

    private ActivityChoiceWikiBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent) {
        this.root = rootView;
        this.contentLayout = flContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityChoiceWikiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChoiceWikiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done below, so the view is added
        // once at most.
        View root = inflater.inflate(R.layout.activity_choice_wiki, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChoiceWikiBinding bind(@NonNull View rootView) {
        int id = R.id.fl_content;
        FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
        if (flContent == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Requires the layout's root to be a FrameLayout, otherwise this throws
        // ClassCastException.
        return new ActivityChoiceWikiBinding((FrameLayout) rootView, flContent);
    }
}
