/*
 * Lists the entries of a set meal, one row per entry, each shown with the same meal title. The
 * constructor copies the given entries into the adapter's own list, and binding reads that copy by
 * position. Only content holders are built here.
 */
package com.lorroro.m.ui.trade.mall.spuDetail;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.SetMealDetailsEntity;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallMealViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MallGoodsMealsAdapter extends BaseMultipleItemAdapter {
    /**
     * Filled by copying the constructor's list, so later adds or removes on the caller's list do
     * not change the rows.
     */
    public List<SetMealDetailsEntity> mealList = new ArrayList();
    public String mealTitle;

    public MallGoodsMealsAdapter(Context context, List<SetMealDetailsEntity> list, String mealTitle) {
        super(context);
        this.mealTitle = mealTitle;
        this.mealList.clear();
        this.mealList.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int viewType) {
        return new MallMealViewHolder(this.inflater.inflate(R.layout.item_mall_goods_meal, viewGroup, false));
    }

    @Override
    public int getContentItemCount() {
        return this.mealList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Every row gets the shared mealTitle along with its own entry.
        if (viewHolder instanceof MallMealViewHolder) {
            ((MallMealViewHolder) viewHolder).bind(this.mealList.get(position), this.mealTitle);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }
}
