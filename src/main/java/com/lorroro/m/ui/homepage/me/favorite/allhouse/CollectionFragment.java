/*
 * Shows one tab of the user's favorites, either whole-house cases, specials or the fallback
 * blank/article list, chosen by an int argument, in a recycler view with pull-to-refresh and
 * scroll paging. newInstance stores the type and the IM flag, onCreate reads them, onCreateView
 * binds the views, and onViewCreated subscribes to the view model streams, builds the adapter and
 * paging helper, then requests the first page. Responses reach checkData on the main thread, which
 * shows an empty state or fills rows and advances mStartid. That cursor is shared by request,
 * onRefresh, the error handler and the paging helper, and an empty cursor always means a
 * first-page load.
 */
package com.lorroro.m.ui.homepage.me.favorite.allhouse;

import com.lorroro.mobile.utils.ErrorUtils;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.DiscoveryAndBannerInfo;
import com.entity.DiscoveryInfo;
import com.entity.FromAnalysisInfo;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.event.RefreshEvent;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.account.UserCacheManager;
import com.lorroro.m.ui.composition.shareHouse.interf.ICardClickListener;
import com.lorroro.m.ui.viewModel.BrandZoneViewModel;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CollectionFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TYPE_TAG = "type_tag";
    /**
     * Type values stored under TYPE_TAG; any value other than ALL_HOUSE or SPECIAL is handled as
     * the blank/article list.
     */
    public static final int BLANK = 5;
    public static final int ALL_HOUSE = 6;
    public static final int SPECIAL = 20;
    public static final String TYPE_FROM = "type_from";
    private BetterRecyclerView listPic;
    private int mType; // 整屋案例，空白列表，还是专题
    private ImageView ivBack;
    private TextView vhTvTitle;
    /**
     * The list handed to the adapter; checkData mutates it and then calls notifyDataSetChanged.
     */
    private List<DiscoveryInfo> rows = new ArrayList<>();
    private BrandZoneViewModel viewModel;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    private MyCollectArticleAdapter articleAdapter;
    private SwipeRefreshLayout rlRefresh;
    private HHZLoadingView mLoadingView;
    /**
     * Paging cursor taken from the last response's last_id; "" asks for the first page.
     */
    private String mStartid = "";
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * Set when the list is opened for IM collecting: pull-to-refresh is disabled and the adapter
     * is told the collect type.
     */
    private boolean fromIMCollect;

    public static CollectionFragment newInstance(int tag, boolean from) {
        CollectionFragment collectionFragment = new CollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_TAG, tag);
        bundle.putBoolean(TYPE_FROM, from);
        collectionFragment.setArguments(bundle);
        return collectionFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless arguments were set, so the fragment must be built through
        // newInstance.
        mType = getArguments().getInt(TYPE_TAG);
        fromIMCollect = getArguments().getBoolean(TYPE_FROM);
        fromAnalysisInfo = new FromAnalysisInfo();
        // Picks the analytics source passed to the adapter; BLANK and any unknown type fall
        // through to "FavBlank".
        if (mType == ALL_HOUSE) {
            fromAnalysisInfo.act_from = "FavArticle";
        } else if (mType == SPECIAL) {
            fromAnalysisInfo.act_from = "FavSpecial";
        } else {
            fromAnalysisInfo.act_from = "FavBlank";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields before onViewCreated, which uses rlRefresh, listPic and the
        // loading view.
        bindView(convertView);
        return convertView;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_collect_new;
    }

    /**
     * Given to the adapter, which invokes it on a card click to log a fixed event text.
     */
    private ICardClickListener iCardClickListener = () -> {
        EventTracker.INSTANCE.logText("Collection");
    };

    private void bindView(final View view) {
        ivBack = view.findViewById(R.id.iv_back);
        vhTvTitle = (TextView) view.findViewById(R.id.vh_tv_title);

        listPic = (BetterRecyclerView) view.findViewById(R.id.list_pic);
        rlRefresh = (SwipeRefreshLayout) view.findViewById(R.id.rl_refresh);
        mLoadingView = (HHZLoadingView) view.findViewById(R.id.v_loading);

        ivBack.setOnClickListener(v -> onClick());
    }

    private void onClick() {
        getActivity().finish();
    }

    /**
     * Runs first in onViewCreated so the streams are subscribed before request() emits; the
     * article and special handlers are identical.
     */
    private void bindViewHolder() {
        viewModel = new BrandZoneViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        viewModel.articleListObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(new Consumer<ApiModel<DiscoveryAndBannerInfo>>() {
                    @Override
                    public void accept(ApiModel<DiscoveryAndBannerInfo> apiModel) throws Exception {
                        rlRefresh.setRefreshing(false);
                        // checkData runs first because it updates mStartid, so updateLoadState
                        // receives the next cursor, not the one just used.
                        checkData(apiModel);
                        loadMorePageHelper.updateLoadState(apiModel.data.is_over, mStartid);
                    }
                }, SafeConsumer.errorConsumer(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        viewModel.handleError(throwable, viewModel.errorObs);
                    }
                })));
        viewModel.specialListObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(new Consumer<ApiModel<DiscoveryAndBannerInfo>>() {
                    @Override
                    public void accept(ApiModel<DiscoveryAndBannerInfo> apiModel) throws Exception {
                        rlRefresh.setRefreshing(false);
                        checkData(apiModel);
                        loadMorePageHelper.updateLoadState(apiModel.data.is_over, mStartid);
                    }
                }, SafeConsumer.errorConsumer(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        viewModel.handleError(throwable, viewModel.errorObs);
                    }
                })));

        // A failed first page (empty cursor) only stops the spinner; a failed later page also
        // marks the load-more footer as failed.
        viewModel.errorObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).subscribeOn(Schedulers.io()).subscribe(throwable -> {
            rlRefresh.setRefreshing(false);
            if (!TextUtils.isEmpty(mStartid)) {
                loadMorePageHelper.loadFailed();
            }
        });

        viewModel.refreshObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).subscribeOn(Schedulers.io()).subscribe(emptyModelApiModel -> {
            // Code 1 starts a refresh; the isRefreshing check avoids a second request while a pull
            // is already loading.
            if (emptyModelApiModel.code == 1 && !rlRefresh.isRefreshing()) {
                rlRefresh.setRefreshing(true);
                onRefresh();
            }
        }, throwable -> {
            viewModel.handleError(throwable, viewModel.errorObs);
        });
    }

    /**
     * Empty rows on a later page change nothing here; the end of the list is left to
     * updateLoadState with is_over.
     */
    private void checkData(ApiModel<DiscoveryAndBannerInfo> discoveryAndBannerInfo) {
        if (discoveryAndBannerInfo.data.rows.size() == 0) {
            // Only an empty first page swaps the list for the empty view.
            if (TextUtils.isEmpty(mStartid)) {
                rlRefresh.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.VISIBLE);
                if (mType == ALL_HOUSE) {
                    // With a "from" extra the message is plain text; without it a tappable link
                    // line is added.
                    if (getActivity().getIntent().hasExtra("from")) {
                        mLoadingView.showEmpty(R.mipmap.empty_article, "你还没有收藏过整屋案例，快去找到你喜欢的家吧");
                    } else {
                        SpannableString emptyTip = new SpannableString("你还没有收藏过整屋案例，快去找到你喜欢的家吧\n现在就去 >\n");
                        ForegroundColorSpan colorSpanner = new ForegroundColorSpan(getContext().getResources().getColor(R.color.main_blue_color)); //设置指定位置textView的字体颜色
                        // The sentence is 22 characters, then a newline at index 22, so 23 to 29
                        // colors exactly "现在就去 >".
                        emptyTip.setSpan(colorSpanner, 23, 29, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mLoadingView.showEmpty(R.mipmap.empty_article, emptyTip, (v -> {
                            AnalysisProxyFactory.create3(AnalysisAPI.class).trackEmptyGuideClick("fav_article");
                            // Opens the whole-house list with an empty JSON filter and this
                            // screen's class name as the source.
                            Router.openWholeHouseList("{}", getContext().getClass().getSimpleName());
                        }));
                    }
                } else if (mType == SPECIAL) {
                    mLoadingView.showEmpty(R.mipmap.empty_article, "你还没有收藏过专题");
                } else {
                    if (getActivity().getIntent().hasExtra("from")) {
                        mLoadingView.showEmpty(R.mipmap.empty_article, "你还没有收藏过文章，去看看住友们的经验妙招");
                    } else {
                        SpannableString emptyTip = new SpannableString("你还没有收藏过文章，去看看住友们的经验妙招\n现在就去 >\n");
                        ForegroundColorSpan colorSpanner = new ForegroundColorSpan(getContext().getResources().getColor(R.color.main_blue_color)); //设置指定位置textView的字体颜色
                        // The sentence is 21 characters, so the newline sits at 21 and 22 to 28
                        // colors "现在就去 >".
                        emptyTip.setSpan(colorSpanner, 22, 28, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mLoadingView.showEmpty(R.mipmap.empty_article, emptyTip, (view -> {
                            AnalysisProxyFactory.create3(AnalysisAPI.class).trackEmptyGuideClick("fav_blank");
                            // User types "1" and "2" open the article list with "1"; every other
                            // type, including null, opens it with "2".
                            if ("2".equals(UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUserType()) || "1".equals(UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUserType())) {
                                Router.openArticleList(view.getContext().getClass().getSimpleName(), "", "", "1", "", "");
                            } else {
                                Router.openArticleList(view.getContext().getClass().getSimpleName(), "", "", "2", "", "");
                            }
                        }));
                    }
                }
            }
        } else {
            rlRefresh.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            // A first page replaces the old rows (for example after a refresh), while later pages
            // are appended.
            if (TextUtils.isEmpty(mStartid)) {
                rows.clear();
            }
            rows.addAll(discoveryAndBannerInfo.data.rows);
            if (fromIMCollect) {
                articleAdapter.setCollectType(mType);
            }
            articleAdapter.notifyDataSetChanged();
            // The cursor moves only when rows arrived, so an empty page leaves it unchanged.
            mStartid = discoveryAndBannerInfo.data.last_id;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViewHolder();
        // rows and mStartid live on the fragment, not the view, so they are reset whenever the
        // view is rebuilt.
        rows.clear();
        mStartid = "";
        if (fromIMCollect) {
            rlRefresh.setEnabled(false);
        }
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        rlRefresh.setOnRefreshListener(this);
        NpaLinearLayoutManager manager = new NpaLinearLayoutManager(view.getContext());
        listPic.setLayoutManager(manager);
        // The adapter receives the same rows list that checkData fills.
        articleAdapter = new MyCollectArticleAdapter(view.getContext(), rows, fromAnalysisInfo);
        articleAdapter.setFromIMCollect(fromIMCollect);
        articleAdapter.setCardClickListener(iCardClickListener);
        listPic.setAdapter(articleAdapter);

        // The helper calls request with a cursor when the list scrolls near its end; it starts
        // with "".
        loadMorePageHelper = new HhzLoadMorePageHelper<>(this::request, "");
        loadMorePageHelper.addScrollListener(listPic);
        // Initial load; mStartid is "" here, so the response goes through the first-page branch of
        // checkData.
        request(mStartid);
    }

    private void request(String startId) {
        // Specials have their own call; every other type goes to requestArticles with mType passed
        // along.
        if (mType == SPECIAL) {
            viewModel.requestSpecial(startId);
        } else {
            viewModel.requestArticles(startId, mType);
        }
    }

    @Override
    public void onRefresh() {
        // Posts RefreshEvent, then clears the cursor and resets the helper so the reply replaces
        // rows instead of appending.
        EventBus.getDefault().post(new RefreshEvent());
        mStartid = "";
        loadMorePageHelper.reset();
        request(mStartid);
    }
}
