/*
 * A two-tab pager screen, "find circle" and "my circle", reached through the route below. onCreate
 * settles type, then runs initView (title labels and the titles array), initClickListener (tab
 * taps, page changes and the view model's position) and initData (pager adapter and starting
 * page), in that order. Page-visit analytics pair an enter with a leave: onResume and onPause
 * report the current tab, and onPageSelected reports the switch, with prevPagePosition tracking
 * the last reported tab. The activity is registered on EventBus between onCreate and onDestroy,
 * and any BackgroundPublishEvent closes it.
 */
package com.lorroro.m.ui.community.circle.findAndMyCircle.view

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.account.api.currentUserUid
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityFindAndMyCircleBinding
import com.lorroro.m.event.BackgroundPublishEvent
import com.lorroro.m.ui.community.circle.findAndMyCircle.view.adapter.CircleVPAdapter
import com.lorroro.m.ui.community.circle.findAndMyCircle.viewmodel.FindAndMyCircleActivityViewModel
import com.utils.hide
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import analysis.AnalysisReporter
import analysis.PageVisitTracker

@Route(path = "/circle/findAndMyCircle")
class FindAndMyCircleActivity : BaseLifyCycleActivity() {

    /**
     * Starting pager page. Equality with USER_HAS_CHOOSE (0) is also handed to the adapter, so
     * index 1 gives the adapter false and opens page 1.
     */
    @Autowired(name = "index")
    @JvmField
    var index = 0

    /**
     * Order matches pager positions: 0 is the find tab and 1 is the my-circle tab. It is filled in
     * initView before any page can be selected.
     */
    lateinit var titles: Array<TextView>

    @Autowired(name = "uid")
    @JvmField
    var uid: String? = null

    @Autowired(name = "type")
    @JvmField
    var type: String? = TYPE_FIND_AND_MY_CIRCLE

    @Autowired(name = "browsed")
    @JvmField
    var browsed: Boolean? = false

    private val viewModel by viewModels<FindAndMyCircleActivityViewModel>()

    /**
     * Stays -1 until the first onResume, which keeps onPageSelected from reporting analytics
     * during setup.
     */
    private var prevPagePosition = -1

