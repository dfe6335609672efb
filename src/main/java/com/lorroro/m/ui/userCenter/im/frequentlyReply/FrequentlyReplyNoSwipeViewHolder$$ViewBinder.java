/*
 * Binds the name, description and root views of a FrequentlyReplyNoSwipeViewHolder from the given
 * source view. Every lookup is required, so a layout missing any of these views fails at bind
 * time. The returned unbinder nulls the three fields and can be used once; a second unbind throws.
 * No listeners are set here, so none are removed.
 */
package com.lorroro.m.ui.userCenter.im.frequentlyReply;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class FrequentlyReplyNoSwipeViewHolder$$ViewBinder<T extends FrequentlyReplyNoSwipeViewHolder> implements ViewBinder<T> {
    public FrequentlyReplyNoSwipeViewHolder$$ViewBinder() {
    }

    protected FrequentlyReplyNoSwipeViewHolder$$ViewBinder.NoSwipeViewHolderUnbinder<T> createUnbinder(T target) {
        return new FrequentlyReplyNoSwipeViewHolder$$ViewBinder.NoSwipeViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        FrequentlyReplyNoSwipeViewHolder$$ViewBinder.NoSwipeViewHolderUnbinder<T> unbinder = this.createUnbinder(target);
        target.tvName = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364841, "field 'tvName'"), 2131364841, "field 'tvName'");
        target.tvDesc = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364632, "field 'tvDesc'"), 2131364632, "field 'tvDesc'");
        // The root stays a plain View, so no cast is needed.
        target.llRoot = (View)finder.findRequiredView(source, 2131363391, "field 'llRoot'");
        return unbinder;
    }

    protected static class NoSwipeViewHolderUnbinder<T extends FrequentlyReplyNoSwipeViewHolder> implements Unbinder {
        private T holder;

        protected NoSwipeViewHolderUnbinder(T holder) {
            this.holder = holder;
        }

        protected void unbindViews(T holder) {
            holder.tvName = null;
            holder.tvDesc = null;
            holder.llRoot = null;
        }

        @Override
        public final void unbind() {
            // The holder reference doubles as the bound flag: null means unbind already ran.
            T target = this.holder;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(target);
                this.holder = null;
            }
        }
    }
}
