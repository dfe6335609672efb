/*
 * Gives typed access to the single text view in the item_comment_at_list_titel layout. inflate
 * builds the tree and passes it to bind. bind finds the text view by ID, casts the root to
 * RelativeLayout, and keeps both in the returned object.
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

public final class ItemCommentAtListTitelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView title;

    private ItemCommentAtListTitelBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView title) {
        this.rootLayout = rootLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCommentAtListTitelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentAtListTitelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root its parent's LayoutParams without
        // attaching it. attachToParent set to true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_comment_at_list_titel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentAtListTitelBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the ID of the first missing view.
        int id;
        missingId: {
            // The layout ID here is R.id.ttitle while the field is called title. Any change to the
            // ID in the layout must be made to this constant as well.
            id = R.id.ttitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemCommentAtListTitelBinding((RelativeLayout) rootView, title);
        }
        // With only one lookup, id can only be R.id.ttitle when control reaches this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
