/*
 * Shows area entries in a RecyclerView, binding rows differently depending on the layoutRes given.
 * With hhz_item_simple_city_choose, it shows ProvinceDataType names right-aligned and
 * DefaultAreaDataType names left-aligned. With hhz_item_mall_choose_area, it shows
 * DefaultAreaDataType names and a select icon for entries matching a selected code.
 * updateSelection stores those codes and rebinds all rows. Clicks report the row position to the
 * listener given to setItemClickListener.
 */
package com.lorroro.base.utils.location.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.base.R
import com.lorroro.base.utils.location.typedata.DefaultAreaDataType
import com.lorroro.base.utils.location.typedata.ProvinceDataType
import com.lorroro.lib.utils.DisplayUtils

/**
 * 简单的地区选择适配器
 */
class SimpleAreaChooseAdapter<T>(
    var clazz: Class<T>,
    var dataList: MutableList<T>,
    @LayoutRes private val layoutRes: Int
) : RecyclerView.Adapter<SimpleAreaChooseAdapter.SimpleCityChooseViewHolder>() {
    private var itemClickListener: ((Int) -> Unit)? = null
    private var selectedProvince: String? = ""
    private var selectedCity: String? = ""
    private var selectedCounty: String? = ""

    override fun onBindViewHolder(holder: SimpleCityChooseViewHolder, position: Int) {
        // The listener is read at click time, so one set after binding still works. A click does
        // nothing when no listener is set.
        holder.itemLayout?.setOnClickListener {
            itemClickListener?.invoke(position)
        }
        // For any other layoutRes, neither branch runs, and rows keep the inflated layout's own
        // contents.
        if (layoutRes == R.layout.hhz_item_simple_city_choose) {
            bindSimpleItem(holder, position)
        } else if (layoutRes == R.layout.hhz_item_mall_choose_area) {
            bindCityItem(holder, position)
        }

    }

    private fun bindCityItem(holder: SimpleCityChooseViewHolder, position: Int) {
        if (clazz == DefaultAreaDataType::class.java) {
            val area = dataList[position] as DefaultAreaDataType
            holder.areaText?.text = area.name
            // A row shows the icon if its code equals any of the three selected codes. For
            // example, with selectedCity "110100", the row with code 110100 is marked.
            if (area.code == selectedProvince || area.code == selectedCity || area.code == selectedCounty) {
                holder.selectIcon?.visibility = View.VISIBLE
            } else {
                holder.selectIcon?.visibility = View.GONE
            }
        }
    }

    private fun bindSimpleItem(holder: SimpleCityChooseViewHolder, position: Int) {
        // Matches the exact Class object, so subclasses of these types bind nothing.
        when (clazz) {
            ProvinceDataType::class.java -> {
                holder.areaText?.text = (dataList[position] as ProvinceDataType).name
                holder.areaText?.gravity = Gravity.RIGHT
                holder.areaText?.setPadding(0, 0, DisplayUtils.dipToPxSystem(16f), 0)
            }
            DefaultAreaDataType::class.java -> {
                holder.areaText?.text = (dataList[position] as DefaultAreaDataType).name
                holder.areaText?.gravity = Gravity.LEFT
                holder.areaText?.setPadding(DisplayUtils.dipToPxSystem(16f), 0, 0, 0)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Defaults are the current selections, so updateSelection(city = "110100") changes only the
     * city and keeps province and county.
     */
    fun updateSelection(
        province: String? = selectedProvince, city: String? = selectedCity,
        county: String? = selectedCounty
    ) {
        selectedProvince = province
        selectedCity = city
        selectedCounty = county
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleCityChooseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View
        // Unknown layouts inflate the simple layout, but the holder still receives the original
        // layoutRes, so selectIcon stays null.
        return when (layoutRes) {
            R.layout.hhz_item_simple_city_choose -> {
                view = inflater.inflate(layoutRes, parent, false)
                SimpleCityChooseViewHolder(layoutRes, view)
            }
            R.layout.hhz_item_mall_choose_area -> {
                view = inflater.inflate(layoutRes, parent, false)
                SimpleCityChooseViewHolder(layoutRes, view)
            }
            else -> {
                view = inflater.inflate(R.layout.hhz_item_simple_city_choose, parent, false)
                SimpleCityChooseViewHolder(layoutRes, view)
            }
        }
    }

    /**
     * 设置点击回调
     */
    fun setItemClickListener(itemClick: (position: Int) -> Unit) {
        this.itemClickListener = itemClick
    }

    /**
     * 地区条目 viewholder
     */
    class SimpleCityChooseViewHolder(@LayoutRes layoutRes: Int, itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var view: View = itemView
        var areaText: TextView? = null
        var selectIcon: ImageView? = null
        var itemLayout: View? = null

        init {
            // Only the mall layout looks up iv_select. For other layouts, selectIcon is null and
            // the ?. calls that use it are skipped.
            if (layoutRes == R.layout.hhz_item_mall_choose_area) {
                selectIcon = itemView.findViewById(R.id.iv_select)
            }
            areaText = itemView.findViewById(R.id.tv_area_text)
            itemLayout = itemView.findViewById(R.id.item_layout)
        }
    }

}
