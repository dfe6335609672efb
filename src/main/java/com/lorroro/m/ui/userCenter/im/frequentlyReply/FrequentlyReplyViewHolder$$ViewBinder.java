/*
 * Binds the views of a swipeable reply row onto a FrequentlyReplyViewHolder: the name and
 * description text, the delete button, the clickable root and the SwipeLayout. Every lookup is
 * required, so a layout without any of these views fails at bind. The unbinder clears all five
 * fields and can be used once. Because bind sets no listeners, unbind removes none.
 */
package com.lorroro.m.ui.userCenter.im.frequentlyReply;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daimajia.swipe.SwipeLayout;

public class FrequentlyReplyViewHolder$$ViewBinder<T extends FrequentlyReplyViewHolder> implements ViewBinder<T> {
    public FrequentlyReplyViewHolder$$ViewBinder() {
    }

    protected FrequentlyReplyViewHolder$$ViewBinder.ViewHolderUnbinder<T> createUnbinder(T target) {
        return new FrequentlyReplyViewHolder$$ViewBinder.ViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        FrequentlyReplyViewHolder$$ViewBinder.ViewHolderUnbinder<T> unbinder = this.createUnbinder(target);
        target.tvName = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364841, "field 'tvName'"), 2131364841, "field 'tvName'");
        target.tvDesc = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364632, "field 'tvDesc'"), 2131364632, "field 'tvDesc'");
        // The delete button and root stay plain Views; only click listeners and tags are set on
        // them.
        target.ivDelete = (View)finder.findRequiredView(source, 2131362782, "field 'ivDelete'");
        target.flRoot = (View)finder.findRequiredView(source, 2131362478, "field 'flRoot'");
        // Cast to SwipeLayout because the holder calls close on it when delete is tapped.
        target.swipeSpace = (SwipeLayout)finder.castView((View)finder.findRequiredView(source, 2131364263, "field 'swipeSpace'"), 2131364263, "field 'swipeSpace'");
        return unbinder;
    }

    protected static class ViewHolderUnbinder<T extends FrequentlyReplyViewHolder> implements Unbinder {
        private T holder;

        protected ViewHolderUnbinder(T holder) {
            this.holder = holder;
        }

        protected void unbindViews(T holder) {
            holder.tvName = null;
            holder.tvDesc = null;
            holder.ivDelete = null;
            holder.flRoot = null;
            holder.swipeSpace = null;
        }

        @Override
        public final void unbind() {
            // A null holder means the bindings were already cleared, so the call throws rather
            // than unbinding twice.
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
