/*
 * Shows a province header followed by one row per city, each with a check icon, using
 * BaseMultipleItemAdapter with a single header row. The header's select-all control flips the
 * select flag of every city and redraws the list. Row taps go to the listener passed in by the
 * caller, which reads the AreaInfo stored as the row's tag. allSelected is the shared state. It is
 * computed once from the list at construction, can be reassigned from outside when a row changes,
 * and is read on every header bind to draw its icon.
 */
package com.lorroro.m.ui.account.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.AreaInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.R
import kotlin.jvm.JvmField

class ChooseServiceOtherCityAdapter(
    context: Context?,
    var provinceName: String?,
    var otherCitys: List<AreaInfo>,
    private val otherCityClickListener: View.OnClickListener
) : BaseMultipleItemAdapter(context) {

    /**
     * The whole row view gets the click listener, so the view the listener receives is the
     * itemView whose tag onBindViewHolder sets to the row's AreaInfo.
     */
    class OtherCityViewHolder(itemView: View, clickListener:View.OnClickListener?) : RecyclerView.ViewHolder(itemView) {
        @JvmField var cityText: TextView?
        @JvmField var selectIcon: ImageView?
        @JvmField var cityLayout: RelativeLayout?
        @JvmField var splitLine: View?

        init {
            cityText = itemView.findViewById(R.id.tvCity)
            selectIcon = itemView.findViewById(R.id.ivSelect)
            cityLayout = itemView.findViewById(R.id.rlCity)
            splitLine = itemView.findViewById(R.id.splitLine)
            itemView.setOnClickListener(clickListener)
        }
    }

    /**
     * Only the select-all layout is clickable in the header; its tag, set during bind, holds the
     * Boolean the select-all listener reads back.
     */
    class HeaderViewHolder(itemView: View, clickListener:View.OnClickListener?) : RecyclerView.ViewHolder(itemView) {
        @JvmField var selectAllIcon: ImageView?
        @JvmField var selectAllLayout: RelativeLayout?
        @JvmField var provinceText: TextView?

        init {
            selectAllIcon = itemView.findViewById(R.id.ivSelectAll)
            selectAllLayout = itemView.findViewById(R.id.rlSelectALl)
            provinceText = itemView.findViewById(R.id.tvProvince)
            selectAllLayout?.setOnClickListener(clickListener)
        }
    }

    /**
     * Starts true and is cleared by any unselected city, so an empty list counts as all selected.
     */
    var allSelected = true
    private val selectAllClickListener: View.OnClickListener

    init {
        headerCount = 1

        // return@forEach only skips to the next element, so the loop still visits every city; the
        // result holds because later cities can only set false again.
        otherCitys.forEach {
            if (!it.select) {
                allSelected = false
                return@forEach
            }
        }

        selectAllClickListener = View.OnClickListener {
            // Reads the state current at the last header bind, then inverts it; e.g. a tag of true
            // makes every city unselected.
            allSelected = it.getTag(R.id.tag_item) as Boolean
            allSelected = !allSelected

            otherCitys.forEach {
                it.select = allSelected
            }

            // A full refresh is needed because the header icon and every row icon change together.
            notifyDataSetChanged()
        }
    }

    override fun getDataCount(): Int {
        return otherCitys.size
    }


    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_choose_service_other_city, parent, false)
        return OtherCityViewHolder(view, otherCityClickListener)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_choose_service_other_city_header, parent, false)
        return HeaderViewHolder(view, selectAllClickListener)
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.selectAllIcon?.setImageResource(if (allSelected) R.mipmap.ic_check_s else R.mipmap.ic_check_n)
            holder.selectAllLayout?.setTag(R.id.tag_item, allSelected)
            holder.provinceText?.text = provinceName
            // dataCount is the city count here, so with zero or one city the select-all row is
            // hidden.
            if (dataCount <= 1) {
                holder.selectAllLayout?.visibility = View.GONE
            } else {
                holder.selectAllLayout?.visibility = View.VISIBLE
            }
        } else if (holder is OtherCityViewHolder) {
            // Removes the header row from the adapter position; position 1 maps to city index 0.
            val cityPos = position - headerCount
            val cityInfo = otherCitys[cityPos]
            holder.cityText?.text = cityInfo.name
            holder.selectIcon?.setImageResource(if (cityInfo.select) R.mipmap.ic_check_s else R.mipmap.ic_check_n)
            // Divider under every row except the last; with 3 cities, index 2 has no line.
            holder.splitLine?.visibility = if (cityPos < otherCitys.size - 1) View.VISIBLE else View.GONE
            // Recycled holders must get a fresh tag on every bind, because the click listener
            // toggles whatever AreaInfo the tag holds.
            holder.itemView.setTag(R.id.tag_item, cityInfo)
        }
    }
}
