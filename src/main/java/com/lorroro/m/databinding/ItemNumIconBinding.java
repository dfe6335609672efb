/*
 * Inflates or wraps the item_num_icon layout, a LinearLayout root holding two TextViews exposed as
 * commentText and favoriteText. Both inflate overloads end in bind, which checks tv_comment and
 * then tv_favorite and throws naming the first one absent. A holder is built only when both views
 * exist.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemNumIconBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final TextView favoriteText;

    private ItemNumIconBinding(@NonNull LinearLayout rootView, @NonNull TextView tvComment,
            @NonNull TextView tvFavorite) {
        this.root = rootView;
        this.commentText = tvComment;
        this.favoriteText = tvFavorite;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemNumIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNumIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach; the addView below does when asked. A null parent with
        // attachToParent true throws there.
        View root = inflater.inflate(R.layout.item_num_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNumIconBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            // These ids use underscore names unlike the fields, so the layout must keep tv_comment
            // and tv_favorite for the lookups to succeed.
            id = R.id.tv_comment;
            TextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }

            id = R.id.tv_favorite;
            TextView favoriteText = ViewBindings.findChildViewById(rootView, id);
            if (favoriteText == null) {
                break missingId;
            }

            return new ItemNumIconBinding((LinearLayout) rootView, commentText, favoriteText);
        }
        // If both views are missing, the message names tv_comment, because id is not updated past
        // the first failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
