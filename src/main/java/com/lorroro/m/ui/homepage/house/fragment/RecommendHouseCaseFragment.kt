/*
 * Shows a list of recommended house cases, each with a cover image, author and a one-line house
 * summary, and adds a footer that opens a link. In onViewCreated the fragment reads its analysis
 * info from the arguments, attaches the adapter, and observes two view models. It then asks
 * MyHouseCaseViewModel for data. Success fills the list and the footer, failure shows a retry view
 * only when nothing is shown yet, and a zero tab state in the activity-scoped HouseStateViewModel
 * triggers a reload. Page enter and leave times are reported on resume and pause, so the host must
 * be HomepageActivity.
 */
package com.lorroro.m.ui.homepage.house.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import analysis.AnalysisReporter
import analysis.PageVisitTracker
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.adapter.MultiTypeViewBindingProviderSet
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.ViewBindingProvider
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.lib.utils.NumberFormatUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentCommodityContentBinding
import com.lorroro.m.databinding.ItemRecommendHouseLayoutBinding
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.HomepageActivity
import com.lorroro.m.ui.homepage.house.adapter.FooterViewBindingProvider
import com.lorroro.m.ui.homepage.house.bean.RecommendHouse
import com.lorroro.m.ui.homepage.house.viewmodel.HouseStateViewModel
import com.lorroro.m.ui.homepage.house.viewmodel.MyHouseCaseViewModel
import com.lorroro.m.utils.LogicalProcessing
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class RecommendHouseCaseFragment: BaseFragment<FragmentCommodityContentBinding>() {

    /**
     * Assigned in onViewCreated before the adapter is attached, so item click handlers always see
     * an initialised value.
     */
    lateinit var fromAnalysisInfo: FromAnalysisInfo

    companion object {
        private const val UID = "uid"

        @JvmOverloads
        fun newInstance(): RecommendHouseCaseFragment {
            // Uses the defaults of newInstanceWithInfoAndUid: a fresh FromAnalysisInfo and an
            // empty uid.
            return newInstanceWithInfoAndUid()
        }

        @JvmOverloads
        fun newInstanceWithInfo(fromAnalysisInfo: FromAnalysisInfo?): RecommendHouseCaseFragment {
            return newInstanceWithInfoAndUid(fromAnalysisInfo)
        }

        @JvmOverloads
        fun newInstanceWithInfoAndUid(
            fromAnalysisInfo: FromAnalysisInfo? = FromAnalysisInfo(),
            uid: String? = ""
        ): RecommendHouseCaseFragment {

            val fragment = RecommendHouseCaseFragment()
            val bundle = Bundle()
            // onViewCreated reads this key first and falls back to "fromAnalysisInfo", then to a
            // new FromAnalysisInfo.
            bundle.putParcelable("param_from_analysis", fromAnalysisInfo)
            bundle.putString(UID, uid)
            fragment.arguments = bundle
            return fragment
        }
    }

    internal val viewModel by lazy {
        // Scoped to this fragment, so each instance loads its own list.
        ViewModelProvider(this)[MyHouseCaseViewModel::class.java]
    }

    private val houseStateViewModel: HouseStateViewModel by lazy {
        // Scoped to the host activity, so its tabState is the instance shared by everything that
        // asks the same activity for it.
        ViewModelProvider(requireActivity())[HouseStateViewModel::class.java]
    }

    private val adapter: MultiViewBindingAdapter<Any> by lazy {
        // Content rows inflate ItemRecommendHouseLayoutBinding, and footer rows come from
        // FooterViewBindingProvider.
        val set = MultiTypeViewBindingProviderSet(
            ViewBindingProvider<Any, ItemRecommendHouseLayoutBinding> { inflatedView, _ ->
                ItemRecommendHouseLayoutBinding.inflate(
                    LayoutInflater.from(inflatedView.context), inflatedView, false
                )
            },
            null,
            FooterViewBindingProvider()
        )
        // Every content item is cast to ContentInfo, so any other item type would throw here.
        MultiViewBindingAdapter(
            provider = set,
            init = { item, position ->
                val binding = this as ItemRecommendHouseLayoutBinding
                item as ContentInfo
                val info = item.article.article_info
                val housePic = if (TextUtils.isEmpty(info.cover_pic_2_0_url)) {
                    // The 2.0 cover wins when present, then the plain cover, and an empty string
                    // is used when neither exists.
                    if (TextUtils.isEmpty(info.cover_pic_url)) "" else info.cover_pic_url
                } else {
                    info.cover_pic_2_0_url
                }
                val title = if (TextUtils.isEmpty(info.operation_title)) {
                    // The operation title overrides the article title whenever it is non-empty.
                    info.title
                } else {
                    info.operation_title
                }
                HHZAreaKit.getProvinceAndCityNameByCode(info.area_code, true, true) { province, city ->
                    val houseInfo = StringBuilder().apply {
                        // Builds "construction · size平米 · 花费cost万 · provincecity", with the
                        // construction number turned into a word by LogicalProcessing.
                        append("${LogicalProcessing.num2word(info.house_construction.toInt())} · ")
                        append("${NumberFormatUtils.formatPrice(info.house_size)}平米 · ")
                        append("花费")
                        // Converts the stored cost into units of 万, for example 150000 becomes
                        // 15.0 before it is formatted.
                        val totalMoney: Float = info.house_stuff.toFloat() / 10000f
                        append("${NumberFormatUtils.formatPrice(totalMoney.toString())}万 · ")
                        append("$province$city")
                    }
                    // The summary text is set only when the area lookup invokes this callback.
                    binding.houseInfo.text = houseInfo
                }
                binding.userName.text = item.article.user_info.nick

                BaseHhzImageLoader.loadImage(binding.housePicView, housePic)
                BaseHhzImageLoader.loadImage(binding.avatarView, item.article.user_info.avatar)
                binding.allHouseTitle.text = title
                AnalysisReporter.reportViewClick(item.statSign, binding.root)

                binding.root.setOnClickListener {
                    // Opens the article by aid and passes this fragment's analysis info and the
                    // item's statSign.
                    RouteNavigator.openArticleDetailWithStat(
                        "MyHouseFragment", null, item.article.article_info.aid, fromAnalysisInfo, false, item.statSign)
                }
            },
            footInit = { _, _ ->
                root.setOnClickListener {
                    // The footer click routes to the view model's bottomLinks as they are at click
                    // time.
                    DeepLinkRouter.routeUrl(requireActivity(), viewModel.bottomLinks)
                }
            }
        )
    }

    private fun initView() {
        viewBinding.rvContent.layoutManager = LinearLayoutManager(context)
        viewBinding.rvContent.adapter = adapter
    }

    // Reports the page visit: the enter time is sent on resume, the leave time on pause.
    private fun setPv(enter: Boolean = true) {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        val activity = requireActivity() as HomepageActivity
        // One timestamp is set and the other is null: enter=true fills the enter time, and false
        // fills the leave time.
        AnalysisReporter.reportPageEnter(
            currentUserUid(),
            "my_house_case_referral",
            activity.pageRecordId,
            if (enter) PageVisitTracker.getCurrentTimeStamp() else null,
            if (enter) null else PageVisitTracker.getCurrentTimeStamp(),
            activity.pre_page,
            activity.pageRecordId,
            activity.showId,
            this::class.java.simpleName,
            activity.from_c_id)
    }

    /**
     * Uses viewLifecycleOwner, so it must run after the view exists, as it does in onViewCreated.
     */
    fun bindViewModel() {
        viewModel.recommendHouses.observe(
            viewLifecycleOwner,
            StatefulObserver(object : StatefulCallback<RecommendHouse> {
                override fun onLoading(message: String, progress: Float) {
                    super.onLoading(message, progress)
                    viewBinding.loading.showLoading()
                }

                override fun onSuccess(data: RecommendHouse) {
                    // An empty result leaves the adapter untouched, so earlier items and the
                    // footer stay visible.
                    if (data.list.isNotEmpty()) {
                        adapter.setItems(data.list)
                        adapter.setFooters(listOf(EmptyAdapterMarker()))
                    }
                    viewBinding.loading.loadingComplete()
                    // The empty view appears only when the adapter holds nothing at all, footer
                    // included.
                    if(adapter.itemCount == 0){
                        viewBinding.loading.showEmpty(R.mipmap.empty_photo,"没有案例推荐")
                    }
                }

                override fun onFailure(message: String, throwable: Throwable) {
                    // The error view appears only if the item list exists and is empty, so a
                    // failed refresh keeps items already shown. Its retry reloads the list.
                    adapter.getItems()?.let { list ->
                        if (list.isEmpty()) {
                            viewBinding.loading.showError(getString(R.string.error_msg)) {
                                viewModel.getFavoriteList()
                            }
                        }
                    }
                }
            })
        )
        // LiveData hands its current value to a new active observer, so a tabState already at 0
        // causes a load in addition to the one in onViewCreated.
        houseStateViewModel.tabState.observe(viewLifecycleOwner) {
            if (it == 0) {
                viewModel.getFavoriteList()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        setPv(false)
    }

    override fun onResume() {
        super.onResume()
        setPv(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back through two argument keys and finally a new instance, so the field is never
        // left unassigned.
        fromAnalysisInfo = arguments?.getParcelable<FromAnalysisInfo>("param_from_analysis")
            ?: arguments?.getParcelable<FromAnalysisInfo>("fromAnalysisInfo")
            ?: FromAnalysisInfo()
        // The adapter is attached before observers start, so the first success has a list to fill.
        initView()
        bindViewModel()
        viewModel.getFavoriteList()
    }
}
