/*
 * Shows one diary book's decoration records as a paged list filtered by stage tabs. On view
 * creation it asks RecordViewModel for the diary detail, and onDiaryDetail stores the book id,
 * gives the stage list to the adapter and builds the tabs. Selecting a tab sets mKeyword and calls
 * onRefresh, which clears the list and requests page 1. Each list result appends rows, advances
 * mPage and hands the next page number to HhzLoadMorePageHelper, which calls onPageLoad. Item
 * clicks open the image browser or an edit/delete sheet, and results from the editor reload the
 * detail.
 */
package com.lorroro.m.ui.publish.record;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.entity.DecorateARecordEntity;
import com.entity.FromAnalysisInfo;
import com.entity.PicEntity;
import com.entity.RecordInfo;
import com.entity.Rows;
import com.entity.ShareInfoWithAna;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.photo.imageBrowse.bigImgFlip.BigImgFlipActivity;
import com.lorroro.m.ui.viewModel.RecordViewModel;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.TabLayoutHelper;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class DecorateARecordFragment extends BaseLifeCycleSupportFragment {
    /**
     * Tab text that means no filter; onTabSelected turns it into a null keyword.
     */
    public static final  String                  KEY_ALL           = "全部";
    public static final  String                  ARG_UID           = "uid";
    private              HhzLoadMorePageHelper<String> loadMorePageHelper;
    ImageView mTvCreat;
    HHZLoadingView       loadingView;
    HhzRecyclerView      mRecycleView;
    ImageView            mIvLeft;
    TabLayout            mTabLayout;
    TextView             mTvTitle;
    private WrapContentLinearLayoutManager linearLayoutManager;
    /**
     * This list is shared by reference with the adapter, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private List<RecordInfo>        mDataList    = new ArrayList<>();
    private ArrayList<String>       mTitleData   = new ArrayList<>();
    private String                  mDiaryBookId = "";
    /**
     * Set when the stage tabs are rebuilt; the next non-empty list result scrolls to the last
     * record once, then clears it.
     */
    private boolean                 scrollToBottom = false;
    /**
     * Page number of the next request: 1 after a refresh, then incremented after each non-empty
     * result, so it is 2 once page 1 has loaded.
     */
    private int                     mPage        = 1;
    private RecordViewModel         mRecordViewModel;
    private DecorateARecordAdapter mAdapter;
    /**
     * Record picked through its triangle button; the delete confirm, the edit route and
     * onDelResult all read it later.
     */
    private RecordInfo              mRecordInfo;
    /**
     * Stage name used as the list filter, or null for all stages.
     */
    private String                  mKeyword;
    private FromAnalysisInfo        fromAnalysisInfo;
    TabLayout.OnTabSelectedListener tabListener  = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // A tab whose text equals KEY_ALL maps to null, which requests the unfiltered list.
            mKeyword = tab.getText().toString();
            if (KEY_ALL.equals(mKeyword)) {
                mKeyword = null;
            }
            // The params are reset to hold only the new tag, and the share sheet gets this same
            // object, so it carries the current filter.
            fromAnalysisInfo.act_params.clear();
            fromAnalysisInfo.act_params.put("tag", mKeyword);
            onRefresh();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    public DecorateARecordFragment() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 100 returns from the create route in onClick and 101 from the edit route in
        // onOtherOperationItemClick; both reload the diary detail whatever the resultCode.
        if (requestCode == 100) {
            loadingView.showLoading();
            mRecordViewModel.diaryDetail();
        } else if (requestCode == 101) {
            loadingView.showLoading();
            mRecordViewModel.diaryDetail();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is created here, before onViewCreated registers the tab listener that writes to it;
        // mKeyword is still null at this point.
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "FavPhoto";
        fromAnalysisInfo.act_params.put("tag", mKeyword);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        mTvTitle.setText("我的装修日记");
        mTabLayout.addOnTabSelectedListener(tabListener);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);
        // The adapter gets mDataList itself, not a copy, and item clicks reach onItemClick through
        // onItemClickListener.
        mAdapter = new DecorateARecordAdapter(getActivity(), mDataList, onItemClickListener);
        mRecycleView.setAdapter(mAdapter);
        // onPageLoad parses the tag it receives as an integer; onDiaryListResult supplies these
        // tags as String.valueOf of the advanced mPage.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(this::onPageLoad, "");
        loadMorePageHelper.addScrollListener(mRecycleView);
        // bindViewModle creates mRecordViewModel, so it must run before the diaryDetail call just
        // below.
        bindViewModle();
        mRecordViewModel.diaryDetail();
        loadingView.showLoading();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_decorate_a_record;
    }

    private void initView(View view) {
        mIvLeft = (ImageView) view.findViewById(R.id.ivLeft);
        mTvTitle = (TextView) view.findViewById(R.id.tvTitle);
        mRecycleView = (HhzRecyclerView) view.findViewById(R.id.recycleView);
        loadingView = (HHZLoadingView) view.findViewById(R.id.loadingView);
        mTabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        mTvCreat = (ImageView) view.findViewById(R.id.tvCreat);
        view.findViewById(R.id.tvCreat).setOnClickListener(this::onClick);
        view.findViewById(R.id.ivLeft).setOnClickListener(this::onClick);
    }

    private void bindViewModle() {
        mRecordViewModel = new ViewModelProvider(this).get(RecordViewModel.class);
        // Each observeSafely call pairs a success handler with an error handler. Detail, delete
        // and list errors are reposted to loadError or requestError, whose own observers update
        // the loading view.
        HhzBizExtKt.observeSafely(mRecordViewModel.diaryDetailResult, this, this::onDiaryDetail)
                .onError(this::onDiaryDetailError);
        HhzBizExtKt.observeSafely(mRecordViewModel.delDiaryResult, this, this::onDelResult)
                .onError(this::onDelError);
        HhzBizExtKt.observeSafely(mRecordViewModel.diaryListResult, this, this::onDiaryListResult)
                .onError(this::onDiaryListFailure);
        HhzBizExtKt.observeSafely(mRecordViewModel.requestError, this, this::onDiaryListError)
                .onError(DecorateARecordFragment::ignoreError);
        HhzBizExtKt.observeSafely(mRecordViewModel.loadError, this, this::onUnusedError)
                .onError(DecorateARecordFragment::ignoreUnusedError);
    }

    /**
     * An empty stage list shows the empty state and returns early, after mDiaryBookId has already
     * been set. Otherwise the tabs become KEY_ALL followed by each stage_name in order; for
     * example, stages A and B give the tabs KEY_ALL, A, B.
     */
    private void initResponseTitleData(DecorateARecordEntity entity) {
        mDiaryBookId = entity.diary_book_id;
        if (entity.stage_list.size() == 0) {
            loadingView.loadingComplete();
            loadingView.showEmpty(R.mipmap.empty_photo, "你还没有添加过装修记录哦");
            return;
        }
        mTitleData.clear();
        mTitleData.add(KEY_ALL);
        // The adapter needs this list before it binds any record, because findDiaryTime scans it.
        mAdapter.setStageList(entity.stage_list);
        for (int i = 0; i < entity.stage_list.size(); i++) {
            mTitleData.add(entity.stage_list.get(i).stage_name);
        }
        scrollToBottom = true;
        TabLayoutHelper.setTextTabs(mTabLayout, mTitleData,
                R.color.hint_color, R.color.white, null);
    }

    /**
     * Resets paging to page 1 and empties the list and the helper state. It then requests the
     * first page with the current book id and keyword, and the result arrives in
     * onDiaryListResult.
     */
    private void onRefresh() {
        mPage = 1;
        mDataList.clear();
        loadingView.loadingComplete();
        mAdapter.notifyDataSetChanged();
        loadingView.showLoading();
        loadMorePageHelper.reset();
        mRecordViewModel.getDiaryList(mDiaryBookId, mPage, mKeyword);
    }

    /**
     * Reposts the failure to loadError, so onUnusedError only hides the loading view.
     */
    private Unit onDiaryDetailError(Exception error) {
        mRecordViewModel.postErrorTo(error, mRecordViewModel.loadError);
        return null;
    }

    private Unit onDiaryListResult(ApiModel<Rows<RecordInfo>> result) {
        if (result.data != null) {
            // Only an empty first page, with nothing loaded yet and no rows, shows the empty
            // state; an empty later page takes the else branch and just updates the load state.
            if (mDataList.size() == 0 && result.data.rows.size() == 0) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // Inside a full-size frame, the empty view is placed 111 dp below the top.
                params.setMargins(0, DisplayUtils.dipToPx(loadingView.getContext(), 111.0F), 0, 0);
                loadingView.setLayoutParams(params);
                loadingView.showEmpty(R.mipmap.empty_photo, "你还没有添加过装修记录哦");
                return null;
            } else {
                // The pre-increment hands the following page number to the helper: after page 1
                // loads, mPage becomes 2 and the tag is "2".
                loadMorePageHelper.updateLoadState(result.data.is_over, String.valueOf(++mPage));
                mDataList.addAll(result.data.rows);
                loadingView.loadingComplete();
                mAdapter.notifyDataSetChanged();
                if(scrollToBottom){
                    scrollToBottom = false;
                    linearLayoutManager.scrollToPositionWithOffset(mDataList.size() - 1, 0);
                }
            }
        }
        return null;
    }

    /**
     * Reposts list failures to requestError, which onDiaryListError handles.
     */
    private Unit onDiaryListFailure(Exception error) {
        mRecordViewModel.postErrorTo(error, mRecordViewModel.requestError);
        return null;
    }

    /**
     * With nothing loaded, it shows a full error view with a retry action; otherwise it calls the
     * helper's refresh and the loaded rows stay visible.
     */
    private Unit onDiaryListError(Throwable error) {
        loadingView.loadingComplete();
        if (mDataList.isEmpty()) {
            loadingView.showError(getString(R.string.error_msg), this::retryLoad);
        } else {
            loadMorePageHelper.refresh();
        }
        return null;
    }


    private Unit onDelResult(ApiModel<Object> result) {
        // Refresh when the deleted item is not in the list or the list became empty
        boolean result1 = mDataList.contains(mRecordInfo);
        // contains and remove find the record by RecordInfo equality against the one picked in
        // onItemClick.
        if (result1) {
            mDataList.remove(mRecordInfo);
            mAdapter.notifyDataSetChanged();
            if (mDataList.isEmpty()) {
                onRefresh();
            }
        } else {
            onRefresh();
        }
        ToastUtil.showToastText(getActivity(), "删除成功");
        return null;
    }

    private Unit onDelError(Exception error) {
        mRecordViewModel.postErrorTo(error, mRecordViewModel.loadError);
        return null;
    }

    private Unit onDiaryDetail(ApiModel<DecorateARecordEntity> entity) {
        initResponseTitleData(entity.data);
        return null;
    }

    /**
     * Handles loadError, which detail and delete failures feed; it only hides the loading view, so
     * no error view or retry is offered.
     */
    private Unit onUnusedError(Throwable error) {
        loadingView.loadingComplete();
        return null;
    }

    /**
     * The repost observers' own error paths do nothing.
     */
    private static Unit ignoreUnusedError(Exception error) {
        return null;
    }

    private static Unit ignoreError(Exception error) {
        return null;
    }

    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        VdsAgent.lambdaOnClick(view);
        int id = view.getId();
        if (id == R.id.ivLeft) {
            getActivity().finish();
        } else if (id == R.id.tvCreat) {
            RouteNavigator.openCreateRecord("decorationRecord", null, mDiaryBookId, getActivity(), 100);
        }
    }

    private void onDeleteConfirm(DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        // Deletes the record picked in onItemClick; the outcome arrives in onDelResult or
        // onDelError.
        mRecordViewModel.delDiary(mRecordInfo.diary_id);
    }

    private void retryLoad(View v) {
        VdsAgent.lambdaOnClick(v);
        // Retries with the current mPage, which a failed request did not advance, so the same page
        // is requested again.
        mRecordViewModel.getDiaryList(mDiaryBookId, mPage, mKeyword);
    }

    private void onItemClick(View view) {
        VdsAgent.lambdaOnClick(view);
        // iv_photo views carry the picture list and index set by RecordImgItemAdapter's view
        // holder; iv_triangle views carry their RecordInfo, which is kept in mRecordInfo for the
        // sheet's actions.
        switch (view.getId()) {
            case R.id.iv_photo:
                ArrayList<PicEntity> list = (ArrayList<PicEntity>) view.getTag(R.id.tag_item);
                int position = (int) view.getTag(R.id.tag_position);
                BigImgFlipActivity.LaunchBigImgFlipActivity(view.getContext(), list, position, false, "");
                break;
            case R.id.iv_triangle:
                mRecordInfo = (RecordInfo) view.getTag(R.id.tag_item);
                // The two lists run in parallel, so each title matches the drawable at the same
                // index; that drawable later identifies the action in onOtherOperationItemClick.
                ArrayList<String> titleList = new ArrayList<>();
                ArrayList<Integer> imageList = new ArrayList<>();
                titleList.add(getResources().getString(R.string.image_edit_pic));
                imageList.add(R.drawable.ic_share_edit);
                titleList.add(getResources().getString(R.string.image_delete_pic));
                imageList.add(R.drawable.ic_share_delete);

                ShareInfoWithAna shareInfo = new ShareInfoWithAna();
                shareInfo.type = "article";
                // This is the same fromAnalysisInfo object onTabSelected updates, so the current
                // tag goes with the sheet.
                shareInfo.fromAnalysisInfo = fromAnalysisInfo;



                ShareBoardDialog dialog1 = ShareBoardDialog.newInstance(shareInfo, titleList, imageList, true);

                dialog1.setOnOperationClickListener(onOtherOperationClickListener);

                FragmentManager childFragmentManager = getChildFragmentManager();
                String simpleName = ShareBoardDialog.class.getSimpleName();
                dialog1.show(childFragmentManager, simpleName);
                VdsAgent.showDialogFragment(dialog1, childFragmentManager, simpleName);

                break;
        }
    }

    private void onOtherOperationItemClick(View otherOperationItemView) {
        VdsAgent.lambdaOnClick(otherOperationItemView);
        // The clicked action's tag_item holds its drawable id, one of the two added in
        // onItemClick. Delete asks for confirmation first; edit opens the editor for mRecordInfo
        // with request code 101.
        int imgRes = (int) otherOperationItemView.getTag(R.id.tag_item);
        switch (imgRes) {
            case R.drawable.ic_share_delete:
                Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStylePositiveRed)
                        .setTitle(R.string.prompt)
                        .setMessage(R.string.delete_record_confirm)
                        .setPositiveButton(R.string.delete, this::onDeleteConfirm)
                        .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                            VdsAgent.lambdaOnDialogClick(dialog1, which);
                            dialog1.dismiss();
                        })
                        .create();
                dialog.show();
                VdsAgent.showDialog(dialog);
                break;
            case R.drawable.ic_share_edit:
                RouteNavigator.openCreateRecord("decorationRecord", mRecordInfo, null, getActivity(), 101);
                break;
        }
    }

    View.OnClickListener onOtherOperationClickListener = v -> {
        onOtherOperationItemClick(v);
    };

    private void onPageLoad(String nextTag) {
        // Requests the page named by the numeric tag, for the current book and filter.
        mRecordViewModel.getDiaryList(mDiaryBookId, Integer.valueOf(nextTag), mKeyword);
    }

    View.OnClickListener onItemClickListener = v -> {
        onItemClick(v);
    };

    /**
     * Stores uid in the fragment arguments under ARG_UID.
     */
    public static DecorateARecordFragment newInstance(String uid) {
        Bundle args = new Bundle();
        args.putString(ARG_UID, uid);
        DecorateARecordFragment fragment = new DecorateARecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
