/*
 * Hosts one DecorationTaskDetailFragment, built from the @Autowired task, taskListId and
 * canEditable plus an optional taskList from the intent. Back presses, results for
 * REQUEST_FROM_DECORATION_DETAIL and refresh() callbacks are forwarded to that fragment, found by
 * its class-name tag. It also hides the keyboard when a touch lands outside the focused EditText,
 * and it tracks a page view.
 */
package com.lorroro.m.decorationTask

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.DecorationTaskGroupName
import com.entity.DecorationTaskItem
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity

@Route(path = "/decoration/task_detail")
class DecorationTaskDetailActivity : BaseLifyCycleActivity(), DecorationTaskItemFragment.RefreshDataListener {
	@Autowired
	lateinit var task: DecorationTaskItem
	@Autowired
	lateinit var taskListId: String
	@Autowired
	@JvmField
	var canEditable: Boolean = true

    lateinit var taskList: ArrayList<DecorationTaskGroupName>
	
	/**
	 * ACTION_DOWN goes to super after the keyboard may be hidden; other actions go to the window
	 * and then onTouchEvent, skipping the activity's super.
	 */
	override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
		if (ev.action == MotionEvent.ACTION_DOWN) {
			if (isShouldHideInput(currentFocus, ev)) {
				KeyboardUtils.hideKeyboard(this)
				return super.dispatchTouchEvent(ev)
			}
			// 必不可少，否则所有的组件都不会有TouchEvent了
			return super.dispatchTouchEvent(ev)
		}
		return window.superDispatchTouchEvent(ev) || onTouchEvent(ev)
	}
	
	/**
	 * 判断触摸点是否落在当前获得焦点的输入框之外
	 */	private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
		if (v != null && v is EditText) {
			val leftTop = intArrayOf(0, 0)
			val edittext = v
			//获取输入框当前的location位置
			edittext.getLocationInWindow(leftTop)
			val left = leftTop[0]
			val top = leftTop[1]
			val bottom = top + edittext.height
			val right = left + edittext.width
			// Strict comparisons count the edge as outside: a field spanning x 100..300 hides the
			// keyboard for a touch at x 100 or 350 but not at 200.
			return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
		}
		return false
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == REQUEST_FROM_DECORATION_DETAIL && resultCode == Activity.RESULT_OK){
            var fragment: DecorationTaskDetailFragment? = null
            supportFragmentManager
                ?.findFragmentByTag( DecorationTaskDetailFragment::class.java.simpleName)?.let {
                    fragment  = it as? DecorationTaskDetailFragment
                }
            fragment?.refreshData()
        }
	}

    /**
     * super.onBackPressed is never called, so closing is left to the fragment; if the fragment is
     * not found, back does nothing.
     */
    override fun onBackPressed() {
        var fragment:DecorationTaskDetailFragment? = null

        supportFragmentManager
                ?.findFragmentByTag( DecorationTaskDetailFragment::class.java.simpleName)?.let {
            fragment  = it as? DecorationTaskDetailFragment
        }
        fragment?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		taskList = intent.getParcelableArrayListExtra("taskList") ?: ArrayList()
		setContentView(R.layout.activity_with_fragment)
		val ft = supportFragmentManager.beginTransaction()
		val fragment = DecorationTaskDetailFragment.newInstance(canEditable, taskListId, task, taskList)
		// The fragment is added only on first creation; after recreation the manager restores it
		// under the same tag that the lookups use.
		if (savedInstanceState == null) ft.add(R.id.fl_content, fragment, DecorationTaskDetailFragment::class.java.simpleName).commit()
		val extra = HashMap<String, String>()
		extra["page_id"] = task.task_id
		// It is kept in the inherited pre_page property and sent with the page event, which uses
		// task_id as page_id.
		val pre_page = intent?.getStringExtra("pre_page")?:""
        this.pre_page = pre_page
		EventTracker.trackPage(this, "decoTaskDetail", extra, pre_page)
	}


	companion object {
		const val  REQUEST_FROM_DECORATION_DETAIL = 0xA
	}

    override fun refresh() {
		var fragment:DecorationTaskDetailFragment? = null
		supportFragmentManager
			?.findFragmentByTag( DecorationTaskDetailFragment::class.java.simpleName)?.let {
                fragment  = it as? DecorationTaskDetailFragment
            }
		fragment?.refreshData()
    }

}
