/*
 * Shows a floating panel of network report entries on top of each resumed activity. On resume it
 * inflates the panel or reuses the existing one, and adds it to that activity's decor view. On
 * pause it detaches the panel and keeps its first child's layout params, so the next activity's
 * panel reuses the same placement. While a panel exists, the NetworkReportQueue listener refreshes
 * its list. Pausing or closing swaps in a no-op listener. Closing also unregisters this callback
 * and clears FloatWindow.application.
 */
package com.lorroro.networkrequestreport.widget.floatwindow

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.networkrequestreport.R
import com.lorroro.networkrequestreport.report.NetworkReportQueue
import com.lorroro.networkrequestreport.report.entity.NetworkReportEntity
import com.lorroro.networkrequestreport.ui.network_detail.NetworkDetailsActivity

class FloatWindowCallback : Application.ActivityLifecycleCallbacks {

    private var floatView: View? = null
    private var adapter: FullRequestAdapter? = null
    private var savedLayoutParams: ViewGroup.LayoutParams? = null

    /**
     * Starts at 1. It is raised on each start and lowered on each destroy.
     */
    var activityCount = 1

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityCount--
        Log.e(
            "onActivityDestroyed",
            activity.javaClass.simpleName + " onActivityDestroyed,,,还剩下activityCount:" + activityCount
        )
        // This branch runs only once destroys outnumber starts by two or more.
        if (activityCount < 0) {
            removeFloatView(activity, floatView)
            floatView = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
        //activity pause 之后，就要把底部的按钮给移除掉
        floatView?.let {
            //在被移除之前，记录第一个子View的布局参数
            savedLayoutParams = (it as ViewGroup).getChildAt(0).layoutParams
            //移除
            val decorView: View = activity.window.decorView
            (decorView as FrameLayout).removeView(it)
        }
        floatView = null
        // Stops queue updates from reaching the adapter of a panel that is no longer attached.
        NetworkReportQueue.setNotifyListener { _: NetworkReportEntity -> }
    }

    override fun onActivityResumed(activity: Activity) {
        //命中application自己定义的activity就不显示
        if (activity is NetworkDetailsActivity) {
            return
        }
        //activity resume 之后，就要把底部的按钮给显示出来
        if (floatView == null) {
            // savedLayoutParams carries the first child's size and position from the previously
            // paused activity.
            floatView = createView(activity, savedLayoutParams)
        }
        val decorView: View = activity.window.decorView
        (decorView as FrameLayout).removeView(floatView)
        decorView.addView(floatView)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        activityCount++
    }

    override fun onActivityStopped(activity: Activity) {
    }


    /**
     * Builds the panel and wires up its close, clear, item-click and queue-update actions. It also
     * replaces the queue's listener, so the newest panel gets all further updates.
     */
    fun createView(activity: Activity, layoutParams: ViewGroup.LayoutParams?): View {
        val inflater = LayoutInflater.from(activity)
        // With a null root, the inflated root has no layout params until decorView.addView
        // supplies defaults.
        val v = inflater.inflate(R.layout.float_view, null, false)
        if (layoutParams != null) {
            (v as ViewGroup).getChildAt(0).layoutParams = layoutParams
        }
        val rv = v.findViewById<RecyclerView>(R.id.rv)
        val tv_name = v.findViewById<TextView>(R.id.tv_name)
        tv_name?.text = activity.javaClass.simpleName

        val layoutManager = LinearLayoutManager(rv.context)
        // stackFromEnd keeps the list anchored to its newest, last entries.
        layoutManager.stackFromEnd = true
        rv.layoutManager = layoutManager
        // Fails unless initApplication was given a non-null Application.
        adapter = FullRequestAdapter(FloatWindow.application!!, NetworkReportQueue.getQueue())
        rv.adapter = adapter
        //点击关闭悬浮窗
        v.findViewById<View>(R.id.ivClose)?.setOnClickListener {
            removeFloatView(
                activity, v
            )
            floatView = null
        }
        //点击清除
        v.findViewById<View>(R.id.iv_clear)?.setOnClickListener { v: View? ->
            NetworkReportQueue.clear2()
            adapter?.notifyDataSetChanged()
        }

        // The position is passed to the details screen as the "position" extra.
        adapter?.setOnItemClickListener{ position ->
            val intent = Intent(FloatWindow.application, NetworkDetailsActivity::class.java)
            // The intent is started from the Application context, which is not an Activity, so a
            // new task is required.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("position", position)
            FloatWindow.application?.startActivity(intent)
        }

        // runOnUiThread runs the update at once on the main thread, or posts it there from any
        // other thread.
        NetworkReportQueue.setNotifyListener { data: NetworkReportEntity ->
            activity.runOnUiThread {
                try {
                    adapter?.notifyDataSetChanged()
                    // Keeps the newest entry in view after each update.
                    rv.scrollToPosition(adapter!!.itemCount - 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        return v
    }

    /**
     * After this call the callback gets no more lifecycle events. FloatWindow.application is also
     * null, so initApplication and registerCallback are needed before a panel can be shown again.
     */
    private fun removeFloatView(activity: Activity, v: View?) {
        val decorView: View = activity.window.decorView
        (decorView as FrameLayout).removeView(v)
        NetworkReportQueue.setNotifyListener { _: NetworkReportEntity -> }
        FloatWindow.application?.unregisterActivityLifecycleCallbacks(this)
        FloatWindow.application = null
    }
}
