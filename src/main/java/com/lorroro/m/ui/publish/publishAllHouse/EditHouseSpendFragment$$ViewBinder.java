/*
 * Binds an EditHouseSpendFragment's views and click handlers through ButterKnife's ViewBinder
 * interface, and returns an Unbinder that undoes the binding. bind finds each required view in
 * source by id, stores two of them in the target's fields, and sends clicks on the back and
 * confirm views to target.onClick through debouncing listeners. The unbinder keeps both clickable
 * views so that clearFields can later detach their listeners.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class EditHouseSpendFragment$$ViewBinder<T extends EditHouseSpendFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be stored on it as soon as
        // it is found.
        HouseSpendUnbinder<T> unbinder = createUnbinder(target);

        // The string passed with each lookup names the field or method in the error that is raised
        // when the id is absent.
        target.customInputNumberBoard = finder.castView((View) finder.findRequiredView(source, R.id.customNumberInputBoard, "field 'customInputNumberBoard'"), R.id.customNumberInputBoard, "field 'customInputNumberBoard'");

        target.tvSpend = finder.castView((View) finder.findRequiredView(source, R.id.tv_spend, "field 'tvSpend'"), R.id.tv_spend, "field 'tvSpend'");
        unbinder.backView = (View) finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        unbinder.nextView = (View) finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        unbinder.nextView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    /**
     * Subclasses can override this to return a HouseSpendUnbinder subclass whose clearFields also
     * clears their own bindings.
     */
    protected HouseSpendUnbinder<T> createUnbinder(T target) {
        return new HouseSpendUnbinder<>(target);
    }

    protected static class HouseSpendUnbinder<T extends EditHouseSpendFragment> implements Unbinder {
        View backView,nextView;
        private T target;

        protected HouseSpendUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            clearFields(target);
            // Setting target to null makes a second unbind call throw instead of clearing the
            // fields twice.
            this.target = null;
        }

        protected void clearFields(T target) {
            target.customInputNumberBoard = null;
            target.tvSpend = null;
            backView.setOnClickListener(null);
            nextView.setOnClickListener(null);
        }
    }
}
