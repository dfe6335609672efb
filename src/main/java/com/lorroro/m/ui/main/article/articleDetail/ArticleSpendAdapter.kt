/*
 * Lists cost items, one row each, with the name, the amount converted through NumberFormatUtils
 * into a 万 figure, and a tips icon. Zero amounts read "免费". The tips icon appears only when a
 * description exists and opens it in an alert dialog. Rows come straight from listData, so its
 * size is the item count.
 */
package com.lorroro.m.ui.main.article.articleDetail

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ArticleStuffEntity
import com.lorroro.lib.utils.NumberFormatUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemArticleSpendBinding

class ArticleSpendAdapter(var listData: ArrayList<ArticleStuffEntity>, var title: String?) : RecyclerView.Adapter<ArticleSpendAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return listData.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        // Any exception thrown while binding, for example when stuff does not parse as a Double,
        // is only printed, so that row is left partly bound.
        try {
            var data = listData[i]
            val value = NumberFormatUtils.formatPrice(NumberFormatUtils.formatWanDecimal(data.stuff.toDouble()))
            // Trailing zeros are trimmed before 万 is appended, so a zero amount ends as exactly
            // "0万" and matches the free check below.
            val suffixValue = NumberFormatUtils.trimTrailingZeros(value) + "万"

            viewHolder.binding.itemTitle.text = data.name
            if(suffixValue == "0万"){
                viewHolder.binding.itemValue.text = "免费"
            }else{
                viewHolder.binding.itemValue.text = suffixValue
            }

            // Visibility is reset in both branches because recycled holders keep the state from
            // their previous row.
            if (data.description.isNotEmpty()) {
                viewHolder.binding.itemTips.visibility = View.VISIBLE
                viewHolder.binding.itemTips.setOnClickListener {
                    // The dialog carries only the description and a "确定" button that dismisses it.
                    val alertDialog = AlertDialog.Builder(it.context, R.style.HHZAlerDialogStyle).setMessage(data.description).setPositiveButton("确定") { dialog, which -> dialog.dismiss() }
                    alertDialog.show()
                }
            } else {
                viewHolder.binding.itemTips.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(ItemArticleSpendBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    class ViewHolder(viewBinding: ItemArticleSpendBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        var binding = viewBinding

    }


}
