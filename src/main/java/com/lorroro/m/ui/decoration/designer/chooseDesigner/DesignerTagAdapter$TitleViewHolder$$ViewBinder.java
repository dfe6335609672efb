/*
 * Binds the ll_base LinearLayout of a title row holder to its llBase field and later clears it.
 * bind finds the view by id in the source, casts it and stores it on the target, then returns an
 * unbinder. The unbinder's unbind nulls llBase and its own target reference, and it throws
 * IllegalStateException if it is called a second time.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DesignerTagAdapter$TitleViewHolder$$ViewBinder<T extends DesignerTagAdapter.TitleViewHolder> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The description string names the field in the error raised when the layout has no
        // ll_base view.
        Object view = finder.findRequiredView(source, R.id.ll_base, "field 'llBase'");
        target.llBase = (LinearLayout) finder.castView((View) view, R.id.ll_base, "field 'llBase'");
        Unbinder unbinder = createUnbinder(target);
        return unbinder;
    }

    protected TitleViewHolderUnbinder<T> createUnbinder(T target) {
        return new TitleViewHolderUnbinder(target);
    }

    protected static class TitleViewHolderUnbinder<T extends DesignerTagAdapter.TitleViewHolder> implements Unbinder {
        private T target;

        protected TitleViewHolderUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            T target = this.target;
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.llBase = null;
        }
    }
}
