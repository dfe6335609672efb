/*
 * Shows a course's chapter list and an evaluation prompt. The course comes from the fragment
 * arguments, and its chapter list backs a ChapterAdapter. State is shared through an
 * activity-scoped CourseDetailViewModel. Chapter clicks post a PlayStatus, and updates to play
 * status, course and evaluation flow back in to move the highlight, refresh the owner flag and
 * hide the prompt. An EventBus IndexIdEvent also selects a chapter, but only when both its index
 * and its id match the list. The prompt is visible only for a course that is owned and not yet
 * evaluated.
 */
package com.lorroro.m.ui.trade.course.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.entity.Chapter
import com.entity.CourseBean
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentCourseSubListBinding
import com.lorroro.m.event.IndexIdEvent
import com.lorroro.m.ui.trade.course.adapter.ChapterAdapter
import com.lorroro.m.ui.trade.course.viewmodel.CourseDetailViewModel
import com.lorroro.m.ui.trade.course.viewmodel.PlayStatus

import androidx.lifecycle.ViewModelProvider

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseDetailSubListFragment : BaseFragment<FragmentCourseSubListBinding>() {

    companion object {
        val PARAMS_DATA = "DATA"

        fun newInstance(course: CourseBean): CourseDetailSubListFragment {
            val fragment = CourseDetailSubListFragment()
            val arguments = Bundle()
            arguments.putParcelable(PARAMS_DATA, course)
            fragment.arguments = arguments
            return fragment
        }
    }

    private var courseDetailViewModel: CourseDetailViewModel? = null
    var course: CourseBean? = null
    var mList: ArrayList<Chapter> = arrayListOf()
    var mAdapter: ChapterAdapter? = null
    /**
     * The same dialog instance is reused for every tap. The isAdded check in initView prevents it
     * from being shown twice.
     */
    val dialog = CourseEvaluationDialog.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            course = requireArguments().getParcelable(PARAMS_DATA)
            // mList refers to the course's own chapter list, and the adapter shares that same
            // list.
            mList = course?.chapter_list ?: arrayListOf()
        }
        // Bound once per fragment: the observers deliver only once started, after initView has
        // made the views and mAdapter, and a recreated view gets no repeated last value.
        bindViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // onViewCreated runs again for each recreated view, but the fragment stays registered
        // until onDestroy, so registering twice must be avoided.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUi(info: IndexIdEvent) {
        // The bounds check and id match ignore stale events. For example, index 3 selects row 3
        // only if the id equals mList[3].id, and the event is ignored when the list has three
        // items.
        if (info.index >= 0 && info.index < mList.size && TextUtils.equals(info.id, mList[info.index].id)) {
            mAdapter?.setSelectedPosition(info.index)
        }
    }

    private fun bindViewModel() {
        activity?.let { courseDetailViewModel = ViewModelProvider(it).get(CourseDetailViewModel::class.java) }
        courseDetailViewModel?.actionLiveData?.observe(this, Observer {
            // Once is_evaluated is set to 1, the visibility expression below always evaluates to
            // GONE.
            course?.is_evaluated = 1
            viewBinding.clEvaluation.clEvaluation.visibility =
                    if (course?.is_owner == 1 && course?.is_evaluated == 0) View.VISIBLE else View.GONE
            ToastUtil.showToastText(context, "感谢，你的评价会帮助我们做得更好")
        })
        courseDetailViewModel?.playStatusLiveData?.observe(this, Observer<PlayStatus> {
            if (it.refreshListUi) {
                // 未拥有课程时只能选中试看章节
                if (course?.is_owner != 1) {
                    // This reads the chapters of the latest course, which courseLiveData may have
                    // replaced.
                    val chapter = course?.chapter_list?.get(it.index)
                    if (chapter?.is_try != 1) return@Observer
                }
                mAdapter?.setSelectedPosition(it.index)
            }
        })
        courseDetailViewModel?.courseLiveData?.observe(this, Observer {
            course = it.data
            // Only the owner flag reaches the adapter; the rows keep the chapter list taken from
            // the arguments.
            mAdapter?.setOwner((it.data as CourseBean).is_owner)
        })
    }

    private fun initView() {
        viewBinding.clEvaluation.clEvaluation.visibility =
                if (course?.is_owner == 1 && course?.is_evaluated == 0) View.VISIBLE else View.GONE
        viewBinding.clEvaluation.tvEvaluation.setOnClickListener {
            if (dialog.isAdded) return@setOnClickListener
            // showNow adds the dialog synchronously, so isAdded is already true if the user taps a
            // second time quickly.
            dialog.showNow(childFragmentManager, CourseEvaluationDialog::class.java.simpleName)
            dialog.courseEvaluationListener = courseEvaluationListener
        }
        mAdapter = ChapterAdapter(mList, course?.is_owner)
        mAdapter?.setOnItemClickListener(object : ChapterAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // A click only posts to the ViewModel. The highlight moves when the playStatus
                // observer sees refreshListUi, so for a course that isn't owned, tapping a
                // non-trial chapter leaves the selection unchanged.
                courseDetailViewModel?.playStatusLiveData?.postValue(PlayStatus(position, true, false))
            }
        })
        viewBinding.rvChapter?.layoutManager = LinearLayoutManager(context)
        viewBinding.rvChapter?.adapter = mAdapter
        mAdapter?.notifyDataSetChanged()
    }

    private val courseEvaluationListener = object : CourseEvaluationDialog.OnCourseEvaluationListener {
        override fun onEvaluationSubmit(first: Int, second: Int, third: Int, content: String) {
            courseDetailViewModel?.submitCourseRecord(first, second, third, content)
        }
    }

    /**
     * 将课程标记为已拥有且未评价
     */
    fun showCommentView() {
        // Only the fields change here. The prompt's visibility is recomputed on the next initView
        // or evaluation action.
        course?.is_owner = 1
        course?.is_evaluated = 0
    }
}
