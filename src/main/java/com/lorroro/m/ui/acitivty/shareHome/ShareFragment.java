/*
 * Shows a paged list of case articles with a banner and four filter panels (region, room type,
 * size, category), all driven by one mutable SearchInfo. Choosing a filter option writes into that
 * SearchInfo, updates the filter labels, scrolls the list to its start and calls onRefresh, which
 * reloads page 1 through ShareViewModel and the banner through ItemBannerViewModel. Results come
 * back on Rx streams subscribed in bindViewModel: a first-page result rebuilds articleList and the
 * region and size choices, and later pages are appended. The scroll listener asks for further
 * pages by pushing page numbers into pageLoads, and the four isXxxShow flags keep at most one
 * filter panel open at a time.
 */
package com.lorroro.m.ui.acitivty.shareHome;

import com.lorroro.lib.web.exception.HHZToastException;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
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
import com.lorroro.m.WebViewActivity;
import com.lorroro.m.ui.adapter.SearchAdapter;
import com.lorroro.m.ui.bean.BannerArticle;
import com.lorroro.m.ui.bean.ItemBannerInfo;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.ui.bean.SearchInfo;
import com.lorroro.m.ui.bean.ShareTag;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.m.ui.viewModel.ItemBannerViewModel;
import com.lorroro.m.ui.viewModel.ShareViewModel;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.AreaUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * 整屋案例
 */
