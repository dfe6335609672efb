/*
 * Wraps the item_simple_comment layout, whose LinearLayout root also serves as the comment
 * container and holds one required child LinearLayout. The inflate overloads build the root and
 * pass it to bind, which finds the child and stores both views in final fields.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemSimpleCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout linComment;
    @NonNull
    public final LinearLayout linCommentContainer;

    private ItemSimpleCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linComment, @NonNull LinearLayout linCommentContainer) {
        this.rootView = rootView;
        this.linComment = linComment;
        this.linCommentContainer = linCommentContainer;
    }

    @NonNull
    public static ItemSimpleCommentBinding bind(@NonNull View rootView) {
        // With a single lookup there is no id variable to track; the exception names lin_comment
        // directly.
        LinearLayout linComment = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_comment);
        if (linComment == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.lin_comment)));
        }
        // The root is cast and reused rather than looked up, so rootView and linCommentContainer
        // refer to the same object; a root that is not a LinearLayout throws ClassCastException.
        LinearLayout linCommentContainer = (LinearLayout) rootView;
        return new ItemSimpleCommentBinding(linCommentContainer, linComment, linCommentContainer);
    }

    @NonNull
    public static ItemSimpleCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSimpleCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_simple_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
