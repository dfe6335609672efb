/*
 * Shows each NetworkReportEntity of the given list as one TextView row reading status code, method
 * and address, separated by spaces. The adapter reads the list directly, so the row count is its
 * size at each call. A tap hands the row's current position to the listener set through
 * setOnItemClickListener.
 */
package com.lorroro.networkrequestreport.widget.floatwindow

import android.app.Application
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.networkrequestreport.report.entity.NetworkReportEntity

/**
 * The floating panel's rows: each request's status, method and address; a tap tells the position.
 */
class FullRequestAdapter(private val application: Application, private val data: List<NetworkReportEntity>) :
    RecyclerView.Adapter<FullRequestAdapter.Holder>() {

    private var onItemClickListener: ((Int) -> Unit)? = null

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(TextView(application))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val entity = data[position]
        holder.textView.text = "${entity.response().statusCode()} ${entity.request().method()} ${entity.request().url()}"
        // The position is read when the tap happens, not when the row is bound, so a moved row
        // reports where it is now. During a removal it can be RecyclerView.NO_POSITION (-1), which
        // is passed on as is.
        holder.textView.setOnClickListener { onItemClickListener?.invoke(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = data.size
}
