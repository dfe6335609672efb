/*
 * Binds one user row. It shows an icon chosen by company and certification status, the avatar and
 * name, optional tags, a price line, an optional rank badge, and a marker when is_decoration_tie
 * is "1". The checkbox both shows and writes HZUserInfo.isChecked. Tapping the row toggles the
 * checkbox, so both paths end in the same listener and the adapter's callback. Each bind also
 * registers the row view with AnalysisReporter under the user's statSign.
 */
package com.lorroro.m.ui.decoration.tab2

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import com.entity.HZUserInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.AdapterDesignerQuotationListBinding
import com.lorroro.mobile.utils.FlowTagViews
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.gone
import com.utils.visible

class DesignerQuotationServiceProviderViewHolder(
    var binding: AdapterDesignerQuotationListBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): DesignerQuotationServiceProviderViewHolder {
            return DesignerQuotationServiceProviderViewHolder(
                AdapterDesignerQuotationListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    fun bind(
        hzUserInfo: HZUserInfo,
        position: Int,
        isLast: Boolean,
        function: Function0<Unit>? = null
    ) {
        // There are three cases: a certified designer company, an uncertified one, and anything
        // that is not a company.
        if (HZUserInfo.isDesignerCompany(hzUserInfo)) {
            if (HZUserInfo.isCertifiedDesignerCompany(hzUserInfo)) {
                binding.ivDesigner.setImageResource(R.mipmap.icon_company)
            } else {
                binding.ivDesigner.setImageResource(R.mipmap.ich_uncertified)
            }
        } else {
            binding.ivDesigner.setImageResource(R.mipmap.icon_designer)
        }

        // The old listener is removed before the state is set, so restoring a recycled row's check
        // does not fire the previous item's listener and callback.
        binding.cbSelectState.setOnCheckedChangeListener(null)
        binding.cbSelectState.isChecked = hzUserInfo.isChecked
        // Writes the new state back to the bound item, then lets the adapter's caller react.
        binding.cbSelectState.setOnCheckedChangeListener { buttonView, isChecked ->
            hzUserInfo.isChecked = binding.cbSelectState.isChecked
            function?.invoke()
        }

        AnalysisReporter.reportViewClick(hzUserInfo.statSign, itemView)

        BaseHhzImageLoader.loadImage(binding.ivIcon, hzUserInfo.avatar)
        // For example, a 1080 px wide screen caps the name at 360 px.
        val maxWidth = DisplayUtils.getScreenWidth() / 3
        binding.tvName.maxWidth = maxWidth
        binding.tvName.text = hzUserInfo.nick

        // The tag area is hidden only when all three sources are empty: recommend_text2,
        // annual_recommend, and future_info's tag (or future_info is missing). Otherwise
        // FlowTagViews fills it.
        if ((hzUserInfo.recommend_text2.isNullOrEmpty()).and(TextUtils.isEmpty(hzUserInfo.annual_recommend))
                .and(hzUserInfo.future_info == null || TextUtils.isEmpty(hzUserInfo.future_info.future_tag))) {
            binding.flTag.visibility = View.GONE
        } else {
            binding.flTag.visibility = View.VISIBLE
            FlowTagViews.addCompanyTags(hzUserInfo.recommend_text2, hzUserInfo, binding.flTag.context,
                    binding.flTag)
        }

        binding.tvNum.text = buildPriceText(hzUserInfo)

        if (TextUtils.isEmpty(hzUserInfo.ranking_tag)) {
            binding.rlRank.visibility = View.GONE
        } else {
            binding.rlRank.visibility = View.VISIBLE
            binding.tvRank.text = hzUserInfo.ranking_tag
        }
        // Toggling the checkbox here fires the listener set above, so a row tap also updates the
        // item and calls the callback.
        binding.root.setOnClickListener {
            binding.cbSelectState.isChecked = !binding.cbSelectState.isChecked
        }

        if (hzUserInfo.is_decoration_tie == "1") {
            binding.ivSafe.visible()
        } else {
            binding.ivSafe.gone()
        }

        binding.line.visibility = if (isLast) View.GONE else View.VISIBLE
    }

    /**
     * For example, min_price 300 with a construction text gives "设计费：300元/㎡起 | " followed by that
     * text. With no construction text, the result ends at "起".
     */
    private fun buildPriceText(info: HZUserInfo): String {
        val sb = StringBuilder()
        sb.append("设计费：")
        sb.append(info.min_price)
        sb.append("元/㎡起")
        if (!TextUtils.isEmpty(info.construction)) {
            sb.append(" | ")
            sb.append(info.construction)
        }
        return sb.toString()
    }
}
