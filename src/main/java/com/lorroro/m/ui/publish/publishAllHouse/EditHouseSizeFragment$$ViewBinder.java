/*
 * Connects an EditHouseSizeFragment to its layout: bind stores the number input board and size
 * text view on the fragment, then sends clicks on the back and next views to the fragment's
 * onClick through debouncing listeners. The unbinder returned by bind remembers those two
 * clickable views. Calling unbind once clears the fragment's view fields and removes both
 * listeners.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class EditHouseSizeFragment$$ViewBinder<T extends EditHouseSizeFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        EditHouseSizeFragment$$ViewBinder.SourceUnbinder<T> unbinder = createUnbinder(target);
        // The field description only appears in the error raised when the view cannot be found or
        // cast.
        target.customInputNumberBoard = finder.castView(finder.findRequiredView(source, R.id.custom_input_number_board, "field 'customInputNumberBoard'"), R.id.custom_input_number_board, "field 'customInputNumberBoard'");
        target.tvSize = finder.castView(finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'"), R.id.tv_size, "field 'tvSize'");
        // These views are not fragment fields; they are kept here so unbindViews can clear their
        // listeners.
        unbinder.backView = finder.findRequiredView(source, R.id.back_view, "method 'onClick'");
        unbinder.nextView = finder.findRequiredView(source, R.id.next_view, "method 'onClick'");
        // The same fragment onClick serves next and back, and the view argument shows which one
        // was tapped.
        unbinder.nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }
    protected EditHouseSizeFragment$$ViewBinder.SourceUnbinder<T> createUnbinder(T target) {
        return new EditHouseSizeFragment$$ViewBinder.SourceUnbinder<>(target);
    }
    /**
     * The fragment reference also works as the bound flag: non-null until unbind runs.
     */
    protected static class SourceUnbinder<T extends EditHouseSizeFragment> implements Unbinder {
        private T fragment;
        View backView;
        View nextView;
        protected SourceUnbinder(T fragment) {
            this.fragment = fragment;
        }
		/**
		 * Overriding subclasses should call this so the base fields and listeners are still
		 * cleared.
		 */
		protected void unbindViews(T target) {
            target.customInputNumberBoard = null;
            target.tvSize = null;
            backView.setOnClickListener(null);
            nextView.setOnClickListener(null);
		}
        @Override
        public final void unbind() {
            T fragment = this.fragment;
            if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(fragment);
            // After this is cleared, a second unbind call throws IllegalStateException.
            this.fragment = null;
        }
    }
}
