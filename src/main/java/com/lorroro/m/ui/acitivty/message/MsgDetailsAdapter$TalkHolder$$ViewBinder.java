/*
 * Does for TalkHolder what the MsgHolder binder does, with a smaller set of fields. bind fills
 * four text fields from required views by id and returns an InnerUnbinder, whose unbind nulls
 * those four fields once and throws on any later call.
 */
package com.lorroro.m.ui.acitivty.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MsgDetailsAdapter$TalkHolder$$ViewBinder<T extends MsgDetailsAdapter.TalkHolder> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
        // Created first so it refers to the same target filled below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A missing id makes findRequiredView fail, naming the quoted field in its message.
        view = finder.findRequiredView(source, R.id.tv_happen_time, "field 'mTvHappenTime'");
        target.mTvHappenTime = finder.castView(view, R.id.tv_happen_time, "field 'mTvHappenTime'");
        view = finder.findRequiredView(source, R.id.tv_u_area, "field 'mTvUArea'");
        target.mTvUArea = finder.castView(view, R.id.tv_u_area, "field 'mTvUArea'");
        view = finder.findRequiredView(source, R.id.tv_u_time, "field 'mTvUTime'");
        target.mTvUTime = finder.castView(view, R.id.tv_u_time, "field 'mTvUTime'");
        view = finder.findRequiredView(source, R.id.tv_line, "field 'mTvLine'");
        target.mTvLine = finder.castView(view, R.id.tv_line, "field 'mTvLine'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /** Simple unbinder that nulls out all references to views. */
    protected static class InnerUnbinder<T extends MsgDetailsAdapter.TalkHolder> implements Unbinder {
        /**
         * Null after unbind; a later unbind call checks this and throws.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Mirrors the four assignments in bind; keep both lists in step.
         */
        protected void unbind(T target) {
            target.mTvHappenTime = null;
            target.mTvUArea = null;
            target.mTvUTime = null;
            target.mTvLine = null;
        }
    }
}
