/*
 * Shows and edits receipt settings for an order's large goods: a header with address tips and a
 * list of goods, each with its own receipt time. onCreate reads the order number and address id
 * that newInstance put into the arguments. onViewCreated sets up the list, subscribes to the view
 * model and then requests the data. When the entity arrives, initResponseData builds the adapter
 * with two click listeners: one opens an option picker keyed the way chooseNum expects, and the
 * other opens a receipt time screen whose result onActivityResult applies. Both edit the held
 * entity in place, and the save click sends that entity to the view model, which closes the
 * activity on success.
 */
package com.lorroro.m.ui.mall.acceptManage;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.SafeConsumer;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.entity.AcceptBigGoodsEntity;
import com.entity.CheckedTimeInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.im.ui.decorationInfo.ChooseNumFragment;
import com.lorroro.m.router.Router;
import com.lorroro.m.utils.PhotoUtils;
import com.lorroro.m.utils.LifecycleUtils;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.m.widget.LoadMorePageHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AcceptBigGoodsFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    private EditAcceptInfoViewModel editAcceptInfoViewModel;
    private NpaLinearLayoutManager listManager;
    private LoadMorePageHelper<String> loadMorePageHelper;
    /**
     * Set only in initResponseData. The listeners, chooseNum, onActivityResult and the save click
     * all read it, so each of them relies on a response having arrived first.
     */
    private AcceptBigGoodsEntity mAcceptBigGoodsEntity;
    private AcceptBigGoodsAdapter mAdapter;
    private String mAdderssId;
    @BindView(R.id.ll_aggreagtion)
    LinearLayout mLlAggreagtion;
    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;
    private String mOrderNo;
    @BindView(R.id.rvList)
    HhzRecyclerView mRecycleView;
    @BindView(R.id.swipe_refresh)
    BetterSwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.tvSmallTitle)
    TextView mTvSmallTitle;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_iv_note)
    ImageView mVhIvNote;
    @BindView(R.id.vh_iv_right)
    ImageView mVhIvRight;
    @BindView(R.id.vh_iv_share)
    ImageView mVhIvShare;
    @BindView(R.id.vh_tv_right)
    TextView mVhTvRight;
    @BindView(R.id.vh_tv_title)
    TextView mVhTvTitle;
    @BindView(R.id.view_head)
    RelativeLayout mViewHead;
    /**
     * Holds references to the same item objects as the entity's furnishing_goods_list, because
     * addAll copies references, so an edit made through either list shows in the adapter.
     */
    private List<AcceptBigGoodsEntity.AcceptBigGoodsInfo> mDataList = new ArrayList<>();

    // Opens the option picker for the address tips in the list header
    View.OnClickListener onHeadClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            List list = new ArrayList<>();
            // Only two header view ids are handled, and any other id opens nothing. Each branch
            // builds a single column of two options and preselects the index that PhotoUtils
            // derives from the field's current value.
            int id = view.getId();
            if (id == 2131362484) {
                list.add(Arrays.asList(new String[]{"可以进入", "不能进入"}));
                // The first argument is the key that chooseNum switches on, which ties the picked
                // label back to the field it updates.
                ChooseNumFragment instance = ChooseNumFragment.getInstance("can_enter_community",
                        PhotoUtils.getEnterCommunityIndex(mAcceptBigGoodsEntity.address_tipinfo.can_enter_community));
                instance.setDataList(Collections.singletonList("empty_keywords"), list);
                FragmentManager childFragmentManager = getChildFragmentManager();
                String simpleName = ChooseNumFragment.class.getSimpleName();
                instance.show(childFragmentManager, simpleName);
                VdsAgent.showDialogFragment(instance, childFragmentManager, simpleName);
            } else if (id == 2131362500) {
                list.add(Arrays.asList(new String[]{"有", "没有"}));
                ChooseNumFragment instance = ChooseNumFragment.getInstance("have_elevator",
                        PhotoUtils.getHaveElevatorIndex(mAcceptBigGoodsEntity.address_tipinfo.have_elevator));
                instance.setDataList(Collections.singletonList("empty_keywords"), list);
                FragmentManager childFragmentManager = getChildFragmentManager();
                String simpleName = ChooseNumFragment.class.getSimpleName();
                instance.show(childFragmentManager, simpleName);
                VdsAgent.showDialogFragment(instance, childFragmentManager, simpleName);
            }
        }
    };
    /**
     * Index into furnishing_goods_list of the item whose time picker was opened last. It stays -1
     * until such a click, and onActivityResult ignores results while it is -1.
     */
    private int checkPosition = -1;

    // Remembers the clicked item and opens the receipt time picker for it
    View.OnClickListener onAcceptTimeClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // The adapter must have stored an Integer position and the item object on the view
            // under these two tag keys before this listener runs.
            checkPosition = (Integer) view.getTag(2131364452);
            AcceptBigGoodsEntity.AcceptBigGoodsInfo tag = (AcceptBigGoodsEntity.AcceptBigGoodsInfo) view.getTag(2131364449);
            // Passes the item's ship time and current receipt time with request code 1, and the
            // chosen time comes back through onActivityResult.
            Router.toChooseReceiptTime(getActivity().getClass().getSimpleName(), tag.ship_time,
                    tag.receipt_time, getActivity(), 1);
        }
    };

    /**
     * Creates the view model and subscribes to its three streams, each observed on the main thread
     * and bound to this fragment's lifecycle. onViewCreated calls this before getAcceptInfo, so
     * the subscriptions exist when the request is made.
     */
    private void bindViewModel() {
        editAcceptInfoViewModel = new EditAcceptInfoViewModel(LifecycleUtils.bindLifecycle(bindToLifecycle(), getActivity()));
        editAcceptInfoViewModel.acceptInfoObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<AcceptBigGoodsEntity>(acceptBigGoodsEntity -> {
                    initResponseData(acceptBigGoodsEntity);
                    mLoadingView.loadingComplete();
                }, SafeConsumer.wrapError(throwable ->
                        editAcceptInfoViewModel.handleError(throwable, editAcceptInfoViewModel.loadingExceptionObs))));
        // A successful save shows a toast and finishes the whole activity, not just this fragment.
        // Save errors take the same handleError path as load errors.
        editAcceptInfoViewModel.saveInfoObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<String>(str -> {
                    ToastUtil.show(mTvTitle.getContext(), "设置成功");
                    getActivity().finish();
                }, SafeConsumer.wrapError(throwable ->
                        editAcceptInfoViewModel.handleError(throwable, editAcceptInfoViewModel.loadingExceptionObs))));
        // handleError has already shown an emitted throwable; it only ends the loading view here.
        // Stream errors reach handleThrowable.
        editAcceptInfoViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<Throwable>(throwable -> {
                    mLoadingView.loadingComplete();
                }, SafeConsumer.wrapError(throwable -> editAcceptInfoViewModel.handleThrowable(throwable))));
    }

    /**
     * Runs for each load response. It appends to mDataList instead of replacing it, and it builds
     * a new adapter each time.
     */
    private void initResponseData(AcceptBigGoodsEntity acceptBigGoodsEntity) {
        this.mAcceptBigGoodsEntity = acceptBigGoodsEntity;
        this.mDataList.addAll(acceptBigGoodsEntity.furnishing_goods_list);
        this.mAdapter = new AcceptBigGoodsAdapter(getContext(), acceptBigGoodsEntity, this.mDataList,
                this.onHeadClickListener, this.onAcceptTimeClickListener);
        this.mRecycleView.setAdapter(this.mAdapter);
        // loadMorePageHelper is created in onViewCreated before the data request, so it already
        // exists when this line runs.
        this.loadMorePageHelper.onLoadFinish(1, "1");
    }

    public static AcceptBigGoodsFragment newInstance(String str, String str2) {
        AcceptBigGoodsFragment acceptBigGoodsFragment = new AcceptBigGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order_no", str);
        bundle.putString("address_id", str2);
        acceptBigGoodsFragment.setArguments(bundle);
        return acceptBigGoodsFragment;
    }

    /**
     * Turns a picked label back into a 0/1 flag. Only the second option label gives 0, and any
     * other value, including null, gives 1; for example, picking the first elevator label sets
     * have_elevator to 1. Unknown keys change nothing.
     */
    public void chooseNum(String str, String str2) {
        switch (str) {
            case "can_enter_community":
                this.mAcceptBigGoodsEntity.address_tipinfo.can_enter_community = !"不能进入".equals(str2) ? 1 : 0;
                this.mAdapter.notifyDataSetChanged();
                break;
            case "have_elevator":
                this.mAcceptBigGoodsEntity.address_tipinfo.have_elevator = !"没有".equals(str2) ? 1 : 0;
                this.mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK. The request code is not checked, so any OK result that carries
        // a receipt_time extra is applied to the item at checkPosition.
        if (resultCode == -1 && intent.hasExtra("receipt_time")) {
            CheckedTimeInfo checkedTimeInfo = (CheckedTimeInfo) intent.getParcelableExtra("receipt_time");
            if (this.checkPosition != -1) {
                // A null parcel clears the item's receipt time instead of leaving it unchanged.
                String checkedTime = checkedTimeInfo == null ? null : checkedTimeInfo.checked_time;
                // This item object is shared with mDataList, so setting its receipt time and
                // notifying the adapter updates the row on screen.
                this.mAcceptBigGoodsEntity.furnishing_goods_list.get(this.checkPosition).receipt_time = checkedTime;
                this.mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Logs the back event, then asks for confirmation. The continue button only dismisses the
     * dialog, while the exit button also finishes the activity; nothing is saved on exit.
     */
    public void onBackPressed() {
        ServiceLocator.get(AnalyticsService.class).trackFurnitureSet("furniture_set_back", this.mOrderNo);
        Dialog dialog = new AlertDialog.Builder(getContext(), 2131951902).setTitle(R.string.com_title_prompt)
                .setMessage("离开后无法继续填写，确定退出？")
                .setPositiveButton(R.string.btn_continue, (dialogInterface, which) -> {
                    VdsAgent.lambdaOnDialogClick(dialogInterface, which);
                    dialogInterface.dismiss();
                }).setNegativeButton(R.string.btn_exit, (dialogInterface, which) -> {
                    VdsAgent.lambdaOnDialogClick(dialogInterface, which);
                    dialogInterface.dismiss();
                    getActivity().finish();
                }).create();
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * Saving reads the entity's address tips and goods list, so it depends on a load response. The
     * analytics event is logged after saveAcceptInfo is called.
     */
    @OnClick(2131365292)
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view.getId() == 2131365292) {
            this.editAcceptInfoViewModel.saveAcceptInfo(this.mOrderNo, this.mAdderssId,
                    this.mAcceptBigGoodsEntity.address_tipinfo, this.mAcceptBigGoodsEntity.furnishing_goods_list);
            ServiceLocator.get(AnalyticsService.class).trackFurnitureSet("furniture_set_save", this.mOrderNo);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments both ids stay null, and they are still passed to getAcceptInfo and
        // saveAcceptInfo.
        if (getArguments() != null) {
            this.mOrderNo = getArguments().getString("order_no");
            this.mAdderssId = getArguments().getString("address_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The superclass builds the view, and binding it here fills the @BindView fields before
        // onViewCreated uses them.
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        ButterKnife.bind(this, onCreateView);
        return onCreateView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.mVhTvTitle.setText("收货设置");
        // Pull to refresh is turned off, and onRefresh, which the load-more helper below also
        // calls, has an empty body.
        this.mSwipeRefresh.setEnabled(false);
        this.mSwipeRefresh.setOnRefreshListener(this);
        this.mSwipeRefresh.setRefreshing(false);
        this.mSwipeRefresh.setColorSchemeResources(R.color.red_ff4442);
        this.mRecycleView.setPadding(0, 0, 0, 0);
        this.listManager = new NpaLinearLayoutManager(view.getContext());
        this.mRecycleView.setLayoutManager(this.listManager);
        this.mRecycleView.setBackgroundColor(getResources().getColor(R.color.bg_gray));
        // The loading view is cleared either when an entity loads or when an error reaches
        // loadingExceptionObs.
        this.mLoadingView.showLoading();
        bindViewModel();
        this.loadMorePageHelper = new LoadMorePageHelper<>(str -> onRefresh(), "");
        this.loadMorePageHelper.attachToRecyclerView(this.mRecycleView);
        this.editAcceptInfoViewModel.getAcceptInfo(this.mOrderNo, this.mAdderssId);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_accept_big_goods;
    }

    @Override
    public void onRefresh() {
    }
}
