/*
 * Binds the header row shown above search results, picking one layout from the event's search
 * info: a plain banner image, a brand card with its banner, a topic card, a single-user card, or a
 * horizontal brand list. initBanner is the entry point and tests these cases in that order,
 * binding only the first that matches. Click handlers and routing helpers live as static functions
 * in the companion object and get the holder, the event and a per-bind FromAnalysisInfo passed in.
 * For brand and user cards a DataChangeBinder pushes follow changes back into the entity, the
 * followed flag and the follow views. Follow and unfollow taps go out through
 * OnSearchHeaderViewClickListener, and an unfollow first needs a tap on the confirm option of a
 * bottom dialog.
 */
package com.lorroro.m.ui.search.viewHolder

import com.lorroro.m.vmmaping.applyFollowToUserInfo
import com.lorroro.m.vmmaping.applyFollowToBrandInfo
import com.lorroro.m.vmmaping.toFollowEntity
import com.lorroro.lib.utils.formatCount
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.SearchTypeInfo
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.event.SearchTypeEvent
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView
import com.lorroro.m.ui.search.adapter.SearchBrandBannerAdapter
import com.lorroro.m.ui.search.entity.SBrandInfo
import com.lorroro.m.ui.search.entity.STopicInfo
import com.lorroro.m.ui.search.entity.SearchTypeInfo1
import com.lorroro.m.ui.search.entity.SearchTypeInfo2
import com.lorroro.m.ui.search.entity.SearchTypeInfo3
import com.lorroro.m.ui.search.entity.SpecialUserInfo
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.FollowUtils
import com.lorroro.m.vmmaping.DataChangeBinder
import com.lorroro.m.vmmaping.UserFollowEntity2
import com.lorroro.m.widget.UserNameTextView
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class SearchResultHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Plain banner image, shown only when banner_info carries a non-empty banner URL; the brand
     * card is hidden in that case.
     */
    var bannerImage: HhzImageView

    /**
     * Container of the brand-banner case, made visible only when brand_banner has brand_info and a
     * picture URL.
     */
    var brandCard: RelativeLayout

    var brandAvatar: HhzImageView

    var brandName: TextView

    var attentionText: TextView

    var detailText: TextView

    /**
     * Brand banner picture, sized in bindBrandBanner once titleLayout has been measured.
     */
    var bannerView: HhzImageView

    /**
     * Brand title row; its measured width sets the banner scale, and it is the click target that
     * opens the brand link or the brand's user center.
     */
    var titleLayout: RelativeLayout

    /**
     * Info from the last bind; the topic, user and brand-list cases cast it to SearchTypeInfo2, 3
     * or 1 explicitly, because Kotlin cannot smart-cast a mutable property.
     */
    private var searchInfo: SearchTypeInfo? = null

    /**
     * Container shared by the topic, user and brand-list cases, each of which toggles its own
     * child views inside it.
     */
    var specialCard: ConstraintLayout

    var brandRecycler: RecyclerView

    /**
     * Topic card; at bind it gets tag_id and tag_contents tags, and onTopicClick reads those tags.
     */
    var decorationLayout: ConstraintLayout

    var jumpLayout: ConstraintLayout

    var jumpText: TextView

    var decorationIcon: HhzImageView
    var decorationName: TextView
    var decorationDesc: TextView

    var userLayout: ConstraintLayout
    var userIcon: HhzImageView
    var userName: UserNameTextView
    var userArea: TextView
    var attentionView: AttentionView

    /**
     * Set when a brand card with a uid is bound, and kept current by the follow callback.
     */
    var followed: Boolean = false

    /**
     * create inflates with a null root, so the layout's own root layout_* attributes are not
     * applied against the parent.
     */
    companion object Factory {
        fun create(parent: ViewGroup): SearchResultHeaderViewHolder {
            return SearchResultHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_search_result_header_layout, null, false))
        }

        /**
         * Reports the click with the banner id, search keyword and statType, then overwrites
         * act_from on the shared FromAnalysisInfo with statType before opening the link, so the
         * target page sees the banner as its source.
         */
        private fun onBannerClick(info: SearchTypeInfo, searchBannerEvent: SearchTypeEvent, fromAnalysisInfo: FromAnalysisInfo, view: View) {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                .reportBannerClickTag(info.banner_info.id, searchBannerEvent.keyword, info.banner_info.statType)
            fromAnalysisInfo.act_from = info.banner_info.statType
            LinkRouter.openLink(view.context, info.banner_info.link, "", fromAnalysisInfo, null)
            ApiProxyFactory.getProxy(GioApi::class.java).trackBannerStatSign("banner_clk", info.banner_info.id, info.banner_info.statSign)
        }

        /**
         * Not following: asks the listener right away with false. Following: shows a bottom dialog
         * where tv_one cancels it and calls the listener with true, and tv_two only cancels. Each
         * path builds a new FromAnalysisInfo tagged search_user_card and the keyword, not the
         * per-bind one.
         */
        private fun onUserCardClick(info: HZUserInfo, searchBannerEvent: SearchTypeEvent, listener: OnSearchHeaderViewClickListener, view: View) {
            if (!FollowUtils.isFollowing(info)) {
                val fromAnalysis = FromAnalysisInfo()
                fromAnalysis.act_from = "search_user_card"
                fromAnalysis.act_params["tag"] = searchBannerEvent.keyword
                listener.onUserClick(info.uid, fromAnalysis, false)
                return
            }
            val dialogView = View.inflate(view.context, R.layout.dialog_fonfirm_title, null)
            val dialog = DialogUtil.showBottomDialog(view.context, dialogView)
            val one = dialog.findViewById<TextView>(R.id.tv_one)
            val two = dialog.findViewById<TextView>(R.id.tv_two)
            one.setOnClickListener { v ->
                dialog.cancel()
                val fromAnalysis = FromAnalysisInfo()
                fromAnalysis.act_from = "search_user_card"
                fromAnalysis.act_params["tag"] = searchBannerEvent.keyword
                listener.onUserClick(info.uid, fromAnalysis, true)
            }
            two.setOnClickListener { v -> dialog.cancel() }
            dialog.show()
        }

        /**
         * Copies the user's statSign onto the shared FromAnalysisInfo, then opens the user center
         * with the source name searchResultUser.
         */
        private fun openUserCard(fromAnalysisInfo: FromAnalysisInfo, specialUserInfo: SpecialUserInfo, hzUserInfo: HZUserInfo, view: View) {
            fromAnalysisInfo.statSign = specialUserInfo.statSign
            RouteNavigator.toUserCenter(hzUserInfo.uid, "searchResultUser", null, null, fromAnalysisInfo)
        }

        /**
         * The scale factor is screen width over titleLayout width, e.g. 1080 / 1000 gives 1.08. A
         * width of 0 would make the float division Infinity, so this runs from a post() after
         * layout. Exposure and view-click reporting happen only when brand_info is non-null.
         */
        private fun bindBrandBanner(info: SearchTypeInfo, holder: SearchResultHeaderViewHolder, searchBannerEvent: SearchTypeEvent) {
            DisplayUtils.setViewHeightByRatio(holder.bannerView,
                BitmapUtils.getImageHeight(info.brand_banner.pic_url),
                BitmapUtils.getImageWidth(info.brand_banner.pic_url),
                DisplayUtils.getScreenWidth() / holder.titleLayout.width.toFloat())
            BaseHhzImageLoader.loadImage(holder.bannerView, info.brand_banner.pic_url)
            info.brand_banner.brand_info?.let { AnalysisReporter.reportStatSign(it.statSign) }
            info.brand_banner.brand_info?.let { AnalysisReporter.reportViewClick(it.statSign, holder.bannerView) }
            holder.bannerView.setOnClickListener { view -> onBrandBannerClick(info, searchBannerEvent, view) }
        }

        /**
         * Unlike onBannerClick, uses the fixed statType search_banner and opens the link without
         * analysis info.
         */
        private fun onBrandBannerClick(info: SearchTypeInfo, searchBannerEvent: SearchTypeEvent, view: View) {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                .reportBannerClickTag(info.brand_banner.id, searchBannerEvent.keyword, "search_banner")
            ApiProxyFactory.getProxy(GioApi::class.java).trackBannerStatSign("banner_clk", info.brand_banner.id, info.brand_banner.brand_info.statSign)
            LinkRouter.openLink(view.context, info.brand_banner.link, "", null, null)
        }

        /**
         * Used only when the brand has no uid: opens the brand's own link with the per-bind
         * analysis info and reports its statSign.
         */
        private fun onBrandCardClick(info: SearchTypeInfo, fromAnalysisInfo: FromAnalysisInfo, view: View) {
            LinkRouter.openLink(view.context, info.brand_banner.brand_info.link, "", fromAnalysisInfo, null)
            AnalysisReporter.reportStat(info.brand_banner.brand_info.statSign)
        }

        /**
         * Same confirm pattern as onUserCardClick, but it reads holder.followed, which the follow
         * callback in initBanner keeps current, and it passes the per-bind FromAnalysisInfo.
         */
        private fun onBrandFollowClick(holder: SearchResultHeaderViewHolder, listener: OnSearchHeaderViewClickListener, info: SearchTypeInfo, fromAnalysisInfo: FromAnalysisInfo, view: View) {
            if (!holder.followed) {
                listener.onUserClick(info.brand_banner.brand_info.uid, fromAnalysisInfo, false)
                return
            }
            val dialogView = View.inflate(view.context, R.layout.dialog_fonfirm_title, null)
            val dialog = DialogUtil.showBottomDialog(view.context, dialogView)
            val one = dialog.findViewById<TextView>(R.id.tv_one)
            val two = dialog.findViewById<TextView>(R.id.tv_two)
            one.setOnClickListener { v ->
                dialog.cancel()
                listener.onUserClick(info.brand_banner.brand_info.uid, fromAnalysisInfo, true)
            }
            two.setOnClickListener { v -> dialog.cancel() }
            dialog.show()
        }

        /**
         * The source passed to the user center is the holder's simple class name, so it follows
         * any rename of this class.
         */
        private fun openBrandUser(info: SearchTypeInfo, holder: SearchResultHeaderViewHolder, fromAnalysisInfo: FromAnalysisInfo, view: View) {
            RouteNavigator.toUserCenter(info.brand_banner.brand_info.uid,
                holder.javaClass.simpleName, null, null, fromAnalysisInfo)
            AnalysisReporter.reportStat(info.brand_banner.brand_info.statSign)
        }

        /**
         * Reads the link and id from the view tags set in initBanner, not from topicInfo. A
         * missing tag turns into the text "null" through Kotlin's nullable toString.
         */
        private fun onTopicClick(fromAnalysisInfo: FromAnalysisInfo, searchBannerEvent: SearchTypeEvent, topicInfo: STopicInfo, view: View) {
            LinkRouter.openLink(view.context, view.getTag(R.id.tag_contents).toString(),"searchResultContents",fromAnalysisInfo,null)
            ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTagStatSign("searchresultcontents_contents", view.getTag(R.id.tag_id).toString(), "decotheme", searchBannerEvent.keyword,topicInfo.statSign)
        }
    }

    /**
     * Looks up every child view once; the ids must exist in item_search_result_header_layout,
     * because the properties are non-null.
     */
    init {
        bannerImage = view.findViewById(R.id.ivPhoto)

        brandCard = view.findViewById(R.id.rl_card)
        brandAvatar = view.findViewById(R.id.iv_brand_avatar)
        brandName = view.findViewById(R.id.tv_brand_name)
        attentionText = view.findViewById(R.id.tv_attention)
        detailText = view.findViewById(R.id.tv_detail)
        bannerView = view.findViewById(R.id.iv_banner)
        titleLayout = view.findViewById(R.id.rl_title)

        specialCard = view.findViewById(R.id.specialCardLL)
        brandRecycler = view.findViewById(R.id.brandRl)

        decorationLayout = view.findViewById(R.id.decorationCl)
        jumpLayout = view.findViewById(R.id.jumpCL1)
        jumpText = view.findViewById(R.id.jumpTv1)
        decorationIcon = view.findViewById(R.id.decorationIconIv)
        decorationName = view.findViewById(R.id.decorationNameTv)
        decorationDesc = view.findViewById(R.id.decorationDescTv)

        userLayout = view.findViewById(R.id.userCl)
        userIcon = view.findViewById(R.id.iv_u_icon)
        userName = view.findViewById(R.id.tv_u_name)
        userArea = view.findViewById(R.id.tv_u_area)
        attentionView = view.findViewById(R.id.iv_attention)
    }

    /**
     * One binder per holder, used by both the brand-card and the user-card case; each of them
     * calls bind and then setCallback.
     */
    private val subscriptions = DataChangeBinder()

    /**
     * Must run on the main thread, since it changes view visibility and listeners directly. Branch
     * order sets precedence: a plain banner wins over a brand banner, which wins over topic, user
     * and brand list.
     */
    fun initBanner(searchBannerEvent: SearchTypeEvent, clickListener: OnSearchHeaderViewClickListener) {

        searchInfo = searchBannerEvent.searchTypeInfo
        // With null search info nothing is bound and all views keep the state from the previous
        // bind.
        searchInfo?.let { info ->
            val fromAnalysisInfo = FromAnalysisInfo().apply {
                act_from = "SearchBanner"
                act_params["tag"] = searchBannerEvent.keyword
            }
            if (info.banner_info != null && !TextUtils.isEmpty(info.banner_info.banner)) {
                bannerImage.visibility = View.VISIBLE
                brandCard.visibility = View.GONE
                val height = BitmapUtils.getImageHeight(info.banner_info.banner)
                val width = BitmapUtils.getImageWidth(info.banner_info.banner)
                DisplayUtils.setViewSizeByRatio(bannerImage, height, width, 1)
                BaseHhzImageLoader.loadImage(bannerImage, info.banner_info.banner)
                AnalysisReporter.reportViewClick(info.banner_info.statSign, bannerImage)
                bannerImage.setOnClickListener { view -> onBannerClick(info, searchBannerEvent, fromAnalysisInfo, view) }
            } else if (info.brand_banner != null
                && info.brand_banner.brand_info != null
                && !TextUtils.isEmpty(info.brand_banner.pic_url)) {
                brandCard.visibility = View.VISIBLE
                bannerImage.visibility = View.GONE
                // The banner size depends on the title width, which is only known after layout
                titleLayout.post { bindBrandBanner(info, this@SearchResultHeaderViewHolder, searchBannerEvent) }
                BaseHhzImageLoader.loadImage(brandAvatar, info.brand_banner.brand_info.brand_avater)
                brandName.text = info.brand_banner.brand_info.brand_name
                // A brand without a uid cannot be followed, so the follow label gives way to the
                // detail text and the title row opens the brand link.
                if (TextUtils.isEmpty(info.brand_banner.brand_info.uid)) {
                    attentionText.visibility = View.GONE
                    detailText.visibility = View.VISIBLE
                    titleLayout.setOnClickListener { view -> onBrandCardClick(info, fromAnalysisInfo, view) }

                } else {
                    // Only is_follow == 1 counts as followed; 0 or any other value shows the
                    // unselected 关注 label, and a tap then follows without a dialog.
                    followed = info.brand_banner.brand_info.is_follow == 1
                    detailText.visibility = View.GONE
                    attentionText.visibility = View.VISIBLE
                    attentionText.isSelected = info.brand_banner.brand_info.is_follow == 1
                    attentionText.text = if (info.brand_banner.brand_info.is_follow == 1) "已关注" else "关注"

                    // Follow changes for this brand made elsewhere come back through the callback,
                    // which updates brand_info and then recomputes followed, the selection and the
                    // label, so the next tap on attentionText takes the right path in
                    // onBrandFollowClick.
                    subscriptions.bind(info.brand_banner.brand_info.toFollowEntity())
                    subscriptions.setCallback {
                        when (it) {
                            is UserFollowEntity2 -> {
                                info.brand_banner.brand_info.applyFollowToBrandInfo(it)
                                followed = info.brand_banner.brand_info.is_follow == 1

                                attentionText.isSelected = info.brand_banner.brand_info.is_follow == 1
                                attentionText.text = if (info.brand_banner.brand_info.is_follow == 1) "已关注" else "关注"
                            }
                        }
                    }

                    attentionText.setOnClickListener { view -> onBrandFollowClick(this@SearchResultHeaderViewHolder, clickListener, info, fromAnalysisInfo, view) }

                    titleLayout.setOnClickListener { view -> openBrandUser(info, this@SearchResultHeaderViewHolder, fromAnalysisInfo, view) }
                }
            } else if (searchInfo is SearchTypeInfo2 && (searchInfo as SearchTypeInfo2).topic != null) {
                val sTopicInfo = (searchInfo as SearchTypeInfo2).topic!!.sTopicInfo
                sTopicInfo?.let { topicInfo ->
                    specialCard.visibility = View.VISIBLE
                    AnalysisReporter.reportViewClick(topicInfo.statSign, decorationLayout)
                    decorationLayout.visibility = View.VISIBLE
                    brandRecycler.visibility = View.GONE
                    BaseHhzImageLoader.loadImage(decorationIcon, topicInfo.logo)
                    jumpText.text = topicInfo.btn_text
                    // discuss_num is shown as it comes, as the topic's description line.
                    decorationDesc.text = topicInfo.discuss_num
                    decorationName.text = topicInfo.title

                    // These tags carry the id and link for onTopicClick.
                    decorationLayout.setTag(R.id.tag_id,topicInfo.id)
                    decorationLayout.setTag(R.id.tag_contents,topicInfo.link_url)

                    decorationLayout.setOnClickListener { view -> onTopicClick(fromAnalysisInfo, searchBannerEvent,topicInfo,view) }
                }
            } else if (searchInfo is SearchTypeInfo3 && (searchInfo as SearchTypeInfo3).user != null) {
                // The card is shown and view-click reporting is set up before sUserInfo is
                // checked, so these run even when it is null.
                specialCard.visibility = View.VISIBLE
                userLayout.visibility = View.VISIBLE
                decorationLayout.visibility = View.GONE
                brandRecycler.visibility = View.GONE

                val user = (searchInfo as SearchTypeInfo3).user!!
                val sUserInfo = user.sUserInfo
                AnalysisReporter.reportViewClick(user.statSign, userLayout)
                sUserInfo?.let { hzUserInfo ->
                    FollowUtils.bindAttentionViewSimple(attentionView, hzUserInfo)

                    userName.setUser(hzUserInfo, false)
                    val counts = StringBuilder()
                    // The callback writes the follow change into hzUserInfo and rebinds
                    // attentionView from it, so the follow button and onUserCardClick both see the
                    // new state.
                    subscriptions.bind(hzUserInfo.toFollowEntity())
                    subscriptions.setCallback {
                        when (it) {
                            is UserFollowEntity2 -> {
                                hzUserInfo.applyFollowToUserInfo(it)
                                FollowUtils.bindAttentionViewSimple(attentionView, hzUserInfo);
                            }
                        }
                    }
                    // Users of type "5" show their profile text instead of the content counters
                    if (TextUtils.equals(hzUserInfo.type, "5")) {
                        // Newlines are removed so the profile stays on one line in userArea.
                        counts.append(hzUserInfo.profile.replace("\n".toRegex(), ""))
                    } else {
                        // Other users show the post count, plus liked and favorited added
                        // together; e.g. beliked 3 and befavorited 2 add the segment with
                        // formatCount(5), while a sum of 0 drops that segment.
                        val mainContent = formatCount(hzUserInfo.counter.main_content)
                        counts.append("发布内容 ").append(mainContent)
                        if (hzUserInfo.counter.beliked + hzUserInfo.counter.befavorited != 0) {
                            val favorite = formatCount(hzUserInfo.counter.beliked + hzUserInfo.counter.befavorited)
                            counts.append(" · ").append("获赞与收藏 ").append(favorite)
                        }
                    }
                    userArea.text = counts
                    // With no avatar the icon is not loaded and keeps whatever image it last had.
                    if (hzUserInfo.avatar != null && hzUserInfo.avatar.isNotEmpty()) {
                        BaseHhzImageLoader.loadImage(userIcon, hzUserInfo.avatar)
                    }
                    // The follow button and the rest of the card lead to different actions: follow
                    // or unfollow through the listener, or opening the user center.
                    attentionView.setOnClickListener { view -> onUserCardClick(hzUserInfo, searchBannerEvent, clickListener, view) }
                    userLayout.setOnClickListener { view -> openUserCard(fromAnalysisInfo, user, hzUserInfo, view) }
                }
            } else if (searchInfo is SearchTypeInfo1 && (searchInfo as SearchTypeInfo1).brand != null) {
                (searchInfo as SearchTypeInfo1).brand!!.sBrandListInfo?.let { brandList ->
                    if(brandList.isNotEmpty()) {
                        specialCard.visibility = View.VISIBLE
                        brandRecycler.visibility = View.VISIBLE
                        decorationLayout.visibility = View.GONE

                        val adapter = SearchBrandBannerAdapter()
                        brandRecycler.adapter = adapter
                        val layoutManager = LinearLayoutManager(brandRecycler.context, RecyclerView.HORIZONTAL, false)
                        brandRecycler.layoutManager = layoutManager
                        adapter.setBrands(brandList)
                        adapter.onItemClickListener = (object :SearchBrandBannerAdapter.OnAdapterItemClickListener{
                            override fun onBrandClick(brand: SBrandInfo) {
                                // A brand tap opens its link_url with the per-bind analysis info
                                // and tracks it with the branddetail type and the search keyword.
                                LinkRouter.openLink(brandRecycler.context,brand.link_url,"searchResultContents",fromAnalysisInfo,null)
                                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTagStatSign("searchresultcontents_contents", brand.id, "branddetail",searchBannerEvent.keyword,brand.statSign)
                            }
                        })
                    }
                }
            }else {
                // Only the banner image and brand card are hidden here; specialCard and its
                // children keep the state from the previous bind.
                bannerImage.visibility = View.GONE
                brandCard.visibility = View.GONE
            }
        }
    }


    /**
     * onUserClick gets the uid, analysis info and a flag that is false for a direct tap while not
     * following, and true after the unfollow confirmation.
     */
    interface OnSearchHeaderViewClickListener {
        fun onUserClick(uid: String, info: FromAnalysisInfo?, request: Boolean)
    }
}
