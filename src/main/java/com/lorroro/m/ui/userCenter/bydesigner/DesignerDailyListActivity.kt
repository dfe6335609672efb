/*
 * Shows a paged vertical list loaded from DesignerNoteViewModel for ids passed in the launching
 * intent, and keeps each item's like, favorite and expanded-text state in step with behavior
 * events. onCreate registers a DesignerBehaviorObserver that calls back into handleBehavior. It
 * then fills the view model's query fields and starts loading, and finally wires the RecyclerView
 * and pull-to-refresh. loadData collects paging data off the main thread and submits each emission
 * to the adapter on the main thread, and a refresh restarts that collection. Behavior callbacks
 * edit the adapter's current items directly and then redraw one row or the whole list.
 */
package com.lorroro.m.ui.userCenter.bydesigner

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityDesignerDailyListBinding
import com.lorroro.m.event.ActionEvent
import com.lorroro.m.ui.decoration.tab2.DecorationListAdapter
import com.lorroro.m.ui.decoration.tab2.DecorationListClickListener
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.DesignerNoteViewModel
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.StateBottomAdapter
import com.utils.hide
import com.utils.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ARouter opens this screen through this path, and the callers supply the two extras named below.
 */
@Route(path = "/decoration/designer/daily_list")
class DesignerDailyListActivity : BaseLifyCycleActivity() {
    companion object {
        /**
         * Its value is stored in viewModel.categoryId, not in a field named after users.
         */
        const val PARAM_USER_ID = "param_user_id"
        const val PARAM_TYPE = "param_type"
    }

    /**
     * The first access inflates the layout and sets it as the content view, so any use of
     * viewBinding brings the layout up.
     */
    val viewBinding by lazy { ActivityDesignerDailyListBinding.inflate(layoutInflater).apply { setContentView(this.root) } }
    private val viewModel by viewModels<DesignerNoteViewModel>()
    private val behaviorViewModel by viewModels<BehaviorViewModel>()
    /**
     * Holds the running collection so that loadData can cancel it before starting a new one;
     * otherwise each refresh would add another collector submitting to the same adapter.
     */
    private var loadJob: Job? = null
    /**
     * The lazy delegate defers creation until after construction, by which point listener below
     * has been assigned, so the adapter never gets a null listener.
     */
    val listAdapter by lazy {
        DecorationListAdapter(listener)
    }

