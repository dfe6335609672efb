/*
 * Binds the item_feed_signet_new layout, keeping seven children of a LinearLayout root, several of
 * them custom widgets such as InterRactiveOperation, FeedLableView and FeedUserInfoView. bind
 * looks the children up by ID in a nested sequence that stops and throws at the first absence;
 * inflate inflates the layout without attaching, optionally adds it to the parent, and then calls
 * bind. A returned binding therefore holds all seven views of one tree.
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

import com.alvolia.commonui.widget.FeedLableView;
import com.lorroro.m.R;
import com.lorroro.m.widget.FeedUserInfoView;
import com.lorroro.m.widget.InterRactiveOperation;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemFeedSignetNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final InterRactiveOperation irOperation;
    @NonNull
    public final HhzImageView ivCover;
    @NonNull
    public final HhzImageView ivCoverBg;
    @NonNull
    public final FeedLableView rlFeedLable;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final View tvLine;
    @NonNull
    public final FeedUserInfoView userView;

    private ItemFeedSignetNewBinding(@NonNull LinearLayout rootView, @NonNull InterRactiveOperation irOperation, @NonNull HhzImageView ivCover, @NonNull HhzImageView ivCoverBg, @NonNull FeedLableView rlFeedLable, @NonNull TextView tvDesc, @NonNull View tvLine, @NonNull FeedUserInfoView userView) {
        this.rootView = rootView;
        this.irOperation = irOperation;
        this.ivCover = ivCover;
        this.ivCoverBg = ivCoverBg;
        this.rlFeedLable = rlFeedLable;
        this.tvDesc = tvDesc;
        this.tvLine = tvLine;
        this.userView = userView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFeedSignetNewBinding bind(@NonNull View rootView) {
        // Each cast to a custom widget type succeeds only if the element with that ID is that
        // class or a subclass; a different class throws ClassCastException rather than the
        // missing-view exception below.
        int id = R.id.irOperation;
        InterRactiveOperation irOperation = ((InterRactiveOperation) ViewBindings.findChildViewById(rootView, id));
        if (irOperation != null) {
            id = R.id.iv_cover;
            HhzImageView ivCover = ((HhzImageView) ViewBindings.findChildViewById(rootView, id));
            if (ivCover != null) {
                id = R.id.iv_cover_bg;
                HhzImageView ivCoverBg = ((HhzImageView) ViewBindings.findChildViewById(rootView, id));
                if (ivCoverBg != null) {
                    // Field names do not always follow the ID spelling: rlFeedLable keeps its ID
                    // name, while iv_cover and iv_cover_bg become ivCover and ivCoverBg.
                    id = R.id.rlFeedLable;
                    FeedLableView rlFeedLable = ((FeedLableView) ViewBindings.findChildViewById(rootView, id));
                    if (rlFeedLable != null) {
                        id = R.id.tvDesc;
                        TextView tvDesc = ((TextView) ViewBindings.findChildViewById(rootView, id));
                        if (tvDesc != null) {
                            id = R.id.tv_line;
                            // tv_line is taken as a plain View without a cast, so only its
                            // presence is required.
                            View tvLine = ViewBindings.findChildViewById(rootView, id);
                            if (tvLine != null) {
                                id = R.id.user_view;
                                FeedUserInfoView userView = ((FeedUserInfoView) ViewBindings.findChildViewById(rootView, id));
                                if (userView != null) {
                                    return new ItemFeedSignetNewBinding(((LinearLayout) rootView), irOperation, ivCover, ivCoverBg, rlFeedLable, tvDesc, tvLine, userView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID of the lookup that returned null; for example, a missing user_view puts
        // the full resource name of R.id.user_view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemFeedSignetNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedSignetNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater returns the LinearLayout root instead of parent; when
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_feed_signet_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
