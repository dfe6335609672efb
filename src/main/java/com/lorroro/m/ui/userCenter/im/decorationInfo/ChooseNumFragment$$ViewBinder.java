/*
 * Connects ChooseNumFragment to its views. bind fills llMain and attaches a debounced click
 * listener to each of two required views. Both listeners forward to target.onClick, which tells
 * them apart by view id. The returned unbinder keeps those two views so unbind can null llMain and
 * remove both listeners. Unbinding works once: afterwards the target is null and another call
 * throws IllegalStateException.
 */
package com.lorroro.m.ui.userCenter.im.decorationInfo;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ChooseNumFragment$$ViewBinder<T extends ChooseNumFragment> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, final T target, Object source) {
        ChooseNumFragment$$ViewBinder.FragmentUnbinder unbinder = this.createUnbinder(target);
        target.llMain = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131363491, "field 'llMain'"), 2131363491, "field 'llMain'"));
        // The unbinder, not the fragment, holds the clicked views, so the listeners can be removed
        // later even though the fragment has no field for them.
        unbinder.cancelView = (View)finder.findRequiredView(source, 2131364539, "method \'onClick\'");
        // The debouncing listener suppresses a repeated click that arrives in quick succession, so
        // one tap on done does not report the choice twice.
        unbinder.cancelView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.confirmView = (View)finder.findRequiredView(source, 2131364594, "method \'onClick\'");
        unbinder.confirmView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected ChooseNumFragment$$ViewBinder.FragmentUnbinder<T> createUnbinder(T target) {
        return new ChooseNumFragment$$ViewBinder.FragmentUnbinder(target);
    }

    protected static class FragmentUnbinder<T extends ChooseNumFragment> implements Unbinder {
        private T target;
        View cancelView;
        View confirmView;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target.llMain = null;
            // Removing the listeners releases the anonymous classes, each of which holds a
            // reference to the target.
            this.cancelView.setOnClickListener((View.OnClickListener)null);
            this.confirmView.setOnClickListener((View.OnClickListener)null);
        }

        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }
    }
}
