/*
 * Shows one day's recommended photos as a three-column grid inside the daily pager. The day offset
 * from the arguments becomes a dash date for the request and a dot date for display, and the
 * page-scoped view model fetches that day's data. Each result rebuilds the header texts, the list
 * and the adapter. Like taps go through the activity-wide behavior view model, and its results are
 * matched by photo id to update the local item and its row. Photo taps report analytics and open
 * video quick view or photo detail, and load errors offer a retry for the same day.
 */
package com.lorroro.m.ui.homepage.home.todayRcommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.entity.FromAnalysisInfo;
import com.entity.PhotoInfo;
import com.entity.PhotoListInfo;
import com.entity.RecommendEntity;
import com.alvolia.commonui.widget.managerdecoration.PhotoItemDecoration;
import com.alvolia.commonui.widget.managerdecoration.WrapContentGridLayoutManager;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.TodayRecommentViewModel;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : GridView
 */
public class RecommGridFragment extends BaseLifeCycleSupportFragment {



    private HHZLoadingView mLoadingView;
    private HhzRecyclerView mRecycleView;
    private TextView tv_date;
    private TextView tv_title;
    private TextView tv_subtitle;
    private ImageView iv_today_recomm_close;
    /**
     * Backing list for the grid, handed to the adapter; cleared and refilled on every result, and
     * indexed directly by both click listeners and the like observers.
     */
    private List<PhotoListInfo> mData = new ArrayList<>();


    /**
     * Day offset read from the "date" argument and passed to the TimeUtils days-ago helpers, both
     * on first load and on retry.
     */
    private int data;

    private TodayRecommentViewModel todayRecommentViewModel;
    private BehaviorViewModel behaviorViewModel;

    /**
     * Dot-formatted date shown in tv_date and passed to the adapter.
     */
    private String trueData;

    /**
     * Created only in initData; before that mData is empty, so the like observers' loops never
     * reach it.
     */
    private RecommGridAdapter mAdapter;

    /**
     * Sent with every like call and navigation; it holds act_from "Feature" plus the date added in
     * onViewCreated.
     */
    private FromAnalysisInfo fromAnalysisInfo;


    /**
     * The offset is stored as an int under "date" and read back in onCreate; without arguments the
     * offset stays 0.
     */
    public static RecommGridFragment newInstance(int data) {
        Bundle bundle = new Bundle();
        bundle.putInt("date",data);
        RecommGridFragment recommGridFragment = new RecommGridFragment();
        recommGridFragment.setArguments(bundle);
        return recommGridFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            data = getArguments().getInt("date");
        }
        // The null check keeps one object per fragment instance, so the params put into it later
        // are not lost when onCreate runs again.
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "Feature";
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.recomm_grid;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be found before the observers are attached, and the view model must exist
        // before the request below is sent.
        bindView(view);

        bindViewModel();

        String date = TimeUtils.getDashDateDaysAgo(data);
        trueData = TimeUtils.getDotDateDaysAgo(data);


        todayRecommentViewModel.getRecommendPhoto(date);

