/*
 * Shows the mall screen: a header list built from mall banner data, a three-tab pager under it,
 * and a search bar whose hint is reloaded on every resume. onViewCreated sizes the status-bar
 * spacer and wires pull-to-refresh, then calls initView, setEvent and initViewModel, and only then
 * requests the banner, because viewModel is null until initViewModel runs. Banner results reach
 * initData, which refills the list that MallHeadAdapter holds by reference. Each click listener
 * field is handed to that adapter and reads its item and position from the view tags R.id.tag_item
 * and R.id.tag_position.
 */
package com.lorroro.m.ui.trade.mall.mallDetail;

import com.lorroro.mobile.utils.ErrorUtils;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.AppInfo;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.entity.MallBanner;
import com.entity.MallGoodsInfo;
import com.entity.MallPageActivity;
import com.entity.SearchHintEntity;
import com.entity.SearchHintListEntity;
import com.entity.Statistical;
import com.google.android.material.appbar.AppBarLayout;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.analysis.StatEvents;
import com.lorroro.base.base.BaseFragment;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import analysis.AnalysisReporter;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.databinding.FragmentMallDetailNewBinding;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.router.Router;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.ui.homepage.home.decorate.ui.DecorateGoodsFragment;
import com.lorroro.m.ui.trade.mall.mallDetail.net.MallDetailViewModel;
import com.lorroro.m.ui.viewModel.NoCatchViewModel;
import com.lorroro.mobile.utils.AppBarStateChangeListener;
import com.lorroro.m.utils.SafeConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


