/*
 * Lets the user manage the articles shown on a home page. It loads a list through
 * ManagerHomeArticleViewModel, shows it in a RecyclerView whose rows can be dragged, and lets rows
 * be removed or added through a picker activity. LiveData observers pass list results to
 * initResponse and react to each update result by either reloading the list or finishing the
 * activity. Removing or reordering rows sets isSortChanged, and onBackPressed then sends the
 * current type-1 article ids to the view model. The view model is only assigned in bindViewModel,
 * so every call to it must come after that step.
 */
package com.lorroro.m.ui.homepage.me.managerarticle

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.entity.DiscoveryInfo
import com.entity.Rows
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.ui.userCenter.model.viewmodle.ManagerHomeArticleViewModel
import com.lorroro.m.ui.publish.publishAllHouse.SimpleItemTouchHelperCallback
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.HhzLoadMorePageHelper
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.m.widget.recyclerview.HhzRecyclerView

class ManagerHomeArticleFragment: BaseLifeCycleSupportFragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced, and each change is followed by a notify call.
     */
    var mData = ArrayList<DiscoveryInfo>()

    /**
     * Set only by onBackPressed; together with isSortChanged it decides whether the next update
     * result finishes the activity or reloads.
     */
    var isBackPressed: Boolean = false
    var isSortChanged = false
    lateinit var loadMorePageHelper: HhzLoadMorePageHelper<String>
    lateinit var managerHomeArticleViewModel: ManagerHomeArticleViewModel
    lateinit var mAdapter: ManagerHomeArticleAdapter
    /**
     * Sent to the picker both as an intent extra and as the request code, and onActivityResult
     * accepts a result only when the result code equals it.
     */
    val requestCode = 1

    /**
     * Comma-joined ids from the most recent call to getSelectedArticleIds, passed to the picker or
     * to deleteArticles.
     */
    var articleIds: String = ""
    var onClickListener: View.OnClickListener = object: View.OnClickListener {
        override fun onClick(v: View) {
            when(v.id) {
                R.id.vh_tv_add -> {
                    // Recomputed right before opening the picker so that it receives the list as
                    // it is now, including removals that have not been submitted.
                    articleIds = getSelectedArticleIds()
                    openArticlePicker()
                }

                R.id.vh_iv_delete -> {
                    val alertDialog = AlertDialog.Builder(v.context, 2131951910)
                            .setTitle(2131886950)
                            .setMessage("请确认是否移除？")
                            .setPositiveButton(2131886428) { dialog, _ ->
                                dialog.dismiss()
                                // The row position is read from the clicked view's tag under
                                // R.id.tag_position, and the row is removed only after the
                                // positive button is pressed.
                                mData.removeAt(v.getTag(R.id.tag_position) as Int)
                                // The footer is hidden exactly when three rows remain, for example
                                // 3 rows give 0 footers and 2 rows give 1.
                                mAdapter.setFooterCount(if (mData.size == 3) 0 else 1)
                                mAdapter.notifyDataSetChanged()
                                // Routed through the listener so that isSortChanged becomes true
                                // and the next back press submits the remaining ids.
                                mOnSpacePicChangedListener.onSpacePicChanged()
                            }
                            .setNegativeButton(2131886368) { dialog, _ ->
                                dialog.dismiss()
                            }.create()
                    alertDialog.show()
                }
            }
        }
    }

    /**
     * The same instance is given to the adapter, so a change reported by the adapter or by a
     * removal here marks the list as changed.
     */
    var mOnSpacePicChangedListener: ManagerHomeArticleAdapter.OnSpacePicChangedListener = object: ManagerHomeArticleAdapter.OnSpacePicChangedListener {
        override fun onSpacePicChanged() {
            isSortChanged = true
        }
    }

    companion object {
        fun newInstance(): ManagerHomeArticleFragment {
            return ManagerHomeArticleFragment()
        }
    }

    override fun getFragmentLayout(): Int {
        return 2131558917
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.vh_iv_back)!!.setOnClickListener {
            activity?.onBackPressed()
        }

        view.findViewById<TextView>(R.id.vh_tv_title)!!.text = "管理主页"
        view.findViewById<SwipeRefreshLayout>(R.id.rl_refresh)!!.setOnRefreshListener(this)
        view.findViewById<SwipeRefreshLayout>(R.id.rl_refresh)!!.setColorSchemeResources(2131099970)
        // Pull-to-refresh is turned off, so the swipe gesture cannot start onRefresh.
        view.findViewById<SwipeRefreshLayout>(R.id.rl_refresh)!!.isEnabled = false

        val manager = WrapContentLinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.VERTICAL
        view.findViewById<HhzRecyclerView>(R.id.recyclerView)!!.layoutManager = manager
        mAdapter = ManagerHomeArticleAdapter(view.context, mData, onClickListener, mOnSpacePicChangedListener)
        view.findViewById<HhzRecyclerView>(R.id.recyclerView)!!.adapter = mAdapter

        // Drag and swipe handling comes from the callback wrapping the adapter, which also holds
        // the listener that marks the order as changed.
        val callback = SimpleItemTouchHelperCallback(mAdapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(view.findViewById<HhzRecyclerView>(R.id.recyclerView))

        view.findViewById<HHZLoadingView>(R.id.loadingView)!!.showLoading()

        // Must run before loadArticles below, because managerHomeArticleViewModel is lateinit and
        // only assigned inside bindViewModel.
        bindViewModel()

        managerHomeArticleViewModel.loadArticles()

        // Loading more calls loadArticles again, and initResponse then replaces the whole list
        // instead of appending to it.
        loadMorePageHelper = HhzLoadMorePageHelper(object: HhzLoadMorePageHelper.OnLoadMorePageListener<String> {
            override fun onLoadMore(t: String) {
                managerHomeArticleViewModel.loadArticles()
            }
        }, "")
        loadMorePageHelper.addScrollListener(view.findViewById<HhzRecyclerView>(R.id.recyclerView))
    }

    /**
     * Returns true only when changes are pending. In that case the ids are submitted here, and the
     * activity is finished later by the tabResultLiveData observer.
     */
    fun onBackPressed(): Boolean {
        isBackPressed = true

        if (isSortChanged) {
            articleIds = getSelectedArticleIds()
            managerHomeArticleViewModel.deleteArticles(articleIds)
        }

        return isSortChanged
    }

    private fun bindViewModel() {
        managerHomeArticleViewModel = ViewModelProvider(this).get(ManagerHomeArticleViewModel::class.java)
        managerHomeArticleViewModel.articleListLiveData.observe(viewLifecycleOwner, Observer { apiModel ->
            if (apiModel != null) {
                initResponse(apiModel.data)
            }
        })

        managerHomeArticleViewModel.tabResultLiveData.observe(viewLifecycleOwner, Observer { updateResult ->

            if (updateResult != null) {
                // Both flags are needed to finish the activity. An update result that follows
                // onActivityResult, where isBackPressed is still false, reloads the list instead.
                if (isSortChanged && isBackPressed) {
                    isSortChanged = false
                    isBackPressed = false
                    activity?.finish()
                } else {
                    managerHomeArticleViewModel.loadArticles()
                }
            }
        })
    }

    /**
     * Stops the loading and refresh indicators, then copies the returned rows into the list shared
     * with the adapter.
     */
    private fun initResponse(rows: Rows<DiscoveryInfo>){
        view!!.findViewById<HHZLoadingView>(R.id.loadingView)!!.loadingComplete()
        view!!.findViewById<SwipeRefreshLayout>(R.id.rl_refresh)!!.isRefreshing = false

        mData.clear()
        mData.addAll(rows.rows)
        mAdapter.setFooterCount(if (mData.size == 3) 0 else 1)
        mAdapter.notifyDataSetChanged()

        if (mData.size == 0) {
            val varSpanned = SpannableString("调整个人主页-作品集里展示的案例，最多选择3篇\n马上设置 > ")
            // Colors the characters from index 23 up to, but not including, index 30 of the
            // empty-state text.
            varSpanned.setSpan(ForegroundColorSpan(ContextCompat.getColor(view!!.findViewById<TextView>(R.id.vh_tv_title)!!.context, 2131099970)), 23, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // When the list is empty, clicking the empty view opens the same picker as the add
            // button.
            view!!.findViewById<HHZLoadingView>(R.id.loadingView)!!.showEmpty(2131689560, varSpanned, View.OnClickListener {
                articleIds = getSelectedArticleIds()
                openArticlePicker()
            })
        }
    }

    /**
     * Resets paging and requests a fresh list, clearing the current rows at once so stale items
     * are not shown while the request runs.
     */
    override fun onRefresh() {
        loadMorePageHelper.reset()
        managerHomeArticleViewModel.loadArticles()
        mData.clear()
        mAdapter.notifyDataSetChanged()
    }

    private fun openArticlePicker() {
        startActivityForResult(Intent(activity, ManagerHomeArticleListActivity::class.java)
                .putExtra(ManagerHomeArticleListActivity.ARTICLE_IDS, articleIds)
                .putExtra(ManagerHomeArticleListActivity.REQUEST_CODE, requestCode), requestCode)
    }

    /**
     * Keeps only rows whose type is 1 and joins their article ids with commas. For example, ids 5
     * and 9 give "5,9", and no matching rows give an empty string.
     */
    private fun getSelectedArticleIds(): String {
        val sb = StringBuilder()
        @Suppress("NAME_SHADOWING")
        val mData = ArrayList(mData).filter {
            it.type == 1
        }

        mData.map {
            if (sb.isNotEmpty()) {
                sb.append(",")
            }
            sb.append(it.article.article_id)
        }

        return sb.toString().trim()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Returns early unless the result code equals the request code and the intent carries
        // data.
        if (requestCode != resultCode || data == null) {
            return
        }

        // A non-empty "article_id" extra shows the loading view and is passed to deleteArticles,
        // and the update result that follows triggers a reload.
        val selectedArticleIds = data.getStringExtra("article_id")
        if (!selectedArticleIds.isNullOrEmpty()) {
            view!!.findViewById<HHZLoadingView>(R.id.loadingView)!!.showLoading()
            managerHomeArticleViewModel.deleteArticles(selectedArticleIds!!)
        }
    }
}
