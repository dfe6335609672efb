/*
 * Loads the decoration stages through DecorateViewModel and flattens them into subTags: each
 * stage's header is followed by its sub-stages. The list is shown in a three-column staggered
 * grid, with one vertical tab per stage. Choosing a tab scrolls to that stage's header, and
 * tapping an item returns its tagged PublishDecorateSubTag and finishes. Each load clears and
 * rebuilds both the list and the tabs, so tab indices keep matching the entries' position.
 */
package com.lorroro.m.ui.publish.note.decotate

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvolia.commonui.widget.vtablayout.VerticalTabLayout
import com.alvolia.commonui.widget.vtablayout.vtabview.QTabView
import com.alvolia.commonui.widget.vtablayout.vtabview.TabView
import com.entity.PublishDecorateSubTag
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityPublishDecorateTagBinding

/**
 * 图片标签选择: the decoration stages as tabs, each stage's header with its sub-stages below; the sub-stage tapped
 * goes back to the note editor as "taskInfo" (PublishNoteFragment, request 7), with its stage.
 */
@Route(path = "/publish/decorate_tag")
class DecorateTagActivity : BaseLifyCycleActivity() {

    private val viewBinding by lazy { ActivityPublishDecorateTagBinding.inflate(layoutInflater) }
    /**
     * The ViewModel is scoped to this activity, so it survives rotation.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(DecorateViewModel::class.java) }

    /** The stages flattened: a stage's header (stage_name, no sub_stage_name), then its sub-stages; position is the tab. */
    private val subTags = ArrayList<PublishDecorateSubTag>()
    private val adapter by lazy {
        // The tapped view's R.id.tag_item must hold a PublishDecorateSubTag, because the plain
        // cast throws for any other value.
        DecorateTagAdapter(this, subTags, View.OnClickListener {
            setResult(RESULT_OK, Intent().putExtra("taskInfo", it.getTag(R.id.tag_item) as PublishDecorateSubTag))
            finish()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        viewBinding.vhTvTitle.text = "装修阶段"
        viewBinding.vhIvBack.setOnClickListener { finish() }
        val layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        viewBinding.rvDiscovery.layoutManager = layoutManager
        viewBinding.rvDiscovery.adapter = adapter
        viewBinding.tablayout.addOnTabSelectedListener(object : VerticalTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tabView: TabView, position: Int) {
                // The header is each stage's first entry, so this lands on it. For example, with
                // stage A having two sub-stages, tab 1 scrolls to index 3.
                layoutManager.scrollToPositionWithOffset(subTags.indexOfFirst { it.position == position }, 0)
            }

            override fun onTabReselected(tabView: TabView, position: Int) {
            }
        })
        viewModel.getDecorateListLiveData().observe(this) { model ->
            subTags.clear()
            viewBinding.tablayout.removeAllTabs()
            model.data.list.forEachIndexed { index, stage ->
                subTags.add(PublishDecorateSubTag().apply {
                    stage_id = stage.stage_id
                    stage_name = stage.stage_name
                    position = index
                })
                // Sub-stages are stamped in place with their stage's id, name and tab index, so
                // the returned result carries its stage.
                stage.sub_stage_list?.forEach {
                    it.stage_id = stage.stage_id
                    it.stage_name = stage.stage_name
                    it.position = index
                    subTags.add(it)
                }
                // The tab is added in the same loop as the entries, which keeps the tab index
                // equal to the position set above.
                viewBinding.tablayout.addTab(QTabView(this).apply { titleView.text = stage.stage_name })
            }
            adapter.notifyDataSetChanged()
        }
        // The observer registered above rebuilds the list when this load posts its result.
        viewModel.getList()
    }
}
