/*
 * Binds the item_user_tags layout, whose root is itself a TextView. rootView and tvTag both point
 * to that one view, so bind does no child lookup and cannot fail on a missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemUserTagsBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView tvTag;

    private ItemUserTagsBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.tvTag = tvTag;
    }

    @NonNull
    public static ItemUserTagsBinding bind(@NonNull View rootView) {
        // There are no ids to check here, so the only guards are this null test and the cast
        // below, which throws ClassCastException if the root is not a TextView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView tvTag = (TextView) rootView;

        return new ItemUserTagsBinding((TextView) rootView, tvTag);
    }

    @NonNull
    public static ItemUserTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserTagsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching; the view is added only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_user_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
