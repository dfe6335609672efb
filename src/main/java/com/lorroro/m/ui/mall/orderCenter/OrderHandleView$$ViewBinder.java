/*
 * Connects OrderHandleView's base layout and its ten action labels to the matching ids in the
 * source view, and routes taps on every label into the view's single onClick method. For each
 * label, bind looks the view up, casts it into the target's field, keeps a private reference in
 * the unbinder and attaches a debounced listener. The returned unbinder uses those references to
 * detach the listeners and null the fields, and can be used once.
 */
package com.lorroro.m.ui.mall.orderCenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class OrderHandleView$$ViewBinder<T extends OrderHandleView> implements ViewBinder<T> {
    protected OrderHandleUnbinder<T> createUnbinder(T thead){
        return new OrderHandleUnbinder<T>(thead);
    }

    /**
     * target is final so the anonymous listeners below can capture it; each one calls
     * target.onClick with the tapped view, and onClick tells the labels apart by id.
     */
    public Unbinder bind(final Finder finder, final T target, Object source){
        OrderHandleUnbinder<T> unbinder = createUnbinder(target);
        // llBase gets no click listener, so the unbinder keeps no reference for it.
        target.llBase = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_base, "field 'llBase'"), R.id.ll_base, "field 'llBase'");
        // The description names both the field and the onClick method, so a failed lookup reports
        // everything that depends on this id.
        View cancel_order = (View) finder.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onClick'");
        target.tvCancelOrder = (TextView) finder.castView(cancel_order, R.id.tv_cancel_order, "field 'tvCancelOrder'");
        // clearViews detaches the listener through this stored reference rather than through the
        // target's field.
        unbinder.cancelOrderView = cancel_order;
        // DebouncingOnClickListener drops a tap that arrives while an earlier one is still
        // pending, so a quick double tap cannot, for example, open two cancel dialogs or send two
        // pay callbacks.
        cancel_order.setOnClickListener(new DebouncingOnClickListener(){
            public void doClick(View p0){
                target.onClick(p0);
            }
        });
        View go_pay = (View) finder.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay' and method 'onClick'");
        target.tvGoPay = (TextView) finder.castView(go_pay, R.id.tv_go_pay, "field 'tvGoPay'");
        unbinder.goPayView = go_pay;
        go_pay.setOnClickListener(new DebouncingOnClickListener(){
            public void doClick(View p0){
                target.onClick(p0);
            }
        });
        View extend_confirm_receive = (View) finder.findRequiredView(source, R.id.tv_extend_confirm_receive, "field 'tvExtendConfirmReceive' and method 'onClick'");
        target.tvExtendConfirmReceive = (TextView) finder.castView(extend_confirm_receive, R.id.tv_extend_confirm_receive, "field 'tvExtendConfirmReceive'");
        unbinder.extendConfirmView = extend_confirm_receive;
        extend_confirm_receive.setOnClickListener(new DebouncingOnClickListener(){
            public void doClick(View p0){
                target.onClick(p0);
            }
        });
        View view_delivery = (View) finder.findRequiredView(source, R.id.tv_view_delivery, "field 'tvViewDelivery' and method 'onClick'");
        target.tvViewDelivery = (TextView) finder.castView(view_delivery, R.id.tv_view_delivery, "field 'tvViewDelivery'");
        unbinder.viewDeliveryView = view_delivery;
        view_delivery.setOnClickListener(new DebouncingOnClickListener(){
            public void doClick(View p0){
                target.onClick(p0);
            }
        });
        View notice_send = (View) finder.findRequiredView(source, R.id.tv_notice_send, "field 'tvNoticeSend' and method 'onClick'");
        target.tvNoticeSend = (TextView) finder.castView(notice_send, R.id.tv_notice_send, "field 'tvNoticeSend'");
        unbinder.noticeSendView = notice_send;
        notice_send.setOnClickListener(new DebouncingOnClickListener(){
            public void doClick(View p0){
                target.onClick(p0);
            }
        });
        View delete_order = (View) finder.findRequiredView(source, R.id.tv_delete_order, "field 'tvDeleteOrder' and method 'onClick'");
        target.tvDeleteOrder = (TextView) finder.castView(delete_order, R.id.tv_delete_order, "field 'tvDeleteOrder'");
        unbinder.deleteOrderView = delete_order;
        delete_order.setOnClickListener(new DebouncingOnClickListener(){
            public void doClick(View p0){
                target.onClick(p0);
            }
        });
        View go_appraise = (View) finder.findRequiredView(source, R.id.tv_go_appraise, "field 'tvGoAppraise' and method 'onClick'");
        target.tvGoAppraise = (TextView) finder.castView(go_appraise, R.id.tv_go_appraise, "field 'tvGoAppraise'");
        unbinder.goAppraiseView = go_appraise;
        go_appraise.setOnClickListener(new DebouncingOnClickListener(){
            public void doClick(View p0){
                target.onClick(p0);
            }
        });
        View confirm_receive = (View) finder.findRequiredView(source, R.id.tv_confirm_receive, "field 'tvConfirmReceive' and method 'onClick'");
        target.tvConfirmReceive = (TextView) finder.castView(confirm_receive, R.id.tv_confirm_receive, "field 'tvConfirmReceive'");
        unbinder.confirmReceiveView = confirm_receive;
        confirm_receive.setOnClickListener(new DebouncingOnClickListener(){
            public void doClick(View p0){
                target.onClick(p0);
            }
        });
        View invite_friends = (View) finder.findRequiredView(source, R.id.tv_invite_friends, "field 'tvInviteFriends' and method 'onClick'");
        target.tvInviteFriends = (TextView) finder.castView(invite_friends, R.id.tv_invite_friends, "field 'tvInviteFriends'");
        unbinder.inviteFriendsView = invite_friends;
        invite_friends.setOnClickListener(new DebouncingOnClickListener(){
            public void doClick(View p0){
                target.onClick(p0);
            }
        });
        // The last label follows the same pattern; adding a clickable label means adding a lookup
        // block here, an unbinder field and a matching pair of lines in clearViews.
        View spell_group_details = (View) finder.findRequiredView(source, R.id.tv_spell_group_details, "field 'tvSpellGroupDetails' and method 'onClick'");
        target.tvSpellGroupDetails = (TextView) finder.castView(spell_group_details, R.id.tv_spell_group_details, "field 'tvSpellGroupDetails'");
        unbinder.spellGroupDetailsView = spell_group_details;
        spell_group_details.setOnClickListener(new DebouncingOnClickListener(){
            public void doClick(View p0){
                target.onClick(p0);
            }
        });
        // The unbinder is returned with all ten view references filled; clearViews dereferences
        // each one, so it relies on bind having run to the end.
        return unbinder;
    }
    /**
     * Holds the target plus every clickable view, so unbinding can undo both the field assignments
     * and the listener registrations.
     */
    protected static class OrderHandleUnbinder<T extends OrderHandleView> implements Unbinder{
        private T target;
        View cancelOrderView;
        View goPayView;
        View extendConfirmView;
        View viewDeliveryView;
        View noticeSendView;
        View deleteOrderView;
        View goAppraiseView;
        View confirmReceiveView;
        View inviteFriendsView;
        View spellGroupDetailsView;
        protected OrderHandleUnbinder(T target){
            this.target = target;
        }
        /**
         * Each listener is set to null before its field is cleared; afterwards no label holds a
         * listener that captures the target.
         */
        protected void clearViews(T thead){
            thead.llBase = null;
            cancelOrderView.setOnClickListener((View.OnClickListener)null);
            thead.tvCancelOrder = null;
            goPayView.setOnClickListener((View.OnClickListener)null);
            thead.tvGoPay = null;
            extendConfirmView.setOnClickListener((View.OnClickListener)null);
            thead.tvExtendConfirmReceive = null;
            viewDeliveryView.setOnClickListener((View.OnClickListener)null);
            thead.tvViewDelivery = null;
            noticeSendView.setOnClickListener((View.OnClickListener)null);
            thead.tvNoticeSend = null;
            deleteOrderView.setOnClickListener((View.OnClickListener)null);
            thead.tvDeleteOrder = null;
            goAppraiseView.setOnClickListener((View.OnClickListener)null);
            thead.tvGoAppraise = null;
            confirmReceiveView.setOnClickListener((View.OnClickListener)null);
            thead.tvConfirmReceive = null;
            inviteFriendsView.setOnClickListener((View.OnClickListener)null);
            thead.tvInviteFriends = null;
            spellGroupDetailsView.setOnClickListener((View.OnClickListener)null);
            thead.tvSpellGroupDetails = null;
        }
        /**
         * Throws on a second call because target is null after the first; clearing happens before
         * the reset so clearViews gets the live target.
         */
        public final void unbind(){
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(target);
                target = null;
            }
        }
    }
}
