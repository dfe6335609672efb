/*
 * Shows a paged list of wiki goods for one diary stage and diary book, and lets the user open or
 * favorite each item. newInstance packs the stage id, diary book id and analysis info into
 * arguments, and onViewCreated reads them back before it builds the adapter and the scroll-driven
 * load-more helper. Pages arrive from DecorationDiaryDialogViewModel through wikisLiveData and are
 * appended to wikisList, the list the adapter shares. Favorite results from
 * BehaviorSuspendViewModel flip is_fav on the matching entry in that same list. bindViewModel runs
 * after the adapter is set, because its observers use wikisAdapter.
 */
package com.lorroro.m.ui.decoration.diary.wikisDialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.entity.ApiList
import com.entity.FromAnalysisInfo
import com.entity.MallGoodsInfo
import com.entity.content.HhzContentExtend
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentDecorationWikisBinding
import com.lorroro.m.ui.publish.choiceTag.GoodsTagAdapter
import com.lorroro.m.ui.trade.mall.routeToWiki
import com.lorroro.m.ui.viewModel.BehaviorSuspendViewModel
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.m.widget.HhzLoadMorePageHelper

class DecorationWikisFragment : BaseFragment<FragmentDecorationWikisBinding>() {
    private var stageId = ""
    private var diaryBookId = ""
    /**
     * Set in onViewCreated from the arguments or a new default. The click handler writes statSign
     * into this shared object, so later favorite calls also carry the last clicked statSign.
     */
    private lateinit var fromAna: FromAnalysisInfo

    private lateinit var wikisAdapter: GoodsTagAdapter

    private val diaryWikisDialogViewModel: DecorationDiaryDialogViewModel by lazy {
        ViewModelProvider(this).get(
            DecorationDiaryDialogViewModel::class.java
        )
    }
    private val behaviorViewModel: BehaviorSuspendViewModel by lazy {
        ViewModelProvider(this).get(
            BehaviorSuspendViewModel::class.java
        )
    }
    /**
     * The adapter is given this list by reference. Entries are only appended, and items are edited
     * in place, with the adapter notified of each change.
     */
    private val wikisList: MutableList<Any> = ArrayList()
    /**
     * The next page to request. It starts at 1 and goes up after every page that arrives, so it is
     * 2 after the first response.
     */
    private var mPage = 1
    /**
     * The loader reads stageId and diaryBookId each time it runs, so it sees the values set in
     * onViewCreated.
     */
    private val mLoadMoreHelper: HhzLoadMorePageHelper<Int> by lazy {
        HhzLoadMorePageHelper(
            { page: Int ->
                diaryWikisDialogViewModel.getWikisList(stageId, diaryBookId, page)
            },
            mPage
        )
    }

    companion object {
        fun newInstance(stageId: String, diaryBookId: String, fromAna: FromAnalysisInfo): DecorationWikisFragment {
            val fragment = DecorationWikisFragment()
            val bundle = Bundle()
            // These keys must match the ones read in onViewCreated character for character,
            // including the space.
            bundle.putString("STAGE_ID ", stageId)
            bundle.putString("DIARY_ID", diaryBookId)
            bundle.putParcelable("FROM_TYPE", fromAna)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        stageId = arguments?.getString("STAGE_ID ") ?: ""
        diaryBookId = arguments?.getString("DIARY_ID") ?: ""
        // Missing arguments fall back to empty ids and a fresh FromAnalysisInfo instead of
        // failing.
        fromAna = arguments?.getParcelable("FROM_TYPE") ?: FromAnalysisInfo()

        wikisAdapter = GoodsTagAdapter(context, wikisList) { v: View ->
            val obj = v.getTag(R.id.tag_item)
            // Only MallGoodsInfo tags open the wiki page; any other tag is ignored.
            if (obj is MallGoodsInfo) {
                val tagStatSign = v.getTag(R.id.tag_statsign)
                if (tagStatSign != null) {
                    fromAna.statSign = tagStatSign as String
                }
                obj.routeToWiki(
                    v.javaClass.simpleName, fromAna
                )
            }
        }
        wikisAdapter.setFavClickListener(object : GoodsTagAdapter.OnFavClickListener {
            override fun onFavClick(wiki: MallGoodsInfo) {
                val status = wiki.is_fav
                // An is_fav of 1 means the item is already favorited, so the tap removes it; any
                // other value adds it.
                if (status == 1) {
                    behaviorViewModel.unfavWiki(wiki.id, MallGoodsInfo.TYPE_COLLECT_WIKI, fromAna)
                } else {
                    behaviorViewModel.favWiki(wiki.id, MallGoodsInfo.TYPE_COLLECT_WIKI, fromAna)
                }
            }

        })
        viewBinding.rvWiki.apply {
            layoutManager = WrapContentLinearLayoutManager(view.context)
            adapter = wikisAdapter
        }
        mLoadMoreHelper.addScrollListener(viewBinding.rvWiki)
        bindViewModel()
    }

    private fun bindViewModel() {
        diaryWikisDialogViewModel.wikisLiveData.observe(viewLifecycleOwner, { wiki ->
            viewBinding.loadingView.loadingComplete()
            // Keeps the old size so the insert range starts after the existing rows: with 10 rows
            // and a page of 5, rows 10 to 14 are announced.
            val startPosition = wikisList.size
            wikisList.addAll((wiki.data as ApiList<*>).list as List<Any>)
            wikisAdapter.notifyItemRangeInserted(startPosition, (wiki.data).list.size)
            // is_over tells the helper when to stop, and ++mPage hands it the number of the next
            // page to load.
            mLoadMoreHelper.updateLoadState((wiki.data).is_over, ++mPage)
        })

        behaviorViewModel.getObjectResultM().observe(viewLifecycleOwner, { v ->
            for ((index, obj) in wikisList.withIndex()) {
                if (obj is HhzContentExtend<*>) {
                    if (obj.content is MallGoodsInfo) {
                        val s = obj.content
                        // v.second holds the wiki id the favorite call was made for. A matching
                        // row gets is_fav 1, a payload-only refresh and the album dialog or snack.
                        if (TextUtils.equals(s.id, v.second)) {
                            s.is_fav = 1
                            wikisAdapter.notifyItemChanged(index, Any())
                            DialogUtil.showAlbumDialogOrSnack(childFragmentManager, context, s, 2,12, "dairy_goods_list")
                        }
                    }
                }
            }
        })

        // Works like the favorite observer but shows a toast first, then sets is_fav back to 0 on
        // matching rows.
        behaviorViewModel.getObjectResultN().observe(viewLifecycleOwner, { v ->
            ToastUtil.showToastText(context, "已取消想买")
            for ((index, obj) in wikisList.withIndex()) {
                if (obj is HhzContentExtend<*>) {
                    if (obj.content is MallGoodsInfo) {
                        val s = obj.content
                        if (TextUtils.equals(s.id, v.second)) {
                            s.is_fav = 0
                            wikisAdapter.notifyItemChanged(index, Any())
                        }
                    }
                }
            }
        })
        // Requests page 1 directly; the helper loads later pages as the list scrolls.
        diaryWikisDialogViewModel.getWikisList(stageId, diaryBookId, 1)
        viewBinding.loadingView.showLoading()
    }
}
