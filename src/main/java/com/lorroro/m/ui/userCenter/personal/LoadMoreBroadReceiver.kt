/*
 * Turns a broadcast into a page load for a PersonalWaterFallFragment, holding the fragment only
 * weakly so the registered receiver does not keep it in memory.
 */
package com.lorroro.m.ui.userCenter.personal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.growingio.android.sdk.autoburry.VdsAgent
import java.lang.ref.WeakReference

class LoadMoreBroadReceiver(personalWaterFallFragment: PersonalWaterFallFragment) : BroadcastReceiver() {
    private val fragmentRef = WeakReference(personalWaterFallFragment)
    override fun onReceive(context: Context, intent: Intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        // Once the fragment has been collected, every broadcast is ignored.
        val fragment = fragmentRef.get() ?: return
        // Only the presence of the loadMore extra is checked, not its value, and type must equal
        // tag_recommend.
        if (intent.hasExtra("loadMore") && intent.hasExtra("type") && intent.getStringExtra("type") == "tag_recommend") {
            fragment.loadMorePageHelper.loadMore()
        }
    }
}
