/*
 * Shows one decoration theme: it loads the theme's header and content for an id, flattens the
 * content into a single list and picks either a plain list or a collapsing layout with pager tabs.
 * The id comes from the arguments, from setIsfirst or from refresh, where parseMID extracts it
 * from one of two link forms. onViewCreated binds the view model and starts the load, and addHead
 * rebuilds the list when a response tagged with the current id arrives. from_type selects the host
 * layout in initView and decides whether the status bar colour goes on the window or only on the
 * top spacer view.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.analysis.ServiceLocator;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.ApiShareInfo;
import com.entity.BlockInfo;
import com.entity.ContentInfo;
import com.entity.DecorateBaseInfo;
import com.entity.DecorateHeadEntity;
import com.entity.DecorateParam;
import com.entity.FromAnalysisInfo;
import com.entity.GoodsListEntryParams;
import com.entity.ItemBannerInfo;
import com.entity.ShareInfoWithAna;
import com.entity.Statistical;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsTracker;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.event.TitleEvent;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.m.ui.homepage.HomepageActivity;
import app.color.TabColorKt;
import androidx.lifecycle.ViewModelProvider;
import com.lorroro.m.ui.homepage.home.decorate.ui.DecorateDetailActivity;
import com.lorroro.m.ui.homepage.home.decorate.ui.adapter.DecorateListAdapter;
import com.lorroro.m.ui.homepage.home.decorate.ui.adapter.DecoratePageAdapter;
import com.lorroro.m.ui.homepage.home.decorate.viewmodel.DecorateViewModel;
import com.lorroro.m.utils.ConsumerWrapper;
import com.lorroro.m.utils.PrefKeys;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.xtablayout.XTabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 装修装饰
 */

public class DecorateFragmentNew extends BaseLifeCycleSupportFragment {
    /**
     * Search mode values; refresh resets search_type to the note mode.
     */
    public static final int SEARCH_TAG_NOTE = 0;
    public static final int SEARCH_TAG_WIKI = 1;
    public int search_type = SEARCH_TAG_NOTE;
    /**
     * The list handed to the list adapter; addHead and refresh clear and refill it in place and
     * then notify the adapter, so it must not be swapped for a new list.
     */
    private ArrayList<ContentInfo> infoList = new ArrayList<>();
    DecorateListAdapter decorateListAdapter;

