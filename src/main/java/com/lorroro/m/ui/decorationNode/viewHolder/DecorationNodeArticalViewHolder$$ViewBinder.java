/*
 * Connects the article row holder's view fields to views in its layout and clears them again. bind
 * first creates the Unbinder through createUnbinder, then finds each required view by id in
 * source, casts it to the field's type and stores it on target. Calling unbind on the returned
 * object nulls the same sixteen fields and drops its reference to the holder, so each bind allows
 * exactly one unbind.
 */
package com.lorroro.m.ui.decorationNode.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DecorationNodeArticalViewHolder$$ViewBinder<T extends DecorationNodeArticalViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder only keeps the target reference, so creating it before the fields are
        // filled does no harm; if a required id is missing from the layout, findRequiredView
        // throws and nothing is returned.
        Unbinder unbinder = createUnbinder(target);

        // Every line follows one pattern: the layout id, then the field name that appears in the
        // error message if the view is missing or has the wrong type.
        target.mIvEdit = finder.castView((View) finder.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit'"), R.id.iv_edit, "field 'mIvEdit'");
        target.mIvDelete = finder.castView((View) finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'"), R.id.iv_delete, "field 'mIvDelete'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.ivCover = finder.castView((View) finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'"), R.id.iv_cover, "field 'ivCover'");
        target.ivIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.mFlCover = finder.castView((View) finder.findRequiredView(source, R.id.fl_cover, "field 'mFlCover'"), R.id.fl_cover, "field 'mFlCover'");
        target.tvSubtitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle'"), R.id.tv_subtitle, "field 'tvSubtitle'");
        target.ivAvatar = finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
        target.tvCommentNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'"), R.id.tv_comment_num, "field 'tvCommentNum'");
        target.tvFavoriteNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_favorite_num, "field 'tvFavoriteNum'"), R.id.tv_favorite_num, "field 'tvFavoriteNum'");
        target.tvUserName = finder.castView((View) finder.findRequiredView(source, R.id.tv_userName, "field 'tvUserName'"), R.id.tv_userName, "field 'tvUserName'");
        target.mRl = finder.castView((View) finder.findRequiredView(source, R.id.rl, "field 'mRl'"), R.id.rl, "field 'mRl'");
        target.mLlArticle = finder.castView((View) finder.findRequiredView(source, R.id.ll_article, "field 'mLlArticle'"), R.id.ll_article, "field 'mLlArticle'");
        target.mSwlArticleOrDraft = finder.castView((View) finder.findRequiredView(source, R.id.swl_article_or_draft, "field 'mSwlArticleOrDraft'"), R.id.swl_article_or_draft, "field 'mSwlArticleOrDraft'");
        target.llNum = finder.castView((View) finder.findRequiredView(source, R.id.ll_num, "field 'llNum'"), R.id.ll_num, "field 'llNum'");
        target.mTvEvaluation = finder.castView((View) finder.findRequiredView(source, R.id.tv_evaluation, "field 'mTvEvaluation'"), R.id.tv_evaluation, "field 'mTvEvaluation'");
        return unbinder;
    }

    /**
     * Protected hook, so a subclass binder can supply an unbinder that releases extra fields.
     */
    protected DecorationNodeArticalViewHolderUnbinder<T> createUnbinder(T target) {
        return new DecorationNodeArticalViewHolderUnbinder(target);
    }

    /**
     * Holds the holder only between bind and unbind.
     */
    protected static class DecorationNodeArticalViewHolderUnbinder<T extends DecorationNodeArticalViewHolder> implements Unbinder {
        private T target;

        protected DecorationNodeArticalViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after release, so a second call lands here and throws instead of
            // repeating the release.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        /**
         * Must mirror bind field for field; any field left out here keeps its view alive after
         * unbinding.
         */
        protected void releaseViews(T target) {
            target.mIvEdit = null;
            target.mIvDelete = null;
            target.tvTitle = null;
            target.ivCover = null;
            target.ivIcon = null;
            target.mFlCover = null;
            target.tvSubtitle = null;
            target.ivAvatar = null;
            target.tvCommentNum = null;
            target.tvFavoriteNum = null;
            target.tvUserName = null;
            target.mRl = null;
            target.mLlArticle = null;
            target.mSwlArticleOrDraft = null;
            target.llNum = null;
            target.mTvEvaluation = null;
        }
    }
}
