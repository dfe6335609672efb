/*
 * Shows the user's articles page by page and lets them tick at most three, then returns the chosen
 * ids to the host activity as one comma-separated string. onCreate reads the preselected ids and
 * request code from the arguments. onViewCreated sets up the header, list and view model, then
 * asks for page 1. Each list emitted by the view model's LiveData is appended to mData, ticked
 * where it matches the preselected ids, and shown. Only entries whose type is 1 are counted,
 * preselected or returned. The confirm button builds the id string and sets it as the activity
 * result.
 */
package com.lorroro.m.ui.homepage.me.managerarticle

import com.lorroro.m.utils.ToastUtil
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.DiscoveryInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.ui.viewModel.ArticleAndBlankViewModel
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.m.widget.recyclerview.HhzRecyclerView

class ManagerHomeArticleListFragment : BaseLifeCycleSupportFragment(), SwipeRefreshLayout.OnRefreshListener {

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_manager_home_article_list
    }

    companion object {
        fun newInstance(articleIds: String, requestCode: Int): ManagerHomeArticleListFragment {
            val args = Bundle()
            val fragment = ManagerHomeArticleListFragment()
            args.putString(ManagerHomeArticleListActivity.ARTICLE_IDS, articleIds)
            args.putInt(ManagerHomeArticleListActivity.REQUEST_CODE, requestCode)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Starts as the preselected ids from the arguments; confirm overwrites it with the current
     * selection.
     */
    var articleIds = ""
    var requestCode = 0

    lateinit var mAdapter: ManagerHomeArticleListAdapter
    var mData = arrayListOf<DiscoveryInfo>()
    lateinit var managerHomeArticleViewModel: ArticleAndBlankViewModel
    lateinit var loadMorePageHelper: HhzLoadMorePageHelper<String>

    /**
     * Page last requested. Load-more increments it and refresh sets it back to 1.
     */
    var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The `!!` throws if the arguments lack the ids string; newInstance always puts one
            // there.
            articleIds = it.getString(ManagerHomeArticleListActivity.ARTICLE_IDS)!!
            requestCode = it.getInt(ManagerHomeArticleListActivity.REQUEST_CODE, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.vh_iv_back)?.setOnClickListener {
            activity?.onBackPressed()
        }

        requireView().findViewById<TextView>(R.id.vh_tv_title)?.text = "添加"
        requireView().findViewById<TextView>(R.id.vh_tv_right)?.text = "确定"
        requireView().findViewById<TextView>(R.id.vh_tv_right)?.textSize = 14f
        requireView().findViewById<TextView>(R.id.vh_tv_right)?.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.vh_tv_right)?.setTextColor(requireView().findViewById<TextView>(R.id.vh_tv_right)!!.resources.getColor(R.color.red))
        requireView().findViewById<TextView>(R.id.vh_tv_right)?.setOnClickListener(onConfirmClickListener)
        requireView().findViewById<SwipeRefreshLayout>(R.id.rl_refresh)?.setOnRefreshListener(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.rl_refresh)?.setColorSchemeResources(R.color.red)
        // Pull-to-refresh starts disabled even though this fragment is set as its listener.
        requireView().findViewById<SwipeRefreshLayout>(R.id.rl_refresh)?.isEnabled = false


        val layoutMa = WrapContentLinearLayoutManager(activity)
        layoutMa.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<HhzRecyclerView>(R.id.recyclerView)?.layoutManager = layoutMa

        mAdapter = ManagerHomeArticleListAdapter(view.context, mData, onClickListener)
        requireView().findViewById<HhzRecyclerView>(R.id.recyclerView)?.adapter = mAdapter

        requireView().findViewById<HHZLoadingView>(R.id.loadingView)?.showLoading()
        // Must run before the request below, because it initialises the lateinit view model.
        bindViewModel()
        managerHomeArticleViewModel.getUserArticleList(page.toString())

        // The callback increments page before requesting, so the next page is fetched. Its rows
        // arrive through the same observer and are appended to mData.
        loadMorePageHelper = HhzLoadMorePageHelper<String>({
                page++
                managerHomeArticleViewModel.getUserArticleList(page.toString())
        }, "")
        loadMorePageHelper.addScrollListener(requireView().findViewById<HhzRecyclerView>(R.id.recyclerView))
    }

    var onClickListener = View.OnClickListener {
        // The clicked view is cast to CheckBox, and its row position is read from the
        // R.id.position tag.
        val position = it.getTag(R.id.position) as Int
        mData[position].article?.isSelected = (it as CheckBox).isChecked

        // The count is taken after the click is applied, so a fourth tick gives 4. That item is
        // then unticked, its row is redrawn to clear the box, and the tip shows 3 again.
        var count = getSelectedArticleCount()
        if (count > 3) {
            ToastUtil.show(it.context, "最多选择3个哦~")
            mData[position].article.isSelected = false
            mAdapter.notifyItemChanged(position)
            count--
        }
        requireView().findViewById<TextView>(R.id.tvTips)?.text = "选择最想展示给住友的案例，已选${count}/3"
    }

    private fun bindViewModel() {
        managerHomeArticleViewModel = ViewModelProvider(this).get(ArticleAndBlankViewModel::class.java)
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. A
        // null emission is ignored.
        managerHomeArticleViewModel.articleListLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                initResponse(it.data.rows)
            }
        })
    }

    private fun getSelectedArticleCount(): Int {
        var selected = 0
        for (info in mData.filter { it.type == 1 }.filter { it.article.isSelected }) {
            selected++
        }
        return selected
    }

    /**
     * For example, selected ids 12 and 34 give "12,34"; no selection gives an empty string.
     */
    private fun getSelectedArticleIds(): String {
        val builder = StringBuilder()
        for (info in mData.filter { it.type == 1 }.filter { it.article.isSelected }) {
            builder.append(info.article.article_id)
            builder.append(",")
        }
        if (builder.isNotEmpty() && builder.endsWith(",")) {
            builder.deleteCharAt(builder.length - 1)
        }
        return builder.toString().trim()
    }

    /**
     * If the list is empty or nothing is ticked, the activity finishes without setting a result.
     */
    private val onConfirmClickListener = View.OnClickListener {
        if (mData.isNotEmpty()) {
            articleIds = getSelectedArticleIds()
            if (articleIds.isNotEmpty()) {
                val intent = Intent()
                intent.putExtra(ManagerHomeArticleListActivity.ARTICLE_IDS, articleIds)
                // The request code is handed back as the result code
                activity?.setResult(requestCode, intent)
            }
        }
        activity?.finish()
    }

    /**
     * The list is cleared here because initResponse appends rather than replaces. Page 1's rows
     * then land in an empty list.
     */
    override fun onRefresh() {
        loadMorePageHelper.reset()
        page = 1
        managerHomeArticleViewModel.getUserArticleList(page.toString())
        mData.clear()
        mAdapter.notifyDataSetChanged()
    }

    private fun initResponse(response: ArrayList<DiscoveryInfo>) {
        requireView().findViewById<HHZLoadingView>(R.id.loadingView)?.loadingComplete()
        requireView().findViewById<SwipeRefreshLayout>(R.id.rl_refresh)?.isRefreshing = false

        mData.addAll(response)
        // Items are ticked before the adapter is notified, so their checkboxes are drawn already
        // checked.
        initSelectedArticleIds(response)
        mAdapter.notifyDataSetChanged()
        // The empty view shows only when every page loaded so far is empty, not just the latest
        // one.
        if (mData.size == 0) {
            requireView().findViewById<HHZLoadingView>(R.id.loadingView)?.showEmpty(R.drawable.img_bianj, "你还没有发布过整屋案例")
        }
        initHeadTips()
    }

    /**
     * With articleIds "12,34", the values are "12" and "34", and any type 1 item whose article_id
     * equals one of them is ticked. This only sets ticks and never clears them, so user choices on
     * earlier pages are kept.
     */
    private fun initSelectedArticleIds(response: ArrayList<DiscoveryInfo>) {
        if (articleIds.isEmpty()) {
            return
        }
        val values = articleIds.split(",")
        for (info in response.filter { it.type == 1 }) {
            if (values.contains(info.article?.article_id)) {
                info.article?.isSelected = true
            }
        }
    }

    /**
     * Shows the current selected count against the limit of 3, for example "已选2/3".
     */
    private fun initHeadTips() {
        val count = getSelectedArticleCount()
        requireView().findViewById<TextView>(R.id.tvTips)?.text = "选择最想展示给住友的案例，已选${count}/3"
    }
}
