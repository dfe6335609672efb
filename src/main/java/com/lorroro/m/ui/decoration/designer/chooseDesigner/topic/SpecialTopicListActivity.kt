/*
 * Shows a paged list of topic banners. The view model's topic-list stream is subscribed to once,
 * and each successful response fills a list that the adapter shares. A load-more helper then asks
 * for further pages as the list scrolls. mPage holds the next page to request and advances only on
 * a successful, non-null response.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner.topic

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.ApiList
import com.entity.ItemBannerInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.ui.viewModel.SpecialTopicViewModel
import com.lorroro.m.utils.ApiSubscriber
import com.lorroro.m.utils.DisposableUtils
import com.lorroro.m.widget.LoadMorePageHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_special_topic_list.*

@Route(path = "/special/topic_List")
class SpecialTopicListActivity : BaseLifyCycleActivity() {
    var loadMorePageHelper: LoadMorePageHelper<Int>? = null
    var specialTopicListViewModel: SpecialTopicViewModel? = null
    private val itemInfos = ArrayList<ItemBannerInfo>()
    private var specialAdapter: SpecialAdapter? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var mPage = 1

    private fun initViewModel() {
        val rxAppCompatActivity = DisposableUtils.getShowMsgObs(this.bindToLifecycle(), this)

        specialTopicListViewModel = SpecialTopicViewModel(rxAppCompatActivity)

        specialTopicListViewModel?.let {
            // This subscription is made before onCreate sends any request, so the first page's
            // result has a receiver. On success the loading view is hidden. On failure an error
            // with a retry action is shown, and the load-more helper is told the page failed.
            it.getTopicListObs()?.observeOn(AndroidSchedulers.mainThread())?.compose(this.bindToLifecycle())?.subscribe(ApiSubscriber(
                Consumer<ApiModel<ApiList<ItemBannerInfo>>> { t ->
                    loading.loadingComplete()
                    initData(t.data)
                },
                Consumer<Throwable> {
                    loading.showError(getString(R.string.net_error), RetryClickListener(this@SpecialTopicListActivity))
                    loadMorePageHelper?.onLoadFailed()
                }
            ))
        }


    }

    fun initData(datas: ApiList<ItemBannerInfo>?) {
        datas?.let {
            // Only the first page replaces earlier items, and later pages are appended. Example:
            // with mPage at 1, the list is cleared, the items are added, mPage becomes 2, and the
            // helper is told that page 2 is next, along with the is_over flag.
            if (mPage == 1) itemInfos.clear()
            itemInfos.addAll(it.list)
            specialAdapter?.notifyDataSetChanged()
            val nextPage = ++mPage
            loadMorePageHelper?.onLoadFinished(it.is_over, nextPage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_special_topic_list)
        loading.showLoading()
        initViewModel()
        linearLayoutManager = LinearLayoutManager(this)
        // The adapter is given itemInfos itself, which initData later fills, so
        // notifyDataSetChanged shows the new rows without passing a new list.
        specialAdapter = SpecialAdapter(this, itemInfos)
        list.layoutManager = linearLayoutManager
        list.adapter = specialAdapter
        loadMorePageHelper = LoadMorePageHelper(object : LoadMorePageHelper.PageLoadListener<Int> {
            override fun onLoadPage(integer: Int?) {
                // The helper's page value is forced non-null here, so a null page would throw.
                specialTopicListViewModel?.requestTopicList(integer!!)
            }
        }, mPage)
        loadMorePageHelper?.attachToRecyclerView(list)

        specialTopicListViewModel?.requestTopicList(mPage)

        iv_back.setOnClickListener { onBackPressed() }

    }

    private class RetryClickListener(private val activity: SpecialTopicListActivity) : View.OnClickListener {
        override fun onClick(it: View) {
            // A failed load leaves mPage unchanged, so the retry asks for the same page again.
            activity.specialTopicListViewModel?.requestTopicList(activity.mPage)
        }

    }


}
