/*
 * Shows one topic channel as a paged list and routes clicks on its items. onViewCreated reads the
 * channel keyword and publish flag from the arguments, wires up the RecyclerView, subscribes to
 * TopicViewModel and requests page 1. Each delivered page goes through checkData, which fills the
 * adapter, advances mPage and tells HhzLoadMorePageHelper whether more pages exist; the helper's
 * scroll listener then requests page mPage. Item views carry their TopicInfo under R.id.tag_item,
 * and both click listeners read it back from the clicked view. setUserVisibleHint reports page
 * entry and exit, apart from the list flow.
 */
package com.lorroro.m.ui.topic.channel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.ApiList
import com.entity.FromAnalysisInfo
import com.entity.PhotoInfo
import com.entity.TopicInfo
import com.entity.TopicListInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentTopicChannelBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.publish.note.EntryParams
import com.lorroro.m.ui.topic.talkdetail.TalkParams
import com.lorroro.mobile.utils.DeviceApiHelper
import com.lorroro.mobile.utils.TimeUtils2
import com.lorroro.m.widget.HhzLoadMorePageHelper
import analysis.AnalysisReporter
import analysis.PageVisitTracker

class TopicChannelFragment : BaseFragment<FragmentTopicChannelBinding>() {

    companion object {
        const val ARG_COUNT = "keyword"

        /**
         * Packs the channel id under ARG_COUNT and the flag under "is_from_publish". onViewCreated
         * reads both back, with defaults of "" and false.
         */
        fun newInstance(channelId: String?,isFromPublic:Boolean): TopicChannelFragment {
            val args = Bundle()
            args.putString(ARG_COUNT, channelId)
            args.putBoolean("is_from_publish", isFromPublic)
            val fragment = TopicChannelFragment()
            fragment.arguments = args
            return fragment
        }
    }


    private val viewModel: TopicViewModel by lazy {
        ViewModelProvider(this).get(TopicViewModel::class.java)
    }

    private var fromAnalysisInfo: FromAnalysisInfo? = null

    /**
     * The adapter is lazy, so its binder captures fromAnalysisInfo and both listeners on first
     * use. That first use is in onViewCreated, after fromAnalysisInfo is assigned; any earlier
     * access would bind a null analysis info.
     */
    private val adapter: MultiViewBindingAdapter<TopicListInfo> by lazy {
        MultiViewBindingAdapter(
            ChannelProviderFactory.createProvider(createTopicChannelViewBindingFun()),
            bindTopicChannelUIFun(fromAnalysisInfo, topicItemClickListener, discussClickListener),
            // the footer item needs no binding
            footInit = { _, _ -> }
        )
    }

    private val loadMorePageHelper: HhzLoadMorePageHelper<Int> by lazy {
        // The lambda reads keyword and mPage at call time, so it requests the page checkData has
        // advanced to. The second argument is only the page number at creation.
        HhzLoadMorePageHelper({
            viewModel.loadTopicList(keyword, mPage.toString())
        }, mPage)
    }

    private var keyword = ""
    private var mPage = 1
    // the list data already handled, so a redelivery to a recreated view is not applied twice
    private var lastTopicList: ApiList<TopicListInfo>? = null
    // when set, a picked topic is handed back to the calling activity instead of being opened
    private var isFromPublic = false

    /**
     * With isFromPublic set, the picked TopicInfo goes back as the "activity" extra with RESULT_OK
     * and the activity finishes. Otherwise both analytics proxies log the title and the topic
     * detail page opens.
     */
    var topicItemClickListener = View.OnClickListener { topicView ->
        val topicInfo = topicView.getTag(R.id.tag_item) as TopicInfo
        if (isFromPublic) {
            val intent = Intent()
            intent.putExtra("activity",topicInfo)
            requireActivity().setResult(Activity.RESULT_OK,intent)
            requireActivity().finish()
        } else {
            if ("tagAggregation" == topicView.getTag(R.id.tag_type)) {
                val map = HashMap<String, String>()
                map["index"] = topicView.getTag(R.id.tag_position) as String
                map["searchTag"] = topicView.getTag(R.id.tag_keyword) as String
                map["qid"] = topicInfo.title
            } else {
                DeviceApiHelper.reportBannerClick(topicView)
            }

            ApiProxyFactory.getProxy(GioApi::class.java).logTopicListContents(
                topicInfo.title,
                "topic"
            )

            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickMyAnswer(
                topicInfo.title,
                "topic"
            )

            // Only the "关注" channel sends extras: a TalkParams with the topic id, title and
            // sortType 2, serialized to JSON. Other channels pass null.
            if ("关注" == keyword) {
                val talkParams = TalkParams()
                talkParams.topicId = topicInfo.id
                talkParams.keyword = topicInfo.title
                talkParams.sortType = 2
                val from_extra_object = GsonFactory.getSingletonGson().toJson(talkParams)
                RouteNavigator.toTopicDetail(
                    "new_topic_square",
                    topicInfo.id,
                    topicInfo.title,
                    from_extra_object,
                    fromAnalysisInfo
                )
            } else {
                RouteNavigator.toTopicDetail(
                    "new_topic_square",
                    topicInfo.id,
                    topicInfo.title,
                    null,
                    fromAnalysisInfo
                )
            }
        }

    }

