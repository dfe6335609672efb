/*
 * A footer holder for the fifth tab's list whose only behavior is a logo tap that opens a web page
 * at the qualifications URL from AppConstants. The private constructor means holders come only
 * from create.
 */
package com.lorroro.m.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R
import com.lorroro.m.databinding.ViewFooterTab5Binding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.mobile.utils.AppConstants

class Tab5HomeViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
    companion object Tab5HomeFactory {
        fun create(parent: ViewGroup) = Tab5HomeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_footer_tab5, parent, false)
        )
    }

    init {
        // The binding stays local because only the listener below needs it.
        val binding = ViewFooterTab5Binding.bind(view)
        binding.tvLogo.setOnClickListener {
            RouteNavigator.openWebPage("AboutHaohaozhuActivity", AppConstants.getQualificationsUrl())
        }
    }
}
