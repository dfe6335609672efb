/*
 * Shows one paged course list in a RecyclerView; which list is chosen by the isMyList argument.
 * Requests go through CourseListViewModel. Its LiveData responses fill the shared mData list,
 * advance the mPage counter and pass is_over to the load-more helper. The isMyList false list
 * loads once when the view is created, while the isMyList true list reloads from page 1 on every
 * resume. EventBus events received while the fragment is attached mark matching courses as owned.
 */
package com.lorroro.m.ui.trade.course

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.entity.CourseBean
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragemntCourseListBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.trade.course.viewmodel.CourseListViewModel
import com.lorroro.m.widget.HhzLoadMorePageHelper

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseListFrgament : BaseFragment<FragemntCourseListBinding>() {

    private lateinit var courseListViewModel: CourseListViewModel
    private var isMyList: Boolean = false
    private lateinit var mAdatper: CourseListAdapter
    /**
     * Next page to request; starts at 1 and grows by one after each successful response.
     */
    private var mPage = 1
    private val mData = ArrayList<CourseBean>()
    /**
     * Receives loadData as the callback for requesting a page, along with the starting page.
     */
    private val loadMorePageHelper = HhzLoadMorePageHelper({ loadData(it) }, mPage)


    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Registered here and unregistered in onDetach, so buyCourse receives events only while
        // the fragment is attached.
        EventBus.getDefault().register(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // Falls back to false when there are no arguments or the flag is absent.
        isMyList = arguments?.getBoolean("isMyList", false) ?: false
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    private fun bindViewModel() {
        courseListViewModel = ViewModelProvider(this).get(CourseListViewModel::class.java)
        courseListViewModel.courseListLiveData.observe(viewLifecycleOwner, Observer {
            viewBinding.loadingView.loadingComplete()
            // An empty first page shows the empty state; an empty later page simply adds nothing.
            if (it.list.isEmpty()) {
                if (mPage == 1) {
                    viewBinding.loadingView.showEmpty(R.mipmap.icon_empty_goods, "你还没有购买任何课程")
                }
            }
            // Page 1 replaces the list instead of appending, so a reload from onResume does not
            // duplicate rows.
            if (mPage == 1) {
                mData.clear()
            }
            mData.addAll(it.list)
            mAdatper.setLoadingAndNotify(false)
            mAdatper.notifyDataSetChanged()
            // mPage is incremented before being passed. For example, after page 1 arrives, mPage
            // becomes 2 and the helper is told that page 2 comes next, together with is_over.
            loadMorePageHelper.updateLoadState(it.is_over, ++mPage)
        })

        courseListViewModel.toastEvent.observe(viewLifecycleOwner, Observer {
            // Only a failed first page replaces the screen with an error view, whose retry reloads
            // that page. Later failures just turn off the footer indicator.
            if (mPage == 1) {
                viewBinding.loadingView.showError(getString(R.string.error_msg)) {
                    loadData(mPage)
                }
            }
            mAdatper.setLoadingAndNotify(false)
        })

        courseListViewModel.actionLiveData.observe(viewLifecycleOwner, Observer {
        })

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadData uses both the view model and the adapter, so bindViewModel and initView must
        // run before it.
        bindViewModel()
        initView()
        // The isMyList true list skips this load because onResume, which runs afterwards, loads
        // it.
        if (!isMyList) {
            loadData(mPage)
        }
    }

    override fun onResume() {
        super.onResume()
        if (isMyList) {
            // Resetting to page 1 makes the response observer clear mData before refilling it.
            mPage = 1
            loadMorePageHelper.reset()
            loadData(mPage)
        }
    }

    private fun initView() {
        val mManager = LinearLayoutManager(this.context)
        mAdatper = CourseListAdapter(viewBinding.rvList.context, mData, View.OnClickListener {
            // Rows carry their CourseBean in the R.id.tag_item tag; the two tracking calls differ
            // only in their source label.
            val courseBean = it.getTag(R.id.tag_item) as CourseBean
            if (isMyList) {
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeLog("courselist_contents", courseBean.course_id,"mycourse")
            } else {
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeLog("courselist_contents", courseBean.course_id,"courselist")
            }
            RouteNavigator.openCourseDetail("", courseBean.course_id, "")
        }, copyPPtClickListener).apply {
            setMyList(isMyList)
        }
        viewBinding.rvList.layoutManager = mManager
        viewBinding.rvList.adapter = mAdatper
        loadMorePageHelper.addScrollListener(viewBinding.rvList)
    }

    private fun loadData(page: Int) {
        if (page == 1) {
            // Only the first page uses the full-screen loading view; later pages rely on the
            // footer indicator.
            viewBinding.loadingView.showLoading()
        }
        if (isMyList) {
            courseListViewModel.loadCourseDetail(page)
        } else {
            courseListViewModel.loadCourseList(page)
        }
        mAdatper.setLoadingAndNotify(true)
    }


    /**
     * Delivered on the main thread, so the handler can change mData and notify the adapter
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun buyCourse(courseBean: CourseBean?) {
        if (courseBean == null) {
            return
        }
        mData.iterator().forEach {
            // Every row with the same course_id is marked owned; TextUtils.equals also treats two
            // null ids as equal.
            if (TextUtils.equals(it.course_id, courseBean.course_id)) {
                it.is_owner = 1
            }
        }
        mAdatper.notifyDataSetChanged()
    }

    private val copyPPtClickListener = View.OnClickListener {
        // Ignores clicks on views that carry no course tag.
        if(it.getTag(R.id.tag_item) == null){
            return@OnClickListener
        }
        val courseBean = it.getTag(R.id.tag_item) as CourseBean
        courseListViewModel.loadCourseById(courseBean.course_id)
    }


    companion object {
        /**
         * Stores isMyList under the key that onCreate reads back.
         */
        fun newInstance(isMyList: Boolean): CourseListFrgament {
            val bundle = Bundle()
            bundle.putBoolean("isMyList", isMyList)
            val frgament = CourseListFrgament()
            frgament.arguments = bundle
            return frgament
        }
    }

}
