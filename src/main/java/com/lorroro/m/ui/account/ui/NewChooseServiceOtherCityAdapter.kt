/*
 * Lists a province's cities in a RecyclerView under one header row, and tracks the chosen city
 * codes in selectedCities. The header shows the province name and a select-all toggle. Each city
 * row toggles its own code, then refreshes itself and the header at position 0. allSelected and
 * selectedCities are public, so the owning fragment can seed them with earlier choices before the
 * list is shown.
 */
package com.lorroro.m.ui.account.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.base.utils.location.typedata.CityDataType
import com.lorroro.m.R

class NewChooseServiceOtherCityAdapter(context: Context?, var provinceName: String?, private var cityDataList: List<CityDataType>) : BaseMultipleItemAdapter(context) {

    /**
     * When true, every city row shows as checked whatever selectedCities holds; it is set by the
     * header toggle, by picking the last unchosen city, or by the fragment.
     */
    var allSelected = false
    /**
     * Holds city codes, not names; the header toggle skips cities whose code is null or empty.
     */
    var selectedCities = mutableListOf<String>()


    init {
        headerCount = 1
    }

    override fun getDataCount(): Int {
        return cityDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.provinceText?.text = provinceName
            holder.selectAllLayout?.setOnClickListener {
                // Clearing first means selecting all on a list of 3 cities gives exactly 3 codes,
                // and deselecting all leaves none.
                selectedCities.clear()
                if (!allSelected) {
                    cityDataList.forEach { addCityName(it) }
                }
                allSelected = !allSelected
                notifyDataSetChanged()
            }
            holder.selectAllIcon?.setImageResource(if (allSelected) R.mipmap.ic_check_s else R.mipmap.ic_check_n)
            // The select-all row is shown only when dataCount is above 1, so a province with a
            // single city gets no select-all control.
            holder.selectAllLayout?.visibility = if (dataCount > 1) View.VISIBLE else View.GONE
        } else if (holder is OtherCityViewHolder) {
            // Data rows come after the single header, so adapter position 3 maps to city index 2.
            val index = position - getHeaderCount()
            val data = cityDataList[index]
            holder.cityText?.text = data.name
            holder.cityLayout?.setOnClickListener {
                if (selectedCities.contains(data.code)) {
                    selectedCities.remove(data.code)
                    allSelected = false
                } else {
                    data.code?.let { it1 -> selectedCities.add(it1) }
                    // Comparing sizes marks all as selected once every city is chosen, for example
                    // on the third pick of 3 cities; this relies on selectedCities holding no
                    // duplicates or codes from other provinces.
                    if (cityDataList.size == selectedCities.size) {
                        allSelected = true
                    }
                }
                notifyItemChanged(position)
                // Position 0 is the header, refreshed so its check icon follows allSelected.
                notifyItemChanged(0)
            }
            if (allSelected) {
                holder.selectIcon?.setImageResource(R.mipmap.ic_check_s)
            } else {
                holder.selectIcon?.setImageResource(if (selectedCities.contains(data.code)) R.mipmap.ic_check_s else R.mipmap.ic_check_n)
            }
            // The last city row hides its divider.
            holder.splitLine?.visibility = if (index < cityDataList.size - 1) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OtherCityViewHolder(inflater.inflate(R.layout.item_choose_service_other_city, parent, false))
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HeaderViewHolder(inflater.inflate(R.layout.item_choose_service_other_city_header, parent, false))
    }

    private fun addCityName(city: CityDataType) {
        if (!city.code.isNullOrEmpty()) {
            selectedCities.add(city.code!!)
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var selectAllIcon: ImageView? = null
        var selectAllLayout: RelativeLayout? = null
        var provinceText: TextView? = null

        init {
            selectAllIcon = itemView.findViewById(R.id.ivSelectAll)
            selectAllLayout = itemView.findViewById(R.id.rlSelectALl)
            provinceText = itemView.findViewById(R.id.tvProvince)
        }
    }

    class OtherCityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cityText: TextView? = null
        var selectIcon: ImageView? = null
        var cityLayout: RelativeLayout? = null
        var splitLine: View? = null

        init {
            cityText = itemView.findViewById(R.id.tvCity)
            selectIcon = itemView.findViewById(R.id.ivSelect)
            cityLayout = itemView.findViewById(R.id.rlCity)
            splitLine = itemView.findViewById(R.id.splitLine)
        }
    }
}
