/*
 * ButterKnife binder for DesignerTypeViewHolder. bind finds the category title text view and the
 * nested RecyclerView by id in the source, casts them and stores them in the holder. It returns a
 * one-shot unbinder that nulls both fields again. The holder's constructor needs rlTag to be set
 * before it attaches a layout manager and adapter.
 */
package com.lorroro.m.ui.chooseDesigner.tag;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DesignerTypeViewHolder$$ViewBinder<T extends DesignerTypeViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        // findRequiredView fails when the id is missing, and the quoted field name appears in that
        // error. castView enforces the TextView type.
        target.tvName = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        // The same lookup applies here, with the view cast to RecyclerView.
        target.rlTag = (RecyclerView)finder.castView(finder.findRequiredView(source, R.id.rl_tag, "field 'rlTag'"), R.id.rl_tag, "field 'rlTag'");
        return unbinder;
    }
    
    protected DesignerTypeViewHolderUnbinder<T> createUnbinder(T target) {
        return new DesignerTypeViewHolderUnbinder<>(target);
    }
    
    protected static class DesignerTypeViewHolderUnbinder<T extends DesignerTypeViewHolder> implements Unbinder {
            private T target;

            protected DesignerTypeViewHolderUnbinder(T target) {
                this.target = target;
            }

            @Override
            public final void unbind() {
                // target is set to null after clearing, so any repeat unbind throws here.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");   
                clearViews(target);
                target = null;
            }

            /**
             * Clears the two fields that bind assigned and nothing else.
             */
            protected void clearViews(T target) {
                target.tvName = null;
                target.rlTag = null;
            }
    }
}
