package com.lorroro.m.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.entity.DesignerNewEvaluateEntity
import com.entity.HZUserInfo
import com.lorroro.account.api.hasPermission
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemUserCenterDesignerEvaluateItemRefactorBinding
import com.lorroro.m.databinding.ItemUserCenterDesignerEvaluateNewBinding
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType
import com.lorroro.m.ui.userCenter.DesignerEvaluateBinder
import analysis.AnalysisReporter

class UserCenterDesignerEvaluateNewViewHolder constructor(
    val binding: ItemUserCenterDesignerEvaluateNewBinding,
    private val evaluateClickListener: View.OnClickListener,
    mMoreListener: View.OnClickListener,
    mWriteEvaluateListener: View.OnClickListener,
    private val evaluateType: EvaluateType
) : RecyclerView.ViewHolder(binding.root) {

    companion object EvaluateViewHolderFactory {
        fun create(
            parent: ViewGroup,
            evaluateClickListener: View.OnClickListener,
            moreListener: View.OnClickListener,
            writeEvaluateListener: View.OnClickListener,
            evaluateType: EvaluateType
        ) = UserCenterDesignerEvaluateNewViewHolder(
            ItemUserCenterDesignerEvaluateNewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), evaluateClickListener, moreListener, writeEvaluateListener, evaluateType
        )
    }

    private fun canShowEvaluateButton() = hasPermission("user_permission_show_evaluate_button")

    private val evaluations = ArrayList<DesignerNewEvaluateEntity>()

    private val moreListener: View.OnClickListener
    private val writeEvaluateListener: View.OnClickListener

    /**
     * Listeners are set once per holder. Each bind only changes the tags they read, so title and
     * "more" both get the current user.
     */
    init {
        moreListener = mMoreListener
        writeEvaluateListener = mWriteEvaluateListener
        binding.titleText.setOnClickListener(mMoreListener)
        binding.moreText.setOnClickListener(mMoreListener)
        binding.writeEvaluate.setOnClickListener(mWriteEvaluateListener)
    }

    fun bindEvaluations(user: HZUserInfo?, datas: List<DesignerNewEvaluateEntity>?) {
        user?.apply {
            binding.moreText.setTag(R.id.tag, user)
            binding.titleText.setTag(R.id.tag, user)

            binding.dividerLine.isVisible = evaluateType == EvaluateType.DESIGNER

            // When evaluationData is null, moreText keeps whatever visibility it already had.
            evaluationData?.apply {
                if (this.evaluation_num > 0) {
                    binding.moreText.isVisible = true
                    binding.moreText.text = "共${this.evaluation_num}个"
                } else {
                    binding.moreText.visibility = View.GONE
                }
            }

            // The held list is replaced only when a user is given. With a null user, the rows
            // below are rebuilt from the entries already held.
            evaluations.clear()
            if (datas != null) {
                if (datas.isNotEmpty()) {
                    binding.evaluateContainer.isVisible = true
                    evaluations.addAll(datas)
                } else {
                    // An empty list hides "more" even if evaluation_num is above zero, because
                    // this runs after the count check.
                    binding.moreText.isVisible = false
                    binding.evaluateContainer.isVisible = false
                }

                // The write button is updated only when datas is non-null.
                binding.writeEvaluate.isVisible = canShowEvaluateButton()
            }
        }

        // Rows are rebuilt on every bind, so old rows must go before new ones are added.
        binding.evaluateContainer.removeAllViews()
        evaluations.forEachIndexed { index: Int, evaluate: DesignerNewEvaluateEntity ->
            val itemRefactorBinding = ItemUserCenterDesignerEvaluateItemRefactorBinding.inflate(
                LayoutInflater.from(
                    binding.root.context
                ),
                binding.evaluateContainer,
                false
            )
            // Entries without an evaluateList add no row, but they still take an index.
            evaluate.evaluateList?.apply {
                val itemBinding = DesignerEvaluateBinder.bind(
                    itemRefactorBinding,
                    this,
                    evaluateClickListener
                )
                // The row carries the user and this entry's list for whoever handles clicks on it.
                itemBinding.root.setTag(R.id.tag, user)
                itemBinding.root.setTag(R.id.tag_item, this)
                // The divider is hidden only when the index equals the last index of the whole
                // list.
                itemBinding.dividerLine.isVisible = index != evaluations.lastIndex
                binding.evaluateContainer.addView(itemBinding.root)
                AnalysisReporter.reportViewClick(evaluate.statSign, itemBinding.root)
            }
        }
    }
}
