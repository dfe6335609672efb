/*
 * Shows a brand category catalog as a four-column staggered grid. onViewCreated builds the adapter
 * over mData, subscribes to the view model's category and error streams, then starts a load and
 * shows the loading state. Each loaded response is flattened into mData as title rows (type -1)
 * and sub-category rows (type -2), and the adapter is told to redraw. Clicking a sub-category
 * reports its id, opens its link and sends a tracking event with an id taken from that link.
 */
package com.lorroro.m.ui.trade.mall.categoryList;

import com.lorroro.mobile.utils.ErrorUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.GoodsCategory;
import com.entity.ItemObjBean;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.base.base.BaseFragment;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentBrandcategoryListBinding;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.utils.SafeConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class BrandCategoryListFragment extends BaseFragment<FragmentBrandcategoryListBinding> {

    /**
     * initResponseData clears and refills this list in place and then notifies the adapter that
     * was built over it.
     */
    private List<ItemObjBean> mData = new ArrayList<>();

    private NewSubCategoryAdapter mAdapter;

    private CategoryListViewModel categoryListViewModel;

    private void bindView() {
        // Errors go to a subject that is tied to this fragment's lifecycle and host activity, and
        // bindView also renders that subject.
        categoryListViewModel = new CategoryListViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));

        // Results are observed on the main thread because the handler touches views, and
        // bindToLifecycle ends the subscription with the fragment.
        categoryListViewModel.categoryData.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(category -> {
                    getViewBinding().loadingView.loadingComplete();
                    // A null response, a null list or an empty list all show the empty state
                    // instead of the grid.
                    if (category == null || category.list == null || category.list.size() == 0) {
                        getViewBinding().loadingView.showEmpty(0, "");
                    } else {
                        initResponseData(category);
                    }
                }, SafeConsumer.wrap(e -> {
                    // Stream errors go through handleError into errorSubject, and the subscription
                    // below turns them into the error view.
                    categoryListViewModel.handleError(e, categoryListViewModel.errorSubject);
                })));

        categoryListViewModel.errorSubject.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe
                (errorSubject -> getViewBinding().loadingView.showError(getString(R.string.error_msg), view -> {
                    // Retry only calls load again, so the categoryData subscription above receives
                    // the new result.
                    categoryListViewModel.load();
                }));
    }

    /**
     * For example, a category titled "A" with two sub-categories adds three items: one -1 row and
     * two -2 rows. A category with a blank title adds only its sub-category rows.
     */
    private void initResponseData(GoodsCategory category) {
        mData.clear();
        for (int i = 0; i < category.list.size(); i++) {
            GoodsCategory.CateBean bean = category.list.get(i);
            if (!TextUtils.isEmpty(bean.title)){
                mData.add(new ItemObjBean(bean, -1));
            }
            // Sub-categories are added even when the title row was skipped.
            for (int j = 0; j < bean.sub_cate.size(); j++) {
                GoodsCategory.SubCateBean subBean = bean.sub_cate.get(j);
                mData.add(new ItemObjBean(subBean, -2));

            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initView(){
        // Four spans, vertical scrolling.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL);
        mAdapter = new NewSubCategoryAdapter(getContext(), mData, itemSubClickListener, null);
        getViewBinding().rvSubcategory.setLayoutManager(staggeredGridLayoutManager);
        getViewBinding().rvSubcategory.setAdapter(mAdapter);
    }

    public static BrandCategoryListFragment newInstance(){
        return new BrandCategoryListFragment();
    }

    public BrandCategoryListFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before bindView, because the data handler calls initResponseData,
        // which uses mAdapter. bindView must run before load so that categoryListViewModel exists.
        initView();
        bindView();
        categoryListViewModel.load();
        getViewBinding().loadingView.showLoading();
        getViewBinding().ivBack.setOnClickListener(v -> getActivity().finish());
    }

    View.OnClickListener itemSubClickListener = v -> {
        // The clicked view must carry its SubCateBean under R.id.tag_item.
        GoodsCategory.SubCateBean item = (GoodsCategory.SubCateBean) v.getTag(R.id.tag_item);
        AnalysisProxyFactory.create3(AnalysisAPI.class).reportMallCategoryIndex(item.id);
        LinkRouter.openLink(v.getContext(), item.link, "brandList", null, null);

        // hhzb:// links carry a Base64-encoded payload
        String goodsId = item.link;
        if (goodsId.startsWith("hhzb://")) {
            goodsId = new String(Base64.decode(goodsId.substring(7), Base64.NO_WRAP));
        }

        // For example, "a:b:42" gives "42". With no colon, lastIndexOf returns -1, so the whole
        // string is kept.
        String gio_branch_eid = goodsId.substring(goodsId.lastIndexOf(":") + 1);
        if (goodsId.contains("{")) {
            // The search for a colon starts at index 5. For "abcde:{x}" it finds the colon at 5
            // and keeps "{x}". If no colon is found, indexOf returns -1 and the whole string is
            // kept.
            goodsId = goodsId.substring(goodsId.indexOf(":", 5) + 1);
            gio_branch_eid = goodsId;
        }
        ApiProxyFactory.getProxy(GioApi.class).trackObjectOnly("brandlist_icon_clk", gio_branch_eid);
    };
}
