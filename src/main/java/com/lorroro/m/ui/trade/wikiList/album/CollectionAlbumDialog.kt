/*
 * Shows a bottom sheet listing the user's albums so the goods item passed in can be saved into
 * one, with paging and a button to create a new album. onCreateDialog inflates the view, reads the
 * arguments, wires the list and its observers, then asks the view model for page 1. Each page that
 * arrives through albumListLiveData replaces or extends the adapter's items and advances the
 * shared page counter. Tapping an album asks the view model to save the item, and the resulting
 * albumDetailLiveData shows a snackbar and closes the sheet. onResume and onPause report page
 * enter and leave times.
 */
package com.lorroro.m.ui.trade.wikiList.album

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.MallGoodsInfo
import com.entity.content.HhzContentExtend
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorroro.account.api.currentUserUid
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapter
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.analysis.gio.GioApi
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.base.base.BaseActivity
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.FragmentColllectAlbumListBinding
import com.lorroro.m.databinding.ItemCollectAlbumLayoutBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.trade.brand.adapter.RecommendBindingProvider
import com.lorroro.m.ui.trade.wikiList.bean.AlbumDetailEntity
import com.lorroro.m.ui.trade.wikiList.viewModel.AlbumCollectViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.m.vmmaping.AlbumEntity
import com.lorroro.m.vmmaping.DataChangeBinder
import com.lorroro.m.widget.SnackBarUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter
import analysis.PageVisitTracker

class CollectionAlbumDialog : BottomSheetDialogFragment() {

    companion object {
        const val WIKI = "wiki"
        const val PRE_PAGE = "prePage"
        /**
         * The goods item and the source page travel in the arguments Bundle, so initData can read
         * them back even when the fragment is recreated by the system.
         */
        fun newInstance(wiki: MallGoodsInfo, prePage: String): CollectionAlbumDialog {
            val args = Bundle()
            args.putParcelable(WIKI, wiki)
            args.putString(PRE_PAGE, prePage)
            val collectionAlbumDialog = CollectionAlbumDialog()
            collectionAlbumDialog.arguments = args
            return collectionAlbumDialog
        }
    }
    private lateinit var viewBinding: FragmentColllectAlbumListBinding

    private val albumCollectViewModel by lazy {
        ViewModelProvider(this).get(AlbumCollectViewModel::class.java)
    }

    /**
     * Holds the next page to request. The first load asks for 1, and each delivered list raises
     * it, so the first load-more call asks for page 2.
     */
    var page = 1
    private var prePage: String=""

    private fun bindModel() {
        // The first page replaces the adapter's items, and every later page is appended to them.
        albumCollectViewModel.albumListLiveData.observe(this) { apiList ->
            if (page == 1) {
                // No albums yet: go straight to creating one
                if (apiList.list.size == 0) {
                    ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickStatus(prePage, "publish","add_album","2")
                    RouteNavigator.openEditAlbumItemsWithWiki("",false,albumCollectViewModel.goodsInfo)
                    dismiss()
                }
                // Six or more albums on the first page pin the list to 432dp, converted to pixels.
                // With five or fewer, the list keeps its layout height.
                if (apiList.list.size >= 6) {
                    val layoutParams = viewBinding.rlIdeas.layoutParams
                    layoutParams.height = DisplayUtils.dipToPxSystem(432F).toInt()
                    viewBinding.rlIdeas.layoutParams = layoutParams
                }
                adapter.setItems(apiList.list)
            } else {
                adapter.addItems(apiList.list)
            }
            // Runs after every delivered page, so the load-more footer stays active and onLoadMore
            // can ask for the next page.
            adapter.showLoading()
            page++
        }
        // Fires once a save through saveWikiToAlbum returns an album. Its title and link go into
        // the snackbar before the sheet closes.
        albumCollectViewModel.albumDetailLiveData.observe(this) {albumDetailEntity->
            SnackBarUtils.showAlbumSnackbar(albumDetailEntity.title, albumDetailEntity.album_link)

            dismiss()
        }
    }

    private fun initData() {
        arguments?.run {
            val wiki: MallGoodsInfo? = getParcelable(WIKI)
            albumCollectViewModel.goodsInfo=wiki
            prePage = getString(PRE_PAGE, "")
            // A missing goods item or id binds an AlbumEntity with an empty id. The callback uses
            // dismissAllowingStateLoss, so the sheet can close even after its state has been
            // saved.
            weakReferenceEntity.bind(AlbumEntity(albumCollectViewModel.goodsInfo?.id?:""))
            weakReferenceEntity.setCallback {
                dismissAllowingStateLoss()
            }
        }
        // Resets the saved-to-album flag on every open. Only an album tap sets it back to true.
        SpUtils.putBoolean(context, AppConstants.KEY_WIKI_SAVED_TO_ALBUM, false)
    }

