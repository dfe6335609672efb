/*
 * Lists provinces in a RecyclerView under a fixed header row at adapter position 0, so each
 * adapter position p maps to cityList[p - 1]. Each province's tag groups rows under sticky index
 * headers. chooseData maps a province code to its chosen entries and drives both the per-row count
 * text and isAllSelected. Call setCityList before setChooseData, because the select-all check
 * compares against cityList and setCityList does not notify the view. Row, select-all and
 * main-area clicks are passed to the host through the three listeners.
 */
package com.lorroro.m.ui.account.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.base.utils.location.typedata.SelectedProvinceDataType
import com.lorroro.m.R
import com.lorroro.m.decorationTask.stickyRecyclerHeader.StickyRecyclerHeadersAdapter

class NewChooseServiceAreaAdapter : RecyclerView.Adapter<NewChooseServiceAreaAdapter.ItemViewHolder>(), StickyRecyclerHeadersAdapter<NewChooseServiceAreaAdapter.IndexViewHolder> {
    /**
     * Keyed by province code; each list holds that province's chosen entries. It is only ever
     * cleared and refilled, never replaced.
     */
    private var chooseData: MutableMap<String, MutableList<String>>? = mutableMapOf()
    val cityList: MutableList<SelectedProvinceDataType> = mutableListOf()

    private var itemClickListener: ((Int, SelectedProvinceDataType) -> Unit)? = null
    private var chooseAllListener: ((Boolean, List<SelectedProvinceDataType>) -> Unit)? = null
    private var chooseMainAreaListener: (() -> Unit)? = null

    /**
     * Records the header-inclusive adapter position and the province code of the last tapped row.
     */
    private var selectedPosition = -1
    private var selectedKey: String? = ""
    /**
     * The main area set by setMainArea; the header row shows it through getMainAreaText.
     */
    private var city: String? = ""
    private var province: String? = ""

    var isAllSelected: Boolean = false
    private var allSelectTouched: Boolean = false
    /**
     * Read only when a header holder is created, so it must be set before the header is first
     * inflated. Changing it later does not affect a header that already exists.
     */
    var isSelectAllVisible: Boolean = false

    fun setOnItemClickListener(itemClick: (Int, SelectedProvinceDataType) -> Unit) {
        itemClickListener = itemClick
    }

    fun setOnChooseAllClickListener(chooseAllClick: (Boolean, List<SelectedProvinceDataType>) -> Unit) {
        chooseAllListener = chooseAllClick
    }

    fun setOnChooseMainAreaClickListener(chooseMainAreaClick: () -> Unit) {
        chooseMainAreaListener = chooseMainAreaClick
    }

    /**
     * The entries are copied into this adapter's own map, but the inner lists are still shared
     * with the caller. The whole list is then rebound.
     */
    fun setChooseData(map: MutableMap<String, MutableList<String>>) {
        chooseData?.clear()
        chooseData?.putAll(map)


        updateAllSelectedState(map)
        notifyDataSetChanged()
    }

    /**
     * 更新选中状态
     */
    private fun updateAllSelectedState(map: MutableMap<String, MutableList<String>>) {
        if (chooseData == null) return

        if (map.isEmpty()) {
            isAllSelected=false
            return
        }

        // Every province needs an entry. For example, 34 provinces with 33 keys gives false.
        if (map.size != cityList.size) {
            isAllSelected = false
            return
        }

        // A province whose matching entry has fewer items than its city list stops the check at
        // once. For example, 2 of 3 cities gives false. The return leaves the whole function, not
        // just the lambda.
        cityList.forEach { city ->
            map.entries.forEach {
                 if (it.key == city.province.code) {
                    if (it.value.size != city.province.cities.size) {
                        isAllSelected = false
                        return
                    }
                }
            }
        }
        isAllSelected = true
    }


    /**
     * Does not notify the view; a later setChooseData or notify call is needed to redraw.
     */
    fun setCityList(value: List<SelectedProvinceDataType>) {
        cityList.clear()
        cityList.addAll(value)
    }

    /**
     * Only row 0, the header, is refreshed.
     */
    fun setMainArea(province: String?, city: String?) {
        this.province = province
        this.city = city
        notifyItemChanged(0)
    }

    /**
     * Rows whose tags are equal share an id, so adjacent provinces with the same tag fall under
     * one sticky header. The header row uses -1.
     */
    override fun getHeaderId(position: Int): Long {
        return if (position == 0) {
            -1
        } else {
            cityList[position - 1].tag.hashCode().toLong()
        }
    }

    /**
     * The extra row is the header at position 0.
     */
    override fun getItemCount(): Int {
        return cityList.size + 1
    }

    /**
     * Returns an empty string if either part is null or empty. "X" and "X" gives "X"; "X" and "Y"
     * gives "X.Y".
     */
    fun getMainAreaText(): String? {
        return if (province.isNullOrEmpty() || city.isNullOrEmpty()) ""
        else {
            if (province == city)
                city
            else
                "$province.$city"
        }
    }

