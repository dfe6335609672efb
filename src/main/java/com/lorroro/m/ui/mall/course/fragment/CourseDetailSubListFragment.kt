/*
 * Shows a course's chapter list and the entry for evaluating the course. The course arrives as a
 * parcelable argument, and updates come from an activity-scoped CourseDetailViewModel through
 * three LiveData streams. Chapter clicks go out through eventLiveData and return to select the
 * row. EventBus ChapterRefreshInfo events also select a row when their position and chapter id
 * match.
 */
package com.lorroro.m.ui.mall.course.fragment

import com.lorroro.m.utils.ToastUtil
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.entity.Chapter
import com.entity.CourseBean
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.event.ChapterRefreshInfo
import com.lorroro.m.ui.mall.course.adapter.ChapterAdapter
import com.lorroro.m.ui.mall.course.viewmodel.ChapterActionState
import com.lorroro.m.ui.mall.course.viewmodel.CourseDetailViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseDetailSubListFragment : BaseLifeCycleSupportFragment() {

    private var courseDetailViewModel: CourseDetailViewModel? = null

    var course: CourseBean? = null
    var mList = ArrayList<Chapter>()
    /**
     * A single dialog instance lives as long as the fragment and is reused for every tap on the
     * evaluation entry.
     */
    val dialog = CourseEvaluationDialog.newInstance()
    var mAdapter: ChapterAdapter? = null

    companion object {
        private const val PARAMS_DATA = "DATA"

        fun getParamsKey() = PARAMS_DATA
        fun newInstance(course: CourseBean): CourseDetailSubListFragment {
            return CourseDetailSubListFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable(CourseDetailSubListFragment.getParamsKey(), course)
                arguments = bundle
            }
        }
    }

    private fun bindViewModel() {
        activity?.let {
            // Scoping to the activity lets this fragment share one view model, and so the same
            // LiveData, with the other fragments of that activity.
            courseDetailViewModel = ViewModelProviders.of(it).get(CourseDetailViewModel::class.java)
        }
        courseDetailViewModel?.actionLiveData?.observe(this, Observer {
            // Marking the course as evaluated makes the check below hide the evaluation entry
            // after a submission.
            course?.set_evaluated(1)
            // Evaluation entry is shown only to owners who have not yet evaluated
            requireView().findViewById<ConstraintLayout>(R.id.clEvaluation).visibility =
                    if (course?.is_owner() == 1 && course?.is_evaluated() == 0) View.VISIBLE else View.GONE
            ToastUtil.show(context, "感谢，你的评价会帮助我们做得更好")

        })
        courseDetailViewModel?.eventLiveData?.observe(this, Observer { chapterActionState ->
            if (chapterActionState.isSelected) {
                // Only owners, or anyone on a chapter whose is_try is 1, may select a chapter. The
                // chapter is read from course.chapter_list, not from mList.
                if (course?.is_owner() == 1 || course?.chapter_list?.get(chapterActionState.position)?.is_try() == 1) {
                    mAdapter?.setSelectedPosition(chapterActionState.position)
                }
            }
        })
        courseDetailViewModel?.courseLiveData?.observe(this, Observer {
            // This replaces course and the adapter's owner flag only; the adapter keeps showing
            // the list captured as mList in onCreate.
            course = it.data
            mAdapter?.setOwnerFlag(it.data.is_owner())
        })

    }

    private fun initView() {
        requireView().findViewById<ConstraintLayout>(R.id.clEvaluation).visibility =
                if (course?.is_owner() == 1 && course?.is_evaluated() == 0) View.VISIBLE else View.GONE
        val courseEvaluationListener = object : CourseEvaluationDialog.CourseEvaluationListener {
            override fun onEvaluate(position: Int, progress: Int, duration: Int, content: String) {
                courseDetailViewModel?.saveChapterProgress(position, progress, duration, content)
            }
        }
        requireView().findViewById<TextView>(R.id.tvEvaluation).setOnClickListener {
            // Stops a second tap from showing the dialog again while it is still attached.
            if (dialog.isAdded) return@setOnClickListener
            dialog.showNow(childFragmentManager, CourseEvaluationDialog::class.java.simpleName)
            // The listener is attached after showNow, once the dialog has been added.
            dialog.setCourseEvaluationListener(courseEvaluationListener)
        }
        mAdapter = ChapterAdapter(mList, course?.is_owner())
        mAdapter?.listener = object : ChapterAdapter.OnChapterClickListener {
            override fun onChapterClick(position: Int) {
                // A click does not select the row directly; it posts to eventLiveData so that the
                // owner or trial check in bindViewModel decides.
                courseDetailViewModel?.eventLiveData?.postValue(ChapterActionState(position, true, false))

            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvChapter)?.run {
            layoutManager = LinearLayoutManager(context)
        }
        requireView().findViewById<RecyclerView>(R.id.rvChapter)?.adapter = mAdapter
        mAdapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            course = getParcelable(PARAMS_DATA)
            // mList holds the same list object as the course's chapter_list, or an empty list when
            // there are no chapters.
            mList = course?.chapter_list ?: ArrayList()
        }
        // Observers are tied to the fragment's own lifecycle, not the view's, so they are
        // registered once per fragment instance.
        bindViewModel()
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_course_detail_sublist
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers bound in onCreate deliver only once started, after initView has created mAdapter.
        initView()
        // onViewCreated can run again when the view is recreated, so the check avoids registering
        // twice. Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUi(refreshInfo: ChapterRefreshInfo) {
        // The range and id checks ignore events that do not match this list. For example, position
        // 2 in a two-chapter list is skipped, and so is a matching index whose chapter id differs.
        if (refreshInfo.position >= 0 && refreshInfo.position < mList.size && TextUtils.equals(refreshInfo.chapterId, mList[refreshInfo.position].id)) {
            mAdapter?.setSelectedPosition(refreshInfo.position)
        }
    }

    fun showCommentView() {
        // Only the course flags change here; the evaluation entry's visibility is recomputed on
        // the next initView or evaluation result.
        course?.set_owner(1)
        course?.set_evaluated(0)
    }
}
