/*
 * Wires the six timeline-row fields of LogisticsAdapter.LogisticsViewHolder to views found by id
 * in a source: the dot image, the connector line, two RelativeLayout containers, and the time and
 * station texts. bind makes the unbinder before any lookup, assigns each field from a required,
 * type-checked view and returns that unbinder. unbind later nulls every field, once, and releases
 * the holder.
 */
package com.lorroro.m.ui.msg.logistics.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class LogisticsAdapter$LogisticsViewHolder$$ViewBinder<T extends LogisticsAdapter.LogisticsViewHolder> implements ViewBinder<T> {

    protected static class LogisticsViewHolderUnbinder<T extends LogisticsAdapter.LogisticsViewHolder> implements Unbinder {
        private T target;

        protected LogisticsViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        /**
         * Nulls the same six fields that bind assigned, so the holder keeps no view references
         * after unbinding.
         */
        protected void clearFields(T target) {
            target.mTvDot = null;
            target.mTvLine = null;
            target.mRlTimeline = null;
            target.mTvAcceptTime = null;
            target.mTvAcceptStation = null;
            target.mRlCenter = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        // mTvDot is cast to ImageView and mTvLine to TextView, so the layout must use those view
        // types under these ids or the cast check fails for that field.
        target.mTvDot = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dot, "field 'mTvDot'"), R.id.tv_dot, "field 'mTvDot'");
        target.mTvLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_line, "field 'mTvLine'"), R.id.tv_line, "field 'mTvLine'");
        target.mRlTimeline = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_timeline, "field 'mRlTimeline'"), R.id.rl_timeline, "field 'mRlTimeline'");
        target.mTvAcceptTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_accept_time, "field 'mTvAcceptTime'"), R.id.tv_accept_time, "field 'mTvAcceptTime'");
        target.mTvAcceptStation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_accept_station, "field 'mTvAcceptStation'"), R.id.tv_accept_station, "field 'mTvAcceptStation'");
        target.mRlCenter = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_center, "field 'mRlCenter'"), R.id.rl_center, "field 'mRlCenter'");
        return unbinder;
    }

    /**
     * Subclass binders can override this to supply an unbinder that also clears their own fields.
     */
    protected LogisticsViewHolderUnbinder<T> createUnbinder(T target) {
        return new LogisticsViewHolderUnbinder(target);
    }
}
