/*
 * Shows a two-column staggered feed of goods or content cards for a decoration page, loaded page
 * by page through LoadMorePageHelper. onViewCreated settles the entry params, builds the adapter
 * and view models, then requests page 1. Type 14 uses the page-only loadGoodsList request; other
 * types send entryParams and the province id. View-model streams append each batch to
 * mallGoodsInfos, the list the adapter reads, and advance page. Favorite add and remove results
 * flip is_fav on matching items, and the refresh methods restart from page 1.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.analysis.ServiceLocator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.GoodsListEntryParams;
import com.entity.MallApiList;
import com.entity.MallGoodsInfo;
import com.entity.RankingInfoEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.utils.aop.aop.ViewOnClickListenerAspectj;
import com.lorroro.base.net.ApiModel;
import com.lorroro.base.util.LogUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.location.LocationManager;
import com.lorroro.m.router.GoodsRouter;
import com.lorroro.m.analysis.AnalyticsTracker;
import com.lorroro.m.statistics.DetailRouter;
import com.lorroro.m.ui.mall.goodsList.CategoryGoodsListAdapter;
import com.lorroro.m.ui.mall.goodsList.MallGoodsListAdapter;
import com.lorroro.m.ui.mall.goodsList.MallGoodsListViewModel;
import com.lorroro.m.ui.mall.spuDetail.listener.CollectWikiListener;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.utils.AreaUtils;
import com.lorroro.m.utils.ConsumerWrapper;
import com.lorroro.m.utils.ErrorObservables;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.LoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DecorateGoodsFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.recycle_view)
    HhzRecyclerView recycleView;
    @BindView(R.id.loadAnimationView)
    HHZLoadingView loadAnimationView;

    /**
     * Created in onViewCreated. It asks for the page number it was last given and learns after
     * each batch whether the list is over.
     */
    LoadMorePageHelper<Integer> hhzLoadMorePageHelper;
    Unbinder unbinder;
    MallGoodsListAdapter mallGoodsListAdapter;
    /**
     * Next page to request. When it is 1, the next result replaces the list instead of appending
     * to it.
     */
    private int page = 1;
    /**
     * Shared with the adapter. It holds MallGoodsInfo or ContentInfo items depending on which
     * stream filled it, so the favorite handlers check each element's class.
     */
    private ArrayList mallGoodsInfos = new ArrayList<>();
    FromAnalysisInfo fromAnalysisInfo;

    CollectWikiListener collectWikiListener = new CollectWikiListener();

    private MallGoodsListViewModel mallGoodsListViewModel;
    private BehaviorViewModel behaviorViewModel;
    /**
     * Prefix for click event names, set by initAna. It stays empty for list types other than 13
     * and 14.
     */
    private String card_event = "";
    /**
     * Stays null when LocationManager has no city.
     */
    private String provinceId;
    private GoodsListEntryParams entryParams;
    /**
     * Selects the request form. It is 14 unless onCreate copies entryParams.listType from the
     * arguments.
     */
    private int type = 14;
    StaggeredGridLayoutManager layoutManager;

    /**
     * Params travel in the arguments Bundle as a Parcelable, so they are restored with the
     * fragment after recreation.
     */
    public static DecorateGoodsFragment newInstance(GoodsListEntryParams params) {
        DecorateGoodsFragment
                fragment = new DecorateGoodsFragment();
        Bundle args = new Bundle();
        args.putParcelable("entryParams", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_goods_dec_new;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // listType is read immediately, so arguments that exist must carry a non-null
            // "entryParams". Without arguments, entryParams stays null and type stays 14.
            entryParams = getArguments().getParcelable("entryParams");
            collectWikiListener = new CollectWikiListener(entryParams.listType);
            type = entryParams.listType;
        } else {
            collectWikiListener = new CollectWikiListener();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView. Unbinding clears the two view fields once the view is
        // destroyed.
        unbinder.unbind();
    }

    /**
     * Builds both view models over the lifecycle-bound error wrapper and subscribes to their
     * streams on the main thread, each bound to the lifecycle. The handlers use the adapter and
     * hhzLoadMorePageHelper, so this must run after both exist.
     */
    private void bindViewModel() {
        mallGoodsListViewModel = new MallGoodsListViewModel(ErrorObservables.wrap(bindToLifecycle(), getActivity()));
        behaviorViewModel = new BehaviorViewModel(ErrorObservables.wrap(bindToLifecycle(), getActivity()));

        mallGoodsListViewModel.goodsListWithSort
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(result -> {
                    // Ignores results for another sort. For example, a list for sort 2 that
                    // arrives while entryParams.sort_type is 1 is dropped.
                    if (result.second == entryParams.sort_type) {
                        initData(result.first);
                    }
                }, ConsumerWrapper.wrapError(throwable ->
                        mallGoodsListViewModel.handleError(throwable, mallGoodsListViewModel.loadFinished))));

        mallGoodsListViewModel.contentListResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(result ->
                        delegateData(result), ConsumerWrapper.wrapError(throwable ->
                        mallGoodsListViewModel.handleError(throwable, mallGoodsListViewModel.loadFinished))));


        mallGoodsListViewModel.loadFinished
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // When a load finishes, stops the spinner and the load-more state. If the list
                    // is still empty, shows the no-data error, and tapping it reloads from page 1.
                    loadAnimationView.hide();
                    hhzLoadMorePageHelper.finishLoading();
                    if (mallGoodsInfos.size() == 0) {
                        loadAnimationView.showError(getString(R.string.no_data), view -> {
                            // The tap is reported through bindJoinPoint, which the static
                            // initializer at the end of the class creates.
                            JoinPoint joinPoint = Factory.makeJP(bindJoinPoint, this, this, view);
                            try {
                                VdsAgent.lambdaOnClick(view);
                                onRefresh();
                            } finally {
                                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
                            }
                        });
                    }
                });

        behaviorViewModel.favAddResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(result -> {
                    // List index i maps to adapter position i plus the header count. With one
                    // header, item 3 is notified at position 4, and the Object payload requests a
                    // partial rebind.
                    for (int i = 0; i < mallGoodsInfos.size(); i++) {
                        Object data = mallGoodsInfos.get(i);
                        if (data instanceof MallGoodsInfo) {
                            MallGoodsInfo wiki = (MallGoodsInfo) data;
                            // Only goods of type 1, and content cards of type 1202, whose id
                            // equals result.second are updated.
                            if (wiki.type == 1 && TextUtils.equals(wiki.id, result.second)) {
                                wiki.is_fav = 1;
                                mallGoodsListAdapter.notifyItemChanged(mallGoodsListAdapter.getHeaderCount() + i, new Object());
                            }
                        } else if (data instanceof ContentInfo) {
                            ContentInfo wiki = (ContentInfo) data;
                            if (wiki.type == 1202 && TextUtils.equals(wiki.wiki.getWiki_info().id, result.second)) {
                                wiki.wiki.getWiki_info().is_fav = 1;
                                mallGoodsListAdapter.notifyItemChanged(mallGoodsListAdapter.getHeaderCount() + i, new Object());
                            }
                        }
                    }
                    // The toast appears once per result, even when no item matched.
                    ToastUtil.show(getContext(), "收藏成功");
                }, ConsumerWrapper.wrapError(throwable -> {
                    behaviorViewModel.handleError(throwable);
                })));

        behaviorViewModel.favRemoveResult
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new ConsumerWrapper<>(result -> {
                    // Same matching as the add handler, clearing is_fav, without a toast.
                    for (int i = 0; i < mallGoodsInfos.size(); i++) {
                        Object data = mallGoodsInfos.get(i);
                        if (data instanceof MallGoodsInfo) {
                            MallGoodsInfo wiki = (MallGoodsInfo) data;
                            if (wiki.type == 1 && TextUtils.equals(wiki.id, result.second)) {
                                wiki.is_fav = 0;
                                mallGoodsListAdapter.notifyItemChanged(mallGoodsListAdapter.getHeaderCount() + i, new Object());
                            }
                        } else if (data instanceof ContentInfo) {
                            ContentInfo wiki = (ContentInfo) data;
                            if (wiki.type == 1202 && TextUtils.equals(wiki.wiki.getWiki_info().id, result.second)) {
                                wiki.wiki.getWiki_info().is_fav = 0;
                                mallGoodsListAdapter.notifyItemChanged(mallGoodsListAdapter.getHeaderCount() + i, new Object());
                            }
                        }
                    }
                }, ConsumerWrapper.wrapError(throwable -> {
                    behaviorViewModel.handleError(throwable);
                })));

    }

    /**
     * Handles content results the same way initData handles goods. On page 1 it clears the list
     * and, for list type 14, logs the goodsTab view. Then it appends the batch, redraws the
     * adapter and advances page. After page 1 loads, page is 2, which the helper passes back on
     * the next load-more.
     */
    private void delegateData(ApiModel<MallApiList<ContentInfo>> result) {
        mallGoodsListAdapter.setLoadEnabled(true);
        if (page == 1) {
            mallGoodsInfos.clear();
            if (entryParams.listType == 14) {
                DetailRouter.Tracker.track(getActivity(), this, "recommendGoodsfeed", null, "goodsTab");
            }
        }
        mallGoodsInfos.addAll(result.data.list);
        mallGoodsListAdapter.notifyDataSetChanged();
        page++;
        hhzLoadMorePageHelper.update(result.data.is_over, page);
    }

    /**
     * Sets act_from and card_event by list type. Other types leave act_from unset and card_event
     * empty, and entryParams must be non-null here.
     */
    private void initAna() {
        fromAnalysisInfo = new FromAnalysisInfo();
        if (entryParams.listType == 13) {
            fromAnalysisInfo.act_from = "ThemeGoods";
            card_event = "decothemedetail_goods_";
        } else if (entryParams.listType == 14) {
            fromAnalysisInfo.act_from = "recommendGoodsfeed";
            card_event = "recommendGoodsfeed_";
        }
    }

    private void initData(ApiModel<MallApiList<MallGoodsInfo>> result) {
        mallGoodsListAdapter.setLoadEnabled(true);
        if (page == 1) {
            mallGoodsInfos.clear();
            if (entryParams.listType == 14) {
                DetailRouter.Tracker.track(getActivity(), this, "recommendGoodsfeed", null, "goodsTab");
            }
        }
        mallGoodsInfos.addAll(result.data.list);
        mallGoodsListAdapter.notifyDataSetChanged();
        page++;
        hhzLoadMorePageHelper.update(result.data.is_over, page);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding right after the base class inflates the layout makes recycleView and
        // loadAnimationView usable in onViewCreated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (LocationManager.getInstance().getCity() != null) {
            provinceId = AreaUtils.getProvinceId(getActivity(), LocationManager.getInstance().getCity());
        }
        // Paging restarts each time the view is created, because the fragment and its list can
        // outlive the view.
        page = 1;
        mallGoodsInfos.clear();
        if (page == 1 && entryParams != null) {
            // When a parent DecorateFragmentNew has params, they replace the argument params. type
            // keeps the value set in onCreate.
            if (getParentFragment() instanceof DecorateFragmentNew) {
                DecorateFragmentNew parent = (DecorateFragmentNew) getParentFragment();
                if (parent.getParams() != null) {
                    entryParams = parent.getParams();
                }
            }
        }
        // Runs after the parent override, so act_from and card_event follow the params actually
        // used.
        initAna();
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout from moving items between columns to fill gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleView.setLayoutManager(layoutManager);
        // The callback gets the page most recently passed to update by delegateData or initData.
        hhzLoadMorePageHelper = new LoadMorePageHelper<>(i -> {
            if (type == 14) {
                mallGoodsListViewModel.loadGoodsList(i);
            } else {
                mallGoodsListViewModel.loadGoodsList(entryParams, provinceId, i);
            }
        }, page);
        hhzLoadMorePageHelper.reset();
        hhzLoadMorePageHelper.attachTo(recycleView);

        mallGoodsListAdapter = new MallGoodsListAdapter(getActivity(), entryParams, mallGoodsInfos, checkGoodsListener, collectWikiListener, null, false);
        mallGoodsListAdapter.setOnRankingClickListener(new CategoryGoodsListAdapter.OnRankingClickListener() {
            @Override
            public void onRankingClick(RankingInfoEntity entity, int position) {
                LinkRouter.openLink(getContext(), entity.getLink(), "", null, null);
            }
        });
        recycleView.setAdapter(mallGoodsListAdapter);

        // Subscribes before the first request is made below.
        bindViewModel();
        if (type == 14) {
            mallGoodsListViewModel.loadGoodsList(page);
        } else {
            mallGoodsListViewModel.loadGoodsList(entryParams, provinceId, page);
        }

        // Runs after bindViewModel, so behaviorViewModel is non-null.
        collectWikiListener.bind(behaviorViewModel, fromAnalysisInfo, "");

    }

    /**
     * On a goods card tap, reads the MallGoodsInfo from the view's R.id.checkGoods tag and logs a
     * click as card_event + "contents". It then opens the wiki page for TYPE_WIKI goods and the
     * goods detail otherwise, passing the context's class name as the source.
     */
    View.OnClickListener checkGoodsListener = new View.OnClickListener() {
        private static JoinPoint.StaticPart clickJoinPoint = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("DecorateGoodsFragment.java", DecorateGoodsFragment.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.homepage.home.decorate.DecorateGoodsFragment$2", "android.view.View", "view", "", "void"), 0);
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            try {
                VdsAgent.onClick(this, view);
                MallGoodsInfo goods = (MallGoodsInfo) view.getTag(R.id.checkGoods);
                LogUtils.log("aop", "点击事件");
                ServiceLocator.get(AnalyticsTracker.class).trackClick(card_event + "contents", goods.id, "wiki", goods.statSign);
                if (goods.type == MallGoodsInfo.TYPE_WIKI) {
                    GoodsRouter.openWiki(view.getContext().getClass().getSimpleName(), goods.id, goods.middle_link, fromAnalysisInfo);
                } else {
                    GoodsRouter.openDetail(view.getContext().getClass().getSimpleName(), goods.id, goods.activity_type, fromAnalysisInfo);
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    };

    /**
     * On a ranking card tap, opens the ranking link of the ContentInfo in the view's
     * R.id.checkGoods tag.
     */
    View.OnClickListener checkRankListener = new View.OnClickListener() {
        private static JoinPoint.StaticPart clickJoinPoint = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("DecorateGoodsFragment.java", DecorateGoodsFragment.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.homepage.home.decorate.DecorateGoodsFragment$3", "android.view.View", "v", "", "void"), 0);
        }

        @Instrumented
        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            try {
                VdsAgent.onClick(this, v);
                ContentInfo contentInfo = (ContentInfo) v.getTag(R.id.checkGoods);
                final int fromHeadTitle = (int) v.getTag(R.id.item_position);
                LinkRouter.openLink(getContext(), contentInfo.ranking.getRanking_info().getLink(), "", null, null);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    };

    /**
     * Full reload used by the no-data retry. It clears the list and disables loading in the
     * adapter before requesting page 1, and delegateData or initData enable it again.
     */
    private void onRefresh() {
        page = 1;
        mallGoodsInfos.clear();
        mallGoodsListAdapter.setLoadEnabled(false);
        mallGoodsListAdapter.notifyDataSetChanged();
        if (type == 14) {
            mallGoodsListViewModel.loadGoodsList(page);
        } else {
            mallGoodsListViewModel.loadGoodsList(entryParams, provinceId, page);
        }
        if (hhzLoadMorePageHelper != null) {
            hhzLoadMorePageHelper.reset();
        }
    }

    /**
     * Reloads page 1 for another decorate id. The list is not cleared here; the page-1 result
     * replaces it when it arrives. With type 14 the id is stored but not sent, since that request
     * takes only the page. It needs onViewCreated to have run.
     */
    public void refresh(String decorateId) {
        page = 1;
        hhzLoadMorePageHelper.reset();
        entryParams.decorateId = decorateId;
        if (type == 14) {
            mallGoodsListViewModel.loadGoodsList(page);
        } else {
            mallGoodsListViewModel.loadGoodsList(entryParams, provinceId, page);
        }
    }

    /**
     * Same reload with the current params, then scrolls back to the top.
     */
    public void refresh() {
        page = 1;
        hhzLoadMorePageHelper.reset();
        if (type == 14) {
            mallGoodsListViewModel.loadGoodsList(page);
        } else {
            mallGoodsListViewModel.loadGoodsList(entryParams, provinceId, page);
        }
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    /**
     * Static join-point part for the no-data retry lambda, created once when the class loads.
     */
    private static JoinPoint.StaticPart bindJoinPoint = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("DecorateGoodsFragment.java", DecorateGoodsFragment.class);
        bindJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$bindViewModel$5", "com.lorroro.m.ui.homepage.home.decorate.DecorateGoodsFragment", "android.view.View", "v", "", "void"), 0);
    }

    static {
        initJoinPoints();
    }
}
