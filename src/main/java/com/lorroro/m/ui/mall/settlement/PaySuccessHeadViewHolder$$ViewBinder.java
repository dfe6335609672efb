/*
 * Binds the eleven header views of a PaySuccessHeadViewHolder from its item view, looking each one
 * up by id and casting it to its field's type. bind attaches no listeners, because the holder's
 * constructor sets those itself after binding. The returned unbinder nulls the same eleven fields
 * on its first unbind and throws on a second.
 */
package com.lorroro.m.ui.mall.settlement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class PaySuccessHeadViewHolder$$ViewBinder<T extends PaySuccessHeadViewHolder> implements ViewBinder<T> {

    /**
     * Protected, so a subclass binder can supply its own unbinder.
     */
    protected HolderViewBinderUnbinder<T> createUnbinder(T target) {
        return new HolderViewBinderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, but if a required view is missing,
        // findRequiredView throws and the unbinder is never returned.
        HolderViewBinderUnbinder<T> unbinder = createUnbinder(target);
        // castView throws if the found view is not of the field's type, and the description string
        // names the field in that error.
        target.tvSuccess = finder.castView(finder.findRequiredView(source, 2131365737, "field 'tvSuccess'"), 2131365737, "field 'tvSuccess'");
        target.tvPriceStart = finder.castView(finder.findRequiredView(source, 2131365669, "field 'tvPriceStart'"), 2131365669, "field 'tvPriceStart'");
        target.tvOrderPrice = finder.castView(finder.findRequiredView(source, 2131365648, "field 'tvOrderPrice'"), 2131365648, "field 'tvOrderPrice'");
        target.tvCheckOrder = finder.castView(finder.findRequiredView(source, 2131365456, "field 'tvCheckOrder'"), 2131365456, "field 'tvCheckOrder'");
        target.tvRedPacket = finder.castView(finder.findRequiredView(source, 2131365685, "field 'tvRedPacket'"), 2131365685, "field 'tvRedPacket'");
        target.tvJumpMall = finder.castView(finder.findRequiredView(source, 2131365595, "field 'tvJumpMall'"), 2131365595, "field 'tvJumpMall'");
        target.llButton = finder.castView(finder.findRequiredView(source, 2131363571, "field 'llButton'"), 2131363571, "field 'llButton'");
        // viewLine is a plain View, so it is stored without castView.
        target.viewLine = finder.findRequiredView(source, 2131365923, "field 'viewLine'");
        target.tvJumpAddress = finder.castView(finder.findRequiredView(source, 2131365594, "field 'tvJumpAddress'"), 2131365594, "field 'tvJumpAddress'");
        target.llAddress = finder.castView(finder.findRequiredView(source, 2131363561, "field 'llAddress'"), 2131363561, "field 'llAddress'");
        target.llStateNormal = finder.castView(finder.findRequiredView(source, 2131363647, "field 'llStateNormal'"), 2131363647, "field 'llStateNormal'");
        return unbinder;
    }
    protected static class HolderViewBinderUnbinder<T extends PaySuccessHeadViewHolder> implements Unbinder {

        private T target;

        protected HolderViewBinderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Unlike the fragment's unbinder, this one clears no click listeners; the listeners set by
         * the holder stay on the views.
         */
        protected void unbindFields(T target) {
            target.tvSuccess = null;
            target.tvPriceStart = null;
            target.tvOrderPrice = null;
            target.tvCheckOrder = null;
            target.tvRedPacket = null;
            target.tvJumpMall = null;
            target.llButton = null;
            target.viewLine = null;
            target.tvJumpAddress = null;
            target.llAddress = null;
            target.llStateNormal = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target marks the bindings as cleared, so a second unbind throws.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindFields(target);
                this.target = null;
            }
        }
    }
}
