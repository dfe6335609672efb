/*
 * Wraps the views of the item_feed_photo_new layout in typed fields, so callers reach the user
 * header, text, location, tag, topic, media, vote, comment and interaction views without repeated
 * lookups. The inflate methods build the layout from resources and pass the new root to bind. bind
 * looks up each required child by ID and either returns a populated binding or throws, naming the
 * first ID it could not find. The bottom and rlPic areas are wrapped in nested bindings, so their
 * inner views are reached through bottom and picBinding. Each successful bind call builds a new
 * instance.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.FeedLableView;
import com.lorroro.m.R;
import com.lorroro.m.widget.FeedCommentLayout;
import com.lorroro.m.widget.FeedUserInfoView;
import com.lorroro.m.widget.InterRactiveOperation;
import com.lorroro.m.widget.VoteView;
import com.lorroro.m.widget.textview.MoreAtUserTextView;

/**
 * Instances come only from bind, since the constructor is private; every field is final and keeps
 * the view found at construction, so a binding stays tied to one inflated item view.
 */
public final class ItemFeedPhotoNewBinding implements ViewBinding {
    /**
     * Nested binding over the subtree with ID bottom rather than a single view, built by
     * LayoutNoteBottomBinding.bind while this class binds.
     */
    @NonNull
    public final LayoutNoteBottomBinding bottom;
    @NonNull
    public final FeedCommentLayout commentLayout;
    @NonNull
    public final FeedLableView feedLableView;
    @NonNull
    public final InterRactiveOperation irOperation;
    @NonNull
    public final LinearLayout locationLayout;
    @NonNull
    public final TextView locationText;
    /**
     * Nested binding over the subtree with ID rlPic; its own fields give the views inside that
     * subtree.
     */
    @NonNull
    public final ItemNoteImgBinding picBinding;
    @NonNull
    public final MoreAtUserTextView photoDescribeText;
    @NonNull
    public final TextView readMoreText;
    /**
     * Private and typed as LinearLayout because bind casts the view it receives to LinearLayout;
     * it is exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final FeedUserInfoView userView;
    @NonNull
    public final LinearLayout tagLayout;
    /**
     * A plain View because tv_line is stored without any subclass cast.
     */
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout videoLayout;
    @NonNull
    public final VoteView voteView;
    @NonNull
    public final LinearLayout topicLayout;

    /**
     * Only stores the views bind already resolved and checks nothing, so the non-null guarantee on
     * the fields comes from bind's checks; parameter order differs from field order, so match
     * arguments by name when adding a view.
     */
    private ItemFeedPhotoNewBinding(@NonNull LinearLayout rootView, @NonNull LayoutNoteBottomBinding bottom, @NonNull FeedCommentLayout commentLayout, @NonNull InterRactiveOperation irOperation, @NonNull LinearLayout locationLayout, @NonNull LinearLayout tagLayout, @NonNull LinearLayout topicLayout, @NonNull FeedLableView feedLableView, @NonNull ItemNoteImgBinding picBinding, @NonNull FrameLayout videoLayout, @NonNull View lineView, @NonNull TextView locationText, @NonNull MoreAtUserTextView photoDescribeText, @NonNull TextView readMoreText, @NonNull TextView tagText, @NonNull TextView titleText, @NonNull FeedUserInfoView userView, @NonNull VoteView voteView) {
        this.root = rootView;
        this.bottom = bottom;
        this.commentLayout = commentLayout;
        this.irOperation = irOperation;
        this.locationLayout = locationLayout;
        this.tagLayout = tagLayout;
        this.topicLayout = topicLayout;
        this.feedLableView = feedLableView;
        this.picBinding = picBinding;
        this.videoLayout = videoLayout;
        this.lineView = lineView;
        this.locationText = locationText;
        this.photoDescribeText = photoDescribeText;
        this.readMoreText = readMoreText;
        this.tagText = tagText;
        this.titleText = titleText;
        this.userView = userView;
        this.voteView = voteView;
    }

