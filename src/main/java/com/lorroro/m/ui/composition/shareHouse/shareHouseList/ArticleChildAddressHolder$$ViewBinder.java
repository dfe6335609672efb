/*
 * Attaches the three views of an ArticleChildAddressHolder to its fields and returns an object
 * that can detach them later. bind creates the AddressHolderUnbinder first. It then looks up each
 * view by id in the source, casts it to the field's type and stores it on the target. A single
 * unbind call on the returned unbinder nulls those same three fields.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ArticleChildAddressHolder$$ViewBinder<T extends ArticleChildAddressHolder> implements ViewBinder<T> {

    protected AddressHolderUnbinder<T> createUnbinder(T target) {
        return new AddressHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        AddressHolderUnbinder<T> unbinder = createUnbinder(target);
        target.rlContent = finder.castView(finder.findRequiredView(source, 2131363943, "field 'rlContent'"), 2131363943, "field 'rlContent'");
        target.tvName = finder.castView(finder.findRequiredView(source, 2131365631, "field 'tvName'"), 2131365631, "field 'tvName'");
        target.rlTag = finder.castView(finder.findRequiredView(source, 2131364136, "field 'rlTag'"), 2131364136, "field 'rlTag'");
        return unbinder;
    }

    protected static class AddressHolderUnbinder<T extends ArticleChildAddressHolder> implements Unbinder {
        private T target;

        protected AddressHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws. Nulling target
            // after clearViews is what makes that second call fail instead of clearing again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                this.target = null;
            }
        }

        protected void clearViews(T target) {
            target.rlContent = null;
            target.tvName = null;
            target.rlTag = null;
        }
    }
}
