/*
 * Binds one picker row for any of the three area levels. The row shows the name, shows the check
 * icon only when the entity's id equals the selected id, and stores the entity under R.id.tag_item
 * so the shared click listener can tell which one was tapped.
 */
package com.lorroro.m.ui.trade.mall.acceptManage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.AcceptArea;
import com.entity.AcceptCity;
import com.entity.AcceptProvince;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemMallChooseAreaBinding;

public class ChooseAreaViewHolder extends RecyclerView.ViewHolder {

    ItemMallChooseAreaBinding binding;

    /**
     * The listener is attached once per holder and is reused as the row is rebound to different
     * entities.
     */
    public ChooseAreaViewHolder(ItemMallChooseAreaBinding viewBinding, View.OnClickListener clickListener) {
        super(viewBinding.getRoot());

        this.binding = viewBinding;

        itemView.setOnClickListener(clickListener);
    }

    /**
     * For example, province_id 5 with selectId 5 shows the icon, while any other id hides it with
     * GONE, so it takes no space.
     */
    public void bindProvince(AcceptProvince province, int selectId) {
        binding.ivSelect.setVisibility(selectId == province.province_id ? View.VISIBLE : View.GONE);
        binding.tvArea.setText(province.province_name);

        itemView.setTag(R.id.tag_item,province);
    }

    public void bindCity(AcceptCity city, int selectId) {
        binding.ivSelect.setVisibility(selectId == city.city_id? View.VISIBLE : View.GONE);
        binding.tvArea.setText(city.city_name);

        itemView.setTag(R.id.tag_item,city);
    }

    public void bindArea(AcceptArea area, int selectId) {
        binding.ivSelect.setVisibility(selectId == area.area_id ? View.VISIBLE : View.GONE);
        binding.tvArea.setText(area.area_name);

        itemView.setTag(R.id.tag_item,area);
    }
}
