/*
 * Binds each of the seven annotated view fields of CategoryGoodsListAdapter.SearchBottomViewHolder
 * to the view with the matching id under the given source. It returns an Unbinder that later sets
 * those same fields back to null. The unbinder holds the target holder only until unbind runs and
 * then drops it, so a second unbind call is refused.
 */
package com.lorroro.m.ui.mall.goodsList;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class CategoryGoodsListAdapter$SearchBottomViewHolder$$ViewBinder<T extends com.lorroro.m.ui.mall.goodsList.CategoryGoodsListAdapter.SearchBottomViewHolder> implements ViewBinder<T> {
    /**
     * Kept apart from bind so that a subclass can return its own unbinder; bind calls it before it
     * sets any field.
     */
    protected SearchBottomViewHolderUnbinder<T> createUnbinder(T target) {
        return new SearchBottomViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        SearchBottomViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup can fail in two ways, and the first failure stops binding of the remaining
        // fields. findRequiredView fails with the quoted field name in its message if the id is
        // absent. castView fails if the view is not the expected widget type.
        target.tvBottom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom'"), R.id.tv_bottom, "field 'tvBottom'");
        target.ivIconUser = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon_user, "field 'ivIconUser'"), R.id.iv_icon_user, "field 'ivIconUser'");
        target.rlNull = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_null, "field 'rlNull'"), R.id.rl_null, "field 'rlNull'");
        target.rlItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'"), R.id.rl_item, "field 'rlItem'");
        target.tvRefund = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_refund, "field 'tvRefund'"), R.id.tv_refund, "field 'tvRefund'");
        target.llRefund = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_refund, "field 'llRefund'"), R.id.ll_refund, "field 'llRefund'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        return unbinder;
    }

    protected static class SearchBottomViewHolderUnbinder<T extends com.lorroro.m.ui.mall.goodsList.CategoryGoodsListAdapter.SearchBottomViewHolder> implements Unbinder {
        private T target;

        protected SearchBottomViewHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Must null exactly the fields bind sets. A field added to bind but not cleared here keeps
         * its view referenced after unbind.
         */
        protected void clearBindings(T target) {
            target.tvBottom = null;
            target.ivIconUser = null;
            target.rlNull = null;
            target.rlItem = null;
            target.tvRefund = null;
            target.llRefund = null;
            target.tvTitle = null;
        }

        @Override
        public final void unbind() {
            // Reading target into a local and nulling it afterwards makes unbind one-shot: a
            // second call finds null and throws instead of clearing again.
            T current = target;
            if (current == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearBindings(current);
            target = null;
        }
    }
}
