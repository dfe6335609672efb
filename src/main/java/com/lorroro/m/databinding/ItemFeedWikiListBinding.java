/*
 * Binds the item_feed_wiki_list layout, a LinearLayout root over eight children: a
 * FeedCommentLayout, an InterRactiveOperation, an HhzImageView, three TextViews, a plain View and
 * a FeedUserInfoView. bind looks up all eight in a fixed order and yields a binding only when
 * every one exists; otherwise it names the first missing one in a NullPointerException. inflate
 * creates the layout and delegates to bind, and the views are only referenced here, not
 * configured.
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
import com.lorroro.m.widget.FeedCommentLayout;
import com.lorroro.m.widget.FeedUserInfoView;
import com.lorroro.m.widget.InterRactiveOperation;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemFeedWikiListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FeedCommentLayout commentLayout;
    @NonNull
    public final InterRactiveOperation irOperation;
    @NonNull
    public final HhzImageView ivAlbum;
    @NonNull
    public final TextView tvAlbumDesc;
    @NonNull
    public final TextView tvAlbumTitle;
    /**
     * Held as a plain View, so only View methods are available through this field.
     */
    @NonNull
    public final View tvLine;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final FeedUserInfoView userView;

    private ItemFeedWikiListBinding(@NonNull LinearLayout rootView, @NonNull FeedCommentLayout commentLayout, @NonNull InterRactiveOperation irOperation, @NonNull HhzImageView ivAlbum, @NonNull TextView tvAlbumDesc, @NonNull TextView tvAlbumTitle, @NonNull View tvLine, @NonNull TextView tvTitle, @NonNull FeedUserInfoView userView) {
        this.rootView = rootView;
        this.commentLayout = commentLayout;
        this.irOperation = irOperation;
        this.ivAlbum = ivAlbum;
        this.tvAlbumDesc = tvAlbumDesc;
        this.tvAlbumTitle = tvAlbumTitle;
        this.tvLine = tvLine;
        this.tvTitle = tvTitle;
        this.userView = userView;
    }

    @NonNull
    public static ItemFeedWikiListBinding bind(@NonNull View rootView) {
        // Before each lookup i is set to the id about to be searched, so a miss at any of the
        // eight steps leaves i pointing at that view; e.g. a missing tvTitle after seven successes
        // leaves i at R.id.tvTitle.
        int i = R.id.commentLayout;
        FeedCommentLayout commentLayout = (FeedCommentLayout) ViewBindings.findChildViewById(rootView, R.id.commentLayout);
        if (commentLayout != null) {
            i = R.id.irOperation;
            InterRactiveOperation irOperation = (InterRactiveOperation) ViewBindings.findChildViewById(rootView, R.id.irOperation);
            if (irOperation != null) {
                i = R.id.ivAlbum;
                HhzImageView ivAlbum = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivAlbum);
                if (ivAlbum != null) {
                    i = R.id.tvAlbumDesc;
                    TextView tvAlbumDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAlbumDesc);
                    if (tvAlbumDesc != null) {
                        i = R.id.tvAlbumTitle;
                        TextView tvAlbumTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAlbumTitle);
                        if (tvAlbumTitle != null) {
                            i = R.id.tv_line;
                            View tvLine = ViewBindings.findChildViewById(rootView, R.id.tv_line);
                            if (tvLine != null) {
                                i = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                if (tvTitle != null) {
                                    i = R.id.user_view;
                                    FeedUserInfoView userView = (FeedUserInfoView) ViewBindings.findChildViewById(rootView, R.id.user_view);
                                    if (userView != null) {
                                        // The root is cast only after all eight children are
                                        // found; a root that is not a LinearLayout then throws
                                        // ClassCastException.
                                        return new ItemFeedWikiListBinding((LinearLayout) rootView, commentLayout, irOperation, ivAlbum, tvAlbumDesc, tvAlbumTitle, tvLine, tvTitle, userView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the id in i into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemFeedWikiListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and its XML layout params are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFeedWikiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens through addView and only when
        // requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_feed_wiki_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
