/*
 * Shows a list of CountryCode rows in a RecyclerView through BaseMultipleItemAdapter, with no
 * header or footer rows. Each row is an AreaViewHolder that gets the shared click listener, and
 * each bind stores the row's CountryCode as a view tag so the listener can find the clicked code.
 */
package com.lorroro.m.ui.account.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.CountryCode
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.R
import com.lorroro.m.ui.viewHolder.AreaViewHolder

class AreaAdapter(context: Context?, private val mList: List<CountryCode>,
                  var checkClickListener: View.OnClickListener) : BaseMultipleItemAdapter(context) {


    override fun getDataCount() = mList.size

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = AreaViewHolder(inflater.inflate(R.layout.area_adapter, parent, false), checkClickListener)

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? = null

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? = null

    /**
     * AreaNumDialogFragment's listener casts the R.id.tag_item tag to CountryCode, so the tag must
     * be reset on every bind because holders are reused across positions.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AreaViewHolder) {
            val countryCode = mList[position]
            holder.bindCode(countryCode)
            holder.itemView.setTag(R.id.tag_item, countryCode)
        }
    }
}