    override fun onBindHeaderViewHolder(holder: IndexViewHolder?, position: Int) {
        // The position is shifted by one to skip the header row.
        holder?.tvIndex?.text = cityList[position-1].tag
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): IndexViewHolder {
        return IndexViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.item_service_area_index, parent, false))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // getItemViewType returns only TYPE_HEADER or TYPE_ITEM, so the else branch just repeats
        // the item layout.
        val holder = when (viewType) {
            TYPE_HEADER -> ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_choose_service_area_header,
                    parent,
                    false
                ),viewType)
            TYPE_ITEM -> ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_service_area,
                    parent,
                    false
                ),viewType)
            else -> ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_service_area,
                    parent,
                    false
                ),viewType)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {


        when(holder.viewType){

            TYPE_HEADER -> {
                // The tap flips the flag and passes the whole cityList to the host. The check icon
                // is redrawn only when this row is bound again.
                holder.ivSelectAll.setOnClickListener {
                    isAllSelected = !isAllSelected
                    allSelectTouched = true
                    chooseAllListener?.invoke(isAllSelected, cityList)
                }

                // An empty main area shows the grey placeholder; otherwise the text is shown in
                // black.
                if (getMainAreaText()?.isEmpty() == true) {
                    holder.tvGpsLocation.text = "请选择"
                    holder.tvGpsLocation.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.color_b5b5b5))
                } else {
                    holder.tvGpsLocation.text = getMainAreaText()
                    holder.tvGpsLocation.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.black))
                }
                holder.tvGpsLocation.setOnClickListener { chooseMainAreaListener?.invoke() }

                holder.ivSelectAll.setImageResource(if (isAllSelected) R.mipmap.ic_check_s else R.mipmap.ic_check_service_scope)
            }

            TYPE_ITEM -> {

                val itemPosition = position -1

                val selectedProvinceDataType = cityList[itemPosition]
                holder.tvProvince.text = selectedProvinceDataType.province.name
                val provinceCode = selectedProvinceDataType.province.code
                val cities = selectedProvinceDataType.province.cities

                // The split line is shown only between items of the same index group
                if (itemPosition != cityList.lastIndex && (position >= cityList.size || cityList[itemPosition].tag == cityList[position].tag)) {
                    holder.splitLine.visibility = View.VISIBLE
                }else {
                    holder.splitLine.visibility = View.GONE
                }

                // The listener gets the header-inclusive adapter position, captured when the row
                // was bound, not the cityList index.
                holder.itemView.setOnClickListener {
                    selectedPosition = position
                    selectedKey = provinceCode
                    itemClickListener?.invoke(position,cityList[itemPosition]!!)
                }

                // The count text compares the chosen size with the province's city count. With 5
                // cities, 5 chosen shows "已全选", 0 shows blank and 2 shows "已选2个". A province with
                // no entry also shows blank.
                if (chooseData?.containsKey(provinceCode) == true){
                    if (chooseData?.get(provinceCode)?.size == cities.size) {
                        holder.tvChooseNum.text = "已全选"
                    }else if (chooseData?.get(provinceCode)?.size == 0) {

                        holder.tvChooseNum.text = ""
                    }else {
                        val province = chooseData?.get(provinceCode)?.size!!
                        if (province > 0) {
                            holder.tvChooseNum.text = "已选" + chooseData?.get(provinceCode)?.size + "个"
                        }else {
                            holder.tvChooseNum.text = ""
                        }
                    }

                } else holder.tvChooseNum.text = ""
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_ITEM
    }

    /**
     * An inner class, so the header branch can read isSelectAllVisible. Only the fields for its
     * viewType are assigned; reading any other lateinit field throws
     * UninitializedPropertyAccessException.
     */
    inner class ItemViewHolder(itemView: View,var viewType: Int) : RecyclerView.ViewHolder(itemView) {

        lateinit var tvProvince: TextView
        lateinit var tvChooseNum: TextView
        lateinit var splitLine: View
        lateinit var tvGpsLocation: TextView
        lateinit var ivSelectAll: ImageView
        lateinit var rlSelectALl: RelativeLayout
        lateinit var bottomLine: View
        lateinit var llMore: LinearLayout

        init {

            when (viewType) {
                TYPE_HEADER -> {
                    tvGpsLocation = itemView.findViewById(R.id.tvGpsLocation)
                    ivSelectAll = itemView.findViewById(R.id.ivSelectAll)
                    rlSelectALl = itemView.findViewById(R.id.rlSelectALl)
                    bottomLine = itemView.findViewById(R.id.bottom_line)
                    llMore = itemView.findViewById(R.id.llMoreServiceAddress)
                    // The select-all row and its bottom line are shown or hidden together, once,
                    // when the holder is created.
                    rlSelectALl.visibility = if (isSelectAllVisible) View.VISIBLE else View.GONE
                    bottomLine.visibility = if (isSelectAllVisible) View.VISIBLE else View.GONE
                }
                TYPE_ITEM -> {
                    tvProvince = itemView.findViewById(R.id.tvProvince)
                    tvChooseNum = itemView.findViewById(R.id.tvChooseNum)
                    splitLine = itemView.findViewById(R.id.splitLine)
                }
            }
        }
    }

    class HeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Holder for the sticky index header; its tvIndex shows a province's tag.
     */
    class IndexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvIndex: TextView

        init {
            tvIndex = itemView.findViewById(R.id.tvIndex)
        }
    }

    companion object {

        /**
         * The view types returned by getItemViewType; the header type is used only at position 0.
         */
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }
}
