/*
 * Turns a broadcast into a further page load for a DesignerWaterFallFragment. Only broadcasts
 * carrying both loadMore and type extras, with type equal to tag_recommend, call the fragment's
 * loadMorePageHelper. The fragment is held through a WeakReference, so a registered receiver does
 * not keep it alive.
 */
package com.lorroro.m.ui.userCenter.designer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.growingio.android.sdk.autoburry.VdsAgent

import java.lang.ref.WeakReference

class DesignerLoadMoreBroadReceiver(designerWaterFallFragment: DesignerWaterFallFragment) : BroadcastReceiver() {

    private val weakFragment : WeakReference<DesignerWaterFallFragment> = WeakReference<DesignerWaterFallFragment>(designerWaterFallFragment)

    override fun onReceive(context: Context, intent: Intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent)
        // If the fragment has already been collected, the receiver returns without doing anything.
        val dfragment : DesignerWaterFallFragment = weakFragment.get()?:return
        if (intent.hasExtra("loadMore") && intent.hasExtra("type")) {
            val type = intent.getStringExtra("type")
            if (type == "tag_recommend") {
                dfragment.loadMorePageHelper.loadMore()
            }
        }
    }
}
