/*
 * Wires ChooseDateFragment's calendar view field and sends cancel and confirm taps to its onClick,
 * both through debounced listeners. The returned unbinder keeps the two clickable views so that
 * unbind can null the calendar field and remove their listeners, and unbind works only once.
 */
package com.lorroro.m.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HhzCalendarView;

public class ChooseDateFragment$$ViewBinder<T extends ChooseDateFragment> implements ViewBinder<T> {
    protected ChooseDateUnbinder<T> createUnbinder(T target) {
        return new ChooseDateUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ChooseDateFragment$$ViewBinder.ChooseDateUnbinder<T> unbinder = this.createUnbinder(target);
        // The dialog layout must contain every id looked up here, since findRequiredView fails on
        // a missing id and castView fails on a view that is not an HhzCalendarView.
        target.hhzCalendarView = (HhzCalendarView)finder.castView(finder.findRequiredView(source, R.id.hhzCalendarView, "field 'hhzCalendarView'"), R.id.hhzCalendarView, "field 'hhzCalendarView'");
        unbinder.cancelView = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        unbinder.cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Confirm goes to the same onClick as cancel, and the fragment tells the two apart by view
        // id.
        unbinder.confirmView = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        unbinder.confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected static class ChooseDateUnbinder<T extends ChooseDateFragment> implements Unbinder {
        private T target;
        View cancelView;
        View confirmView;

        protected ChooseDateUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Nulling target after clearing marks the bindings as gone, so a repeated unbind
            // throws.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            target.hhzCalendarView = null;
            this.cancelView.setOnClickListener(null);
            this.confirmView.setOnClickListener(null);
        }
    }
}
