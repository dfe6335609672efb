/*
 * Shows the tag-picking list inside ChoiceTagActivity. On view creation it builds the adapter,
 * observes two LiveData streams on the view model, empties its lists and asks the view model to
 * load the index data. When the index arrives, initIndex copies module fields onto each tag, marks
 * the first and last tag of each module, and splits the tags into history (module_type 0) and main
 * rows. The adapter shares the `tags` list as its content rows and gets the channels and history
 * as header rows. Tapping a tag returns it as the activity result, and clearing history only sends
 * a request whose reply empties the history rows.
 */
package com.lorroro.m.ui.publish.noteTag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.ChannelBean
import com.entity.PhotoTag
import com.entity.PhotoTagModule
import com.entity.LocationEvent
import com.lorroro.base.utils.LogUtils
import com.lorroro.base.utils.SpUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.UserRouter
import com.lorroro.m.ui.publish.choiceTag.ChoiceTagActivity
import com.lorroro.m.ui.viewModel.NoteTagViewModel
import com.lorroro.m.utils.PrefKeys
import com.lorroro.m.widget.recyclerview.HhzRecyclerView

class NoteNormalTagFragment : BaseLifeCycleSupportFragment() {

    /**
     * The adapter holds this same list instance as its content rows, so it is changed in place and
     * never reassigned. The adapter only redraws it when updateData calls notifyDataSetChanged.
     */
    var tags = ArrayList<PhotoTag>()
    var adapter: NoteTagAdapter? = null
    /**
     * Holds tags from modules whose module_type is 0. The adapter keeps this reference, so
     * clearing it here also empties the adapter's history data.
     */
    var historyList = ArrayList<PhotoTag>()
    private var channelBeans = ArrayList<ChannelBean>()

    private val noteTagViewModel by lazy { ViewModelProvider(this).get(NoteTagViewModel::class.java) }

    private fun bindViewModel() {
        // Fires once the clear-history request replies. Only the local history is emptied, and
        // updateData then drops the history header because the list is now empty.
        noteTagViewModel.publishLiveData.observe(viewLifecycleOwner, Observer {
            historyList.clear()
            adapter?.updateData(channelBeans, historyList)
        })

        // All three lists are emptied before refilling, so a repeated load does not duplicate
        // rows.
        noteTagViewModel.tagIndexLiveData.observe(viewLifecycleOwner, Observer {
            channelBeans.clear()
            tags.clear()
            historyList.clear()
            initIndex(it.data.list, it.data.channelBeans)
        })
    }


    private fun initIndex(items: List<PhotoTagModule>, channels: List<ChannelBean>) {
        channelBeans.addAll(channels)
        // For example, a module with tags [a, b, c] marks a as isFirst and c as isLast, while a
        // single-tag module marks its one tag as both. The flags are only ever set to true here.
        items.forEachIndexed { i2, bean ->
            bean.tag_list?.forEachIndexed { i1, tag ->
                tag.module_type = bean.module_type
                tag.module_name = bean.module_name
                tag.module_stat = bean.module_stat
                tag.link = bean.link
                if (i1 == 0) {
                    tag.isFirst = true
                }
                if (i1 == bean.tag_list.size - 1) {
                    tag.isLast = true
                }

                // Tags from module_type 0 go to the history header and every other module's tags
                // become content rows.
                if (bean.module_type == 0) {
                    historyList.add(tag)
                } else {
                    tags.add(tag)
                }
            }
        }
        adapter?.updateData(channelBeans, historyList)
    }

    var onClickListener = View.OnClickListener {
        // Reads the PhotoTag attached to the clicked view under R.id.position.
        val tag = it.getTag(R.id.position) as PhotoTag

        //需要更改对象 点点坐标位置
        (activity as ChoiceTagActivity).setTagXY(tag)

        LogUtils.verbose("devtag", tag.toString())

        // The chosen tag goes back under "tap_pid_tag" as the result, then the host activity
        // closes.
        val intents = Intent()
        intents.putExtra("tap_pid_tag", tag)
        (activity as ChoiceTagActivity).setResult(Activity.RESULT_OK, intents)
        (activity as ChoiceTagActivity).finish()
    }

    /**
     * This only sends the request, and the list is emptied when publishLiveData emits.
     */
    var clearListener = View.OnClickListener {
        // 清空历史记录
        noteTagViewModel.requestPublishSinglePhoto()
    }

    var onChannelListener = View.OnClickListener {
        // The apply block runs only when the view has a tag, so a view without one does nothing on
        // click.
        it.getTag(R.id.position)?.apply {
            val channelBean = it.getTag(R.id.position) as ChannelBean
            LinkRouter.openLink(activity, channelBean.link, "search", null, null)
        }
    }

    private fun initView() {
        view!!.findViewById<TextView>(R.id.tvCancel).setOnClickListener { activity?.finish() }
        view!!.findViewById<TextView>(R.id.tvSearch).setOnClickListener { UserRouter.toSearch(activity, "", null, 206) }
        // The adapter receives `tags` by reference and a null location listener.
        adapter = NoteTagAdapter(context, tags, onClickListener, clearListener,onChannelListener, null)
        view!!.findViewById<HhzRecyclerView>(R.id.rlTag).layoutManager = LinearLayoutManager(context)
        view!!.findViewById<HhzRecyclerView>(R.id.rlTag).adapter = adapter
        // Observers are attached before loadMergedTabs is called, and the lists are emptied so the
        // load starts from a blank state.
        bindViewModel()
        channelBeans.clear()
        tags.clear()
        historyList.clear()
        noteTagViewModel.loadMergedTabs(SpUtils.getString(activity, PrefKeys.PIC_LOCAL, ""), LocationEvent.Location())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_note_normal_tag
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance(): NoteNormalTagFragment {
            val bundle = Bundle()
            val fragment = NoteNormalTagFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
