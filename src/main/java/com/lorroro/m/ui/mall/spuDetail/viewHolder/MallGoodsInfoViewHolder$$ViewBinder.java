/*
 * Binds thirty view fields of MallGoodsInfoViewHolder to views found by resource id, and returns
 * an Unbinder that sets those fields back to null. bind looks up each id through the Finder, casts
 * the view to the field's declared type, assigns it, and returns the unbinder it created before
 * the first lookup. The unbinder keeps the holder only until unbind runs, and a second unbind
 * throws. A subclass can supply its own unbinder through createUnbinder.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.widget.CountDownTimerView;
import com.lorroro.m.widget.cutDownTimerView.DigitalTimerView;
import com.lorroro.m.widget.cutDownTimerView.NewDigitalTimerView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.R;

public class MallGoodsInfoViewHolder$$ViewBinder<T extends MallGoodsInfoViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T t, Object obj) {
        // The unbinder is created before any lookup, so it wraps the same target whose fields are
        // filled below. If a required lookup throws, the method exits and this unbinder is never
        // returned.
        Unbinder createUnbinder = createUnbinder(t);
        // findRequiredView fails when the id is not found under obj, and castView fails when the
        // found view is not the field's type. The quoted field description appears only in those
        // error messages. Every assignment below follows this lookup-then-cast pattern.
        t.tvLimitStatus = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_limit_status, "field 'tvLimitStatus'"), R.id.tv_limit_status, "field 'tvLimitStatus'");
        t.tvLimitTitle = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_limit_title, "field 'tvLimitTitle'"), R.id.tv_limit_title, "field 'tvLimitTitle'");
        // The two timer fields and the image fields are cast to the project's own widget types, so
        // the layout must declare those exact classes at these ids, not just a plain View.
        t.cdView = (CountDownTimerView) finder.castView((View) finder.findRequiredView(obj, R.id.cdView, "field 'cdView'"), R.id.cdView, "field 'cdView'");
        t.timer = (DigitalTimerView) finder.castView((View) finder.findRequiredView(obj, R.id.timer, "field 'timer'"), R.id.timer, "field 'timer'");
        t.llLimit = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.ll_limit, "field 'llLimit'"), R.id.ll_limit, "field 'llLimit'");
        t.ivBanner = (HhzImageView) finder.castView((View) finder.findRequiredView(obj, R.id.iv_banner, "field 'ivBanner'"), R.id.iv_banner, "field 'ivBanner'");
        t.tvBrandName = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_brand_name, "field 'tvBrandName'"), R.id.tv_brand_name, "field 'tvBrandName'");
        t.tvSpuName = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_spu_name, "field 'tvSpuName'"), R.id.tv_spu_name, "field 'tvSpuName'");
        t.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        t.tvOriPrice = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_ori_price, "field 'tvOriPrice'"), R.id.tv_ori_price, "field 'tvOriPrice'");
        t.rlOriPrice = (RelativeLayout) finder.castView((View) finder.findRequiredView(obj, R.id.rl_ori_price, "field 'rlOriPrice'"), R.id.rl_ori_price, "field 'rlOriPrice'");
        t.llPrice = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.ll_price, "field 'llPrice'"), R.id.ll_price, "field 'llPrice'");
        t.tvFreight = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_freight, "field 'tvFreight'"), R.id.tv_freight, "field 'tvFreight'");
        t.tvTime = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        t.ivNote = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.iv_note, "field 'ivNote'"), R.id.iv_note, "field 'ivNote'");
        t.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        // viewSLine, viewLine and line are declared as plain View, so there is no cast step and
        // only the presence of the id is checked.
        t.viewSLine = (View) finder.findRequiredView(obj, R.id.view_s_line, "field 'viewSLine'");
        t.llService = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.ll_service, "field 'llService'"), R.id.ll_service, "field 'llService'");
        t.viewLine = (View) finder.findRequiredView(obj, R.id.view_line, "field 'viewLine'");
        t.ivTeamUser = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(obj, R.id.iv_team_user, "field 'ivTeamUser'"), R.id.iv_team_user, "field 'ivTeamUser'");
        t.tvTeamNumber = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_team_number, "field 'tvTeamNumber'"), R.id.tv_team_number, "field 'tvTeamNumber'");
        t.llTeamNum = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.ll_team_num, "field 'llTeamNum'"), R.id.ll_team_num, "field 'llTeamNum'");
        t.tvTeamOriPrice = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_team_ori_price, "field 'tvTeamOriPrice'"), R.id.tv_team_ori_price, "field 'tvTeamOriPrice'");
        t.tvTeamPrice = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_team_price, "field 'tvTeamPrice'"), R.id.tv_team_price, "field 'tvTeamPrice'");
        t.tvFreeShip = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_free_ship, "field 'tvFreeShip'"), R.id.tv_free_ship, "field 'tvFreeShip'");
        t.tvTeamTitle = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_team_title, "field 'tvTeamTitle'"), R.id.tv_team_title, "field 'tvTeamTitle'");
        t.timerTeam = (DigitalTimerView) finder.castView((View) finder.findRequiredView(obj, R.id.timerTeam, "field 'timerTeam'"), R.id.timerTeam, "field 'timerTeam'");
        t.timerTeamNew = (NewDigitalTimerView) finder.castView((View) finder.findRequiredView(obj, R.id.timerTeamNew, "field 'timerTeamNew'"), R.id.timerTeamNew, "field 'timerTeamNew'");
        t.llTeam = (RelativeLayout) finder.castView((View) finder.findRequiredView(obj, R.id.ll_team, "field 'llTeam'"), R.id.ll_team, "field 'llTeam'");
        t.line = (View) finder.findRequiredView(obj, R.id.line, "field 'line'");
        // The caller keeps this unbinder and later calls unbind to drop every view reference
        // assigned above.
        return createUnbinder;
    }

    /**
     * A subclass binder can override this hook to return an unbinder that also clears its own
     * extra fields, while bind still fills the fields declared here.
     */
    protected ViewHolderUnbinder<T> createUnbinder(T t) {
        return new ViewHolderUnbinder<>(t);
    }

    /**
     * Holds the bound holder until unbind is called. A null holder field marks that the bindings
     * were already cleared.
     */
    protected static class ViewHolderUnbinder<T extends MallGoodsInfoViewHolder> implements Unbinder {
        private T holder;

        protected ViewHolderUnbinder(T holder) {
            this.holder = holder;
        }

        /**
         * Sets every field that bind assigned back to null, in the same order, so the holder stops
         * referencing the item's views. Any field added to bind must also be added here, or it
         * keeps its view after unbinding.
         */
        protected void clearViews(T holder) {
            holder.tvLimitStatus = null;
            holder.tvLimitTitle = null;
            holder.cdView = null;
            holder.timer = null;
            holder.llLimit = null;
            holder.ivBanner = null;
            holder.tvBrandName = null;
            holder.tvSpuName = null;
            holder.tvPrice = null;
            holder.tvOriPrice = null;
            holder.rlOriPrice = null;
            holder.llPrice = null;
            holder.tvFreight = null;
            holder.tvTime = null;
            holder.ivNote = null;
            holder.tvAddress = null;
            holder.viewSLine = null;
            holder.llService = null;
            holder.viewLine = null;
            holder.ivTeamUser = null;
            holder.tvTeamNumber = null;
            holder.llTeamNum = null;
            holder.tvTeamOriPrice = null;
            holder.tvTeamPrice = null;
            holder.tvFreeShip = null;
            holder.tvTeamTitle = null;
            holder.timerTeam = null;
            holder.timerTeamNew = null;
            holder.llTeam = null;
            holder.line = null;
        }

        @Override
        public final void unbind() {
            // Reads the holder into a local so the null check and clearViews both act on the
            // holder captured at construction.
            T target = holder;
            // A second call to unbind finds holder null and throws instead of clearing twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearViews(target);
            // Clearing the reference after the views makes this unbinder single-use and drops its
            // own hold on the holder.
            holder = null;
        }
    }
}
