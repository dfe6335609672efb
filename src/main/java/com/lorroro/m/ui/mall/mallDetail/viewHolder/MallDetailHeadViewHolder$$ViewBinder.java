/*
 * Wires a MallDetailHeadViewHolder to its layout and back. bind finds eight views by resource id
 * in the source, casts each to the declared field type and assigns it to the holder. The returned
 * HeadHolderUnbinder keeps the holder until one unbind call nulls those eight fields again.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.cutDownTimerView.DigitalTimerView;
import com.lorroro.m.widget.imageView.HhzImageView;

public class MallDetailHeadViewHolder$$ViewBinder<T extends MallDetailHeadViewHolder> implements
        ViewBinder<T> {

    /**
     * Kept as an overridable step so a subclass can return an unbinder that does more cleanup,
     * without copying bind.
     */
    protected HeadHolderUnbinder<T> createUnbinder(T target) {
        return new HeadHolderUnbinder<T>((T) target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        HeadHolderUnbinder<T> unbinder = createUnbinder(target);
        // The quoted field name appears in the failure raised when the id is missing from the
        // layout or the view's type does not match the field.
        target.timer = (DigitalTimerView) finder.castView((View) finder.findRequiredView(source, R.id.timer,
                "field 'timer'"), R.id.timer, "field 'timer'");
        target.llActivity = (RelativeLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.ll_activity, "field 'llActivity'"), R.id.ll_activity, "field 'llActivity'");
        target.llGoods = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_goods,
                "field 'llGoods'"), R.id.ll_goods, "field 'llGoods'");
        target.llTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_time,
                "field 'llTime'"), R.id.ll_time, "field 'llTime'");
        target.rlTime = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_time,
                "field 'rlTime'"), R.id.rl_time, "field 'rlTime'");
        target.llBase = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_base,
                "field 'llBase'"), R.id.ll_base, "field 'llBase'");
        target.ivBg = (HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bg,
                "field 'ivBg'"), R.id.iv_bg, "field 'ivBg'");
        target.ivNext = (HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_next,
                "field 'ivNext'"), R.id.iv_next, "field 'ivNext'");
        return unbinder;
    }

    /**
     * clearFields must cover every field that bind assigns, so the two lists change together.
     */
    protected static class HeadHolderUnbinder<T extends MallDetailHeadViewHolder> implements Unbinder {
        private T target;

        protected HeadHolderUnbinder(T target) {
            this.target = target;
        }

        protected void clearFields(T target) {
            target.timer = null;
            target.llActivity = null;
            target.llGoods = null;
            target.llTime = null;
            target.rlTime = null;
            target.llBase = null;
            target.ivBg = null;
            target.ivNext = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws, so each unbinder works once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);

            // Clearing the reference after the fields are cleared means the unbinder no longer
            // keeps the holder alive.
            this.target = null;
        }
    }
}
