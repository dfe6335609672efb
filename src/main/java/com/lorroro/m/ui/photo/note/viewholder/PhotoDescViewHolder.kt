/*
 * Binds the descriptive part of a photo note inside a RecyclerView item: brand activity banner,
 * lego page and location chips, title and rich description, publish time with province, circle
 * card, a horizontal strip of enterprise package and wiki cards, the owning article or diary book
 * row, and a vote view. The constructor attaches the card strip once and may rearrange layout
 * constraints from an A/B value. After that, bindData runs for each item and sets the visibility
 * of most sections from the data, so a recycled holder does not keep the previous note's content.
 * Clicks go to navigation helpers, analytics proxies, or the OnPhotoDescViewClickListener through
 * companion functions.
 */
package com.lorroro.m.ui.photo.note.viewholder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.CircleInfo
import com.entity.FromAnalysisInfo
import com.entity.LegoEvent
import com.entity.LocationEvent
import com.entity.NoteBrandActivityBean
import com.entity.PhotoListInfo
import com.entity.Statistical
import com.entity.UserDiaryBook
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.base.BaseActivity
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.formatCount
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.m.databinding.ItemNoteDescriptionAndTagsBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.photo.imageBrowse.flipImage.WikiAndStoreBelongNoteAdapter
import com.lorroro.m.ui.photo.note.adapter.TagAndTopicAdapter
import com.lorroro.mobile.utils.RichTextSpans
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.noober.background.drawable.DrawableCreator
import analysis.AnalysisReporter
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The three View.OnClickListener arguments are handed only to the card strip adapter;
 * clickListener is kept as a property because the companion helpers reach it through the holder.
 */
