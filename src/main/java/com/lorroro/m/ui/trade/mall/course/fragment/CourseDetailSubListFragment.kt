/*
 * Shows a course's chapter list and, for owners who have not yet rated the course, an evaluation
 * entry. The course is read from the arguments in onCreate, and its chapter_list becomes the
 * adapter's data. A CourseDetailViewModel scoped to the activity links the parts. Row clicks post
 * to settlementResult, whose observer moves the selection, and courseLiveData replaces the course
 * and its pay state. Submitted ratings go to updateCourseProgress, and voidResult then hides the
 * entry. A ChapterRefreshEvent from EventBus also moves the selection; the fragment registers in
 * onViewCreated and unregisters in onDestroy.
 */
package com.lorroro.m.ui.trade.mall.course.fragment

import com.lorroro.m.utils.ToastUtil
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.Chapter
import com.entity.CourseBean
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.event.ChapterRefreshEvent
import com.lorroro.m.ui.trade.mall.course.adapter.ChapterAdapter
import com.lorroro.m.ui.trade.mall.course.viewmodel.CourseDetailViewModel
import com.lorroro.m.ui.trade.mall.course.viewmodel.ChapterProgress
import java.util.ArrayList
import kotlinx.android.synthetic.main.fragment_course_sub_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseDetailSubListFragment : BaseLifeCycleSupportFragment() {

    var course: CourseBean? = null
    private var courseDetailViewModel: CourseDetailViewModel? = null
    var mAdapter: ChapterAdapter? = null
    var mList: ArrayList<Chapter> = arrayListOf()
    /**
     * Created once per fragment, so the isAdded check below stops the same dialog from being shown
     * twice.
     */
    val dialog:CourseEvaluationDialog = CourseEvaluationDialog.newInstance()


    private fun bindViewModel() {
        activity?.let {
            courseDetailViewModel = ViewModelProviders.of(it).get(CourseDetailViewModel::class.java)
        }
        courseDetailViewModel?.voidResult?.observe(this, Observer {
            // Setting is_evaluated to 1 makes the visibility test false: an owner with 0 gets
            // VISIBLE, and after this line gets GONE.
            course?.is_evaluated = 1
            clEvaluation.visibility = if (course?.is_owner == 1 && course?.is_evaluated == 0) View.VISIBLE else View.GONE
            ToastUtil.show(context, "感谢，你的评价会帮助我们做得更好")
        })
        courseDetailViewModel?.settlementResult?.observe(this, Observer {
            // Only posts with isSelect true are acted on; their position indexes the current
            // course's chapter_list.
            if (it.isSelect) {
                // Non-owners may only select trial chapters
                if (course?.is_owner == 1 || course?.chapter_list?.get(it.position)?.is_try == 1){
                    mAdapter?.updateSelection(it.position)
                }

            }
        })
        courseDetailViewModel?.courseLiveData?.observe(this, Observer {
            course = it.data
            // Only the pay state is passed on; the adapter keeps the chapter list taken in
            // onCreate.
            mAdapter?.setPayState(it.data.is_owner)
        })
    }

    private val courseEvaluationListener = object : CourseEvaluationDialog.OnCourseEvaluationListener {
        override fun onEvaluationSubmitted(contentId: Int, professionalRank: Int, appearanceRank: Int, str: String) {
            courseDetailViewModel?.updateCourseProgress(contentId, professionalRank, appearanceRank, str)
        }
    }

    private fun initView() {
        clEvaluation.visibility = if (course?.is_owner == 1 && course?.is_evaluated == 0) View.VISIBLE else View.GONE
        tvEvaluation.setOnClickListener {
            if (dialog.isAdded) return@setOnClickListener
            // showNow adds the dialog at once, and the listener is attached right after it is
            // shown.
            dialog.showNow(childFragmentManager,CourseEvaluationDialog::class.java.simpleName)
            dialog.setCourseEvaluationListener(courseEvaluationListener)
        }

        // mList is the same list instance the adapter holds, and is_owner becomes the initial pay
        // state.
        mAdapter = ChapterAdapter(mList, course?.is_owner)
        mAdapter?.setOnItemClickListener(object : ChapterAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // A click does not select a row directly. It goes through settlementResult so that
                // the ownership and trial check applies.
                courseDetailViewModel?.settlementResult?.postValue(ChapterProgress(position, true, false))
            }

        })
        rvChapter?.layoutManager = LinearLayoutManager(context)
        rvChapter?.adapter = mAdapter
        mAdapter?.notifyDataSetChanged()
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_course_sub_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            course = it.getParcelable(PARAMS_DATA)
            mList = course?.chapter_list ?: arrayListOf()
        }
        // Bound once per fragment; the observers deliver only once started, after initView.
        bindViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // This check stops a second onViewCreated, for example after the view is recreated, from
        // registering the fragment twice.
        if (EventBus.getDefault().isRegistered(this)) {
            return
        }
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUi(info: ChapterRefreshEvent) {
        // Acts only when the event's chapter id matches the chapter at that position. Positions
        // outside mList are ignored.
        if (info.position in mList.indices && TextUtils.equals(info.chapterId, mList[info.position].id)) {
            mAdapter?.updateSelection(info.position)
        }
    }

    fun showCommentView(){
        // Only the course fields change here; clEvaluation visibility is recomputed from them the
        // next time initView runs.
        course?.is_owner = 1
        course?.is_evaluated = 0
    }

    companion object {
        val PARAMS_DATA = "DATA"

        fun newInstance(course: CourseBean): CourseDetailSubListFragment {
            val fragment = CourseDetailSubListFragment()
            val args = Bundle()
            // The course is passed as a Parcelable under PARAMS_DATA and read back in onCreate.
            args.putParcelable(PARAMS_DATA, course)
            fragment.arguments = args
            return fragment
        }
    }
}