    private fun initViews() {
        viewBinding.viewClose.setOnClickListener {
            dismiss()
        }
        viewBinding.tvAdd.setOnClickListener {
            ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickStatus(prePage, "publish","add_album","1")
            RouteNavigator.openEditAlbumItemsWithWiki("",false,albumCollectViewModel.goodsInfo)
        }
        viewBinding.rlIdeas.layoutManager = LinearLayoutManager(context)
        viewBinding.rlIdeas.adapter=adapter
    }

    /**
     * Created lazily on first use in initViews. By then the view model and the page counter exist,
     * and onLoadMore reads the page counter as it stands when the footer triggers.
     */
    private val adapter: MultiLoadMoreAdapter<HhzContentExtend<AlbumDetailEntity>> by lazy {
        MultiLoadMoreAdapter(
            MultiLoadMoreAdapterProvider(
                RecommendBindingProvider(viewBindingFactory = { parent, _ ->
                    ItemCollectAlbumLayoutBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false)
                }),
                null,
                null,
            ),
            loadMoreDelegate = object : MultiLoadMoreDelegate() {
                override fun onLoadMore() {
                    albumCollectViewModel.loadAlbumList(page)
                }
            },
            init = { viewBinding, hhzEntity, _ ->
                if (viewBinding is ItemCollectAlbumLayoutBinding) {
                    val statSign=hhzEntity.statSign
                    AnalysisReporter.reportViewClick(statSign, viewBinding.clParent)
                    BaseHhzImageLoader.loadImage(viewBinding.ivAlbumCover, hhzEntity.content.cover_img_url)
                    viewBinding.tvAlbumTitle.text = hhzEntity.content.title
                    viewBinding.ivPrivate.visibility = if (hhzEntity.content.status==7) View.VISIBLE else View.GONE
                    viewBinding.clParent.setOnClickListener {
                        // The flag is written before the save request starts, so it is already
                        // true whether or not albumDetailLiveData later fires.
                        SpUtils.putBoolean(context, AppConstants.KEY_WIKI_SAVED_TO_ALBUM, true)
                        albumCollectViewModel.saveWikiToAlbum(hhzEntity.content)
                    }
                }
            }
        )
    }

    private val weakReferenceEntity=DataChangeBinder()

    /**
     * The steps must run in this order. The lateinit binding must be inflated before initViews
     * touches it, and the observers are registered before the first loadAlbumList call.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.myTransparentDialog)
        val inflate = LayoutInflater.from(context)
        viewBinding = FragmentColllectAlbumListBinding.inflate(inflate, null, false)
        dialog.setContentView(viewBinding.root)
        isCancelable = true
        initData()
        initViews()
        bindModel()
        albumCollectViewModel.loadAlbumList(page)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    /**
     * Casts the host to BaseActivity, so any other host activity throws ClassCastException. Both
     * branches send the same report, and only the position of the current timestamp changes: with
     * isOpen true it is the enter time and the leave time is null, otherwise the reverse.
     */
    private fun setPv(isOpen: Boolean = true) {
        val baseActivity = requireActivity() as BaseActivity
        if (isOpen) {
            AnalysisReporter.reportPageEnter(
                currentUserUid(),
                "select_album",
                baseActivity.pageRecordId,
                PageVisitTracker.getCurrentTimeStamp(),
                null,
                baseActivity.pre_page,
                baseActivity.pageRecordId,
                baseActivity.showId,
                CollectionAlbumDialog::class.java.simpleName,
                baseActivity.from_c_id
            )
        } else {
            AnalysisReporter.reportPageEnter(
                currentUserUid(),
                "select_album",
                baseActivity.pageRecordId,
                null,
                PageVisitTracker.getCurrentTimeStamp(),
                baseActivity.pre_page,
                baseActivity.pageRecordId,
                baseActivity.showId,
                CollectionAlbumDialog::class.java.simpleName,
                baseActivity.from_c_id
            )
        }

    }

    /**
     * Sends the leave-time report each time the sheet is paused.
     */
    override fun onPause() {
        super.onPause()
        setPv(false)
    }

    /**
     * Sends the enter-time report each time the sheet resumes, including the first time it is
     * shown.
     */
    override fun onResume() {
        super.onResume()
        setPv()
    }

}
