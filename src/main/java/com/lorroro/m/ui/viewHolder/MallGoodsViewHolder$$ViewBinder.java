package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Binds five views by id and returns an unbinder that nulls all five.
 */
public class MallGoodsViewHolder$$ViewBinder<T extends MallGoodsViewHolder> implements ViewBinder<T> {
    /**
     * Protected so a subclass binder can return an unbinder that clears extra fields.
     */
    protected MallGoodsViewHolderUnbinder<T> createUnbinder(T target) {
        return new MallGoodsViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup. If a later lookup throws, fields bound earlier
        // stay set and no unbinder is returned.
        MallGoodsViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup throws if the id is missing from source or the view has the wrong type.
        View view = (View) finder.findRequiredView(source, R.id.llType, "field 'llType'");
        target.llType = (RelativeLayout) finder.castView(view, R.id.llType, "field 'llType'");
        View view2 = (View) finder.findRequiredView(source, R.id.picView, "field 'picView'");
        target.picView = (HhzImageView) finder.castView(view2, R.id.picView, "field 'picView'");
        View view3 = (View) finder.findRequiredView(source, R.id.describeView, "field 'describeView'");
        target.describeView = (TextView) finder.castView(view3, R.id.describeView, "field 'describeView'");
        View view4 = (View) finder.findRequiredView(source, R.id.priceView, "field 'priceView'");
        target.priceView = (TextView) finder.castView(view4, R.id.priceView, "field 'priceView'");
        View view5 = (View) finder.findRequiredView(source, R.id.addBtn, "field 'addBtn'");
        target.addBtn = (TextView) finder.castView(view5, R.id.addBtn, "field 'addBtn'");
        return unbinder;
    }

    protected static class MallGoodsViewHolderUnbinder<T extends MallGoodsViewHolder> implements Unbinder {
        private T target;

        protected MallGoodsViewHolderUnbinder(T target2) {
            this.target = target2;
        }

        @Override
        public final void unbind() {
            // clearFields needs target, so it runs before target is nulled. A second call throws.
            if (this.target != null) {
                clearFields(this.target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        protected void clearFields(T target2) {
            target2.llType = null;
            target2.picView = null;
            target2.describeView = null;
            target2.priceView = null;
            target2.addBtn = null;
        }
    }
}
