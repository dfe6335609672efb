/*
 * Gives typed access to four child views of the item_feed_forward_note_layout layout, whose root
 * is a LinearLayout. The inflate overloads inflate the layout, attach it to a parent only when
 * asked, and pass the root to bind. bind fetches each child by ID in a fixed order, builds the
 * object once all four are present, and otherwise throws a NullPointerException naming the first
 * ID that found no view.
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
import com.lorroro.m.widget.FeedUserInfoView;
import com.lorroro.m.widget.InterRactiveOperation;
import com.lorroro.m.widget.textview.MoreAtUserTextView;

public final class ItemFeedForwardNoteLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flNote;

    /**
     * Held with its exact custom type; bind's assignment to a local of this type fails with a
     * ClassCastException if the view under that ID is of a different class.
     */
    @NonNull
    public final InterRactiveOperation irOperation;

    @NonNull
    public final MoreAtUserTextView tvPhotoDescribe;

    @NonNull
    public final FeedUserInfoView userView;

    private ItemFeedForwardNoteLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flNote, @NonNull InterRactiveOperation irOperation,
            @NonNull MoreAtUserTextView tvPhotoDescribe, @NonNull FeedUserInfoView userView) {
        this.rootView = rootView;
        this.flNote = flNote;
        this.irOperation = irOperation;
        this.tvPhotoDescribe = tvPhotoDescribe;
        this.userView = userView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedForwardNoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedForwardNoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that attaching happens through the explicit addView. That
        // call needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_feed_forward_note_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedForwardNoteLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the error path; the block can only complete
        // through its return.
        missingId: {
            id = R.id.flNote;
            FrameLayout flNote = ViewBindings.findChildViewById(rootView, id);
            if (flNote == null) {
                break missingId;
            }

            id = R.id.irOperation;
            InterRactiveOperation irOperation = ViewBindings.findChildViewById(rootView, id);
            if (irOperation == null) {
                break missingId;
            }

            // This view's resource ID is tv_photo_describe, but its field is tvPhotoDescribe.
            id = R.id.tv_photo_describe;
            MoreAtUserTextView tvPhotoDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoDescribe == null) {
                break missingId;
            }

            // The ID here is user_view, spelled differently from the userView ID in the blindbox
            // layout; both are stored in a field named userView.
            id = R.id.user_view;
            FeedUserInfoView userView = ViewBindings.findChildViewById(rootView, id);
            if (userView == null) {
                break missingId;
            }

            // The root passed to bind must be a LinearLayout for this cast to succeed.
            return new ItemFeedForwardNoteLayoutBinding((LinearLayout) rootView, flNote,
                    irOperation, tvPhotoDescribe, userView);
        }
        // If user_view is the only missing view, the first three lookups succeed and this names
        // user_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
