/*
 * Binds five view fields of a MallWebBiglViewHolder (the tag, title and description texts, the
 * image strip and the row container) by resource id. It returns an unbinder that nulls the same
 * five fields. bind creates the unbinder before any lookup, and each lookup treats the view as
 * required and casts it to the field's type. The unbinder holds the target until unbind.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MallWebBiglViewHolder$$ViewBinder<T extends MallWebBiglViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = this.createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, 2131365740, "field 'tvTag'");
        target.tvTag = finder.castView(view, 2131365740, "field 'tvTag'");
        view = finder.findRequiredView(source, 2131365757, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, 2131365757, "field 'tvTitle'");
        view = finder.findRequiredView(source, 2131365500, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, 2131365500, "field 'tvDesc'");
        view = finder.findRequiredView(source, 2131363368, "field 'll'");
        target.ll = finder.castView(view, 2131363368, "field 'll'");
        view = finder.findRequiredView(source, 2131364109, "field 'rlItem'");
        target.rlItem = finder.castView(view, 2131364109, "field 'rlItem'");
        return unbinder;
    }

    /**
     * Protected so a subclass can supply an unbinder that clears more fields; it is called before
     * any view is looked up.
     */
    protected MallWebBiglViewHolder$$ViewBinder.WebBiglUnbinder<T> createUnbinder(T target) {
        return new MallWebBiglViewHolder$$ViewBinder.WebBiglUnbinder<>(target);
    }

    protected static class WebBiglUnbinder<T extends MallWebBiglViewHolder> implements Unbinder {
        private T holder;

        protected WebBiglUnbinder(T holder) {
            this.holder = holder;
        }

        /**
         * Mirrors bind, nulling each of the five fields it set.
         */
        protected void clearFields(T holder) {
            holder.tvTag = null;
            holder.tvTitle = null;
            holder.tvDesc = null;
            holder.ll = null;
            holder.rlItem = null;
        }

        @Override
        public final void unbind() {
            if (this.holder == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.holder);
                this.holder = null;
            }
        }
    }
}
