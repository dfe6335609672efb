/*
 * Binds the views of a MallSearchListAdapter.HeaderViewHolder to its fields and later clears them.
 * bind looks up each view by resource id in the source, casts it to the field's declared type and
 * assigns it, then returns an unbinder that was created before the lookups. Unbinding nulls the
 * same nine fields. The quoted field descriptions only feed the error Butter Knife raises when a
 * required view is missing or has the wrong type. bind must run before the holder touches its
 * fields, and the returned unbinder may be used once.
 */
package com.lorroro.m.ui.mall.goodsList;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MallSearchListAdapter$HeaderViewHolder$$ViewBinder<T extends MallSearchListAdapter.HeaderViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder keeps a reference to the target, so the caller can clear these fields later
        // without holding the holder itself.
        Unbinder unbinder = createUnbinder(target);
        target.tvCommon = finder.castView((View) finder.findRequiredView(source, R.id.tvCommon, "field 'tvCommon'"), R.id.tvCommon, "field 'tvCommon'");
        target.tvLine = finder.castView((View) finder.findRequiredView(source, R.id.tvLine, "field 'tvLine'"), R.id.tvLine, "field 'tvLine'");
        target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
        target.tvLine2 = finder.castView((View) finder.findRequiredView(source, R.id.tvLine2, "field 'tvLine2'"), R.id.tvLine2, "field 'tvLine2'");
        target.ivByPrice = finder.castView((View) finder.findRequiredView(source, R.id.ivByPrice, "field 'ivByPrice'"), R.id.ivByPrice, "field 'ivByPrice'");
        target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
        target.ivRecommend = finder.castView((View) finder.findRequiredView(source, R.id.ivRecommend, "field 'ivRecommend'"), R.id.ivRecommend, "field 'ivRecommend'");
        target.llPrice = finder.castView((View) finder.findRequiredView(source, R.id.llPrice, "field 'llPrice'"), R.id.llPrice, "field 'llPrice'");
        target.llSortHeader = finder.castView((View) finder.findRequiredView(source, R.id.llSortHeader, "field 'llSortHeader'"), R.id.llSortHeader, "field 'llSortHeader'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own unbinder that clears extra fields.
     */
    protected MallSearchListAdapter$HeaderViewHolder$$ViewBinder.HeaderViewHolderUnbinder<T> createUnbinder(T target) {
        return new MallSearchListAdapter$HeaderViewHolder$$ViewBinder.HeaderViewHolderUnbinder<>(target);
    }

    protected static class HeaderViewHolderUnbinder<T extends com.lorroro.m.ui.mall.goodsList.MallSearchListAdapter.HeaderViewHolder> implements Unbinder {
        private T target;

        protected HeaderViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first call, so a second unbind fails here instead of
            // clearing fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Must name every field bind assigns; a field left out here would keep its view referenced
         * after unbind.
         */
        protected void clearFields(T target) {
            target.tvCommon = null;
            target.tvLine = null;
            target.tvTime = null;
            target.tvLine2 = null;
            target.ivByPrice = null;
            target.tvPrice = null;
            target.ivRecommend = null;
            target.llPrice = null;
            target.llSortHeader = null;
        }
    }
}
