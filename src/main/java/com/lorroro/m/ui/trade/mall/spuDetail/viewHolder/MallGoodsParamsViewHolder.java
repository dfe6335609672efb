/*
 * Fills a full-width section of a product detail list with the product's parameter summary, a SKU
 * selection line and an optional horizontal row of meal packages. The constructor makes the row
 * full span, finds the views and attaches the color and params click listeners. bindData then sets
 * texts and visibility from the product, the selected SKU and the SKU filter. It also tags both
 * clickable rows with the product so those listeners can read it.
 */
package com.lorroro.m.ui.trade.mall.spuDetail.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.MallGoodsInfo;
import com.entity.SkuFilter;
import com.entity.SkuInfo;
import com.lorroro.m.R;
import com.lorroro.m.ui.trade.mall.spuDetail.MallGoodsMealsAdapter;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class MallGoodsParamsViewHolder extends RecyclerView.ViewHolder {

    TextView titleText;
    TextView colorText;
    LinearLayout colorLayout;
    View divider;
    TextView paramsText;
    TextView paramsDescText;
    LinearLayout paramsLayout;
    View lineView;
    LinearLayout moreImgsLayout;
    BetterRecyclerView mealRecycler;
    LinearLayout mealLayout;

    public MallGoodsParamsViewHolder(View itemView, View.OnClickListener colorClickListener, View.OnClickListener paramsClickListener) {
        super(itemView);
        // Full span makes this row cover every column of a StaggeredGridLayoutManager instead of
        // one cell.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);

        initViews(itemView);

        colorLayout.setOnClickListener(colorClickListener);
        paramsLayout.setOnClickListener(paramsClickListener);
    }

    public void bindData(MallGoodsInfo mallGoodsInfo, SkuInfo skuInfo, SkuFilter skuFilter) {

        // A null or empty spec_params hides the whole params row.
        if (mallGoodsInfo.spec_params != null && mallGoodsInfo.spec_params.size() != 0) {
            paramsLayout.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            // At most two parameter titles are listed, each followed by a space, and a third or
            // later title adds "...". For example, titles A, B, C give "A B ...", while A, B give
            // "A B ".
            if (mallGoodsInfo.spec_params.size() > 2) {
                for (int i = 0; i < 2; i++) {
                    stringBuilder.append(mallGoodsInfo.spec_params.get(i).title).append(" ");
                }
                stringBuilder.append("...");
            } else {
                for (int i = 0; i < mallGoodsInfo.spec_params.size(); i++) {
                    stringBuilder.append(mallGoodsInfo.spec_params.get(i).title).append(" ");
                }
            }
            paramsDescText.setText(stringBuilder.toString());
        } else {
            paramsLayout.setVisibility(View.GONE);
        }

        if (skuInfo != null) {
            // 有SKU
            titleText.setText(titleText.getContext().getString(R.string.mall_goods_color_size));
            colorText.setText(skuInfo.sku_desc);
        } else {
            // 没有SKU，就取 SKU 筛选器上的文字
            titleText.setText("选择");
            // A null filter, a null attribute list or an empty list all fall back to the fixed
            // placeholder text. Otherwise every attribute title is joined, each with a trailing
            // space.
            if (skuFilter == null || skuFilter.sku_attr == null || skuFilter.sku_attr.size() == 0) {
                colorText.setText("颜色 尺寸");
            } else {
                StringBuilder spec = new StringBuilder();
                for (int i = 0; i < skuFilter.sku_attr.size(); i++) {
                    spec.append(skuFilter.sku_attr.get(i).title).append(" ");
                }
                colorText.setText(spec.toString());
            }
        }

        // The color and params click listeners read the product from these tags.
        colorLayout.setTag(R.id.tag_item, mallGoodsInfo);
        paramsLayout.setTag(R.id.tag_item, mallGoodsInfo);


        // A new adapter and a horizontal layout manager are built on every bind, so a recycled
        // holder shows the meals of the product just bound. The adapter also receives the product
        // id.
        if (mallGoodsInfo.meal_list != null && mallGoodsInfo.meal_list.size() != 0) {
            mealLayout.setVisibility(View.VISIBLE);
            MallGoodsMealsAdapter adapter = new MallGoodsMealsAdapter(mealLayout.getContext(), mallGoodsInfo.meal_list, mallGoodsInfo.id);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mealLayout.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mealRecycler.setLayoutManager(layoutManager);
            mealRecycler.setAdapter(adapter);
        } else {
            mealLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every child view once; titleText's id comes from the base module's resource class.
     */
    private void initViews(View itemView) {
        titleText = (TextView) itemView.findViewById(com.lorroro.base.R.id.tv_title);
        colorText = (TextView) itemView.findViewById(R.id.tv_color);
        colorLayout = (LinearLayout) itemView.findViewById(R.id.ll_color);
        divider = itemView.findViewById(R.id.line);
        paramsText = (TextView) itemView.findViewById(R.id.tv_params);
        paramsDescText = (TextView) itemView.findViewById(R.id.tv_params_desc);
        paramsLayout = (LinearLayout) itemView.findViewById(R.id.ll_params);
        lineView = itemView.findViewById(R.id.view_line);
        moreImgsLayout = (LinearLayout) itemView.findViewById(R.id.ll_more_imgs);
        mealRecycler = (BetterRecyclerView) itemView.findViewById(R.id.rl_meal);
        mealLayout = (LinearLayout) itemView.findViewById(R.id.ll_meal);
    }
}
