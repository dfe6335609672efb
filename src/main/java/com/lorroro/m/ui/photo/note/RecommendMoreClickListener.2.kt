package com.lorroro.m.ui.photo.note

import android.view.View
import com.entity.PhotoListInfo
import com.lorroro.m.R
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.ui.account.UserManager

internal class RecommendMoreClickListener(private val fragment: SingleRowNoteDetailFragment) : View.OnClickListener {

    override fun onClick(it: View) {
        // The clicked view carries its PhotoListInfo under R.id.info; without it the click does
        // nothing.
        val info = it.getTag(R.id.info) as? PhotoListInfo ?: return
        val optionList = ArrayList<Int>()
        val textList = ArrayList<String>()
        // Labels and icons are added in pairs so each index matches. If the fragment is detached,
        // both lists stay empty and the dialog still opens.
        fragment.activity?.let { act ->
            if ((info.photo_info?.image_list?.size ?: 0) > 0) {
                textList.add(act.resources.getString(R.string.export_image))
                optionList.add(R.drawable.icon_share_image)
            }
            // Other users' notes get hide; the current user's own note gets edit and delete.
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
        shareBoardDialog.setOnOperationClickListener(RecommendMoreOperationListener(info, this))
        shareBoardDialog.show(fragment.childFragmentManager, ShareBoardDialog::class.java.simpleName)
    }
}
