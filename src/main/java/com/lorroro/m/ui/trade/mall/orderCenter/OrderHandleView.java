/*
 * Shows a bar of order action buttons, picks which are visible from an order's status, and turns
 * taps into calls on a listener. setOrderStatus hides every button, then shows the set for the
 * given status. When the order is in an active group join, it shows only the invite and
 * group-details pair instead. It also stores the cancel reasons that the cancel dialog offers
 * later. onClick forwards each tap to OnOrderHandleListener with this view as the argument, and
 * asks for confirmation before extending receipt or deleting. Taps do nothing until
 * setOnOrderHandleListener has been given a listener.
 */
package com.lorroro.m.ui.trade.mall.orderCenter;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.entity.OrderCancelReason;
import com.entity.OrderTimeInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.m.R;
import com.lorroro.m.widget.CancelOrderDialog;

import java.util.List;

public class OrderHandleView extends LinearLayout {

    /**
     * Receives every button action; while it is null, onClick ignores all taps, including the ones
     * that would open dialogs.
     */
    OnOrderHandleListener onOrderHandleListener;

    LinearLayout llBase;
    TextView tvCancelOrder;

    TextView tvGoPay;
    TextView tvExtendConfirmReceive;

    TextView tvViewDelivery;
    TextView tvNoticeSend;
    TextView tvDeleteOrder;
    TextView tvGoAppraise;
    TextView tvConfirmReceive;
    TextView tvInviteFriends;
    TextView tvSpellGroupDetails;

    /**
     * Reasons handed to CancelOrderDialog; only setOrderStatus assigns this, so it stays null
     * until that method has run at least once.
     */
    List<OrderCancelReason> orderCancelReasons;

    /**
     * Every constructor ends in initView, so the button fields are bound whether the view is built
     * in code or inflated from XML.
     */
    public OrderHandleView(Context context) {
        super(context);
        initView(context);
    }

