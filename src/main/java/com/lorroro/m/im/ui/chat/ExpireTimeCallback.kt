/*
 * Writes a new expiry time into a chat's decoration state. If the fragment has a decoration card
 * position, that message's ext data is parsed as DecorationInfo, given the new
 * virtual_expire_time, and written back as ext data and then as msgbody. That row is then redrawn
 * and saved through IMDaoRepo. The fragment is then notified, and its own decorationInfo is
 * updated.
 */
package com.lorroro.m.im.ui.chat

import com.entity.DecorationInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.sql.IMDaoRepo

class ExpireTimeCallback(private val fragment: NewChatFragment) : (Any) -> Unit {

    override fun invoke(expire_time: Any) {
        // A non-String argument throws ClassCastException here, before any state changes.
        expire_time as String
        if (fragment.decorationCardPosition > -1) {
            val decorationInfo = fragment.gson.fromJson(fragment.mMessageList[fragment.decorationCardPosition].messageBody.ext?.data, DecorationInfo::class.java)
            decorationInfo.virtual_expire_time = expire_time
            val messageExt = fragment.mMessageList[fragment.decorationCardPosition].messageBody.ext

            messageExt?.data = GsonFactory.getSingletonGson().toJson(decorationInfo)
            // The message body is serialized again after ext data changes, so the redrawn row and
            // the saved message both carry the new time.
            fragment.mMessageList[fragment.decorationCardPosition].msgbody = GsonFactory.getSingletonGson().toJson(fragment.mMessageList[fragment.decorationCardPosition].messageBody)
            fragment.mAdapter.notifyItemChanged(fragment.decorationCardPosition)
            IMDaoRepo.getInstance().updateData((fragment.mMessageList[fragment.decorationCardPosition]))
        }
        fragment.notifyExpireTime(expire_time)
        fragment.decorationInfo?.virtual_expire_time = expire_time
    }
}
