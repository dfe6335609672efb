/*
 * Shows a paged, two-column staggered list of wiki entries under a title taken from the routing
 * argument. bindViewMode must run first because it creates both view models and observes list,
 * error and favourite events. The first request in onCreate and the load-more callback both go
 * through mallGoodsListViewModel, and each response lands in initList. initList appends to the
 * list shared with WikiListAdapter and advances page. Errors end loading and, while the list is
 * empty, offer a retry through onRefresh; favourite events flip is_fav on matching items and
 * refresh only those rows.
 */
package com.lorroro.m.ui.trade.mall.goodsList.wiki;

import com.lorroro.m.utils.ToastUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.MallApiList;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CheckWikiListener;
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener;
import com.lorroro.m.ui.trade.mall.viewmodel.MallGoodsListViewModel;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/wiki/blind_box")
public class WikiListActivity extends BaseLifyCycleActivity {
    /**
     * The key matches the extra that the generated injector reads into params_title.
     */
    public static final String PARAMS_TITLE = "params_title";


    @Autowired
    String params_title;

    private BehaviorViewModel behaviorViewModel;

    private MallGoodsListViewModel mallGoodsListViewModel;

    private HHZLoadingView loadingView;
    private HhzRecyclerView hhzRecyclerView;
    HhzLoadMorePageHelper<Integer> hhzLoadMorePageHelper;

    private ImageView ivBack;
    private TextView tvTitle;

    WikiListAdapter wikiListAdapter;
    StaggeredGridLayoutManager layoutManager;

    FromAnalysisInfo fromAnalysisInfo;
    /**
     * Next page to request: it starts at 1, initList advances it after each response and onRefresh
     * resets it.
     */
    private int page = 1;

    CollectWikiListener collectWikiListener = new CollectWikiListener();
    CheckWikiListener checkWikiListener = new CheckWikiListener();

    /**
     * The same list object is given to WikiListAdapter, so clearing or appending here, followed by
     * a notify call, is how the adapter's data changes.
     */
    private List<ContentInfo> contentInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wiki_list);

        hhzRecyclerView = (HhzRecyclerView) findViewById(R.id.ll_list);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvTitle = (TextView) findViewById(R.id.tv_title);


        loadingView = (HHZLoadingView) findViewById(R.id.loading);
        ivBack.setOnClickListener(v -> finish());
        // Must come before the getBindBoxWiki call and the listener binding below, since both use
        // the view models created there.
        bindViewMode();

        tvTitle.setText(params_title);

        wikiListAdapter = new WikiListAdapter(this, contentInfos, checkWikiListener, collectWikiListener);

        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns to
        // fill gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        hhzRecyclerView.setLayoutManager(layoutManager);
        // On load-more the helper supplies a page number, which is forwarded unchanged to
        // getBindBoxWiki; page is passed as its starting value.
        hhzLoadMorePageHelper = new HhzLoadMorePageHelper<>(s -> {
            int p = s.intValue();
            mallGoodsListViewModel.getBindBoxWiki(p);
        }, page);
        hhzLoadMorePageHelper.addScrollListener(hhzRecyclerView);

        hhzRecyclerView.setAdapter(wikiListAdapter);

        mallGoodsListViewModel.getBindBoxWiki(page);
        loadingView.showLoading();


        fromAnalysisInfo = new FromAnalysisInfo();
        // Uses behaviorViewModel, so it must come after bindViewMode; the empty string is passed
        // through as given.
        collectWikiListener.bind(behaviorViewModel, fromAnalysisInfo, "");
    }

    private void bindViewMode() {
        mallGoodsListViewModel = new ViewModelProvider(this).get(MallGoodsListViewModel.class);
        behaviorViewModel = new ViewModelProvider(this).get(BehaviorViewModel.class);
        mallGoodsListViewModel.bindBoxWikiLiveData.observe(this, model -> {
                    loadingView.loadingComplete();
                    // model.data carries both the item list and the is_over flag that initList
                    // needs.
                    initList(model.data);
                });
        mallGoodsListViewModel.errorLiveData.observe(this, e -> {
                    loadingView.loadingComplete();
                    // Marks the load-more as failed. The full-screen error with retry appears only
                    // when nothing is listed yet, so a failed later page leaves the loaded items
                    // visible.
                    hhzLoadMorePageHelper.loadFailed();
                    if (contentInfos.size() == 0) {
                        loadingView.showError(getString(R.string.networkerror), v -> onRefresh());
                    }
                });
        behaviorViewModel.favWikiLiveData.observe(this, pair -> {
                    for (int i = 0; i < contentInfos.size(); i++) {
                        ContentInfo info = contentInfos.get(i);
                        // Only type 1202 items are compared, and their wiki must be non-null.
                        // Every match is updated, not just the first, and each is notified at
                        // headerCount plus its index with a payload object.
                        if (info.type == 1202) {
                            if (TextUtils.equals(info.wiki.id, (CharSequence) pair.second)) {
                                info.wiki.is_fav = 1;
                                wikiListAdapter.notifyItemChanged(wikiListAdapter.getHeaderCount() + i, new Object());
                            }
                        }
                    }
                    // The toast shows even when no listed item matched the id.
                    ToastUtil.show(WikiListActivity.this, "收藏成功");
                });
        behaviorViewModel.unfavWikiLiveData.observe(this, pair -> {
                    for (int i = 0; i < contentInfos.size(); i++) {
                        ContentInfo info = contentInfos.get(i);
                        // Mirrors the favourite handler but sets is_fav to 0, and no toast is
                        // shown.
                        if (info.type == 1202) {
                            if (TextUtils.equals(info.wiki.id, (CharSequence) pair.second)) {
                                info.wiki.is_fav = 0;
                                wikiListAdapter.notifyItemChanged(wikiListAdapter.getHeaderCount() + i, new Object());
                            }
                        }
                    }
                });

    }

    private void initList(MallApiList<ContentInfo> mallApiList) {

        // Page 1 replaces the list and later pages append. Example: the first response clears,
        // appends and moves page to 2, which goes to the helper with is_over as the next page to
        // request.
        if (page == 1) {
            contentInfos.clear();
        }
        contentInfos.addAll(mallApiList.list);
        wikiListAdapter.notifyDataSetChanged();

        page += 1;
        hhzLoadMorePageHelper.updateLoadState(mallApiList.is_over, page);
    }

    private void onRefresh() {
        page = 1;
        // Clearing and notifying before the request empties the screen at once; the helper is
        // reset after the page 1 request is sent.
        contentInfos.clear();
        wikiListAdapter.notifyDataSetChanged();
        mallGoodsListViewModel.getBindBoxWiki(page);
        hhzLoadMorePageHelper.reset();
    }
}
