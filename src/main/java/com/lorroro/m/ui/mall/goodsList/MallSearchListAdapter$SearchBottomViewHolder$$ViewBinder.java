/*
 * Binds the views of a MallSearchListAdapter.SearchBottomViewHolder to its fields and clears them
 * again on unbind. bind creates the unbinder first, then finds each of the seven views by resource
 * id, casts it to the field's type and stores it. The description strings are used only in the
 * error raised when a view is missing or mistyped. The holder constructor calls this binding
 * before it sets any text, so each lookup must succeed for the holder to be built.
 */
package com.lorroro.m.ui.mall.goodsList;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MallSearchListAdapter$SearchBottomViewHolder$$ViewBinder<T extends MallSearchListAdapter.SearchBottomViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before the lookups so the same object is returned no matter how many fields
        // follow.
        Unbinder unbinder = createUnbinder(target);
        target.tvBottom = finder.castView((View) finder.findRequiredView(source, R.id.tvBottom, "field 'tvBottom'"), R.id.tvBottom, "field 'tvBottom'");
        target.ivIconUser = finder.castView((View) finder.findRequiredView(source, R.id.ivIconUser, "field 'ivIconUser'"), R.id.ivIconUser, "field 'ivIconUser'");
        target.rlNull = finder.castView((View) finder.findRequiredView(source, R.id.rlNull, "field 'rlNull'"), R.id.rlNull, "field 'rlNull'");
        target.rlItem = finder.castView((View) finder.findRequiredView(source, R.id.rlItem, "field 'rlItem'"), R.id.rlItem, "field 'rlItem'");
        target.tvRefund = finder.castView((View) finder.findRequiredView(source, R.id.tvRefund, "field 'tvRefund'"), R.id.tvRefund, "field 'tvRefund'");
        target.llRefund = finder.castView((View) finder.findRequiredView(source, R.id.llRefund, "field 'llRefund'"), R.id.llRefund, "field 'llRefund'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        return unbinder;
    }

    /**
     * Protected factory, letting a subclass supply an unbinder with more fields to clear.
     */
    protected MallSearchListAdapter$SearchBottomViewHolder$$ViewBinder.SearchBottomViewHolderUnbinder<T> createUnbinder(T target) {
        return new MallSearchListAdapter$SearchBottomViewHolder$$ViewBinder.SearchBottomViewHolderUnbinder<>(target);
    }

    protected static class SearchBottomViewHolderUnbinder<T extends com.lorroro.m.ui.mall.goodsList.MallSearchListAdapter.SearchBottomViewHolder> implements Unbinder {
        private T target;

        protected SearchBottomViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Makes unbind single-use: the first call nulls target, and any later call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Keep in step with bind; each field assigned there is reset to null here.
         */
        protected void clearFields(T target) {
            target.tvBottom = null;
            target.ivIconUser = null;
            target.rlNull = null;
            target.rlItem = null;
            target.tvRefund = null;
            target.llRefund = null;
            target.tvTitle = null;
        }
    }
}
