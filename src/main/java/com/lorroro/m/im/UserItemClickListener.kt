/*
 * Opens a chat with the user whose id is stored on the clicked view.
 */
package com.lorroro.m.im

import android.view.View

import com.lorroro.m.R
import com.lorroro.m.router.ChatRouter

internal object UserItemClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        // The view must carry a String tag under R.id.uid. The rest of the arguments are passed as
        // an empty string and nulls.
        ChatRouter.openChat(view.getTag(R.id.uid) as String, "", null, null, null)
    }
}
