/*
 * Shows a paged list of designers under a filter widget, handles survey question cards, and sends
 * a decoration message over IM to the recommended designers. initParams copies the search entity
 * into the view model, and initData requests filter options and starts loadDesignerList, which
 * feeds each PagingData from viewModel.designers into listAdapter on the main thread. observerData
 * wires up the filter state, the event bus keys and the completeDecoration LiveData. A
 * "designer_notify_to_im_send_decoration" event either sends right away or queries completion
 * status, and that answer then leads to sendDecorationInfo or to phone binding. sendDecorationInfo
 * counts IM callbacks, and checkIMSendSuccess reacts once every designer has answered.
 */
package com.lorroro.m.ui.decoration.tab2.designer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.DesignerSearchEntity
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.RecommendDesignerEntity
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.databinding.FragmentDesignerListBinding
import com.lorroro.m.decorationTask.inheritStatSign
import com.lorroro.m.im.helper.ImMessageSender
import com.lorroro.m.im.listener.IMCallBack
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.decoration.model.entity.CompleteDecorationEvent
import com.lorroro.m.ui.decoration.tab2.BaseDecorationListFragment
import com.lorroro.m.ui.decoration.tab2.DecorationListAdapter
import com.lorroro.mobile.utils.StateBottomAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DesignerListFragment : BaseDecorationListFragment<FragmentDesignerListBinding>() {

    private val viewModel by viewModels<DesignerListViewModel>()
    /**
     * Set to each PagingData collected in loadDesignerList.
     */
    private lateinit var pagingData: PagingData<ContentInfo>

    /**
     * Position of the question card the user closed, or -1 if none; the compareQuestion observer
     * posts it only when it is zero or more.
     */
    private var removePosition = -1
    /**
     * Built in initParams with act_from "DesignerList" and passed through inheritStatSign when a
     * designer's user center is opened.
     */
    private var fromAnalysisInfo:FromAnalysisInfo?=null
    /**
     * Kept so each reload cancels the previous collector; otherwise two collections would both
     * submit data to the same adapter.
     */
    private var designersJob: Job? = null

    companion object {

        @JvmStatic
        fun newInstance(areas: DesignerSearchEntity?): DesignerListFragment {
            val bundle = Bundle()
            areas?.apply {
                bundle.putParcelable("arg_area", this)
            }
            return DesignerListFragment().also {
                it.arguments = bundle
            }
        }
    }

    /**
     * Closes any open filter panel and its dim background, then restarts collection of the
     * designer stream with the current filters.
     */
    private fun loadDesignerList() {
        viewBinding.filterWidget.goneItemView()
        viewBinding.background.visibility = View.GONE

        designersJob?.cancel()
        designersJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            viewModel.designers.collect {
                // Each emission is collected on Default and switched to Main here, because the
                // adapter and views must be touched on the main thread.
                launch(Dispatchers.Main) {
                    pagingData = it

                    listAdapter.submitData(it)
                    // After a 500 ms pause the list jumps to the top, the shared
                    // DecorationListAdapter flag is cleared again (the confirm listener sets it),
                    // and the full-screen loader shown before the reload is hidden.
                    delay(500)
                    viewBinding.designerListView.scrollToPosition(0)
                    DecorationListAdapter.setEnabled(false)
                    viewBinding.loadingView.loadingCompleteFullScreen()
                }
            }
        }
    }

    /**
     * Clears the view model's filters and redraws the filter titles; used on pause and when a
     * reset is requested.
     */
    private fun resetSelectFilter() {
        viewModel.resetFilters()
        viewBinding.filterWidget.notifyTitleView()
    }

    /**
     * Acts only when size is non-zero and every send has reported back. For example, with size 3,
     * two successes and one failure sum to 3, so it opens message tab 1. With three failures
     * successCount is 0, so it shows a network-not-connected toast instead.
     */
    internal fun checkIMSendSuccess(successCount: Int, failCount: Int, size: Int) {
        if (size != 0 && successCount + failCount == size) {
            // The work is moved to the main thread because it touches views.
            lifecycleScope.launch(Dispatchers.Main) {
                viewBinding.loadingView.loadingCompleteFullScreen()
                if (successCount == 0) {
                    ToastUtil.showToastText(requireActivity(), "网络未连接")

                } else {
                    RouteNavigator.toHomeMessageTabWithTab(
                        "designerCompanyList", 1
                    )
                }
            }
        }
    }
    /**
     * Filter options and the list load are started together; the filter result arrives through
     * filterStateFlow.
     */
    override fun initData() {
        viewModel.requestFilterData()
        loadDesignerList()
    }

    override fun initParams() {
        // The list's search entity is taken from the shared decorationViewModel, so both use the
        // same area and source page.
        viewModel.searchEntity = decorationViewModel.searchEntity
        fromAnalysisInfo = FromAnalysisInfo().apply {
            act_from= "DesignerList"
        }
    }

    override fun initViews() {
        viewBinding.designerListView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The load-state footer from StateBottomAdapter is appended below the paged items.
        viewBinding.designerListView.adapter =
            listAdapter.withLoadStateFooter(StateBottomAdapter())

        // Confirming filters turns off the shared refresh flag, shows the loader and reloads; the
        // loader is hidden when the new data is submitted.
        viewBinding.filterWidget.setOnConfirmClickListener {
            decorationViewModel.setShouldRefresh(false)
            viewBinding.loadingView.showLoadingFullScreen()
            DecorationListAdapter.setEnabled(true)
            loadDesignerList()
        }

        viewBinding.filterWidget.setOnTitleCheckedListener {
            decorationViewModel.getFilterTitleState().value = false
        }

        // The dim background mirrors whether the filter item panel is showing.
        viewBinding.filterWidget.setOnItemShowListener {
            viewBinding.background.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        viewBinding.background.setOnClickListener {
            viewBinding.background.visibility = View.GONE
            viewBinding.filterWidget.goneItemView()
        }

        // Any scroll while the panel is open closes it together with its background.
        viewBinding.designerListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (viewBinding.background.visibility == View.VISIBLE) {
                    viewBinding.filterWidget.goneItemView()
                    viewBinding.background.visibility = View.GONE
                }
            }
        })
    }

    override fun observerData() {
        lifecycleScope.launch {
            viewModel.filterStateFlow.collect {
                launch(Dispatchers.Main) {
                    viewBinding.filterWidget.setData(it)
                    // With no quick filters the list gets a 44 dp top padding, otherwise 78 dp,
                    // leaving room for the extra filter row; the bottom padding is always 40 dp.
                    if (it.filterListData?.quick_filter.isNullOrEmpty()){
                        viewBinding.designerListView.setPadding(0,DisplayUtils.dipToPxSystem(44f),0,DisplayUtils.dipToPxSystem(40f))
                    }else{
                        viewBinding.designerListView.setPadding(0,DisplayUtils.dipToPxSystem(78f),0,DisplayUtils.dipToPxSystem(40f))
                    }

                }
            }
        }

        // Once a question answer is submitted, a closed card's position is posted so the list can
        // remove that card.
        viewModel.compareQuestion.observe(viewLifecycleOwner, {
            if (removePosition >= 0) {
                HHZEventBus.observeKeyWith(
                    "notify_close_designer_list_question_card"
                ).post(removePosition)
            }
        })
        // The payload decides the path. A non-Boolean payload is taken as the recommended designer
        // list, but only if none is stored yet. A payload that is not a List throws, and the error
        // is caught and printed. Boolean true sends with the stored completion event. Anything
        // else queries completion status.
        val observeKeyWith =
            HHZEventBus.observeKeyWith("designer_notify_to_im_send_decoration")
        observeKeyWith.observeForever(viewLifecycleOwner) { obj: Any ->
            viewBinding.loadingView.showLoadingFullScreen()
            try {
                if (obj !is Boolean) {
                    if (viewModel.recommendDesigners.isNullOrEmpty()) {
                        viewModel.recommendDesigners = obj as List<RecommendDesignerEntity>?
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (obj is Boolean && obj) {
                viewModel.completeDecorationEvent?.let { sendDecorationInfo(it) }
            } else {
                viewModel.queryHaveCompleteDecoration("")
            }
        }

        decorationViewModel.getScrollTopData().observe(viewLifecycleOwner) {
            if (it) {
                viewBinding.designerListView.scrollToPosition(0)
            }
        }

        // A reset request clears the filters before reloading, so the reload uses the default
        // filters.
        decorationViewModel.getResetFilterData().observe(viewLifecycleOwner) {
            if (it) {
                resetSelectFilter()
                loadDesignerList()
            }
        }

        // Hides the loader and stores a non-null result so a later Boolean true event can reuse
        // it. If the decoration info is complete it is sent now; otherwise the user is routed to
        // phone binding with codes 1 and 101.
        viewModel.completeDecoration.observe(viewLifecycleOwner, { entity ->
            viewBinding.loadingView.loadingCompleteFullScreen()
            if (null != entity) {
                viewModel.completeDecorationEvent = entity
                if (entity.is_complete == true) { // 完善动态页已完成
                    sendDecorationInfo(entity)
                } else { // 去完善动态
                    RouteNavigator.toBindPhoneAndSend(
                        null,
                        activity,
                        1,
                        101
                    )
                }
            }
        })

        // When items are inserted at position 0, as when a fresh first page arrives, the list is
        // scrolled back to the top.
        listAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        viewBinding.designerListView.scrollToPosition(0)
                    }
                }
            }
        })
    }

     override fun onChooseQuestionCardListener(option: String?) {
        // The chosen option is submitted with no close reason and also tracked as a survey click.
        viewModel.submitCompareQuestion(option, null)
        ApiProxyFactory.getProxy(GioApi::class.java).trackTypeEvent(
            "designer_list_survey_click", option
        )
    }

    override fun onCloseQuestionCardListener(position: Int) {
        // The position is kept for the compareQuestion observer, which posts it after the close is
        // submitted with reason "9".
        removePosition = position
        viewModel.submitCompareQuestion(null, "9")
        ApiProxyFactory.getProxy(GioApi::class.java)
            .trackBasicEvent("designer_list_card_click")
    }

    /**
     * Filters are cleared on every pause, so selections don't survive leaving the screen.
     */
    override fun onPause() {
        super.onPause()
        resetSelectFilter()
    }

    override fun onToUserInfoListener(userinfo: HZUserInfo?, position: Int) {
        userinfo?.apply {
            // Two separate reports may both fire: one for system-recommended designers and one for
            // advertised ones. The list click is then logged with its position before the user
            // center opens.
            if (userinfo.is_recommend_designer == 1) {
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportSystemSuggestDesigner(uid)
            }
            if(userinfo.is_adv==1){
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportDesignerUserDetailAccess(uid,"DesignerList",userinfo.statSign)
            }

            ApiProxyFactory.getProxy(GioApi::class.java).logFindDesignerListContents(
                uid,
                "designer_user",
                position.toString(), userinfo.statSign, "DesignerList", null
            )

            EventTracker.logText("DesignerList")

            RouteNavigator.toUserCenter(
                uid,"designerCompanyList","","",fromAnalysisInfo?.inheritStatSign(userinfo)
            )
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // page_id is the search area's name, or an empty string when there is no search entity.
        val param = mutableMapOf<String, String>().apply {
            this["page_id"] = viewModel.searchEntity?.area_name ?: ""
        }

        EventTracker.trackPageView(
            requireActivity(),
            this,
            "designerCompanyList", param, viewModel.searchEntity?.pre_page
        )
    }

    /**
     * Sends one IM message per recommended designer, and each callback updates the shared success
     * and fail counters. The size passed on is read again at callback time. With a null or empty
     * list nothing is sent, and checkIMSendSuccess is never called.
     */
    fun sendDecorationInfo(entity: CompleteDecorationEvent) {
        var successCount = 0
        var failCount = 0
        viewModel.recommendDesigners?.forEach {
            ImMessageSender.sendDecorationMessage(
                entity.decoration_info, it.uid,
                object : IMCallBack {
                    override fun onProgress(progress: Int, msgCode: String) {}
                    override fun onError(errCode: Int, errMsg: String) {
                        synchronized(this) {
                            failCount++
                            checkIMSendSuccess(
                                successCount,
                                failCount,
                                viewModel.recommendDesigners?.size ?: 0
                            )
                        }
                    }

                    override fun onSuccess() {
                        synchronized(this) {
                            successCount++
                            checkIMSendSuccess(
                                successCount,
                                failCount,
                                viewModel.recommendDesigners?.size ?: 0
                            )
                        }
                    }
                })
        }
    }

}
