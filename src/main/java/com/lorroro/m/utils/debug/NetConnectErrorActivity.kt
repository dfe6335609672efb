/*
 * Shows a network-error screen, reached through the ARouter path "/debug/connect_error". Its back
 * arrow closes the screen, and its detect text opens CheckNetActivity.
 */
package com.lorroro.m.utils.debug

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.ui.debug.CheckNetActivity

@Route(path = "/debug/connect_error")
class NetConnectErrorActivity : BaseLifyCycleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls, or they return null and the
        // listener calls below fail.
        setContentView(R.layout.activity_net_connect_error)
        val backButton = findViewById<ImageView>(R.id.vh_iv_back)
        val backTitleTv = findViewById<TextView>(R.id.vh_tv_title)
        val tv = findViewById<TextView>(R.id.tv_detect)
        backButton.setOnClickListener { finish() }
        backTitleTv.text = "网络诊断"
        tv.setOnClickListener { v: View? -> CheckNetActivity.LaunchActivity(this@NetConnectErrorActivity) }
    }
}