    /**
     * Current theme id; head responses tagged with another id are ignored.
     */
    private String mId = "";
    /**
     * Host kind, FRAGMENT (0), ACTIVITY (1) or EXCHANGED (2), read from the arguments with
     * FRAGMENT as default.
     */
    private int from_type;
    public static final int FROM_TYPE_FRAGMENT = 0;
    public static final int FROM_TYPE_ACTIVITY = 1;
    public static final int FROM_TYPE_EXCHANGED = 2;
    private String keyword = "";
    /**
     * Pending banner from setIsfirst, applied once in onViewCreated when isFirst is set.
     */
    private ItemBannerInfo itemBannerInfo;
    private boolean isFirst = false;
    private ApiShareInfo shareInfo;
    /**
     * Header of the last successful load; null until the first response, so onResume, getMid and
     * getParams have nothing to use before then.
     */
    private DecorateHeadEntity headEntity;
    private DecoratePageAdapter tabAdapter;
    private DecorateViewModel decorateViewModel;
    @BindView(R.id.transViews)
    View transViews;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_header)
    ConstraintLayout llHeader;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.loading)
    HHZLoadingView loading;
    @BindView(R.id.fl_guide)
    FrameLayout flGuide;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.collapsing_layout)
    CoordinatorLayout collapsingLayout;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.rl_none)
    RecyclerView rlNone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_guide)
    ImageView ivGuide;
    @BindView(R.id.ll_title)
    ConstraintLayout clTitle;
    private FromAnalysisInfo fromAnalysisInfo;

    private LinearLayoutManager mLayoutManager;

    /**
     * The first argument is stored under params_keyword and becomes mId in onCreate, so it is the
     * theme id.
     */
    public static DecorateFragmentNew newInstance(String type, int from_type) {
        Bundle args = new Bundle();
        args.putString("params_keyword", type);
        args.putInt("params_from_type", from_type);
        DecorateFragmentNew fragment = new DecorateFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mId = getArguments().getString("params_keyword", "");
            from_type = getArguments().getInt("params_from_type", FROM_TYPE_FRAGMENT);
        }
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_decorate_new_layout;
    }

    @Override
    public void onResume() {
        // Reapplies the loaded header colour each time the screen resumes; before the first head
        // load nothing changes.
        super.onResume();
        if (headEntity != null && !TextUtils.isEmpty(headEntity.colour)) {
            TabColorKt.setViewBackgroundColor(headEntity.colour, llHeader);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                whiteStatusBar(TabColorKt.parseColor(headEntity.colour));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first to set host-specific visibility; for non-fragment hosts the spacer
        // is GONE, so the height set below has no visible effect there.
        initView();
        ViewGroup.LayoutParams layoutParams = transViews.getLayoutParams();
        layoutParams.height = JApplication.stateBarHeight;
        transViews.setLayoutParams(layoutParams);
        // Tags this fragment's analytics source as deco; the card listener builds its own empty
        // FromAnalysisInfo instead of using this field.
        fromAnalysisInfo = new Statistical().fromAnalysisInfo;
        fromAnalysisInfo.act_from = "deco";
        // Must precede the load call below, because decorateViewModel is only assigned in
        // bindViewModel.
        bindViewModel();
        // A banner passed through setIsfirst before the view existed is applied here once and then
        // discarded, so a recreated view does not parse it again.
        if (isFirst && itemBannerInfo != null) {
            parseMID(itemBannerInfo.link);
            isFirst = false;
            itemBannerInfo = null;
        }
        // With an empty id nothing is requested and the loading view is not shown.
        if (!TextUtils.isEmpty(mId)) {
            decorateViewModel.loadDecorateHead(mId);
            loading.showLoading();
        }
        mLayoutManager = new LinearLayoutManager(getContext());
        // rvList keeps this adapter for the collapsing layout, while addHead attaches the same
        // adapter to rlNone for the plain layout.
        decorateListAdapter = new DecorateListAdapter(getContext(), infoList, cardClickListener, bannerClickListener);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(decorateListAdapter);
    }


    View.OnClickListener cardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cards carry their BlockInfo in the R.id.tag slot; a card with an empty link is
            // neither tracked nor opened.
            BlockInfo blockInfo = (BlockInfo) v.getTag(R.id.tag);
            if (!TextUtils.isEmpty(blockInfo.link)) {
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();

                AnalyticsTracker analyticsTracker = ServiceLocator.create(AnalyticsTracker.class);
                String statSign = blockInfo.statSign;
                analyticsTracker.trackClick("" + blockInfo.id, statSign);
                LinkRouter.openLink(v.getContext(), blockInfo.link, "decoThemeDetail", fromAnalysisInfo, null);
            }
        }
    };
    View.OnClickListener bannerClickListener = view -> {
        // Banners without a tag are ignored; unlike cards, the link is opened without an emptiness
        // check.
        if (view.getTag(R.id.tag) != null) {
            ItemBannerInfo thirdPartLinkInfo = (ItemBannerInfo) view.getTag(R.id.tag);
            AnalyticsTracker analyticsTracker = ServiceLocator.create(AnalyticsTracker.class);
            String statSign = thirdPartLinkInfo.statSign;
            analyticsTracker.trackClick(thirdPartLinkInfo.id, statSign);
            LinkRouter.openLink(view.getContext(), thirdPartLinkInfo.link, "DecorateFragment", null, null);
        }
    };

    private void bindViewModel() {
        decorateViewModel = new ViewModelProvider(this).get(DecorateViewModel.class);
        decorateViewModel.getDecorateHeadLiveData().observe(getViewLifecycleOwner(), pair -> {
                    {
                        // Each response arrives paired with the id it was requested for; one that
                        // no longer matches mId, for example after refresh switched themes, is
                        // dropped and the loading view stays as it is.
                        if (TextUtils.equals(pair.getSecond(), mId)) {
                            addHead(pair.getFirst().data);
                            loading.loadingCompleteFullScreen();
                        }

                    }
                });

        decorateViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), throwable -> {
                    // On failure the saved category entry is cleared, header and status colour
                    // fall back to white, and the retry reloads whatever mId is current when it is
                    // tapped.
                    SpUtils.putString(getContext(), "fitment_catrgory", "");
                    TabColorKt.setViewBackgroundColor("#FFFFFF", llHeader);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        whiteStatusBar(TabColorKt.parseColor("#FFFFFF"));
                    }
                    loading.showError("网络异常", view -> decorateViewModel.loadDecorateHead(mId));
                });
    }

    /**
     * Rebuilds infoList from a head response: a header item of type 1500 first, then each content
     * item in order.
     */
    private void addHead(DecorateBaseInfo data) {
        infoList.clear();
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickDecoTheme(mId);
        shareInfo = data.head_info.share_info;
        // Only the fragment host posts the title event and saves the theme as JSON.
        if (from_type == FROM_TYPE_FRAGMENT) {
            Gson gson = new Gson();
            ItemBannerInfo itemBannerInfo = new ItemBannerInfo();
            itemBannerInfo.link = "hhz://decorate_tag:" + mId;
            itemBannerInfo.title = data.head_info.keyword;
            itemBannerInfo.font_color = data.head_info.colour;
            EventBus.getDefault().post(new TitleEvent(2, itemBannerInfo.title));
            SpUtils.putString(getContext(), "fitment_catrgory", gson.toJson(itemBannerInfo));
        }
        headEntity = data.head_info;
        // The id is copied onto the header, which is where getMid and getParams read it.
        headEntity.mid = mId;
        keyword = headEntity.keyword;
        if (!TextUtils.isEmpty(headEntity.colour)) {
            TabColorKt.setViewBackgroundColor(headEntity.colour, llHeader);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                whiteStatusBar(TabColorKt.parseColor(headEntity.colour));
            }
        }
        ContentInfo bannerContentInfo = new ContentInfo();
        bannerContentInfo.type = 1500;
        bannerContentInfo.decorateHeadEntity = headEntity;
        infoList.add(bannerContentInfo);
        // 卡片组拆成单独的卡片条目，其他条目原样加入
        for (int i = 0; i < data.list.size(); i++) {
            // Example: a list of [group with 3 blocks, item X] yields 5 entries: header, three
            // type 1501 cards with position 0, 1, 2, size 3 and is_first true, then X; is_first is
            // true only for cards of the group at index 0.
            if (data.list.get(i).type == 1020) {
                for (int j = 0; j < data.list.get(i).block_list.size(); j++) {
                    ContentInfo cotent = new ContentInfo();
                    cotent.type = 1501;
                    cotent.blockInfo = data.list.get(i).block_list.get(j);
                    cotent.blockInfo.group_title = data.list.get(i).group_title;
                    cotent.blockInfo.position = j;
                    cotent.blockInfo.is_first = (i == 0);
                    cotent.blockInfo.size = data.list.get(i).block_list.size();
                    infoList.add(cotent);
                }
            } else {
                infoList.add(data.list.get(i));
            }
        }
        tvTitle.setText(headEntity.keyword);
        if (from_type == FROM_TYPE_FRAGMENT) {
            // The guide image defaults to shown and the flag is cleared on first display, so it
            // appears only on the first load in a fragment host; other hosts leave its visibility
            // unchanged.
            if (SpUtils.getBoolean(getContext(), PrefKeys.SHOW_DECORATE_GUIDE, true)) {
                ivGuide.setVisibility(View.VISIBLE);
                SpUtils.putBoolean(getContext(), PrefKeys.SHOW_DECORATE_GUIDE, false);
            } else {
                ivGuide.setVisibility(View.GONE);
            }
        }

        ivGuide.setOnClickListener(v -> v.setVisibility(View.GONE));
        // opt_type 0 shows the plain list in rlNone; any other value shows the collapsing layout
        // with rvList, and only 1, 2 and 3 build pager tabs.
        switch (data.head_info.opt_type) {
            case 0:
                collapsingLayout.setVisibility(View.GONE);
                rlNone.setVisibility(View.VISIBLE);
                rlNone.setAdapter(decorateListAdapter);
                rlNone.setLayoutManager(new LinearLayoutManager(getContext()));
                decorateListAdapter.notifyDataSetChanged();
                break;
            default:
                collapsingLayout.setVisibility(View.VISIBLE);
                rlNone.setVisibility(View.GONE);
                decorateListAdapter.notifyDataSetChanged();
                // Re-expands the app bar without animation so a new theme starts with its header
                // fully visible.
                appBar.setExpanded(true, false);
                switch (data.head_info.opt_type) {
                    // Types 1 and 2 build a single page with the tab strip hidden; type 3 builds
                    // both pages with the strip shown, each with a new adapter bound to the
                    // current header.
                    case 1:
                        tabLayout.setVisibility(View.GONE);
                        viewpage.setVisibility(View.VISIBLE);
                        String[] tab = {"住友分享"};
                        tabAdapter = new DecoratePageAdapter(getChildFragmentManager(), tab, headEntity);
                        tabLayout.setupWithViewPager(viewpage);
                        viewpage.setAdapter(tabAdapter);
                        break;
                    case 2:
                        tabLayout.setVisibility(View.GONE);
                        viewpage.setVisibility(View.VISIBLE);
                        String[] tab2 = {"好物推荐"};
                        tabAdapter = new DecoratePageAdapter(getChildFragmentManager(), tab2, headEntity);
                        tabLayout.setupWithViewPager(viewpage);
                        viewpage.setAdapter(tabAdapter);
                        break;
                    case 3:
                        tabLayout.setVisibility(View.VISIBLE);
                        viewpage.setVisibility(View.VISIBLE);
                        String[] tabTital = {"住友分享", "好物推荐"};
                        tabAdapter = new DecoratePageAdapter(getChildFragmentManager(), tabTital, headEntity);
                        tabLayout.setupWithViewPager(viewpage);
                        viewpage.setAdapter(tabAdapter);
                        break;
                }
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void whiteStatusBar(int color) {
        // Only activity hosts recolour the window's status bar; in every host the spacer view
        // takes the colour.
        if (from_type == FROM_TYPE_ACTIVITY || from_type == FROM_TYPE_EXCHANGED) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
        transViews.setBackgroundColor(color);
    }


    /**
     * Switches to the theme in data's link when given, then clears the list and reloads;
     * decorateViewModel must already exist, so with a non-empty id this needs onViewCreated to
     * have run.
     */
    public void refresh(ItemBannerInfo data, String announcement) {
        if (data != null) {
            parseMID(data.link);
            PageTracker.trackPageView(getActivity(), this, "decoThemeDetail", null, announcement);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // headEntity still holds the previous theme here, so the bar keeps the old colour
                // until the new head arrives.
                if (headEntity != null && !TextUtils.isEmpty(headEntity.colour)) {
                    whiteStatusBar(TabColorKt.parseColor(headEntity.colour));
                }
            }
        }
        search_type = SEARCH_TAG_NOTE;
        infoList.clear();
        if (decorateListAdapter != null) {
            decorateListAdapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(mId)) {
            is_refresh = true;
            decorateViewModel.loadDecorateHead(mId);
        }

    }


    boolean is_refresh = false;

    /**
     * Parses the banner's id at once; onViewCreated applies it again only when isfirst is true.
     */
    public void setIsfirst(boolean isfirst, ItemBannerInfo itemBannerInfo) {
        this.itemBannerInfo = itemBannerInfo;
        this.isFirst = isfirst;
        if (itemBannerInfo != null) {
            parseMID(itemBannerInfo.link);
        }
    }

    private void parseMID(String link) {
        if (link.contains("niceliving")) {
            Gson gson = new Gson();
            String tag = getHhzParams(Uri.parse(link));
            DecorateParam decorateParam = !tag.equals("") ? gson.fromJson(tag, DecorateParam.class) : new DecorateParam("");
            mId = decorateParam.getTag_id();
        } else {
            mId = link.substring(link.lastIndexOf(":") + 1);
        }
    }

    /**
     * Any exception, including decoding a missing parameter, leaves the result as "".
     */
    private static String getHhzParams(Uri targetUri) {
        String result = "";
        try {
            String encodeHhzParams = targetUri.getQueryParameter("protego");
            byte[] base = Base64.decode(encodeHhzParams, Base64.NO_WRAP);
            // Bytes become text in the platform default charset.
            result = new String(base);
        } catch (Exception e) {
            // 解析失败时返回空串
        }
        return result;
    }

    /**
     * Fragment host: spacer sized to the status bar, back hidden, selector shown and title moved
     * to the start (bias 0). Exchanged host: back and selector shown, spacer hidden. Any other
     * from_type, including ACTIVITY: back shown, selector and spacer hidden.
     */
    private void initView() {
        if (from_type == FROM_TYPE_FRAGMENT) {
            ViewGroup.LayoutParams layoutParams = transViews.getLayoutParams();
            layoutParams.height = JApplication.stateBarHeight;
            transViews.setLayoutParams(layoutParams);
            ivBack.setVisibility(View.GONE);
            ivSelect.setVisibility(View.VISIBLE);

            ConstraintSet set = new ConstraintSet();
            set.clone(llHeader);
            set.setHorizontalBias(R.id.ll_title, 0f);
            set.applyTo(llHeader);
        } else if (from_type == FROM_TYPE_EXCHANGED) {
            ivBack.setVisibility(View.VISIBLE);
            ivSelect.setVisibility(View.VISIBLE);
            transViews.setVisibility(View.GONE);
        } else {
            transViews.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
            ivSelect.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_search, R.id.fl_guide, R.id.iv_share, R.id.iv_select, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_search:
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickSearchIconPart("Deco", mId, keyword);
                // The host activity's simple class name and the value 4 are passed to the search
                // screen.
                RouteNavigator.openSearchTab(getActivity().getClass().getSimpleName(), 4);

                break;
            case R.id.fl_guide:
                flGuide.setVisibility(View.GONE);
                // This key differs from SHOW_DECORATE_GUIDE used for ivGuide in addHead, so
                // dismissing this layer leaves that image's flag alone.
                SpUtils.putBoolean(getActivity(), PrefKeys.SHOW_DECORATE_GUIDE_LAYER, false);
                break;
            case R.id.iv_share:
                // shareInfo is set only by a head load, so a tap before that does nothing.
                if (shareInfo != null) {
                    ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
                    shareInfoWithAna.shareInfo = shareInfo;
                    ShareBoardDialog shareDialog = ShareBoardDialog.newInstance(shareInfoWithAna, null, null, false, false);
                    shareDialog.setOnOperationClickListener(null);
                    shareDialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
                }
                break;
            case R.id.iv_select:
            case R.id.tv_title:
                // The category picker opens only inside DecorateDetailActivity; in other
                // hosts the tap does nothing.
                if (!(getActivity() instanceof HomepageActivity) && getActivity() instanceof DecorateDetailActivity) {
                    ((DecorateDetailActivity) getActivity()).showFitmentCategory();
                    // The switch is tracked only once a header has loaded; the picker opens either
                    // way.
                    if (headEntity != null) {
                        AnalysisProxyFactory.create3(AnalysisAPI.class).clickThemeSwitch(mId, headEntity.keyword);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Returns the id stored on the loaded header, so it is "" before the first load even when mId
     * is already set.
     */
    public String getMid() {
        if (headEntity != null && !TextUtils.isEmpty(headEntity.mid)) {
            return headEntity.mid;
        } else {
            return "";
        }
    }

    /**
     * Null until a header with a non-empty keyword has loaded; otherwise the params carry that
     * keyword, the header's id and list type 13.
     */
    public GoodsListEntryParams getParams() {
        if (headEntity == null || TextUtils.isEmpty(headEntity.keyword)) {
            return null;
        }
        GoodsListEntryParams params = new GoodsListEntryParams();
        params.keyword = headEntity.keyword;
        params.decorateId = headEntity.mid;
        params.listType = 13;
        return params;
    }
}
