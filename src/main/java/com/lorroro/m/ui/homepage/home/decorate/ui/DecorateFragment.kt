/*
 * Loads a decoration theme by id through DecorateViewModel and shows its header, a flat list of
 * content rows and, depending on the header's opt_type, either a plain list or a collapsing header
 * over a ViewPager of tabs. The id comes from the arguments in onCreate, or from a banner link
 * passed to setIsFirst or refresh, both of which call parseMID. The observer set up in
 * bindViewModel passes each matching response to addHead. addHead rebuilds infoList, which the
 * list adapter shares, stores headEntity and shareInfo for the click handlers and getters, and
 * recolours the header and status bar. A response whose id no longer equals mId is dropped, so the
 * latest requested theme wins.
 */
package com.lorroro.m.ui.homepage.home.decorate.ui

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.color.parseColor
import app.color.setViewBackgroundColor
import com.entity.ApiShareInfo
import com.entity.BlockInfo
import com.entity.ContentInfo
import com.entity.DecorateBaseInfo
import com.entity.DecorateHeadEntity
import com.entity.DecorateParam
import com.entity.FromAnalysisInfo
import com.entity.GoodsListEntryParams
import com.entity.ItemBannerInfo
import com.entity.ShareInfoWithAna
import com.entity.Statistical
import com.hjq.gson.factory.GsonFactory
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.statusbarHelper.StatusBarHelper
import com.lorroro.base.utils.SpUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentDecorateListNewBinding
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.home.decorate.ui.adapter.DecorateListAdapter
import com.lorroro.m.ui.homepage.home.decorate.ui.adapter.DecoratePageAdapter
import com.lorroro.m.ui.homepage.home.decorate.viewmodel.DecorateViewModel
import com.lorroro.mobile.utils.AppConstants
import kotlin.jvm.JvmStatic

class DecorateFragment : BaseFragment<FragmentDecorateListNewBinding>() {
    /**
     * Id of the theme being shown; it is compared against each response in bindViewModel and
     * copied into headEntity.mid by addHead.
     */
    private var mId: String = ""
    private var keyword = ""
    private var headEntity: DecorateHeadEntity? = null
    /**
     * When this is FROM_TYPE_FRAGMENT, addHead saves the current theme to preferences and may show
     * the one-time guide image.
     */
    private var fromType = FROM_TYPE_FRAGMENT

    private var tabAdapter: DecoratePageAdapter? = null
    var decorateListAdapter: DecorateListAdapter? = null
    /**
     * Backing list handed to DecorateListAdapter; addHead and refresh change it in place and then
     * notify, so the list object itself must not be replaced.
     */
    private val infoList: ArrayList<ContentInfo> = ArrayList()

    private var shareInfo: ApiShareInfo? = null
    private var itemBannerInfo: ItemBannerInfo? = null
    /**
     * Set by setIsFirst, possibly before the view exists, and used once in onViewCreated.
     */
    private var isFirst: Boolean = false
    private var isRefresh = false
    /**
     * The ViewModel is scoped to this fragment, so it is shared by every load and retry made here.
     */
    private val decorateViewModel: DecorateViewModel by lazy {
        ViewModelProvider(this).get(DecorateViewModel::class.java)
    }

