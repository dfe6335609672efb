/*
 * Gives typed access to three child views of the item_feed_ideabook_multi layout, whose root is a
 * RelativeLayout. The inflate overloads inflate the layout, attach it to a parent only when asked,
 * and call bind. bind finds the cover image and the two text views by ID, in that order, and
 * builds the object only when all three exist. Otherwise it throws a NullPointerException naming
 * the first missing ID.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemFeedIdeabookMultiBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * ivCover, tvIdeaBookDesc and tvIdeaBookName use the same resource IDs that
     * ItemFeedIdeabookBinding looks up. Each binding searches only its own root, so the shared IDs
     * do not interfere.
     */
    @NonNull
    public final HhzImageView ivCover;

    @NonNull
    public final TextView tvIdeaBookDesc;

    @NonNull
    public final TextView tvIdeaBookName;

    private ItemFeedIdeabookMultiBinding(@NonNull RelativeLayout rootView,
            @NonNull HhzImageView ivCover, @NonNull TextView tvIdeaBookDesc,
            @NonNull TextView tvIdeaBookName) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvIdeaBookDesc = tvIdeaBookDesc;
        this.tvIdeaBookName = tvIdeaBookName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedIdeabookMultiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedIdeabookMultiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the root's layout params here. With attachToParent
        // true, the view is added below, and a null parent then throws.
        View root = inflater.inflate(R.layout.item_feed_ideabook_multi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedIdeabookMultiBinding bind(@NonNull View rootView) {
        int id;
        // After a break out of this block, id still holds the ID that found no view, and the error
        // path below uses it.
        missingId: {
            id = R.id.ivCover;
            HhzImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tvIdeaBookDesc;
            TextView tvIdeaBookDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvIdeaBookDesc == null) {
                break missingId;
            }

            id = R.id.tvIdeaBookName;
            TextView tvIdeaBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvIdeaBookName == null) {
                break missingId;
            }

            // The root passed to bind must be a RelativeLayout, or this cast throws after the
            // three lookups have succeeded.
            return new ItemFeedIdeabookMultiBinding((RelativeLayout) rootView, ivCover,
                    tvIdeaBookDesc, tvIdeaBookName);
        }
        // If tvIdeaBookDesc is missing, ivCover is found first, the search stops, the
        // tvIdeaBookName lookup never runs, and the message names tvIdeaBookDesc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
