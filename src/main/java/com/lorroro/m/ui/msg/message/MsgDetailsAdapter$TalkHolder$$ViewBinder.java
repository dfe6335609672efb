/*
 * Does for MsgDetailsAdapter.TalkHolder what the MsgHolder binder does for its holder. bind
 * fetches four required views by id, casts them and stores them on the target. The returned
 * unbinder nulls those four fields once and throws IllegalStateException on a repeat call.
 */
package com.lorroro.m.ui.msg.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MsgDetailsAdapter$TalkHolder$$ViewBinder<T extends com.lorroro.m.ui.msg.message.MsgDetailsAdapter.TalkHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = this.createUnbinder(target);
        target.mTvHappenTime = (TextView)finder.castView((View)finder.findRequiredView(source, 2131365010, "field 'mTvHappenTime'"), 2131365010, "field 'mTvHappenTime'");
        // MsgHolder binds this same id as a SimpleDraweeSpanTextView. Here it is cast to TextView,
        // because that is the type of the TalkHolder field.
        target.mTvUArea = (TextView)finder.castView((View)finder.findRequiredView(source, 2131365218, "field 'mTvUArea'"), 2131365218, "field 'mTvUArea'");
        target.mTvUTime = (TextView)finder.castView((View)finder.findRequiredView(source, 2131365222, "field 'mTvUTime'"), 2131365222, "field 'mTvUTime'");
        target.mTvLine = (TextView)finder.castView((View)finder.findRequiredView(source, 2131365048, "field 'mTvLine'"), 2131365048, "field 'mTvLine'");
        return unbinder;
    }

    protected MsgDetailsAdapter$TalkHolder$$ViewBinder.TalkHolderUnbinder<T> createUnbinder(T target) {
        return new MsgDetailsAdapter$TalkHolder$$ViewBinder.TalkHolderUnbinder<>(target);
    }

    protected static class TalkHolderUnbinder<T extends com.lorroro.m.ui.msg.message.MsgDetailsAdapter.TalkHolder> implements Unbinder {
        private T target;

        protected TalkHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * Clears exactly the four fields that bind assigned.
         */
        protected void clearFields(T target) {
            target.mTvHappenTime = null;
            target.mTvUArea = null;
            target.mTvUTime = null;
            target.mTvLine = null;
        }
    }
}
