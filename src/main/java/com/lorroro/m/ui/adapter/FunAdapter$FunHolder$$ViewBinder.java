/*
 * Fills FunAdapter.FunHolder's four view fields by looking each id up in the source and casting it
 * to the field's type. It returns an InnerUnbinder that later sets the same fields back to null.
 */
package com.lorroro.m.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class FunAdapter$FunHolder$$ViewBinder<T extends FunAdapter.FunHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent, and the quoted field name is used in that
        // failure message.
        view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
        target.ivBg = (SimpleDraweeView) finder.castView(view, R.id.iv_bg, "field 'ivBg'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
        target.tvDetail = (TextView) finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
        view = finder.findRequiredView(source, R.id.rl_type_activity, "field 'rlTypeActivity'");
        target.rlTypeActivity = (RelativeLayout) finder.castView(view, R.id.rl_type_activity, "field 'rlTypeActivity'");
        return unbinder;
    }

    /**
     * A subclass can override this factory to return an unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FunAdapter.FunHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first call, so a second unbind throws instead of clearing
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.ivBg = null;
            target.tvTitle = null;
            target.tvDetail = null;
            target.rlTypeActivity = null;
        }
    }
}
