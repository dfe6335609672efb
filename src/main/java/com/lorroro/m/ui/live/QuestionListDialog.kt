/*
 * Shows a scrolling list of questions for one live room and leaves all loading to the host's
 * LiveActionListener. The room id comes from the arguments, and onViewCreated requests the first
 * page. HhzLoadMorePageHelper, attached to the RecyclerView's scrolling, requests later pages, and
 * each request also passes mId and mQuestionCallback. onViewCreated must find the views, then
 * build the helper, then set up the list, because each step uses what the one before it made.
 */
package com.lorroro.m.ui.live

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.LiveQuestionInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.WeakBaseBottomDialogFragment
import com.lorroro.m.ui.live.view.QuestionListAdapter
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.HhzLoadMorePageHelper

class QuestionListDialog : WeakBaseBottomDialogFragment() {

    companion object Factory {
        fun create(content: Int): QuestionListDialog {

            val dialog = QuestionListDialog()
            val args = Bundle().apply {
                putInt("args_config", content)
            }
            dialog.arguments = args
            return dialog
        }
    }

    private var mActionListener: LiveActionListener? = null

    var mId: String? = null
    private var mRoomId: Int = -1
    lateinit var rvQuestion: RecyclerView
    lateinit var loadingView: HHZLoadingView
    var mLoadMoreHelper: HhzLoadMorePageHelper<Int>? = null
    var mPage: Int = 1
    var mList: ArrayList<LiveQuestionInfo> = ArrayList()
    private val mQuestionCallback = QuestionListUpdater(this)

    private fun bindViewModel() {
        // The lambda's own mPage parameter shadows the field, so each request uses the page number
        // the helper passes in, and the helper starts from the field's current value.
        mLoadMoreHelper = HhzLoadMorePageHelper({mPage : Int -> mActionListener?.getQuestion(mPage, mRoomId, mId, mQuestionCallback)}, mPage)
    }

    private fun initView(view: View) {
        rvQuestion = view.findViewById(R.id.rvQuestion)
        loadingView = view.findViewById(R.id.loadingView)
    }

    override fun getFragmentLayout(): Int = R.layout.dialog_live_question

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement LiveActionListener leaves this null, and every question
        // request is then skipped.
        mActionListener = context as? LiveActionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The room id stays -1 when the argument is missing.
            mRoomId = it.getInt("args_config", -1)
        }
    }


    override fun onStart() {
        super.onStart()

        dialog?.window?.let { window: Window ->
            val attributes = window.attributes
            attributes.dimAmount = 0f

            // In portrait the dialog takes half the screen height. Otherwise, including when the
            // activity is gone, it fills the height on the right with a width of 48% of the screen
            // height, e.g. 518px for a 1080px height.
            if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                attributes.height = (DisplayUtils.getScreenHeight() * 0.5f).toInt()
            } else {
                attributes.gravity = Gravity.RIGHT
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT
                attributes.width = (DisplayUtils.getScreenHeight() * 0.48f).toInt()
                window.setWindowAnimations(R.style.AnimRight)
            }
            window.attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView(view)

        bindViewModel()
        initView()

        mActionListener?.getQuestion(mPage, mRoomId, mId, mQuestionCallback)

    }

    private fun initView() {
        rvQuestion.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = QuestionListAdapter(context, mList)
            mLoadMoreHelper?.addScrollListener(this)
        }

    }


}
