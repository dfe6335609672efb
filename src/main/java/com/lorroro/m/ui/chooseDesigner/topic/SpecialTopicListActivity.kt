/*
 * Hosts a paged list of special topics: the view model's observable delivers each page on the main
 * thread, and initData puts it into the list the adapter shares. mPage holds the next page to ask
 * for; it starts at 1 and advances after each successful page. It is handed to LoadMorePageHelper,
 * whose callback requests the page number it is given. A failure shows an error state whose retry
 * asks again for the current mPage.
 */
package com.lorroro.m.ui.chooseDesigner.topic

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.ApiList
import com.entity.ItemBannerInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.ui.viewModel.SpecialTopicViewModel
import com.lorroro.m.utils.ErrorSubjectFactory
import com.lorroro.m.utils.SafeConsumer
import com.lorroro.m.widget.LoadMorePageHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_special_topic_list.*

@Route(path = "/special/topic_List")
class SpecialTopicListActivity : BaseLifyCycleActivity() {

    var linearLayoutManager: LinearLayoutManager? = null
    private var specialAdapter: SpecialAdapter? = null
    var loadMorePageHelper: LoadMorePageHelper<Int>? = null

    // This list is shared with SpecialAdapter by reference, so it must be changed in place and
    // never replaced.
    private val itemInfos: ArrayList<ItemBannerInfo> = ArrayList()
    var mPage = 1

    var specialTopicListViewModel: SpecialTopicViewModel? = null

    private fun initViewModel() {
        val errorSubject = ErrorSubjectFactory.getShowMsgObs(bindToLifecycle(), this)
        specialTopicListViewModel = SpecialTopicViewModel(errorSubject)
        specialTopicListViewModel?.getSpecialListObs()?.observeOn(AndroidSchedulers.mainThread())
            ?.compose(bindToLifecycle())
            ?.subscribe(SafeConsumer(Consumer<ApiModel<ApiList<ItemBannerInfo>>> { result ->
                loading.showContent()
                initData(result.data)
            }, Consumer<Throwable> { e ->
                loading.showError(getString(R.string.tip_data_err)) {
                    specialTopicListViewModel?.getSpecialList(mPage)
                }
                loadMorePageHelper?.loadFailed()
            }))
    }

    // A null result changes nothing and leaves mPage as it was. For example, a first response with
    // 10 items replaces the list, mPage becomes 2 and the helper gets is_over with 2; the next
    // response appends to the list instead.
    fun initData(result: ApiList<ItemBannerInfo>?) {
        result?.let {
            if (mPage == 1) itemInfos.clear()
            itemInfos.addAll(result.list)
            specialAdapter?.notifyDataSetChanged()
            mPage++
            loadMorePageHelper?.setNextState(result.is_over, mPage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_special_topic_list)
        loading.showLoading()
        // The subscription is set up here, before the first getSpecialList call at the end of
        // onCreate, so a consumer is in place for results.
        initViewModel()
        linearLayoutManager = LinearLayoutManager(this)
        specialAdapter = SpecialAdapter(this, itemInfos)
        list.layoutManager = linearLayoutManager
        list.adapter = specialAdapter
        loadMorePageHelper = LoadMorePageHelper(object : LoadMorePageHelper.LoadMoreCallback<Int> {
            override fun loadMore(integer: Int) {
                specialTopicListViewModel?.getSpecialList(integer)
            }
        }, mPage)
        loadMorePageHelper?.attachRecyclerView(list)
        specialTopicListViewModel?.getSpecialList(mPage)

        iv_back.setOnClickListener {
            onBackPressed()
        }
    }
}