    @NonNull
    public static ItemFeedPhotoNewBinding bind(@NonNull View view) {
        // i tracks the ID being looked up and is overwritten before each lookup, so when a lookup
        // returns null the throw below reports exactly that ID.
        int i = R.id.bottom;
        // findChildViewById searches the root's descendants, not the root itself, and returns null
        // when none has the ID.
        View bottomView = ViewBindings.findChildViewById(view, R.id.bottom);
        if (bottomView != null) {
            // The bottom subtree is wrapped before commentLayout is looked up, so any exception
            // from the nested bind is raised before later IDs are checked.
            LayoutNoteBottomBinding bottomBinding = LayoutNoteBottomBinding.bind(bottomView);
            i = R.id.commentLayout;
            // The cast assumes the view with this ID is a FeedCommentLayout; a view of another
            // class here throws ClassCastException rather than reaching the missing-view error.
            FeedCommentLayout feedCommentLayout = (FeedCommentLayout) ViewBindings.findChildViewById(view, R.id.commentLayout);
            if (feedCommentLayout != null) {
                i = R.id.irOperation;
                InterRactiveOperation interRactiveOperation = (InterRactiveOperation) ViewBindings.findChildViewById(view, R.id.irOperation);
                if (interRactiveOperation != null) {
                    i = R.id.llLocation;
                    LinearLayout locationLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llLocation);
                    if (locationLayout != null) {
                        i = R.id.ll_tag;
                        LinearLayout tagLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_tag);
                        if (tagLayout != null) {
                            i = R.id.llTopic;
                            LinearLayout topicLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llTopic);
                            if (topicLayout != null) {
                                i = R.id.rlFeedLable;
                                FeedLableView feedLableView = (FeedLableView) ViewBindings.findChildViewById(view, R.id.rlFeedLable);
                                if (feedLableView != null) {
                                    i = R.id.rlPic;
                                    View picView = ViewBindings.findChildViewById(view, R.id.rlPic);
                                    if (picView != null) {
                                        // As with bottom, the rlPic subtree goes to
                                        // ItemNoteImgBinding.bind and only the nested binding is
                                        // kept, not the raw view.
                                        ItemNoteImgBinding picBinding = ItemNoteImgBinding.bind(picView);
                                        i = R.id.rl_video;
                                        FrameLayout videoLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.rl_video);
                                        if (videoLayout != null) {
                                            i = R.id.tv_line;
                                            // Read as a plain View, so a view of any class with ID
                                            // tv_line is accepted.
                                            View lineView = ViewBindings.findChildViewById(view, R.id.tv_line);
                                            if (lineView != null) {
                                                i = R.id.tv_location;
                                                TextView locationText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_location);
                                                if (locationText != null) {
                                                    i = R.id.tv_photo_describe;
                                                    MoreAtUserTextView moreAtUserTextView = (MoreAtUserTextView) ViewBindings.findChildViewById(view, R.id.tv_photo_describe);
                                                    if (moreAtUserTextView != null) {
                                                        i = R.id.tvReadMore;
                                                        TextView readMoreText = (TextView) ViewBindings.findChildViewById(view, R.id.tvReadMore);
                                                        if (readMoreText != null) {
                                                            i = R.id.tv_tag;
                                                            TextView tagText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tag);
                                                            if (tagText != null) {
                                                                i = R.id.tvTitle;
                                                                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                                if (titleText != null) {
                                                                    i = R.id.user_view;
                                                                    FeedUserInfoView feedUserInfoView = (FeedUserInfoView) ViewBindings.findChildViewById(view, R.id.user_view);
                                                                    if (feedUserInfoView != null) {
                                                                        i = R.id.voteView;
                                                                        VoteView voteView = (VoteView) ViewBindings.findChildViewById(view, R.id.voteView);
                                                                        if (voteView != null) {
                                                                            // Reached only when all seventeen lookups returned
                                                                            // non-null; the root is cast to LinearLayout, so a
                                                                            // layout whose root is another class fails here with
                                                                            // ClassCastException.
                                                                            return new ItemFeedPhotoNewBinding((LinearLayout) view, bottomBinding, feedCommentLayout, interRactiveOperation, locationLayout, tagLayout, topicLayout, feedLableView, picBinding, videoLayout, lineView, locationText, moreAtUserTextView, readMoreText, tagText, titleText, feedUserInfoView, voteView);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to this single throw. For example, if tv_location is
        // absent, the ten earlier lookups passed and i was last set to R.id.tv_location, so the
        // message ends with the full resource name of tv_location.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemFeedPhotoNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflater applies no parent layout params and the view is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the same LinearLayout that was passed to bind, which after inflate is the freshly
     * inflated item view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemFeedPhotoNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout params; attaching is done separately below.
        View itemView = layoutInflater.inflate(R.layout.item_feed_photo_new, viewGroup, false);
        // Only this branch calls into viewGroup, so a caller passing true must also pass a
        // non-null parent.
        if (attachToParent) {
            viewGroup.addView(itemView);
        }
        // bind runs after any attach, so a missing child ID throws after the view has already been
        // added to the parent.
        return bind(itemView);
    }
}