public class ShareFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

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

    @BindView(R.id.view_head)
    RelativeLayout viewHead;
    @BindView(R.id.list_share)
    RecyclerView listShare;
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;
    @BindView(R.id.tv_address_user)
    TextView tvAddressUser;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.rl_room)
    RelativeLayout rlRoom;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.rl_size)
    RelativeLayout rlSize;
    @BindView(R.id.tv_example)
    TextView tvExample;
    @BindView(R.id.rl_example)
    RelativeLayout rlExample;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.list_tag)
    RecyclerView listTag;
    @BindView(R.id.rl_list)
    RelativeLayout rlList;
    @BindView(R.id.vh_note)
    ImageView vhNote;
    @BindView(R.id.loading)
    HHZLoadingView loading;

    /**
     * linearLayoutManager drives the article list listShare and is queried by the scroll listener,
     * toHead and checkTitle; linearLayoutManager1 drives the filter option list listTag.
     */
    WrapContentLinearLayoutManager linearLayoutManager;
    WrapContentLinearLayoutManager linearLayoutManager1;

    /**
     * The shared filter state: option handlers write into it, checkInfo and checkButton read its
     * titles, and it is passed to every ShareViewModel request and to both adapters.
     */
    SearchInfo info = new SearchInfo();



    public static String SHARE_TAG = "ShareFragment";
    ShareViewModel model;
    ItemBannerViewModel bannerViewModel;

    List<BannerArticle> articleList = new ArrayList<>();
    List<ItemBannerInfo> bannerInfo = new ArrayList<>();

    private List<ShareTag> provincesList = new ArrayList<>();
    private List<ShareTag> sizeList = new ArrayList<>();
    private List<String>   roomList = new ArrayList<>();
    private List<String> typeList = new ArrayList<>();
    /**
     * Copied from each response; any value other than 0 stops the scroll listener from requesting
     * further pages.
     */
    int is_over = 0;
    private SearchAdapter searchAdapter;
    private ShareAdapter shareAdapter;

    /**
     * Number pushed into pageLoads by the next load-more trigger; reset to 1 by onViewCreated,
     * onRefresh and the load-more retry.
     */
    int page = 1;

    /**
     * True while a further page request is pending.
     */
    boolean loadingMore = false;


    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_share;
    }

    /**
     * The arguments may lack the SearchInfo or hold null under ARG_COUNT; a blank SearchInfo is
     * used then so later code can dereference info.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            info = getArguments().getParcelable(ARG_COUNT);
        }
        if (info == null) {
            info = new SearchInfo();
        }
    }

    public static final String ARG_COUNT = "guide_filtertag";

    public static ShareFragment newInstance(SearchInfo info) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_COUNT, info);
        ShareFragment shareFragment = new ShareFragment();
        shareFragment.setArguments(args);
        return shareFragment;
    }

    /**
     * Lists and paging state are reset because the view can be recreated while the fragment and
     * its fields survive. bindViewModel runs first so the result streams have subscribers before
     * getShare and getBanner are called, and initView builds shareAdapter, which the result
     * handlers use.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load sends type 0; onRefresh sends 1 for every later reload.
        info.type = 0;
        page = 1;
        loadingMore = false;
        bannerInfo.clear();
        articleList.clear();
        bindViewModel();
        initView();
        model.getShare(info, page);
        loading.showLoading();
        bannerViewModel.getBanner("1");
    }

    /**
     * The room and category choices are fixed labels, and the option handlers and checkInfo match
     * these exact strings, so a label changed here must be changed there too. The lists are
     * cleared first so a recreated view does not repeat them.
     */
    private void initView() {
        vhNote.setVisibility(View.VISIBLE);
        vhTvTitle.setText("整屋案例");
        roomList.clear();
        typeList.clear();
        roomList.add("全部户型");
        roomList.add("一室");
        roomList.add("两室");
        roomList.add("三室");
        roomList.add("四室");
        roomList.add("五室");
        roomList.add("五室以上");
        typeList.add("全部案例");
        typeList.add("居住榜样");
        typeList.add("设计作品");
        // Page 1 is skipped because getShare already loads it, and distinctUntilChanged drops a
        // number equal to the previous one. Example: after the initial 1, the scroll listener's
        // first trigger emits 1 again (dropped) and moves page to 2; the next trigger emits 2,
        // which sets loadingMore and fetches page 2 with getShareList.
        pageLoads.distinctUntilChanged().compose(this.bindToLifecycle()).subscribe(mPage -> {
            if (mPage > 1) {
                loadingMore = true;
                model.getShareList(info, mPage);
            }
        });
        rlRefresh.setOnRefreshListener(this);
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        //设置列表
        searchAdapter = new SearchAdapter(0, info, provincesList, roomList, sizeList, typeList, onCheckProvinceClickListener, onCheckRoomClickListener, onCheckSizeClickListener, onCheckTypeClickListener);
        linearLayoutManager1 = new WrapContentLinearLayoutManager(getActivity());
        listTag.setHasFixedSize(true);
        listTag.setLayoutManager(linearLayoutManager1);
        listTag.setAdapter(searchAdapter);

        // addData and initData change articleList in place and then call notifyDataSetChanged on
        // this adapter.
        shareAdapter = new ShareAdapter(getActivity(), articleList, onItemAddressClickListener, onItemRoomClickListener, onItemModelClickListener, onItemTypeClickListener);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        listShare.setHasFixedSize(true);
        listShare.setLayoutManager(linearLayoutManager);
        listShare.setAdapter(shareAdapter);

        listShare.addOnScrollListener(onScrollListener);
        // Tapping the panel container closes whichever filter panel is open without changing any
        // filter.
        rlList.setOnClickListener(view -> {
            resetFilterShowState();
            showOrHideTagList();
        });

        // Seeds distinctUntilChanged with 1; the subscriber ignores this value.
        pageLoads.onNext(page);
    }

    /**
     * The non-short-circuit | gives the same result as || here. When every panel is closed,
     * checkTitle may hide the filter title before the panel container is hidden.
     */
    public void showOrHideTagList(){
        if (isAddressShow |isTypeShow |isSizeShow |isRoomShow){
            rlList.setVisibility(View.VISIBLE);
        }else {
            checkTitle();
           rlList.setVisibility(View.GONE);
        }
    }

    //初始化Model
    private void bindViewModel() {

        // Each subscription below observes on the main thread and is bound to the fragment's
        // lifecycle, so it stops with the fragment.
        model = new ShareViewModel();
        bannerViewModel = new ItemBannerViewModel(getActivity().getApplication());
        bannerViewModel.loadBanner
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    // The payload is cast to Rows, and initBanner reads its rows as
                    // ItemBannerInfo.
                    initBanner((Rows) data.data);

                }, CustomErrorAction.recordError(throwable -> bannerViewModel.loadingExceptionObs.onNext(throwable))));

        // Banner errors are consumed with no visible effect, so a failed banner leaves the list
        // and its state as they were.
        bannerViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(exc -> {
                });


        // A failure while handling a first-page result is forwarded to loadingExceptionObs, so it
        // takes the same error path as a failed request.
        model.loadBase
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    loading.loadingComplete();
                    initData(data.data);

                }, CustomErrorAction.recordError(throwable -> model.loadingExceptionObs.onNext(throwable))));
        model.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(exc -> {
                    // The pull-to-refresh spinner stops on every error. When
                    // ReLoginUtils.LaunchLogin returns true, nothing else is shown.
                    rlRefresh.setRefreshing(false);
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        // HHZToastException dismisses the loading view and shows its message as a
                        // toast; any other error shows the error view instead.
                        if (exc instanceof HHZToastException) {
                            loading.loadingComplete();
                            ToastUtil.show(getActivity(), exc.getMessage());

                        } else {
                            // The retry calls getShare with page as it stands when the retry is
                            // tapped.
                            loading.showError(getString(R.string.error_msg), retryView -> model.getShare(info, page));

                        }
                    }

                });

        model.getShareListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    // The payload is cast to Rows, and addData appends its rows as BannerArticle.
                    addData((Rows) data.data);

                }, CustomErrorAction.recordError(throwable -> model.loadMoreExceptions.onNext(throwable))));
        // Load-more errors take the same paths but leave the refresh spinner as it is. Their retry
        // reloads from the first page with getShare.
        model.loadMoreExceptions
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(exc -> {
                    // Cleared before any other handling so that a later near-end scroll can
                    // request again.
                    loadingMore = false;
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        if (exc instanceof HHZToastException) {
                            loading.loadingComplete();
                            ToastUtil.show(getActivity(), exc.getMessage());

                        } else {
                            loading.showError(getString(R.string.error_msg), retryView -> {
                                page = 1;
                                model.getShare(info, page);
                            });

                        }
                    }
                });

    }

    /**
     * Replaces the banner list wholesale. Whether bannerInfo is empty decides which list position
     * the scroll listener, toHead and checkTitle treat as the start.
     */
    private void initBanner(Rows<ItemBannerInfo> data) {
        bannerInfo.clear();
        bannerInfo.addAll(data.rows);
        shareAdapter.setBanner(bannerInfo);

    }

    /**
     * Clearing loadingMore lets the next near-end scroll request again, and the is_over copied
     * from this page decides whether it will.
     */
    private void addData(Rows<BannerArticle> data) {
        loadingMore = false;
        is_over = data.is_over;
        articleList.addAll(data.rows);
        shareAdapter.notifyDataSetChanged();
    }

    /**
     * Handles a first-page result: it drops previous articles and choices, rebuilds the region and
     * size lists with an "all" entry at index 0, then shows the articles or the empty state.
     */
    private void initData(ShareBase data) {
        rlRefresh.setRefreshing(false);
        loading.loadingComplete();
        articleList.clear();
        sizeList.clear();
        provincesList.clear();
        provincesList.addAll(data.shareTagsList.provinces);
        // One ShareTag instance heads both lists. Its id is what onCheckProvinceClickListener
        // compares against "全部地区", and its title is what onCheckSizeClickListener compares against
        // "全部面积".
        ShareTag shareTag = new ShareTag();
        shareTag.id = "全部地区";
        provincesList.add(0, shareTag);
        shareTag.title = "全部面积";
        sizeList.addAll(data.shareTagsList.dimens);
        sizeList.add(0, shareTag);
        // Null or empty articles show the filter title and the empty state; is_over keeps its
        // previous value on that path.
        if (data.articles != null && data.articles.size() > 0) {
            title.setVisibility(View.GONE);
            is_over = data.is_over;
            checkInfo();
            shareAdapter.setInfo(info);
            articleList.addAll(data.articles);
            shareAdapter.notifyDataSetChanged();
        } else {
            checkInfo();
            shareAdapter.notifyDataSetChanged();
            title.setVisibility(View.VISIBLE);
            loading.showEmpty(R.mipmap.icon_sleep, "没有符合该条件的内容");

        }
    }

    /**
     * 检查数据
     */
    private void checkInfo() {
        // Only the two named categories set tag_title from tag_name and mark the category label
        // selected. "全部案例" resets the title to "更多", and any other tag_name leaves tag_title
        // unchanged. tag_name must be non-null, since equals is called on it.
        if (!(info.tag_name).equals("居住榜样") && !(info.tag_name).equals("设计作品")) {
            if ((info.tag_name).equals("全部案例")) {
                info.tag_title = "更多";

            }
        } else {
            info.tag_title = info.tag_name;
            showButtonType(tvExample, true);
        }
        tvExample.setText(info.tag_title);
        tvAddressUser.setText(info.province_title);
        tvSize.setText(info.size_title);
        tvRoom.setText(info.room_title);

    }


    /**
     * Option views carry their ShareTag under R.id.iv_tag. The "all" entry restores the default
     * label "地区" and unselects the label, and any other id is turned into a place name by
     * AreaUtil.getAddress. info.province gets the raw id in both cases. The panel then closes, the
     * arrows reset, the list reloads and scrolls to its start.
     */
    View.OnClickListener onCheckProvinceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (((ShareTag) v.getTag(R.id.iv_tag)).id.equals("全部地区")) {
                info.province_name = "全部地区";
                info.province_title = "地区";
                showButtonType(tvAddressUser, false);
            } else {
                info.province_name = AreaUtil.getAddress(((ShareTag) v.getTag(R.id.iv_tag)).id);
                info.province_title = AreaUtil.getAddress(((ShareTag) v.getTag(R.id.iv_tag)).id);
                showButtonType(tvAddressUser, true);

            }

            tvAddressUser.setText(info.province_title);
            info.province = ((ShareTag) v.getTag(R.id.iv_tag)).id;
            resetFilterShowState();
            showOrHideTagList();
            changeBg();
            showRefresh();
            toHead();


        }

    };

    /**
     * Bounds of the chosen size option, copied into info.size_min and info.size_max; both are
     * empty strings for the "all" entry.
     */
    String min = "";
    String max = "";
    //面积点击事件
    View.OnClickListener onCheckSizeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The "all" entry is recognised by its title; every other option supplies min, max and
            // title from its ShareTag.
            if (((ShareTag) v.getTag(R.id.iv_tag)).title.equals("全部面积")) {
                info.size = "全部面积";
                info.size_title = "面积";
                min = "";
                max = "";
                showButtonType(tvSize, false);

            } else {
                min = ((ShareTag) v.getTag(R.id.iv_tag)).min;
                max = ((ShareTag) v.getTag(R.id.iv_tag)).max;
                info.size = ((ShareTag) v.getTag(R.id.iv_tag)).title;
                info.size_title = ((ShareTag) v.getTag(R.id.iv_tag)).title;
                showButtonType(tvSize, true);

            }
            resetFilterShowState();
            changeBg();
            tvSize.setText(info.size_title);
            info.size_max = max;
            info.size_min = min;
            showOrHideTagList();
            showRefresh();
            toHead();


        }
    };
    //分类点击事件
    View.OnClickListener onCheckTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The tag here is a typeList label String. is_example and is_designer are set as a
            // "1"/"0" pair: "全部案例" clears both, "居住榜样" sets only is_example and "设计作品" sets only
            // is_designer. A label outside these cases changes nothing.
            switch ((String) v.getTag(R.id.iv_tag)) {
                case "全部案例":
                    info.is_designer = "0";
                    info.is_example = "0";
                    info.tag_name = "全部案例";
                    info.tag_title = "更多";
                    showButtonType(tvExample, false);
                    tvExample.setText(info.tag_title);
                    resetFilterShowState();
                    showOrHideTagList();
                    changeBg();
                    showRefresh();
                    toHead();
                    break;
                case "居住榜样":
                    info.is_example = "1";
                    info.is_designer = "0";
                    info.tag_name = "居住榜样";
                    info.tag_title = "居住榜样";
                    showButtonType(tvExample, true);
                    tvExample.setText(info.tag_title);
                    resetFilterShowState();
                    changeBg();
                    showRefresh();
                    showOrHideTagList();
                    toHead();
                    break;
                case "设计作品":
                    info.is_example = "0";
                    info.is_designer = "1";
                    info.tag_name = "设计作品";
                    info.tag_title = "设计作品";
                    showButtonType(tvExample, true);
                    tvExample.setText(info.tag_title);
                    resetFilterShowState();
                    changeBg();
                    showRefresh();
                    showOrHideTagList();
                    toHead();

                    break;
            }
        }
    };
    //户型点击出现事件
    View.OnClickListener onCheckRoomClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        // The tag is a roomList label, mapped to a count string: "三室" gives "3" and "五室以上" gives
        // "6", while "全部户型" gives "" and the default label "户型". A label outside the cases keeps
        // the previous roomTag, and that value is still written to info.room below.
        String name = (String) v.getTag(R.id.iv_tag);
            switch (name) {
                case "全部户型":
                    roomTag = "";
                    info.room_name = name;
                    info.room_title = "户型";
                    tvRoom.setText(info.room_title);
                    showButtonType(tvRoom, false);
                    break;
                case "一室":
                    roomTag = "1";
                    info.room_name = name;
                    info.room_title = name;
                    tvRoom.setText(info.room_title);
                    showButtonType(tvRoom, true);
                    break;
                case "两室":
                    roomTag = "2";
                    info.room_name = name;
                    info.room_title = name;
                    tvRoom.setText(info.room_title);
                    showButtonType(tvRoom, true);
                    break;
                case "三室":
                    roomTag = "3";
                    info.room_name = name;
                    info.room_title = name;
                    tvRoom.setText(info.room_title);
                    showButtonType(tvRoom, true);
                    break;
                case "四室":
                    roomTag = "4";
                    info.room_name = name;
                    info.room_title = name;
                    tvRoom.setText(info.room_title);
                    showButtonType(tvRoom, true);
                    break;
                case "五室":
                    roomTag = "5";
                    info.room_name = name;
                    info.room_title = name;
                    tvRoom.setText(info.room_title);
                    showButtonType(tvRoom, true);
                    break;
                case "五室以上":
                    roomTag = "6";
                    info.room_name = name;
                    info.room_title = name;
                    tvRoom.setText(info.room_title);
                    showButtonType(tvRoom, true);
                    break;

            }
            info.room = roomTag;
            resetFilterShowState();
            changeBg();
            showRefresh();
            showOrHideTagList();
            toHead();
        }
    };
    //地区tag点击事件
    View.OnClickListener onItemAddressClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // These tab listeners, handed to ShareAdapter, first scroll the list to its start and
            // then toggle a panel as onClick(View) does. show is read before resetFilterShowState,
            // so tapping the open panel's tab closes it and tapping another switches panels.
            // setTag passes the panel index: 0 region, 1 room, 2 size and 3 category, the order of
            // the lists given to SearchAdapter.
            toHead();
            boolean show = !isAddressShow;
            resetFilterShowState();
            isAddressShow = show;
            changeBg();
            showOrHideTagList();
            checkButton();
            searchAdapter.setTag(0);
            searchAdapter.notifyDataSetChanged();


        }
    };
    //户型tag点击事件
    View.OnClickListener onItemRoomClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            toHead();
            // Same toggle for isRoomShow, panel index 1.
            boolean show = !isRoomShow;
            resetFilterShowState();
            isRoomShow = show;
            changeBg();
            showOrHideTagList();
            checkButton();
            searchAdapter.setTag(1);
            searchAdapter.notifyDataSetChanged();

        }
    };
    //面积tag点击事件
    View.OnClickListener onItemModelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            toHead();
            // Same toggle for isSizeShow, panel index 2.
            boolean show = !isSizeShow;
            resetFilterShowState();
            isSizeShow = show;
            changeBg();
            showOrHideTagList();
            checkButton();
            searchAdapter.setTag(2);
            searchAdapter.notifyDataSetChanged();

        }
    };
    //分类tag点击
    View.OnClickListener onItemTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            toHead();
            // Same toggle for isTypeShow, panel index 3.
            boolean show = !isTypeShow;
            resetFilterShowState();
            isTypeShow = show;
            changeBg();
            showOrHideTagList();
            checkButton();
            searchAdapter.setTag(3);
            searchAdapter.notifyDataSetChanged();
        }
    };


    /**
     * A selected label marks a filter set to something other than its default.
     */
    void showButtonType(View view, boolean type) {
        if (type) {
            view.setSelected(true);

        } else {
            view.setSelected(false);

        }

    }

    /**
     * Carries page numbers from the scroll listener and from refreshes to the load-more
     * subscription made in initView.
     */
    PublishSubject<Integer> pageLoads = PublishSubject.create();


    /**
     * Turns the spinner on by hand, because onRefresh only shows it on its own when the user
     * pulls.
     */
    void showRefresh() {
        rlRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // After this reload, the emission of 1 makes page 2 differ from the last value seen by
        // distinctUntilChanged, so page 2 can be fetched again.
        info.type =1 ;
        page = 1;
        pageLoads.onNext(page);
        model.getShare(info, page);
        bannerViewModel.getBanner("1");
    }


    //滑动列表
    boolean showtag = false;
    /**
     * Last room count chosen; it persists across clicks and is what an unmatched label leaves in
     * info.room.
     */
    String roomTag = "";

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Scrolling down shows the filter title once the first visible position is at least 1
            // when banners exist. Without banners it shows as soon as any item is fully visible,
            // since that position is -1 only when none is. Scrolling up hides it again when
            // position 0 is first.
            if (dy > 0) {
                if (bannerInfo.size() > 0) {
                    if (linearLayoutManager.findFirstVisibleItemPosition() >= 1) {
                        title.setVisibility(View.VISIBLE);
                        showtag = true;
                    }
                } else {
                    if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() >= 0) {
                        title.setVisibility(View.VISIBLE);
                        showtag = true;
                    }
                }

            } else if (dy < 0) {

                if (bannerInfo.size() > 0) {
                    if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                        title.setVisibility(View.GONE);
                        showtag = false;
                    }
                } else {

                    if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        title.setVisibility(View.GONE);
                        showtag = false;
                    }
                }

            }
            // Load-more trigger, for example with 20 items: a downward scroll with last visible
            // position 17 qualifies, since 17 >= 20 - 3. It also needs articles, is_over == 0 and
            // no pending request, and it emits the current page before incrementing it.
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            int totalItemCount = linearLayoutManager.getItemCount();
            if (lastVisibleItem >= totalItemCount - 3 && dy > 0) {
                if (articleList.size() > 0) {
                    if (is_over == 0 && !loadingMore) {
                        pageLoads.onNext(page);
                        page += 1;
                    }
                }

            }
        }
    };

    void toHead() {
        showtag = true;
        // With banners the list scrolls to item 1, otherwise to item 0; the filter title is then
        // shown either way.
        if (bannerInfo.size() == 0) {
            linearLayoutManager.scrollToPositionWithOffset(0, 0);

        } else {
            linearLayoutManager.scrollToPositionWithOffset(1, 0);
        }
        title.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.vh_iv_back})
    public void onClick() {
        getActivity().finish();
    }

    void checkTitle() {
        // Hides the title only when the list is at its start: position 0 without banners, 0 or 1
        // with them.
        if (bannerInfo.size() == 0) {
            if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                title.setVisibility(View.GONE);
            }
        } else {
            if (linearLayoutManager.findFirstVisibleItemPosition() == 0 || linearLayoutManager.findFirstVisibleItemPosition() == 1) {
                title.setVisibility(View.GONE);
            }
        }
    }


    void checkButton() {
        // A label's container is selected when its filter differs from the default label, and
        // otherwise only while its panel is open; all four titles must be non-null.
        if (info.province_title.equals("地区")) {
            rlAddress.setSelected(isAddressShow);
        } else {
            rlAddress.setSelected(true);
        }
        if (info.room_title.equals("户型")) {
            rlRoom.setSelected(isRoomShow);
        } else {
            rlRoom.setSelected(true);
        }
        if (info.size_title.equals("面积")) {
            rlSize.setSelected(isSizeShow);
        } else {
            rlSize.setSelected(true);
        }
        if (info.tag_title.equals("更多")) {
            rlExample.setSelected(isTypeShow);
        } else {
            rlExample.setSelected(true);
        }

    }

    //地区
    boolean isAddressShow = false;
    // 户型
    boolean isRoomShow = false;
    // 面积
    boolean isSizeShow = false;
    //分类
    boolean isTypeShow = false;

    /**
     * vh_note opens a web page at Constant.ZHENG_WU_AN_LI. The four filter buttons toggle panels
     * like the tab listeners, with the same indices, but without scrolling the list.
     */
    @OnClick({R.id.rl_address, R.id.rl_room, R.id.rl_size, R.id.rl_example,R.id.vh_note})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                boolean show = !isAddressShow;
                resetFilterShowState();
                isAddressShow = show;
                changeBg();
                showOrHideTagList();
                checkButton();
                searchAdapter.setTag(0);
                searchAdapter.notifyDataSetChanged();

                break;
            case R.id.rl_room:
                boolean show1 = !isRoomShow;
                resetFilterShowState();
                isRoomShow = show1;
                changeBg();
                showOrHideTagList();
                checkButton();
                searchAdapter.setTag(1);
                searchAdapter.notifyDataSetChanged();

                break;
            case R.id.rl_size:
                boolean show2 = !isSizeShow;
                resetFilterShowState();
                isSizeShow = show2;
                changeBg();
                showOrHideTagList();
                checkButton();
                searchAdapter.setTag(2);
                searchAdapter.notifyDataSetChanged();

                break;
            case R.id.rl_example:
                boolean show3 = !isTypeShow;
                resetFilterShowState();
                isTypeShow = show3;
                changeBg();
                showOrHideTagList();
                checkButton();
                searchAdapter.setTag(3);
                searchAdapter.notifyDataSetChanged();
                break;
            case R.id.vh_note:
                WebViewActivity.LaunchActivity(view.getContext(), Constant.ZHENG_WU_AN_LI);
                break;
        }

    }

    //背景变换
    private void changeBg() {

        // The open panel's label gets the up arrow and every other one the down arrow, each with
        // 4dp of padding converted to pixels by DensityUtil.
        Drawable drawable;
        if (isAddressShow) {
            drawable = tvAddressUser.getContext().getResources().getDrawable(R.drawable.bg_show_more_up);
            tvAddressUser.setCompoundDrawablePadding(DensityUtil.dip2px(tvAddressUser.getContext(), 4));
            tvAddressUser.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            drawable = tvAddressUser.getContext().getResources().getDrawable(R.drawable.bg_show_more_down);
            tvAddressUser.setCompoundDrawablePadding(DensityUtil.dip2px(tvAddressUser.getContext(), 4));
            tvAddressUser.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        }
        if (isRoomShow) {
            drawable = tvRoom.getContext().getResources().getDrawable(R.drawable.bg_show_more_up);
            tvRoom.setCompoundDrawablePadding(DensityUtil.dip2px(tvRoom.getContext(), 4));
            tvRoom.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            drawable = tvRoom.getContext().getResources().getDrawable(R.drawable.bg_show_more_down);
            tvRoom.setCompoundDrawablePadding(DensityUtil.dip2px(tvRoom.getContext(), 4));
            tvRoom.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        }
        if (isSizeShow) {
            drawable = tvSize.getContext().getResources().getDrawable(R.drawable.bg_show_more_up);
            tvSize.setCompoundDrawablePadding(DensityUtil.dip2px(tvSize.getContext(), 4));
            tvSize.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            drawable = tvSize.getContext().getResources().getDrawable(R.drawable.bg_show_more_down);
            tvSize.setCompoundDrawablePadding(DensityUtil.dip2px(tvSize.getContext(), 4));
            tvSize.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        }
        if (isTypeShow) {
            drawable = tvExample.getContext().getResources().getDrawable(R.drawable.bg_show_more_up);
            tvExample.setCompoundDrawablePadding(DensityUtil.dip2px(tvExample.getContext(), 4));
            tvExample.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            drawable = tvExample.getContext().getResources().getDrawable(R.drawable.bg_show_more_down);
            tvExample.setCompoundDrawablePadding(DensityUtil.dip2px(tvExample.getContext(), 4));
            tvExample.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    /**
     * Closes every panel; callers that open one read the old flag before calling this.
     */
    private void resetFilterShowState() {
        isTypeShow =false;
        isRoomShow =false;
        isAddressShow = false;
        isSizeShow =false;

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields and the @OnClick wiring from the inflated view; they stay
        // null until this runs, and the returned unbinder is not kept.
        ButterKnife.bind(this,view);
        return view;
    }
}
