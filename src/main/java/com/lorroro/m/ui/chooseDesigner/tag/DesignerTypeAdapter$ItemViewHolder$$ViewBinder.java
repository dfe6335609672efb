/*
 * ButterKnife binder for the row holder of DesignerTypeAdapter. bind looks up the row's text view
 * and its second view by id in the given source and writes them into the holder's fields. It
 * returns an unbinder that later sets those same two fields to null, and that unbinder works only
 * once.
 */
package com.lorroro.m.ui.chooseDesigner.tag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DesignerTypeAdapter$ItemViewHolder$$ViewBinder<T extends DesignerTypeAdapter.ItemViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        // findRequiredView fails when tv_item is absent from the source, and the quoted field name
        // goes into that error. castView then casts the found view to TextView.
        target.tvItem = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_item, "field 'tvItem'"), R.id.tv_item, "field 'tvItem'");
        target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
        return unbinder;
    }
    
    protected ItemViewHolderUnbinder<T> createUnbinder(T target) {
        return new ItemViewHolderUnbinder<>(target);
    }
    
    protected static class ItemViewHolderUnbinder<T extends DesignerTypeAdapter.ItemViewHolder> implements Unbinder {
            private T target;

            protected ItemViewHolderUnbinder(T target) {
                this.target = target;
            }

            @Override
            public final void unbind() {
                // Because target is nulled right after clearing, a second unbind call lands here
                // instead of clearing again.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");   
                clearViews(target);
                target = null;
            }

            /**
             * Clears exactly the fields that bind filled, so the holder stops referencing the
             * row's views.
             */
            protected void clearViews(T target) {
                target.tvItem = null;
                target.view = null;
            }
    }
}
