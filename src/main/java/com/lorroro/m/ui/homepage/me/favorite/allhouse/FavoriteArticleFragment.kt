/*
 * Shows a paged list of saved whole-house cases, specials or other articles in a pull-to-refresh
 * list, or an empty-state prompt when nothing is saved. Every load goes through request, which
 * picks the view model call by type. Results come back to the observers set up in bindViewHolder,
 * which pass them to checkData. checkData, onRefresh and onViewCreated share the rows list and the
 * mStartid cursor: an empty cursor means a first page that replaces rows, while a set cursor
 * appends to them. The load-more helper asks for later pages through request and is told after
 * each response whether more remain.
 */
package com.lorroro.m.ui.homepage.me.favorite.allhouse

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.entity.DiscoveryAndBannerInfo
import com.entity.DiscoveryInfo
import com.entity.FromAnalysisInfo
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager
import com.lorroro.account.api.currentUserInfo
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentCollectNewBinding
import com.lorroro.m.event.CouponRefreshEvent
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.composition.shareHouse.interf.ICardClickListener
import com.lorroro.m.ui.viewModel.FavoriteArticleListViewModel
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.HhzLoadMorePageHelper
import org.greenrobot.eventbus.EventBus
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class FavoriteArticleFragment : BaseFragment<FragmentCollectNewBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set from the TYPE_FROM argument; when true, pull-to-refresh is turned off and the adapter is
     * made editable.
     */
    private var fromIMCollect = false
    /**
     * Lazy so it is built only in onViewCreated, after onCreate has set act_from on
     * fromAnalysisInfo. It holds the same rows list that checkData fills.
     */
    private val articleAdapter by lazy {
        MyCollectArticleAdapter(viewBinding.root.context, rows, fromAnalysisInfo)
    }

    /**
     * Taken from TYPE_TAG; it stays 0 without arguments, which falls into the non-ALL_HOUSE,
     * non-SPECIAL branches everywhere.
     */
    private var mType = 0

    companion object {
        const val TYPE_TAG = "type_tag"
        const val TYPE_FROM = "type_from"
        const val BLANK = 5
        const val ALL_HOUSE = 6
        const val SPECIAL = 20

        fun newInstance(type: Int, from: Boolean): FavoriteArticleFragment {
            val fragment = FavoriteArticleFragment()
            val args = Bundle()
            args.putInt(TYPE_TAG, type)
            args.putBoolean(TYPE_FROM, from)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Backing list shared with the adapter; it is changed in place and never replaced, so the
     * adapter keeps seeing it.
     */
    private val rows: MutableList<DiscoveryInfo> = ArrayList()
    private val viewModel by lazy {
        ViewModelProvider(this).get(FavoriteArticleListViewModel::class.java)
    }

    private val loadMorePageHelper by lazy {
        // The helper calls back with the next page key, and that key is sent through request just
        // like a refresh.
        HhzLoadMorePageHelper<String>({ nextPage -> request(nextPage) }, "")
    }


    @SuppressLint("CheckResult")
    private fun bindViewHolder() {
        // The list and special observers handle responses the same way. checkData runs first so
        // that mStartid already holds the new last_id when the helper's load state is updated.
        viewModel.favoriteListData.observeSafely(viewLifecycleOwner) { response: ApiModel<DiscoveryAndBannerInfo> ->
            viewBinding.rlRefresh.isRefreshing = false
            checkData(response)
            loadMorePageHelper.updateLoadState(response.data.is_over, mStartid)
        }.onError { e: Exception -> viewModel.postErrorTo(e, viewModel.errorData9) }

        viewModel.favoriteSpecialData.observeSafely(viewLifecycleOwner) { response: ApiModel<DiscoveryAndBannerInfo> ->
            viewBinding.rlRefresh.isRefreshing = false
            checkData(response)
            loadMorePageHelper.updateLoadState(response.data.is_over, mStartid)
        }.onError { e: Exception -> viewModel.postErrorTo(e, viewModel.errorData9) }
        // An error only hands control to the helper's refresh when a cursor exists, meaning a
        // later page failed. A failed first page just stops the spinner.
        viewModel.errorData9.observeSafely(viewLifecycleOwner) { _: Throwable ->
            viewBinding.rlRefresh.isRefreshing = false
            if (!TextUtils.isEmpty(mStartid)) {
                loadMorePageHelper.refresh()
            }
        }
        // A response code of 1 starts a full reload. The isRefreshing check skips this when a
        // reload is already running.
        viewModel.resultStringData.observeSafely(viewLifecycleOwner) { response: ApiModel<String> ->
            if (response.code == 1) {
                if (!viewBinding.rlRefresh.isRefreshing) {
                    viewBinding.rlRefresh.isRefreshing = true
                    onRefresh()
                }
            }

        }.onError { e: Exception -> viewModel.postErrorTo(e, viewModel.errorData9) }
    }




    /**
     * An empty page with no cursor shows the empty state chosen by mType. An empty later page
     * changes nothing. A page with rows shows the list and advances the cursor.
     */
    private fun checkData(response: ApiModel<DiscoveryAndBannerInfo>) {
        if (response.data.rows.size == 0) {
            if (TextUtils.isEmpty(mStartid)) {
                viewBinding.rlRefresh.visibility = View.GONE
                viewBinding.loadingView.visibility = View.VISIBLE
                if (mType == ALL_HOUSE) {
                    // When the hosting activity's intent has a "from" extra, plain text is shown
                    // with no tap action.
                    if (requireActivity().intent.hasExtra("from")) {
                        viewBinding.loadingView.showEmpty(R.mipmap.empty_article, "你还没有收藏过整屋案例，快去找到你喜欢的家吧")
                    } else {
                        val spannableString = SpannableString("你还没有收藏过整屋案例，快去找到你喜欢的家吧\n现在就去 >\n")
                        val colorSpan = ForegroundColorSpan(requireContext().resources.getColor(R.color.main_blue_color))
                        // Index 22 is the newline, so the span 23 to 29 colours the six characters
                        // of the second line. The same indices fit the article text below because
                        // its leading space moves that line up by one.
                        spannableString.setSpan(colorSpan, 23, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        viewBinding.loadingView.showEmpty(R.mipmap.empty_article, spannableString) { view ->
                            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickButton("fav_article")
                            RouteNavigator.openSpecialHouseDetail("{}", requireContext().javaClass.simpleName, "")
                        }
                    }
                } else if (mType == SPECIAL) {
                    viewBinding.loadingView.showEmpty(R.mipmap.empty_article, "你还没有收藏过专题")
                } else {
                    if (requireActivity().intent.hasExtra("from")) {
                        viewBinding.loadingView.showEmpty(R.mipmap.empty_article, "你还没有收藏过文章，去看看住友们的经验妙招")
                    } else {
                        val spannableString = SpannableString("你还没有收藏过文章，去看看住友们的经验妙招\n 现在就去 >\n")
                        val colorSpan = ForegroundColorSpan(requireContext().resources.getColor(R.color.main_blue_color))
                        spannableString.setSpan(colorSpan, 23, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        viewBinding.loadingView.showEmpty(R.mipmap.empty_article, spannableString) { view ->
                            AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickButton("fav_blank")
                            // A null status is turned into an empty string, which leads to the "2"
                            // branch below.
                            var decoration_status = currentUserInfo().decoration_status
                            if (decoration_status == null) {
                                decoration_status = ""
                            }
                            // Status "1" or "2" opens the experience list with "1"; any other
                            // value opens it with "2".
                            if ("2" == decoration_status || "1" == decoration_status) {
                                RouteNavigator.openExperienceList(view.context.javaClass.simpleName, "", "", "1", "", "", "")
                            } else {
                                RouteNavigator.openExperienceList(view.context.javaClass.simpleName, "", "", "2", "", "", "")
                            }

                        }
                    }


                }

            }
        } else {
            viewBinding.rlRefresh.visibility = View.VISIBLE
            viewBinding.loadingView.visibility = View.GONE
            // An empty cursor means this is a first page, so old rows are dropped rather than
            // duplicated.
            if (TextUtils.isEmpty(mStartid)) {
                rows.clear()
            }
            rows.addAll(response.data.rows)
            if (fromIMCollect) {
                articleAdapter.editType = mType
            }
            articleAdapter.notifyDataSetChanged()
            // Saved as the key for the next page. It is never changed when a page comes back
            // empty.
            mStartid = response.data.last_id
        }
    }

    private fun request(startId: String) {
        if (mType == SPECIAL) {
            viewModel.getFavoriteSpecial(startId)
        } else {
            viewModel.getFavoritelList(startId, mType)
        }
    }

    /**
     * An empty string marks "first page". onRefresh and onViewCreated reset it, and checkData
     * advances it.
     */
    private var mStartid: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            mType = arguments.getInt(TYPE_TAG)
            fromIMCollect = arguments.getBoolean(TYPE_FROM)

        }
        // Sets act_from before the lazy adapter captures fromAnalysisInfo.
        if (mType == ALL_HOUSE) {
            fromAnalysisInfo.act_from = "FavArticle"
        } else if (mType == SPECIAL) {
            fromAnalysisInfo.act_from = "FavSpecial"
        } else {
            fromAnalysisInfo.act_from = "FavBlank"
        }
    }

    /**
     * Also called from the resultStringData observer, not only by the swipe gesture. The cursor
     * and helper are reset before the request so that checkData treats the reply as a first page.
     */
    override fun onRefresh() {
        EventBus.getDefault().post(CouponRefreshEvent())
        mStartid = ""
        loadMorePageHelper.reset()
        request(mStartid)
    }
    /**
     * Set up when the fragment is built, so it already exists when onCreate writes to it.
     */
    private var fromAnalysisInfo = FromAnalysisInfo()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound before the first request below, so its result is not missed.
        bindViewHolder()
        // The fragment instance can outlive its view, so rows and the cursor left over from an
        // earlier view are dropped before the list is bound again.
        rows.clear()
        mStartid = ""
        loadMorePageHelper.reset()
        val holder = viewBinding
        if (fromIMCollect) {
            holder.rlRefresh.isEnabled = false
        }
        holder.rlRefresh.setColorSchemeResources(R.color.main_blue_color)
        holder.rlRefresh.setOnRefreshListener(this)
        val manager = NpaLinearLayoutManager(view.context)
        holder.listPic.layoutManager = manager
        // Editable mode follows fromIMCollect, the same flag that disables pull-to-refresh above.
        articleAdapter.editable = fromIMCollect
        articleAdapter.cardClickListener = iCardClickListener
        holder.listPic.adapter = articleAdapter
        loadMorePageHelper.addScrollListener(holder.listPic)

        // mStartid was just cleared, so this loads the first page.
        request(mStartid)
    }

    private val iCardClickListener: ICardClickListener = ArticleCardClickListener()

    /**
     * Every card tap only logs a "Collection" event; it does not navigate.
     */
    class ArticleCardClickListener internal constructor() : ICardClickListener {
        override fun onCardClick() {
            EventTracker.logText("Collection")
        }
    }
}
