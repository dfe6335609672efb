/*
 * Shows a designer's note groups as one card in a list, where each group row has a title, a count
 * label and up to three preview images. bind installs a lazily built nested adapter and fills it,
 * or hides the whole card when there is no data. Count-label and bottom "more" taps post the
 * shared eventData object on the event bus under the "notify_designer_home_to_page" key. Image
 * taps go straight to a photo detail route.
 */
package com.lorroro.m.ui.userCenter.designer

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.entity.DesignerBody
import com.entity.FromAnalysisInfo
import com.entity.PersonHotContentEntity
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.MultiViewBindingProviderFactory
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.m.databinding.ItemDesignerBodyGoodsBinding
import com.lorroro.m.databinding.ItemDesignerNoteItemLayoutBinding
import com.lorroro.m.event.TextEvent
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.userCenter.bydesigner.DesignerNoteListActivity
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.gone
import com.utils.visible
import analysis.AnalysisReporter

class UserCenterByDesignerGoodsViewHolder(val vb: ItemDesignerBodyGoodsBinding) : RecyclerView.ViewHolder(vb.root) {

    /**
     * Built once per holder on first access and reused for every later bind, so the row binder
     * lambda below runs for each group row.
     */
    private val noteItemAdapter:  MultiViewBindingAdapter<PersonHotContentEntity.DesignerNote> by lazy {
        MultiViewBindingAdapter(MultiViewBindingProviderFactory.create { parent, viewType ->
            ItemDesignerNoteItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }, { noteData: PersonHotContentEntity.DesignerNote, _: Int ->
            val itemBinding = this as ItemDesignerNoteItemLayoutBinding
            itemBinding.itemTitle.text = noteData.theme_name
            itemBinding.tvMore.text = "共${noteData.theme_num}篇"
            itemBinding.tvMore.setOnClickListener {
                // The title names the target screen by class simple name and the content carries
                // the group's theme name, while the bottom link sends empty content.
                eventData.title = DesignerNoteListActivity::class.java.simpleName
                eventData.content = noteData.theme_name
                HHZEventBus.observeKeyClass("notify_designer_home_to_page", TextEvent::class.java).post(eventData)
            }
            val piecelist = arrayOf(itemBinding.image1, itemBinding.image2, itemBinding.image3)
            noteData.note_list.forEachIndexed { index, noteItem ->
                // only as many notes as there are preview images are shown
                if (index < piecelist.size) {
                    piecelist[index].visible()
                    BaseHhzImageLoader.loadImage(piecelist[index], noteItem.note_info.pic_url)
                    piecelist[index].setOnClickListener {
                        // The hosting context's class simple name is passed as the source tag.
                        RouteNavigator.toPhotoDetailSimple(noteItem.note_info.note_id, false, vb.root.context.javaClass.simpleName, FromAnalysisInfo())
                    }
                    AnalysisReporter.reportViewClick(noteItem.statSign, piecelist[index])
                }
            }
            // For example, a group with one note leaves slots 1 and 2 INVISIBLE, which keeps their
            // space, and clears their listeners so a recycled row keeps no click from an earlier
            // group.
            for (i in noteData.note_list.size until piecelist.size) {
                piecelist[i].visibility = View.INVISIBLE
                piecelist[i].setOnClickListener(null)
            }
        })
    }

    /**
     * The same instance is posted by every click, and each listener overwrites title and content
     * right before posting.
     */
    val eventData = TextEvent()

    companion object {
        fun create(
            parent: ViewGroup,
        ): UserCenterByDesignerGoodsViewHolder {
            return UserCenterByDesignerGoodsViewHolder(
                ItemDesignerBodyGoodsBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            )
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(data: DesignerBody) {
        // The adapter and a new layout manager are set again on every bind.
        vb.recyclerView.adapter = noteItemAdapter
        vb.recyclerView.layoutManager = LinearLayoutManager(vb.root.context, RecyclerView.VERTICAL, false)
        // A null or empty list hides the card root, and otherwise the root and bottom link are
        // shown and the adapter is filled.
        if (!data.dry_goods_info.isNullOrEmpty()) {
            vb.root.visible()
            vb.tvBottomMore.visible()
            noteItemAdapter.setItems(data.dry_goods_info)
            vb.tvBottomMore.setOnClickListener {
                eventData.title = DesignerNoteListActivity::class.java.simpleName
                eventData.content = ""
                HHZEventBus.observeKeyClass("notify_designer_home_to_page", TextEvent::class.java).post(eventData)
            }
        } else {
            vb.root.gone()
        }
    }
}
