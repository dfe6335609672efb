/*
 * A row of order action buttons that shows only the buttons valid for an order's state and turns
 * taps into listener callbacks. Each constructor inflates the layout into this LinearLayout and
 * binds the fields. setOrderState hides every button, re-shows a subset chosen by order source and
 * state, and stores the cancel reasons. onClick, wired through the binder, dispatches by view id
 * to the listener given to setOnOrderHandleListener, asking for confirmation before extending
 * receipt or deleting, and opening a reason picker on cancel.
 */
package com.lorroro.m.ui.mall.orderCenter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.entity.OrderCancelReason;
import com.entity.OrderTimeInfo;
import com.lorroro.m.R;
import com.lorroro.m.widget.CancelOrderDialog;

import java.util.List;

public class OrderHandleView extends LinearLayout {

    @BindView(R.id.ll_base)
    LinearLayout llBase;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    @BindView(R.id.tv_view_delivery)
    TextView tvViewDelivery;
    @BindView(R.id.tv_notice_send)
    TextView tvNoticeSend;
    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;
    @BindView(R.id.tv_go_appraise)
    TextView tvGoAppraise;
    @BindView(R.id.tv_confirm_receive)
    TextView tvConfirmReceive;
    @BindView(R.id.tv_extend_confirm_receive)
    TextView tvExtendConfirmReceive;
    @BindView(R.id.tv_invite_friends)
    TextView tvInviteFriends;
    @BindView(R.id.tv_spell_group_details)
    TextView tvSpellGroupDetails;

    /**
     * Resets every action label to GONE so setOrderState starts from an empty row; llBase and the
     * row's own visibility are left alone.
     */
    private void hideAllButtons() {
        tvCancelOrder.setVisibility(View.GONE);
        tvGoPay.setVisibility(View.GONE);
        tvExtendConfirmReceive.setVisibility(View.GONE);
        tvViewDelivery.setVisibility(View.GONE);
        tvNoticeSend.setVisibility(View.GONE);
        tvDeleteOrder.setVisibility(View.GONE);
        tvGoAppraise.setVisibility(View.GONE);
        tvConfirmReceive.setVisibility(View.GONE);
        tvInviteFriends.setVisibility(View.GONE);
        tvSpellGroupDetails.setVisibility(View.GONE);

    }

    /**
     * All four constructors end in initView, so the fields are bound whichever one the framework
     * or calling code uses.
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

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OrderHandleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Each callback receives this OrderHandleView rather than the tapped label, so one listener
     * can tell rows apart; onCancelReasonSelected also receives the chosen reason id.
     */
    public interface OrderHandleListener {
        void onCancelReasonSelected(View view, String id);

        void onGoPay(View view);

        void onViewDelivery(View view);

        void onNoticeSend(View view);

        void onDeleteOrder(View view);

        void onGoAppraise(View view);

        void onConfirmReceive(View view);

        void onExtendConfirmReceive(View view);

        void onInviteFriends(View view);

        void onSpellGroupDetails(View view);
    }

    /**
     * Null until setOnOrderHandleListener is called; while it is null, onClick ignores every tap,
     * including the ones that would open dialogs.
     */
    OrderHandleListener listener;

    /**
     * Replaced on each setOrderState call and handed to the cancel dialog on the next cancel tap;
     * it stays null if setOrderState was never called.
     */
    List<OrderCancelReason> cancelReasons;

