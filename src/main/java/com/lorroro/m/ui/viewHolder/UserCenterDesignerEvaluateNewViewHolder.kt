/*
 * Shows a section of designer evaluations: a header with a title, a "more" counter and a
 * write-evaluation button, followed by one inflated row per evaluation. Listeners arrive at
 * construction and are attached once in init, while bindEvaluations runs per bind. It tags the
 * header views with the user, sets their visibility from the user's evaluation count, the supplied
 * list and a permission check, then clears and rebuilds the row container. DesignerEvaluateBinder
 * fills each row's content, and each row is tagged with the user and its evaluation item for the
 * shared click listener.
 */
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

    /**
     * Checked again on every bind, so a permission change shows up the next time the section is
     * bound.
     */
    private fun canShowEvaluateButton() = hasPermission("user_permission_show_evaluate_button")

    /**
     * A holder-owned buffer, refilled only when user is non-null. With a null user it keeps the
     * previous bind's entries, and the rows below are rebuilt from them.
     */
    private val evaluations = ArrayList<DesignerNewEvaluateEntity>()

    private val moreListener: View.OnClickListener
    private val writeEvaluateListener: View.OnClickListener

    init {
        // Title and more share one listener, so both open the same target and both carry the user
        // tag.
        moreListener = mMoreListener
        writeEvaluateListener = mWriteEvaluateListener
        binding.tvTitle.setOnClickListener(mMoreListener)
        binding.tvMore.setOnClickListener(mMoreListener)
        binding.tvWriteEvaluate.setOnClickListener(mWriteEvaluateListener)
    }

    fun bindEvaluations(user: HZUserInfo?, datas: List<DesignerNewEvaluateEntity>?) {
        user?.apply {
            binding.tvMore.setTag(R.id.tag, user)
            binding.tvTitle.setTag(R.id.tag, user)

            // The divider appears only for the DESIGNER type.
            binding.line.isVisible = evaluateType == EvaluateType.DESIGNER

            // A null evaluationData leaves tvMore's visibility as the last bind set it. A positive
            // count, such as 5, is shown inside the tvMore text.
            evaluationData?.apply {
                if (this.evaluation_num > 0) {
                    binding.tvMore.isVisible = true
                    binding.tvMore.text = "共${this.evaluation_num}个"
                } else {
                    binding.tvMore.visibility = View.GONE
                }
            }

            evaluations.clear()
            // A null datas changes neither the container nor the write button, while an empty list
            // hides both the counter and the container.
            if (datas != null) {
                if (datas.isNotEmpty()) {
                    binding.llEvaluateContainer.isVisible = true
                    evaluations.addAll(datas)
                } else {
                    // This runs after the count check, so an empty list hides tvMore even when
                    // evaluation_num is positive.
                    binding.tvMore.isVisible = false
                    binding.llEvaluateContainer.isVisible = false
                }

                binding.tvWriteEvaluate.isVisible = canShowEvaluateButton()
            }
        }

        // Cleared before adding so rebinding never stacks rows.
        binding.llEvaluateContainer.removeAllViews()
        evaluations.forEachIndexed { index: Int, evaluate: DesignerNewEvaluateEntity ->
            val itemRefactorBinding = ItemUserCenterDesignerEvaluateItemRefactorBinding.inflate(
                LayoutInflater.from(
                    binding.root.context
                ),
                binding.llEvaluateContainer,
                false
            )
            // Entries whose evaluateList is null produce no row but still count toward lastIndex.
            evaluate.evaluateList?.apply {
                val itemBinding = DesignerEvaluateBinder.bind(
                    itemRefactorBinding,
                    this,
                    evaluateClickListener
                )
                // The user and the evaluation item go on the row root, where the shared
                // evaluateClickListener can read them.
                itemBinding.root.setTag(R.id.tag, user)
                itemBinding.root.setTag(R.id.tag_item, this)
                // The divider is hidden only at the last index. With three entries, rows 0 and 1
                // show it and row 2 does not.
                itemBinding.line.isVisible = index != evaluations.lastIndex
                binding.llEvaluateContainer.addView(itemBinding.root)
                // Each row is reported with its own statSign, separate from the section.
                AnalysisReporter.reportViewClick(evaluate.statSign, itemBinding.root)
            }
        }
    }
}
