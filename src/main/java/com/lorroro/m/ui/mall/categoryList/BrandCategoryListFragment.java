/*
 * Shows a brand's goods categories as a four-column grid and opens a tapped sub-category through
 * the link router. onViewCreated builds the adapter over the shared mData list, then creates the
 * view model and subscribes to its category and error streams, and only after that requests a
 * load. A loaded result is flattened into mData as header and item rows. An empty result shows the
 * empty state, and a failure shows a network error with a retry that loads again. Taps also report
 * a stats event and an analytics event named from the link.
 */
package com.lorroro.m.ui.mall.categoryList;

import com.lorroro.m.utils.SafeConsumer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.GoodsCategory;
import com.entity.ItemObjBean;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.analysis.StatService;
import com.lorroro.m.utils.LifecycleUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class BrandCategoryListFragment extends BaseLifeCycleSupportFragment {
    @BindView(R.id.rv_subcategory)
    HhzRecyclerView rvSubcategory;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    private List<ItemObjBean> mData = new ArrayList<>();
    private NewSubCategoryAdapter mAdapter;
    private CategoryViewModel categoryListViewModel;

    public static BrandCategoryListFragment newInstance() {
        return new BrandCategoryListFragment();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        bindView();
        // showLoading still runs before any result is handled, because results pass through
        // observeOn(mainThread) and so arrive on a later main-thread turn.
        categoryListViewModel.loadCategories();
        loadingView.showLoading();
    }

    private void bindView() {
        categoryListViewModel = new CategoryViewModel(LifecycleUtils.create(bindToLifecycle(), getActivity()));
        categoryListViewModel.goodsCategoryObservable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(listWraper -> {
                    loadingView.hideLoading();
                    // A null wrapper, a null list or an empty list all lead to the empty state
                    // instead of the grid.
                    if (listWraper == null || listWraper.list == null || listWraper.list.size() == 0) {
                        loadingView.showEmpty(0, "");
                        return;
                    }
                    initResponseData(listWraper);
                }, SafeConsumer.wrap(throwable ->
                        categoryListViewModel.handleError(throwable, categoryListViewModel.errorObservable))));

        categoryListViewModel.errorObservable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> loadingView.showError(getString(R.string.network_error), retryView -> {
                    categoryListViewModel.loadCategories();
                }));
    }

    private void initResponseData(GoodsCategory categoryListResp) {
        // mData is the same list the adapter was given in initView, so it is cleared and refilled
        // in place rather than replaced, and a single notifyDataSetChanged call refreshes the
        // grid.
        mData.clear();
        for (int i = 0; i < categoryListResp.list.size(); i++) {
            GoodsCategory.CateBean cat = categoryListResp.list.get(i);
            // A category with an empty title gets no -1 header row, but its sub-categories are
            // still added as -2 rows. For example, titled A with 2 subs followed by an untitled
            // category with 1 sub gives the rows A, sub, sub, sub.
            if (!TextUtils.isEmpty(cat.title)) {
                mData.add(new ItemObjBean(cat, -1));
            }
            for (int j = 0; j < cat.sub_cate.size(); j++) {
                GoodsCategory.SubCateBean sub = cat.sub_cate.get(j);
                mData.add(new ItemObjBean(sub, -2));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mAdapter = new NewSubCategoryAdapter(getContext(), mData, itemSubClickListener, null);
        rvSubcategory.setLayoutManager(layoutManager);
        rvSubcategory.setAdapter(mAdapter);

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_brand_category_list;
    }

    View.OnClickListener itemSubClickListener = v -> {
        // The tapped view's R.id.tag_item tag must hold a SubCateBean, and any other type makes
        // this cast throw.
        GoodsCategory.SubCateBean subCate = (GoodsCategory.SubCateBean) (v.getTag(R.id.tag_item));
        ServiceLocator.get(StatService.class).onCategoryClick(subCate.id);
        LinkRouter.route(v.getContext(), subCate.link, "brandList", null, null);
        //统计点击数据
        String trackLink = subCate.link;
        if (trackLink.startsWith("hhzb://")) {
            trackLink = new String(Base64.decode(trackLink.substring(7), Base64.NO_WRAP));
        }
        String findName = trackLink.substring(trackLink.lastIndexOf(":") + 1);
        if (trackLink.contains("{")) {
            findName = trackLink.substring(trackLink.indexOf(":", 5) + 1);
        }

        ServiceLocator.get(AnalyticsService.class).trackEvent("brandlist_icon_clk", findName);
    };

}
