/*
 * Binds the six views an OrderGroupViewHolder needs from a source by id and returns an unbinder
 * that later clears them. bind creates the unbinder first, then looks up each required view, casts
 * it to the field's type and stores it on the target. clearFields nulls exactly those six fields,
 * so the lookups in bind and the list in clearFields must change together.
 */
package com.lorroro.m.ui.mall.orderCenter.orderlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.cutDownTimerView.DigitalTimerView;
import com.lorroro.m.widget.imageView.HhzImageView;

public class OrderGroupViewHolder$$ViewBinder<T extends OrderGroupViewHolder> implements ViewBinder<T> {
    protected OrderGroupViewHolderUnbinder<T> createUnbinder(T target) {
        return new OrderGroupViewHolderUnbinder(target);
    }

    /**
     * findRequiredView fails with an exception for a missing id instead of returning null, and the
     * quoted string names the field in that failure. castView then checks the found view against
     * the field's declared type.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        OrderGroupViewHolderUnbinder<T> unbinder = this.createUnbinder(target);
        target.mIvShopIcon = finder.<HhzImageView>castView(finder.findRequiredView(source, 2131363196, "field 'mIvShopIcon'"), 2131363196, "field 'mIvShopIcon'");
        target.mTvStoreName = finder.<TextView>castView(finder.findRequiredView(source, 2131365732, "field 'mTvStoreName'"), 2131365732, "field 'mTvStoreName'");
        target.mTvSkuStatus = finder.<TextView>castView(finder.findRequiredView(source, 2131365725, "field 'mTvSkuStatus'"), 2131365725, "field 'mTvSkuStatus'");
        target.mLinTime = finder.<LinearLayout>castView(finder.findRequiredView(source, 2131363326, "field 'mLinTime'"), 2131363326, "field 'mLinTime'");
        target.cutDownView = finder.<DigitalTimerView>castView(finder.findRequiredView(source, 2131362256, "field 'cutDownView'"), 2131362256, "field 'cutDownView'");
        target.mTvTimeEnd = finder.<TextView>castView(finder.findRequiredView(source, 2131365756, "field 'mTvTimeEnd'"), 2131365756, "field 'mTvTimeEnd'");
        return unbinder;
    }

    /**
     * Holds the target only until unbind, so the holder's views can be dropped once the binding is
     * no longer needed.
     */
    protected static class OrderGroupViewHolderUnbinder<T extends OrderGroupViewHolder> implements Unbinder {
        private T target;

        protected OrderGroupViewHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Only the first call clears the fields. target is nulled right after clearing, so a
         * second call finds it null and throws IllegalStateException.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            target.mIvShopIcon = null;
            target.mTvStoreName = null;
            target.mTvSkuStatus = null;
            target.mLinTime = null;
            target.cutDownView = null;
            target.mTvTimeEnd = null;
        }
    }
}
