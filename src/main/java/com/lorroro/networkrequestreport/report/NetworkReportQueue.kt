package com.lorroro.networkrequestreport.report

import com.lorroro.networkrequestreport.report.entity.NetworkReportEntity
import java.util.Collections

/**
 * The requests that the debug panel lists, oldest first; the panel's list refreshes through the
 * notify listener.
 */
object NetworkReportQueue {
    @JvmField
    val queue: MutableList<NetworkReportEntity> = Collections.synchronizedList(object : ArrayList<NetworkReportEntity>() {
        override fun add(element: NetworkReportEntity): Boolean {
            val added = super.add(element)
            notifyListener?.invoke(element)
            return added
        }
    })

    private var notifyListener: ((NetworkReportEntity) -> Unit)? = null

    fun getQueue(): MutableList<NetworkReportEntity> = queue

    fun clear2() {
        queue.clear()
    }

    fun setNotifyListener(listener: (NetworkReportEntity) -> Unit) {
        notifyListener = listener
    }
}
