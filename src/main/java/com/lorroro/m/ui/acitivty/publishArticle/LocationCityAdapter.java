/*
 * RecyclerView adapter that shows one text row per AreaInfo, putting its name into tvCity of a row
 * inflated from item_house_location_city. The list is kept by reference, so a caller that changes
 * it must notify the adapter for rows to update.
 */
package com.lorroro.m.ui.acitivty.publishArticle;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.entity.AreaInfo;

import java.util.List;

public class LocationCityAdapter extends RecyclerView.Adapter{

    /**
     * May be null; getItemCount then reports 0, so no row is bound.
     */
    List<AreaInfo> cityInfos;

    public LocationCityAdapter(List<AreaInfo> areasInfos) {
        this.cityInfos = areasInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ProvinceHolder(inflater.inflate(R.layout.item_house_location_city,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ProvinceHolder)holder).tvCity.setText(cityInfos.get(position).name);
    }

    @Override
    public int getItemCount() {
        return cityInfos==null?0:cityInfos.size();
    }

    static class ProvinceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCity)
        TextView tvCity;
        public ProvinceHolder(View itemView) {
            super(itemView);
            // Looks up tvCity once per holder, so binding a recycled row only sets text.
            ButterKnife.bind(this,itemView);
        }
    }
}
