/*
 * Shows a city heading with a count of the stores in that city.
 */
package com.lorroro.m.ui.brand.adapter.viewHolder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.entity.BrandCityShopBean
import com.lorroro.m.R

class BrandStoreTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
    private val tvNumber = view.findViewById<TextView>(R.id.tvNumber)

    @SuppressLint("SetTextI18n")
    fun bindData(brandCityShopBean: BrandCityShopBean) {
        tvTitle.text = brandCityShopBean.city_name
        // The count is the size of the shop list, so three shops show "共3家" and an empty list
        // shows "共0家".
        tvNumber.text = "共" + brandCityShopBean.shop_list.size + "家"
    }
}
