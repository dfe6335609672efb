/*
 * Shows a grid of candidate receiving dates and returns the one the user picks to the hosting
 * activity. onCreate reads the ship-time window and the current receipt time from the arguments.
 * onViewCreated then sets up a two-column grid whose first row spans both columns for the header,
 * builds the date list through TimeUtils and hands it to the adapter. Tapping a cell either makes
 * it the only checked entry or unchecks it. When the tap leaves it checked, the entry goes into
 * the result intent and the activity finishes.
 */
package com.lorroro.m.ui.trade.mall.acceptManage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.CheckedTimeInfo;
import com.entity.ShipTimeInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.base.base.BaseFragment;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentMatchDesignerBinding;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ExpectGoodsAcceptTimeFragment extends BaseFragment<FragmentMatchDesignerBinding>
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled from the "ship_time" argument in onCreate; its start_time and stop_time bound the
     * dates built in initResponseData.
     */
    private ShipTimeInfo mShipTimeInfo;
    private String mReceiptTime;
    /**
     * Holds the same objects the adapter displays, so setting is_checked here and notifying the
     * adapter is how a selection becomes visible.
     */
    private List<CheckedTimeInfo> mDataList = new ArrayList<>();
    private ExpectGoodsAcceptTimeAdapter mAdapter;
    private GridLayoutManager mLayoutManager;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;

    // Join point of the click listener's onClick, reported to the click aspect
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once from the static block, so the join point exists before any click can reach
     * onClick.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ExpectGoodsAcceptTimeFragment.java", ExpectGoodsAcceptTimeFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.trade.mall.acceptManage.ExpectGoodsAcceptTimeFragment$3",
                        "android.view.View", "v", "", "void"), 0);
    }

    View.OnClickListener onAcceptTimeClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            // The finally block reports the click to the aspect even when the body throws.
            try {
                VdsAgent.onClick(this, v);
                CheckedTimeInfo checkedTimeInfo = (CheckedTimeInfo) v.getTag(R.id.tag_item);
                // This is the content index set by the adapter, which equals the entry's index in
                // mDataList because both lists keep the same order.
                int position = (int) v.getTag(R.id.tag_position);
                // Sets the tapped entry to the opposite of its old state and clears all others, so
                // at most one entry is checked afterwards.
                initCheckStatus(position, !checkedTimeInfo.is_checked);
                mAdapter.notifyDataSetChanged();
                // Only a tap that checks an entry closes the screen; tapping the entry that is
                // already checked just clears it and stays.
                if (mDataList.get(position).is_checked) {
                    onBackPressed();
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
            }
        }
    };

    /**
     * Returns the first checked entry, or null when none is; initCheckStatus keeps at most one
     * entry checked.
     */
    private CheckedTimeInfo getCheckedTime() {
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).is_checked) {
                return mDataList.get(i);
            }
        }
        return null;
    }

    private void initCheckStatus(int position, boolean checked) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (i == position) {
                mDataList.get(i).is_checked = checked;
            } else {
                mDataList.get(i).is_checked = false;
            }
        }

    }

    /**
     * Depends on mShipTimeInfo from onCreate and on loadMorePageHelper already being created,
     * since both are dereferenced here.
     */
    private void initResponseData() {
        mDataList.addAll(TimeUtils.buildCheckedTimeList(mShipTimeInfo.start_time, mShipTimeInfo.stop_time,
                mReceiptTime));
        // The adapter is created only after the list is filled, because its constructor copies the
        // entries present at that moment.
        mAdapter = new ExpectGoodsAcceptTimeAdapter(getContext(), mDataList, onAcceptTimeClickListener);
        getViewBinding().recycleView.setAdapter(mAdapter);
        loadMorePageHelper.updateLoadState(1, "1");
        getViewBinding().loadingView.loadingComplete();
    }

    /**
     * onCreate reads these values back under the same "ship_time" and "receipt_time" keys.
     */
    public static ExpectGoodsAcceptTimeFragment newInstance(ShipTimeInfo shipTimeInfo,
                                                            String receiptTime) {
        ExpectGoodsAcceptTimeFragment fragment = new ExpectGoodsAcceptTimeFragment();
        Bundle args = new Bundle();
        args.putParcelable("ship_time", shipTimeInfo);
        args.putString("receipt_time", receiptTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    /**
     * Called from the click listener right after an entry becomes checked, so the extra carries
     * that entry; getActivity() must return an attached activity here.
     */
    public void onBackPressed() {
        CheckedTimeInfo checkedTimeInfo = getCheckedTime();
        Intent intent = new Intent();
        intent.putExtra("receipt_time", checkedTimeInfo);
        // The chosen CheckedTimeInfo travels under "receipt_time".
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mShipTimeInfo = getArguments().getParcelable("ship_time");
            mReceiptTime = getArguments().getString("receipt_time");
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewBinding().viewHead.headTitleText.setText("家具期待收货时间");
        // Pull-to-refresh gesture is switched off, but the listener is still registered so
        // onRefresh stays connected.
        getViewBinding().swipeRefresh.setEnabled(false);
        getViewBinding().swipeRefresh.setOnRefreshListener(this);
        getViewBinding().swipeRefresh.setRefreshing(false);
        getViewBinding().swipeRefresh.setColorSchemeResources(R.color
                .main_blue_color);
        getViewBinding().recycleView.setPadding(0, 0, 0, 0);
        int padding = com.lorroro.lib.utils.DisplayUtils.dip2px(1.0F);
        getViewBinding().recycleView.addItemDecoration(new RecyclerView
                .ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                //得到position
                int position = parent.getChildLayoutPosition(view) - 1;
                // Shifts by one for the header row, so the first date cell gets index 0.
                if (position < parent.getLayoutManager().getItemCount()) {
                    // Even indexes form the left column and get a left inset of 15 one-dp units,
                    // odd ones the right column and a right inset; the header gives -1 % 2 == -1
                    // in Java, so it gets neither.
                    int flag = position % 2;
                    if (flag == 0) {
                        //左间距
                        outRect.left = 15 * padding;
                    } else {
                        outRect.left = 0;
                    }
                    if (flag == 1) {
                        //右间距
                        outRect.right = 15 * padding;
                    } else {
                        outRect.right = 0;
                    }
                    //上下间距
                    outRect.top = 0;
                    outRect.bottom = 0;
                }
            }
        });
        mLayoutManager = new GridLayoutManager(getContext(), 2);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the header and fills both columns; every date cell takes one of
                // the two.
                return position == 0 ? 2 : 1;
            }
        });
        getViewBinding().recycleView.setLayoutManager(mLayoutManager);
        getViewBinding().recycleView.setBackgroundColor(getResources().getColor(R.color
                .white));
        // initResponseData hides this loading state again once the adapter is set.
        getViewBinding().loadingView.showLoading();
        // Must exist before initResponseData runs, because that method updates its load state; its
        // callback only calls onRefresh.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(s -> onRefresh(), "");
        loadMorePageHelper.addScrollListener(getViewBinding().recycleView);
        initResponseData();
    }

    @Override
    public void onRefresh() {

    }
}
