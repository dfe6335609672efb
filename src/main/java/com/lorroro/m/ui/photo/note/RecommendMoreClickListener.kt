/*
 * Builds and handles the overflow menu for a recommended photo note. RecommendMoreClickListener
 * reads the PhotoListInfo tag, fills two parallel lists of labels and drawable ids according to
 * whether the note has images and whether its author is the current user, and shows a
 * ShareBoardDialog. RecommendMoreOperationListener then receives the tapped entry and branches on
 * that drawable id to confirm deletion, open the detail route, export the image or open editing.
 */
package com.lorroro.m.ui.photo.note

import android.view.View
import com.entity.PhotoListInfo
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalyticsEvents
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.router.RouterHelper
import com.lorroro.m.ui.account.SelfUserChecker
import com.lorroro.m.ui.photo.imageBrowse.ImgActivity
import com.lorroro.m.ui.publish.note.EntryParams
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.utils.PinPicUtils
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.ui.account.UserManager

internal class RecommendMoreOperationListener(private val info: PhotoListInfo, 
        private val fragment: SingleRowNoteDetailFragment) : View.OnClickListener {

    /**
     * The as Int cast throws when the tag under R.id.tv_nick is absent or not an Int; unknown ids
     * fall through to the empty branch.
     */
    override fun onClick(view: View) {
        // the tag holds the resource of the tapped menu entry
        when (view.getTag(R.id.tv_nick) as Int) {
            R.drawable.icon_delete -> {
                // Notes with is_relevance equal to 1 get a message about deleting the photo
                // together with its note. Other notes get a message chosen by isSelf. Both confirm
                // through fragment.delPhoto, and cancel only dismisses.
                if (info.photo_info != null && info.photo_info.is_relevance == 1) {
                    fragment.activity?.let {
                        androidx.appcompat.app.AlertDialog.Builder(it, R.style.AlertDialogTheme)
                                .setTitle(fragment.getString(R.string.tip_text))
                                .setMessage(R.string.tip_del_hzhu_photo_and_note)
                                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                                .setPositiveButton(R.string.confirm) { dialog, which ->
                                    fragment.delPhoto(info.photo_info.id)
                                }.create().show()

                    }
                } else {
                    fragment.activity?.let {
                        androidx.appcompat.app.AlertDialog.Builder(it, R.style.AlertDialogTheme)
                                .setTitle(fragment.getString(R.string.tip_text))
                                .setMessage(if (SelfUserChecker.UserManager.get().isSelf) R.string.alert_del_status_message else R.string.tip_another_other)
                                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                                .setPositiveButton(R.string.confirm) { dialog, which ->
                                    info.photo_info?.let { p -> fragment.delPhoto(p.id) }
                                }.create().show()

                    }
                }
            }
            R.drawable.icon_detail_qh -> {
                if (!DialogUtils.isFastClick(fragment.context)) {
                    // Opens the photoDetail route with this note's photo, source 3 and both flags
                    // set, passing the fragment and code 22 to navigate.
                    val params = EntryParams()
                    params.photoInfo = info.photo_info
                    params.source = 3
                    params.isEnable = true
                    params.isShowTip = true
                    fragment.activity?.let {
                        RouterHelper.navigate("photoDetail", params, it, fragment, 22)
                    }
                }
            }
            R.drawable.icon_share_image -> {
                // The event is tracked before the login check, so it fires even when the export
                // does not go ahead.
                ServiceLocator.get(AnalyticsEvents::class.java).trackNoteImage(info.photo_info.id, "note")

                if (!RouterHelper.checkLogin()) {
                    // Asks getPicUrl with argument 4 first and uses argument 1 only when that
                    // returns null, so getPicUrl may run up to three times.
                    val url = if (PinPicUtils.getPicUrl(info.photo_info.image_list, info.photo_info.pin_pic_id, 4) == null) PinPicUtils.getPicUrl(info.photo_info.image_list, info.photo_info.pin_pic_id, 1) else PinPicUtils.getPicUrl(info.photo_info.image_list, info.photo_info.pin_pic_id, 4)
                    // The nick is passed as the last argument only when is_watermarking is 1; a
                    // null user or any other value passes an empty string.
                    ImgActivity.LaunchImgActivity(fragment.activity, url,
                            info.photo_info.id,
                            info.user_info?.uid,
                            if (info.user_info == null || info.user_info.is_watermarking != 1) "" else info.user_info.nick)
                }
            }
            R.drawable.icon_edit -> if (!RouterHelper.checkLogin()) {
                // Editing uses the same photoDetail route but passes a string argument, for
                // example "photo_id:" followed by the note's id.
                RouterHelper.navigate("photoDetail", "photo_id:" + info.photo_info.id, "", false)
            }
            else -> {
            }
        }
    }
}

/**
 * A missing or non-PhotoListInfo tag under R.id.info ends the click without showing anything.
 */
internal class RecommendMoreClickListener(private val fragment: SingleRowNoteDetailFragment) : View.OnClickListener {

    override fun onClick(it: View) {
        val info = it.getTag(R.id.info) as? PhotoListInfo ?: return
        // The two lists stay index-aligned: each label is added together with its drawable id,
        // which RecommendMoreOperationListener later switches on.
        val optionList = ArrayList<Int>()
        val textList = ArrayList<String>()
        // Without an activity both lists stay empty, and the dialog is still shown with no
        // entries.
        fragment.activity?.let { act ->
            if ((info.photo_info?.image_list?.size ?: 0) > 0) {
                textList.add(act.resources.getString(R.string.export_image))
                optionList.add(R.drawable.icon_share_image)
            }
            // Another user's note offers hiding, while the current user's note offers edit and
            // then delete. For example, a self-authored note with two images yields export, edit,
            // delete.
            if (!UserManager.getInstance().isCurrentUser(info.user_info?.uid)) {
                textList.add(act.resources.getString(R.string.shut_this))
                optionList.add(R.drawable.icon_hide_other)
            } else {
                textList.add(act.resources.getString(R.string.edit))
                optionList.add(R.drawable.icon_edit)
                textList.add(act.resources.getString(R.string.delete))
                optionList.add(R.drawable.icon_delete)
            }
        }

        val shareBoardDialog = ShareBoardDialog.newInstance(null, textList, optionList, true)
        // A new operation listener is bound to this note's info, so menu taps act on the note that
        // opened the menu.
        shareBoardDialog.setOnOperationClickListener(RecommendMoreOperationListener(info, fragment))
        shareBoardDialog.show(fragment.childFragmentManager, ShareBoardDialog::class.java.simpleName)
    }
}
