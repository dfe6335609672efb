/*
 * Ties an ItemSimpleCommentViewHolder to its item views. bind finds five required views under the
 * source by id and casts each to the declared type of its holder field. It returns a
 * SimpleCommentUnbinder that nulls all five fields again. bind must run before unbind, and unbind
 * may run only once per binding.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ItemSimpleCommentViewHolder$$ViewBinder<T extends ItemSimpleCommentViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        Unbinder unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        // castView converts the view to the field's declared type; if the layout's view has
        // another type, it throws an IllegalStateException naming this field description.
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");

        view = finder.findRequiredView(source, R.id.iv_order, "field 'ivOrder'");
        target.ivOrder = finder.castView(view, R.id.iv_order, "field 'ivOrder'");

        view = finder.findRequiredView(source, R.id.ll_type, "field 'llType'");
        target.llType = finder.castView(view, R.id.ll_type, "field 'llType'");

        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
        target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");

        view = finder.findRequiredView(source, R.id.rl_comment, "field 'rlComment'");
        target.rlComment = finder.castView(view, R.id.rl_comment, "field 'rlComment'");

        return unbinder;
    }

    protected SimpleCommentUnbinder<T> createUnbinder(T target) {
        return new SimpleCommentUnbinder<>(target);
    }

    protected static class SimpleCommentUnbinder<T extends ItemSimpleCommentViewHolder> implements Unbinder {

        private T target;

        protected SimpleCommentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Read into a local so the check and the clearing use the same reference; a second
            // unbind finds null here and throws.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);

            this.target = null;
        }

        /**
         * 解绑字段
         */
        protected void clearFields(T target) {
            target.tvType = null;
            target.ivOrder = null;
            target.llType = null;
            target.tvComment = null;
            target.rlComment = null;
        }

    }
}
