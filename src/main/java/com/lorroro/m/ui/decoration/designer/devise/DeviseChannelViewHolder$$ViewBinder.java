/*
 * Binds the ll_root container of a DeviseChannelViewHolder, which bindChannels later fills with
 * channel cards, and returns an unbinder that nulls the field once.
 */
package com.lorroro.m.ui.decoration.designer.devise;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DeviseChannelViewHolder$$ViewBinder<T extends DeviseChannelViewHolder> implements ViewBinder<T> {
    protected ChannelUnbinder<T> createUnbinder(T target) { return new ChannelUnbinder(target); }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ChannelUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The view must exist in the source, and the string names the field in the failure
        // message.
        view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
        target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
        return unbinder;
    }

    protected static class ChannelUnbinder<T extends DeviseChannelViewHolder> implements Unbinder {
        private T target;
        protected ChannelUnbinder(T target) { this.target = target; }

        @Override
        public final void unbind() {
            // Unbinding twice is an error: target is nulled after the first call, so this check
            // throws on the next one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        protected void releaseViews(T target) {
            target.llRoot = null;
        }
    }
}
