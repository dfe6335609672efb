/*
 * Fills the tvBigGoodsTitle field of the list's header holder from its item view, and returns an
 * Unbinder that sets the field back to null. bind must run before the holder sets text on the
 * field, and unbind works only once per binding.
 */
package com.lorroro.m.ui.mall.acceptManage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ExpectGoodsAcceptTimeAdapter$ExpectAcceptGoodsHeadViewHolder$$ViewBinder<T extends ExpectGoodsAcceptTimeAdapter.ExpectAcceptGoodsHeadViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ExpectAcceptGoodsHeadViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the layout lacks tv_big_goods_title, and castView casts the
        // result to the field's TextView type.
        target.tvBigGoodsTitle = finder.castView(finder.findRequiredView(source, R.id.tv_big_goods_title, "field 'tvBigGoodsTitle'"), R.id.tv_big_goods_title, "field 'tvBigGoodsTitle'");
        return unbinder;
    }

    protected ExpectAcceptGoodsHeadViewHolderUnbinder<T> createUnbinder(T target) {
        return new ExpectAcceptGoodsHeadViewHolderUnbinder<>(target);
    }

    protected static class ExpectAcceptGoodsHeadViewHolderUnbinder<T extends ExpectGoodsAcceptTimeAdapter.ExpectAcceptGoodsHeadViewHolder> implements Unbinder {

        private T target;

        protected ExpectAcceptGoodsHeadViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseTarget(target);
            // Clearing target after the release is what makes a repeated unbind hit the exception
            // above.
            this.target = null;
        }

        protected void releaseTarget(T target) {
            target.tvBigGoodsTitle = null;
        }
    }
}
