/*
 * Binds the ten views of the address header to the holder's fields and releases them again.
 * ButterKnife.bind in the holder's constructor reaches this bind. It creates the unbinder, then
 * looks up each required view by id in the source, casts it to the field's declared type and
 * assigns it. This all happens before the constructor goes on to subscribe to the floor input and
 * attach click listeners. The returned unbinder keeps the holder until unbind nulls the same ten
 * fields, and a second call throws.
 */
package com.lorroro.m.ui.mall.acceptManage;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AcceptBigGoodsAdapter$HeaderViewHolder$$ViewBinder<T extends AcceptBigGoodsAdapter.HeaderViewHolder> implements ViewBinder<T> {
    public AcceptBigGoodsAdapter$HeaderViewHolder$$ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before the lookups. It only holds the target, and clearViews mirrors the
        // assignments below.
        unbinder<T> unbinder = this.createUnbinder(target);
        // Each lookup fails with the quoted field name if the id is missing from the source view,
        // so a layout lacking any of these ten views cannot be bound.
        target.mTvBigGoodsTitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364657, "field 'mTvBigGoodsTitle'"), 2131364657, "field 'mTvBigGoodsTitle'");
        target.mTvCartCanGo = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364720, "field 'mTvCartCanGo'"), 2131364720, "field 'mTvCartCanGo'");
        target.mTvCartCanGoChose = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364721, "field 'mTvCartCanGoChose'"), 2131364721, "field 'mTvCartCanGoChose'");
        // The three option rows are cast to FrameLayout, so a view of another type at that id
        // fails in castView.
        target.mFlCartCanGo = (FrameLayout)finder.castView((View)finder.findRequiredView(source, 2131362484, "field 'mFlCartCanGo'"), 2131362484, "field 'mFlCartCanGo'");
        target.mTvHaveElevator = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364954, "field 'mTvHaveElevator'"), 2131364954, "field 'mTvHaveElevator'");
        target.mTvHaveElevatorChose = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364955, "field 'mTvHaveElevatorChose'"), 2131364955, "field 'mTvHaveElevatorChose'");
        target.mFlHaveElevator = (FrameLayout)finder.castView((View)finder.findRequiredView(source, 2131362500, "field 'mFlHaveElevator'"), 2131362500, "field 'mFlHaveElevator'");
        target.mTvFloor = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364914, "field 'mTvFloor'"), 2131364914, "field 'mTvFloor'");
        // The floor input must be an EditText, matching the field the holder's text-change
        // subscriber reads.
        target.mTvFloorNum = (EditText)finder.castView((View)finder.findRequiredView(source, 2131364915, "field 'mTvFloorNum'"), 2131364915, "field 'mTvFloorNum'");
        target.mFlFloor = (FrameLayout)finder.castView((View)finder.findRequiredView(source, 2131362496, "field 'mFlFloor'"), 2131362496, "field 'mFlFloor'");
        return unbinder;
    }

    protected AcceptBigGoodsAdapter$HeaderViewHolder$$ViewBinder.unbinder<T> createUnbinder(T target) {
        return new AcceptBigGoodsAdapter$HeaderViewHolder$$ViewBinder.unbinder<>(target);
    }

    protected static class unbinder<T extends AcceptBigGoodsAdapter.HeaderViewHolder> implements Unbinder {
        private T target;

        protected unbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls every field bind assigned, releasing the views held by the header.
         */
        protected void clearViews(T target) {
            target.mTvBigGoodsTitle = null;
            target.mTvCartCanGo = null;
            target.mTvCartCanGoChose = null;
            target.mFlCartCanGo = null;
            target.mTvHaveElevator = null;
            target.mTvHaveElevatorChose = null;
            target.mFlHaveElevator = null;
            target.mTvFloor = null;
            target.mTvFloorNum = null;
            target.mFlFloor = null;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so repeating it throws instead of silently
            // succeeding.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                // Cleared after the fields so the holder can be collected and later unbind calls
                // fail.
                this.target = null;
            }
        }
    }
}
