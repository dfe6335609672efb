/*
 * Fills the mGoodsAcceptTime field of an accept-time cell holder from its item view, and returns
 * an Unbinder that later sets the field back to null. bind must run before the holder touches the
 * field, and unbind may run only once.
 */
package com.lorroro.m.ui.mall.acceptManage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ExpectGoodsAcceptTimeAdapter$AcceptBigGoodsViewHolder$$ViewBinder<T extends ExpectGoodsAcceptTimeAdapter.AcceptBigGoodsViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        AcceptBigGoodsViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the layout lacks tv_accept_time, and castView casts the
        // found view to the field's TextView type.
        target.mGoodsAcceptTime = finder.castView(finder.findRequiredView(source, R.id.tv_accept_time, "field 'mGoodsAcceptTime'"), R.id.tv_accept_time, "field 'mGoodsAcceptTime'");
        return unbinder;
    }

    protected AcceptBigGoodsViewHolderUnbinder<T> createUnbinder(T target) {
        return new AcceptBigGoodsViewHolderUnbinder<>(target);
    }

    protected static class AcceptBigGoodsViewHolderUnbinder<T extends ExpectGoodsAcceptTimeAdapter.AcceptBigGoodsViewHolder> implements Unbinder {

        private T target;

        protected AcceptBigGoodsViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws, so each binding is released at
            // most once.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseTarget(target);
            this.target = null;
        }

        /**
         * Protected hook that a subclass can override to clear more fields, since unbind itself is
         * final.
         */
        protected void releaseTarget(T target) {
            target.mGoodsAcceptTime = null;
        }
    }
}
