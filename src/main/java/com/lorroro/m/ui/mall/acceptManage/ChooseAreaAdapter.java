/*
 * Serves one of three lists to a RecyclerView, chosen by level: provinces (0), cities (1) or areas
 * (2). The lists are references shared with the caller, which refills them and then calls
 * setLevel, setSelectedIds and notifyDataSetChanged. getDataCount and onBindViewHolder both read
 * level, so they agree on which list the positions index. Every row uses one layout and one
 * ChooseAreaViewHolder type, which forwards clicks to the listener given here.
 */
package com.lorroro.m.ui.mall.acceptManage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.AcceptArea;
import com.entity.AcceptCity;
import com.entity.AcceptProvince;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;

import java.util.ArrayList;

public class ChooseAreaAdapter extends BaseMultipleItemAdapter {
    /**
     * Not copied, so the caller's changes to these lists are what the adapter shows after a
     * notify.
     */
    private ArrayList<AcceptProvince> provinces;
    private ArrayList<AcceptCity> cities;
    private ArrayList<AcceptArea> areas;

    private View.OnClickListener chooseListener;

    // 0 = province, 1 = city, 2 = area
    private int level;

    /**
     * Selected ids, used only to decide which row shows the tick.
     */
    private int provinceId;
    private int cityId;
    private int areaId;

    public ChooseAreaAdapter(Context context, ArrayList<AcceptProvince> provinces,
                             ArrayList<AcceptCity> cities, ArrayList<AcceptArea> areas, View.OnClickListener chooseListener) {
        super(context);
        this.provinces = provinces;
        this.cities = cities;
        this.areas = areas;
        this.chooseListener = chooseListener;
    }

    public void setSelectedIds(int provinceId, int cityId, int areaId) {
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.areaId = areaId;
    }

    @Override
    public int getDataCount() {
        int count = 0;
        switch (level) {
            case 0:
                count = provinces.size();
                break;
            case 1:
                count = cities.size();
                break;
            case 2:
                count = areas.size();
                break;
        }
        return count;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row to parent itself.
        View view = inflater.inflate(R.layout.rv_accept_area, parent, false);
        return new ChooseAreaViewHolder(view, chooseListener);
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChooseAreaViewHolder) {
            switch (level) {
                case 0:
                    ((ChooseAreaViewHolder) holder).bindProvince(provinces.get(position), provinceId);
                    break;
                case 1:
                    ((ChooseAreaViewHolder) holder).bindCity(cities.get(position), cityId);
                    break;
                case 2:
                    ((ChooseAreaViewHolder) holder).bindArea(areas.get(position), areaId);
                    break;
            }
        }
    }
}