    val listener: DecorationListClickListener = object : DecorationListClickListener {
        override fun onToComboInfoPagerListener(comboId: String) {}

        override fun onToUserInfoListener(info: HZUserInfo?, position: Int) {}

        override fun onMoreListener(hzUserInfo: HZUserInfo?) {}
        override fun onCloseQuestionCardListener(position: Int) {

        }

        override fun onChooseQuestionCardListener(id: String?) {

        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // The observer is added before the first load, so behavior events that arrive while the
        // list is filling still reach handleBehavior.
        lifecycle.addObserver(
            DesignerBehaviorObserver(
                behaviorViewModel,
                ::handleBehavior
            )
        )
        initParamsAndData()
        initView()
    }

    /**
     * Each behaviour finds list items by photo id (pair.second), edits them in place on the
     * main thread, then asks the adapter to redraw. Every matching item is updated, not just
     * the first.
     */
    private fun handleBehavior(type: DesignerBehaviorObserver.BehaviorType, event: ActionEvent?, pair: Pair<ApiModel<String>, String>) {
        when (type) {
            // Sets the liked flag and raises the like count by one, so 5 likes become 6; items
            // without a counter only get the flag.
            DesignerBehaviorObserver.BehaviorType.LIKE -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    listAdapter.snapshot().forEach {
                        if (it?.photo?.photo_info?.id == pair.second) {
                            it?.photo?.photo_info?.is_liked = 1
                            it?.photo?.counter?.let {
                                it.like = it.like + 1
                            }
                        }
                    }
                    notifyAdapterFromPosition(event)
                }
            }
            // Mirrors LIKE: clears the flag and lowers the count by one.
            DesignerBehaviorObserver.BehaviorType.DIS_LIKE -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    listAdapter.snapshot().forEach {
                        if (it?.photo?.photo_info?.id == pair.second) {
                            it?.photo?.photo_info?.is_liked = 0
                            it?.photo?.counter?.let {
                                it.like = it.like - 1
                            }
                        }
                    }
                    notifyAdapterFromPosition(event)
                }
            }
            // Only ever sets isShowAllText to true; nothing in this screen collapses the text
            // again.
            DesignerBehaviorObserver.BehaviorType.NOTIFY_MORE -> {
                //点击更多
                lifecycleScope.launch(Dispatchers.Main) {
                    listAdapter.snapshot().forEach {
                        if (it?.photo?.photo_info?.id == pair.second) {
                            it?.photo?.photo_info?.isShowAllText = true
                        }
                    }
                    notifyAdapterFromPosition(event)
                }
            }
            // The collection dialog opens only after the item is marked and the redraw has been
            // requested. It receives the ApiModel from pair.first, the photo id and a fresh
            // FromAnalysisInfo.
            DesignerBehaviorObserver.BehaviorType.FAVOURITE -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    listAdapter.snapshot().forEach {
                        if (it?.photo?.photo_info?.id == pair.second) {
                            it?.photo?.photo_info?.is_favorited = 1
                            it?.photo?.counter?.let {
                                it.favorite = it.favorite + 1
                            }
                        }
                    }
                    notifyAdapterFromPosition(event)
                    withContext(Dispatchers.Main) {
                        DialogUtil.showCollectionDialog(
                            supportFragmentManager,
                            this@DesignerDailyListActivity,
                            pair.first,
                            pair.second,
                            FromAnalysisInfo()
                        )
                    }
                }
            }
            // Mirrors FAVOURITE but opens no dialog.
            DesignerBehaviorObserver.BehaviorType.DIS_FAVOURITE -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    listAdapter.snapshot().forEach {
                        if (it?.photo?.photo_info?.id == pair.second) {
                            it?.photo?.photo_info?.is_favorited = 0
                            it?.photo?.counter?.let {
                                it.favorite = it.favorite - 1
                            }
                        }
                    }
                    notifyAdapterFromPosition(event)
                }
            }
            else -> {

            }
        }
    }

    private fun initParamsAndData() {
        // A missing extra becomes an empty string, and that value is still used for loading.
        viewModel.categoryId = intent.getStringExtra(PARAM_USER_ID) ?: ""
        viewModel.sortType = intent.getStringExtra(PARAM_TYPE) ?: ""
        // The same fixed tag is used on every launch, whatever the extras hold.
        viewModel.tagId = "daily_news_page-note"
        // The spinner shows before the first page arrives and is cleared when loadData gets its
        // first emission.
        viewBinding.refreshLayout.isRefreshing = true
        viewBinding.refreshLayout.setColorSchemeResources(R.color.main_blue_color)
        loadData()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        viewBinding.viewHead.mainTitleText.text = "全部日常"
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Adds no offsets. It reshapes each item's R.id.line view to a 10dp full-width divider and
        // hides it on the item at the adapter's last position.
        viewBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val line = view.findViewById<View>(R.id.line)
                val layoutParams = line?.layoutParams
                val position = parent.getChildAdapterPosition(view)
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams.height = DisplayUtils.dipToPxSystem(10f)
                    layoutParams.leftMargin = 0
                    layoutParams.rightMargin = 0
                }

                parent.adapter?.let { adapter ->
                    if (position == adapter.itemCount - 1) {
                        view.findViewById<View>(R.id.line)?.hide()
                    } else {
                        view.findViewById<View>(R.id.line)?.show()
                    }
                }
            }
        })
        // The footer adapter displays the append load state below the items, so the item
        // decoration sees the adapter with the footer added.
        viewBinding.recyclerView.adapter = listAdapter.withLoadStateFooter(StateBottomAdapter())
        // A pull-to-refresh re-runs loadData, which cancels the previous collection and starts a
        // new one.
        viewBinding.refreshLayout.setOnRefreshListener {
            loadData()
        }
    }

    private fun loadData() {
        // Cancelling also stops the main-thread submits launched inside the old job, because they
        // are its children.
        loadJob?.cancel()
        // getNotePagingData is called with the fixed argument 99996.
        loadJob = lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getNotePagingData(
                99996
            ).collect { data ->
                launch(Dispatchers.Main) {
                    viewBinding.refreshLayout.isRefreshing = false
                    viewBinding.loadingView.loadingComplete()
                    listAdapter.submitData(data)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private suspend fun notifyAdapterFromPosition(event: ActionEvent?) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (event == null || event.position < 0) {
                listAdapter.notifyDataSetChanged()
            } else {
                listAdapter.notifyItemChanged(event.position)
            }
        }
    }
}
