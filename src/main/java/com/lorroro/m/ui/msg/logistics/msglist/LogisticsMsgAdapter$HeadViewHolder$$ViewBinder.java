/*
 * Fills the four view fields of a LogisticsMsgAdapter.HeadViewHolder with ButterKnife. bind asks
 * the Finder for each required view in the source by numeric id, casts it to the field's type and
 * stores it on the holder. The unbinder is made first through the overridable createUnbinder and
 * returned, and its unbind nulls the same four fields once.
 */
package com.lorroro.m.ui.msg.logistics.msglist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class LogisticsMsgAdapter$HeadViewHolder$$ViewBinder<T extends LogisticsMsgAdapter.HeadViewHolder> implements ViewBinder<T> {
    public LogisticsMsgAdapter$HeadViewHolder$$ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // findRequiredView fails instead of returning null when the id is absent, and the field
        // description passed with it names the field in that failure.
        target.mTvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131365757, "field 'mTvTitle'"), 2131365757, "field 'mTvTitle'");
        target.mTvContent = (TextView)finder.castView((View)finder.findRequiredView(source, 2131365479, "field 'mTvContent'"), 2131365479, "field 'mTvContent'");
        target.mIvClose = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131363101, "field 'mIvClose'"), 2131363101, "field 'mIvClose'");
        target.mTvOpen = (TextView)finder.castView((View)finder.findRequiredView(source, 2131365644, "field 'mTvOpen'"), 2131365644, "field 'mTvOpen'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends LogisticsMsgAdapter.HeadViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void clearBindings(T holder) {
            holder.mTvTitle = null;
            holder.mTvContent = null;
            holder.mIvClose = null;
            holder.mTvOpen = null;
        }

        @Override
        public final void unbind() {
            T current = target;
            // target doubles as the bound flag: it is nulled below, so a second unbind on the same
            // unbinder ends here.
            if (current == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearBindings(current);
            target = null;
        }
    }
}
