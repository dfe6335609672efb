/*
 * Binds the write-tag screen's layout views into the activity's fields, routes clicks on nine of
 * them to its onClick, and returns an unbinder that undoes this. bind looks up each required view
 * by id through the Finder and casts it to the field's type. For each clickable view it also
 * records the view in the InnerUnbinder and attaches a debouncing click listener. The
 * InnerUnbinder holds the target until unbind, which detaches those listeners and nulls all
 * fifteen bound fields.
 */
package com.lorroro.m.ui.acitivty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

/**
 * Generic over subclasses of WriteTagActivity, so the same binder fills the fields they inherit.
 */
public class WriteTagActivity$$ViewBinder<T extends WriteTagActivity>
        implements ViewBinder<T> {
    public WriteTagActivity$$ViewBinder() {
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded in it as soon
        // as it is found.
        WriteTagActivity$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // findRequiredView fails when no view with this id exists in source, and the description
        // string names the field in that error; castView likewise fails if the view is not of the
        // field's type.
        View view = finder.findRequiredView(source, R.id.tv_brand, "field \'tvBrand\'");
        target.tvBrand = (TextView) finder.castView(view, R.id.tv_brand, "field \'tvBrand\'");
        view = finder.findRequiredView(source, R.id.iv_brand, "field \'ivBrand\' and method \'onClick\'");
        target.ivBrand = (ImageView) finder.castView(view, R.id.iv_brand, "field \'ivBrand\'");
        // The unbinder keeps its own reference to the view, so it can still detach the listener
        // after the activity field has been nulled.
        unbinder.ivBrandView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before passing the click on
        // through doClick, which forwards the view to the activity's single onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_type, "field \'tvType\'");
        target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field \'tvType\'");
        view = finder.findRequiredView(source, R.id.iv_type, "field \'ivType\' and method \'onClick\'");
        target.ivType = (ImageView) finder.castView(view, R.id.iv_type, "field \'ivType\'");
        unbinder.ivTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_price, "field \'ivPrice\' and method \'onClick\'");
        target.ivPrice = (ImageView) finder.castView(view, R.id.iv_price, "field \'ivPrice\'");
        unbinder.ivPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_buy, "field \'tvBuy\'");
        target.tvBuy = (TextView) finder.castView(view, R.id.tv_buy, "field \'tvBuy\'");
        view = finder.findRequiredView(source, R.id.iv_buy, "field \'ivBuy\' and method \'onClick\'");
        target.ivBuy = (ImageView) finder.castView(view, R.id.iv_buy, "field \'ivBuy\'");
        unbinder.ivBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ok, "field \'ok\' and method \'onClick\'");
        target.ok = (TextView) finder.castView(view, R.id.ok, "field \'ok\'");
        unbinder.okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cancel, "field \'cancel\' and method \'onClick\'");
        target.cancel = (TextView) finder.castView(view, R.id.cancel, "field \'cancel\'");
        unbinder.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvCurrency, "field \'tvCurrency\'");
        target.tvCurrency = (TextView) finder.castView(view, R.id.tvCurrency, "field \'tvCurrency\'");
        view = finder.findRequiredView(source, R.id.tv_price, "field \'tvPrice\'");
        // tvPrice is an EditText, not a TextView, and gets no click listener; the activity watches
        // its focus and text instead.
        target.tvPrice = (EditText) finder.castView(view, R.id.tv_price, "field \'tvPrice\'");
        view = finder.findRequiredView(source, R.id.rl_buy, "field \'rlBuy\' and method \'onClick\'");
        target.rlBuy = (RelativeLayout) finder.castView(view, R.id.rl_buy, "field \'rlBuy\'");
        unbinder.rlBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_brand, "field \'rlBrand\' and method \'onClick\'");
        target.rlBrand = (RelativeLayout) finder.castView(view, R.id.rl_brand, "field \'rlBrand\'");
        unbinder.rlBrandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rlPrice gets no click listener; the activity only uses it as a place to move focus when
        // the price is cleared.
        view = finder.findRequiredView(source, R.id.rl_price, "field \'rlPrice\'");
        target.rlPrice = (RelativeLayout) finder.castView(view, R.id.rl_price, "field \'rlPrice\'");
        view = finder.findRequiredView(source, R.id.rl_type, "field \'rlType\' and method \'onClick\'");
        target.rlType = (RelativeLayout) finder.castView(view, R.id.rl_type, "field \'rlType\'");
        unbinder.rlTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The caller must keep this unbinder to release the views; it is the only holder of the
        // clickable-view references.
        return unbinder;
    }

    /**
     * Protected so that a binder for a subclass can return a subclass of InnerUnbinder that tracks
     * more views.
     */
    protected WriteTagActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new WriteTagActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the nine views that carry click listeners, so it can release them
     * later.
     */
    protected static class InnerUnbinder<T extends WriteTagActivity>
            implements Unbinder {
        private T target;
        View ivBrandView;
        View ivTypeView;
        View ivPriceView;
        View ivBuyView;
        View okView;
        View cancelView;
        View rlBuyView;
        View rlBrandView;
        View rlTypeView;

        protected InnerUnbinder(T target) {
            super();
            this.target = target;
        }

        /**
         * Final, so subclasses extend only the protected unbind(T); the null check makes a second
         * call throw instead of clearing twice.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            this.unbind(this.target);
            // Nulling the target afterwards is what arms the guard above.
            this.target = null;
        }

        /**
         * Views with listeners have the listener removed before the field is nulled; views bound
         * without a listener are only nulled.
         */
        protected void unbind(T target) {
            target.tvBrand = null;
            this.ivBrandView.setOnClickListener(null);
            target.ivBrand = null;
            target.tvType = null;
            this.ivTypeView.setOnClickListener(null);
            target.ivType = null;
            this.ivPriceView.setOnClickListener(null);
            target.ivPrice = null;
            target.tvBuy = null;
            this.ivBuyView.setOnClickListener(null);
            target.ivBuy = null;
            this.okView.setOnClickListener(null);
            target.ok = null;
            this.cancelView.setOnClickListener(null);
            target.cancel = null;
            target.tvCurrency = null;
            target.tvPrice = null;
            this.rlBuyView.setOnClickListener(null);
            target.rlBuy = null;
            this.rlBrandView.setOnClickListener(null);
            target.rlBrand = null;
            target.rlPrice = null;
            this.rlTypeView.setOnClickListener(null);
            target.rlType = null;
        }
    }
}
