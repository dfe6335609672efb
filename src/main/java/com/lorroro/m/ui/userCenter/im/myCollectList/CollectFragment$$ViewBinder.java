/*
 * Binds CollectFragment's five view fields to views found by id in a given source, and supplies an
 * unbinder that sets those same fields back to null. bind fills every field and then returns the
 * unbinder made by createUnbinder. Unbinding works once only, because the unbinder drops its
 * target after the first call.
 */
package com.lorroro.m.ui.userCenter.im.myCollectList;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class CollectFragment$$ViewBinder<T extends CollectFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        FragmentUnbinder<T> unbinder = this.createUnbinder(target);
        // findRequiredView is used for each id, so a layout lacking any of these ids fails the
        // bind, and the string names the field in that failure.
        target.backView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.back_view, "field 'backView'"), R.id.back_view, "field 'backView'");
        target.titleView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_view, "field 'titleView'"), R.id.title_view, "field 'titleView'");
        target.triangleBtn = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.triangle_btn, "field 'triangleBtn'"), R.id.triangle_btn, "field 'triangleBtn'");
        target.sendView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.send_tv, "field 'sendView'"), R.id.send_tv, "field 'sendView'");
        target.flMain = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_main, "field 'flMain'"), R.id.fl_main, "field 'flMain'");

        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return its own unbinder, one that clears extra
     * fields.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    protected static class FragmentUnbinder<T extends CollectFragment> implements Unbinder {
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the target reference is nulled after the first call.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls exactly the fields that bind assigned, so the fragment does not keep its views
         * after unbinding.
         */
        protected void clearFields(T target) {
            target.backView = null;
            target.titleView = null;
            target.triangleBtn = null;
            target.sendView = null;
            target.flMain = null;
        }
    }
}
