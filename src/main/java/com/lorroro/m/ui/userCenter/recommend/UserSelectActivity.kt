/*
 * Shows a user's featured contents in a two-column grid that the Paging library fills. The grid is
 * built in code and added to the content frame. A Pager with 20 items per page creates
 * UserSelectPagingSource for the uid extra with "1", and each PagingData it emits goes to the
 * adapter. Taps open a video or photo page, and behaviour actions go through BehaviorViewModel.
 */
package com.lorroro.m.ui.userCenter.recommend

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityUserSelectBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.userCenter.model.viewHolder.UserSelectPagingSource
import com.lorroro.m.ui.userCenter.recommend.adapter.UserLegoAdapter
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.mobile.utils.BehaviorActionHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 住宅精选: the featured contents of a user (/user/selectedlist, Creators/LabelNote sign 1), paged by
 * UserSelectPagingSource into the content frame.
 */
class UserSelectActivity : BaseLifyCycleActivity() {

    private val viewBinding by lazy { ActivityUserSelectBinding.inflate(layoutInflater) }
    private val behaviorViewModel by viewModels<BehaviorViewModel>()
    private val fromAnalysisInfo = FromAnalysisInfo()

    private val listAdapter by lazy {
        UserLegoAdapter({ view ->
            val contentInfo = view.getTag(R.id.tag_item) as? ContentInfo ?: return@UserLegoAdapter
            // Video contents open the quick view. Others need their photo info for the detail
            // page, and both carry the userSelect source.
            if (ContentInfo.isVideo(contentInfo)) {
                RouteNavigator.toVideoQuickView("userSelect", contentInfo, fromAnalysisInfo)
            } else {
                RouteNavigator.toPhotoDetailWithStatSign(contentInfo.photo.photo_info.id, contentInfo.photo, false, "userSelect",
                        fromAnalysisInfo, contentInfo.statSign)
            }
        }, { view ->
            BehaviorActionHelper.buildActionFromView(behaviorViewModel, view, fromAnalysisInfo)
        }, { false })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        viewBinding.viewHead.mainTitleText.text = "住宅精选"
        viewBinding.viewHead.backIcon.setOnClickListener { finish() }
        val list = RecyclerView(this)
        list.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        list.adapter = listAdapter
        viewBinding.flContent.addView(list)
        val uid = intent.getStringExtra("uid")
        // Collection runs in the activity's lifecycle scope, so it stops when the activity is
        // destroyed.
        lifecycleScope.launch {
            // collectLatest cancels the handling of an older PagingData when a newer one arrives,
            // and the Pager makes a new paging source each time the data is invalidated.
            Pager(PagingConfig(20)) { UserSelectPagingSource(uid, "1") }.flow.collectLatest { listAdapter.submitData(it) }
        }
    }
}
