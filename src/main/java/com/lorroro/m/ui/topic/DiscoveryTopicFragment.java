/*
 * Runs a topic-browsing screen with three parts: a vertical category list built from recommended
 * tags, a paged topic list for the selected category, and an optional image banner. onViewCreated
 * builds both lists and binds the view-model observers, then requests the tags and, outside
 * publish mode, the banner. When the tags arrive a category is selected, and refreshTab loads page
 * one of its topics; the load-more helper requests each later page. The fields tag, lastId,
 * selectPosition and the completion flags are shared across these callbacks and are reset together
 * by retry. In publish mode, tapping a topic returns it to the calling activity instead of opening
 * its detail page.
 */
package com.lorroro.m.ui.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.entity.TopicInfo;
import com.entity.TopicListInfo;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseFragment;
import com.lorroro.m.databinding.FragmentDiscoveryTopicBinding;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.search.fragment.SearchFragment;
import com.lorroro.m.ui.topic.talkdetail.TalkParams;
import com.lorroro.m.ui.viewModel.DiscoveryTopicViewModel;
import com.lorroro.m.ui.viewModel.ItemBannerViewModel;
import com.lorroro.mobile.utils.DeviceApiHelper;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import analysis.AnalysisReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiscoveryTopicFragment extends BaseFragment<FragmentDiscoveryTopicBinding> {

    /**
     * Read from PARAM_IS_FROM_PUBLISH. When true, the fragment runs in picker mode: no banner is
     * requested, a topic tap sets an activity result, and search opens with type 7 instead of 6.
     */
    private boolean isFromPublic;
    /**
     * Has an effect only together with isFromPublic. When set, a title-only placeholder row is
     * prepended to page one of every category.
     */
    private boolean hasTopic;
    public static final String PARAM_IS_FROM_PUBLISH = "is_from_publish";
    public static final String ACTION = "com.lorroro.m.ui.acitivty.discoveryTopic";

    private WrapContentLinearLayoutManager linearLayoutManager;

    private DiscoveryTopicViewModel discoveryTopicViewModel;

    private ItemBannerViewModel itemBannerViewModel;

    private DiscoveryTopicAdapter discoveryTopicAdapter;
    private DiscoveryTopicCategoryAdapter discoveryTopicCategoryAdapter;

    public class TopicCategory {
        public String category;
        public boolean selected = false;

        public TopicCategory(String category) {
            this.category = category;
        }
    }

    /**
     * Set when a non-empty tag list arrives. retry is the only place that clears it, along with
     * the two flags below.
     */
    private boolean isFilterContentCompleted = false;

    private boolean isContentCompleted = false;

    /**
     * Once true, errors from topic loading and from the banner no longer replace the screen with
     * the error view, and scrollTopWithoutBanner is allowed to scroll.
     */
    private boolean isAllCompleted;

    /**
     * Number of the next page to request. It is 1 for the first page of the current tag:
     * refreshTab and retry reset it, and each accepted response adds one. For example, after page
     * 1 arrives it becomes 2, and that value is handed to the load-more helper.
     */
    private int lastId = 1;
    /**
     * Tag sent with topic requests; "" stands for the "推荐" category. A response is applied only if
     * its echoed tag equals this value, so late pages from a previously selected category are
     * dropped.
     */
    private String tag = "";
    private String mTargetTitle;
    /**
     * Index in topicCategoryList of the selected category. The "关注" checks and the category click
     * handler read it.
     */
    private int selectPosition;

    private FromAnalysisInfo fromAnalysisInfo;

    HhzLoadMorePageHelper<Integer> loadMorePageHelper;

    /**
     * The first page-one response leaves the scroll position alone so the banner stays in view;
     * every later page-one response scrolls the list back to the top.
     */
    private boolean hasShowBanner = false;

    /**
     * Replaced wholesale by initTabLayout and emptied by retry. Each entry's selected flag drives
     * the category adapter's highlight.
     */
    private List<TopicCategory> topicCategoryList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments come from the getInstance overloads. Without them the fragment has no target
        // title and is not in publish mode.
        if (getArguments() != null) {
            mTargetTitle = getArguments().getString("target_title");
            isFromPublic = getArguments().getBoolean(PARAM_IS_FROM_PUBLISH,false);
            hasTopic = getArguments().getBoolean("hasTopic", false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // refreshTab rewrites act_params on this same object instead of replacing it, so the
        // instance handed to the adapter and to openTalkDetail carries the current tag.
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "TopicList";
        fromAnalysisInfo.act_params.put("tag", tag);

        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        discoveryTopicAdapter = new DiscoveryTopicAdapter(getActivity(), topicItemClickListener, fromAnalysisInfo);
        discoveryTopicCategoryAdapter = new DiscoveryTopicCategoryAdapter(getActivity(), categoryItemClickListener);
        getViewBinding().rvTopiclist.setLayoutManager(linearLayoutManager);
        getViewBinding().rvTopiclist.setAdapter(discoveryTopicAdapter);

        LinearLayoutManager linearLayoutManager2 = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        getViewBinding().rvCategory.setLayoutManager(linearLayoutManager2);
        getViewBinding().rvCategory.setAdapter(discoveryTopicCategoryAdapter);

        getViewBinding().ivBack.setOnClickListener(this::onClick);
        getViewBinding().llTitle.setOnClickListener(this::onClick);

        // The view models are created inside bindViewModel, so this call must come before
        // loadTopicRecommendTags and getBanner30 below.
        bindViewModel();

        // The helper calls back with the page number to fetch. refreshTab and retry reset it, and
        // it is told whether more pages exist after each response.
        loadMorePageHelper = new HhzLoadMorePageHelper<Integer>(integer -> {
            discoveryTopicViewModel.loadTopicList(tag, integer);
        }, lastId);
        loadMorePageHelper.addScrollListener(getViewBinding().rvTopiclist);

        // The loading view stays up until a topic page arrives, or until a request fails.
        getViewBinding().loadingView.showLoading();


        discoveryTopicViewModel.loadTopicRecommendTags();

        if (!isFromPublic){
            itemBannerViewModel.getBanner30("6");
        }

    }

    private void bindViewModel() {
        ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        discoveryTopicViewModel = new ViewModelProvider(this).get(DiscoveryTopicViewModel.class);
        itemBannerViewModel  = new ViewModelProvider(this).get(ItemBannerViewModel.class);
        // Rebuilds the categories and selects the one whose name equals mTargetTitle, otherwise
        // the first one; refreshTab then loads page one for it. For example, tags [推荐, A, B] with
        // target "B" give selectPosition 2 and tag "B". If the list is null or empty, nothing is
        // selected and no topics are requested.
        HhzBizExtKt.observeSafely(discoveryTopicViewModel.recommendTags, this, recommendTagResult -> {
            if (recommendTagResult.data.list != null && recommendTagResult.data.list.size() > 0) {
                List<String> tagList = recommendTagResult.data.list;
                initTabLayout(tagList);

                isFilterContentCompleted = true;
                boolean hasTitleTag = false;
                if (!TextUtils.isEmpty(mTargetTitle)) {
                        for (int i = 0; i < topicCategoryList.size(); i++) {
                            if (TextUtils.equals(topicCategoryList.get(i).category, mTargetTitle)) {
                                topicCategoryList.get(i).selected = true;
                                selectPosition = i;
                                refreshTab(mTargetTitle);
                                hasTitleTag = true;
                            }
                        }
                    }
                // The outer size check guarantees that index 0 exists here.
                if (!hasTitleTag) {
                    topicCategoryList.get(0).selected = true;
                    selectPosition = 0;
                    refreshTab(tagList.get(0));
                }
            }
            if (isContentCompleted && isFilterContentCompleted) {
                getViewBinding().loadingView.loadingComplete();
                isAllCompleted = true;
            }
            discoveryTopicCategoryAdapter.notifyDataSetChanged();
            return null;
        }).onError(throwable -> {
            discoveryTopicViewModel.postErrorTo(throwable, discoveryTopicViewModel.topicListError);
            return null;
        });

        // The pair holds the response in first and the tag it was requested for in second.
        HhzBizExtKt.observeSafely(discoveryTopicViewModel.topicListWithKeyword, this, resultKeywordTopicModel -> {
            if (TextUtils.equals(tag, resultKeywordTopicModel.second)) {
                LogUtils.error("lastId", "lastId : " + lastId);
                List<TopicListInfo> addTopicList = resultKeywordTopicModel.first.getData().list;
                // Any page after the first is appended. Page one replaces the list, which happens
                // on a category switch or on retry.
                if (lastId != 1) {
                    discoveryTopicAdapter.setTopics(addTopicList, false);
                } else {
                    if (hasShowBanner){
                        scrollTopWithoutBanner();
                    }else {
                        hasShowBanner = true;
                    }

                    // The placeholder carries only a title. When tapped in publish mode, it is
                    // returned like any other topic.
                    if (isFromPublic){
                        if (hasTopic){
                            TopicListInfo topicListInfo = new TopicListInfo();
                            TopicInfo topicInfo = new TopicInfo();
                            topicInfo.title = "不参与任何话题";
                            topicListInfo.topic_info = topicInfo;
                            addTopicList.add(0, topicListInfo);
                        }
                    }

                    discoveryTopicAdapter.setTopics(addTopicList, true);
                }
                // Advanced only for responses that match the current tag. The new value is passed
                // on as the next page to load.
                lastId += 1;
                loadMorePageHelper.updateLoadState(resultKeywordTopicModel.first.getData().is_over, lastId);
                isContentCompleted = true;
                isAllCompleted = true;
                // An empty "关注" (followed) category gets a transparent empty view with a prompt
                // instead of a blank list.
                if ("关注".equals(topicCategoryList.get(selectPosition).category) && discoveryTopicAdapter.getDataCount() == 0) {
                    getViewBinding().loadingView.emptyView.setBackgroundResource(R.color.transparent);
                    getViewBinding().loadingView.showEmpty(0,"没有关注的话题，去看看推荐吧～");
                } else {
                    getViewBinding().loadingView.loadingComplete();
                }
            }
            return null;
        }).onError(throwable -> {
            discoveryTopicViewModel.postErrorTo(throwable, discoveryTopicViewModel.topicListError);
            return null;
        });

        // Before the first complete load, an error shows the error view with a retry action. After
        // that, the error leaves the current list in place.
        discoveryTopicViewModel.topicListError.observe(getViewLifecycleOwner(), throwable -> {
            if (!isAllCompleted) {
                getViewBinding().loadingView.showError(getString(R.string.error_msg), HhzView ->{
                    retry();
                });
            }
        });

        // Search errors after the first load only refresh the load-more helper instead of showing
        // the error view.
        discoveryTopicViewModel.topicSearchError.observe(getViewLifecycleOwner(), throwable -> {
            if (!isAllCompleted) {
                getViewBinding().loadingView.showError(getString(R.string.error_msg), HhzView ->{
                    retry();
                });
            } else {
                loadMorePageHelper.refresh();
            }
        });

        // The banner is shown only for a non-empty banner_list; otherwise it is hidden and the
        // list starts at the top.
        HhzBizExtKt.observeSafely(itemBannerViewModel.bannerResult, this, resultContentModel -> {
            if (resultContentModel.getData().banner_list != null && resultContentModel.getData().banner_list.size() > 0) {
                getViewBinding().banner.setVisibility(View.VISIBLE);
                initBanner(resultContentModel.getData().banner_list);
            } else {
                getViewBinding().banner.setVisibility(View.GONE);
            }
            return null;
        }).onError(throwable -> {
            itemBannerViewModel.postErrorTo(throwable, itemBannerViewModel.errorLiveData);
            return null;
        });

        // Banner failures follow the same rule as topic errors: they show the error view only
        // before the first complete load.
        HhzBizExtKt.observeSafely(itemBannerViewModel.errorLiveData, this, throwable -> {
            if (!isAllCompleted) {
                getViewBinding().loadingView.showError(getString(R.string.error_msg), HhzView ->{
                    retry();
                });
            }
            return null;
        }).onError(throwable -> {
            return null;
        });
    }

    public DiscoveryTopicFragment() {
    }

    /**
     * Creates a fragment that preselects the category whose name equals targetTitle, if the tag
     * list contains one.
     */
    public static DiscoveryTopicFragment getInstance(String targetTitle) {
        DiscoveryTopicFragment instance = new DiscoveryTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("target_title", targetTitle);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Creates a fragment in publish (picker) mode; hasTopic adds the placeholder row.
     */
    public static DiscoveryTopicFragment getInstance(boolean isFromPublish,boolean hasTopic) {
        DiscoveryTopicFragment instance = new DiscoveryTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAM_IS_FROM_PUBLISH, isFromPublish);
        bundle.putBoolean("hasTopic", hasTopic);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Sizes the banner to the screen width, with a height derived from the image dimensions of the
     * first banner's URL. It then installs the pages and reports each item's statSign once per
     * call. Looping, a 3000 ms auto-turn and the page indicator are enabled only when there are at
     * least two pages.
     */
    private void initBanner(ArrayList<ItemBannerInfo> bannerList) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getViewBinding().banner.getLayoutParams();

        layoutParams.width = DisplayUtils.getScreenWidth();

        String url = bannerList.get(0).banner;
        float ratio = ((float) BitmapUtils.getImageWidth(url)) / BitmapUtils.getImageHeight(url);
        layoutParams.height = (int) (layoutParams.width * ratio);
        getViewBinding().banner.setLayoutParams(layoutParams);

        // Stopped before the new pages are set, because a single-page banner never calls
        // startTurning again. This matters when retry reloads the banner.
        getViewBinding().banner.stopTurning();
        getViewBinding().banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder<?> createHolder(View itemView) {
                return new BannerViewHolder(itemView, bannerList.size(), mBannerClickListener);
            }

            @Override
            public int getLayoutId() {
                return R.layout.image_item;
            }
        }, bannerList);
        if (bannerList.size() > 1) {
            getViewBinding().banner.setCanLoop(true);
            getViewBinding().banner.startTurning(3000);
        } else {
            getViewBinding().banner.setCanLoop(false);
        }

        if (bannerList.size() > 1) {
            getViewBinding().banner.setPageIndicator(new int[]{R.mipmap.icon_banner_n, R.mipmap.icon_banner_s})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        }

        for (ItemBannerInfo item : bannerList) {
            AnalysisReporter.reportStatSignClick(item.statSign);
        }
    }

    /**
     * Builds a new list with every selected flag false. The caller marks the chosen entry
     * afterwards and then notifies the adapter.
     */
    private void initTabLayout(List<String> tags) {
        topicCategoryList = new ArrayList<>();
        for (String tag : tags){
            TopicCategory topicCategory = new TopicCategory(tag);
            topicCategoryList.add(topicCategory);
        }

        discoveryTopicCategoryAdapter.setCategories(topicCategoryList);


    }

    /**
     * Resets paging before the tag is mapped. The "推荐" category becomes an empty tag, and that
     * empty value is the one later compared against response tags and written into the analysis
     * params.
     */
    private void refreshTab(String title) {
        tag = title;
        lastId = 1;

        loadMorePageHelper.reset();

        if ("推荐".equals(tag)){
            tag = "";
        }

        fromAnalysisInfo.act_params.clear();
        fromAnalysisInfo.act_params.put("tag", tag);

        discoveryTopicViewModel.loadTopicList(tag, lastId);
        getViewBinding().loadingView.showLoading();
    }

    /**
     * Returns to the initial state and restarts from the tag request. The topic list itself is
     * reloaded only after the tags arrive and a category is reselected.
     */
    private void retry() {
        isFilterContentCompleted = false;
        isContentCompleted = false;
        isAllCompleted = false;
        lastId = 1;
        loadMorePageHelper.reset();
        tag = "";
        topicCategoryList.clear();
        getViewBinding().loadingView.showLoading();
        discoveryTopicViewModel.loadTopicRecommendTags();

        if (!isFromPublic) {
            itemBannerViewModel.getBanner30("6");
        }
    }

    /**
     * Binds one banner item per page. dataSize is the real item count, used to turn the pager
     * position into an item index.
     */
    private static class BannerViewHolder extends Holder<ItemBannerInfo> {
        private View itemView;
        private int dataSize;
        private View.OnClickListener bannerClickListener;

        BannerViewHolder(View itemView, int dataSize, View.OnClickListener bannerClickListener) {
            super(itemView);
            this.dataSize = dataSize;
            this.bannerClickListener = bannerClickListener;
        }

        @Override
        public void updateUI(ItemBannerInfo photoHomeInfo) {
            HhzImageView imgView = (HhzImageView) itemView.findViewById(R.id.imgView);
            imgView.setTag(R.id.tag_item, photoHomeInfo);
            imgView.setTag(R.id.tag_id, photoHomeInfo.id);
            // Keeps the stored index inside 0 to dataSize-1 even for pager positions beyond that
            // range; for example, position 7 with three banners gives 1.
            imgView.setTag(R.id.tag_position, getAdapterPosition() % dataSize);

            BaseHhzImageLoader.loadImage(imgView, photoHomeInfo.banner);

            imgView.setOnClickListener(bannerClickListener);

            AnalysisReporter.reportViewExpose(photoHomeInfo.statSign, itemView);
        }

        /**
         * Stores the view that updateUI later searches for the image view.
         */
        @Override
        protected void initView(View itemView) {
            this.itemView = itemView;
        }
    }

    /**
     * Reads the item and index that BannerViewHolder stored on the image view. The index is
     * reported 1-based, so a stored 0 is sent as "1".
     */
    View.OnClickListener mBannerClickListener = v -> {
        ItemBannerInfo itemBannerInfo = (ItemBannerInfo) v.getTag(R.id.tag_item);
        int position = (int) v.getTag(R.id.tag_position) + 1;

        AnalysisProxyFactory.create3(AnalysisAPI.class).reportBannerClickType(itemBannerInfo.id, position + "", itemBannerInfo.statType);

        FromAnalysisInfo analysisInfo = new FromAnalysisInfo();
        analysisInfo.act_from = itemBannerInfo.statType;
        analysisInfo.act_params.put("banner_id", itemBannerInfo.id);
        LinkRouter.openLink(getActivity(), itemBannerInfo.link, "new_topic_square", analysisInfo, null);
        ApiProxyFactory.getProxy(GioApi.class).logBannerClick(itemBannerInfo.id, itemBannerInfo.statSign);
    };

    /**
     * In publish mode, returns the tapped TopicInfo under the "activity" extra with RESULT_OK and
     * finishes the host activity. Otherwise it reports the click and opens the talk detail page.
     * From the "关注" category it also passes TalkParams serialized as JSON with type 2.
     */
    View.OnClickListener topicItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View topicView) {
            TopicInfo topicInfo = (TopicInfo) topicView.getTag(R.id.tag_item);
            if (isFromPublic){
                Intent intent = new Intent();
                intent.putExtra("activity",topicInfo);
                if (getActivity() != null){
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }else {
                if ("tagAggregation".equals(topicView.getTag(R.id.tag_type))) {
                    HashMap<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("index", (String) topicView.getTag(R.id.tag_position));
                    paramsMap.put("searchTag", (String) topicView.getTag(R.id.tag_keyword));
                    paramsMap.put("qid", topicInfo.id);
                } else
                    DeviceApiHelper.INSTANCE.reportBannerClick(topicView);

                ApiProxyFactory.getProxy(GioApi.class).logTopicListContents(topicInfo.title,"topic");
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickMyAnswer(topicInfo.title,"topic");

                if ("关注".equals(topicCategoryList
                        .get(selectPosition).category)){
                    TalkParams talkParams = new TalkParams();
                    talkParams.topicId = topicInfo.id;
                    talkParams.topicTitle = topicInfo.title;
                    talkParams.type = 2;
                    String talkParamsJson = GsonFactory.getSingletonGson().toJson(talkParams);
                    RouteNavigator.openTalkDetail("new_topic_square", topicInfo.id, topicInfo.title, talkParamsJson, fromAnalysisInfo);
                }else {
                    RouteNavigator.openTalkDetail("new_topic_square", topicInfo.id, topicInfo.title, null, fromAnalysisInfo);
                }

            }
        }
    };

    /**
     * A tap on the already selected category does nothing. Otherwise it moves the highlight,
     * updates selectPosition and reloads page one of the new category. The position comes from the
     * tag the category adapter sets on each item view.
     */
    View.OnClickListener categoryItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.tag_position);
            if (selectPosition != position) {
                topicCategoryList.get(position).selected = true;
                topicCategoryList.get(selectPosition).selected = false;
                discoveryTopicCategoryAdapter.notifyDataSetChanged();
                selectPosition = position;
                TopicCategory topicCategory = topicCategoryList
                        .get(selectPosition);
                refreshTab(topicCategory.category);
            }
        }
    };

    /**
     * Scrolls to the very top, offset 0, but only after the first complete load, so the initial
     * banner view is not disturbed.
     */
    private void scrollTopWithoutBanner(){
        if (isAllCompleted) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * Shared handler for the back button, which finishes the host activity, and the title bar,
     * which opens search.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.llTitle:
                openSearch();
                break;
        }
    }

    /**
     * Reuses a SearchFragment found by its class-name tag. If it is already added it is only
     * shown; otherwise it is created if needed (type 7 in publish mode, 6 otherwise) and added
     * into fl_content. commitAllowingStateLoss avoids an exception when called after the host
     * saved its state.
     */
    public void openSearch() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        SearchFragment mSearchFragment = (SearchFragment) getFragmentManager().findFragmentByTag(SearchFragment.class.getSimpleName());
        if (mSearchFragment == null) {
            if (isFromPublic){
                mSearchFragment = SearchFragment.newInstance(7, "");
            }else {
                mSearchFragment = SearchFragment.newInstance(6, "");
            }
        } else {
            if (mSearchFragment.isAdded()) {
                transaction.show(mSearchFragment).commitAllowingStateLoss();
                return;
            }
        }
        transaction.add(R.id.fl_content, mSearchFragment, SearchFragment.class.getSimpleName());
        transaction.show(mSearchFragment).commitAllowingStateLoss();
    }

    /**
     * Returns true only if a SearchFragment was found and removed, with the soft keyboard hidden
     * first. It returns false when there is no fragment manager or no search fragment.
     */
    public boolean closeSearch() {
        if (getFragmentManager() != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            SearchFragment mSearchFragment = (SearchFragment) getFragmentManager().findFragmentByTag(SearchFragment.class.getSimpleName());
            if (mSearchFragment != null) {
                KeyboardUtils.hideSoftInput(getActivity());
                transaction.remove(mSearchFragment).commit();
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


}
