/*
 * Shows one tab of tag search results and returns the picked tag to the host activity. The
 * fragment reads its TabInfo from its arguments and observes NoteTagViewModel once its view
 * exists. onRefresh then sends the host NoteTagSearchActivity's current text, location and picture
 * location to searchTags. Results come back through searchResultEvent into initData, which
 * rebuilds the shared tags list that NoteTagAdapter draws. Depending on has_unique_hit and the tab
 * type, it also adds the typed text as an entry of tag_type 12. Row clicks either finish the
 * activity with a result, switch tabs from a link, or ask the view model to publish.
 */
package com.lorroro.m.ui.publish.noteTag

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.PhotoTag
import com.entity.PhotoTagModule
import com.entity.TabInfo
import com.google.gson.Gson
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.ui.viewModel.NoteTagViewModel

class NoteTagSearchFragment : BaseLifeCycleSupportFragment() {
    companion object {

        const val PARAMS_TAB = "tab"


        /**
         * Stores the tab under PARAMS_TAB, and onCreate reads it back, so tabInfo is set before
         * any view code runs.
         */
        fun newInstance(tabInfo: TabInfo): NoteTagSearchFragment {
            val bundle = Bundle()
            bundle.putParcelable(PARAMS_TAB, tabInfo)
            val fragment = NoteTagSearchFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun getFragmentLayout(): Int {
        return R.layout.fragment_note_tag_search
    }

    var tabInfo: TabInfo? = null
    var adapter: NoteTagAdapter? = null
    /**
     * Shared with NoteTagAdapter by reference; initData refills it in place and then notifies the
     * adapter.
     */
    var tags = ArrayList<PhotoTag>()
    // Last searched keyword; starts non-empty so the first refresh always searches
    private var mkeyWord: String? = " "
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tabInfo = arguments?.getParcelable(PARAMS_TAB)
    }
    /**
     * Scoped to this fragment, so each tab has its own view model and its own search results.
     */
    private val noteTagViewModel by lazy {
        ViewModelProvider(this@NoteTagSearchFragment).get(NoteTagViewModel::class.java)
    }
    val gson = Gson()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rlList = view.findViewById<RecyclerView>(R.id.rlList)
        rlList.layoutManager = LinearLayoutManager(context)
        adapter = NoteTagAdapter(context, tags,
                onClickListener,clearListener, channelListener, locationListener)
        rlList.adapter = adapter
        bindViewModel()
        init()
        onRefresh()
    }
    private fun bindViewModel() {
        noteTagViewModel.searchResultEvent.observe(viewLifecycleOwner, Observer {
            // The pair's second value reaches initData as tag_name and must equal mkeyWord for the
            // result to be shown.
            initData(it.first.data?.has_unique_hit, it.first.data.list, it.second)
        })
        noteTagViewModel.publishLiveData.observe(viewLifecycleOwner, Observer { })
    }

    private fun init() {
        tabInfo?.let {
            when (it.type) {
                1-> {

                }
            }
        }
    }
    /**
     * Only results whose tag_name equals the current mkeyWord are used, which drops late replies
     * to older keywords: if 'ca' and then 'cat' were searched, a reply for 'ca' is ignored.
     */
    private fun initData(has_unique_hit: Int?, list: ArrayList<PhotoTagModule>, tag_name: String?) {
        if (adapter != null && TextUtils.equals(tag_name,mkeyWord)) {
            tags.clear()
            // No exact match on the keyword tab (type 1): the typed text is offered first as its
            // own tag, since the list was just cleared.
            if (has_unique_hit!=null&&has_unique_hit==0&&tabInfo?.type==1){
                val it = PhotoTag()
                it.tag_type = 12
                it.tag_name = tag_name
                if (!TextUtils.isEmpty(tag_name)) {
                    tags.add(it)
                }
            }
            // Location tab: the adapter's location row shows only when the host lacks permission,
            // and the list is emptied so that only module tags remain.
            if(tabInfo?.type==3){
                if ((activity as NoteTagSearchActivity).has_permission) {
                    adapter?.setLocationVisible(false)
                }else{
                    adapter?.setLocationVisible(true)
                }
                tags.clear()
            }

            // Flattens the modules into one list, where each tag copies its module's fields and
            // marks its group's edges. A module with tags A, B, C gives A isFirst and C isLast,
            // and a single-tag module gives one tag with both flags.
            list.forEachIndexed { _, module ->
                module.tag_list?.forEachIndexed { index, photoTag ->
                    photoTag.module_type = module.module_type
                    photoTag.module_name = module.module_name
                    photoTag.module_stat = module.module_stat
                    photoTag.link = module.link
                    if (index == 0) {
                        photoTag.isFirst = true
                    }
                    if (index == module.tag_list!!.size - 1) {
                        photoTag.isLast = true
                    }
                    tags.add(photoTag)
                }
            }
            // Exact match on the keyword tab: the typed text goes in at index 1, right after the
            // first result, so [A, B] becomes [A, text, B]. Skipped when there are no results.
            if (has_unique_hit!=null&&has_unique_hit==1&&tabInfo?.type==1){
                if (tags.size>0) {
                                val it = PhotoTag()
                val text = tag_name
                it.tag_type = 12
                it.tag_name = text
                if (!TextUtils.isEmpty(tag_name)) {
                    tags.add(1, it)
                }
            }
            }
            // Other tabs without an exact match get the typed text appended after all module tags.
            if (has_unique_hit!=null&&has_unique_hit==0&&tabInfo?.type!=1){
                val it = PhotoTag()
                it.tag_type = 12
                it.tag_name = tag_name
                if (!TextUtils.isEmpty(tag_name)) {
                    tags.add(it)
                }
            }
            adapter!!.notifyDataSetChanged()
        }

    }




