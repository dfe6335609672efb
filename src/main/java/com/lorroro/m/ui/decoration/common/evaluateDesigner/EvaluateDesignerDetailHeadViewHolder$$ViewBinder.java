/*
 * Binds the four header views of EvaluateDesignerDetailHeadViewHolder by resource id and returns
 * an unbinder that later sets them back to null. bind creates the unbinder first, then finds each
 * required view in the source and casts it to the field's type. A missing id or a view of the
 * wrong type therefore fails inside the Finder before the holder can use the field. The unbinder
 * keeps the target until unbind is called, and it can be used only once.
 */
package com.lorroro.m.ui.decoration.common.evaluateDesigner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class EvaluateDesignerDetailHeadViewHolder$$ViewBinder<T extends EvaluateDesignerDetailHeadViewHolder>
        implements ViewBinder<T> {

    /**
     * This factory is protected and not final, so a subclass can return its own unbinder that also
     * clears extra fields.
     */
    protected HeadViewHolderUnbinder<T> createUnbinder(T target) {
        return new HeadViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is built before any lookup, so it is the same object returned at the end
        // however many fields are bound.
        HeadViewHolderUnbinder<T> unbinder = createUnbinder(target);
        target.mAvatarView = (HhzImageView) finder
                .castView((View) finder.findRequiredView(source, R.id.sdv_avatar, "field 'mAvatarView'"), R.id.sdv_avatar,
                        "field 'mAvatarView'");
        target.mNameView = (TextView) finder
                .castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mNameView'"), R.id.tv_name,
                        "field 'mNameView'");
        target.mAreaView = (TextView) finder
                .castView((View) finder.findRequiredView(source, R.id.tv_area, "field 'mAreaView'"), R.id.tv_area,
                        "field 'mAreaView'");
        target.mAttentionView = (TextView) finder
                .castView((View) finder.findRequiredView(source, R.id.tv_attention, "field 'mAttentionView'"), R.id.tv_attention,
                        "field 'mAttentionView'");
        return unbinder;
    }

    /**
     * Holds the bound holder. unbind clears the four fields through clearFields and then drops the
     * reference, which is why a second unbind throws IllegalStateException.
     */
    protected static class HeadViewHolderUnbinder<T extends EvaluateDesignerDetailHeadViewHolder>
            implements Unbinder {
        private T target;

        protected HeadViewHolderUnbinder(T target) {
            this.target = target;
        }

        protected void clearFields(T target) {
            target.mAvatarView = null;
            target.mNameView = null;
            target.mAreaView = null;
            target.mAttentionView = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            this.target = null;
        }
    }
}
