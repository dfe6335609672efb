/*
 * Shows the rules of an OrdinaryUserTask: a banner and button colour chosen by the task's cycle,
 * plus the title, description and button text of the first entry in task_list. The task goes from
 * newInstance through the fragment arguments into ordinaryUserTask in onCreate, and onViewCreated
 * does nothing when it is null. Tapping tvPraise opens the app_template link of the first task
 * entry through LinkRouter and finishes the activity; ivClose only finishes it.
 */
package com.lorroro.m.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.entity.OrdinaryUserTask
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.widget.imageView.HhzImageView

class TaskRuleFragment : BaseLifeCycleSupportFragment() {
    private var ordinaryUserTask: OrdinaryUserTask? = null

    /**
     * Compared as a string with the task's cycle to choose between the two banner and background
     * pairs below.
     */
    private val TIME_LIMIT_TASK = "4"
    override fun getFragmentLayout(): Int {
        return R.layout.dialog_task_rule
    }

    companion object {
        fun newInstance(
                task: OrdinaryUserTask?
        ) = TaskRuleFragment().also {
            it.arguments = Bundle().apply {
                putParcelable("dialogBean", task)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            ordinaryUserTask = it.getParcelable<OrdinaryUserTask>("dialogBean")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ordinaryUserTask?.let {

            // Any other cycle value, including null, takes the else branch.
            if (it.cycle == TIME_LIMIT_TASK) {
                requireView().findViewById<HhzImageView>(R.id.ivBanner).setImageResource(R.mipmap.ic_limit_task)
                requireView().findViewById<TextView>(R.id.tvPraise).setBackgroundResource(R.drawable.bg_ffc34d_corner_90)
            } else {
                requireView().findViewById<HhzImageView>(R.id.ivBanner).setImageResource(R.mipmap.ic_update_task)
                requireView().findViewById<TextView>(R.id.tvPraise).setBackgroundResource(R.drawable.bg_36b4b5_corner_90)
            }

            // Shared by ivClose and tvPraise and dispatched on the tapped view's id.
            val listener = View.OnClickListener {
                when (it.id) {
                    com.alvolia.commonui.R.id.ivClose -> {
                        activity?.finish()
                    }
                    R.id.tvPraise -> {
                        // The tag holds the whole task set below, not the list entry, so the link
                        // is read again from the task's first list entry.
                        val ordinaryUserTask = it.getTag(R.id.tag_item) as OrdinaryUserTask?
                        LinkRouter.openLink(context, ordinaryUserTask?.task_list?.get(0)?.link?.app_template, "", null, null)
                        activity?.finish()
                    }
                }

            }

            it.task_list?.let {

                // firstOrNull leaves the texts and the tag unset for an empty list instead of
                // throwing; only the first entry is shown.
                val task = it.firstOrNull()
                task?.let {
                    requireView().findViewById<TextView>(R.id.tvTitle).text = it.task_title
                    requireView().findViewById<TextView>(R.id.tvDescription).text = it.task_sub_title
                    requireView().findViewById<TextView>(R.id.tvPraise).text = it.action_btn
                    // Tagging the button with the whole task lets the listener reach task_list
                    // when it is tapped.
                    requireView().findViewById<TextView>(R.id.tvPraise).setTag(R.id.tag_item, ordinaryUserTask)

                    requireView().findViewById<TextView>(R.id.tvPraise).setOnClickListener(listener)
                }
            }
            // These listeners are set whenever a task exists, even when task_list is null or
            // empty.
            view.findViewById<View>(com.alvolia.commonui.R.id.ivClose).setOnClickListener(listener)
            requireView().findViewById<TextView>(R.id.tvPraise).setOnClickListener(listener)
        }
    }
}
