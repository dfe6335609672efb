/*
 * Binds a list of owner articles as cards, each showing a cover image, the owner's avatar, a title
 * of "<nick>的家" and a one-line description. The description joins three parts: a number word for
 * the house layout, the house size in 平米 and the cost formatted by PriceUtils.formatWan. Each card
 * also gets an award or example flag through DesignerWorksViewHolder.bindFlag. A tap on a card
 * opens the article detail page, and each bind registers the card with AnalysisReporter.
 */
package com.lorroro.m.ui.decoration.common.evaluate.list

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.m.databinding.ItemEvaluateWithOwnerArticleBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.userCenter.model.viewHolder.DesignerWorksViewHolder
import com.lorroro.m.utils.LogicalProcessing
import com.lorroro.mobile.utils.PriceUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class OwnerArticleAdapter(var dataList: List<ContentInfo>) : RecyclerView.Adapter<OwnerArticleAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        with(holder.binding) {
            BaseHhzImageLoader.loadImage(coverImg, data.article.article_info.cover_pic_url)
            BaseHhzImageLoader.loadImage(headImg, data.article.user_info.avatar)
            tvTitle.text = "${data.article.user_info.nick}的家"

            // Only the first character of house_construction is parsed, so "3..." gives 3 for
            // num2word. An empty value gives 0, and a first character that is not a digit makes
            // toInt throw.
            val constructionCode = if (!TextUtils.isEmpty(data.article.article_info.house_construction)) {
                data.article.article_info.house_construction.substring(0, 1).toInt()
            } else {
                0
            }
            val houseConstruction = LogicalProcessing.num2word(constructionCode)

            // An empty size becomes 0f; a value that is not a number makes toFloat throw.
            val houseSize = if (!TextUtils.isEmpty(data.article.article_info.house_size)) {
                data.article.article_info.house_size.toFloat()
            } else {
                0f
            }
            val houseSizeString = "${PriceUtils.formatFloatTrim(houseSize)}平米"

            // A null house_stuff counts as 0 before formatting.
            val priceText = "花费${PriceUtils.formatWan(data.article?.article_info?.house_stuff?.toFloat() ?: 0.0f)}"
            // Joined with middle dots, as "<word>·<size>平米·花费<price>".
            tvDesc.text = "${houseConstruction}·${houseSizeString}·${priceText}"

            // The example flag is true only when is_example equals 1.
            DesignerWorksViewHolder.bindFlag(constraintWorksFlag, data.article.article_info.buildAwardInfoEntity, data.article.article_info.is_example == 1)

            root.setOnClickListener {
                // The detail page receives a fixed page tag, the article id and the article's own
                // statSign.
                RouteNavigator.toArticleDetailWithStatSign("page_designer_homepage_service_detail", null, data.article.article_info.aid, FromAnalysisInfo(), false, data.article.statSign)
            }
            // Reports with the outer ContentInfo's statSign, not with the article's statSign used
            // on click.
            AnalysisReporter.reportViewClick(data.statSign, holder.binding.root)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is inflated with the parent for layout params but is not attached, which lets
        // RecyclerView attach it itself.
        val binding = ItemEvaluateWithOwnerArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the row's views directly.
     */
    class ViewHolder(viewBinding: ItemEvaluateWithOwnerArticleBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        var binding: ItemEvaluateWithOwnerArticleBinding

        init {
            this.binding = viewBinding
        }
    }
}
