/*
 * Assigns a UserCenterDesignerArticleViewHolder's title TextView, content LinearLayout and number
 * TextView from views found by id in the source, and returns an unbinder that nulls those three
 * fields. The holder's bind method writes to mTvTitle and mTvNum, so this binding must have
 * happened first. unbind can run once per unbinder; after that the held target is null and another
 * call throws IllegalStateException.
 */
package com.lorroro.m.ui.viewHolder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class UserCenterDesignerArticleViewHolder$$ViewBinder<T extends UserCenterDesignerArticleViewHolder> implements ViewBinder<T> {
    protected UserCenterDesignerArticleViewHolderUnbinder<T> createUnbinder(T target) {
        return new UserCenterDesignerArticleViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        UserCenterDesignerArticleViewHolderUnbinder<T> unbinder = createUnbinder(target);
        target.mTvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'"), R.id.mTvTitle, "field 'mTvTitle'");
        // The layout must contain mLlContent even though the holder's bind does not write to it,
        // because this lookup is required.
        target.mLlContent = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.mLlContent, "field 'mLlContent'"), R.id.mLlContent, "field 'mLlContent'");
        target.mTvNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.mTvNum, "field 'mTvNum'"), R.id.mTvNum, "field 'mTvNum'");
        return unbinder;
    }

    protected static class UserCenterDesignerArticleViewHolderUnbinder<T extends UserCenterDesignerArticleViewHolder> implements Unbinder {
        private T target;

        protected UserCenterDesignerArticleViewHolderUnbinder(T target) {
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
            target.mTvTitle = null;
            target.mLlContent = null;
            target.mTvNum = null;
        }
    }
}