        // The same dash date used for the request is recorded as the "date" analytics parameter.
        fromAnalysisInfo.act_params.put("date", date);
        iv_today_recomm_close.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });
    }

    /**
     * The tag_position value indexes mData directly, so the adapter must store the data index
     * there, without the header offset that notifyItemChanged adds.
     */
    View.OnClickListener openPhotoListener = view -> {
        int index = (int) view.getTag(R.id.tag_position);
        AnalysisProxyFactory.create3(AnalysisAPI.class).reportFeaturePhotoClick(mData.get(index).photo_info.id );
        ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("today_contents", mData.get(index).photo_info.id, "note");
        PhotoListInfo photoListInfo = mData.get(index);
        PhotoInfo photoInfo = photoListInfo.photo_info;
        // A non-null video_info sends the item to video quick view; otherwise photo detail opens
        // with the item's statSign.
        if (photoInfo.video_info != null) {
            RouteNavigator.toVideoQuickViewByPhoto("photoTag", mData.get(index), fromAnalysisInfo);
        } else {
            RouteNavigator.openPhotoDetailStat(photoInfo.id, photoListInfo, false, "photoDetail", fromAnalysisInfo, mData.get(index).statSign);
        }

    };


    /**
     * Only sends dislike when is_liked is 1 and like otherwise; the local item changes later, when
     * the matching LiveData observer below receives the result.
     */
    View.OnClickListener LikeImgListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PhotoListInfo photoListInfo = (PhotoListInfo) v.getTag(R.id.tag_item);
            if (photoListInfo != null) {
                if (photoListInfo.photo_info.is_liked == 1) {
                    behaviorViewModel.dislike("1", photoListInfo.photo_info.id, "", fromAnalysisInfo);
                } else {
                    behaviorViewModel.like("1", photoListInfo.photo_info.id, "", fromAnalysisInfo);
                }
            }
        }
    };



    private void bindView(View view) {
        mRecycleView = view.findViewById(R.id.recycleView);
        // 1dp spacing over three columns, matching the span count set on the grid in initData.
        mRecycleView.addItemDecoration(new PhotoItemDecoration(DisplayUtils.dipToPx(getActivity(), 1), 3, 0, 0));
        tv_date = view.findViewById(R.id.tv_date);
        tv_title = view.findViewById(R.id.tv_title);
        tv_subtitle = view.findViewById(R.id.tv_subtitle);
        iv_today_recomm_close = view.findViewById(R.id.iv_today_recomm_close);
        mLoadingView = view.findViewById(R.id.loadingView);
    }

    private void bindViewModel() {
        ErrorUtils.createErrorSubject(this.bindToLifecycle(),getActivity());
        // BehaviorViewModel is scoped to the activity, so every page in the pager shares it;
        // TodayRecommentViewModel is scoped to this page.
        behaviorViewModel = new ViewModelProvider(requireActivity()).get(BehaviorViewModel.class);
        todayRecommentViewModel = new ViewModelProvider(this).get(TodayRecommentViewModel.class);

        // A successful load ends the loading state and rebuilds the whole page; failures are
        // forwarded to the view model's postError.
        HhzBizExtKt.observeSafely(todayRecommentViewModel.recommendPhoto, this, apiModelPair -> {
            mLoadingView.loadingComplete();
            RecommendEntity.RecommendInfo recommendInfo = apiModelPair.first.data;
            initData(recommendInfo);
            return null;
        }).onError((e)->{
            todayRecommentViewModel.postError(e);
            return null;
        });

        // The pair's second value is the photo id. BehaviorViewModel is shared by the activity, so
        // results from other pages arrive here too, and only a page that holds that id changes.
        // The first match is marked unliked and its count is decremented. Its row is refreshed
        // with payload "12" at the data index plus the header count; for example, index 2 with one
        // header refreshes adapter position 3.
        HhzBizExtKt.observeSafely(behaviorViewModel.disFavouriteLiveData, this, apiModelPair -> {
            for (int i = 0; i < mData.size(); i++) {
                PhotoListInfo recommendInfo = mData.get(i);
                if (recommendInfo.photo_info.id.equals(apiModelPair.second)) {
                    recommendInfo.photo_info.is_liked = 0;
                    recommendInfo.counter.like--;
                    mAdapter.notifyItemChanged(i + mAdapter.getHeaderCount(),"12");
                    break;
                }
            }
            return null;
        }).onError((e)->{
            behaviorViewModel.postError(e);
            return null;
        });

        // Mirror of the unlike observer: it marks the first matching id as liked and increments
        // its count.
        HhzBizExtKt.observeSafely(behaviorViewModel.favouriteLiveData, this, apiModelPair -> {
            for (int i = 0; i < mData.size(); i++) {
                PhotoListInfo recommendInfo = mData.get(i);
                if (recommendInfo.photo_info.id.equals(apiModelPair.second)) {
                    recommendInfo.photo_info.is_liked = 1;
                    recommendInfo.counter.like++;
                    mAdapter.notifyItemChanged(i + mAdapter.getHeaderCount(),"12");
                    break;
                }
            }
            return null;
        }).onError((e)->{
            behaviorViewModel.postError(e);
            return null;
        });

        // Shows the error state with a retry that hides the loading view and requests the same day
        // again, recomputing both date strings from the unchanged offset.
        HhzBizExtKt.observeSafely(todayRecommentViewModel.errorLiveData, this, e -> {
            mLoadingView.showError(getString(R.string.error_msg), view -> {
                mLoadingView.setVisibility(View.GONE);
                String date = TimeUtils.getDashDateDaysAgo(data);
                trueData = TimeUtils.getDotDateDaysAgo(data);
                todayRecommentViewModel.getRecommendPhoto(date);
            });
            return null;
        }).onError((e)->{
            return null;
        });
    }


    /**
     * Runs for every result and rebuilds from scratch. An empty title leaves the previous text in
     * place, while an empty desc hides the subtitle. rows must be non-null, because addAll throws
     * on null.
     */
    private void initData(RecommendEntity.RecommendInfo recommendInfo) {
        //清除数据
        mData.clear();

        //日期
        tv_date.setText(trueData);
        if (!TextUtils.isEmpty(recommendInfo.title)) {
            tv_title.setText(recommendInfo.title);
        }
        tv_subtitle.setVisibility(TextUtils.isEmpty(recommendInfo.desc) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(recommendInfo.desc)) {
            tv_subtitle.setText(recommendInfo.desc);
        }
        mData.addAll(recommendInfo.rows);

        // 扩展列表,设置列表LayoutManager
        WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(getActivity(),3);
        // A new three-span layout manager and adapter are installed on each result, instead of
        // notifying the old adapter.
        mRecycleView.setLayoutManager(gridLayoutManager);
        mAdapter = new RecommGridAdapter(getContext(),mData, trueData,openPhotoListener, LikeImgListener);
        mRecycleView.setAdapter(mAdapter);

    }

}
