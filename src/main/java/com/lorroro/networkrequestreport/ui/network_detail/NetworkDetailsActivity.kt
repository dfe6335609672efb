/*
 * Shows one recorded network exchange in a tabbed pager. The intent's "position" extra picks the
 * entry from NetworkReportQueue.queue, and SectionsPagerAdapter splits that entry into request and
 * response pages.
 */
package com.lorroro.networkrequestreport.ui.network_detail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lorroro.networkrequestreport.R
import com.lorroro.networkrequestreport.report.NetworkReportQueue
import com.lorroro.networkrequestreport.report.entity.NetworkReportEntity

class NetworkDetailsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to 0 when the extra is absent, so it selects the first queued entry; any
        // value must be a valid index into the queue.
        val position = intent.getIntExtra("position", 0)
        // Must run before findViewById, or the views are not found.
        setContentView(R.layout.activity_network_details)
        val viewPager: ViewPager = findViewById(R.id.view_pager)
        val tabs: TabLayout = findViewById(R.id.net_tabs)
        val sectionsPagerAdapter = SectionsPagerAdapter(
            this, supportFragmentManager,
            NetworkReportQueue.queue[position]
        )
        viewPager.adapter = sectionsPagerAdapter
        // Called after the adapter is set, so the tabs take their titles from getPageTitle.
        tabs.setupWithViewPager(viewPager)

    }
}
