/*
 * Binds a LinearLayout feed article item to fourteen typed children and to the root itself. The
 * children are a FeedCommentLayout, an InterRactiveOperation, a cover HhzImageView, a title row, a
 * FeedLableView, six text views, an ImageView, a line view and a FeedUserInfoView. inflate builds
 * R.layout.item_feed_article_new and passes it to bind. bind checks each child in a fixed nested
 * order and either returns a fully populated binding or throws naming the first id not found. The
 * root view is kept twice, as root and as llFeedArticle.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemFeedArticleNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FeedCommentLayout commentLayout;

    @NonNull
    public final InterRactiveOperation irOperation;

    @NonNull
    public final HhzImageView ivArticleCover;

    @NonNull
    public final LinearLayout llFeedArticle;

    /**
     * Comes from R.id.ll_title. Several fields drop their ids' underscores, such as tv_evaluation
     * to tvEvaluation and user_view to userView, so bind must use the layout's spelling.
     */
    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final FeedLableView rlFeedLable;

    /**
     * Six TextView fields share one type, so in the constructor only argument position separates
     * content, subhead, title, evaluation, read-more and tag. Swapping two still compiles but
     * binds the wrong views.
     */
    @NonNull
    public final TextView tvArticleContent;

    @NonNull
    public final TextView tvArticleSubhead;

    @NonNull
    public final TextView tvArticleTitle;

    @NonNull
    public final TextView tvEvaluation;

    /**
     * bind casts the R.id.tvHouseIcon child to ImageView, so a view of another class under that id
     * fails with ClassCastException.
     */
    @NonNull
    public final ImageView tvHouseIcon;

    /**
     * A plain View, stored without a cast.
     */
    @NonNull
    public final View tvLine;

    @NonNull
    public final TextView tvReadMore;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final FeedUserInfoView userView;

    /**
     * Arguments map to fields strictly by position. bind passes the root twice: first as root and
     * fifth as llFeedArticle.
     */
    private ItemFeedArticleNewBinding(@NonNull LinearLayout linearLayout, @NonNull FeedCommentLayout feedCommentLayout, @NonNull InterRactiveOperation interRactiveOperation, @NonNull HhzImageView hhzImageView, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull FeedLableView feedLableView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ImageView imageView, @NonNull View view, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull FeedUserInfoView feedUserInfoView) {
        this.root = linearLayout;
        this.commentLayout = feedCommentLayout;
        this.irOperation = interRactiveOperation;
        this.ivArticleCover = hhzImageView;
        this.llFeedArticle = linearLayout2;
        this.llTitle = linearLayout3;
        this.rlFeedLable = feedLableView;
        this.tvArticleContent = textView;
        this.tvArticleSubhead = textView2;
        this.tvArticleTitle = textView3;
        this.tvEvaluation = textView4;
        this.tvHouseIcon = imageView;
        this.tvLine = view;
        this.tvReadMore = textView5;
        this.tvTag = textView6;
        this.userView = feedUserInfoView;
    }

    @NonNull
    public static ItemFeedArticleNewBinding bind(@NonNull View view) {
        // i tracks the id about to be looked up. Trace: if the layout lacks R.id.tvArticleSubhead,
        // the first six lookups succeed, i is set to R.id.tvArticleSubhead, that lookup returns
        // null, every enclosing if falls through, and the throw names that id.
        int i = R.id.commentLayout;
        FeedCommentLayout feedCommentLayout = (FeedCommentLayout) ViewBindings.findChildViewById(view, R.id.commentLayout);
        if (feedCommentLayout != null) {
            i = R.id.irOperation;
            InterRactiveOperation interRactiveOperation = (InterRactiveOperation) ViewBindings.findChildViewById(view, R.id.irOperation);
            if (interRactiveOperation != null) {
                i = R.id.ivArticleCover;
                HhzImageView hhzImageView = (HhzImageView) ViewBindings.findChildViewById(view, R.id.ivArticleCover);
                if (hhzImageView != null) {
                    // The root cast sits after the third lookup. A root that is not a LinearLayout
                    // therefore fails with ClassCastException only once commentLayout, irOperation
                    // and ivArticleCover were found; if one of those is missing, the missing-view
                    // exception comes first.
                    LinearLayout linearLayout = (LinearLayout) view;
                    i = R.id.ll_title;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_title);
                    if (linearLayout2 != null) {
                        i = R.id.rlFeedLable;
                        FeedLableView feedLableView = (FeedLableView) ViewBindings.findChildViewById(view, R.id.rlFeedLable);
                        if (feedLableView != null) {
                            i = R.id.tvArticleContent;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvArticleContent);
                            if (textView != null) {
                                i = R.id.tvArticleSubhead;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvArticleSubhead);
                                if (textView2 != null) {
                                    i = R.id.tvArticleTitle;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvArticleTitle);
                                    if (textView3 != null) {
                                        i = R.id.tv_evaluation;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_evaluation);
                                        if (textView4 != null) {
                                            i = R.id.tvHouseIcon;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.tvHouseIcon);
                                            if (imageView != null) {
                                                i = R.id.tv_line;
                                                View findChildViewById = ViewBindings.findChildViewById(view, R.id.tv_line);
                                                if (findChildViewById != null) {
                                                    i = R.id.tvReadMore;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvReadMore);
                                                    if (textView5 != null) {
                                                        i = R.id.tv_tag;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tag);
                                                        if (textView6 != null) {
                                                            i = R.id.user_view;
                                                            FeedUserInfoView feedUserInfoView = (FeedUserInfoView) ViewBindings.findChildViewById(view, R.id.user_view);
                                                            if (feedUserInfoView != null) {
                                                                return new ItemFeedArticleNewBinding(linearLayout, feedCommentLayout, interRactiveOperation, hhzImageView, linearLayout, linearLayout2, feedLableView, textView, textView2, textView3, textView4, imageView, findChildViewById, textView5, textView6, feedUserInfoView);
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
        // Reached only through a null lookup. i then names the first missing child, and the
        // children after it are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemFeedArticleNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemFeedArticleNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflater uses the parent only for layout params. The
        // optional addView below is the single attachment point and requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_feed_article_new, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
