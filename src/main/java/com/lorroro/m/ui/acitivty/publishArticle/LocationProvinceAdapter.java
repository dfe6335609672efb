/*
 * RecyclerView adapter listing provinces: each JsonAreaEntity.AreasInfo becomes a row inflated
 * from item_house_location_province, with its province string in tvProvince. Only one view type
 * exists, so onBindViewHolder casts every holder to ProvinceHolder.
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
import com.lorroro.m.entity.JsonAreaEntity;

import java.util.List;

public class LocationProvinceAdapter extends RecyclerView.Adapter{

    /**
     * Shared with the caller by reference; a null list shows as empty.
     */
    List<JsonAreaEntity.AreasInfo> areasInfos;

    public LocationProvinceAdapter(List<JsonAreaEntity.AreasInfo> areasInfos) {
        this.areasInfos = areasInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ProvinceHolder(inflater.inflate(R.layout.item_house_location_province,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ProvinceHolder)holder).tvProvince.setText(areasInfos.get(position).province);
    }

    @Override
    public int getItemCount() {
        return areasInfos==null?0: areasInfos.size();
    }

    static class ProvinceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvProvince)
        TextView tvProvince;
        public ProvinceHolder(View itemView) {
            super(itemView);
            // Binding in the constructor looks up tvProvince once per holder rather than on every
            // bind.
            ButterKnife.bind(this,itemView);
        }
    }
}
