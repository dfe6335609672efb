/*
 * Binds the title and count views of a BottomViewHolder and returns an Unbinder that clears them
 * again. bind makes the unbinder, then resolves the num and title ids through the Finder, failing
 * if either view is missing or mis-typed. The unbinder holds the target until its single allowed
 * unbind.
 */
package com.lorroro.m.ui.userCenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class PersonalHotDynamicAdapter$BottomViewHolder$$ViewBinder<T extends PersonalHotDynamicAdapter.BottomViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder exists before any lookup, but if a lookup throws, it is never returned.
        BottomViewHolderUnbinder<T> unbinder = createUnbinder(target);
        target.mTvTitle = finder.castView(finder.findRequiredView(
                source, R.id.title, "field 'mTvTitle'"), R.id.title, "field 'mTvTitle'");
        target.mTvNum = finder.castView(finder.findRequiredView(
                source, R.id.num, "field 'mTvNum'"), R.id.num, "field 'mTvNum'");
        return unbinder;
    }

    protected BottomViewHolderUnbinder<T> createUnbinder(T target) {
        return new BottomViewHolderUnbinder<>(target);
    }

    protected static class BottomViewHolderUnbinder<T extends PersonalHotDynamicAdapter.BottomViewHolder> implements Unbinder {
        private T target;

        protected BottomViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * Must list the same two fields bind sets, or a view reference outlives the binding.
         */
        protected void clearFields(T target) {
            target.mTvTitle = null;
            target.mTvNum = null;
        }
    }
}