public class MallDetailFragmentNew extends BaseFragment<FragmentMallDetailNewBinding>
        implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle key for whether the back button is shown; onViewCreated reads it with a default of
     * true.
     */
    static final String isShowBack = "isShowBack";
    MallHeadAdapter mallHeadAdapter;
    MallDetailViewModel viewModel;
    NoCatchViewModel noCatchViewModel;
    MallPageAdapter mallPageAdapter;
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * The same list instance is given to MallHeadAdapter, so initData changes it in place instead
     * of replacing it; a new list would not be seen by the adapter.
     */
    List<ContentInfo> list = new ArrayList<>();
    /**
     * Overwritten from the arguments in onViewCreated before initView reads it.
     */
    private boolean showBack = true;

    /**
     * Puts the flag in the arguments Bundle, which the framework keeps when it re-creates the
     * fragment, unlike a constructor parameter.
     */
    public static MallDetailFragmentNew newInstance(boolean showBack) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(isShowBack, showBack);
        MallDetailFragmentNew fragment = new MallDetailFragmentNew();
        fragment.setArguments(arguments);
        return fragment;
    }

    public static MallDetailFragmentNew newInstance() {
        return newInstance(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is used without a null check, so the fragment must be created through one
        // of the newInstance methods.
        showBack = getArguments().getBoolean(isShowBack, true);

        // Used only by clickBrandListener when opening a brand's user page, with act_from set to
        // an empty string.
        fromAnalysisInfo = new Statistical().fromAnalysisInfo;
        fromAnalysisInfo.act_from = "";
        // Makes transView exactly as tall as the status bar so it works as a spacer behind it;
        // whiteStatusBar later paints it.
        ViewGroup.LayoutParams layoutParams = getViewBinding().transView.getLayoutParams();
        layoutParams.height = DisplayUtils.getStatusBarHeight();
        getViewBinding().transView.setLayoutParams(layoutParams);

        getViewBinding().refresh.setColorSchemeResources(R.color.main_blue_color);
        getViewBinding().refresh.setOnRefreshListener(this);
        // initView must run before any banner arrives, because initData calls into
        // mallHeadAdapter, which is created there.
        initView();
        setEvent();
        initViewModel();
        viewModel.loadMallBanner();
        // A pull starts a refresh only while the app bar is fully expanded; every other state,
        // including partly collapsed, turns the swipe off.
        getViewBinding().appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    getViewBinding().refresh.setEnabled(true);
                } else {
                    //折叠状态
                    getViewBinding().refresh.setEnabled(false);

                }
            }
        });
    }

    /**
     * Stops the refresh spinner, then clears the shared list before adding data.list, so repeated
     * loads replace the rows instead of appending duplicates; the whole banner object also goes to
     * the adapter.
     */
    private void initData(MallBanner data) {
        if (getViewBinding().refresh.isRefreshing()) {
            getViewBinding().refresh.setRefreshing(false);
        }
        list.clear();
        mallHeadAdapter.setBanner(data);
        list.addAll(data.list);
        mallHeadAdapter.notifyDataSetChanged();
    }

    private void initView() {
        if (!showBack) {
            getViewBinding().ivBack.setVisibility(View.GONE);
        }
        // The header RecyclerView uses a vertical linear layout and gets all the click listener
        // fields.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mallHeadAdapter = new MallHeadAdapter(getContext(), list, bannerListener, choiceTabListener,
                clickBrandListener, checkWebListener, checkMallActivityListener,
                onSellGoodsListener, checkMallBannerListener, checkMallRecommendListener);
        getViewBinding().rlList.setAdapter(mallHeadAdapter);
        getViewBinding().rlList.setLayoutManager(linearLayoutManager);
        // Three fixed titles, one per pager tab; setupWithViewPager runs before the pager's
        // adapter is set, and the tabs are still built because TabLayout listens for adapter
        // changes by default.
        String[] tabTitles = new String[]{"推荐商品", "住友晒单", "情报站"};
        mallPageAdapter = new MallPageAdapter(getChildFragmentManager(), tabTitles);
        getViewBinding().tabLayout.setupWithViewPager(getViewBinding().vp);
        getViewBinding().vp.setAdapter(mallPageAdapter);
    }

    private void initViewModel() {
        // MallDetailViewModel is built directly with an error subject tied to this fragment's
        // lifecycle, so a new one exists for each created view, while NoCatchViewModel comes from
        // ViewModelProvider and is scoped to the fragment.
        viewModel = new MallDetailViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        noCatchViewModel = new ViewModelProvider(this).get(NoCatchViewModel.class);
        // Results are handled on the main thread and disposed with the lifecycle; the subscription
        // is set up before onViewCreated asks for the first load.
        viewModel.mallBannerObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(new io.reactivex.functions.Consumer<ApiModel<MallBanner>>() {
                    public void accept(ApiModel<MallBanner> mallApiModel) {
                        initData(mallApiModel.data);
                    }
                }, SafeConsumer.wrapError(
                        new io.reactivex.functions.Consumer<Throwable>() {
                            public void accept(Throwable error) {
                                viewModel.handleError(error);
                                // Without this the spinner would keep turning after a failed
                                // pull-to-refresh, since only initData stops it on success.
                                getViewBinding().refresh.setRefreshing(false);
                            }
                        })));

        // An empty hint list returns early and leaves the old hint text; otherwise the first entry
        // is stored in AppConfigCache, and the resulting searchHintTag is shown and copied into
        // the cached AppInfo's mall_search default.
        HhzBizExtKt.observeSafely(noCatchViewModel.getSearchHintLiveData(), this, (ApiModel<SearchHintListEntity> searchHintEntityApiModel) -> {

                        AppInfo appInfo = AppConfigCache.getInstance().getAppInfo();
                        AppConfigCache appConfigManager = AppConfigCache.getInstance();
                        if (searchHintEntityApiModel.data.getList().isEmpty()) return null;
                        appConfigManager.setSearchHint(searchHintEntityApiModel.data.getList().get(0));
                        getViewBinding().tvSearchHint.setText(appConfigManager.searchHintTag);
                        appInfo.searchDefault.mall_search = appConfigManager.searchHintTag;
                        return null;
                }).onError(error -> {
                        noCatchViewModel.handleError(error);
                        return null;
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // whiteStatusBar is annotated as needing Lollipop, hence the version check; the spacer is
        // repainted white on every resume.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            whiteStatusBar(Color.parseColor("#FFFFFF"));
        }
        // The same value 2 is passed to Router.openSearch in setEvent.
        noCatchViewModel.getSearchHint(2);
    }

    /**
     * Reloads the header banner and forwards the refresh only to a current tab of the two known
     * fragment types; other tabs are left as they are. The spinner stops in initData or in the
     * error handler.
     */
    @Override
    public void onRefresh() {
        viewModel.loadMallBanner();
        if (mallPageAdapter.getCurrentFragment() != null) {
            if (mallPageAdapter.getCurrentFragment() instanceof MallRecommendFragment) {
                ((MallRecommendFragment) mallPageAdapter.getCurrentFragment()).onRefresh();
            } else if (mallPageAdapter.getCurrentFragment() instanceof DecorateGoodsFragment) {
                ((DecorateGoodsFragment) mallPageAdapter.getCurrentFragment()).refresh();
            }
        }

    }

    /**
     * The position tag is reported plus one, so the first banner (tag 0) is sent as "1"; the other
     * listeners send the raw position.
     */
    View.OnClickListener bannerListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int tag = (int) view.getTag(R.id.tag_position);
            ItemBannerInfo adInfo = (ItemBannerInfo) view.getTag(R.id.tag_item);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = adInfo.statType;
            fromAnalysisInfo.act_params.put("banner_id", adInfo.id);
            LinkRouter.openLink(getContext(), adInfo.link, "MallDetail", fromAnalysisInfo, null);
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportBannerClickType(adInfo.id, tag + 1 + "", adInfo.statType);
            ServiceLocator.get(StatEvents.class).trackBanner(adInfo.id, adInfo.statSign);
        }
    };
    /**
     * Opens the link without analysis info, then reports both the tab title and the raw position.
     */
    View.OnClickListener choiceTabListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ItemBannerInfo tip = (ItemBannerInfo) v.getTag(R.id.tag_item);
            int position = (int) v.getTag(R.id.tag_position);
            LinkRouter.openLink(getContext(), tip.link, getActivity().getClass().getSimpleName(), null, null);
            AnalysisProxyFactory.create3(AnalysisAPI.class).choiceTabClick(tip.title);
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportBannerClickType(tip.id, position + "", tip.statType);
        }
    };
    /**
     * A ContentInfo tag opens that brand's user page; requireNonNull throws if its user_info is
     * null. Any other tag, including none, is treated as the "more brands" entry.
     */
    View.OnClickListener clickBrandListener = view -> {
        Object taggedItem = view.getTag(R.id.tag_item);
        //品牌点击
        if (taggedItem instanceof ContentInfo) {
            ContentInfo contentInfo = (ContentInfo) taggedItem;
            Router.openUserPage(Objects.requireNonNull(contentInfo.brand.getUser_info()).uid, "MallSuggest", null, null, fromAnalysisInfo);
        } else {
            AnalysisProxyFactory.create3(AnalysisAPI.class).operationClick("MallSuggest", "MallSuggest",
                    "MoreBrand");
            RouteNavigator.openBrandZone("GoodsCategoryList", "", "");
        }
    };

    /**
     * The ContentInfo type picks between its banner_info and its special_info; only the matching
     * part is read.
     */
    View.OnClickListener checkWebListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            ContentInfo contentInfo = (ContentInfo) v.getTag(R.id.tag_item);
            // 1028: banner content, otherwise a special topic
            if (contentInfo.type == 1028) {
                AnalysisProxyFactory.create3(AnalysisAPI.class).reportBannerClickType(contentInfo.banner_info.id, contentInfo.banner_info.index, contentInfo.banner_info.statType);
                LinkRouter.openLink(getActivity(), contentInfo.banner_info.link, getActivity().getClass().getSimpleName(), null, null);
            } else {
                // is_large_special equal to 1 chooses the large-special report; every other value
                // uses the normal special report.
                if (contentInfo.special_info.is_large_special == 1) {
                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickLargeSpecial(contentInfo.special_info.id, "mall_special", "",
                            "mall_recommend_list");
                } else {
                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickSpecial(contentInfo.special_info.id, "mall_special", "", "mall_recommend_list");
                }
                LinkRouter.openLink(getActivity(), contentInfo.special_info.link, getActivity().getClass().getSimpleName(), null, null);

            }
        }
    };
    /**
     * Sends the position as an int together with title, id and statType, and passes a
     * FromAnalysisInfo carrying the banner id to the link.
     */
    View.OnClickListener checkMallActivityListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ItemBannerInfo contentInfo = (ItemBannerInfo) v.getTag(R.id.tag_item);
            int position = (int) v.getTag(R.id.tag_position);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = contentInfo.statType;
            fromAnalysisInfo.act_params.put("banner_id", contentInfo.id);
            LinkRouter.openLink(v.getContext(), contentInfo.link, getActivity().getClass().getSimpleName(), fromAnalysisInfo, null);
            AnalysisProxyFactory.create3(AnalysisAPI.class).mallActivityClick(position, contentInfo.title, contentInfo.id, contentInfo.statType);
        }
    };
    /**
     * Branches on the runtime type of the tagged item; a tag of any other type, or none, does
     * nothing.
     */
    View.OnClickListener onSellGoodsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object taggedItem = v.getTag(R.id.tag_item);

            if(taggedItem instanceof MallPageActivity){
                MallPageActivity mallPageActivity = (MallPageActivity) v.getTag(R.id.tag_item);
                LinkRouter.openLink(v.getContext(), mallPageActivity.link, getActivity().getClass().getSimpleName(), null, null);
                AnalysisProxyFactory.create3(AnalysisAPI.class).mallPageActivityClick(mallPageActivity.id, mallPageActivity.statType);
            }else if(taggedItem instanceof ItemBannerInfo){
                ItemBannerInfo adInfo = (ItemBannerInfo) v.getTag(R.id.tag_item);
                // Unlike bannerListener, this banner branch reports the position without adding
                // one.
                int tag = (int) v.getTag(R.id.tag_position);
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                fromAnalysisInfo.act_from = adInfo.statType;
                fromAnalysisInfo.act_params.put("banner_id", adInfo.id);
                LinkRouter.openLink(v.getContext(), adInfo.link, getActivity().getClass().getSimpleName(), fromAnalysisInfo, null);
                AnalysisProxyFactory.create3(AnalysisAPI.class).reportBannerClickType(adInfo.id, tag + "", adInfo.statType);
            }else if(taggedItem instanceof MallGoodsInfo){
                MallGoodsInfo mallGoodsInfo = (MallGoodsInfo) v.getTag(R.id.tag_item);
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                fromAnalysisInfo.act_from = "TabRecommendGoods";
                // activity_type 9 is reported through clickPintuanGoods; all other goods use
                // goodsClick.
                if(mallGoodsInfo.activity_type == 9){
                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickPintuanGoods(mallGoodsInfo.id, "MallTuan");
                }else {
                    AnalysisProxyFactory.create3(AnalysisAPI.class).goodsClick(mallGoodsInfo.statType, mallGoodsInfo.id, "mall_goods");
                }
                // Wiki items go to the wiki page with their middle_link, everything else to goods
                // detail; both carry act_from "TabRecommendGoods".
                if (mallGoodsInfo.type == MallGoodsInfo.TYPE_WIKI) {
                    Router.toWikiDetail(getActivity().getClass().getSimpleName(), mallGoodsInfo.id, mallGoodsInfo.middle_link, fromAnalysisInfo);
                } else {
                    Router.openGoodsDetail(getActivity().getClass().getSimpleName(), mallGoodsInfo.id, fromAnalysisInfo);
                }
            }
        }
    };
    /**
     * Reported through mallPageActivityClick instead of reportBannerClickType, and also tracked by
     * its stat sign.
     */
    View.OnClickListener checkMallBannerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ItemBannerInfo itemBannerInfo = (ItemBannerInfo) v.getTag(R.id.tag_item);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = itemBannerInfo.statType;
            fromAnalysisInfo.act_params.put("banner_id", itemBannerInfo.id);
            LinkRouter.openLink(v.getContext(), itemBannerInfo.link, getActivity().getClass().getSimpleName(), fromAnalysisInfo, null);
            AnalysisProxyFactory.create3(AnalysisAPI.class).mallPageActivityClick(itemBannerInfo.id, itemBannerInfo.statType);
            ServiceLocator.get(StatEvents.class).trackBanner(itemBannerInfo.id, itemBannerInfo.statSign);
        }
    };
    View.OnClickListener checkMallRecommendListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reports the raw position, as the choice-tab and on-sale banner branches do.
            ItemBannerInfo itemBannerInfo = (ItemBannerInfo) v.getTag(R.id.tag_item);
            int position = (int) v.getTag(R.id.tag_position);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = itemBannerInfo.statType;
            fromAnalysisInfo.act_params.put("banner_id", itemBannerInfo.id);
            LinkRouter.openLink(v.getContext(), itemBannerInfo.link, getActivity().getClass().getSimpleName(), fromAnalysisInfo, null);
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportBannerClickType(itemBannerInfo.id, position + "", itemBannerInfo.statType);
            // Recommend banners report their stat sign click instead of GioHelper.
            AnalysisReporter.reportStatSignClick(itemBannerInfo.statSign);
        }
    };



    /**
     * Refresh for outside callers; the null check skips it until initView has built the pager
     * adapter. Unlike onRefresh it expands the app bar and does not show the spinner.
     */
    public void postRefresh() {
        if (mallPageAdapter != null) {
            viewModel.loadMallBanner();
            getViewBinding().appBar.setExpanded(true);
            if (mallPageAdapter.getCurrentFragment() != null) {
                if (mallPageAdapter.getCurrentFragment() instanceof MallRecommendFragment) {
                    ((MallRecommendFragment) mallPageAdapter.getCurrentFragment()).onRefresh();
                } else if (mallPageAdapter.getCurrentFragment() instanceof DecorateGoodsFragment) {
                    ((DecorateGoodsFragment) mallPageAdapter.getCurrentFragment()).refresh();
                }
            }
        }
    }

    /**
     * Search opens with source value 2 and reports "MallTab"; back finishes the host activity, and
     * the button is hidden when showBack is false.
     */
    public void setEvent() {
        getViewBinding().llSearch.setOnClickListener(v -> {
            Router.openSearch(getActivity().getClass().getSimpleName(), 2);
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickSearchIcon("MallTab");
        });
        getViewBinding().ivBack.setOnClickListener(view -> getActivity().finish());
    }


    /**
     * Colors only the transView spacer, not the system status bar itself.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void whiteStatusBar(int color) {
        getViewBinding().transView.setBackgroundColor(color);
    }


}
