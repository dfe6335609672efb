/*
 * Shows a red-packet dialog for one order and reports on close whether the packet was received.
 * The dialog is built through newInstance, which fills the arguments that onCreate reads back.
 * onViewCreated shows the closed state: the title, the remark and the open layout. Tapping the
 * remark asks CashierViewModel to receive the packet for orderNo. The view model's redPacketObs
 * result then reaches initPrice on the main thread, which switches to the opened state and sets
 * isReceive. onDismiss posts that flag on the default EventBus.
 */
package com.lorroro.m.ui.trade.mall.redPacket;

import com.lorroro.mobile.utils.ErrorUtils;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.entity.RedPacketInfo;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentShowRedpacketBinding;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.trade.mall.settlement.viewmodel.CashierViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.mobile.utils.PriceUtils;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import org.greenrobot.eventbus.EventBus;

public class RedPacketDialog extends RxDialogFragment {
    String orderNo;
    RedPacketInfo mRedPacketInfo;
    FragmentShowRedpacketBinding fragmentShowRedpacketBinding;
    /**
     * Stays false until a red-packet result arrives, so a dialog closed without opening reports
     * false in CloseRedPacketEvent.
     */
    boolean isReceive = false;

    CashierViewModel viewModel;

    private void bindViewModel() {
        // The error subject is tied to this fragment's lifecycle and activity, and the view model
        // is built around it.
        PublishSubject errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        viewModel = new CashierViewModel(errorSubject);
        // Results are moved to the main thread because initPrice changes views. bindToLifecycle
        // ends the subscription with the fragment. Errors go to handleError together with
        // loadingExceptionObs.
        viewModel.redPacketObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(wrapModel -> initPrice(wrapModel.data), SafeConsumer.wrapError(e -> {
                            viewModel.handleError(e, viewModel.loadingExceptionObs);
                        }))

                );
    }

    /**
     * The keys "redPacket" and "orderNum" must match the keys onCreate reads.
     */
    public static RedPacketDialog newInstance(RedPacketInfo redPacketInfo, String orderNumber) {
        Bundle args = new Bundle();
        RedPacketDialog fragment = new RedPacketDialog();
        args.putParcelable("redPacket", redPacketInfo);
        args.putString("orderNum", orderNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows packet_amount from the received result, not from the packet passed in. It hides the
     * open layout, shows the opened one and marks the packet as received.
     */
    private void initPrice(RedPacketInfo redPacketInfo){
        fragmentShowRedpacketBinding.openLayout.setVisibility(View.GONE);
        PriceUtils.setPriceText(fragmentShowRedpacketBinding.priceText, redPacketInfo.packet_amount,
                44, 11, "");
        fragmentShowRedpacketBinding.openingLayout.setVisibility(View.VISIBLE);
        isReceive = true;
    }

    private void setEvent() {
        // The remark text doubles as the open button, and it sends the order number stored in
        // onCreate.
        fragmentShowRedpacketBinding.descText.setOnClickListener((v) -> {
            viewModel.receiveRedPacket(orderNo);
        });
        fragmentShowRedpacketBinding.ruleText.setOnClickListener((v) -> {
            // Passes the simple class name of the host context along with the rules link.
            Router.openLink(v.getContext().getClass().getSimpleName(), AppConstants.getRedPacketLink());
        });
        fragmentShowRedpacketBinding.closeIcon.setOnClickListener((v) -> {
            dismiss();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, orderNo and mRedPacketInfo stay null, yet onViewCreated reads
        // mRedPacketInfo.title, so the dialog is meant to be created through newInstance.
        if (getArguments() != null) {
            orderNo = (String) getArguments().get("orderNum");

            mRedPacketInfo = (RedPacketInfo) getArguments().get("redPacket");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent because the dialog window hosts the view.
        View view = inflater.inflate(R.layout.fragment_show_redpacket, null);
        // The view model is created before the binding is assigned. The subscription only uses the
        // binding when a result is emitted.
        bindViewModel();
        fragmentShowRedpacketBinding = FragmentShowRedpacketBinding.bind(view);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.getDefault().post(new CloseRedPacketEvent(isReceive));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Writes the window's current layout parameters back without changing them.
        Window dialogWindow = this.getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialogWindow.setAttributes(lp);
        //需要设置背景透明
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEvent();
        // Sets the initial closed state each time the view is created, so initPrice's layout
        // switch only lasts as long as this view.
        fragmentShowRedpacketBinding.titleText.setText(mRedPacketInfo.title);
        fragmentShowRedpacketBinding.descText.setText(mRedPacketInfo.remark);
        fragmentShowRedpacketBinding.openLayout.setVisibility(View.VISIBLE);
        fragmentShowRedpacketBinding.openingLayout.setVisibility(View.GONE);
        // ORs the underline flag into the existing paint flags so the other flags are kept.
        fragmentShowRedpacketBinding.ruleText.getPaint().setFlags(fragmentShowRedpacketBinding.ruleText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
