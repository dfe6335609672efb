/*
 * Binds and releases the two text views of the invalid-group row holder. bind finds each view by
 * id in source through the Finder, casts it to TextView and stores it in the holder's field, then
 * returns an unbinder that remembers that holder. unbind clears the same two fields and forgets
 * the holder, so each binding can be released once.
 */
package com.lorroro.m.ui.mall.shoppingCart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ShoppingCartAdapter$InValidGroupViewHolder$$ViewBinder<T extends ShoppingCartAdapter.InValidGroupViewHolder> implements ViewBinder<T> {
    protected ShoppingCartAdapter$InValidGroupViewHolder$$ViewBinder.InValidGroupViewHolderUnbinder<T> createUnbinder(T target) {
        return new ShoppingCartAdapter$InValidGroupViewHolder$$ViewBinder.InValidGroupViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ShoppingCartAdapter$InValidGroupViewHolder$$ViewBinder.InValidGroupViewHolderUnbinder<T> viewBinding = this.createUnbinder(target);
        // The field description string is what ButterKnife puts in the error it raises when the
        // view is missing or has the wrong type.
        target.mTvStoreName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365732, "field 'mTvStoreName'"), 2131365732, "field 'mTvStoreName'");
        target.mTvRemoveInvalid = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365692, "field 'mTvRemoveInvalid'"), 2131365692, "field 'mTvRemoveInvalid'");
        return viewBinding;
    }

    protected static class InValidGroupViewHolderUnbinder<T extends ShoppingCartAdapter.InValidGroupViewHolder> implements Unbinder {
        private T target;

        protected InValidGroupViewHolderUnbinder(T target) {
            this.target = target;
        }

        protected void unbindFields(T target) {
            target.mTvStoreName = null;
            target.mTvRemoveInvalid = null;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindFields(this.target);
                // Dropping the target makes a second unbind hit the exception above instead of
                // clearing fields again.
                this.target = null;
            }
        }
    }
}
