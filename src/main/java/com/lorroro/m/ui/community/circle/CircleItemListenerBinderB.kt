/*
 * Registers inline handlers on a CircleItemListeners instance, and each one reads the
 * CircleFragment's list, view models and analytics state only when it fires. Handlers that receive
 * a position index into circleFragment.list, so that position must still be valid for the list at
 * callback time. One handler opens a dialog and, inside its configuration block, attaches further
 * item, footer, page-change and header callbacks that also index the same list. The photo handlers
 * pass their argument straight to the view model, and view clicks pass the view itself.
 */
package com.lorroro.m.ui.community.circle

import com.entity.ContentInfo
import com.entity.PhotoInfo
import com.entity.PhotoListInfo
import com.entity.ShareInfoWithAna
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.community.circle.viewholder.CircleItemListeners

class CircleItemListenerBinderB(private val circleFragment: CircleFragment): (CircleItemListeners) -> Unit {

    override fun invoke(bindData: CircleItemListeners) {
        // Opens circle detail for the entry's circle, where circleId may be null and a missing
        // statSign becomes an empty string.
        bindData.setOnFollowClick { position ->
            val info = circleFragment.list[position]
            RouteNavigator.toCircleDetail(info.photo?.photo_info?.circle_info?.circleId,
                info.photo?.statSign ?: "",
                circleFragment.prePage)
        }
        // The block's setters register the dialog's own callbacks, and the it in each one is again
        // an index into circleFragment.list.
        bindData.setOnDeleteClick { position ->
            circleFragment.showDialog(position) {

                setOnItemClick {
                    circleFragment.viewModel.reportPhotoExposure(circleFragment.list[it])
                }

                setOnItemLongClick {
                    circleFragment.viewModel.toggleFavoriteContent(
                        circleFragment.list[it],
                        circleFragment.behaviorViewModel
                    )
                }

                setOnFooterClick {
                    val photoInfo: PhotoInfo? = circleFragment.list[it].photo?.photo_info
                    // The photo entry opens only when photo_info exists, and the fragment's
                    // activity is passed even if it is null.
                    if (photoInfo != null) {
                        circleFragment.viewModel.openPhotoEntry(photoInfo, circleFragment.activity)
                    }
                }
                setOnPageChange {
                    val photoZy: PhotoListInfo? = circleFragment.list[it].photo
                    if(photoZy != null) {
                        // The delete dialog needs a Context, so nothing happens while the fragment
                        // has none, and a missing photo id is sent as an empty string.
                        circleFragment.context?.let { it1 ->
                            circleFragment.viewModel.showDeleteDialog(
                                photoZy.photo_info?.is_relevance,
                                photoZy.photo_info?.id ?: "",
                                it1,
                                circleFragment.deleteViewModel,
                                photoZy.photo_info.isNoCalculateIntegral
                            )
                        }
                    }
                }
                setOnHeaderClick{
                    // The share info is created before the null check, so the share board still
                    // opens for an entry without a photo, with the info fields left unset.
                    val analysisInfo = ShareInfoWithAna()
                    val photo: PhotoListInfo? = circleFragment.list[it].photo
                    if (photo != null) {
                        // This writes obj_id into the fragment's own fromAna, which later handlers
                        // also pass on.
                        circleFragment.fromAna.obj_id = photo.photo_info?.id ?: ""
                        analysisInfo.type = "note"
                        analysisInfo.value = photo.photo_info?.id
                        analysisInfo.fromAnalysisInfo = circleFragment.fromAna
                        analysisInfo.fromAnalysisInfo.statSign = photo.statSign
                        analysisInfo.shareInfo = photo.share_info
                    }
                    // The dialog is shown on the fragment's childFragmentManager, tagged with its
                    // class's simple name.
                    ShareBoardDialog.newInstance(analysisInfo, null, null, false, false).show(circleFragment.childFragmentManager, ShareBoardDialog::class.java.simpleName)
                }
            }
        }

        // This callback receives a view rather than a position.
        bindData.setOnViewClick { view ->
            circleFragment.viewModel.onPhotoItemClick(view, circleFragment.imageDetailViewModel, circleFragment.fromAna, circleFragment.prePage)
        }

        bindData.setOnShareClick { position ->
            val photo: PhotoListInfo? = circleFragment.list[position].photo
            photo?.let {
                // The click is reported only when the entry has a photo, using the entry's own
                // statSign rather than photo.statSign.
                circleFragment.viewModel.reportPhotoClick(it, circleFragment.fromAna, circleFragment.prePage, circleFragment.list[position].statSign)
            }
        }

        // This handler and the next three forward the callback argument unchanged, without
        // indexing the list.
        bindData.setOnPhotoClick({
            circleFragment.viewModel.toggleLike(it, circleFragment.behaviorViewModel, circleFragment.fromAna)
        })

        bindData.setOnPhotoLongClick({
            circleFragment.viewModel.toggleFavoritePhoto(it, circleFragment.behaviorViewModel, circleFragment.fromAna)
        })

        bindData.setOnPhotoDisplay({
            circleFragment.viewModel.openComment(it, circleFragment.fromAna)
        })

        bindData.setOnPhotoCollect({
            circleFragment.viewModel.deletePhoto(it)
        })

        bindData.setOnUnfollowClick {
            // An entry without a photo passes null user info to openUserHome.
            circleFragment.viewModel.openUserHome(
                circleFragment.list[it].photo?.user_info,
                circleFragment.fromAna)
        }
    }

}
