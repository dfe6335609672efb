/*
 * Adapts a fixed list of EvaluateDesignerInfo into EvaluationViewHolder rows that all share one
 * click listener, and hands an optional HZUserInfo from setUserInfo into every bind.
 */
package com.lorroro.m.ui.viewHolder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.EvaluateDesignerInfo
import com.entity.HZUserInfo

class EvaluationAdapter(private val dataList: List<EvaluateDesignerInfo>, private val itemClickListener: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var userInfo: HZUserInfo? = null

    /**
     * No notify call is made here, so rows that are already bound keep the old value until they
     * are bound again.
     */
    fun setUserInfo(info: HZUserInfo) {
        this.userInfo = info
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvaluationViewHolder {
        return EvaluationViewHolder.create(parent, itemClickListener)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * onCreateViewHolder only creates EvaluationViewHolder, so the as? cast always matches here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? EvaluationViewHolder)?.bind(userInfo, dataList[position])
    }
}
