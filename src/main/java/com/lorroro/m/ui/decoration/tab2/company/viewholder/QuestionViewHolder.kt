/*
 * Shows one list row that holds a horizontal, nested list of questions. `create` inflates the row,
 * and `bind` fills the inner RecyclerView from a `DecorationCompanyQuestionInfo`. The click
 * listener given at construction is shared: it goes into every `QuestionChildAdapter` built by
 * `bind`, and into the tag views that `createTagView` builds. Those tag views put their name and
 * id on the clicked view before forwarding the click, so one listener can serve many tags.
 */
package com.lorroro.m.ui.decoration.tab2.company.viewholder

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.databinding.ItemDecorationCompanyQuestionListBinding
import com.lorroro.m.ui.decoration.model.entity.DecorationCompanyQuestionInfo
import com.lorroro.m.ui.decoration.model.entity.DecorationCompanyQuestionListInfo
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView

class QuestionViewHolder(
    viewBinding: ItemDecorationCompanyQuestionListBinding,
    private val startTalkForQuestionListClickListener: View.OnClickListener
) :
    RecyclerView.ViewHolder(viewBinding.root) {
    private val binding = viewBinding
    var index = -1

    var questionList: MutableList<DecorationCompanyQuestionListInfo> = ArrayList()

    fun bind(info: DecorationCompanyQuestionInfo?, position: Int, tabPosition: Int) {
        // `index` is overwritten with the tab position on every bind, even when `info` is null.
        index = tabPosition
        // On null `info` nothing else changes, so this recycled holder keeps the previous item's
        // adapter and `questionList`.
        info?.let {
            // Clearing before `addAll` keeps `questionList` a copy of the latest item's questions
            // instead of adding to earlier binds.
            questionList.clear()
            questionList.addAll(it.questionList)
            binding.apply {
                // A new adapter on each bind stops a recycled row from showing the previous item's
                // questions. The adapter receives the entity's own list, not the `questionList`
                // copy.
                rlList.adapter = QuestionChildAdapter(rlList.context, startTalkForQuestionListClickListener, it.questionList)
                // The layout is horizontal with `reverseLayout` false, so questions run left to
                // right.
                rlList.layoutManager = LinearLayoutManager(rlList.context, LinearLayoutManager.HORIZONTAL, false)
            }
        }
    }


    private fun createTagView(name: String, tag_id: String): BLTextView {
        // A 15dp radius is half the 30dp tag height, which gives the tag rounded pill ends.
        val corner = DisplayUtils.dipToPxSystem(15f)

        val tag = BLTextView(JApplication.instance.appContext).apply {
            layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT, DisplayUtils.dipToPxSystem(30f)
            ).apply {
                rightMargin = DisplayUtils.dipToPxSystem(10f)
                bottomMargin = DisplayUtils.dipToPxSystem(16f)
            }
            gravity = Gravity.CENTER
            val p = DisplayUtils.dipToPxSystem(12f)
            setPadding(p, 0, p, 0)
            background = DrawableCreator.Builder().setCornersRadius(corner.toFloat())
                .setSolidColor(Color.parseColor("#f5f5f5")).build()
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(Color.parseColor("#333333"))
            text = name
            setOnClickListener {
                // The tags are written at click time so the shared listener can read the name and
                // id from the view it receives.
                it.setTag(R.id.tag, name)
                it.setTag(R.id.tag_id, tag_id)
                startTalkForQuestionListClickListener.onClick(it)
            }
        }
        return tag
    }

    companion object {
        fun create(
            parent: ViewGroup,
            startTalkForQuestionListClickListener: View.OnClickListener
        ): QuestionViewHolder {
            // `attachToParent` is false because RecyclerView adds the item view itself.
            val itemBinding = ItemDecorationCompanyQuestionListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return QuestionViewHolder(itemBinding, startTalkForQuestionListClickListener)
        }
    }
}
