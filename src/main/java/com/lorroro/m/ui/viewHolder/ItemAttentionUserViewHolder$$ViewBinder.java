/*
 * Connects an ItemAttentionUserViewHolder to the views inside its item layout. bind looks up five
 * views by resource id under the given source and casts each into the matching holder field. It
 * then returns an unbinder that later nulls those same fields. The unbinder is created before any
 * lookup, holds the holder until unbind is called, and allows only one unbind.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ItemAttentionUserViewHolder$$ViewBinder<T extends ItemAttentionUserViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so that a subclass overriding createUnbinder receives the target; if any
        // lookup below throws, this unbinder is never returned.
        Unbinder unbinder = createUnbinder(target);

        View view;
        // A missing view makes findRequiredView throw with this description in its message, so
        // binding fails at once instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.avatarView = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.nameView = finder.castView(view, R.id.tv_name, "field 'tvName'");

        view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
        target.attentionView = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");

        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
        target.remarkView = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");


        view = finder.findRequiredView(source, R.id.tv_mail, "field 'tvMail'");
        target.mailView = finder.castView(view, R.id.tv_mail, "field 'tvMail'");

        return unbinder;
    }

    protected AttentionUserUnbinder<T> createUnbinder(T target) {
        return new AttentionUserUnbinder<>(target);
    }

    protected static class AttentionUserUnbinder<T extends ItemAttentionUserViewHolder> implements Unbinder {

        private T target;

        protected AttentionUserUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);

            this.target = null;
        }

        /**
         * 解绑字段
         */
        protected void clearFields(T target) {
            target.avatarView = null;
            target.nameView = null;
            target.attentionView = null;
            target.remarkView = null;
            target.mailView = null;
        }

    }


}
