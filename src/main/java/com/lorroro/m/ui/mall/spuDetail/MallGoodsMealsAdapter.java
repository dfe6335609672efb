/*
 * Lists set-meal entries in a RecyclerView, one view_hh_goods_deatils_mealitem cell per
 * SetMealDetailsEntity. Every cell receives the same title string along with its own entry. The
 * adapter owns its own copy of the entries, taken once in the constructor.
 */
package com.lorroro.m.ui.mall.spuDetail;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.SetMealDetailsEntity;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallMealViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MallGoodsMealsAdapter extends BaseMultipleItemAdapter {


    public List<SetMealDetailsEntity> meals = new ArrayList<>();
    public String title;
    public MallGoodsMealsAdapter( Context context,List<SetMealDetailsEntity> meals, String title) {
        super(context);
        this.title = title;
        // Copies the caller's entries into this adapter's own list, so later changes to the
        // caller's list are not seen; a null list makes addAll throw.
        this.meals.clear();
        this.meals.addAll(meals);
    }

    @Override
    public int getContentItemCount() {
        // The count follows the copied list, with no cap.
        return meals.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new MallMealViewHolder(layoutInflater.inflate(R.layout.view_hh_goods_deatils_mealitem, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MallMealViewHolder) {
            SetMealDetailsEntity item = meals.get(position);
            ((MallMealViewHolder) holder).bind(item,title);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
}
