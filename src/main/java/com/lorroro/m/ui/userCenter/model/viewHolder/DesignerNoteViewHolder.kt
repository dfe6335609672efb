/*
 * Shows a designer's note themes as rows in a nested vertical list, each row with the theme name,
 * its note count and up to three note images. Both the per-row count label and the bottom button
 * post the same TextEvent on the event bus key "notify_designer_home_to_page". The event's title
 * is the DesignerNoteListActivity simple name. Its content is the theme name from a row and empty
 * from the bottom button. Image taps open the note's photo detail and are reported for view-click
 * analysis.
 */
package com.lorroro.m.ui.userCenter.model.viewHolder

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import com.entity.FromAnalysisInfo
import com.entity.PersonHotContentEntity
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.adapter.MultiViewBindingProviderFactory
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.m.databinding.ItemDesignerNoteItemLayoutBinding
import com.lorroro.m.databinding.ItemDesignerNoteLayoutBinding
import com.lorroro.m.event.TextEvent
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.userCenter.bydesigner.DesignerNoteListActivity
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/**
 *    设计师笔记
 */
class DesignerNoteViewHolder(val binding: ItemDesignerNoteLayoutBinding):RecyclerView.ViewHolder(binding.root) {
    /**
     * One event object is shared by every click in this holder. Each click overwrites its title
     * and content before posting, so a receiver that keeps the reference sees later changes.
     */
    val designerNoteEvent = TextEvent()


    /**
     * Built on first bind and kept for the holder's life. The bind lambda casts its receiver to
     * the row binding and gets the theme and its position.
     */
    private val noteItemAdapter by lazy {
        MultiViewBindingAdapter<PersonHotContentEntity.DesignerNote>(MultiViewBindingProviderFactory.create { parent, _ ->  ItemDesignerNoteItemLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false)}, { t, pos ->
            val binding = this as ItemDesignerNoteItemLayoutBinding
        binding.itemTitle.text = t.theme_name
        // For example, theme_num 5 gives "共5篇".
        binding.tvMore.text = "共"+t.theme_num+"篇"
        binding.tvMore.setOnClickListener {
            designerNoteEvent.title = DesignerNoteListActivity::class.java.simpleName
            designerNoteEvent.content = t.theme_name
            HHZEventBus.observeKeyClass("notify_designer_home_to_page", TextEvent::class.java).post(designerNoteEvent)
        }
        val views = arrayOf(binding.image1,binding.image2,binding.image3)
        // Only the first three notes get an image, click and report. Slots past the end of a
        // shorter list are hidden and lose their click.
        views.forEach {
            // Rows are recycled, so this reset is needed. A row bound to three notes and then to
            // one would otherwise keep the old second and third images and their listeners.
            // INVISIBLE keeps each slot's space.
            it.visibility = View.INVISIBLE
            it.setOnClickListener(null)
        }
        t.note_list.forEachIndexed { index, noteList ->
            // only as many notes as there are image slots
            if (index < views.size){
               views[index].visibility = View.VISIBLE
               BaseHhzImageLoader.loadImage(views[index],noteList.note_info.pic_url)
               views[index].setOnClickListener {
                   // The source passed to the route is the simple class name of the context that
                   // hosts the list.
                   RouteNavigator.toPhotoDetailSimple(noteList.note_info.note_id, false, this@DesignerNoteViewHolder.binding.root.context::class.java.simpleName,FromAnalysisInfo())
               }
               AnalysisReporter.reportViewClick(noteList.statSign,views[index])
            }
        }
    })
    }


    /**
     * Each call sets the adapter and a new vertical layout manager again, then replaces the
     * adapter's items with the given list.
     */
    fun bind(designerServiceInfoEntity:List<PersonHotContentEntity.DesignerNote>) {
        val recyclerView : RecyclerView = binding.recyclerView
        recyclerView.adapter = noteItemAdapter
        recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL,false)
        noteItemAdapter.setItems(designerServiceInfoEntity)

        binding.tvBottomMore.setOnClickListener {
            designerNoteEvent.title = DesignerNoteListActivity::class.java.simpleName
            // Empty content here sets this post apart from a row's count label, which sends its
            // theme name.
            designerNoteEvent.content = ""
            HHZEventBus.observeKeyClass("notify_designer_home_to_page", TextEvent::class.java).post(designerNoteEvent)
        }
    }

}
