/*
 * Shows a list of province entries in a RecyclerView, one row per entry showing its province
 * field. The adapter keeps the list reference it was given, and a null list shows no rows.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.JsonAreaEntity;
import com.lorroro.m.R;

import java.util.List;

public class LocationProvinceAdapter extends RecyclerView.Adapter {

    List<JsonAreaEntity.AreasInfo> provinces;

    public LocationProvinceAdapter(List<JsonAreaEntity.AreasInfo> areasInfos) {
        provinces = areasInfos;
    }

    @Override
    public int getItemCount() {
        return provinces == null ? 0 : provinces.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder makes only ProvinceViewHolder, whatever the
        // view type.
        ProvinceViewHolder viewHolder = (ProvinceViewHolder) holder;
        viewHolder.provinceText.setText(provinces.get(position).province);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ProvinceViewHolder(inflater.inflate(R.layout.item_house_location_province, parent, false));
    }

    /**
     * Looks up the province text view once per inflated row, so binding only has to set text.
     */
    static class ProvinceViewHolder extends RecyclerView.ViewHolder {
        TextView provinceText;

        public ProvinceViewHolder(@NonNull View itemView) {
            super(itemView);
            provinceText = itemView.findViewById(R.id.tvProvince);
        }
    }
}
