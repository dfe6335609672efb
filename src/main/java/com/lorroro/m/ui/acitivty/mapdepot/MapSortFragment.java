/*
 * Shows the picture tag categories as a pull-to-refresh list. onViewCreated sets up the header,
 * the RecyclerView and an adapter over mDataList, shows the loading view and asks
 * MapDeportViewModel for recommended tags. The recommTag result flattens every tag group into
 * mDataList and numbers the tags. A tagError either hands off to re-login, shows a toast or offers
 * a retry. Taps on a tag or on tv_icon go to the host activity when it implements
 * OpenMapSortListener, and refresh clears the list before reloading because loading appends.
 */
package com.lorroro.m.ui.acitivty.mapdepot;

import androidx.lifecycle.ViewModelProvider;
import com.lorroro.lib.web.exception.HHZToastException;
import com.entity.HotTagInfo;
import com.lorroro.m.utils.AnalysisUtil;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.ui.homepage.HomepageActivity;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.m.ui.viewModel.MapDeportViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 看图，标签分类列表
 *
 */
public class MapSortFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.rela_head)
    RelativeLayout mRelaHead;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.swipe_refresh)
    BetterSwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;
    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView mVhTvTitle;

    /**
     * This is set only when the host activity implements OpenMapSortListener, and it is cleared in
     * onDestroyView. The click handlers call it only while it is set.
     */
    private OpenMapSortListener mOpenMapSortListener;
    private NpaLinearLayoutManager mLayoutManager;
    private MapSortAdapter mAdapter;
    /**
     * Shared with the adapter by reference, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<HotTagInfo.TagGroup> mDataList =  new ArrayList<>();
    private MapDeportViewModel mMapDeportViewModel;

    public static MapSortFragment newInstance() {
        MapSortFragment fragment = new MapSortFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mapsort;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
            // Hides the back icon and makes the header clickable, so the header consumes taps
            // instead of letting them reach views underneath it.
            mVhTvTitle.setText("看图");
            mVhIvBack.setVisibility(View.GONE);
            mRelaHead.setClickable(true);
        initView();
        mLayoutManager = new NpaLinearLayoutManager(view.getContext());
        mRecycleView.setLayoutManager(mLayoutManager);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.white));
        mAdapter = new MapSortAdapter(getActivity(),mDataList,mClickListener);
        mRecycleView.setAdapter(mAdapter);
        mLoadingView.showLoading();
        // bindViewModel must run before loadRecommTag, because it assigns mMapDeportViewModel;
        // otherwise the field is still null here.
        bindViewModel();
        mMapDeportViewModel.loadRecommTag();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof  OpenMapSortListener) {
            mOpenMapSortListener = (OpenMapSortListener) activity;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mOpenMapSortListener =  null;
    }

    /** 初始化组件 */
    private void initView() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);
    }

    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // MapSortAdapter stored this TagItem under R.id.iv_tag. Its index and tag text go
            // first to analytics and then to the host's initSortTag, with the index passed as a
            // string.
            HotTagInfo.TagItem info  = (HotTagInfo.TagItem) v.getTag(R.id.iv_tag);
            Intent mIntent = new Intent(getActivity(), HomepageActivity.class);
            HashMap<String,String> param =  new HashMap<>();
            param.put("index", String.valueOf(info.index));
            param.put("tag", info.tag);
            AnalysisUtil.clickStatic("gallery_select_tag","1", param);
            if (mOpenMapSortListener != null) {
                mOpenMapSortListener.initSortTag(info.tag,String.valueOf(info.index));
            }
        }
    };

    private void initResponseData(HotTagInfo data) {
        // Stops the pull-to-refresh spinner, whether this load came from a refresh or from the
        // first load.
        mSwipeRefresh.setRefreshing(false);
        // 为所有标签按顺序编号
        int mIndex =0;
        // Example: two groups with 3 and 2 tags get indexes 1, 2, 3 and 4, 5. Numbering restarts
        // at 1 on each response, and a group with null tags is still listed but takes no numbers.
        for (int i=0;i<data.tags.size();i++) {
             HotTagInfo.TagGroupBean tagGroupBean =  data.tags.get(i);
             for (int j=0;j< tagGroupBean.tag_group.size();j++) {
                 // Appends rather than replaces, so onRefresh must clear the list first or rows
                 // would repeat.
                 mDataList.add(tagGroupBean.tag_group.get(j));
                 HotTagInfo.TagGroup tagGroup = tagGroupBean.tag_group.get(j);
                 for (int k=0;tagGroup.tags != null && k < tagGroup.tags.size();k++) {
                     HotTagInfo.TagItem tagItem = tagGroup.tags.get(k);
                     mIndex++;
                     tagItem.index = mIndex;
                 }
             }
        }
        mAdapter.notifyDataSetChanged();
        Logger.t(getClass().getSimpleName()).e(data.toString());
    }

    private void bindViewModel() {
        // ViewModelProvider(this) scopes the view model to this fragment, and both observers use
        // the fragment as lifecycle owner.
        mMapDeportViewModel = new ViewModelProvider(this).get(MapDeportViewModel.class);
        mMapDeportViewModel.tagError.observe(this, exc -> {
                    mSwipeRefresh.setRefreshing(false);
                    // LaunchLogin gets the first chance, and the error is shown only when it
                    // returns false. An HHZToastException hides the loading view and shows a
                    // toast; any other error shows an error view whose retry calls loadRecommTag
                    // again.
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        if (exc instanceof HHZToastException) {
                            mLoadingView.loadingComplete();
                            ToastUtil.show(getActivity(), exc.getMessage());
                        } else {
                            mLoadingView.showError(getString(R.string.error_msg), view -> mMapDeportViewModel.loadRecommTag());
                        }
                    }
                });

        mMapDeportViewModel.recommTag.observe(this, data -> {
            initResponseData(data.data);
            mLoadingView.loadingComplete();
        });
    }
    @OnClick(R.id.tv_icon)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_icon:
                if (mOpenMapSortListener != null) {
                    mOpenMapSortListener.closeSort();
                }
                break;
            default:
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields as soon as the root view exists, so they are set by the time
        // onViewCreated runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onRefresh() {
        // Clearing and notifying first empties the list on screen while the reload runs, and it
        // keeps initResponseData from appending a second copy.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        mMapDeportViewModel.loadRecommTag();
    }
    /**
     * Implemented by the host activity; this fragment never reads either boolean return value.
     */
    public interface OpenMapSortListener {
        boolean closeSort();
        boolean initSortTag(String tag,String index);
    }
}
