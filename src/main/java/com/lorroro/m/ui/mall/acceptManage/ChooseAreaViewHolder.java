/*
 * Row of the location picker: shows one province, city or area name, with a tick when its id
 * matches the selected id passed in. Each bind method also stores the item itself under tag_data
 * on the row view, and the click listener from the adapter reads that tag to learn what was
 * tapped.
 */
package com.lorroro.m.ui.mall.acceptManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.AcceptArea;
import com.entity.AcceptCity;
import com.entity.AcceptProvince;
import com.lorroro.m.R;

public class ChooseAreaViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.iv_select)
    ImageView ivSelect;

    public ChooseAreaViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        // Fields are bound before the shared click listener is attached to the whole row.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(listener);
    }

    public void bindProvince(AcceptProvince item, int provinceId) {
        ivSelect.setVisibility(provinceId == item.province_id ? View.VISIBLE : View.GONE);
        tvArea.setText(item.province_name);
        // Overwritten on every bind, so a recycled row reports the item it now shows rather than
        // its previous one.
        itemView.setTag(R.id.tag_data, item);
    }

    public void bindCity(AcceptCity item, int cityId) {
        ivSelect.setVisibility(cityId == item.city_id ? View.VISIBLE : View.GONE);
        tvArea.setText(item.city_name);
        itemView.setTag(R.id.tag_data, item);
    }

    public void bindArea(AcceptArea item, int areaId) {
        ivSelect.setVisibility(areaId == item.area_id ? View.VISIBLE : View.GONE);
        tvArea.setText(item.area_name);
        itemView.setTag(R.id.tag_data, item);
    }
}