    var searchType = SEARCH_TAG_NOTE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // newInstance stores the mid under this key, so mId starts as that id, or empty when
            // the argument is absent.
            mId = it.getString("params_keyword", "")
            fromType = it.getInt("params_from_type", FROM_TYPE_FRAGMENT)
        }
    }

    // Decodes the Base64 "protego" query parameter, or returns "" when it is missing or invalid
    private fun getHhzParams(uri: Uri): String {
        val s: String
        s = try {
            val queryParameter = uri.getQueryParameter("protego")
            // A missing parameter gives null and malformed Base64 throws; both land in the catch.
            // The decoded bytes are read with the platform default charset.
            val decode = Base64.decode(queryParameter, Base64.NO_WRAP)
            String(decode)
        } catch (e: Exception) {
            ""
        }
        return s
    }

    override fun onResume() {
        super.onResume()
        // The status bar colour belongs to the activity window, so it is set again on each resume
        // from the last loaded header. Before any header loads, colour is null and nothing
        // changes.
        if (!TextUtils.isEmpty(headEntity?.colour)) {
            setViewBackgroundColor(headEntity!!.colour, viewBinding.llHeader)
            whiteStatusBar(parseColor(headEntity!!.colour!!))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClick()
        Statistical().fromAnalysisInfo.act_from = "deco"
        bindViewModel()
        // The pending banner from setIsFirst is applied and then cleared, so it takes effect only
        // on the first view creation.
        if (isFirst) {
            itemBannerInfo?.run {
                parseMID(link)
                isFirst = false
                itemBannerInfo = null
            }
        }
        // A request is made only when an id is known; the observers hide the full-screen loading
        // on either success or error.
        if (!TextUtils.isEmpty(mId)) {
            decorateViewModel.loadDecorateHead(mId)
            viewBinding.loading.showLoadingFullScreen()
        }

        val manager = LinearLayoutManager(context)
        // The listeners read their item from each clicked view's R.id.tag_item tag.
        decorateListAdapter = DecorateListAdapter(context, infoList, this.cardClickListener, this.bannerClickListener)
        viewBinding.rlList.layoutManager = manager
        viewBinding.rlList.adapter = decorateListAdapter
    }

    // Takes the tag id from the encoded params of a "niceliving" link, otherwise the text after the last ':'
    fun parseMID(link: String){
        mId = if (link.contains("niceliving")) {
            val gson = GsonFactory.getSingletonGson()
            val uri = Uri.parse(link)
            val hhzParams = getHhzParams(uri)
            val param = if (hhzParams != "") {
                gson.fromJson(hhzParams, DecorateParam::class.java)
            } else {
                DecorateParam("")
            }
            param.tag_id
        } else {
            link.substring(link.lastIndexOf(":") + 1)
        }
    }

    /**
     * Switches theme in place. The old rows are cleared and the adapter notified at once, then the
     * new header is requested. If the parsed id is empty, the list stays empty.
     */
    fun refresh(itemBannerInfo: ItemBannerInfo?, act_from: String?) {
        itemBannerInfo?.run {
            parseMID(link)
            EventTracker.trackPageView(
                requireActivity(),
                this@DecorateFragment, "decoThemeDetail", null, act_from
            )
            // headEntity still holds the previous theme here; addHead recolours again once the new
            // header arrives.
            if (headEntity?.colour?.isNotEmpty() == true) whiteStatusBar(parseColor(headEntity!!.colour!!))
        }
        searchType = SEARCH_TAG_NOTE
        infoList.clear()
        decorateListAdapter?.notifyDataSetChanged()
        if (!TextUtils.isEmpty(mId)) {
            isRefresh = true
            decorateViewModel.loadDecorateHead(mId)
        }
    }

    /**
     * Calling parseMID now sets mId early, so onViewCreated requests the right theme.
     */
    fun setIsFirst(first: Boolean, itemBannerInfo: ItemBannerInfo?) {
        this.itemBannerInfo = itemBannerInfo
        isFirst = first
        itemBannerInfo?.run { parseMID(link) }
    }

    /**
     * Returns an empty string until a header with a mid has loaded; it never returns null.
     */
    fun getMid(): String? =
        if (headEntity != null && !TextUtils.isEmpty(headEntity!!.mid)) headEntity?.mid else ""

    /**
     * Returns null until a header with a keyword has loaded.
     */
    fun getParams(): GoodsListEntryParams? {
        if (headEntity == null || TextUtils.isEmpty(headEntity!!.keyword)) return null
        val searchEntryParams = GoodsListEntryParams()
        searchEntryParams.keyword = headEntity!!.keyword
        searchEntryParams.decorateId = headEntity!!.mid
        searchEntryParams.listType = 13
        return searchEntryParams
    }

    /**
     * Returns 0 when no header colour is known.
     */
    fun getTopColor(): Int = if (TextUtils.isEmpty(headEntity?.colour)) 0 else parseColor(headEntity?.colour!!)

    private fun addHead(response: DecorateBaseInfo) {
        infoList.clear()
        // Logs the theme click with the requested id each time a header response is applied.
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickDecoTheme(mId)
        shareInfo = response.head_info.share_info
        if (fromType == FROM_TYPE_FRAGMENT) {
            val gson = GsonFactory.getSingletonGson()
            val itemBannerInfo = ItemBannerInfo()
            itemBannerInfo.link = "hhz://decorate_tag:$mId"
            itemBannerInfo.title = response.head_info.keyword
            itemBannerInfo.font_color = response.head_info.colour
            SpUtils.putString(context, "fitment_catrgory", gson.toJson(itemBannerInfo))
        }

        headEntity = response.head_info
        if (headEntity != null) {
            // Overwrites the mid with the requested id, so getMid and getParams report the theme
            // that was asked for.
            headEntity!!.mid = mId

            keyword = headEntity!!.keyword
            if (!TextUtils.isEmpty(headEntity!!.colour)) {
                setViewBackgroundColor(headEntity!!.colour, viewBinding.llHeader)
                whiteStatusBar(parseColor(headEntity!!.colour!!)
                )
            }
        }
        // The header row always comes first in infoList, carrying the head entity.
        val contentInfo = ContentInfo()
        contentInfo.type = 1500
        contentInfo.decorateHeadEntity = headEntity
        infoList.add(contentInfo)
        val size2 = response.list.size
        // Groups of type 1020 are flattened into one row per block. For example, a response list
        // of [G (type 1020, 3 blocks), X] becomes [head, G0, G1, G2, X]. Each block row gets G's
        // group_title, its position j, and size 3. is_first is true only for blocks of the group
        // at response index 0. Every other item is added unchanged.
        for (i in 0 until size2) {
            if (response.list.get(i).type == 1020) {
                val size = response.list.get(i).block_list.size
                for (j in 0 until size) {
                    val contentInfo1 = ContentInfo()
                    contentInfo1.type = 1501
                    contentInfo1.blockInfo = response.list.get(i).block_list.get(j)
                    contentInfo1.blockInfo.group_title = response.list.get(i).group_title
                    contentInfo1.blockInfo.position = j
                    contentInfo1.blockInfo.is_first = i == 0
                    contentInfo1.blockInfo.size = response.list.get(i).block_list.size
                    infoList.add(contentInfo1)
                }
            } else {
                infoList.add(response.list.get(i))
            }
        }
        viewBinding.tvTitle.text = headEntity?.keyword
        if (fromType == FROM_TYPE_FRAGMENT) {
            // The preference defaults to true and is written false on first display, so the guide
            // shows once per install.
            if (SpUtils.getBoolean(context, AppConstants.DECORATE_GUIDE_SHOW, true)) {
                viewBinding.ivGuide.visibility = View.VISIBLE
                SpUtils.putBoolean(context, AppConstants.DECORATE_GUIDE_SHOW, false)
            } else {
                viewBinding.ivGuide.visibility = View.GONE
            }
        }
        viewBinding.ivGuide.setOnClickListener {
            it.visibility = View.GONE
        }
        // opt_type 0 moves the list into rlNone and hides the collapsing layout. Values 1 and 2
        // show a single page with hidden tabs, 3 shows two visible tabs, and any other value
        // leaves the previous pager as it was.
        if (response.head_info.opt_type == 0) {
            viewBinding.collapsingLayout.visibility = View.GONE
            viewBinding.rlNone.visibility = View.VISIBLE
            viewBinding.rlNone.adapter = decorateListAdapter
            viewBinding.rlNone.layoutManager = LinearLayoutManager(context)
            decorateListAdapter?.notifyDataSetChanged()
        } else {
            viewBinding.collapsingLayout.visibility = View.VISIBLE
            viewBinding.rlNone.visibility = View.GONE
            decorateListAdapter?.notifyDataSetChanged()
            // Re-expands the app bar without animation on each load, so a new theme starts with
            // its header fully shown.
            viewBinding.appBar.setExpanded(true, false)
            when (response.head_info.opt_type) {
                1 -> {
                    viewBinding.tabLayout.visibility = View.GONE
                    viewBinding.viewpage.visibility = View.VISIBLE
                    tabAdapter = DecoratePageAdapter(childFragmentManager, arrayOf<String>("住友分享"), headEntity)
                    viewBinding.tabLayout.setupWithViewPager(viewBinding.viewpage)
                    viewBinding.viewpage.adapter = tabAdapter
                }
                2 -> {
                    viewBinding.tabLayout.visibility = View.GONE
                    viewBinding.viewpage.visibility = View.VISIBLE
                    tabAdapter = DecoratePageAdapter(childFragmentManager, arrayOf<String>("好物推荐"), headEntity)
                    viewBinding.tabLayout.setupWithViewPager(viewBinding.viewpage)
                    viewBinding.viewpage.adapter = tabAdapter
                }
                3 -> {
                    viewBinding.tabLayout.visibility = View.VISIBLE
                    viewBinding.viewpage.visibility = View.VISIBLE
                    tabAdapter = DecoratePageAdapter(childFragmentManager,
                        arrayOf<String>("住友分享", "好物推荐"),
                        headEntity
                    )
                    viewBinding.tabLayout.setupWithViewPager(viewBinding.viewpage)
                    viewBinding.viewpage.adapter = tabAdapter
                }
            }
        }
    }

    fun bindViewModel() {
        // Observing with viewLifecycleOwner ties delivery to the view. The pair holds the response
        // and the id it was requested for, and stale ids are ignored.
        decorateViewModel.decorateHeadLiveData.observe(viewLifecycleOwner) {
            if (TextUtils.equals(it.second, mId)) {
                addHead(it.first!!.data!!)
                viewBinding.loading.loadingCompleteFullScreen()
            }
        }
        decorateViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // On error the header resets to white, and the retry action reloads whatever mId holds
            // at the moment it is tapped.
            setViewBackgroundColor("#FFFFFF", viewBinding.llHeader)
            whiteStatusBar(parseColor("#FFFFFF"))
            viewBinding.loading.loadingCompleteFullScreen()
            viewBinding.loading.showError(getString(R.string.network_anomaly)) { decorateViewModel.loadDecorateHead(mId) }
        }
    }

    private val cardClickListener: View.OnClickListener = View.OnClickListener {
        // The tag must be a BlockInfo; a block with an empty link is ignored, with no logging and
        // no navigation.
        val blockInfo = it.getTag(R.id.tag_item) as BlockInfo
        if (!TextUtils.isEmpty(blockInfo.link)) {
            val fromAnalysisInfo = FromAnalysisInfo()
            ApiProxyFactory.create(GioApi::class.java).logBannerClick(
                "" + blockInfo.id,
                blockInfo.statSign
            )
            LinkRouter.openLink(it.context, blockInfo.link, "decoThemeDetail", fromAnalysisInfo, null)
        }
    }

    var bannerClickListener = View.OnClickListener {
        // Unlike the card listener, this one tolerates a missing tag and then does nothing.
        val itemBannerInfo = it.getTag(R.id.tag_item) as ItemBannerInfo?
        itemBannerInfo?.let { banner ->
            ApiProxyFactory.create(GioApi::class.java).logBannerClick(
                banner.id,
                banner.statSign
            )
            LinkRouter.openLink(it.context, banner.link, "DecorateFragment", null, null)
        }
    }

    fun initClick() {
        viewBinding.ivShare.setOnClickListener {
            // Sharing does nothing until a header response has supplied shareInfo.
            shareInfo?.let {
                val shareInfoWithAna = ShareInfoWithAna()
                shareInfoWithAna.shareInfo = shareInfo
                val dialog = ShareBoardDialog.newInstance(shareInfoWithAna, null, null, false, false)
                dialog.onOperationClickListener = null
                dialog.show(childFragmentManager, ShareBoardDialog::class.java.simpleName)
            }
        }
        viewBinding.clTitle.setOnClickListener {
            // Only the two known host activity types can open the category picker; the switch is
            // logged in every case.
            if (activity is DecorateActivity) {
                (activity as DecorateActivity).showFitmentCategory()
            } else if (activity is DecorateDetailActivity) {
                (activity as DecorateDetailActivity).showFitmentCategory()
            }
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickThemeSwitch(mId, headEntity?.keyword)
        }
        viewBinding.ivSearch.setOnClickListener {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickSearchIconPart("Deco",mId,keyword)
            RouteNavigator.openSearchTab(activity?.javaClass?.simpleName, 4)
        }
        viewBinding.flGuide.setOnClickListener {
            viewBinding.flGuide.visibility = View.GONE
            // Dismissing the floating guide is saved, so the stored flag stays false afterwards.
            SpUtils.putBoolean(activity, AppConstants.DECORATE_FLOAT_GUIDE, false)
        }
        viewBinding.ivBack.setOnClickListener {
            if (activity is DecorateActivity) {
                (activity as DecorateActivity).onBackPressed()
            } else if (activity is DecorateDetailActivity) {
                (activity as DecorateDetailActivity).onBackPressed()
            }
        }
    }

    private fun whiteStatusBar(color: Int) {
        // Posting to the root view defers the change until the view is attached. The translucent
        // flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, because statusBarColor only
        // takes effect with that flag set and translucency off. Any failure in queryStatusBarType
        // is printed rather than thrown.
        viewBinding.root.post {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity?.window?.statusBarColor = color

            try {
                StatusBarHelper.queryStatusBarType(activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        const val FROM_TYPE_FRAGMENT = 0
        const val FROM_TYPE_EXCHANGED = 2
        const val SEARCH_TAG_NOTE = 0
        const val SEARCH_TAG_WIKI = 1

        @JvmStatic
        fun newInstance(mid: String?, fromType: Int): DecorateFragment {
            val fragment = DecorateFragment()
            val args = Bundle()
            args.putString("params_keyword", mid)
            args.putInt("params_from_type", fromType)
            fragment.arguments = args
            return fragment
        }
    }
}
