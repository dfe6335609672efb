/*
 * Shows one paged list of courses, either the catalog or the user's own courses, as chosen by the
 * isMyList argument that newInstance puts in. A load goes from loadData to the view model and
 * comes back through the courseListResult or errorLiveData observers. Those observers fill the
 * shared mData list that the adapter reads and advance mPage. The catalog loads once when the view
 * is created, while the owned list reloads from page 1 on every resume. Bought-course events mark
 * matching rows as owned, and a row's copy action is passed to the view model.
 */
package com.lorroro.m.ui.trade.mall.course

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.CourseBean
import com.lorroro.analysis.gio.GioApi
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.base.base.BaseFragment
import com.lorroro.m.R
import com.lorroro.m.databinding.FragemntCourseListBinding
import com.lorroro.m.router.Router
import com.lorroro.m.ui.trade.mall.course.viewmodel.CourseListViewModel
import com.lorroro.m.widget.HhzLoadMorePageHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseListFrgament : BaseFragment<FragemntCourseListBinding>() {

    private lateinit var courseListViewModel: CourseListViewModel

    private var isMyList = false

    private lateinit var mAdatper: CourseListAdapter

    /**
     * Next page to request. It starts at 1 and grows by one after each successful result.
     */
    private var mPage = 1

    private val mData = arrayListOf<CourseBean>()

    /**
     * The helper calls loadData with the page it is handed, and mPage's value when this is built,
     * 1, is its starting page.
     */
    private val loadMorePageHelper = HhzLoadMorePageHelper<Int>({ page -> loadData(page) }, mPage)

    private fun bindViewModel() {
        courseListViewModel = ViewModelProvider(this).get(CourseListViewModel::class.java)

        courseListViewModel.courseListResult.observe(viewLifecycleOwner) { list ->
            viewBinding.loadingView.loadingComplete()
            // An empty first page shows the empty state, while later empty pages just append
            // nothing.
            if (list.list.isEmpty() && mPage == 1) {
                viewBinding.loadingView.showEmpty(R.mipmap.icon_empty_goods, "你还没有购买任何课程")
            }
            // Page 1 replaces the data, so a reload from onResume does not duplicate rows.
            if (mPage == 1) {
                mData.clear()
            }
            mData.addAll(list.list)
            mAdatper.setLoading(false)
            mAdatper.notifyDataSetChanged()
            // mPage is pre-incremented so the helper gets the next page. For example, after page 1
            // it receives 2 together with the is_over flag.
            loadMorePageHelper.onLoadFinished(list.is_over, ++mPage)
        }
        courseListViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Only a failed first page shows the error view, and its retry calls loadData with the
            // unchanged mPage. Later failures only clear the footer's loading state.
            if (mPage == 1) {
                viewBinding.loadingView.showError(getString(R.string.error_msg)) { loadData(mPage) }
            }
            mAdatper.setLoading(false)
        }
        courseListViewModel.operationResult.observe(viewLifecycleOwner) { }
    }

    private fun initView() {
        val manager = LinearLayoutManager(context)
        // Each row carries its CourseBean under R.id.tag_item. A tap reports the click with a
        // label for whichever list it came from, then opens the course detail with an empty first
        // argument.
        mAdatper = CourseListAdapter(viewBinding.rvList.context, mData, {
            val bean = it.getTag(R.id.tag_item) as CourseBean
            if (isMyList) {
                ApiProxyFactory.getProxy(GioApi::class.java).clickContent("courselist_contents", bean.course_id, "mycourse")
            } else {
                ApiProxyFactory.getProxy(GioApi::class.java).clickContent("courselist_contents", bean.course_id, "courselist")
            }
            Router.openCourseDetail("", bean.course_id)
        }, copyPPtClickListener)
        // This must run before any bind, since the adapter does not notify on this change.
        mAdatper.setMyList(isMyList)
        viewBinding.rvList.layoutManager = manager
        viewBinding.rvList.adapter = mAdatper
        loadMorePageHelper.bindRecyclerView(viewBinding.rvList)
    }

    private fun loadData(page: Int) {
        // Only the first page uses the full-screen loading view, and later pages rely on the
        // footer.
        if (page == 1) {
            viewBinding.loadingView.showLoading()
        }
        if (isMyList) {
            courseListViewModel.refreshCourseList(page)
        } else {
            courseListViewModel.loadCourseList(page)
        }
        mAdatper.setLoading(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun buyCourse(courseBean: CourseBean?) {
        // Null events are ignored. Every row with the same course_id gets set_owner(1), and then
        // the whole list is redrawn.
        courseBean ?: return
        mData.forEach {
            if (TextUtils.equals(it.course_id, courseBean.course_id)) {
                it.set_owner(1)
            }
        }
        mAdatper.notifyDataSetChanged()
    }

    private val copyPPtClickListener = View.OnClickListener {
        // Rows without a tagged bean are ignored. Otherwise the course id goes to
        // requestCourseAction.
        val bean = it.getTag(R.id.tag_item)
        if (bean == null) {
            return@OnClickListener
        }
        bean as CourseBean
        courseListViewModel.requestCourseAction(bean.course_id)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        EventBus.f().e(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave isMyList false, so the fragment acts as the catalog list.
        arguments?.let {
            isMyList = it.getBoolean("isMyList", false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViewModel and initView must both come before loadData, which calls the view model
        // and the adapter.
        bindViewModel()
        initView()
        // The owned list skips this load because onResume, which follows, loads it.
        if (!isMyList) {
            loadData(mPage)
        }
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.f().g(this)
    }

    override fun onResume() {
        super.onResume()
        if (isMyList) {
            // Resetting mPage and the helper restarts paging, so the first result clears the old
            // rows.
            mPage = 1
            loadMorePageHelper.reset()
            loadData(mPage)
        }
    }

    companion object {
        /**
         * The flag travels in the arguments bundle under the key isMyList, which onCreate reads
         * back.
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
