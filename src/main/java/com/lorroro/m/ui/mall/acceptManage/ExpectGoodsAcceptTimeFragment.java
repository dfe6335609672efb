/*
 * Shows a two-column grid of selectable receipt dates below a full-width header row, and returns
 * the chosen date to the host activity. The ship-time range and the earlier chosen date arrive as
 * arguments from newInstance and are read in onCreate. In onViewCreated,
 * PhotoUtils.getCheckedTimeList turns them into mDataList, which is handed to the adapter. Tapping
 * a cell toggles its is_checked and clears all the others. When a date ends up checked, the
 * activity finishes with that date as the result.
 */
package com.lorroro.m.ui.mall.acceptManage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.CheckedTimeInfo;
import com.entity.ShipTimeInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.PhotoUtils;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.LoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ExpectGoodsAcceptTimeFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycleView)
    HhzRecyclerView mRecycleView;
    @BindView(R.id.swipeRefresh)
    BetterSwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.hhzloading_view)
    HHZLoadingView mLoadingView;
    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView mVhTvTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_small_title)
    TextView mTvSmallTitle;
    @BindView(R.id.ll_aggreagtion)
    LinearLayout mLlAggreagtion;
    @BindView(R.id.vh_iv_note)
    ImageView mVhIvNote;
    @BindView(R.id.vh_iv_right)
    ImageView mVhIvRight;
    @BindView(R.id.vh_tv_right)
    TextView mVhTvRight;
    @BindView(R.id.vh_iv_share)
    ImageView mVhIvShare;
    @BindView(R.id.view_head)
    RelativeLayout mViewHead;


    private ExpectGoodsAcceptTimeAdapter mAdapter;
    private GridLayoutManager mLayoutManager;
    private LoadMorePageHelper<String> loadMorePageHelper;
    /**
     * Shares its CheckedTimeInfo objects with the adapter, so is_checked edits made here show up
     * after notifyDataSetChanged.
     */
    private List<CheckedTimeInfo> mDataList = new ArrayList<>();
    private ShipTimeInfo mShipTimeInfo;
    private String mReceiptTime;


    public static ExpectGoodsAcceptTimeFragment newInstance(ShipTimeInfo shipTimeInfo, String oldDate) {
        ExpectGoodsAcceptTimeFragment fragment = new ExpectGoodsAcceptTimeFragment();
        Bundle args = new Bundle();
        args.putParcelable("ship_time", shipTimeInfo);
        args.putString("receipt_time", oldDate);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mShipTimeInfo stays null, and initResponseData reads its start and
        // stop times. Create the fragment through newInstance.
        if (getArguments() != null) {
            mShipTimeInfo = getArguments().getParcelable("ship_time");
            mReceiptTime = getArguments().getString("receipt_time");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVhTvTitle.setText("家具期待收货时间");
        mSwipeRefresh.setEnabled(false);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.base_color);
        mRecycleView.setPadding(0, 0, 0, 0);
        // One dp in pixels, used to build the 15dp side margins below.
        final int unit = DensityUtil.dip2px(mVhTvTitle.getContext(), 1);
        mRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 减去头部占用的位置
                int position = parent.getChildLayoutPosition(view) - 1;
                // Example: layout position 1 becomes 0 and gets a 15dp left margin, and layout
                // position 2 becomes 1 and gets a 15dp right margin, so the two columns are inset
                // from the screen edges. The header at layout position 0 becomes -1, and because
                // -1 % 2 is -1 in Java it gets no left or right margin.
                if (position < parent.getLayoutManager().getItemCount()) {
                    if (position % 2 == 0) {
                        outRect.left = 15 * unit;
                    } else {
                        outRect.left = 0;
                    }
                    if (position % 2 == 1) {
                        outRect.right = 15 * unit;
                    } else {
                        outRect.right = 0;
                    }
                    outRect.top = 0;
                    outRect.bottom = 0;
                }
            }
        });
        mLayoutManager = new GridLayoutManager(getContext(), 2);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Span 2 for position 0 makes the header fill its row, and every other row holds two date
        // cells.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //第一个（头部）占满整行跨数
                return position == 0 ? 2 : 1;
            }
        });
        mRecycleView.setLayoutManager(mLayoutManager);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.color_f0f2f5));
        mLoadingView.showLoading();
        // The helper's callback only calls onRefresh.
        loadMorePageHelper = new LoadMorePageHelper<>(bookingId -> onRefresh(), "");
        loadMorePageHelper.attachToRecyclerView(mRecycleView);

        // Runs after showLoading and the helper setup: it sets the adapter, calls setPageInfo on
        // the helper and ends the loading state started above.
        initResponseData();
    }

    /**
     * Puts the checked entry, or null when none is checked, in the receipt_time extra with
     * RESULT_OK, then finishes the host activity.
     */
    public void onBackPressed() {
        CheckedTimeInfo checkedTimeInfo = getCheckedTime();
        Intent data = new Intent();
        data.putExtra("receipt_time", checkedTimeInfo);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    /**
     * Returns the first checked entry; initCheckStatus keeps at most one entry checked, so that
     * entry is the only one.
     */
    private CheckedTimeInfo getCheckedTime() {
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            if (mDataList.get(i).is_checked) {
                return mDataList.get(i);
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    View.OnClickListener onAcceptTimeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CheckedTimeInfo checkedTimeInfo = (CheckedTimeInfo) v.getTag(R.id.time);
            // The tag holds the data index, so it indexes mDataList directly without subtracting
            // the header.
            int position = (int) v.getTag(R.id.position);
            // Tapping a checked date unchecks it; tapping an unchecked date checks it and clears
            // the rest.
            initCheckStatus(position, !checkedTimeInfo.is_checked);
            mAdapter.notifyDataSetChanged();
            // Only a newly checked date closes the screen; after an uncheck the user stays to pick
            // again.
            if (mDataList.get(position).is_checked) {
                onBackPressed();
            }
        }
    };

    /**
     * Sets the entry at position to newCheck and every other entry to false, so at most one is
     * checked. A position outside the list just clears them all.
     */
    private void initCheckStatus(int position, boolean newCheck) {
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            if (i == position) {
                mDataList.get(i).is_checked = newCheck;
            } else {
                mDataList.get(i).is_checked = false;
            }
        }
    }

    private void initResponseData() {
        // The list is filled before the adapter is built, because the adapter copies the entries
        // it is given at construction.
        mDataList.addAll(PhotoUtils.getCheckedTimeList(mShipTimeInfo.start_time, mShipTimeInfo.stop_time, mReceiptTime));
        mAdapter = new ExpectGoodsAcceptTimeAdapter(getContext(), mDataList, onAcceptTimeClickListener);
        mRecycleView.setAdapter(mAdapter);
        loadMorePageHelper.setPageInfo(1, "1");
        mLoadingView.loadingComplete();
    }


    @Override
    public void onRefresh() {

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.ey_fragment_list;
    }
}
