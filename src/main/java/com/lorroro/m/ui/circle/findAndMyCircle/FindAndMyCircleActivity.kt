/*
 * Hosts the circle screen, a ViewPager2 fed by CircleVPAdapter under two title tabs, in either
 * find-and-my-circle mode or choose mode. onCreate inflates the binding, subscribes to EventBus,
 * settles type, then runs initView, initClickListener and initData in that order; titles must be
 * filled by initView before any page callback reaches refreshTitleState. In choose mode the find
 * tab is hidden and the pager has one page, so tab clicks and page changes leave the titles alone.
 * A BackgroundPublishEvent closes the screen, and onDestroy unregisters from EventBus.
 */
package com.lorroro.m.ui.circle.findAndMyCircle

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityFindAndMyCircleBinding
import com.lorroro.m.event.BackgroundPublishEvent
import common.view.ViewUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/circle/findAndMyCircle")
class FindAndMyCircleActivity : BaseLifyCycleActivity() {

    /**
     * type = find_and_my_circle 寻找圈子
     * type = choose_my_circle 选择已经加入的圈子
     */
    @Autowired(name = "type")
    @JvmField
    var type: String? = TYPE_FIND_AND_MY_CIRCLE

    /**
     * Starting page; 0 leaves the pager on its first page, and any other value is scrolled to in
     * initData.
     */
    @Autowired(name = "index")
    @JvmField
    var index = 0

    lateinit var titles: Array<TextView>

    val viewBinding: ActivityFindAndMyCircleBinding by lazy(ViewBindingFactory(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        EventBus.getDefault().register(this)
        // The launch extra may be missing, leaving type null, or empty; both fall back to
        // find-and-my-circle, which the type!! in initData relies on.
        type = if (type.isNullOrEmpty()) TYPE_FIND_AND_MY_CIRCLE else type
        initView()
        initClickListener()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initClickListener() {
        viewBinding.tvFindCircle.setOnClickListener {
            viewBinding.vp2.currentItem = 0
        }

        viewBinding.tvMyCircle.setOnClickListener {
            // the choose mode has only one page
            if (type != TYPE_CHOOSE_MY_CIRLE) {
                viewBinding.vp2.currentItem = 1
            }
        }

        viewBinding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (type != TYPE_CHOOSE_MY_CIRLE) {
                    refreshTitleState(position)
                }
            }
        })
    }

    private fun initData() {
        // The adapter is set before the index jump so the pager has pages to move to; e.g. index 1
        // in find mode scrolls to myCircle at position 1.
        viewBinding.vp2.adapter = CircleVPAdapter(this, type!!)
        if (index != 0) {
            viewBinding.vp2.setCurrentItem(index, true)
        }
    }

    private fun initView() {
        if (type == TYPE_CHOOSE_MY_CIRLE) {
            ViewUtils.hide(viewBinding.tvFindCircle)
            viewBinding.tvMyCircle.setTextColor(ContextCompat.getColor(this, R.color.black))
        }

        viewBinding.back.setOnClickListener {
            finish()
        }
        titles = arrayOf(viewBinding.tvFindCircle, viewBinding.tvMyCircle)
    }

    /**
     *  从"寻找圈子"切换到"我的圈子"时，需要刷新标题
     */
    private fun refreshTitleState(position: Int) {
        // Colours the tab whose index equals the page position black and the other grey; position
        // 1 blackens tvMyCircle and greys tvFindCircle.
        titles.forEachIndexed { index, textView ->
            if (index == position) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.black))
            } else {
                textView.setTextColor(ContextCompat.getColor(this, R.color.gray))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeUploadPlace(event: BackgroundPublishEvent) {
        finish()
    }

    companion object {
        private val TYPE_FIND_AND_MY_CIRCLE = "find_and_my_circle"
        val TYPE_CHOOSE_MY_CIRLE = "choose_my_circle"

        val Find_And_My_Circle_Index = "index"

    }

}
