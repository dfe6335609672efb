/*
 * Gives typed access to eight child views of the item_feed_ideabook layout, whose root is a
 * LinearLayout. The layout holds both a single-item area and a list, BetterRecyclerView, and this
 * class binds both without deciding which one is shown. The inflate overloads inflate the layout
 * and pass the root to bind. bind looks up every child by ID in declaration order and throws a
 * NullPointerException naming the first missing one. Fields are final and public, and the root is
 * exposed only through getRoot.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.FeedLableView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class ItemFeedIdeabookBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HhzImageView ivCover;

    /**
     * Typed as FeedLableView from the commonui widget package, while its field prefix matches the
     * RelativeLayout fields. bind checks the actual class when it assigns the lookup result.
     */
    @NonNull
    public final FeedLableView rlFeedLable;

    /**
     * Holds the container for the single-item case; the list for several items is the rvIdeabook
     * field.
     */
    @NonNull
    public final RelativeLayout rlIdeabookSingle;

    @NonNull
    public final BetterRecyclerView rvIdeabook;

    @NonNull
    public final TextView tvIdeaBookDesc;

    @NonNull
    public final TextView tvIdeaBookName;

    /**
     * A plain View filled from resource ID tv_line. ItemFeedBlindboxBinding and
     * ItemFeedForwardLayoutBinding also look up that ID, each only within its own root.
     */
    @NonNull
    public final View tvLine;

    @NonNull
    public final TextView tvTotalNum;

    private ItemFeedIdeabookBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivCover,
            @NonNull FeedLableView rlFeedLable, @NonNull RelativeLayout rlIdeabookSingle,
            @NonNull BetterRecyclerView rvIdeabook, @NonNull TextView tvIdeaBookDesc,
            @NonNull TextView tvIdeaBookName, @NonNull View tvLine, @NonNull TextView tvTotalNum) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.rlFeedLable = rlFeedLable;
        this.rlIdeabookSingle = rlIdeabookSingle;
        this.rvIdeabook = rvIdeabook;
        this.tvIdeaBookDesc = tvIdeaBookDesc;
        this.tvIdeaBookName = tvIdeaBookName;
        this.tvLine = tvLine;
        this.tvTotalNum = tvTotalNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedIdeabookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedIdeabookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created unattached. The parent only supplies layout params, and addView
        // attaches it when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_feed_ideabook, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedIdeabookBinding bind(@NonNull View rootView) {
        int id;
        // Any lookup that returns null breaks out of this block to the throw. The block's last
        // statement is a return, so it never falls through.
        missingId: {
            id = R.id.ivCover;
            HhzImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.rlFeedLable;
            FeedLableView rlFeedLable = ViewBindings.findChildViewById(rootView, id);
            if (rlFeedLable == null) {
                break missingId;
            }

            id = R.id.rlIdeabookSingle;
            RelativeLayout rlIdeabookSingle = ViewBindings.findChildViewById(rootView, id);
            if (rlIdeabookSingle == null) {
                break missingId;
            }

            id = R.id.rvIdeabook;
            BetterRecyclerView rvIdeabook = ViewBindings.findChildViewById(rootView, id);
            if (rvIdeabook == null) {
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

            // This lookup is the seventh of eight; if it fails, only the tvTotalNum lookup is
            // skipped.
            id = R.id.tv_line;
            View tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tvTotalNum;
            TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalNum == null) {
                break missingId;
            }

            // This cast requires a LinearLayout root and runs only after all eight lookups
            // succeed.
            return new ItemFeedIdeabookBinding((LinearLayout) rootView, ivCover, rlFeedLable,
                    rlIdeabookSingle, rvIdeabook, tvIdeaBookDesc, tvIdeaBookName, tvLine,
                    tvTotalNum);
        }
        // getResourceName converts the failed ID into a readable name. For example, a layout
        // without tvTotalNum passes seven lookups and then reports tvTotalNum.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
