/*
 * Shows a paged list of special topic banners. onCreate sets up the view model first, so its
 * result stream is subscribed before the request for page 1 goes out. The load-more helper then
 * requests later pages as the list scrolls. Each result arrives on the main thread, is appended to
 * the list shared with the adapter, and advances mPage. An error shows a retry view and tells the
 * helper the load failed.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.topic

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.ApiList
import com.entity.ItemBannerInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.ui.viewModel.SpecialTopicViewModel
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.m.utils.SafeConsumer
import com.lorroro.m.widget.HhzLoadMorePageHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import android.view.View
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.recyclerview.BetterRecyclerView

@Route(path = "/special/topic_List")
class SpecialTopicListActivity : BaseLifyCycleActivity() {
  private val loading by lazy { findViewById<HHZLoadingView>(R.id.loading)!! }
  private val list by lazy { findViewById<BetterRecyclerView>(R.id.list)!! }
  private val iv_back by lazy { findViewById<View>(R.id.ivBack)!! }
  private var specialAdapter: SpecialAdapter? = null
  /**
   * SpecialAdapter holds this same list object, so it must be changed in place and never
   * reassigned.
   */
  private val itemInfos = ArrayList<ItemBannerInfo>()
  var specialTopicListViewModel: SpecialTopicViewModel? = null
  var linearLayoutManager: LinearLayoutManager? = null
  var mPage = 1
  var loadMorePageHelper: HhzLoadMorePageHelper<Int>? = null
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_special_topic_list)
    loading.showLoading()
    initViewModel()
    linearLayoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
    specialAdapter = SpecialAdapter(this, itemInfos)
    list.setLayoutManager(linearLayoutManager)
    list.setAdapter(specialAdapter)
    loadMorePageHelper = HhzLoadMorePageHelper(
      {
        specialTopicListViewModel?.requestSpecialTopicList(it)
      }, mPage
    )
    loadMorePageHelper?.addScrollListener(list)
    // Page 1 is requested directly. Later pages come from the helper, using the page number it was
    // last given.
    specialTopicListViewModel?.requestSpecialTopicList(mPage)
    iv_back.setOnClickListener { onBackPressed() }


  }

  private fun initViewModel() {
    val errorPublishSubject =
      ErrorUtils.createErrorSubject(
        bindToLifecycle(),
        this
      )
    specialTopicListViewModel = SpecialTopicViewModel(errorPublishSubject)
    val observable = specialTopicListViewModel?.getSpecialTopicObs()
    observable?.observeOn(AndroidSchedulers.mainThread())
      ?.compose(bindToLifecycle())
      ?.subscribe(SafeConsumer<ApiModel<ApiList<ItemBannerInfo>>>(
        {
          loading.loadingComplete()
          initData(it.data as ApiList<ItemBannerInfo>)
        },
        {
          loading.showError(getString(R.string.error_msg)) {
            // Retry re-requests mPage, which still names the failed page because mPage only
            // advances on success.
            specialTopicListViewModel?.requestSpecialTopicList(mPage)
          }
          loadMorePageHelper?.loadFailed()
        }
      ))
  }

  fun initData(data: ApiList<ItemBannerInfo>?) {
    data?.let {
      // Loading page 1 replaces the list, so retrying the first page does not duplicate items.
      if (mPage == 1) {
        itemInfos.clear()
      }
      itemInfos.addAll(it.list)
      specialAdapter?.notifyDataSetChanged()
      // For example, after page 1 loads, mPage becomes 2, and the helper receives is_over along
      // with 2 as the next page to request.
      mPage++
      loadMorePageHelper?.updateLoadState(it.is_over, mPage)
    }

  }
}