    /**
     * The first access inflates the layout and sets it as the content view.
     */
    val viewBinding: ActivityFindAndMyCircleBinding by lazy {
        ActivityFindAndMyCircleBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private fun initClickListener() {
        viewBinding.tvFindCircle.setOnClickListener {
            viewBinding.vp.currentItem = 0
        }
        viewBinding.tvMyCircle.setOnClickListener {
            // In choose mode only this tab is visible, so taps are ignored.
            if (type == getChooseMyCircleType()) return@setOnClickListener
            viewBinding.vp.currentItem = 1
        }
        viewBinding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // In choose mode initView fixes the title colours, so they are not recoloured.
                if (type != getChooseMyCircleType()) {
                    refreshTitleState(position)
                }
                // Leave is reported for the old tab before enter for the new one. Before the
                // first resume prevPagePosition is -1, and onResume reports the enter instead.
                if (prevPagePosition != -1) {
                    setPv(prevPagePosition, false)
                    setPv(position, true)
                }

                prevPagePosition = position
            }
        })
        // Pushes the view model's position to the pager, and skips the move when that page is
        // already shown.
        viewModel.positionLiveData.observe(this) {
            if (viewBinding.vp.currentItem != it) {
                viewBinding.vp.currentItem = it
            }
        }
    }

    private fun initData() {
        viewBinding.vp.adapter = CircleVPAdapter(
            supportFragmentManager,
            type!!,
            index == USER_HAS_CHOOSE,
            uid,
            browsed ?: false
        )
        // Page 0 is the pager's default. For index 1, the animated move fires onPageSelected,
        // which only recolours the titles and records the position, because prevPagePosition is
        // still -1.
        if (index != 0) {
            viewBinding.vp.setCurrentItem(index, true)
        }
    }

    private fun initView() {
        if (type == getChooseMyCircleType()) {
            viewBinding.tvFindCircle.hide()
            viewBinding.tvMyCircle.setTextColor(ContextCompat.getColor(this, R.color.color_33))
            viewBinding.tvMyCircle.text = "选择圈子"
        }

        // Runs after the choose-mode branch, so a non-empty uid overrides either label.
        if (!TextUtils.isEmpty(uid)) {
            viewBinding.tvMyCircle.text = "ta的圈子"
        }

        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        titles = arrayOf(viewBinding.tvFindCircle, viewBinding.tvMyCircle)
    }

    private fun refreshTitleState(position: Int) {
        // This local index shadows the field and counts positions. Position 1 colours tvMyCircle
        // dark and tvFindCircle light.
        var index = 0
        for (titleView in titles) {
            if (index++ == position) {
                titleView.setTextColor(ContextCompat.getColor(this, R.color.color_33))
            } else {
                titleView.setTextColor(ContextCompat.getColor(this, R.color.cccccc))
            }
        }
    }

    // Reports entering (isIn) or leaving the page of the tab at position
    private fun setPv(position: Int, isIn: Boolean) {
        var pageName = ""
        // Only positions 0 and 1 map to page names.
        when (position) {
            0 -> pageName = "findcircle_page"
            1 -> pageName = "mycircle_page"
        }

        // Enter and leave differ only in the timestamp slot: the fourth argument for enter, the
        // fifth for leave.
        if (isIn) {
            AnalysisReporter.reportPageEnter(
                currentUserUid(),
                pageName,
                pageRecordId,
                PageVisitTracker.getCurrentTimeStamp(),
                null,
                pre_page,
                pageRecordId,
                showId,
                FindAndMyCircleActivity::class.java.simpleName,
                from_c_id
            )
        } else {
            AnalysisReporter.reportPageEnter(
                currentUserUid(),
                pageName,
                pageRecordId,
                null,
                PageVisitTracker.getCurrentTimeStamp(),
                pre_page,
                pageRecordId,
                showId,
                FindAndMyCircleActivity::class.java.simpleName,
                from_c_id
            )
        }
    }

    /**
     * Delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeUploadPlace(event: BackgroundPublishEvent?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        EventBus.getDefault().register(this)
        // Replaces the autowired type: obj_type when it is non-empty, otherwise
        // TYPE_FIND_AND_MY_CIRCLE. This decides whether choose mode applies.
        type = if (obj_type.isNullOrEmpty()) {
            TYPE_FIND_AND_MY_CIRCLE
        } else {
            obj_type
        }

        // initView must come first, because the pager move in initData can trigger onPageSelected,
        // which reads titles.
        initView()
        initClickListener()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        // Reports leaving the tab whose enter the last onResume or page switch reported.
        setPv(prevPagePosition, false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resyncs with the pager so the next onPause reports a leave for the same tab.
        prevPagePosition = viewBinding.vp.currentItem
        setPv(prevPagePosition, true)
    }

    companion object {
        /**
         * Compared against index. The getters below expose these values and the route extra keys
         * to callers.
         */
        private const val USER_HAS_CHOOSE: Int = 0
        private const val USER_HAS_NOT_CHOOSE: Int = 1

        private const val TYPE_CHOOSE_MY_CIRCLE: String = "choose_my_circle"
        private const val TYPE_FIND_AND_MY_CIRCLE: String = "find_and_my_circle"

        private const val FIND_AND_MY_CIRCLE_INDEX: String = "index"
        private const val FIND_AND_MY_CIRCLE_HAS_BROWSED: String = "browsed"
        private const val FIND_AND_MY_CIRCLE_UID: String = "uid"

        fun getUserHasChoose() = USER_HAS_CHOOSE

        fun getUserHasNotChoose() = USER_HAS_NOT_CHOOSE
        fun getChooseMyCircleType() = TYPE_CHOOSE_MY_CIRCLE
        fun getFindAndMyCircleType() = TYPE_FIND_AND_MY_CIRCLE
        fun getIndexKey() = FIND_AND_MY_CIRCLE_INDEX
        fun getBrowsedKey() = FIND_AND_MY_CIRCLE_HAS_BROWSED
        fun getUidKey() = FIND_AND_MY_CIRCLE_UID
    }
}
