/*
 * Shows a horizontally scrolling strip of featured brands under a fixed title and a more-brands
 * link. Each call to bindData builds a new horizontal LinearLayoutManager and a new
 * BrandZoneNewAdapter over brand_list, passing in the constructor's listener for item clicks. The
 * more link reports an operation click and then opens the brand zone route.
 */
package com.lorroro.m.ui.trade.mall.mallDetail.viewHolder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.MallBanner;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.databinding.AdapterMallBrandBinding;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.trade.brand.adapter.BrandZoneNewAdapter;

public class MallDetailBrandViewHolder extends RecyclerView.ViewHolder {

    AdapterMallBrandBinding binding;
    View.OnClickListener listener;
    public MallDetailBrandViewHolder(AdapterMallBrandBinding binding, View.OnClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setFullSpan(true);

        this.binding.getRoot().setLayoutParams(lp);

        this.listener = listener;
    }


    public void bindData(MallBanner mallBanner) {
        // A null or empty brand_list hides the whole block.
        if (mallBanner.brand_list != null && mallBanner.brand_list.size() > 0) {
            binding.linList.setVisibility(View.VISIBLE);
            binding.tvTitle.setText("精选品牌");
            binding.tvDesc.setText("更多品牌");

            // The lambda is replaced on each bind and reports the click through the analysis proxy
            // before navigating.
            binding.tvDesc.setOnClickListener(v -> {
                AnalysisProxyFactory.create3(AnalysisAPI.class).operationClick("MallSuggest", "MallSuggest", "MoreBrand");
                RouteNavigator.openBrandZone("MallSuggest", "", "");
            });

            binding.rlView.setPadding(0, 0, 0, 0);

            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            binding.rlView.setLayoutManager(layoutManager);

            BaseMultipleItemAdapter brandZoneNewAdapter = new BrandZoneNewAdapter(itemView.getContext(), 2, mallBanner.brand_list, null, listener);
            brandZoneNewAdapter.setHeaderCount(0);
            // A footer slot is added only when there are more than five brands; six brands give
            // one footer, five give none.
            brandZoneNewAdapter.setFooterCount(mallBanner.brand_list.size() > 5 ? 1 : 0);
            binding.rlView.setAdapter(brandZoneNewAdapter);

        } else {
            binding.linList.setVisibility(View.GONE);
        }
    }
}
