/*
 * Shows a dialog describing one task from an OrdinaryUserTask passed in as a Parcelable argument.
 * newInstance stores the task under "dialogBean", onCreate reads it back and onViewCreated fills
 * the views from it, so the fragment must be built through newInstance to show anything. The
 * task's cycle picks the icon and the fill colour of f. The first task_list entry supplies the
 * texts. Tapping f hands that entry's app_template to DialogApp.linkHandler and then finishes the
 * host activity.
 */
package com.lorroro.dialog.ui

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.entity.OrdinaryUserTask
import com.lorroro.base.base.BaseFragmentDialog
import com.lorroro.dialog.R
import com.lorroro.dialog.app.DialogApp
import com.lorroro.dialog.databinding.DDialogTaskRuleBinding
import com.lorroro.lib.utils.DisplayUtils
import com.noober.background.drawable.DrawableCreator

class TaskRuleFragment : BaseFragmentDialog<DDialogTaskRuleBinding>() {

    private var ordinaryUserTask: OrdinaryUserTask? = null

    /**
     * Compared with cycle; any other value, including null, takes the else branch.
     */
    private val TIME_LIMIT_TASK = "4"

    companion object {
        fun newInstance(ordinaryUserTask: OrdinaryUserTask?):TaskRuleFragment {
            val bundle = Bundle()
            // The same key is read in onCreate, so both must change together.
            bundle.putParcelable("dialogBean", ordinaryUserTask)
            val fragment = TaskRuleFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            ordinaryUserTask = it.getParcelable("dialogBean")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the argument is missing nothing below runs, so no listener is attached, not even
        // the close button's.
        ordinaryUserTask?.apply {

            if (cycle == TIME_LIMIT_TASK){
                viewBinding.c.setActualImageResource(R.mipmap.d_ic_limit_task)
                val background: Drawable = DrawableCreator.Builder()
                    .setCornersRadius(DisplayUtils.dipToPxSystem(90f))
                    .setSolidColor(ContextCompat.getColor(requireContext(), R.color.color_ffc34d))
                    .build()
                viewBinding.f.background = background
            }else{
                val background: Drawable = DrawableCreator.Builder()
                    .setCornersRadius(DisplayUtils.dipToPxSystem(90f))
                    .setSolidColor(ContextCompat.getColor(requireContext(), R.color.color_36b4b5))
                    .build()
                viewBinding.c.setActualImageResource(R.mipmap.d_ic_update_task)
                viewBinding.f.background = background
            }


            // Only the first task is shown. A null or empty list skips this block.
            task_list?.firstOrNull()?.apply {
                viewBinding.g.text = task_title
                viewBinding.e.text = task_sub_title
                viewBinding.f.apply {
                    text = action_btn
                    // The task is stored as a tag so the click listener reads it from the view
                    // rather than the fragment field.
                    setTag(R.id.tag_item, this@TaskRuleFragment.ordinaryUserTask)
                }
            }

            // Closing finishes the whole host activity, not just this dialog.
            view.findViewById<View>(R.id.ivClose).setOnClickListener { activity?.finish() }

            viewBinding.f.setOnClickListener {
                val tag = it.getTag(R.id.tag_item) as OrdinaryUserTask?
                val jumpAction = DialogApp.linkHandler
                // If linkHandler is null no navigation happens, but the activity is still
                // finished.
                jumpAction?.invoke(activity,tag?.task_list?.get(0)?.link?.app_template,"")

                activity?.finish()
            }
        }
    }

}
