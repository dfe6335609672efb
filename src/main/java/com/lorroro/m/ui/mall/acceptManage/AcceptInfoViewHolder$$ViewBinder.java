/*
 * Binds the twelve views of one address row from a Finder source into an AcceptInfoViewHolder and
 * returns an Unbinder that later sets those fields back to null. bind looks each view up by id,
 * checks its type and stores it in the matching holder field. The Unbinder keeps the target until
 * unbind is first called. After that, a second call fails.
 */
package com.lorroro.m.ui.mall.acceptManage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.m.R;

public class AcceptInfoViewHolder$$ViewBinder<T extends AcceptInfoViewHolder> implements ViewBinder<T> {
    /**
     * Hook that builds the Unbinder for a target; bind calls it before any view lookup.
     */
    protected AcceptInfoViewHolderUnbinder<T> createUnbinder(T target) {
        return new AcceptInfoViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The Unbinder is created first, so it already holds the target when the field assignments
        // start.
        AcceptInfoViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails if the id is absent from source, and castView fails if the view
        // is not of the field's type. The quoted field name is used in those error messages, so
        // one missing view in the row layout stops the whole bind.
        target.ivDeleteAddress = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_delete_address, "field 'ivDeleteAddress'"), R.id.iv_delete_address, "field 'ivDeleteAddress'");
        target.tvName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvTel = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'"), R.id.tv_tel, "field 'tvTel'");
        target.tvSetDefault = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_set_default, "field 'tvSetDefault'"), R.id.tv_set_default, "field 'tvSetDefault'");
        target.tvEdit = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'"), R.id.tv_edit, "field 'tvEdit'");
        target.ivDefault = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_default, "field 'ivDefault'"), R.id.iv_default, "field 'ivDefault'");
        target.ivEditAddress = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_edit_address, "field 'ivEditAddress'"), R.id.iv_edit_address, "field 'ivEditAddress'");
        target.tvAddressDetail = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_address_detail, "field 'tvAddressDetail'"), R.id.tv_address_detail, "field 'tvAddressDetail'");
        target.swipeAccept = (SwipeLayout) finder.castView(finder.findRequiredView(source, R.id.swipe_accept, "field 'swipeAccept'"), R.id.swipe_accept, "field 'swipeAccept'");
        target.ivSelect = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'"), R.id.iv_select, "field 'ivSelect'");
        target.llAcceptInfo = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_accept_info, "field 'llAcceptInfo'"), R.id.ll_accept_info, "field 'llAcceptInfo'");
        target.flSelect = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.fl_select, "field 'flSelect'"), R.id.fl_select, "field 'flSelect'");
        return unbinder;
    }

    /**
     * Holds the bound target between bind and unbind; a null target marks the bindings as cleared.
     */
    protected static class AcceptInfoViewHolderUnbinder<T extends AcceptInfoViewHolder> implements Unbinder {
        private T target;

        protected AcceptInfoViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind on the same Unbinder throws instead of silently doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            // Dropping the target here is what makes the check above fire on any repeat call.
            this.target = null;
        }

        /**
         * Nulls each of the twelve fields that bind set, so the holder no longer refers to the
         * row's views.
         */
        protected void clearFields(T target) {
            target.ivDeleteAddress = null;
            target.tvName = null;
            target.tvTel = null;
            target.tvSetDefault = null;
            target.tvEdit = null;
            target.ivDefault = null;
            target.ivEditAddress = null;
            target.tvAddressDetail = null;
            target.swipeAccept = null;
            target.ivSelect = null;
            target.llAcceptInfo = null;
            target.flSelect = null;
        }
    }
}
