/*
 * Shows a list of area entries in a RecyclerView, one row per entry showing its name. The adapter
 * keeps the list reference it was given, and a null list shows no rows.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.AreaInfo;
import com.lorroro.m.R;

import java.util.List;

public class LocationCityAdapter extends RecyclerView.Adapter {

    List<AreaInfo> cities;

    public LocationCityAdapter(List<AreaInfo> areasInfos) {
        cities = areasInfos;
    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder makes only CityViewHolder, whatever the view
        // type.
        CityViewHolder viewHolder = (CityViewHolder) holder;
        viewHolder.cityText.setText(cities.get(position).name);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new CityViewHolder(inflater.inflate(R.layout.item_house_location_city, parent, false));
    }

    /**
     * Looks up the city text view once per inflated row, so binding only has to set text.
     */
    static class CityViewHolder extends RecyclerView.ViewHolder {
        TextView cityText;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            cityText = itemView.findViewById(R.id.tvCity);
        }
    }
}
