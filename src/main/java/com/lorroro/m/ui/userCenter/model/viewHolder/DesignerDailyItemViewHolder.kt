/*
 * Binds one designer-daily ContentInfo item into its layout and turns taps on it into navigation
 * or into ActionEvent posts on the designer_send_click_action bus key. initViewHolder runs on each
 * bind: it records the position and index, reports the item's stat sign, and hands its callbacks
 * to CircleItemExt.bindDesignerDaily. One eventHelper is reused for every post from this holder,
 * so code, payload and tag are overwritten each time. The collapsed state set through the
 * description's max-lines callback is stored on photo_info, and the view click reads it later.
 */
package com.lorroro.m.ui.userCenter.model.viewHolder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.m.databinding.ItemDesignerDailyItemLayoutBinding
import com.lorroro.m.event.ActionEvent
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.community.circle.viewholder.CircleItemExt

class DesignerDailyItemViewHolder(val binding: ItemDesignerDailyItemLayoutBinding): RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept for the holder's lifetime: position and index are reset on each bind, and code, tag and
     * payload are set just before each post.
     */
    private val eventHelper = ActionEvent()
    fun initViewHolder(index: Int, bean: ContentInfo, hhzAdapterPosition: Int) {
        // A negative adapter position falls back to the index: -1 with index 4 gives position 4,
        // while 7 gives 7.
        if (hhzAdapterPosition > -1) eventHelper.position = hhzAdapterPosition else eventHelper.position = index
        eventHelper.index = index

        // Tapping read more only installs the max-lines callback; the item's collapsed flag
        // changes only when photoDescribe invokes that callback.
        binding.readMore.setOnClickListener { bindMaxLinesCallback(bean) }

        AnalysisReporter.reportStatSign(bean.statSign)
        binding.title.setOnClickListener { onPhotoClick(bean) }

        CircleItemExt.bindDesignerDaily(binding, bean, index, 100){
            setOnPhotoDisplay{
                AnalysisReporter.reportViewExpose(bean.statSign, binding.photoDescribe)
                bean.photo?.let {
                    it.photo_info?.let {
                        val info = FromAnalysisInfo()
                        info.statSign = bean.photo?.statSign
                        // If the photo has no counter, the let block returns and no comment screen
                        // opens.
                        val counter = bean.photo?.counter ?: return@let
                        // A photo that already has comments opens the plain comment publisher; one
                        // with zero comments opens the no-comment variant.
                        if (counter.comments > 0) {
                            RouteNavigator.toCommentPublish("", it.id, false, "17", info, null)
                        } else {
                            RouteNavigator.toCommentPublishNoCommentWithGoods("", it.id, "", "17", info, "", true)
                        }
                    }
                }
            }
            setOnViewClick{
                    AnalysisReporter.reportViewExpose(bean.statSign, binding.photoDescribe)
                    // While the description is collapsed, code 3 with the photo id is posted
                    // instead of opening the photo detail page.
                    bean.photo.photo_info?.let { photoInfo ->
                        if (photoInfo.isCollaps){
                            eventHelper.tag = photoInfo.id
                            eventHelper.code = 3
                            HHZEventBus.observeKeyClass("designer_send_click_action", ActionEvent::class.java).post(eventHelper)
                        }else{
                            RouteNavigator.toPhotoDetailWithStatSign(photoInfo.id, bean.photo, false, binding.root.context.javaClass.simpleName, FromAnalysisInfo(), bean.statSign)
                        }
                    }
            }
            setOnPhotoClick {
                eventHelper.code = 1
                // The payload is the like state the user wants next: is_liked 1 gives 0, and
                // anything else gives 1.
                eventHelper.payload = if (it.photo_info.is_liked == 1) 0 else 1
                eventHelper.tag = it.photo_info.id
                HHZEventBus.observeKeyClass("designer_send_click_action", ActionEvent::class.java).post(eventHelper)
            }
            setOnPhotoLongClick{
                eventHelper.code = 2
                // Same toggle for favorites under code 2: is_favorited 1 gives 0, and anything
                // else gives 1.
                eventHelper.payload = if (it.photo_info.is_favorited == 1) 0 else 1
                eventHelper.tag = it.photo_info.id
                HHZEventBus.observeKeyClass("designer_send_click_action", ActionEvent::class.java).post(eventHelper)
            }
            setOnPhotoCollect {
                RouteNavigator.toCommentPublish(binding.root.context.javaClass.simpleName, it.photo_info.id, false, "11", null, null)
            }
        }
    }

    private fun bindMaxLinesCallback(bean: ContentInfo) {
        binding.photoDescribe.setMaxLinesCallback { tv, collaps -> onCollapseChanged(bean, tv, collaps) }
    }

    /**
     * Shows read more only while the text is collapsed and writes the flag to photo_info, so the
     * view click can branch on it.
     */
    private fun onCollapseChanged(bean: ContentInfo, tv: TextView?, isCollaps: Boolean) {
        binding.photoDescribe.visibility = View.VISIBLE
        binding.readMore.visibility = if (isCollaps) View.VISIBLE else View.GONE
        bean.photo.photo_info.isCollaps = isCollaps
    }

    private fun onPhotoClick(bean: ContentInfo) {
        val photo = bean.photo
        // Nothing opens when the photo has no photo_info.
        val photoInfo = photo.photo_info ?: return
        RouteNavigator.toPhotoDetailWithStatSign(photoInfo.id, photo, false, binding.root.context.javaClass.simpleName, FromAnalysisInfo(), bean.statSign)
    }

}
