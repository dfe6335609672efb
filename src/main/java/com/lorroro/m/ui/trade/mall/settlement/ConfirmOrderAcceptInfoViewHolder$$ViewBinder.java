/*
 * Binds six fields of a ConfirmOrderAcceptInfoViewHolder, four TextViews, a FrameLayout and an
 * HhzImageView, to views looked up by id in a source. bind finds each view as required, casts it
 * to the field's type, and returns an Unbinder that later sets all six fields to null. The
 * unbinder holds its target until its one allowed unbind call.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class ConfirmOrderAcceptInfoViewHolder$$ViewBinder<T extends ConfirmOrderAcceptInfoViewHolder> implements ViewBinder<T> {
    protected ConfirmOrderAcceptInfoUnbinder<T> createUnbinder(T target) {
        return new ConfirmOrderAcceptInfoUnbinder<T>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ConfirmOrderAcceptInfoUnbinder unbinder = createUnbinder(target);

        View view;
        // If an id is missing, findRequiredView fails with an error naming the quoted field.
        // castView fails the same way when the view has another type.
        view = finder.findRequiredView(source, R.id.tv_add_accept_info, "field 'tvAddAcceptInfo'");
        target.tvAddAcceptInfo = (TextView) finder.castView(view, R.id.tv_add_accept_info, "field 'tvAddAcceptInfo'");
        view = finder.findRequiredView(source, R.id.tv_accept_name, "field 'tvAcceptName'");
        target.tvAcceptName = (TextView) finder.castView(view, R.id.tv_accept_name, "field 'tvAcceptName'");
        view = finder.findRequiredView(source, R.id.tv_accept_mobile, "field 'tvAcceptMobile'");
        target.tvAcceptMobile = (TextView) finder.castView(view, R.id.tv_accept_mobile, "field 'tvAcceptMobile'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.fl_accept_info, "field 'flAcceptInfo'");
        target.flAcceptInfo = (FrameLayout) finder.castView(view, R.id.fl_accept_info, "field 'flAcceptInfo'");
        view = finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner'");
        target.ivBanner = (HhzImageView) finder.castView(view, R.id.iv_banner, "field 'ivBanner'");
        return unbinder;
    }

    protected static class ConfirmOrderAcceptInfoUnbinder<T extends ConfirmOrderAcceptInfoViewHolder>
            implements Unbinder {
        private T target;

        protected ConfirmOrderAcceptInfoUnbinder(T target) {
            this.target = target;
        }

        /**
         * Drops every view reference the holder got in bind, covering the same six fields.
         */
        protected void unbindViews(T target) {
            target.tvAddAcceptInfo = null;
            target.tvAcceptName = null;
            target.tvAcceptMobile = null;
            target.tvAddress = null;
            target.flAcceptInfo = null;
            target.ivBanner = null;
        }

        @Override
        public final void unbind() {
            // Throws on a second call, since the first call set target to null.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(this.target);
            this.target = null;
        }
    }
}
