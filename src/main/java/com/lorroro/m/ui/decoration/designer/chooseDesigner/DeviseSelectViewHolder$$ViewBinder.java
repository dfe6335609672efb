/*
 * Binds the fifteen views of DeviseSelectViewHolder from an inflated item view and returns an
 * unbinder that nulls the same fields. bind creates the unbinder first. It then looks up each view
 * by its R.id, casts it to the field's widget type and writes it straight into the holder's
 * package-private field. The unbinder holds the holder only until unbind, which clears the fields
 * once and refuses a second call.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DeviseSelectViewHolder$$ViewBinder<T extends DeviseSelectViewHolder> implements ViewBinder<T> {

    /**
     * Being protected and non-final, this can be overridden to return a different unbinder; bind
     * obtains it before any view lookup, so it already holds the target when the fields are
     * filled.
     */
    protected DeviseSelectViewHolderUnbinder<T> createUnbinder(T target) {
        return new DeviseSelectViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        DeviseSelectViewHolderUnbinder<T> unbinder = this.createUnbinder(target);
        // The quoted text passed to the lookup and the cast is used only in the failure message,
        // so it must match the field name for errors to point at the right member.
        target.tvFilter = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter'"), R.id.tv_filter, "field " +
                        "'tvFilter'");
        target.ivFilter = (ImageView) finder.castView(
                finder.findRequiredView(source, R.id.iv_filter, "field 'ivFilter'"), R.id.iv_filter, "field " +
                        "'ivFilter'");
        target.llFilter = (LinearLayout) finder.castView(
                finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter'"), R.id.ll_filter, "field " +
                        "'llFilter'");
        target.tvType1 = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_type_1, "field 'tvType1'"), R.id.tv_type_1, "field " +
                        "'tvType1'");
        target.ivType1 = (ImageView) finder.castView(
                finder.findRequiredView(source, R.id.iv_type_1, "field 'ivType1'"), R.id.iv_type_1, "field " +
                        "'ivType1'");
        target.llType1 = (RelativeLayout) finder.castView(
                finder.findRequiredView(source, R.id.ll_type_1, "field 'llType1'"), R.id.ll_type_1, "field " +
                        "'llType1'");
        target.tvType2 = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_type_2, "field 'tvType2'"), R.id.tv_type_2, "field " +
                        "'tvType2'");
        target.ivType2 = (ImageView) finder.castView(
                finder.findRequiredView(source, R.id.iv_type_2, "field 'ivType2'"), R.id.iv_type_2, "field " +
                        "'ivType2'");
        target.llType2 = (RelativeLayout) finder.castView(
                finder.findRequiredView(source, R.id.ll_type_2, "field 'llType2'"), R.id.ll_type_2, "field " +
                        "'llType2'");
        target.tvType3 = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_type_3, "field 'tvType3'"), R.id.tv_type_3, "field " +
                        "'tvType3'");
        target.ivType3 = (ImageView) finder.castView(
                finder.findRequiredView(source, R.id.iv_type_3, "field 'ivType3'"), R.id.iv_type_3, "field " +
                        "'ivType3'");
        target.llType3 = (RelativeLayout) finder.castView(
                finder.findRequiredView(source, R.id.ll_type_3, "field 'llType3'"), R.id.ll_type_3, "field " +
                        "'llType3'");
        target.tvMore = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'"), R.id.tv_more, "field 'tvMore'");
        target.ivMore = (ImageView) finder.castView(
                finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'"), R.id.iv_more, "field 'ivMore'");
        target.llMore = (RelativeLayout) finder.castView(
                finder.findRequiredView(source, R.id.ll_more, "field 'llMore'"), R.id.ll_more, "field 'llMore'");
        return unbinder;
    }


    /**
     * Holds the bound holder so unbind can null its view fields and then drop the holder
     * reference.
     */
    protected static class DeviseSelectViewHolderUnbinder<T extends DeviseSelectViewHolder> implements Unbinder {
        private T target;

        protected DeviseSelectViewHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Must name every field that bind assigns; a view added to bind but not here would stay
         * referenced after unbind.
         */
        protected void clearFields(T holder) {
            holder.tvFilter = null;
            holder.ivFilter = null;
            holder.llFilter = null;
            holder.tvType1 = null;
            holder.ivType1 = null;
            holder.llType1 = null;
            holder.tvType2 = null;
            holder.ivType2 = null;
            holder.llType2 = null;
            holder.tvType3 = null;
            holder.ivType3 = null;
            holder.llType3 = null;
            holder.tvMore = null;
            holder.ivMore = null;
            holder.llMore = null;
        }

        @Override
        public final void unbind() {
            T holder = this.target;
            if (holder == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(holder);
                this.target = null;
            }
        }
    }
}
