/*
 * Binds one full-width row of a mall detail list that shows a horizontal strip of brands taken
 * from a MallBanner. The constructor sets staggered-grid layout params and binds the views.
 * setData either hides the whole section or fills in the title, the more-brands link and a new
 * BrandZoneNewAdapter. That adapter receives the click listener given at construction.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.MallBanner;
import com.lorroro.m.R;
import com.lorroro.m.router.Router;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.brand.adapter.BrandZoneNewAdapter;

public class MallDetailBrandViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lin_list)
    LinearLayout linList;
    @BindView(R.id.rla_title)
    RelativeLayout relaTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rlView)
    RecyclerView rlView;
    @BindView(R.id.bottom_space)
    Space bottomSpace;

    /**
     * This listener is handed to each adapter that setData builds; no view of this holder gets it
     * directly.
     */
    View.OnClickListener clickListener;

    public MallDetailBrandViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        // Full span makes the row cover every column of a StaggeredGridLayoutManager instead of a
        // single cell.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
        // This must run before setData, because the annotated view fields stay null until they are
        // bound.
        ButterKnife.bind(this, itemView);
        clickListener = listener;
    }

    public void setData(MallBanner item) {
        // A null or empty brand_list sets linList to GONE, so the row takes no space.
        if (item.brand_list != null && item.brand_list.size() > 0) {
            linList.setVisibility(View.VISIBLE);
            tvTitle.setText("精选品牌");
            tvDesc.setText("更多品牌");
            // The link first records the click with analytics and then routes to the brand list,
            // tagging both with the same source name.
            tvDesc.setOnClickListener(v -> {
                ServiceLocator.get(AnalyticsService.class).trackClick("MallSuggest", "MallSuggest", "MoreBrand");
                Router.openBrandList("MallSuggest", "");
            });
            rlView.setPadding(0,0,0,0);
            // A new horizontal manager and adapter are built on every call, so rebinding a
            // recycled holder fully replaces the previous brands.
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rlView.setLayoutManager(manager);
            BaseMultipleItemAdapter brandZoneNewAdapter = new BrandZoneNewAdapter(itemView.getContext(),
                    2,
                    item.brand_list,
                    null,
                    clickListener);
            // With no header slot, adapter position 0 is the first brand.
            brandZoneNewAdapter.setHeaderCount(0);
            // a footer is only shown when there are more than five brands
            brandZoneNewAdapter.setFooterCount(item.brand_list.size() > 5 ? 1 : 0);
            rlView.setAdapter(brandZoneNewAdapter);
        } else {
            linList.setVisibility(View.GONE);
        }
    }
}
