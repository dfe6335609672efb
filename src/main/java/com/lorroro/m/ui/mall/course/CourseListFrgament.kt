/*
 * Displays one paged course list whose mode, all courses or the user's own, comes from the
 * isMyList argument read in onCreate. Page requests go through the view model, and results arrive
 * via LiveData. Each result replaces or extends mData, which the adapter shares, and advances
 * mPage, the next page to request, before LoadMorePageHelper is told whether more pages exist. The
 * helper calls loadData on scroll, which also switches the footer to loading. While attached, the
 * fragment listens on EventBus for bought courses and marks them owned.
 */
package com.lorroro.m.ui.mall.course

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.entity.CourseBean
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.router.Router
import com.lorroro.m.ui.mall.course.viewmodel.CourseListViewModel
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.recyclerview.BetterRecyclerView
import com.lorroro.m.widget.LoadMorePageHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseListFrgament : BaseLifeCycleSupportFragment() {
    private lateinit var courseListViewModel: CourseListViewModel
    private var mPage = 1
    private lateinit var mAdatper: CourseListAdapter
    private var isMyList = false

    private val mData = ArrayList<CourseBean>()

    /**
     * Observers are tied to the view lifecycle, so results are delivered only after onViewCreated
     * has built the adapter, and they stop with the view.
     */
    private fun bindViewModel() {
        courseListViewModel = ViewModelProvider(this).get(CourseListViewModel::class.java)
        courseListViewModel.getCourseListLiveData().observe(viewLifecycleOwner, Observer {
            requireView().findViewById<HHZLoadingView>(R.id.loadingView).showContent()
            // An empty first page swaps the content for the empty state; later empty pages just
            // add nothing.
            if (it.list.isEmpty() && mPage == 1) {
                requireView().findViewById<HHZLoadingView>(R.id.loadingView).showEmpty(R.mipmap.img_empty, "你还没有购买任何课程")
            }

            if (mPage == 1) {
                mData.clear()
            }

            mData.addAll(it.list)
            mAdatper.setLoading(false)
            mAdatper.notifyDataSetChanged()
            // Example: a first response clears and refills mData, mPage goes from 1 to 2, and the
            // helper learns that page 2 comes next unless is_over marks the end.
            mPage++

            loadMorePageHelper.onLoadFinished(it.is_over, mPage)
        })

        courseListViewModel.getErrorLiveData().observe(viewLifecycleOwner, Observer {
            // mPage only grows on success, so a first-page failure still has mPage 1 and the retry
            // reloads page 1; later failures only clear the footer spinner.
            if (mPage == 1) {
                requireView().findViewById<HHZLoadingView>(R.id.loadingView).showError(getString(R.string.error), View.OnClickListener {
                    loadData(mPage)
                })
            }
            mAdatper.setLoading(false)
        })
        // joinCourse results land here and need no UI change.
        courseListViewModel.getActionLiveData().observe(viewLifecycleOwner, NoOpObserver)
    }

    private fun initView() {
        val linearLayoutManager = LinearLayoutManager(context)

        mAdatper = CourseListAdapter(requireView().findViewById<BetterRecyclerView>(R.id.rvList).context, mData, View.OnClickListener {
            // The tag is cast without a check, so every view using this listener must carry a
            // CourseBean under tag_course.
            val bean = it.getTag(R.id.tag_course) as CourseBean
            // The same event name is sent with a source label that tells the two list modes apart.
            if (isMyList) {
                ServiceLocator.get(AnalyticsService::class.java).trackContentClick("courselist_contents", bean.course_id, "mycourse")
            } else {
                ServiceLocator.get(AnalyticsService::class.java).trackContentClick("courselist_contents", bean.course_id, "courselist")
            }
            Router.toCourseDetail("", bean.course_id)
        }, copyPPtClickListener)
        // Set before the adapter is attached, since setShowOwned does not refresh rows.
        mAdatper.setShowOwned(isMyList)
        requireView().findViewById<BetterRecyclerView>(R.id.rvList).layoutManager = linearLayoutManager
        requireView().findViewById<BetterRecyclerView>(R.id.rvList).adapter = mAdatper
        loadMorePageHelper.attachTo(requireView().findViewById<BetterRecyclerView>(R.id.rvList))
    }

    private fun loadData(page: Int) {
        if (isMyList) {
            courseListViewModel.loadCourseListPaged(page)
        } else {
            courseListViewModel.loadCourseList(page)
        }
        // The footer is switched to loading after the request starts; both observers switch it
        // back.
        mAdatper.setLoading(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun buyCourse(bean: CourseBean?) {
        // A null event is ignored; every item with a matching course_id, duplicates included, is
        // marked owned before one full refresh.
        bean?.let {
            for (it in mData) {
                if (TextUtils.equals(it.course_id, bean.course_id)) {
                    it.is_owner = 1
                }
            }
            mAdatper.notifyDataSetChanged()
        }
    }

    /**
     * Built during construction, when mPage is still 1, so the helper starts from page 1.
     */
    private val loadMorePageHelper: LoadMorePageHelper<Int> = LoadMorePageHelper(object : LoadMorePageHelper.LoadMoreCallback<Int> {
        override fun onLoadMore(page: Int) {
            loadData(page)
        }
    }, mPage)

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_course_list
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Paired with the unregister in onDetach, so buyCourse only runs while the fragment is
        // attached.
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        initView()
        requireView().findViewById<HHZLoadingView>(R.id.loadingView).showLoading()
        // The owned list skips this load because onResume, which follows, loads it.
        if (!isMyList) {
            loadData(mPage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isMyList = arguments?.getBoolean("isMyList", false) ?: false
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * The flag travels in the arguments Bundle, which the framework keeps when it recreates
         * the fragment.
         */
        fun newInstance(isMyList: Boolean): CourseListFrgament {
            val args = Bundle()
            args.putBoolean("isMyList", isMyList)
            val fragment = CourseListFrgament()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // The owned list restarts from page 1 on every resume, so its first result replaces mData
        // instead of appending to it.
        if (isMyList) {
            mPage = 1
            loadMorePageHelper.reset()
            loadData(mPage)
        }
    }

    private val copyPPtClickListener = object : View.OnClickListener {
        override fun onClick(it: View) {
            // Views without a course tag are ignored; the join result goes to the action LiveData,
            // which NoOpObserver consumes.
            if (it.getTag(R.id.tag_course) != null) {
                val bean = it.getTag(R.id.tag_course) as CourseBean
                courseListViewModel.joinCourse(bean.course_id)
            }
        }
    }
}
