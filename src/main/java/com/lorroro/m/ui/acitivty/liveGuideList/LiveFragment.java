/*
 * Shows a list of guides with banners, a flow of recommended tags and grouped tags, and lets the
 * user filter the list by tapping a tag. The first page comes from GuideViewModel and banners from
 * ItemBannerViewModel. Each later page is requested by pushing a page number into pageLoadObs,
 * which SearchGuideViewModel answers with rows that are appended. keyword, page, is_over and
 * isLoadingMore are shared by the scroll listener, the refresh path and the view-model
 * subscribers. Views must be bound in onCreateView before onViewCreated subscribes and loads.
 * Choosing a tag sets keyword and reruns onRefresh; clearing it resets keyword to empty.
 */
package com.lorroro.m.ui.acitivty.liveGuideList;

import com.lorroro.lib.web.exception.HHZToastException;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.ui.LayoutUtils;
import com.lorroro.m.ui.ValuePaser;
import com.lorroro.m.ui.acitivty.homepage.topic.liveguide.GuideTag;
import com.lorroro.m.ui.adapter.GuideTypeAdapter;
import com.lorroro.m.ui.bean.BannerGuide;
import com.lorroro.m.ui.bean.ItemBannerInfo;
import com.lorroro.m.ui.bean.LiveGuideInfo;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.ui.bean.TagInfo;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.m.ui.viewModel.GuideViewModel;
import com.lorroro.m.ui.viewModel.ItemBannerViewModel;
import com.lorroro.m.ui.viewModel.SearchGuideViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.ToastUtil;
import com.alvolia.commonui.widget.flowlayout.FlowLayout;
import com.lorroro.m.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class LiveFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Bundle key holding the initial keyword; newInstance writes it and onCreate reads it back.
     */
    public static final String ARG_COUNT = "guide_filtertag";

    @BindView(R.id.vh_iv_back)
    ImageView vhIvBack;

    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tv_small_title)
    TextView tvSmallTitle;

    @BindView(R.id.ll_aggreagtion)
    LinearLayout llAggreagtion;

    @BindView(R.id.vh_iv_note)
    ImageView vhIvNote;

    @BindView(R.id.vh_iv_right)
    ImageView vhIvRight;

    @BindView(R.id.vh_tv_right)
    TextView vhTvRight;

    @BindView(R.id.vh_iv_share)
    ImageView vhIvShare;

    @BindView(R.id.tv_id)
    TextView tvId;

    @BindView(R.id.ll_choice)
    LinearLayout llChoice;

    @BindView(R.id.tag_layout)
    FlowLayout tagLayout;

    @BindView(R.id.iv_more)
    ImageView ivMore;

    @BindView(R.id.title)
    RelativeLayout title;

    @BindView(R.id.rl_tag)
    RecyclerView rlTag;

    @BindView(R.id.list_guide)
    RecyclerView listGuide;

    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;

    @BindView(R.id.view_head)
    RelativeLayout viewHead;

    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    GuideViewModel viewModel;
    // The later pages: the search page's guide list by keyword
    SearchGuideViewModel listViewModel;

    LiveGuideAdapter adapter;

    GuideTag guideTag = new GuideTag();
    /**
     * Carries requested page numbers. distinctUntilChanged in onViewCreated turns the same number
     * emitted twice in a row into one request, and only numbers above 1 reach listViewModel.
     */
    PublishSubject<Integer> pageLoadObs = PublishSubject.create();
    ItemBannerViewModel bannerViewModel;

    List<ItemBannerInfo> bannerInfo = new ArrayList<>();
    List<BannerGuide> guideinfo = new ArrayList<>();
    List<GuideTag> guideTags = new ArrayList<>();
    /**
     * Current page: reset to 1 by onViewCreated and onRefresh, incremented by the scroll listener.
     */
    int page;
    /**
     * Copied from each response; the scroll listener asks for another page only while it is 0.
     */
    int is_over = 0;
    /**
     * True while a later page is being requested, so the scroll listener asks for one page at a time.
     */
    private boolean isLoadingMore = false;
    /**
     * Whether the list, rather than the tag groups, is showing; iv_more flips it.
     */
    private boolean showContent = true;
    /**
     * True once a tag filter is chosen; showContent uses it to choose between the tag flow and the
     * chosen-tag bar.
     */
    private boolean showResult = false;
    private boolean showTag = false;
    /**
     * Sent as the filter with every request; empty means no filter.
     */
    String keyword = "";
    /**
     * Drives listGuide; linearLayoutManager1 drives rlTag.
     */
    WrapContentLinearLayoutManager linearLayoutManager;
    WrapContentLinearLayoutManager linearLayoutManager1;

    /**
     * Puts keyword in the arguments bundle, which Android restores when the fragment is recreated.
     */
    public static LiveFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString(ARG_COUNT, keyword);
        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            keyword = getArguments().getString(ARG_COUNT);

        }
    }

    /**
     * Reloads from page 1. Emitting 1 into pageLoadObs makes a later 2 distinct again, so paging
     * can restart. Page 1 itself comes from getGuide, whose result replaces guideinfo in initData.
     */
    @Override
    public void onRefresh() {
        page = 1;
        scroll2top();
        pageLoadObs.onNext(page);
        viewModel.getGuide(keyword);
        bannerViewModel.getBanner("2");
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_live_guide;
    }

    /**
     * Resets paging and the lists, subscribes to the view models and builds the views before
     * issuing any request, then shows the loader and asks for page 1 and the banners.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        page = 1;
        isLoadingMore = false;
        bannerInfo.clear();
        guideinfo.clear();

        bindViewModel();
        initView();


        // Page 1 is skipped here because it is loaded through getGuide; the subscription ends with
        // the fragment lifecycle.
        pageLoadObs.distinctUntilChanged().compose(this.bindToLifecycle()).subscribe(pageid -> {
            if (pageid > 1) {
                listViewModel.getTopicList(keyword, pageid, "");
            }
        });

        // The subscriber ignores this 1; it only sets the last value that distinctUntilChanged
        // compares against.
        pageLoadObs.onNext(page);
        loadingView.showLoading();
        viewModel.getGuide(keyword);
        bannerViewModel.getBanner("2");
    }

    /**
     * The adapter receives the more, clear and tag listeners, so controls inside the list run the
     * same handlers as the header.
     */
    private void initView() {
        vhTvTitle.setText("居住指南");

        rlRefresh.setOnRefreshListener(this);
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);

        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        listGuide.setHasFixedSize(true);
        listGuide.setLayoutManager(linearLayoutManager);


        linearLayoutManager1 = new WrapContentLinearLayoutManager(getActivity());
        rlTag.setHasFixedSize(true);
        rlTag.setLayoutManager(linearLayoutManager1);

        initListener();
        adapter = new LiveGuideAdapter(guideinfo, guideTags,
                getActivity(), guideTag, onMoreClickListener, onClearClickListener, onCheckTagClickListener);

        listGuide.setAdapter(adapter);

        listGuide.addOnScrollListener(onScrollListener);

    }

    private void initListener() {
        llChoice.setOnClickListener(onClearClickListener);
    }

    /**
     * Each subscription delivers on the main thread and ends with the lifecycle. Data-stream
     * failures are wrapped by CustomErrorAction and pushed into the matching loadingExceptionObs,
     * where the UI reacts. listViewModel is built with new, so unlike the other two it is not kept
     * by a ViewModelProvider across recreation.
     */
    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(GuideViewModel.class);
        listViewModel = new SearchGuideViewModel();
        bannerViewModel = new ViewModelProvider(this).get(ItemBannerViewModel.class);

        bannerViewModel.loadBanner.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).subscribe(new CustomErrorAction<>(data -> {

            initBanner(data.data);
            }, CustomErrorAction.recordError(
                throwable -> {
                    bannerViewModel.loadingExceptionObs.onNext(throwable);
                })));

        bannerViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).subscribe(throwable ->
        {
        });


        viewModel.loadBase.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).subscribe(new CustomErrorAction<>(data -> {

                    initData(data.data);
                }, CustomErrorAction.recordError(
                throwable -> {
                    viewModel.loadingExceptionObs.onNext(throwable);
                }
        )));

        viewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).subscribe((Throwable exc) ->
        {
              // Stops the pull-to-refresh spinner for any error before deciding how to report it.
              rlRefresh.setRefreshing(false);
            // 没有Token,登陆
            if (ReLoginUtils.LaunchLogin(exc, getActivity())) {
                return;
            }

            // A toast exception carries a message for the user, so the loader is hidden and the
            // message is shown. Any other failure shows the error view, whose retry asks for page
            // 1 again.
            if (exc instanceof HHZToastException) {
                loadingView.loadingComplete();
                ToastUtil.show(getActivity(), exc.getMessage());
            } else {
                loadingView.showError(getString(com.lorroro.m.R.string.error_msg), view -> viewModel.getGuide(keyword));
            }
        });

        listViewModel.loadList.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).subscribe(new CustomErrorAction<>(data -> {

                    addData(data.data);
                }, CustomErrorAction.recordError(
                throwable -> {
                    listViewModel.loadingExceptionObs.onNext(throwable);
                })));

        listViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).subscribe((Throwable exc) ->
        {
            // Clearing the flag lets the next scroll near the end request again.
            isLoadingMore = false;
            // 没有Token,登陆
            if (ReLoginUtils.LaunchLogin(exc, getActivity())) {
                return;
            }

            if (exc instanceof HHZToastException) {
                loadingView.loadingComplete();
                ToastUtil.show(getActivity(), exc.getMessage());
            } else {
                // Retry reloads the first page through getGuide, not the failed later page.
                loadingView.showError(getString(com.lorroro.m.R.string.error_msg), view -> viewModel.getGuide(keyword));
            }
        });

    }

    /**
     * Replaces the banners; scroll2top and the scroll listener read bannerInfo's size to choose
     * their row thresholds.
     */
    private void initBanner(Rows<ItemBannerInfo> data) {

        bannerInfo.clear();
        bannerInfo.addAll(data.rows);
        adapter.setBanner(bannerInfo);
    }

    /**
     * Appends a later page; is_over from this page decides whether the scroll listener may ask for
     * another.
     */
    private void addData(Rows<BannerGuide> data) {


        rlRefresh.setRefreshing(false);
        isLoadingMore = false;
        is_over = data.is_over;

        guideinfo.addAll(data.rows);
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles page 1. It builds recommended tags from their names and copies counts from
     * tagCounter by equal tag text. For example, names [A, B] with counts {B:5} give A with its
     * num unset and B with 5; if a name matches twice, the later count wins. It then flattens
     * every group's tag_group into one list for rlTag and replaces guideinfo and guideTags before
     * a single notify.
     */
    private void initData(GuideBase data) {
        showContent();
        guideinfo.clear();

        rlRefresh.setRefreshing(false);

        loadingView.loadingComplete();
        List<GuideTag> tagcount;
        List<TagInfo> tagGroup;
        List<String> tagNameRecommend;
        List<GuideTag> tagRecommend = new ArrayList<>();
        tagcount = data.tagCounter;
        tagGroup = data.tags;
        tagNameRecommend = data.recommedTags;
        for(int i = 0; i < tagNameRecommend.size(); i ++ ) {
            GuideTag info = new GuideTag();
            info.tag = tagNameRecommend.get(i);
            tagRecommend.add(info);
        }

        for(int i = 0;i < tagRecommend.size(); i ++) {
            for (int j = 0; j < tagcount.size(); j++) {
                if(tagcount.get(j).tag.equals(tagRecommend.get(i).tag)) {
                    tagRecommend.get(i).num = tagcount.get(j).num;
                }
            }
        }
        // Recommended tags go to the flow layout; tapping one runs onCheckTitleListener.
        LayoutUtils.initFluidLayout(tagRecommend, getActivity(), tagLayout, onCheckTitleListener);

        List<TagGroupBean> tagGroups = new ArrayList<>();
        for(int i = 0; i < tagGroup.size(); i ++) {
            tagGroups.addAll(tagGroup.get(i).tag_group);
        }
        initGuideTag(tagcount, tagGroups);
        is_over = data.is_over;


        // guideTag is the current filter, possibly the one set by refresh.
        adapter.setGuidetag(guideTag);
        guideinfo.addAll(data.liveGuideInfos);
        guideTags.clear();
        guideTags.addAll(tagRecommend);

        adapter.notifyDataSetChanged();

    }

    /**
     * For each group, copies counts onto the tags ValuePaser derives, matching by tag text. It
     * then gives all groups to a new GuideTypeAdapter, whose tag taps go to
     * onCheckTagClickListener.
     */
    private void initGuideTag(List<GuideTag> tagcount, List<TagGroupBean> tagGroup) {


        for (TagGroupBean tagbean : tagGroup) {
            List<GuideTag> tags = ValuePaser.getTags(tagbean);
            for (GuideTag info : tags) {
                for (GuideTag count : tagcount) {
                    if (count.tag.equals(info.tag)) {
                        info.num = count.num;
                    }
                }
            }
        }

        GuideTypeAdapter typeAdapter = new GuideTypeAdapter(tagGroup, getActivity(), onCheckTagClickListener);
        rlTag.setAdapter(typeAdapter);
    }


    public void setLiveGuideList(List<LiveGuideInfo> info) {


        rlRefresh.setRefreshing(false);


    }

    /**
     * Opened from inside the list: switches to the tag-group view.
     */
    View.OnClickListener onMoreClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            showContent = false;

            showTag();
        }
    };

    /**
     * Drops the filter and reloads everything. The posted runnable runs on rlRefresh's queue after
     * this click returns; it turns on the spinner and then calls onRefresh with the empty keyword.
     */
    View.OnClickListener onClearClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            keyword = "";
            showResult = false;
            showContent = true;
            showContent();
            guideTag.showResult = false;
            rlRefresh.post(new Runnable() {
                @Override
                public void run() {

                    rlRefresh.setRefreshing(true);
                    onRefresh();

                }
            });

        }
    };

    /**
     * The tapped view carries its GuideTag under the iv_tag key. That object becomes the filter
     * and is marked showResult before refresh reloads with its tag.
     */
    View.OnClickListener onCheckTagClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            guideTag = (GuideTag) v.getTag(R.id.iv_tag);
            showResult = true;
            guideTag.showResult = true;

            refresh(guideTag);
        }
    };

    /**
     * Same as onCheckTagClickListener, for tags in the flow layout.
     */
    View.OnClickListener onCheckTitleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            guideTag = (GuideTag) v.getTag(R.id.iv_tag);
            showResult = true;
            guideTag.showResult = true;

            refresh(guideTag);
        }
    };


    /**
     * Shows the header bar and tag groups, hides the list and the tag flow, and points the arrow
     * up.
     */
    private void showTag() {
        showTitle();
        ivMore.setBackgroundResource(R.mipmap.icon_arrow_up);
        rlRefresh.setVisibility(View.GONE);
        rlTag.setVisibility(View.VISIBLE);
        tagLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the list with the arrow down; with a filter chosen, the chosen-tag bar replaces the
     * tag flow.
     */
    private void showContent() {

        ivMore.setBackgroundResource(R.mipmap.icon_arrow_down);
        rlRefresh.setVisibility(View.VISIBLE);
        rlTag.setVisibility(View.GONE);
        if (showResult) {
            tagLayout.setVisibility(View.GONE);
            llChoice.setVisibility(View.VISIBLE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
            llChoice.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the filter keyword and shows it in tvId as "tag num" in three colour spans. For
     * example, tag Kitchen with num 12 gives "Kitchen 12" with the space at index 7: [0,7) and the
     * space are white and [8,10) gets view_line. It then posts onRefresh to reload with that
     * keyword.
     */
    void refresh(GuideTag guideTag) {
        showResult = true;
        keyword = guideTag.tag;

        String text = guideTag.tag + " " + guideTag.num;
        tvId.setText(text);
        SpannableStringBuilder builder = new SpannableStringBuilder(tvId.getText().toString());
        ForegroundColorSpan nameSpan = new ForegroundColorSpan(getResources().getColor(R.color.white));
        ForegroundColorSpan numSpan = new ForegroundColorSpan(getResources().getColor(R.color.view_line));

        builder.setSpan(nameSpan, 0, text.indexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), text.indexOf(" "), text.indexOf(" ") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(numSpan, text.indexOf(" ") + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvId.setText(builder);

        rlRefresh.post(new Runnable() {
            @Override
            public void run() {

                rlRefresh.setRefreshing(true);
                onRefresh();

            }
        });
    }

    /**
     * Bound by ButterKnife. iv_more toggles between the list and the tag groups, using showContent
     * as the current state.
     */
    @OnClick({R.id.vh_iv_back, R.id.iv_more})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.vh_iv_back:
                getActivity().finish();
                break;
            case R.id.iv_more:
                if(showContent) {
                    showTag();
                    showContent = false;
                }else{
                    showContent();
                    showContent = true;
                }
                break;

        }
    }

    void showNullTitle() {

        title.setVisibility(View.GONE);
    }
    void showTitle() {

        title.setVisibility(View.VISIBLE);
    }





    /**
     * Posts to the UI thread, so callers on any thread can use it; with banners loaded it scrolls
     * to row 1, otherwise to row 0.
     */
    public void scroll2top() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if(bannerInfo.size()!=0) {
                    linearLayoutManager.scrollToPositionWithOffset(1, 0);
                }else {
                    linearLayoutManager.scrollToPositionWithOffset(0,0);
                }

            }
        });

    }

    /**
     * Shows the header bar once a downward scroll moves past the top: row 1 must be first visible
     * when banners exist, otherwise any fully visible row is enough. Scrolling back to row 0 hides
     * the bar. Near the end, the listener also requests the next page.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0) {
                if (bannerInfo.size() > 0) {
                    if (linearLayoutManager.findFirstVisibleItemPosition() == 1) {
                        showTitle();
                        showTag = true;
                    }
                } else {
                    if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() >= 0) {
                        showTitle();
                        showTag = true;
                    }
                }

            } else {

                if (bannerInfo.size() > 0) {
                    if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                        showNullTitle();
                        showTag = false;
                    }
                } else {

                    if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        showNullTitle();
                        showTag = false;
                    }
                }

            }
            // When a downward scroll leaves two or fewer rows after the last visible one, the next
            // page is requested. For example, 20 rows with row 17 visible gives 17 >= 17. The
            // request is made only if the list is not empty, is_over is 0 and no request is
            // pending.
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            int totalItemCount = linearLayoutManager.getItemCount();
            // dy>0 表示向下滑动
            if (lastVisibleItem >= totalItemCount - 3 && dy > 0) {
                if (guideinfo.size() > 0 && is_over == 0 && !isLoadingMore) {
                    // Set before emitting, so further scroll events wait until addData or the
                    // error handler clears it.
                    isLoadingMore = true;
                    page++;
                    pageLoadObs.onNext(page);
                }
            }
        }
    };


    /**
     * Binds the fields here so they are set before onViewCreated uses them; the base class creates
     * the root view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
