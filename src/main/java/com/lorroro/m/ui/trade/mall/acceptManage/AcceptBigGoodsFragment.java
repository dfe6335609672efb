/*
 * Loads the receiving settings for an order's large goods, shows them in a list and lets the user
 * change the community-entry and elevator flags and each item's receipt time before saving.
 * onCreate reads the order and address ids. onViewCreated sets up the list, subscribes to the view
 * model's streams and then requests the data, whose result initResponseData turns into an adapter.
 * Picker dialogs report back through chooseNum, and the time picker activity reports back through
 * onActivityResult. Both write straight into mAcceptBigGoodsEntity, the same object that submit
 * sends back, so every edit is kept in memory until save.
 */
package com.lorroro.m.ui.trade.mall.acceptManage;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.mobile.utils.ErrorUtils;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.AcceptBigGoodsEntity;
import com.entity.CheckedTimeInfo;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.base.BaseFragment;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentAcceptBigGoodsBinding;
import com.lorroro.m.im.ui.decorationInfo.ChooseNumFragment;
import com.lorroro.m.router.Router;
import com.lorroro.m.utils.YesNoFormatUtils;
import com.lorroro.m.widget.HhzLoadMorePageHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AcceptBigGoodsFragment extends BaseFragment<FragmentAcceptBigGoodsBinding> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Order number read from the arguments; it is sent with the load and save calls and with both
     * analytics events.
     */
    private String mOrderNo;
    private String mAdderssId;
    private EditAcceptInfoViewModel editAcceptInfoViewModel;

    /**
     * Null until the first load result arrives; chooseNum, the head clicks, onActivityResult and
     * submit all read it, so they depend on data having loaded.
     */
    private AcceptBigGoodsEntity mAcceptBigGoodsEntity;
    /**
     * Rows shown by the adapter; each load result is appended to this list rather than replacing
     * it.
     */
    private List<AcceptBigGoodsEntity.AcceptBigGoodsInfo> mDataList = new ArrayList<>();
    private AcceptBigGoodsAdapter mAdapter;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    private NpaLinearLayoutManager listManager;



    /**
     * Creates the view model with an error subject bound to this fragment's lifecycle, then
     * subscribes to its load, save and failure streams. Each stream is moved to the main thread
     * and disposed with the lifecycle. This must run before getAcceptInfo, because
     * editAcceptInfoViewModel is only assigned here.
     */
    private void bindViewModel() {
        editAcceptInfoViewModel = new EditAcceptInfoViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        // A load result builds the list and then hides the loading view.
        editAcceptInfoViewModel.acceptInfoObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(
                new SafeConsumer<>(result -> {
                    initResponseData(result);
                    getViewBinding().loadingView.loadingComplete();
                }, SafeConsumer.wrapErrorConsumer(throwable -> editAcceptInfoViewModel.handleError(throwable, editAcceptInfoViewModel.loadingExceptionObs)))

        );

        // A successful save shows a toast and closes the hosting activity.
        editAcceptInfoViewModel.saveSuccessObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(
                new SafeConsumer<>(s -> {
                    ToastUtil.show(getViewBinding().viewHead.headTitleText.getContext(), "设置成功");
                    getActivity().finish();
                }, SafeConsumer.wrapErrorConsumer(throwable -> editAcceptInfoViewModel.handleError(throwable, editAcceptInfoViewModel.loadingExceptionObs)))
        );

        // On a load failure the loading view is hidden, so the spinner does not stay on screen.
        editAcceptInfoViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(
                new SafeConsumer<>(fail -> {
                    getViewBinding().loadingView.loadingComplete();
                }, SafeConsumer.wrapErrorConsumer(fail -> editAcceptInfoViewModel.handleError(fail)))
        );



    }



    /**
     * Opens a single-column ChooseNumFragment for the tapped header field. It is keyed by
     * "can_enter_community" or "have_elevator", and the current 0/1 value is formatted by
     * YesNoFormatUtils as the preselected label. The same key later comes back as the id in
     * chooseNum.
     */
    View.OnClickListener onHeadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            List<List<String>> optionsList = new ArrayList<>();


            switch (v.getId()) {
                case R.id.flCartCanGo:
                    List<String> t1Item1 = Arrays.asList("可以进入", "不能进入");
                    optionsList.add(t1Item1);
                    ChooseNumFragment canEnterComFg = ChooseNumFragment.getInstance("can_enter_community", YesNoFormatUtils.formatCanEnter(mAcceptBigGoodsEntity.address_tipinfo.can_enter_community));
                    // One group key is paired with the one options column built above.
                    canEnterComFg.setDataList(Collections.singletonList("empty_keywords"), optionsList);

                    canEnterComFg.show(getChildFragmentManager(), ChooseNumFragment.class.getSimpleName());
                    break;
                case R.id.flHaveElevator:
                    List<String> t2Item1 = Arrays.asList("有", "没有");
                    optionsList.add(t2Item1);
                    ChooseNumFragment haveElevatorFg = ChooseNumFragment.getInstance("have_elevator", YesNoFormatUtils.formatHaveElevator(mAcceptBigGoodsEntity.address_tipinfo.have_elevator));
                    haveElevatorFg.setDataList(Collections.singletonList("empty_keywords"), optionsList);
                    haveElevatorFg.show(getChildFragmentManager(), ChooseNumFragment.class.getSimpleName());
                    break;
            }
        }
    };


    /**
     * Row whose receipt time is being edited; -1 means no row has been picked. It is set on a time
     * click and read in onActivityResult.
     */
    private int checkPosition = -1;
    View.OnClickListener onAcceptTimeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view carries its row position and item as view tags.
            checkPosition = (int) v.getTag(R.id.tag_position);
            AcceptBigGoodsEntity.AcceptBigGoodsInfo acceptBigGoodsInfo = (AcceptBigGoodsEntity.AcceptBigGoodsInfo) v.getTag(R.id.tag_item);
            // Starts the time picker with the item's ship_time and its current receipt_time, using
            // request code CHOSE_TIME so the chosen time returns to onActivityResult.
            Router.toExpectGoodsAcceptTime(getActivity().getClass().getSimpleName(), acceptBigGoodsInfo.ship_time, acceptBigGoodsInfo.receipt_time, getActivity(), ExpectGoodsAcceptTimeActivity.CHOSE_TIME);
        }
    };

    /**
     * Keeps the entity for later edits, appends its goods to mDataList and attaches a new adapter
     * that shares the two click listeners.
     */
    private void initResponseData(AcceptBigGoodsEntity acceptBigGoodsEntity) {
        mAcceptBigGoodsEntity = acceptBigGoodsEntity;
        mDataList.addAll(acceptBigGoodsEntity.furnishing_goods_list);
        mAdapter = new AcceptBigGoodsAdapter(getContext(), acceptBigGoodsEntity, mDataList, onHeadClickListener, onAcceptTimeClickListener);
        getViewBinding().recycleView.setAdapter(mAdapter);
        loadMorePageHelper.updateLoadState(1, "1");

    }

    /**
     * The argument keys used here must match the ones read back in onCreate.
     */
    public static AcceptBigGoodsFragment newInstance(String orderNo, String addressId) {
        AcceptBigGoodsFragment fragment = new AcceptBigGoodsFragment();
        Bundle args = new Bundle();
        args.putString("order_no", orderNo);
        args.putString("address_id", addressId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps the chosen label to 0 or 1. Only the negative label gives 0, so any other value,
     * including the positive one, gives 1. For example, "不能进入" sets can_enter_community to 0,
     * while "可以进入" sets it to 1. An unknown id changes nothing.
     */
    public void chooseNum(String id, String value) {
        switch (id) {
            case "can_enter_community":
                mAcceptBigGoodsEntity.address_tipinfo.can_enter_community = "不能进入".equals(value) ? 0 : 1;
                mAdapter.notifyDataSetChanged();
                break;
            case "have_elevator":
                mAcceptBigGoodsEntity.address_tipinfo.have_elevator = "没有".equals(value) ? 0 : 1;
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Acts only on RESULT_OK with the REPECT_TIME extra, and only after a row was clicked. A null
     * CheckedTimeInfo clears that row's receipt_time. The value is written into
     * furnishing_goods_list at checkPosition and the whole list is redrawn.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (data.hasExtra(ExpectGoodsAcceptTimeActivity.REPECT_TIME)) {
                CheckedTimeInfo time = data.getParcelableExtra(ExpectGoodsAcceptTimeActivity.REPECT_TIME);
                if (checkPosition != -1) {
                    String checked_time = (time == null) ? null : time.checked_time;
                    mAcceptBigGoodsEntity.furnishing_goods_list.get(checkPosition).receipt_time = checked_time;
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Logs a back-click event and then asks for confirmation. The button labelled R.string.sure
     * finishes the activity, while R.string.blank_cancel only dismisses the dialog.
     */
    public void onBackPressed() {
        //确认提醒
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickOrder("furniture_set_back", mOrderNo);
        Dialog dialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage("离开后无法继续填写，确定退出？")
                .setPositiveButton(R.string.blank_cancel, (dialog1, i) -> {
                    dialog1.dismiss();
                }).setNegativeButton(R.string.sure, (dialog12, which) -> {
                    dialog12.dismiss();
                    getActivity().finish();
                }).create();

        dialog.show();

    }

    /**
     * Without arguments, both ids stay null and are passed to the view model as null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrderNo = getArguments().getString("order_no");
            mAdderssId = getArguments().getString("address_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title view is looked up by id instead of through the view binding.
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText("收货设置");
        getViewBinding().tvSubmit.setOnClickListener(this::onClick);


        // Pull-to-refresh is disabled; the listener is set, but the gesture cannot fire it.
        getViewBinding().swipeRefresh.setEnabled(false);
        getViewBinding().swipeRefresh.setOnRefreshListener(this);
        getViewBinding().swipeRefresh.setRefreshing(false);
        getViewBinding().swipeRefresh.setColorSchemeResources(R.color.main_blue_color);

        getViewBinding().recycleView.setPadding(0, 0, 0, 0);
        listManager = new NpaLinearLayoutManager(view.getContext());
        getViewBinding().recycleView.setLayoutManager(listManager);
        getViewBinding().recycleView.setBackgroundColor(getResources().getColor(R.color.white));
        // The loading view stays up until a load result or a load failure calls loadingComplete.
        getViewBinding().loadingView.showLoading();

        //获取数据
        bindViewModel();
        // The load-more callback is routed to onRefresh. The helper is created before the request
        // so that initResponseData can call updateLoadState on it.
        loadMorePageHelper = new HhzLoadMorePageHelper<String>(s -> {
            onRefresh();
        }, "");
        loadMorePageHelper.addScrollListener(getViewBinding().recycleView);

        // Starts the load; its result comes back on acceptInfoObs.
        editAcceptInfoViewModel.getAcceptInfo(mOrderNo, mAdderssId);

    }

    @Override
    public void onRefresh() {

    }



    /**
     * Submit sends the address flags and goods list exactly as edited in place. The save result
     * reaches saveSuccessObs, which closes the activity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                editAcceptInfoViewModel.saveAcceptInfo(mOrderNo, mAdderssId, mAcceptBigGoodsEntity.address_tipinfo, mAcceptBigGoodsEntity.furnishing_goods_list);
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickOrder("furniture_set_save",mOrderNo);
                break;
        }
    }




}
