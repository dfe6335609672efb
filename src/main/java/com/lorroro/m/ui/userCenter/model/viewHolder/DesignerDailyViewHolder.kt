/*
 * Binds one designer-daily card: it shows the theme count, lets both "more" views post an event
 * carrying the list screen's class name and the theme name, and fills a nested vertical list from
 * the card's own note list through Paging. initViewHolder runs on each bind. It cancels the
 * previous collection before starting a new one. getDesignerList tags every note with a fixed item
 * type and wraps the list in a Pager backed by a local paging source.
 */
package com.lorroro.m.ui.userCenter.model.viewHolder

import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.HZUserInfo
import com.entity.PersonHotContentEntity
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ItemDesignerDailyLayoutBinding
import com.lorroro.m.event.TextEvent
import com.lorroro.m.ui.decoration.tab2.DecorationListAdapter
import com.lorroro.m.ui.decoration.tab2.DecorationListClickListener
import com.lorroro.m.ui.userCenter.bydesigner.DesignerDailyListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

class DesignerDailyViewHolder(val binding: ItemDesignerDailyLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One event object is reused: each click overwrites its fields and posts the same instance
     * again.
     */
    private val eventSender: TextEvent = TextEvent()

    /**
     * Holds the collection started by the latest bind, so a rebind can cancel it before a new one
     * starts.
     */
    private var collectJob: Job? = null

    /**
     * Lazy, so the adapter is first built on use, after clickListener below has been set during
     * construction.
     */
    val listAdapter: DecorationListAdapter by lazy { DecorationListAdapter(clickListener) }

    /**
     * Every callback is empty, so these item actions do nothing inside this nested list.
     */
    val clickListener: DecorationListClickListener = object : DecorationListClickListener {
        override fun onToComboInfoPagerListener(comboId: String) {}
        override fun onMoreListener(info: HZUserInfo?) {}
        override fun onChooseQuestionCardListener(content: String?) {}
        override fun onCloseQuestionCardListener(index: Int) {}
        override fun onToUserInfoListener(user: HZUserInfo?, index: Int) {}
    }

    fun initViewHolder(designerDaily: PersonHotContentEntity.DesignerDaily, pos: Int) {
        listAdapter.designerDailyPosition = pos

        // For example, theme_num 5 shows "共5篇".
        binding.more.text = "共" + designerDaily.theme_num + "篇"
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = listAdapter

        binding.bottomMore.setOnClickListener {
            notifyDesignerHome(designerDaily)
        }

        binding.more.setOnClickListener {
            notifyDesignerHome(designerDaily)
        }

        // Notes load only when the context is a BaseLifyCycleActivity; otherwise the nested list
        // stays empty. The collecting job follows the activity's lifecycle and is replaced on each bind.
        collectJob?.cancel()
        if (binding.root.context is BaseLifyCycleActivity) {
            collectJob = (binding.root.context as BaseLifyCycleActivity).lifecycleScope.launch(Dispatchers.Main) {
                getDesignerList(designerDaily).collect { pagingData ->
                    listAdapter.submitData(pagingData)
                }
            }
        }
    }

    private fun getDesignerList(designerDaily: PersonHotContentEntity.DesignerDaily): Flow<PagingData<ContentInfo>> {
        val data = mutableListOf<ContentInfo>()
        designerDaily.note_list.forEach {
            // adapter item type for the designer-daily notes
            data.add(it.apply {
                // apply changes the entity's own note objects, so note_list keeps this type after
                // the copy into data.
                type = 99996
            })
        }
        // The factory builds a fresh source over the same prepared list each time Paging asks for
        // one, with 20 items per page.
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { DesignerDailyLocalPagingSource(data) }
        ).flow
    }

    private fun notifyDesignerHome(designerDaily: PersonHotContentEntity.DesignerDaily) {
        eventSender.title = DesignerDailyListActivity::class.java.simpleName
        eventSender.content = designerDaily.theme_name
        // Posts under this key to any observer registered for TextEvent, passing the theme name as
        // content.
        HHZEventBus.observeKeyClassWith("notify_designer_home_to_page", TextEvent::class.java).post(eventSender)
    }
}