class PhotoDescViewHolder(
    val viewBinding: ItemNoteDescriptionAndTagsBinding,
    wikiClickListener: View.OnClickListener?,
    moreClickListener: View.OnClickListener?,
    packageClickListener: View.OnClickListener?,
    val clickListener: OnPhotoDescViewClickListener?
) : RecyclerView.ViewHolder(viewBinding.root) {

    private val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
    /**
     * This list is passed to the adapter by reference, so bindData clears and refills it in place
     * and then notifies the adapter instead of creating a new adapter.
     */
    private val belongItems = arrayListOf<Any>()
    private val adapter = WikiAndStoreBelongNoteAdapter(belongItems, "", wikiClickListener, moreClickListener, packageClickListener)
    init {
        viewBinding.wikiList.layoutManager = layoutManager
        viewBinding.wikiList.adapter = adapter

        // When the A/B value is exactly 2, rvWiki is pinned to the parent top and tvTitle is
        // placed below it, which moves the cards above the title; clArticleOrDiary is then
        // anchored under tag_and_topic. This happens once per holder because the applied
        // constraints stay on the layout across rebinds.
        if (AppConfigCache.getInstance().abManager.contentdetail_wiki_card_location_6_0_0 == 2) {
            viewBinding.detailLayout.let {
                val set = ConstraintSet()
                // Cloning copies the layout's current constraints, so only the three connections
                // below change.
                set.clone(it)

                set.connect(R.id.rvWiki, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                set.connect(R.id.tvTitle, ConstraintSet.TOP, R.id.rvWiki, ConstraintSet.BOTTOM)

                set.connect(R.id.clArticleOrDiary, ConstraintSet.TOP, R.id.tag_and_topic, ConstraintSet.BOTTOM)

                set.applyTo(it)
            }
        }
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    fun bindData(photoInfo: PhotoListInfo) {

        // The banner is hidden explicitly when related_banner is null, because the block below
        // runs only when a banner exists.
        viewBinding.brandActivity.ctlBrandActivity.visibility = if (photoInfo.related_banner == null) View.GONE else View.VISIBLE

        // brand activity
        photoInfo.related_banner?.also {
                bean ->
            BaseHhzImageLoader.loadImage(viewBinding.brandActivity.ivActivityPhoto, bean.cover_img)
            viewBinding.brandActivity.tvActivityTitle.text = bean.title
            viewBinding.brandActivity.tvActivityDesc.text = bean.desc
            viewBinding.brandActivity.tvActivityGo.text = bean.button
            // 展示活动状态 已结束
            if (bean.is_over == 1) {
                viewBinding.brandActivity.viewActivityCover.visibility = View.VISIBLE
                viewBinding.brandActivity.ivActivityOver.visibility = View.VISIBLE
                viewBinding.brandActivity.tvActivityGo.setBackgroundResource(R.drawable.bg_e2efef_corner_90)
                viewBinding.brandActivity.tvActivityGo.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.main_blue_color))
            } else {
                viewBinding.brandActivity.viewActivityCover.visibility = View.GONE
                viewBinding.brandActivity.ivActivityOver.visibility = View.GONE
                val builder = DrawableCreator.Builder()
                    .setCornersRadius(DisplayUtils.dipToPxSystem(90f).toFloat())
                    .setSolidColor(ContextCompat.getColor(viewBinding.root.context, R.color.color_36b4b5_10))
                viewBinding.brandActivity.tvActivityGo.background = builder.build()
                viewBinding.brandActivity.tvActivityGo.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.color_36b4b5))
            }
            // The listener is reassigned on every bind, so it captures the current bean rather
            // than one from an earlier item.
            viewBinding.brandActivity.tvActivityGo.setOnClickListener {
                openBannerLink(bean, it)
            }
        }


        val context = viewBinding.tagAndTopicList.context
        // A new layout manager and a new adapter are created on each bind, replacing the ones set
        // by the previous bind.
        viewBinding.tagAndTopicList.layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val tagClickListener = object : TagAndTopicAdapter.OnTagClickListener {
            override fun onTopicClick(id: String, title: String) {
                val info = FromAnalysisInfo()
                info.act_from = "PhotoDetail"
                // The note id goes into act_params under "aid", so the destination can tell which
                // note the click came from.
                info.act_params.put("aid", photoInfo.photo_info.id)
                // The simple class name of the list's context is passed as the source page name.
                RouteNavigator.toTopicDetail(viewBinding.tagAndTopicList.context.javaClass.simpleName, id, title, null, info)
                // GIO埋点
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectParentTypeEvent("photodetail_main_topic", title,
                    "topic", photoInfo.photo_info.id, "note")
            }

            // Tags have no id, so navigation uses a Statistical carrying the tag text as keyword,
            // with "photoDesc" as its source.
            override fun onTagClick(title: String) {
                val statistical = Statistical()
                statistical.fromAnalysisInfo.from = "photoDesc"
                statistical.keyword = title
                RouteNavigator.toTopicDetailByStatistical(viewBinding.tagAndTopicList.context.javaClass.simpleName, statistical)
                // GIO埋点
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectOnly("photodetail_main_tag", title)
            }

            // Location and lego clicks build the same FromAnalysisInfo as topic clicks and open
            // the item's link through LinkRouter.
            override fun onLocationClick(location: LocationEvent) {
                val info = FromAnalysisInfo()
                info.act_from = "PhotoDetail"
                info.act_params.put("aid", photoInfo.photo_info.id)
                LinkRouter.openLink(itemView.context, location.link, itemView.context.javaClass.simpleName, info, null)
            }

            override fun onLegoClick(legoEvent: LegoEvent) {
                val info = FromAnalysisInfo()
                info.act_from = "PhotoDetail"
                info.act_params.put("aid", photoInfo.photo_info.id)
                LinkRouter.openLink(itemView.context, legoEvent.link, itemView.context.javaClass.simpleName, info, null)
            }
        }
        val tagAndTopicAdapter = TagAndTopicAdapter(tagClickListener)
        viewBinding.tagAndTopicList.adapter = tagAndTopicAdapter
        // The chip list holds at most two items: the lego page first, if present, then only the
        // first entry of address_list.
        val tagAndTopicItems = arrayListOf<Any>()
        photoInfo.photo_info.lego_page?.also {
            tagAndTopicItems.add(it)
        }
        if (photoInfo.photo_info.address_list != null && photoInfo.photo_info.address_list.size > 0) {
            tagAndTopicItems.add(photoInfo.photo_info.address_list[0])
        }

        // The chip row is hidden when neither a lego page nor an address exists.
        viewBinding.tagAndTopicList.visibility = if (tagAndTopicItems.size == 0) View.GONE else View.VISIBLE
        tagAndTopicAdapter.replaceData(tagAndTopicItems)
        val title = photoInfo.photo_info.getTitle(1)
        viewBinding.title.visibility = when {
            TextUtils.isEmpty(title) -> View.GONE
            else -> View.VISIBLE
        }
        viewBinding.title.text = title

        // RichTextSpans fills the description first, and visibility is judged from the text it
        // produced, so these two steps must stay in this order.
        RichTextSpans.setPhotoDescText(viewBinding.description, photoInfo.photo_info)
        viewBinding.description.visibility = when {
            TextUtils.isEmpty(viewBinding.description.text) -> View.GONE
            else -> View.VISIBLE
        }

        //时间和地区
        photoInfo.photo_info.run {
            // For scheduled notes (is_timing == 1), addtime is treated as seconds and multiplied
            // by 1000 for Date. For example, 60 becomes 60000 ms. The result is formatted as
            // month, day and hour:minute in the default time zone and shown after "定时发布". Other
            // notes delegate to ViewStateHelper with the update time.
            if (is_timing == 1) {
                val timeStart = addtime.toLong() * 1000
                val date = Date(timeStart)
                val format = SimpleDateFormat("MM月dd日 HH:mm")
                viewBinding.createText.text = "定时发布 ${format.format(date)}"
            } else {
                ViewStateHelper.bindPublishTime(addtime, user_update_time, viewBinding.createText, true)
            }
        }
        // The province is appended after either branch, separated by a space, to whatever text the
        // time step produced.
        viewBinding.createText.text = viewBinding.createText.text.toString()+" ${photoInfo.photo_info.province}"

        val circleInfo = photoInfo.photo_info.circle_info
        //圈子
        if (AppConfigCache.getInstance().appConfig.is_whitelist() == 1 && circleInfo != null) {
            viewBinding.apply {
                circleInfo?.run {
                    circleLayout.visibility = View.VISIBLE
                    viewBinding.circleName.text = circleName

                    // Text is the formatted content count followed by "内容". It then shows the
                    // invitation sentence when joinCount is exactly 0; otherwise it shows the
                    // formatted join count followed by memberName. A null count contributes an
                    // empty string instead of a number.
                    circleDescription.text =
                        "${if (content_count != null) formatCount(content_count!!.toInt()) else ""}内容  ${if (joinCount != null && joinCount!!.toInt() == 0) "成为这个圈子的第 1 位成员吧" else "${if (joinCount != null) formatCount(
                            joinCount!!.toInt()
                        ) else ""}${memberName}"}"
                    BaseHhzImageLoader.loadImage(circleAvatar, circleLogo)
                    circleLayout.setOnClickListener {
                        openCircle(circleInfo!!, it)
                    }
                }
            }
        } else {
            viewBinding.circleLayout.visibility = View.GONE
        }
        // 所属社区及企业库卡片
        belongItems.clear()
        photoInfo.enterprise_package_info?.let {
            belongItems.add(it)
        }
        photoInfo.wiki_info?.let { wikiInfo ->
            wikiInfo.list?.let { if (it.isNotEmpty()) belongItems.addAll(photoInfo.wiki_info.list) }
        }
        adapter.notifyDataSetChanged()
        viewBinding.wikiList.visibility = if (belongItems.isNotEmpty()) View.VISIBLE else View.GONE
        // An article takes priority over a diary book, and only the first article in article_info
        // is used for the title, reporting and click.
        when {
            !photoInfo.article_info.isNullOrEmpty() -> {
                viewBinding.articleOrDiaryLayout.visibility = View.VISIBLE
                viewBinding.articleOrDiaryIcon.setImageResource(R.mipmap.ic_note_belong_article)
                viewBinding.articleOrDiaryTitle.text =
                    "所属整屋·${photoInfo.article_info[0].article.article_info.title}"
                // The article's statSign is passed to the reporter together with the row view.
                AnalysisReporter.reportViewClick(photoInfo.article_info[0].statSign, viewBinding.articleOrDiaryLayout)
                viewBinding.articleOrDiaryLayout.setOnClickListener {
                    openArticle(this, photoInfo, it)
                }
            }
            // The diary row is shown only when num is above 0, with null counted as 0. For
            // example, num 5 and lastStageName "X" give "所属日记本·5篇｜已更新至X"; an empty stage name
            // drops the part after the count.
            photoInfo.belong_diarybook?.dec_diarybook_info != null -> {
                viewBinding.articleOrDiaryIcon.setImageResource(R.mipmap.ic_note_belong_diary)
                photoInfo.belong_diarybook.dec_diarybook_info?.let {
                    if ((it.num ?: 0) > 0) {
                        viewBinding.articleOrDiaryLayout.visibility = View.VISIBLE
                        viewBinding.articleOrDiaryTitle.text =
                            "所属日记本·${it.num}篇${
                                if (it.lastStageName.isNullOrEmpty()) ""
                                else "｜已更新至${it.lastStageName}"
                            }"
                        AnalysisReporter.reportViewClick(it.statSign, viewBinding.articleOrDiaryLayout)
                        viewBinding.articleOrDiaryLayout.setOnClickListener { view ->
                            openDiaryBook(this, it, view)
                        }
                    } else {
                        viewBinding.articleOrDiaryLayout.visibility = View.GONE
                    }
                }

            }
            else -> viewBinding.articleOrDiaryLayout.visibility = View.GONE
        }

        //投票
        if (photoInfo.vote_info != null) {
            viewBinding.voteView.visibility = View.VISIBLE
            // registerReceiver is called on every bind that has vote_info, before initVote loads
            // that vote into the view.
            viewBinding.voteView.registerReceiver()
            viewBinding.voteView.initVote(photoInfo.vote_info!!)
        } else {
            viewBinding.voteView.visibility = View.GONE
        }
    }

    /**
     * These helpers sit in the companion and do not capture an instance, so callers pass the
     * holder explicitly when clickListener is needed.
     */
    companion object {
        /**
         * The click is reported to the analytics proxy first, then the banner link opens with an
         * empty source name and a fresh FromAnalysisInfo.
         */
        private fun openBannerLink(bean: NoteBrandActivityBean, view: View) {
            AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                .reportNoteActivityClick("note_activity_click")
            LinkRouter.openLink(view.context, bean.link, "", FromAnalysisInfo(), null)
        }

        /**
         * obj_statSign is read from the currently resumed activity only when that activity is a
         * BaseActivity; otherwise an empty string is sent. "PhotoDetail" is passed as the source.
         */
        private fun openCircle(info: CircleInfo, view: View) {
            // 取当前页面的 obj_statSign
            val objStatSign = if (JApplication.getInstance().resumedActivity != null
                && (JApplication.getInstance().resumedActivity is BaseActivity)) {
                val activity =
                    JApplication.getInstance().resumedActivity
                (activity as BaseActivity).obj_statSign
            } else ""
            RouteNavigator.toCircleDetail(info.circleId, objStatSign, "PhotoDetail")
        }

        /**
         * Forwards the first article's info and its statSign to the holder's listener; nothing
         * happens when clickListener is null.
         */
        private fun openArticle(holder: PhotoDescViewHolder, photoInfo: PhotoListInfo, view: View) {
            holder.clickListener?.onBannerArticleClick(photoInfo.article_info[0].article.article_info, photoInfo.article_info[0].statSign)
        }

        /**
         * Forwards the diary book to the holder's listener; nothing happens when clickListener is
         * null.
         */
        private fun openDiaryBook(holder: PhotoDescViewHolder, book: UserDiaryBook, view: View) {
            holder.clickListener?.onDiaryBookClick(book)
        }
    }
}
