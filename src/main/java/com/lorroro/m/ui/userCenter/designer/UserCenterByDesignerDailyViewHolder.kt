/*
 * Binds one designer profile row that shows the designer's work-diary section, with a header count
 * and a preview of the first note. initData is the single entry point: it reads
 * DesignerBody.daily_info and chooses between the note preview and an empty view. It wires taps
 * into three paths: route navigation, HHZEventBus posts keyed "designer_send_click_action" that
 * carry the shared ActionEvent, and posts keyed "notify_designer_home_to_page" that carry a
 * TextEvent. The ActionEvent instance lives as long as the holder and is mutated before each post.
 */
package com.lorroro.m.ui.userCenter.designer

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analysis.AnalysisReporter
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.DesignerBody
import com.entity.FromAnalysisInfo
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.m.databinding.ItemDesignerBodyDailyBinding
import com.lorroro.m.event.ActionEvent
import com.lorroro.m.event.TextEvent
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.community.circle.viewholder.CircleItemExt
import com.lorroro.m.ui.userCenter.bydesigner.DesignerDailyListActivity
import com.utils.gone
import com.utils.visible

/**
 * Created through the companion create; a caller is expected to call initData on each bind.
 */
class UserCenterByDesignerDailyViewHolder(val vb: ItemDesignerBodyDailyBinding) :
    RecyclerView.ViewHolder(vb.root) {

    /**
     * This one instance is reused for every post from this holder. Fields that a handler does not
     * set keep their last values, so a code-3 post still carries the payload of an earlier like or
     * favorite.
     */
    private val actionEvent = ActionEvent()

    /**
     * Installs a max-lines callback on the description rather than expanding it directly. Each
     * collapse report toggles readMore and stores the flag in photo_info.isCollaps, which the
     * view-click handler in initData later reads.
     */
    private fun onExpandClick(view: View, holder: UserCenterByDesignerDailyViewHolder, data: ContentInfo) {
        holder.vb.clNote.photoDescribe.setMaxLinesCallback { _, isCollaps ->
            holder.vb.clNote.photoDescribe.visibility = View.VISIBLE
            holder.vb.clNote.readMore.visibility = if (isCollaps) View.VISIBLE else View.GONE
            data.photo.photo_info.isCollaps = isCollaps
        }
    }

    /**
     * Opens photo detail only when photo_info is non-null, passing the host context's class simple
     * name as the source.
     */
    private fun onPhotoClick(view: View, data: ContentInfo, holder: UserCenterByDesignerDailyViewHolder) {
        data.photo.photo_info?.let {
            RouteNavigator.toPhotoDetailWithStatSign(
                it.id,
                data.photo,
                false,
                holder.vb.root.context.javaClass.simpleName,
                FromAnalysisInfo(),
                data.statSign
            )
        }
    }

    /**
     * Posts the current theme_name, or an empty string when daily_info is null, tagged with
     * DesignerDailyListActivity's simple name.
     */
    private fun onSubmitClick(view: View, data: DesignerBody) {
        val textEvent = TextEvent()
        textEvent.title = DesignerDailyListActivity::class.java.simpleName
        textEvent.content = data.daily_info?.theme_name ?: ""
        HHZEventBus.observeKeyClass("notify_designer_home_to_page", TextEvent::class.java).post(textEvent)
    }

    /**
     * Same event and key as onSubmitClick, so the header count and the submit button trigger
     * identical handling.
     */
    private fun onMoreClick(view: View, data: DesignerBody) {
        val textEvent = TextEvent()
        textEvent.title = DesignerDailyListActivity::class.java.simpleName
        textEvent.content = data.daily_info?.theme_name ?: ""
        HHZEventBus.observeKeyClass("notify_designer_home_to_page", TextEvent::class.java).post(textEvent)
    }

    /**
     * Rebinds every view on each call, because a recycled holder can still hold the visibility and
     * listeners of an earlier row.
     */
    @SuppressLint("SetTextI18n")
    fun initData(data: DesignerBody, position: Int) {
        vb.clNote.line.gone()
        vb.clTitle.tvTitle.text = "工作日常"


        data.daily_info?.let {
            // The header count is shown only for a positive theme_num; for example, 5 shows the
            // count text with 5, and 0 hides it.
            if (it.theme_num > 0) {
                vb.clTitle.tvMore.visible()
                vb.clTitle.tvMore.text = "共${it.theme_num}篇"
            } else {
                vb.clTitle.tvMore.gone()
            }
            // Only the first note is previewed. A null or empty note_list falls through to the
            // same empty state as a null daily_info.
            if (it.note_list != null && it.note_list!!.size > 0) {
                vb.tvNull.gone()
                vb.clNote.root.visible()
                vb.tvSubmit.visible()
                val info: ContentInfo = it.note_list!![0]
                // Position is copied into both position and index before any listener can post the
                // shared event.
                actionEvent.position = position
                actionEvent.index = position
                vb.clNote.readMore.setOnClickListener { v ->
                    onExpandClick(
                        v,
                        this,
                        info
                    )
                }
                // Reports the stat sign on every bind, not only on the first display.
                AnalysisReporter.reportStatSign(info.statSign)
                vb.clNote.title.setOnClickListener { v -> onPhotoClick(v, info, this) }
                // bindDesignerDaily fills the note views; the trailing block registers the
                // callbacks it invokes.
                CircleItemExt.bindDesignerDaily(
                    vb.clNote, info, position, 100
                ) {
                    setOnPhotoDisplay {
                        AnalysisReporter.reportViewExpose(
                            info.statSign,
                            vb.clNote.photoDescribe
                        )
                        info.photo?.photo_info?.let { photoInfo ->
                            val fromAnalysisInfo = FromAnalysisInfo().apply { statSign = info.photo?.statSign }
                            // A positive comment count opens toCommentPublish; zero opens the
                            // no-comment variant. Nothing opens when counter or photo_info is
                            // null.
                            info.photo?.counter?.let { counter ->
                                if (counter.comments > 0) {
                                    RouteNavigator.toCommentPublish(
                                        "",
                                        photoInfo.id,
                                        false,
                                        "17",
                                        fromAnalysisInfo,
                                        null
                                    )
                                } else {
                                    RouteNavigator.toCommentPublishNoCommentWithGoods(
                                        "",
                                        photoInfo.id,
                                        "",
                                        "17",
                                        fromAnalysisInfo,
                                        "",
                                        true
                                    )
                                }
                            }
                        }
                    }

                    setOnViewClick { view ->
                        AnalysisReporter.reportViewExpose(
                            info.statSign,
                            vb.clNote.photoDescribe
                        )
                        // isCollaps, stored by onExpandClick's callback, decides the branch:
                        // collapsed posts code 3 with the photo id, otherwise the view opens photo
                        // detail.
                        info.photo.photo_info?.let { photoInfo ->
                            if (photoInfo.isCollaps) {
                                actionEvent.tag = photoInfo.id
                                actionEvent.code = 3
                                HHZEventBus.observeKeyClass("designer_send_click_action", ActionEvent::class.java)
                                    .post(actionEvent)
                            } else {
                                RouteNavigator.toPhotoDetailWithStatSign(
                                    photoInfo.id, info.photo, false,
                                    vb.root.context.javaClass.simpleName,
                                    FromAnalysisInfo(),
                                    info.statSign
                                )
                            }
                        }
                    }

                    // Code 1 requests the opposite like state: is_liked 1 gives payload 0, and any
                    // other value gives 1.
                    setOnPhotoClick {
                        actionEvent.code = 1
                        actionEvent.payload = if (it.photo_info.is_liked == 1) 0 else 1
                        actionEvent.tag = it.photo_info.id
                        HHZEventBus.observeKeyClass("designer_send_click_action", ActionEvent::class.java)
                            .post(actionEvent)
                    }

                    // Code 2 inverts is_favorited the same way: 1 gives 0, and any other value
                    // gives 1.
                    setOnPhotoLongClick {
                        actionEvent.code = 2
                        actionEvent.payload = if (it.photo_info.is_favorited == 1) 0 else 1
                        actionEvent.tag = it.photo_info.id
                        HHZEventBus.observeKeyClass("designer_send_click_action", ActionEvent::class.java)
                            .post(actionEvent)
                    }

                    // Unlike the display callback, this passes the host class name and no
                    // FromAnalysisInfo.
                    setOnPhotoCollect {
                        RouteNavigator.toCommentPublish(
                            vb.root.context.javaClass.simpleName,
                            it.photo_info.id,
                            false,
                            "11",
                            null,
                            null
                        )
                    }
                }
                // Both listeners capture the whole DesignerBody so that the theme_name is read at
                // click time.
                vb.tvSubmit.setOnClickListener { v -> onSubmitClick(v, data) }
                vb.clTitle.tvMore.setOnClickListener { v -> onMoreClick(v, data) }
            } else {
                vb.clNote.root.gone()
                vb.tvNull.visible()
                vb.tvSubmit.gone()
            }
        }
            ?: run {
                // A missing daily_info gets the same empty state as an empty note list; the header
                // count is left as it was from a previous bind.
                vb.clNote.root.gone()
                vb.tvNull.visible()
                vb.tvSubmit.gone()
            }
    }

    companion object {
        fun create(parent: ViewGroup): UserCenterByDesignerDailyViewHolder {
            // attachToParent is false because RecyclerView attaches the item view itself.
            val binding = ItemDesignerBodyDailyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return UserCenterByDesignerDailyViewHolder(binding)
        }
    }
}
