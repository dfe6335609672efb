/*
 * Wires the MsgHolder row fields to the views in its layout and later clears them again. bind
 * looks up each of nine required views by id in source, casts it to the field's declared type and
 * stores it on the target. It then returns an InnerUnbinder holding that same target. Calling
 * unbind on that object nulls the same nine fields and drops the target, so clearing works once
 * per bind.
 */
package com.lorroro.m.ui.acitivty.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.widget.msgview.MsgNewView;

public class MsgDetailsAdapter$MsgHolder$$ViewBinder<T extends MsgDetailsAdapter.MsgHolder> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, so it refers to the same target whose fields
        // are filled below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails for an id that is not present instead of returning null; the
        // quoted field name is what its error message reports.
        view = finder.findRequiredView(source, R.id.tv_happen_time, "field 'mTvHappenTime'");
        target.mTvHappenTime = finder.castView(view, R.id.tv_happen_time, "field 'mTvHappenTime'");
        view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'mIvUIcon'");
        target.mIvUIcon = finder.castView(view, R.id.iv_u_icon, "field 'mIvUIcon'");
        view = finder.findRequiredView(source, R.id.iv_dest_icon, "field 'mIvDestIcon'");
        target.mIvDestIcon = finder.castView(view, R.id.iv_dest_icon, "field 'mIvDestIcon'");
        view = finder.findRequiredView(source, R.id.iv_attention, "field 'mIvAttention'");
        target.mIvAttention = finder.castView(view, R.id.iv_attention, "field 'mIvAttention'");
        view = finder.findRequiredView(source, R.id.iv_attent, "field 'mIvAttent'");
        target.mIvAttent = finder.castView(view, R.id.iv_attent, "field 'mIvAttent'");
        view = finder.findRequiredView(source, R.id.tv_u_name, "field 'mTvUName'");
        target.mTvUName = finder.castView(view, R.id.tv_u_name, "field 'mTvUName'");
        view = finder.findRequiredView(source, R.id.tv_u_area, "field 'mTvUArea'");
        target.mTvUArea = finder.castView(view, R.id.tv_u_area, "field 'mTvUArea'");
        view = finder.findRequiredView(source, R.id.tv_u_time, "field 'mTvUTime'");
        target.mTvUTime = finder.castView(view, R.id.tv_u_time, "field 'mTvUTime'");
        view = finder.findRequiredView(source, R.id.tv_line, "field 'mTvLine'");
        target.mTvLine = finder.castView(view, R.id.tv_line, "field 'mTvLine'");
        return unbinder;
    }

    /**
     * Overridable hook, so a subclass can return its own InnerUnbinder subclass that also clears
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /** Simple unbinder that nulls out all references to views. */
    protected static class InnerUnbinder<T extends MsgDetailsAdapter.MsgHolder> implements Unbinder {
        /**
         * Set to null after the first unbind; that null is what marks the bindings as cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second call finds target already null and throws instead of clearing fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must null exactly the fields bind assigned; each binding added above needs its matching
         * line here.
         */
        protected void unbind(T target) {
            target.mTvHappenTime = null;
            target.mIvUIcon = null;
            target.mIvDestIcon = null;
            target.mIvAttention = null;
            target.mIvAttent = null;
            target.mTvUName = null;
            target.mTvUArea = null;
            target.mTvUTime = null;
            target.mTvLine = null;
        }
    }
}
