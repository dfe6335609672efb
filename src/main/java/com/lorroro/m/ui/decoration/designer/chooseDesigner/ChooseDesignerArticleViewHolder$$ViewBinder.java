/*
 * Binds the five view fields of ChooseDesignerArticleViewHolder: three images, a title and a
 * description. It sets no listeners, so the unbinder only nulls those fields. The unbinder may be
 * used once; a second unbind throws.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * The title view is looked up by a literal numeric id instead of an R constant, so that id must
 * exist in the inflated layout or findRequiredView fails.
 */
public class ChooseDesignerArticleViewHolder$$ViewBinder<T extends ChooseDesignerArticleViewHolder> implements ViewBinder<T> {

    protected static class InnerUnbinder<T extends ChooseDesignerArticleViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T t) {
            this.target = t;
        }

        protected void unbind(T t) {
            t.ivImageLeft = null;
            t.ivImageTopRight = null;
            t.ivImageBottomRight = null;
            t.tvTitle = null;
            t.tvDec = null;
        }

        /**
         * Clearing target makes a repeated call throw instead of nulling the fields twice.
         */
        @Override
        public final void unbind() {
            T t = this.target;
            if (t != null) {
                unbind(t);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    protected InnerUnbinder<T> createUnbinder(T t) {
        return new InnerUnbinder<>(t);
    }

    /**
     * Each view is required: a missing id or a wrong view type fails here, not later when the
     * holder uses the field.
     */
    @Override
    public Unbinder bind(Finder finder, T t, Object obj) {
        InnerUnbinder<T> createUnbinder = createUnbinder(t);
        t.ivImageLeft = (HhzImageView) finder.castView((View) finder.findRequiredView(obj, R.id.iv_image_left, "field 'ivImageLeft'"), R.id.iv_image_left, "field 'ivImageLeft'");
        t.ivImageTopRight = (HhzImageView) finder.castView((View) finder.findRequiredView(obj, R.id.iv_image_top_right, "field 'ivImageTopRight'"), R.id.iv_image_top_right, "field 'ivImageTopRight'");
        t.ivImageBottomRight = (HhzImageView) finder.castView((View) finder.findRequiredView(obj, R.id.iv_image_bottom_right, "field 'ivImageBottomRight'"), R.id.iv_image_bottom_right, "field 'ivImageBottomRight'");
        t.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(obj, 2131365472, "field 'tvTitle'"), 2131365472, "field 'tvTitle'");
        t.tvDec = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_dec, "field 'tvDec'"), R.id.tv_dec, "field 'tvDec'");
        return createUnbinder;
    }
}
