/*
 * Handles a tap on a chat entry. It works out the target user and photo from the view's tags,
 * falling back to the fragment's own values. It stops early when checkLogin returns true,
 * otherwise records two analytics events and opens an AttentionDialog wired to a
 * ChatCheckCallback.
 */
package com.lorroro.m.ui.photo.note

import android.text.TextUtils
import android.view.View
import com.entity.HZUserInfo
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalyticsEvents
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.im.check.AttentionDialog
import com.lorroro.m.router.RouterHelper
import com.lorroro.m.analysis.ChatAnalyticsEvents
import com.lorroro.m.ui.account.SelfUserChecker

internal class ChatClickListener(val fragment: SingleRowNoteDetailFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // A HZUserInfo tag wins. A missing or other-typed tag falls back to the fragment's user,
        // which may be null, so the uid becomes an empty string below.
        val info: HZUserInfo? = view.getTag(R.id.tv_nick) as? HZUserInfo ?: fragment.mHZUserInfo
        val photoId: String
        val from: String
        val tag = view.getTag(R.id.root)
        photoId = if (tag is String) tag else fragment.photoId
        // A missing tag or one equal to fragment.photoId yields "PhotoDetail". Any other id, for
        // example one from a suggested photo, yields "SuggestPhoto".
        from = if (TextUtils.equals(photoId, fragment.photoId)) "PhotoDetail" else "SuggestPhoto"
        if (RouterHelper.checkLogin()) return

        ServiceLocator.get(AnalyticsEvents::class.java).trackClick(info?.uid ?: "", "PhotoDetail")
        ServiceLocator.get(ChatAnalyticsEvents::class.java)
                .trackPhotoDetail(SelfUserChecker.UserManager.get().userId, info?.uid ?: "", photoId, from)

        AttentionDialog(fragment.viewBinding.loadingView.context, info, ChatCheckCallback(fragment.viewBinding, this, info)).show()
    }
}
