/*
 * Copies six views from the source into the widget fields of a ReplyViewHolder, and returns an
 * unbinder that nulls the same six fields. Each view is found with findRequiredView and cast to
 * its field type, so a missing or mistyped view fails during bind. The unbinder can release the
 * bindings only once.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class ReplyViewHolder$$ViewBinder<T extends ReplyViewHolder> implements ViewBinder<T> {
    /**
     * The unbinder is created before the lookups and returned only if all six succeed.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ReplyViewHolder$$ViewBinder.ReplyUnbinder<T> unbinder = this.createUnbinder(target);
        // The id goes to both calls; the quoted field name only labels errors.
        target.mTriangle = (ImageView)finder.castView(finder.findRequiredView(source, 2131363110, "field \'mTriangle\'"), 2131363110, "field \'mTriangle\'");
        target.mMoreView = (ImageView)finder.castView(finder.findRequiredView(source, 2131362993, "field \'mMoreView\'"), 2131362993, "field \'mMoreView\'");
        target.mContentView = (TextView)finder.castView(finder.findRequiredView(source, 2131364934, "field \'mContentView\'"), 2131364934, "field \'mContentView\'");
        target.mTimeView = (TextView)finder.castView(finder.findRequiredView(source, 2131365460, "field \'mTimeView\'"), 2131365460, "field \'mTimeView\'");
        target.mReplyPhotoRv = (HhzRecyclerView)finder.castView(finder.findRequiredView(source, 2131364319, "field \'mReplyPhotoRv\'"), 2131364319, "field \'mReplyPhotoRv\'");
        target.mTvTitle = (TextView)finder.castView(finder.findRequiredView(source, 2131365472, "field \'mTvTitle\'"), 2131365472, "field \'mTvTitle\'");
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can supply an unbinder subclass.
     */
    protected ReplyViewHolder$$ViewBinder.ReplyUnbinder<T> createUnbinder(T target) {
        return new ReplyViewHolder$$ViewBinder.ReplyUnbinder<>(target);
    }

    protected static class ReplyUnbinder<T extends ReplyViewHolder> implements Unbinder {
        private T target;

        protected ReplyUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call throws IllegalStateException because target is already null.
         */
        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.resetFields(this.target);
                this.target = null;
            }
        }

        /**
         * Must null the same fields that bind sets.
         */
        protected void resetFields(T target) {
            target.mTriangle = null;
            target.mMoreView = null;
            target.mContentView = null;
            target.mTimeView = null;
            target.mReplyPhotoRv = null;
            target.mTvTitle = null;
        }
    }
}
