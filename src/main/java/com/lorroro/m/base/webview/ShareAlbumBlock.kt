/*
 * Builds the share payload of an album from its id and share info and offers edit or delete rows
 * beside it. A click is routed by the icon id that the board keeps on the clicked row.
 */
package com.lorroro.m.base.webview

import android.view.View
import android.webkit.WebView
import com.entity.ShareAlbumEntity
import com.entity.ShareInfoWithAna
import com.lorroro.m.R
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.RouteNavigator

/**
 * The share board of an album page: edit and delete rows as the album allows (delete goes through the page's
 * DeleteAlbumViewModel, whose result closes the page).
 */
fun shareAlbumBlock(webView: WebView, album: ShareAlbumEntity, activity: BaseLifeCycleWebActivityNormal) {
    val shareInfoWithAna = ShareInfoWithAna()
    shareInfoWithAna.type = "album"
    shareInfoWithAna.value = album.album_id
    shareInfoWithAna.shareInfo = album.share_info
    // The titles and icons lists stay parallel: entry i of each describes the same row, so each
    // row appends to both at once.
    val titles = ArrayList<String>()
    val icons = ArrayList<Int>()
    if (album.is_can_edit) {
        titles.add(activity.getString(R.string.image_edit_pic))
        icons.add(R.drawable.ic_share_edit)
    }
    if (album.is_can_delete) {
        titles.add(activity.getString(R.string.delete))
        icons.add(R.drawable.ic_share_delete)
    }
    val dialog = ShareBoardDialog.newInstance(shareInfoWithAna, titles, icons)
    dialog.onOperationClickListener = View.OnClickListener { v ->
        if (v.getTag(R.id.tag_item) as Int == R.drawable.ic_share_edit) {
            RouteNavigator.toEditAlbumInfo(album.album_id)
        } else {
            // Any row whose tag is not the edit icon is handled as delete; the only rows added
            // above are edit and delete.
            activity.deleteViewModel.deleteAlbum(album.album_id)
        }
        // The board closes after either action, once the action has been started.
        dialog.dismiss()
    }
    dialog.show(activity.supportFragmentManager, ShareBoardDialog::class.java.simpleName)
}