    @OnClick({R.id.tv_cancel_order, R.id.tv_go_pay, R.id.tv_extend_confirm_receive,
            R.id.tv_view_delivery,  R.id.tv_notice_send, R.id.tv_delete_order,
            R.id.tv_go_appraise, R.id.tv_confirm_receive, R.id.tv_invite_friends, R.id.tv_spell_group_details
    })
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancel_order:
                // Inside these lambdas this is the OrderHandleView, so the callback gets the row;
                // aID is the reason id the dialog passes back.
                CancelOrderDialog dialog = new CancelOrderDialog(getContext(), aID ->
                        listener.onCancelReasonSelected(this, aID), cancelReasons);
                dialog.show();
                break;
            case R.id.tv_go_pay:
                listener.onGoPay(this);
                break;
            case R.id.tv_extend_confirm_receive:
                // The callback runs only on the positive button, after a message noting that an
                // order can extend receipt only once; the negative button just dismisses.
                new AlertDialog.Builder(getContext(), R.style.AlertDialog)
                        .setTitle(R.string.title)
                        .setMessage("每笔订单只能延长收货1次，确认要延长收货吗？")
                        .setPositiveButton(R.string.confirm, (dialog1, which) -> {
                            dialog1.dismiss();
                            listener.onExtendConfirmReceive(this);
                        })
                        .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                            dialog1.dismiss();
                        }).create().show();
                break;
            case R.id.tv_view_delivery:
                listener.onViewDelivery(this);
                break;
            case R.id.tv_notice_send:
                listener.onNoticeSend(this);
                break;
            case R.id.tv_delete_order:
                // Same confirmation pattern: deletion reaches the listener only through the
                // positive button, after a warning that a deleted order cannot be recovered.
                new AlertDialog.Builder(getContext(), R.style.AlertDialog)
                        .setTitle(R.string.title)
                        .setMessage("订单删除之后不能找回，请确认是否要删除？")
                        .setPositiveButton(R.string.confirm, (dialog1, which) -> {
                            dialog1.dismiss();
                            listener.onDeleteOrder(this);
                        })
                        .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                            dialog1.dismiss();
                        }).create().show();
                break;
            case R.id.tv_go_appraise:
                listener.onGoAppraise(this);
                break;
            case R.id.tv_confirm_receive:
                listener.onConfirmReceive(this);
                break;
            case R.id.tv_invite_friends:
                listener.onInviteFriends(this);
                break;
            case R.id.tv_spell_group_details:
                listener.onSpellGroupDetails(this);
                break;
        }
    }

    public void setOnOrderHandleListener(OrderHandleListener listener) {
        this.listener = listener;
    }

    /**
     * Inflating with attachToRoot true makes the layout's children children of this view, which is
     * why bind can use this as both target and source; binding before inflating would not find the
     * ids.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_order_handle, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Example: orderSource 1 shows only invite-friends and group-details and returns before state
     * is read; state 10 shows pay and cancel; states 20, 31, 32 and 60 hide the whole row; any
     * other state leaves the row visible with no buttons.
     */
    public void setOrderState(int state, int orderSource, OrderTimeInfo orderTime, List<OrderCancelReason> cancelReasons) {
        this.cancelReasons = cancelReasons;
        hideAllButtons();
        // Visibility is restored here because an earlier call may have hidden the whole row.
        setVisibility(View.VISIBLE);
        if (orderSource == 1) {
            tvInviteFriends.setVisibility(View.VISIBLE);
            tvSpellGroupDetails.setVisibility(View.VISIBLE);
            return;
        }
        switch (state) {
            case 10:
                tvGoPay.setVisibility(View.VISIBLE);
                tvCancelOrder.setVisibility(View.VISIBLE);
                break;
            case 20:
                tvNoticeSend.setVisibility(View.GONE);
                this.setVisibility(View.GONE);
                break;
            case 21:
                tvViewDelivery.setVisibility(View.VISIBLE);
                tvConfirmReceive.setVisibility(View.VISIBLE);
                // receipt can no longer be extended once the confirm time has reached its maximum
                if (orderTime != null && orderTime.maxprolong_time == orderTime.autoconfirm_time) {
                    tvExtendConfirmReceive.setVisibility(View.GONE);
                } else {
                    tvExtendConfirmReceive.setVisibility(View.VISIBLE);
                }
                break;
            case 31:
                tvGoAppraise.setVisibility(View.GONE);
                tvDeleteOrder.setVisibility(View.GONE);
                this.setVisibility(View.GONE);
                break;
            case 32:
                tvDeleteOrder.setVisibility(View.GONE);
                this.setVisibility(View.GONE);
                break;
            case 60:
                tvDeleteOrder.setVisibility(View.GONE);
                this.setVisibility(View.GONE);
                break;
        }
    }
}
