/*
 * Shows one level of a province, city and area picker at a time. The level field decides which of
 * the three lists supplies both the row count and the row data, and the matching selected id marks
 * the checked row. Every row shares one click listener, and ChooseAreaViewHolder tags each row
 * with its bound entity so the listener can read which one was tapped. setLevel and setSelectedIds
 * only store values, so the caller must notify the adapter afterwards.
 */
package com.lorroro.m.ui.trade.mall.acceptManage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.AcceptArea;
import com.entity.AcceptCity;
import com.entity.AcceptProvince;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.databinding.ItemMallChooseAreaBinding;

import java.util.ArrayList;

public class ChooseAreaAdapter extends BaseMultipleItemAdapter {

    /**
     * The three lists are kept by reference, so changes the caller makes to them show up on the
     * next bind.
     */
    private ArrayList<AcceptProvince> provinces;
    private ArrayList<AcceptCity> cities;
    private ArrayList<AcceptArea> areas;
    private View.OnClickListener itemClickListener;
    /**
     * Defaults to 0, which is TYPE_PROVINCE, until setLevel is called.
     */
    private int level;

    public static final int TYPE_PROVINCE = 0;
    public static final int TYPE_CITY = 1;
    public static final int TYPE_AREA = 2;

    /**
     * These are compared with each entity's id when binding; a value that matches no entity leaves
     * every row unchecked.
     */
    private int selectedProvinceId;
    private int selectedCityId;
    private int selectedAreaId;

    public ChooseAreaAdapter(Context context, ArrayList<AcceptProvince> provinces, ArrayList<AcceptCity> cities, ArrayList<AcceptArea> areas, View.OnClickListener listener) {
        super(context);
        this.provinces = provinces;
        this.cities = cities;
        this.areas = areas;

        itemClickListener = listener;
    }


    /**
     * Stores the ids without redrawing; rows already on screen change only when the adapter is
     * notified.
     */
    public void setSelectedIds(int province,int city,int area){
        selectedProvinceId = province;
        selectedCityId = city;
        selectedAreaId = area;

    }



    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        ChooseAreaViewHolder holder = new ChooseAreaViewHolder(ItemMallChooseAreaBinding.inflate(inflater, parent, false),
                itemClickListener);
        return holder;
    }

    /**
     * A level outside 0 to 2 yields zero rows.
     */
    @Override
    public int getContentItemCount() {
        int count = 0;
        switch (level) {
            case TYPE_PROVINCE:
                count = provinces.size();
                break;
            case TYPE_CITY:
                count = cities.size();
                break;
            case TYPE_AREA:
                count = areas.size();
                break;
        }
        return count;
    }

    /**
     * Holders of any other type are left unbound, and the position is read from the list chosen by
     * the current level.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ChooseAreaViewHolder) {
            switch (level) {
                case TYPE_PROVINCE:
                    ((ChooseAreaViewHolder) holder).bindProvince(provinces.get(position),selectedProvinceId);
                    break;
                case TYPE_CITY:
                    ((ChooseAreaViewHolder) holder).bindCity(cities.get(position),selectedCityId);
                    break;
                case TYPE_AREA:
                    ((ChooseAreaViewHolder) holder).bindArea(areas.get(position),selectedAreaId);
                    break;
            }

        }
    }

    /**
     * The new level takes effect only after the caller notifies the adapter.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * This adapter supplies no header or footer holders.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
}
