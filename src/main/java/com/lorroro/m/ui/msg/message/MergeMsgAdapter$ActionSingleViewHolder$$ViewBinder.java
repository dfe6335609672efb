/*
 * Binds the eleven view fields of MergeMsgAdapter.ActionSingleViewHolder from a source view and
 * clears them again on request. bind resolves each id through the Finder, casts the view to the
 * field's declared type, assigns it and returns an unbinder holding the target. That unbinder's
 * unbind nulls the same eleven fields once, and any later call throws IllegalStateException.
 */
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

    protected static class ActionSingleViewHolderUnbinder<T extends MergeMsgAdapter.ActionSingleViewHolder> implements Unbinder {
        /**
         * Becomes null after the first unbind, which turns any later unbind into an exception.
         */
        private T target;

        protected ActionSingleViewHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Mirrors the assignments in bind one for one; keep both lists in step when a view is
         * added or removed.
         */
        protected void unbindViews(T target) {
            target.mTvHappenTime = null;
            target.mIvUIcon = null;
            target.mIvDestIcon = null;
            target.mIvAttention = null;
            target.mIvVideo = null;
            target.mTvUName = null;
            target.mTvContent = null;
            target.mTvUArea = null;
            target.mTvUTime = null;
            target.mTvLine = null;
            target.mTvReply = null;
        }

        @Override // butterknife.Unbinder
        public final void unbind() {
            // The target is copied to a local before the check, so the clearing works on the
            // reference taken at the moment of the call.
            T target = this.target;
            if (target != null) {
                unbindViews(target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    /**
     * Overridable hook, so a subclass binder can supply a different unbinder.
     */
    protected ActionSingleViewHolderUnbinder<T> createUnbinder(T target) {
        return new ActionSingleViewHolderUnbinder<>(target);
    }

    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T target, Object source) {
        // Lookups run in field order, and each one is required: a missing id throws and stops the
        // remaining assignments.
        ActionSingleViewHolderUnbinder<T> unbinder = createUnbinder(target);
        target.mTvHappenTime = (TextView) finder.castView(finder.findRequiredView(source, 2131365010, "field 'mTvHappenTime'"), 2131365010, "field 'mTvHappenTime'");
        target.mIvUIcon = (MsgNewView) finder.castView(finder.findRequiredView(source, 2131362994, "field 'mIvUIcon'"), 2131362994, "field 'mIvUIcon'");
        target.mIvDestIcon = (HhzImageView) finder.castView(finder.findRequiredView(source, 2131362891, "field 'mIvDestIcon'"), 2131362891, "field 'mIvDestIcon'");
        target.mIvAttention = (HhzImageView) finder.castView(finder.findRequiredView(source, 2131362851, "field 'mIvAttention'"), 2131362851, "field 'mIvAttention'");
        target.mIvVideo = (ImageView) finder.castView(finder.findRequiredView(source, 2131362998, "field 'mIvVideo'"), 2131362998, "field 'mIvVideo'");
        // The cast type must match the holder's field type; castView reports a view of another
        // type with an exception that carries the field description.
        target.mTvUName = (UserNameTextView) finder.castView(finder.findRequiredView(source, 2131365220, "field 'mTvUName'"), 2131365220, "field 'mTvUName'");
        target.mTvContent = (TextView) finder.castView(finder.findRequiredView(source, 2131364928, "field 'mTvContent'"), 2131364928, "field 'mTvContent'");
        target.mTvUArea = (TextView) finder.castView(finder.findRequiredView(source, 2131365218, "field 'mTvUArea'"), 2131365218, "field 'mTvUArea'");
        target.mTvUTime = (TextView) finder.castView(finder.findRequiredView(source, 2131365222, "field 'mTvUTime'"), 2131365222, "field 'mTvUTime'");
        target.mTvLine = (TextView) finder.castView(finder.findRequiredView(source, 2131365048, "field 'mTvLine'"), 2131365048, "field 'mTvLine'");
        // The last field bound; the unbinder is returned only after all eleven lookups succeed.
        target.mTvReply = (TextView) finder.castView(finder.findRequiredView(source, 2131365221, "field 'mTvReply'"), 2131365221, "field 'mTvReply'");
        return unbinder;
    }
}