    public OrderHandleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public OrderHandleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * LinearLayout only has this four-argument constructor from API 21, which the annotation
     * records.
     */
    @TargetApi(21)
    public OrderHandleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true makes the layout's children children of this LinearLayout.
     * bindViews must run afterwards because it finds them with findViewById on this view; run
     * earlier, every field would be null.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_mall_order_handle, this, true);
        bindViews();
    }

    private void bindViews() {
        llBase = (LinearLayout) findViewById(R.id.ll_base);
        tvCancelOrder = (TextView) findViewById(R.id.tvCancelOrder);
        tvGoPay = (TextView) findViewById(R.id.tvGoPay);
        tvExtendConfirmReceive = (TextView) findViewById(R.id.tvExtendConfirmReceive);
        tvViewDelivery = (TextView) findViewById(R.id.tvViewDelivery);
        tvNoticeSend = (TextView) findViewById(R.id.tvNoticeSend);
        tvDeleteOrder = (TextView) findViewById(R.id.tvDeleteOrder);
        tvGoAppraise = (TextView) findViewById(R.id.tvGoAppraise);
        tvConfirmReceive = (TextView) findViewById(R.id.tvConfirmReceive);
        tvInviteFriends = (TextView) findViewById(R.id.tvInviteFriends);
        tvSpellGroupDetails = (TextView) findViewById(R.id.tvSpellGroupDetails);

        // The same views are looked up again to attach listeners; all ten buttons share onClick,
        // which tells them apart by id.
        findViewById(R.id.tvCancelOrder).setOnClickListener(this::onClick);
        findViewById(R.id.tvGoPay).setOnClickListener(this::onClick);
        findViewById(R.id.tvExtendConfirmReceive).setOnClickListener(this::onClick);
        findViewById(R.id.tvViewDelivery).setOnClickListener(this::onClick);
        findViewById(R.id.tvNoticeSend).setOnClickListener(this::onClick);
        findViewById(R.id.tvDeleteOrder).setOnClickListener(this::onClick);
        findViewById(R.id.tvGoAppraise).setOnClickListener(this::onClick);
        findViewById(R.id.tvConfirmReceive).setOnClickListener(this::onClick);
        findViewById(R.id.tvInviteFriends).setOnClickListener(this::onClick);
        findViewById(R.id.tvSpellGroupDetails).setOnClickListener(this::onClick);
    }

    /**
     * Cancel opens CancelOrderDialog with the stored reasons and forwards the reason it returns
     * through onCancelOrder. Extend-receipt and delete show a confirm/cancel AlertDialog and call
     * the listener only from the positive button. The other buttons call their listener method at
     * once, and unknown ids fall to default and are ignored.
     */
    @Instrumented
    public void onClick(View view) {
        // Both VdsAgent hooks run before the listener check, so taps are reported to it even when
        // no listener is set.
        VdsAgent.onClick(this, view);
        VdsAgent.lambdaOnClick(view);
        if (onOrderHandleListener != null) {
            switch (view.getId()) {
                case R.id.tvCancelOrder:
                    // orderCancelReasons is read when the button is tapped, so the dialog gets the
                    // list from the most recent setOrderStatus call.
                    CancelOrderDialog cancelOrderDialog = new CancelOrderDialog(getContext(),
                            (Reason) -> onOrderHandleListener.onCancelOrder(OrderHandleView.this, Reason),
                            orderCancelReasons);
                    cancelOrderDialog.show();
                    VdsAgent.showDialog(cancelOrderDialog);
                    break;
                case R.id.tvGoPay:
                    onOrderHandleListener.onGoPay(OrderHandleView.this);
                    break;
                case R.id.tvExtendConfirmReceive:
                    Dialog extendDialog = new androidx.appcompat.app.AlertDialog.Builder(getContext(), R.style.HHZMallAlerDialogStyle)
                            .setTitle(R.string.prompt)
                            .setMessage("每笔订单只能延长收货1次，确认要延长收货吗？")
                            .setPositiveButton(R.string.main_confirm, (dialog, which) -> {
                                VdsAgent.lambdaOnDialogClick(dialog, which);
                                dialog.dismiss();
                                // The dialog is dismissed before the listener is called, so it is
                                // already closed when the listener's work begins.
                                onOrderHandleListener.onExtendConfirmReceive(OrderHandleView.this);
                            })
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                VdsAgent.lambdaOnDialogClick(dialog, which);
                                dialog.dismiss();
                            })
                            .create();
                    extendDialog.show();
                    VdsAgent.showDialog(extendDialog);
                    break;
                case R.id.tvViewDelivery:
                    onOrderHandleListener.onViewDelivery(OrderHandleView.this);
                    break;
                case R.id.tvNoticeSend:
                    onOrderHandleListener.onNoticeSend(OrderHandleView.this);
                    break;
                case R.id.tvGoAppraise:
                    onOrderHandleListener.onGoAppraise(OrderHandleView.this);
                    break;
                case R.id.tvDeleteOrder:
                    Dialog deleteDialog = new androidx.appcompat.app.AlertDialog.Builder(getContext(), R.style.HHZMallAlerDialogStyle)
                            .setTitle(R.string.prompt)
                            .setMessage("订单删除之后不能找回，请确认是否要删除？")
                            .setPositiveButton(R.string.main_confirm, (dialog, which) -> {
                                VdsAgent.lambdaOnDialogClick(dialog, which);
                                dialog.dismiss();
                                // Deletion reaches the listener only through this positive button;
                                // the negative button just closes the dialog.
                                onOrderHandleListener.onDeleteOrder(OrderHandleView.this);
                            })
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                VdsAgent.lambdaOnDialogClick(dialog, which);
                                dialog.dismiss();
                            })
                            .create();
                    deleteDialog.show();
                    VdsAgent.showDialog(deleteDialog);
                    break;
                case R.id.tvConfirmReceive:
                    onOrderHandleListener.onConfirmReceive(OrderHandleView.this);
                    break;
                case R.id.tvInviteFriends:
                    onOrderHandleListener.onInviteFriends(OrderHandleView.this);
                    break;
                case R.id.tvSpellGroupDetails:
                    onOrderHandleListener.onSpellGroupDetails(OrderHandleView.this);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Replaces any earlier listener; passing null turns every tap into a no-op.
     */
    public void setOnOrderHandleListener(OnOrderHandleListener onOrderHandleListener) {
        this.onOrderHandleListener = onOrderHandleListener;
    }

    /**
     * The reasons are stored, every button is hidden and the bar is made visible before any
     * choice, so a reused view keeps nothing from the previous order. A teamJoinStatus of 1
     * overrides status and shows only invite-friends and group-details. Otherwise status picks the
     * buttons; for example, 10 shows pay and cancel.
     */
    public void setOrderStatus(int status, int teamJoinStatus, OrderTimeInfo orderTimeInfo, List<OrderCancelReason> orderCancelReasons) {

        this.orderCancelReasons = orderCancelReasons;

        hideAllButtons();

        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);

        if (teamJoinStatus == 1) {

            tvInviteFriends.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(tvInviteFriends, VISIBLE);
            tvSpellGroupDetails.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(tvSpellGroupDetails, VISIBLE);

        } else {

            // Statuses 20, 31, 32 and 60 end with the bar itself set to GONE; a status not listed
            // here leaves the bar visible with every button hidden.
            switch (status) {
                case 10://待付款
                    tvGoPay.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(tvGoPay, VISIBLE);
                    tvCancelOrder.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(tvCancelOrder, VISIBLE);
                    break;
                case 20://待发货
                    tvNoticeSend.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(tvNoticeSend, GONE);
                    setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(this, GONE);

                    break;
                case 21://待收货
                    tvViewDelivery.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(tvViewDelivery, VISIBLE);
                    tvConfirmReceive.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(tvConfirmReceive, VISIBLE);
                    // The extend button is hidden only when time info is present and
                    // maxprolong_time equals autoconfirm_time. For example, 100 and 100 hide it,
                    // while 100 and 90, or a null orderTimeInfo, show it.
                    if (orderTimeInfo != null && orderTimeInfo.maxprolong_time == orderTimeInfo.autoconfirm_time) {
                        tvExtendConfirmReceive.setVisibility(GONE);
                        VdsAgent.onSetViewVisibility(tvExtendConfirmReceive, GONE);
                    } else {
                        tvExtendConfirmReceive.setVisibility(VISIBLE);
                        VdsAgent.onSetViewVisibility(tvExtendConfirmReceive, VISIBLE);
                    }
                    break;
                case 31://已完成
                    tvGoAppraise.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(tvGoAppraise, GONE);
                    tvDeleteOrder.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(tvDeleteOrder, GONE);
                    setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(this, GONE);
                    break;
                case 32://已评
                    tvDeleteOrder.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(tvDeleteOrder, GONE);
                    setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(this, GONE);
                    break;
                case 60:
                    tvDeleteOrder.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(tvDeleteOrder, GONE);
                    setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(this, GONE);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Sets each of the ten buttons to GONE and reports each change to VdsAgent; setOrderStatus
     * uses this as its blank starting state.
     */
    private void hideAllButtons() {
        tvCancelOrder.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(tvCancelOrder, GONE);
        tvGoPay.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(tvGoPay, GONE);
        tvExtendConfirmReceive.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(tvExtendConfirmReceive, GONE);
        tvViewDelivery.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(tvViewDelivery, GONE);
        tvNoticeSend.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(tvNoticeSend, GONE);
        tvDeleteOrder.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(tvDeleteOrder, GONE);
        tvGoAppraise.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(tvGoAppraise, GONE);
        tvConfirmReceive.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(tvConfirmReceive, GONE);
        tvInviteFriends.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(tvInviteFriends, GONE);
        tvSpellGroupDetails.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(tvSpellGroupDetails, GONE);
    }

    /**
     * Each callback receives the tapped OrderHandleView; OrderListBottomSummaryViewHolder stores
     * the bound order in its R.id.tag_item tag, so a handler can recover which order was acted on.
     */
    public interface OnOrderHandleListener {

        /**
         * Reason is the value CancelOrderDialog passes to its callback, forwarded unchanged.
         */
        void onCancelOrder(View view, String Reason);

        void onGoPay(View view);

        /**
         * Called only after the positive button of the confirmation dialog, never directly from
         * the tap.
         */
        void onExtendConfirmReceive(View view);

        void onConfirmReceive(View view);

        void onGoAppraise(View view);

        void onViewDelivery(View view);

        void onNoticeSend(View view);

        /**
         * Like onExtendConfirmReceive, reached only after the positive button of a confirmation
         * dialog.
         */
        void onDeleteOrder(View view);

        void onInviteFriends(View view);

        void onSpellGroupDetails(View view);
    }
}
