/*
 * Shows a red packet for an order in a dialog and lets the user open it. onCreate reads the
 * arguments set by newInstance, onCreateView binds the views and subscribes to the view model, and
 * onViewCreated fills in the title and description and shows the unopened state. Tapping the
 * description asks the view model to receive the packet. Its result arrives on redPacketObs and
 * switches the dialog to the opened state showing the amount. Every dismissal posts whether the
 * packet was received.
 */
package com.lorroro.m.ui.mall.redPacket;

import com.lorroro.m.utils.SafeConsumer;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.entity.RedPacketInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.mall.settlement.CashierViewModel;
import com.lorroro.m.utils.CommonUtils;
import com.lorroro.m.utils.LifecycleUtils;
import com.lorroro.m.utils.PriceFormatter;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class RedPacketDialog extends RxDialogFragment {

    RedPacketInfo mRedPacketInfo;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.ll_open)
    LinearLayout llOpen;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_opening)
    LinearLayout llOpening;
    String orderNo;
    /**
     * Set to true only after a received packet is shown, and reported in the close event.
     */
    boolean isReceive = false;

    /**
     * These keys must match the ones onCreate reads: "redPacket" and "orderNum".
     */
    public static RedPacketDialog newInstance(RedPacketInfo redPacket,String orderNo) {
        Bundle bundle = new Bundle();
        RedPacketDialog fragment = new RedPacketDialog();
        bundle.putParcelable("redPacket",redPacket);
        bundle.putString("orderNum",orderNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderNo = (String) getArguments().get("orderNum");
            mRedPacketInfo = (RedPacketInfo) getArguments().get("redPacket");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null root, so layout attributes on the root that need a
        // parent are not applied. Views are bound before bindViewModel so they exist when a result
        // arrives.
        View view = inflater.inflate(R.layout.fragment_red_packet, null);
        ButterKnife.bind(this, view);
        bindViewModel();
        return view;
    }

    private void bindViewModel() {
        // The subject ties the view model's work to this fragment and its activity. The
        // subscription below also composes bindToLifecycle, so it ends with the fragment's
        // lifecycle.
        io.reactivex.subjects.PublishSubject disposable = LifecycleUtils.bind(bindToLifecycle(), getActivity());
        viewModel = new CashierViewModel(disposable);
        viewModel.redPacketObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(bean -> {
                    initPrice(bean.data);
                }, SafeConsumer.onError(throwable -> {
                    viewModel.handleError(throwable, viewModel.errorObs);
                })));
    }

    /**
     * Hides the unopened layout, writes the packet amount into tvPrice, and shows the opened
     * layout.
     */
    private void initPrice(RedPacketInfo packetInfo) {
        llOpen.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(llOpen, View.GONE);
        PriceFormatter.setPrice(tvPrice,packetInfo.packet_amount,44,11,"");
        llOpening.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(llOpening, View.VISIBLE);
        isReceive = true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posted on every dismissal, including the close button's, so subscribers learn whether
        // the packet was received before the dialog went away.
        EventBus.getDefault().post(new RedPacketCloseEvent(isReceive));
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, when the dialog already exists. The transparent drawable replaces
        // the default window background, so only the inflated layout is visible.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes( params);
        // Set the background of dialog to be transparent
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each newly created view starts in the unopened state; initPrice later reverses both
        // visibilities.
        tvTitle.setText(mRedPacketInfo.title);
        tvDesc.setText(mRedPacketInfo.remark);
        llOpen.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(llOpen, View.VISIBLE);
        llOpening.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(llOpening, View.GONE);
        // Adds underline to the paint's existing flags.
        tvRule.getPaint().setFlags(tvRule.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Set in bindViewModel right after the click listeners are bound in onCreateView, so a click
     * cannot arrive before it is set.
     */
    CashierViewModel viewModel;

    @OnClick({R.id.tv_desc, R.id.tv_rule, R.id.tv_close})
    public void onViewClicked(View view) {
        // Only the description starts a receive, using the order number from the arguments. The
        // rule link opens with the simple class name of the view's context. Close only dismisses,
        // which still posts the close event.
        switch (view.getId()) {
            case R.id.tv_desc :
                viewModel.receiveRedPacket(orderNo);
                break;
            case R.id.tv_rule :
                Router.openRedPacketRule(view.getContext().getClass().getSimpleName(), CommonUtils.getRedPacketRuleLink());
                break;
            case R.id.tv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

}
