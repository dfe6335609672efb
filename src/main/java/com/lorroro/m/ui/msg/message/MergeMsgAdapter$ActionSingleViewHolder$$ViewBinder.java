package com.lorroro.m.ui.msg.message;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.msgview.MsgNewView;

public class MergeMsgAdapter$ActionSingleViewHolder$$ViewBinder<T extends MergeMsgAdapter.ActionSingleViewHolder> implements ViewBinder<T> {

    /**
     * Clears the view fields of an ActionSingleViewHolder. Keeping target until unbind() lets the
     * holder's views be released in one step.
     */
    protected static class ActionSingleViewHolderUnbinder<T extends MergeMsgAdapter.ActionSingleViewHolder> implements Unbinder {
        private T target;

        protected ActionSingleViewHolderUnbinder(T t) {
            this.target = t;
        }

        protected void unbindViews(T t) {
            // Every field set in bind() is nulled here. A view field added to one method needs the
            // same field added to the other.
            t.mTvHappenTime = null;
            t.mIvUIcon = null;
            t.mIvDestIcon = null;
            t.mIvAttention = null;
            t.mIvVideo = null;
            t.mTvUName = null;
            t.mTvContent = null;
            t.mTvUArea = null;
            t.mTvUTime = null;
            t.mTvLine = null;
            t.mTvReply = null;
        }

        @Override // butterknife.Unbinder
        public final void unbind() {
            // Dropping target after clearing makes a repeated unbind() fail loudly instead of
            // silently doing nothing.
            T t = this.target;
            if (t != null) {
                unbindViews(t);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    protected ActionSingleViewHolderUnbinder<T> createUnbinder(T t) {
        return new ActionSingleViewHolderUnbinder<>(t);
    }

    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T t, Object obj) {
        // The unbinder is created before any lookup. If a required view is missing, the exception
        // escapes and no unbinder is returned.
        ActionSingleViewHolderUnbinder<T> createUnbinder = createUnbinder(t);
        t.mTvHappenTime = (TextView) finder.castView(finder.findRequiredView(obj, 2131365010, "field 'mTvHappenTime'"), 2131365010, "field 'mTvHappenTime'");
        // These ids match the ones in the list-style holder, so both row layouts must use them for
        // the shared fields.
        t.mIvUIcon = (MsgNewView) finder.castView(finder.findRequiredView(obj, 2131362994, "field 'mIvUIcon'"), 2131362994, "field 'mIvUIcon'");
        t.mIvDestIcon = (HhzImageView) finder.castView(finder.findRequiredView(obj, 2131362891, "field 'mIvDestIcon'"), 2131362891, "field 'mIvDestIcon'");
        t.mIvAttention = (HhzImageView) finder.castView(finder.findRequiredView(obj, 2131362851, "field 'mIvAttention'"), 2131362851, "field 'mIvAttention'");
        t.mIvVideo = (ImageView) finder.castView(finder.findRequiredView(obj, 2131362998, "field 'mIvVideo'"), 2131362998, "field 'mIvVideo'");
        t.mTvUName = (UserNameTextView) finder.castView(finder.findRequiredView(obj, 2131365220, "field 'mTvUName'"), 2131365220, "field 'mTvUName'");
        t.mTvContent = (TextView) finder.castView(finder.findRequiredView(obj, 2131364928, "field 'mTvContent'"), 2131364928, "field 'mTvContent'");
        t.mTvUArea = (TextView) finder.castView(finder.findRequiredView(obj, 2131365218, "field 'mTvUArea'"), 2131365218, "field 'mTvUArea'");
        t.mTvUTime = (TextView) finder.castView(finder.findRequiredView(obj, 2131365222, "field 'mTvUTime'"), 2131365222, "field 'mTvUTime'");
        t.mTvLine = (TextView) finder.castView(finder.findRequiredView(obj, 2131365048, "field 'mTvLine'"), 2131365048, "field 'mTvLine'");
        t.mTvReply = (TextView) finder.castView(finder.findRequiredView(obj, 2131365221, "field 'mTvReply'"), 2131365221, "field 'mTvReply'");
        return createUnbinder;
    }
}