    /**
     * Prefills a new note with "#title " as its text and the topic attached. It then opens the
     * publish screen for a result, with request code 1 and this fragment as the caller.
     */
    var discussClickListener = View.OnClickListener {
        val topicInfo = it.getTag(R.id.tag_item) as TopicInfo

        val photoInfo = PhotoInfo()
        photoInfo.remark = "#${topicInfo.title} "
        photoInfo.topic = topicInfo
        ApiProxyFactory.getProxy(GioApi::class.java)
            .logTopicChannelDiscussClick(topicInfo.title, topicInfo.title)
        val params = EntryParams().setPhotoInfo(photoInfo)
            .setShow(true)
            .setBackgroundPublish(true)
            .setWhat(3)
        RouteNavigator.toPublishNote("topicDetail", params, requireActivity(),this,1)
    }


    /**
     * The observers use viewLifecycleOwner, so they end with the view. Because this is called from
     * onViewCreated, a recreated view subscribes again and is handed the last value, which the
     * identity check below drops.
     */
    fun bindViewModel() {
        viewModel.topicListData.observe(viewLifecycleOwner) {
            if (it === lastTopicList) return@observe
            lastTopicList = it
            viewBinding.loadingView.loadingComplete()
            checkData(it)
        }
        // On an error the loader is dismissed and the page helper refreshed. mPage is left
        // unchanged, so the next load asks for the same page again.
        viewModel.errorData3.observe(viewLifecycleOwner) {
            viewBinding.loadingView.loadingComplete()
            loadMorePageHelper.refresh()
        }
    }

    /**
     * Page 1 replaces the list and later pages append. For example, a first page with items and
     * is_over 0 sets the items, mPage becomes 2 and the next scroll load asks for "2". If is_over
     * is 1, an EmptyAdapterMarker footer closes the list.
     */
    private fun checkData(data: ApiList<TopicListInfo>) {
        if (mPage == 1) {
            // An empty first page clears the adapter and shows an empty state. Its text depends on
            // whether the keyword is "关注".
            if (data.list.isEmpty()) {
                if ("关注" == keyword) {
                    viewBinding.loadingView.showEmpty(R.mipmap.empty_article, "关注的话题会展示在这里")
                } else {
                    viewBinding.loadingView.showEmpty(R.mipmap.empty_article, "没有符合该条件的内容")
                }
                adapter.setItems(null)
            } else {
                adapter.setItems(data.list)
                mPage++
                loadMorePageHelper.updateLoadState(data.is_over, mPage)
                if (data.is_over == 1) {
                    adapter.setFooters(mutableListOf(EmptyAdapterMarker()))
                }
            }
        } else {
            adapter.addItems(data.list)
            mPage++
            loadMorePageHelper.updateLoadState(data.is_over, mPage)
            if (data.is_over == 1) {
                adapter.setFooters(mutableListOf(EmptyAdapterMarker()))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments, keyword stays "" and isFromPublic stays false.
        arguments?.let {
            keyword = it.getString(ARG_COUNT, "")
            isFromPublic = requireArguments().getBoolean("is_from_publish",false)
        }
        // This is assigned before the adapter is first touched below, because the adapter's binder
        // captures this object when it is created.
        fromAnalysisInfo = FromAnalysisInfo()
        fromAnalysisInfo!!.act_from = "SearchResult"
        fromAnalysisInfo!!.act_params["tag"] = keyword

        loadMorePageHelper.addScrollListener(viewBinding.recyclerView)

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.loadingView.isEnabledNestedScrolling(true)

        viewBinding.loadingView.showLoading()
        bindViewModel()
        // mPage lives on the fragment, not the view, so it is reset here and a recreated view
        // starts again from page 1.
        mPage = 1
        viewModel.loadTopicList(keyword, mPage.toString())
    }


    /**
     * The keyword is read straight from arguments rather than the keyword field, so the report
     * does not depend on onViewCreated having run.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // When shown, a fresh sign built from the class name, hashCode and current time is
            // passed in three positions, and the current timestamp goes in as the fourth argument.
            val newStatSign = TimeUtils2.encrypt(
                TopicChannelFragment::class.java.simpleName + hashCode() + System.currentTimeMillis()
            )
            AnalysisReporter.reportPageEnter(
                arguments?.getString(ARG_COUNT),
                TopicChannelFragment::class.java.canonicalName,
                newStatSign,
                PageVisitTracker.getCurrentTimeStamp(),
                null,
                null,
                newStatSign,
                newStatSign,
                TopicChannelFragment::class.java.simpleName,
                "")
        } else {
            // When hidden, the signs are empty and the current timestamp goes in as the fifth
            // argument instead of the fourth.
            AnalysisReporter.reportPageEnter(
                arguments?.getString(ARG_COUNT),
                TopicChannelFragment::class.java.canonicalName,
                "",
                null,
                PageVisitTracker.getCurrentTimeStamp(),
                null,
                "",
                "",
                TopicChannelFragment::class.java.simpleName,
                "")
        }
    }
}
