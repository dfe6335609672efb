/*
 * Shows a paged, pull-to-refresh list of goods and stores linked to one content object, identified
 * by the id, params and type read from the fragment arguments. onViewCreated sets up the views,
 * the adapter and the load-more helper, then asks the activity-scoped MallGoodsDetailViewModel for
 * page mPage. Results come back through relatedGoodsData into initResponse, which appends them to
 * mData, the list the adapter renders. Favourite taps go through BehaviorViewModel, and its fav
 * and unfav results flip is_fav on the matching rows. Item clicks report analytics, then open a
 * goods page or a store owner's user center.
 */
package com.lorroro.m.ui.publish.choiceTag;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.ApiList;
import com.entity.FromAnalysisInfo;
import com.entity.MallGoodsInfo;
import com.entity.PhotoDeedInfo;
import com.entity.StoreInfo;
import com.entity.content.HhzContentExtend;
import com.google.android.material.tabs.TabLayout;
import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.trade.mall.MallGoodsNavKt;
import com.lorroro.m.ui.trade.mall.viewmodel.MallGoodsDetailViewModel;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

import java.util.ArrayList;

public class AssociatedGoodsFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    private MallGoodsDetailViewModel viewModel;
    private BehaviorViewModel behaviorViewModel;
    private PhotoDeedInfo counter;
    private String mObjId;
    private String mObjType;
    /**
     * Passed unchanged to every related-goods request.
     */
    private String mGoodsParams;
    /**
     * Its statSign is overwritten by item clicks and fav taps, and the object is passed to fav
     * requests and to routing.
     */
    private FromAnalysisInfo fromAnalysisInfo;
    ImageView vhIvBack;
    TextView vhTvTitle;
    View viewLine;
    RelativeLayout rlTitleBar;

    HHZLoadingView mLoadingView;
    BetterSwipeRefreshLayout mSwipeRefresh;
    BetterRecyclerView mRecycleView;

    private GoodsTagAdapter mAdapter;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    /**
     * The adapter receives this same list instance, so appends and clears here show up after a
     * notify call.
     */
    private ArrayList<Object> mData = new ArrayList<>();
    private WrapContentLinearLayoutManager manager;
    /**
     * One-based page to request next; it is advanced only in initResponse and reset to 1 on
     * refresh.
     */
    private int mPage = 1;
    /**
     * Adapter position that tab 1 scrolls to; refresh resets it to 0.
     */
    private int mStoreIndex = 0;

    // Tab 0 jumps to the top, tab 1 to the store section
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // manager stays null until onViewCreated, so tab events before that do nothing.
            if (manager != null) {
                if (tab.getPosition() == 0) {
                    manager.scrollToPositionWithOffset(0, 0);
                } else if (tab.getPosition() == 1) {
                    manager.scrollToPositionWithOffset(mStoreIndex, 0);
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_associated_goods_stores;
    }

    @SuppressLint("CheckResult")
    private void bindViewModel() {
        // Both view models come from the activity's provider, so their state is shared with
        // anything else in the same activity that asks for these classes.
        viewModel = new ViewModelProvider(requireActivity()).get(MallGoodsDetailViewModel.class);
        behaviorViewModel = new ViewModelProvider(requireActivity()).get(BehaviorViewModel.class);

        // On success, stop both the pull-to-refresh spinner and the loading view before appending
        // the page.
        HhzBizExtKt.observeSafely(viewModel.relatedGoodsData, this, apiModel -> {
            mSwipeRefresh.setRefreshing(false);
            mLoadingView.loadingComplete();
            initResponse(apiModel.data);
            return null;
        }).onError(throwable -> {
            mLoadingView.loadingComplete();
            this.viewModel.postError(throwable);
            return null;
        });
        // goodsError and spuError react the same way: the retry button re-requests mPage, which
        // was not advanced on failure, so it repeats the failed page.
        HhzBizExtKt.observeSafely(viewModel.goodsError, this, throwable -> {
            mSwipeRefresh.setRefreshing(false);
            mLoadingView.showError(getString(R.string.error_msg), view -> viewModel.getRelatedGoodsStores(mObjId, mGoodsParams, mPage, getObjType()));
            return null;
        });

        HhzBizExtKt.observeSafely(viewModel.spuError, this, throwable -> {
            mSwipeRefresh.setRefreshing(false);
            mLoadingView.showError(getString(R.string.error_msg), view -> viewModel.getRelatedGoodsStores(mObjId, mGoodsParams, mPage, getObjType()));
            return null;
        });

        // Every row whose goods id equals pair.second is reset to unfavoured, not just the first
        // match; the non-null payload lets the adapter rebind the row partially.
        HhzBizExtKt.observeSafely(behaviorViewModel.unfavWikiLiveData, this, pair -> {
            ToastUtil.showToastText(getContext(), "");
            int size = mData.size();
            for (int i = 0; i < size; i++) {
                if (mData.get(i) instanceof HhzContentExtend) {
                    MallGoodsInfo info = (MallGoodsInfo) ((HhzContentExtend) mData.get(i)).getContent();
                    if (TextUtils.equals(info.id, pair.second)) {
                        info.is_fav = 0;
                        mAdapter.notifyItemChanged(i, new Object());
                    }
                }
            }
            return null;
        }).onError(throwable -> {
            behaviorViewModel.postError(throwable);
            return null;
        });

        // For each matching row, show the album dialog first, then mark it favoured and rebind it.
        HhzBizExtKt.observeSafely(behaviorViewModel.favWikiLiveData, this, pair -> {
            int size = mData.size();
            for (int i = 0; i < size; i++) {
                if (mData.get(i) instanceof HhzContentExtend) {
                    MallGoodsInfo info = (MallGoodsInfo) ((HhzContentExtend) mData.get(i)).getContent();
                    if (TextUtils.equals(info.id, pair.second)) {
                        //收藏灵感
                        DialogUtil.showAlbumDialogOrSnack(getChildFragmentManager(), getContext(), info, 2, 12, "goods_drawer");
                        info.is_fav = 1;
                        mAdapter.notifyItemChanged(i, new Object());
                    }
                }
            }
            return null;
        }).onError(throwable -> {
            behaviorViewModel.postError(throwable);
            return null;
        });
    }


    /**
     * Type "5" is sent to the server as "1"; any other value, null included, passes through
     * unchanged.
     */
    private String getObjType() {
        if (TextUtils.equals(mObjType, "5")) {
            return "1";
        }
        return this.mObjType;
    }

    /**
     * Appends one page of goods and updates the empty view and paging state.
     */
    private void initResponse(ApiList<HhzContentExtend<MallGoodsInfo>> data) {
        // A null or empty list appends nothing, but the adapter is still notified, and the empty
        // view shows if no rows exist yet.
        if (data.list != null && data.list.size() > 0) {
            // only the list's first goods carries the group title, not the first of each later page
            data.list.get(0).getContent().show_group_title = mData.isEmpty() ? 1 : 0;
            mData.addAll(data.list);
        }
        mAdapter.notifyDataSetChanged();
        if (mData.size() == 0) {
            mLoadingView.showEmpty(R.mipmap.icon_add, "当前内容还没有关联过商品");
        }
        // is_over 0: more pages remain, so the next load more asks for the page after this one
        if (data.is_over == 0) {
            mPage++;
        }
        // The helper gets the next page as a string: a first page with is_over 0 moves mPage to 2
        // and passes "2".
        loadMorePageHelper.updateLoadState(data.is_over, String.valueOf(mPage));
    }


    private void initView(View contentView) {
        mLoadingView = contentView.findViewById(R.id.loadingView);
        mSwipeRefresh = contentView.findViewById(R.id.swipe_refresh);
        mRecycleView = contentView.findViewById(R.id.recycleView);
        viewLine = contentView.findViewById(R.id.viewLine);
        vhIvBack = contentView.findViewById(R.id.vh_iv_back);
        vhTvTitle = contentView.findViewById(R.id.vh_tv_title);
        rlTitleBar = contentView.findViewById(R.id.rlTitleBar);
    }

    /**
     * Packs the arguments under the keys that onCreate reads back.
     */
    public static AssociatedGoodsFragment newInstance(String objId, String params, String objType, FromAnalysisInfo fromAnalysisInfo, PhotoDeedInfo counter) {

        Bundle args = new Bundle();
        AssociatedGoodsFragment fragment = new AssociatedGoodsFragment();
        args.putParcelable("", fromAnalysisInfo);
        args.putParcelable("counter", counter);
        args.putString("mainId", objId);
        args.putString("params", params);
        args.putString("objType", objType);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The back button finishes the whole host activity, not just this fragment.
     */
    public void initTitle() {
        vhIvBack.setOnClickListener(view -> {
            getActivity().finish();
        });
        vhTvTitle.setVisibility(View.VISIBLE);
        vhTvTitle.setText(("") + "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the id, params and type stay null and are sent that way in requests.
        if (getArguments() != null) {
            mObjId = getArguments().getString("mainId");
            mGoodsParams = getArguments().getString("params");
            mObjType = getArguments().getString("objType");
            fromAnalysisInfo = getArguments().getParcelable("");
            counter = getArguments().getParcelable("counter");
        }
        // Defaulted because later code writes statSign on it with no null check.
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = new FromAnalysisInfo();
        }
    }

    /**
     * Reset paging and clear the rows before requesting, so the first item of the reply is treated
     * as the start of the list and gets the group title.
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        mStoreIndex = 0;
        loadMorePageHelper.reset();
        mData.clear();
        mAdapter.notifyDataSetChanged();
        viewModel.getRelatedGoodsStores(mObjId, mGoodsParams, mPage, getObjType());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initTitle();
        bindViewModel();
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        // Assigned here, which is what enables the tab listener.
        manager = new WrapContentLinearLayoutManager(view.getContext());
        mRecycleView.setLayoutManager(manager);

        mAdapter = new GoodsTagAdapter(getActivity(), mData, mOnClickListener);
        // is_fav 1 sends an unfav request and anything else sends a fav request; statSign is
        // copied only when the item has a non-empty one.
        mAdapter.setFavClickListener(info -> {
                    if (!TextUtils.isEmpty(info.statSign)) {
                        fromAnalysisInfo.statSign = info.statSign;
                    }
                    if (info.is_fav == 1) { //已收藏是 1
                        behaviorViewModel.unfavWiki(info.id, MallGoodsInfo.TYPE_COLLECT_WIKI, fromAnalysisInfo);
                    } else {//未收藏是 0
                        behaviorViewModel.favWiki(info.id, MallGoodsInfo.TYPE_COLLECT_WIKI, fromAnalysisInfo);
                    }
                }

        );
        mRecycleView.setAdapter(mAdapter);

        // The load-more callback ignores its start argument and requests mPage, which initResponse
        // has already advanced past the last loaded page.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(start -> viewModel.getRelatedGoodsStores(mObjId, mGoodsParams, mPage, getObjType()), "");
        loadMorePageHelper.addScrollListener(mRecycleView);
        mLoadingView.showLoading();
        // The first request comes last, because the observers registered above use mAdapter and
        // loadMorePageHelper, which are created just before it.
        viewModel.getRelatedGoodsStores(mObjId, mGoodsParams, mPage, getObjType());
    }

    /**
     * The view's tag_item tag picks the target: goods open a goods page, a store opens its owner's
     * user center, and any other tag does nothing.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object object = v.getTag(R.id.tag_item);
            if (object instanceof MallGoodsInfo) {
                if (v.getTag(R.id.tag_statsign) != null) {
                    String statSign = (String) v.getTag(R.id.tag_statsign);
                    fromAnalysisInfo.statSign = statSign;
                }
                MallGoodsInfo info = (MallGoodsInfo) object;

                // Only types "3" and "5" send this tracking event, with different event names and
                // parent types.
                if (TextUtils.equals(mObjType, "3")) {
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectParentTypeEvent("articledetail_goods_contents", info.id, "wiki", mObjId, "article");
                } else if (TextUtils.equals(mObjType, "5")) {
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectParentTypeEvent("picdetail_goods_contents", info.id, "wiki", mObjId, "note");
                }
                // targetType is "goods" for TYPE_WIKI items and "mall_goods" for all others.
                String targetType = info.type == MallGoodsInfo.TYPE_WIKI ? "goods" : "mall_goods";
                String from = "photo_goods";
                String scene;
                String ofdid = "";
                // Types "1" and "5" take from out of act_params and set the ofdid label; "4"
                // reports blank_goods in the blank scene; "3" reports article_goods in the article
                // scene; "2" and unknown types keep photo_goods in the photo scene.
                if ("1".equals(mObjType) || "5".equals(mObjType)) {
                    from = fromAnalysisInfo.act_params.get("type");
                    ofdid = "".equals(mObjType) ? "picDetail" : "photoDetail";
                    scene = "photo";
                } else if ("2".equals(mObjType)) {
                    scene = "photo";
                } else if ("4".equals(mObjType)) {
                    from = "blank_goods";
                    scene = "blank";
                } else if ("3".equals(mObjType)) {
                    from = "article_goods";
                    scene = "article";
                } else {
                    scene = "photo";
                }
                // The item's own statSign replaces the tag value set above, even when the item's
                // value is null.
                fromAnalysisInfo.statSign = info.statSign;
                MallGoodsNavKt.routeToWiki(info, ofdid, fromAnalysisInfo);
                AnalysisProxyFactory.create(AnalysisAPI.class).reportCorrelationType(from,mObjId,scene,info.id,targetType);
            } else if (object instanceof StoreInfo) {
                // Opens the store owner's user center, passing the same analysis info.
                RouteNavigator.openUserCenterWithParams(((StoreInfo) object).getUid(), "photoDetail", null, null, fromAnalysisInfo);
            }
        }
    };

}
