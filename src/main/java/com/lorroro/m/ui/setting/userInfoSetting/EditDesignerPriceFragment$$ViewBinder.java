/*
 * Connects an EditDesignerPriceFragment to its views. bind looks up the save button, the two price
 * EditTexts and the back button in source through the Finder. It stores them in the target's
 * fields and routes clicks on both buttons to target.onClick. It returns an unbinder that keeps
 * the two clickable views, so a later unbind can detach their listeners and null the target's
 * fields; bind must come first, and unbind works only once.
 */
package com.lorroro.m.ui.setting.userInfoSetting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class EditDesignerPriceFragment$$ViewBinder<T extends EditDesignerPriceFragment> implements  ViewBinder<T> {
    protected DesignerPriceUnbinder<T> createUnbinder(T target) {
        return new DesignerPriceUnbinder<>(target);
    }

    /**
     * Each lookup here is a required one, so the layout in source must contain all four ids. Only
     * tvSave and back get click listeners; the EditTexts are only assigned.
     */
    public Unbinder bind(final Finder finder, T target, Object source) {
        DesignerPriceUnbinder<T> unbinder = this.createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
        target.tvSave = (TextView)finder.castView(view, R.id.tvSave, "field 'tvSave'");
        unbinder.tvSaveView = view;
        // DebouncingOnClickListener ignores a click that follows another before its debounce
        // resets, so a quick double tap on save reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etLow = (EditText)finder.castView(finder.findRequiredView(source, R.id.etLow, "field 'etLow'"), R.id.etLow, "field 'etLow'");
        target.etHigh = (EditText)finder.castView(finder.findRequiredView(source, R.id.etHigh, "field 'etHigh'"), R.id.etHigh, "field 'etHigh'");
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Holds the target and the two views that carry listeners. The EditTexts need no reference
     * here, because clearing them only nulls fields on the target.
     */
    protected static class DesignerPriceUnbinder<T extends EditDesignerPriceFragment> implements Unbinder {
        private T target;
        View tvSaveView;
        View backView;

        protected DesignerPriceUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulling target after clearViews is what marks the bindings as gone, so a second call
         * throws instead of touching the views again.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                this.target = null;
            }
        }

        protected void clearViews(T target) {
            this.tvSaveView.setOnClickListener(null);
            target.tvSave = null;
            target.etLow = null;
            target.etHigh = null;
            this.backView.setOnClickListener(null);
        }
    }
}
