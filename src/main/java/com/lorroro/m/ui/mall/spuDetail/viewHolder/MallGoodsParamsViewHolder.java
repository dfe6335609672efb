/*
 * Shows a goods-detail item with the SKU selection row, the parameter summary row and an optional
 * horizontal row of meals. The constructor makes the item span the full width of a staggered grid,
 * binds the views and attaches the two caller-supplied click listeners. bindInfo then sets text
 * and visibility from a MallGoodsInfo. It also stores that info under R.id.tag_first on llColor
 * and llParams, the same views that carry the listeners. bindInfo relies on the constructor having
 * run, because the views are only assigned by ButterKnife.bind.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.MallGoodsInfo;
import com.entity.SkuFilter;
import com.entity.SkuInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.ui.mall.spuDetail.MallGoodsMealsAdapter;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.noober.background.R;

public class MallGoodsParamsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.ll_color)
    LinearLayout llColor;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_params)
    TextView tvParams;
    @BindView(R.id.tv_params_desc)
    TextView tvParamsDesc;
    @BindView(R.id.ll_params)
    LinearLayout llParams;
    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.ll_more_imgs)
    LinearLayout llMoreImgs;
    @BindView(R.id.rl_meal)
    BetterRecyclerView rlMeal;
    @BindView(R.id.ll_meal)
    LinearLayout llMeal;

    /**
     * selectListener goes to the colour/SKU row and paramsListener to the parameter row; the same
     * listener objects may serve many holders because the goods travel on the view tag.
     */
    public MallGoodsParamsViewHolder(View convertView, View.OnClickListener selectListener, View.OnClickListener paramsListener) {
        super(convertView);
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams
                .WRAP_CONTENT);
        // Full span makes this item take a whole row when the list uses a
        // StaggeredGridLayoutManager, instead of one column.
        layoutParams.setFullSpan(true);
        convertView.setLayoutParams(layoutParams);
        // Must run before the listeners are attached, since llColor and llParams are null until
        // binding assigns them.
        ButterKnife.bind(this, convertView);
        llColor.setOnClickListener(selectListener);
        llParams.setOnClickListener(paramsListener);
    }

    /**
     * goods_info must not be null, as its fields are read unguarded; showSkuInfo and skuFilter may
     * be null.
     */
    public void bindInfo(MallGoodsInfo goods_info, SkuInfo showSkuInfo, SkuFilter skuFilter) {
        if (goods_info.spec_params != null && goods_info.spec_params.size() != 0) {
            llParams.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llParams, View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            // show at most the first two parameter titles
            if (goods_info.spec_params.size() > 2) {
                for (int i = 0; i < 2; i++) {
                    sb.append(goods_info.spec_params.get(i).title).append(" ");
                }
                // For titles A, B, C the text becomes "A B ..."; with only A and B it is "A B "
                // with no ellipsis.
                sb.append("...");
            } else {
                for (int i = 0; i < goods_info.spec_params.size(); i++) {
                    sb.append(goods_info.spec_params.get(i).title).append(" ");
                }
            }
            tvParamsDesc.setText(sb.toString());
        } else {
            // GONE hides the parameter row and removes its space when there are no spec_params,
            // whether the list is null or empty.
            llParams.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llParams, View.GONE);
        }

        // A chosen SKU shows the selected label and its description; otherwise the row lists the
        // attribute titles to pick from, e.g. "Color Size ".
        if (showSkuInfo != null) {
            tvTitle.setText(tvTitle.getContext().getString(R.string.str_selected));
            tvColor.setText(showSkuInfo.sku_desc);
        } else {
            tvTitle.setText("选择");
            if (skuFilter != null && skuFilter.sku_attr != null && skuFilter.sku_attr.size() != 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < skuFilter.sku_attr.size(); i++) {
                    sb.append(skuFilter.sku_attr.get(i).title).append(" ");
                }
                tvColor.setText(sb.toString());
            } else {
                // A fixed default label is used when there is no filter or it has no attributes.
                tvColor.setText("颜色 尺寸");
            }
        }
        // Set on every bind so a recycled holder's rows always carry the goods currently shown.
        llColor.setTag(R.id.tag_first, goods_info);
        llParams.setTag(R.id.tag_first, goods_info);

        if (goods_info.meal_list != null && goods_info.meal_list.size() != 0) {
            llMeal.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llMeal, View.VISIBLE);
            // A new adapter and horizontal layout manager are built on every bind, replacing
            // whatever a recycled holder had before.
            MallGoodsMealsAdapter mallGoodsMealsAdapter = new MallGoodsMealsAdapter(llMeal.getContext(), goods_info.meal_list, goods_info.id);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(llMeal.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rlMeal.setLayoutManager(linearLayoutManager);
            rlMeal.setAdapter(mallGoodsMealsAdapter);
        } else {
            llMeal.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llMeal, View.GONE);
        }
    }
}
