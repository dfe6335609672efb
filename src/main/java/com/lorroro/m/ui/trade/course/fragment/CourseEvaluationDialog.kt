/*
 * Shows a bottom sheet that collects three star ratings (course, teacher, feature experience) and
 * an optional review of up to 100 characters, then passes them to a listener. onCreateDialog
 * inflates the layout, fills the star bars and text from the public fields, and wires the
 * listeners. Each star listener writes its field and calls checkStar. The review switches between
 * an editable field and a read-only TextView: tapping the TextView opens the editor and keyboard,
 * and EvaluateKeyboardHideListener switches back. Every switch calls refreshHeight so the sheet's
 * peek height follows the content, and the fields are read into the views only when the dialog is
 * created.
 */
package com.lorroro.m.ui.trade.course.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.widget.StarBarLayout
import com.lorroro.lib.widget.TextEditTextView
import com.lorroro.m.R

class CourseEvaluationDialog : BottomSheetDialogFragment() {

    private lateinit var dialogView: View
    lateinit var tvEditNum: TextView
    private lateinit var tvCommit: TextView
    var content: String = ""
    private var inputStr: String = ""
    private var curSelection: Int = 0
    var teacher_star: Int = 0
    var ue_star: Int = 0
    var course_star: Int = 0

    /**
     * There is no branch that restores the original background, so once all three ratings are
     * positive the submit button stays highlighted.
     */
    private fun checkStar() {
        if (teacher_star > 0 && ue_star > 0 && course_star > 0) {
            tvCommit.setBackgroundResource(R.drawable.bg_36b4b5_corner_90)
        }
    }

    /**
     * Posted so it runs after layout, when measuredHeight is known and dialogView sits inside the
     * sheet container; the casts throw if that parent lacks CoordinatorLayout params with a
     * BottomSheetBehavior.
     */
    fun refreshHeight() {
        dialogView.post {
            val parent = dialogView.parent as View
            val params = parent.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior as BottomSheetBehavior<*>
            behavior.peekHeight = dialogView.measuredHeight
        }
    }

    private fun updateCountUI(count: Int) {
        // The 100 is hard-coded to match the limit passed to keepLimitText; for example, 37
        // characters shows "37/100".
        tvEditNum.text = String.format("%1d/%2d", count, 100)
    }

    @SuppressLint("SetTextI18n")
    fun keepLimitText(editText: EditText, length: Int) {
        inputStr = editText.text.toString()
        if (editText.length() > length) {
            curSelection = editText.selectionEnd
            editText.setText(inputStr.substring(0, length))
            editText.setSelection(if (curSelection <= length) curSelection else length)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached to a context.
        val mContext = context!!
        val dialog: BottomSheetDialog = BottomSheetDialog(mContext, R.style.BottomSheetEdit)
        dialogView = View.inflate(context, R.layout.dialog_course_evaluation, null)
        dialog.setContentView(dialogView)
        val ivClose: ImageView = dialogView.findViewById(R.id.ivClose)
        val etEvaluate: TextEditTextView = dialogView.findViewById(R.id.etEvaluate)
        val tvEvaluate: TextView = dialogView.findViewById(R.id.tvEvaluate)
        tvEditNum = dialogView.findViewById(R.id.tvEditNum)
        tvCommit = dialogView.findViewById(R.id.tvCommit)
        val teacherStarBar: StarBarLayout = dialogView.findViewById(R.id.teacherStar)
        val ueStarBar: StarBarLayout = dialogView.findViewById(R.id.ueStar)
        val courseStarBar: StarBarLayout = dialogView.findViewById(R.id.courseStar)
        // Ratings set on the fields before the dialog is shown appear here.
        courseStarBar.starNum = course_star
        teacherStarBar.starNum = teacher_star
        ueStarBar.starNum = ue_star
        checkStar()

        //课程满意度
        courseStarBar.onStarSelectListener = (object : StarBarLayout.OnStarSelectListener {
            override fun onStarSelected(starNum: Int) {
                course_star = starNum
                checkStar()
            }
        })
        //老师满意度
        teacherStarBar.onStarSelectListener = (object : StarBarLayout.OnStarSelectListener {
            override fun onStarSelected(starNum: Int) {
                teacher_star = starNum
                checkStar()
            }
        })
        //功能体验满意度
        ueStarBar.onStarSelectListener = (object : StarBarLayout.OnStarSelectListener {
            override fun onStarSelected(starNum: Int) {
                ue_star = starNum
                checkStar()
            }
        })

        // Existing content fills both views, and the counter stays hidden until editing starts.
        if (!TextUtils.isEmpty(content)) {
            etEvaluate.setText(content)
            tvEvaluate.text = content
            tvEditNum.visibility = View.GONE
            updateCountUI(content.length)
        }

        ivClose.setOnClickListener {
            this.dismiss()
        }

        etEvaluate.onKeyBoardHideListener = EvaluateKeyboardHideListener(etEvaluate, tvEvaluate, this@CourseEvaluationDialog)
        etEvaluate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The text is cut first, so the counter and content both see the text after the
                // limit is applied.
                keepLimitText(etEvaluate, 100)
                updateCountUI(etEvaluate.text.length)
                content = etEvaluate.text.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        tvEvaluate.setOnClickListener {
            etEvaluate.visibility = View.VISIBLE
            tvEvaluate.visibility = View.GONE
            tvEditNum.visibility = View.VISIBLE
            refreshHeight()
            etEvaluate.requestFocus()
            KeyboardUtils.showKeyboard(etEvaluate.context)
        }

        // Checks run in the order course, teacher, experience, and only the first missing rating
        // is reported. The review may be empty, and it is trimmed before it is handed over.
        tvCommit.setOnClickListener {
            when {
                course_star == 0 -> ToastUtil.showToastText(context, "请选择课程满意度")
                teacher_star == 0 -> ToastUtil.showToastText(context, "请选择讲师满意度")
                ue_star == 0 -> ToastUtil.showToastText(context, "请选择功能体验满意度")
                else -> {
                    // With no listener set, submitting only dismisses the dialog.
                    courseEvaluationListener?.onEvaluationSubmit(course_star, teacher_star, ue_star, content.trim())
                    dismiss()
                }
            }
        }
        refreshHeight()
        // Clears the sheet container's own background so only the inflated layout's background is
        // drawn.
        val parent = dialogView.parent as View
        parent.setBackgroundColor(resources.getColor(android.R.color.transparent))
        checkStar()
        return dialog
    }

    override fun onDestroy() {
        // Runs on every destroy, whether the dialog was submitted or closed.
        KeyboardUtils.hideKeyboard(context)
        super.onDestroy()
    }

    companion object {
        fun newInstance(): CourseEvaluationDialog {
            val dialog = CourseEvaluationDialog()
            return dialog
        }
    }

    var courseEvaluationListener: OnCourseEvaluationListener? = null

    interface OnCourseEvaluationListener {
        fun onEvaluationSubmit(courseStar: Int, teacherStar: Int, ueStar: Int, content: String)
    }
}
