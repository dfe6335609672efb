/*
 * Binds the shop dialog's goods list and close icon to the MallGoodsShopDialog fields, and routes
 * taps on the close icon to onViewClicked. bind returns a DialogUnbinder that keeps the close view
 * so that its click listener can be removed later. The target's fields are usable only between
 * bind and unbind, and unbind may run only once.
 */
package com.lorroro.m.ui.mall.spuDetail;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MallGoodsShopDialog$$ViewBinder<T extends MallGoodsShopDialog> implements ViewBinder<T> {
    /**
     * Overridable factory, so a subclass can return its own unbinder type.
     */
    protected MallGoodsShopDialog$$ViewBinder.DialogUnbinder<T> createUnbinder(T target) {
        return new MallGoodsShopDialog$$ViewBinder.DialogUnbinder(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        MallGoodsShopDialog$$ViewBinder.DialogUnbinder<T> unbinder = this.createUnbinder(target);
        target.rlList = (RecyclerView)((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rl_list, "field 'rlList'"), R.id.rl_list, "field 'rlList'"));
        // One lookup serves both the ivClose field and the click handler, which is why the error
        // text names both.
        View view = (View)finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = (ImageView)finder.castView(view, R.id.iv_close, "field 'ivClose'");
        // Kept so unbindViews can detach the listener from this exact view.
        unbinder.closeView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        return unbinder;
    }

    protected static class DialogUnbinder<T extends MallGoodsShopDialog> implements Unbinder {
        private T target;
        View closeView;

        protected DialogUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target.rlList = null;
            this.closeView.setOnClickListener((View.OnClickListener)null);
            target.ivClose = null;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already run, so a second unbind throws
            // instead of silently clearing again.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }
    }
}