    /**
     * Requires the host to be NoteTagSearchActivity, or the casts throw. The location tab searches
     * on every call, while other tabs search only when the text differs from mkeyWord. Empty or
     * null text is searched as "".
     */
    fun onRefresh() {
        val location = gson.toJson((activity as NoteTagSearchActivity).location)
        val content = (activity as NoteTagSearchActivity).lastContent
        val picLocation = gson.toJson((activity as NoteTagSearchActivity).picLocation)
        if (tabInfo!=null&&tabInfo!!.type==3){
            if (!TextUtils.equals(content, mkeyWord)){
                mkeyWord =  content
            }
            if (TextUtils.isEmpty(mkeyWord)){
                mkeyWord =""
            }
            mkeyWord?.let {
                if (tabInfo!=null){
                    noteTagViewModel.searchTags(it, location, picLocation,tabInfo?.type?:0)
                }else{
                    noteTagViewModel.searchTags(it, location, picLocation,0)
                }
            }
        }else {
            // Example: with mkeyWord 'cat', a refresh with text 'cat' sends nothing, while 'cats'
            // updates mkeyWord and searches.
            if (!TextUtils.equals(content, mkeyWord)){
                mkeyWord =  content
                if (TextUtils.isEmpty(mkeyWord)){
                    mkeyWord =""
                }
                mkeyWord?.let {
                    if (tabInfo!=null){
                        noteTagViewModel.searchTags(it, location, picLocation,tabInfo?.type?:0)
                    }else{
                        noteTagViewModel.searchTags(it, location, picLocation,0)
                    }
                }
            }
        }
    }

    /**
     * The row's tag under R.id.tv_name holds the PhotoTag. Its module_stat is reported through
     * GioApi, and the tag is then returned as extra 'tap_pid_tag' with RESULT_OK.
     */
    var onClickListener = View.OnClickListener {
        if (it.getTag(R.id.tv_name) != null) {
            val photoTag = it.getTag(R.id.tv_name) as PhotoTag
            val data = Intent()
            ApiProxyFactory.getProxy(GioApi::class.java).onTagClick(photoTag.module_stat)
            data.putExtra("tap_pid_tag", photoTag)
            activity!!.setResult(Activity.RESULT_OK, data)
            activity!!.finish()
        }
    }

    var clearListener = View.OnClickListener {
        // Hands the request to the view model; publishLiveData is observed with an empty body, so
        // this fragment takes no action on its reply.
        noteTagViewModel.requestPublishSinglePhoto()
    }
    var channelListener = View.OnClickListener {
        if (it.getTag(R.id.tv_name) != null) {
            // For channel rows, the R.id.tv_name tag is the link string rather than a PhotoTag.
            val link = it.getTag(R.id.tv_name) as String
            val uri = Uri.parse(link)
            val path = uri.host + uri.path
            // A link to the tag search page switches the tabs in place
            if ("/editor/search_tags".removePrefix("/") == path) {
                // The TabInfo JSON comes from DeepLinkRouter.getUriParam called with an empty key.
                val json = DeepLinkRouter.getUriParam(uri, "")
                val entity = Gson().fromJson(json, TabInfo::class.java)
                if (activity != null) {
                    (activity as NoteTagSearchActivity).changeTabs(entity)
                }
            }
        }
    }
    /**
     * Finishes with RESULT_OK and no data, unlike a tag pick, which carries 'tap_pid_tag'.
     */
    var locationListener = View.OnClickListener {
        KeyboardUtils.hideKeyboard(activity)
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

}
