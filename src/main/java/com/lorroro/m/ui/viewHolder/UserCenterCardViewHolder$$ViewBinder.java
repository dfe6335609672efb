/*
 * Finds the title TextView, the BetterRecyclerView and a plain View under their ids in the source
 * and stores them on a UserCenterCardViewHolder. It then returns an unbinder that nulls the three
 * fields. The holder's bind method writes to mTvTitleArticle, so this binding must have run before
 * it. Each unbinder serves one unbind, and a second call throws IllegalStateException.
 */
package com.lorroro.m.ui.viewHolder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class UserCenterCardViewHolder$$ViewBinder<T extends UserCenterCardViewHolder> implements ViewBinder<T> {
    protected UserCenterCardViewHolderUnbinder<T> createUnbinder(T target) {
        return new UserCenterCardViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        UserCenterCardViewHolderUnbinder<T> unbinder = createUnbinder(target);
        target.mTvTitleArticle = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvTitleArticle, "field 'mTvTitleArticle'"), R.id.mTvTitleArticle, "field 'mTvTitleArticle'");
        target.mArticleRecycleView = (BetterRecyclerView) finder.castView(finder.findRequiredView(source, R.id.mArticleRecycleView, "field 'mArticleRecycleView'"), R.id.mArticleRecycleView, "field 'mArticleRecycleView'");
        // spiltView keeps the View type, so the view is stored without a cast.
        target.spiltView = finder.findRequiredView(source, R.id.spiltView, "field 'spiltView'");
        return unbinder;
    }

    protected static class UserCenterCardViewHolderUnbinder<T extends UserCenterCardViewHolder> implements Unbinder {
        private T target;

        protected UserCenterCardViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target != null) {
                clearFields(this.target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        protected void clearFields(T target) {
            target.mTvTitleArticle = null;
            target.mArticleRecycleView = null;
            target.spiltView = null;
        }
    }
}
