/*
 * Binds one city or area row: the label shows area_name, or city_name when that is empty, colored
 * main_blue_color when it matches the selected entity and all_cont_color otherwise. A tap on
 * tvArea records an area_list filter event, then passes the tapped view to the shared listener.
 */
package com.lorroro.m.ui.decoration.common.chooseaddress.refactor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.entity.DesignerSearchEntity
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.m.R
import com.lorroro.m.databinding.AdapterFindDesignerAreaBinding

class DesignerAreaRefactorViewHolder(val viewBinding: AdapterFindDesignerAreaBinding, val clickListener: View.OnClickListener) : RecyclerView.ViewHolder(viewBinding.root) {
    init {
        viewBinding.tvArea.setOnClickListener {
            // The lambda's it is the clicked view, so onClick(this) inside run forwards tvArea
            // itself.
            it.run {
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickArticleFilterArea("area_list")
                clickListener.onClick(this)
            }
        }
    }

    fun bindData(data: DesignerSearchEntity, entity: DesignerSearchEntity?) {
        with(viewBinding) {
            // The tag lets whoever handles the click read the entity bound to this row.
            tvArea.setTag(R.id.tag_item, data)
            tvArea.text = if (data.area_name.isNullOrEmpty()) data.city_name else data.area_name
            // With no selection the default text color is applied, so a reused view drops its
            // previous color.
            if (entity != null) {
                // The area check runs first; a row whose area_name differs from the selection's
                // still turns blue when its city_name matches, e.g. area "A", city "C" against
                // area "B", city "C".
                if (!data.area_name.isNullOrEmpty() && data.area_name == entity.area_name){
                    tvArea.setTextColor(tvArea.resources.getColor(R.color.main_blue_color))
                }else if(!data.city_name.isNullOrEmpty() && data.city_name == entity.city_name) {
                    tvArea.setTextColor(tvArea.resources.getColor(R.color.main_blue_color))
                } else {
                    tvArea.setTextColor(tvArea.resources.getColor(R.color.all_cont_color))
                }
            } else {
                tvArea.setTextColor(tvArea.resources.getColor(R.color.all_cont_color))
            }
            divider.visibility = if (data.is_last) View.GONE else View.VISIBLE
        }
    }
}
