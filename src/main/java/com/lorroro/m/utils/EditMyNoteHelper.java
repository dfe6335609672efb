/*
 * Builds a "more" action board for a note that belongs to the signed-in user, and handles the
 * action the user picks. Either showMoreBoard overload stores the note in photoInfo, builds
 * matching title and icon lists, and shows a ShareBoardDialog wired to
 * onOtherOperationClickListener. The listener reads that stored note later, so it acts on
 * whichever note was shown most recently. The clicked view's R.id.tag_item tag carries the icon
 * resource id. That id selects delete (confirm, then delPhoto through the DeleteViewModel), view
 * original, or edit.
 */
package com.lorroro.m.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalysisAPI;
import com.lorroro.m.analysis.AnalysisFactory;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.PhotoListInfo;
import com.lorroro.m.logicwidget.shareWidget.MoreBoardDialog;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.account.bean.LoginEntryParams;
import com.lorroro.m.ui.photo.imageBrowse.ImgActivity;
import com.lorroro.m.ui.publish.note.PublishNoteActivity;
import com.lorroro.m.ui.viewModel.DeleteViewModel;

import java.util.ArrayList;

public class EditMyNoteHelper {
    /**
     * Set by each showMoreBoard call and read by the click listener and delPhoto; it stays null
     * until the first showMoreBoard call.
     */
    private PhotoListInfo photoInfo;
    private DeleteViewModel deleteViewModel;

    public EditMyNoteHelper(DeleteViewModel deleteViewModel) {
        this.deleteViewModel = deleteViewModel;
    }

    /**
     * Fragment variant: nothing is shown unless the note's author uid matches the current user.
     * Strings come from fragment.getActivity(), and the dialog is attached to the child fragment
     * manager.
     */
    public void showMoreBoard(Fragment fragment, PhotoListInfo photoInfo) {
        this.photoInfo = photoInfo;

        // The two lists must stay index-aligned: each title added is followed by its icon. The
        // icon id also becomes the key the click listener switches on.
        ArrayList<Integer> picList = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();

        if (JApplication.getInstance().getCurrentUserCache().isCurrentUser(photoInfo.user_info.uid)) {

            // The original-image entry appears only when there is no video_info or its new_pic_url
            // is empty. For example, a video note with a cover URL gets 2 entries (edit and
            // delete), while a photo note gets 3.
            if (photoInfo.photo_info.video_info == null || TextUtils.isEmpty(photoInfo.photo_info.video_info.new_pic_url)) { // 视频不允许看原图
                titleList.add(fragment.getActivity().getResources().getString(R.string.image_original_pic));
                picList.add(R.mipmap.icon_eyescan);
            }

            titleList.add(fragment.getActivity().getResources().getString(R.string.image_edit_pic));
            picList.add(R.mipmap.share_edit_pic);

            titleList.add(fragment.getActivity().getResources().getString(R.string.image_delete_pic));
            picList.add(R.mipmap.icon_delete);

            // The dialog tag uses MoreBoardDialog's simple name even though a ShareBoardDialog is
            // shown.
            ShareBoardDialog dialog = ShareBoardDialog.newInstance(null, titleList, picList, true);
            dialog.setOnOperationClickListener(onOtherOperationClickListener);
            dialog.show(fragment.getChildFragmentManager(), MoreBoardDialog.class.getSimpleName());
        }
    }

    /**
     * Same logic as the Fragment overload, except strings come from the activity and the dialog
     * uses its support fragment manager. Keep the entries of both overloads in step when changing
     * either.
     */
    public void showMoreBoard(AppCompatActivity activity, PhotoListInfo photoInfo) {
        this.photoInfo = photoInfo;

        ArrayList<Integer> picList = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();

        if (JApplication.getInstance().getCurrentUserCache().isCurrentUser(photoInfo.user_info.uid)) {

            if (photoInfo.photo_info.video_info == null || TextUtils.isEmpty(photoInfo.photo_info.video_info.new_pic_url)) { // 视频不允许看原图
                titleList.add(activity.getResources().getString(R.string.image_original_pic));
                picList.add(R.mipmap.icon_eyescan);
            }

            titleList.add(activity.getResources().getString(R.string.image_edit_pic));
            picList.add(R.mipmap.share_edit_pic);

            titleList.add(activity.getResources().getString(R.string.image_delete_pic));
            picList.add(R.mipmap.icon_delete);

            ShareBoardDialog dialog = ShareBoardDialog.newInstance(null, titleList, picList, true);
            dialog.setOnOperationClickListener(onOtherOperationClickListener);
            dialog.show(activity.getSupportFragmentManager(), MoreBoardDialog.class.getSimpleName());
        }
    }

    //======================================OnOtherOperationClickListener====================================

    //  更多 后面的一些操作的点击的监听
    View.OnClickListener onOtherOperationClickListener = otherOperationItemView -> {

        // The tag is cast to int, so it has to be stored as an Integer under R.id.tag_item. The
        // case labels are the same mipmap ids added to picList.
        switch ((int) otherOperationItemView.getTag(R.id.tag_item)) {

            case R.mipmap.icon_delete: {            // 删除图片
                // Notes with is_relevance == 1 get the delete_pic_confirm message. Other notes get
                // a message chosen by whether the current user is a brand account. Both confirm
                // buttons call delPhoto.
                if (photoInfo != null && photoInfo.photo_info != null && photoInfo.photo_info.is_relevance == 1) {
                    AlertDialog alertDialog = new AlertDialog.Builder(otherOperationItemView.getContext(), R.style.HHZAlerDialogStyle)
                            .setTitle(otherOperationItemView.getContext().getString(R.string.prompt))
                            .setMessage(R.string.delete_pic_confirm)
                            .setNegativeButton(R.string.cancel, (dialog, whitch) -> {
                                dialog.dismiss();
                            })
                            .setPositiveButton(R.string.delete, (dialog, whitch) -> {
                                delPhoto();
                            })
                            .create();
                    alertDialog.show();
                } else {

                    AlertDialog alertDialog = new AlertDialog.Builder(otherOperationItemView.getContext(), R.style.HHZAlerDialogStyle)
                            .setTitle(otherOperationItemView.getContext().getString(R.string.prompt))
                            .setMessage(JApplication.getInstance().getCurrentUserCache().currentUserIsBrand() ? R.string.delete_confirm : R.string.delete_minus_intergal_confirm)
                            .setNegativeButton(R.string.cancel, (dialog, whitch) -> {
                                dialog.dismiss();
                            })
                            .setPositiveButton(R.string.delete, (dialog, whitch) -> {
                                delPhoto();
                            })
                            .create();
                    alertDialog.show();
                }
                break;
            }
            case R.mipmap.icon_eyescan: {                   //查看原图
                // The click is reported to analytics with source "note" before the login gate, so
                // it is counted even when the guest login prompt stops the flow.
                AnalysisFactory.create(AnalysisAPI.class).clickOriginalPic(photoInfo.photo_info.id, "note");
                LoginEntryParams loginEntryParams = new LoginEntryParams()
                        .setText(otherOperationItemView.getContext().getString(R.string.guest_login_scan_pic_title)).setFrom("photo_original");
                // When preLogin returns true, the login entry flow has taken over, so the image
                // viewer opens only when it returns false.
                if (!RouterBase.preLogin(loginEntryParams)) {
                    String bigPicUrl;
                    // Variant 4 of the pinned picture URL is preferred; if getRealUrl returns null
                    // for it, variant 1 is used instead.
                    if (StringUtils.getRealUrl(photoInfo.photo_info.image_list, photoInfo.photo_info.pin_pic_id, 4) == null) {
                        bigPicUrl = StringUtils.getRealUrl(photoInfo.photo_info.image_list, photoInfo.photo_info.pin_pic_id, 1);
                    } else {
                        bigPicUrl = StringUtils.getRealUrl(photoInfo.photo_info.image_list, photoInfo.photo_info.pin_pic_id, 4);
                    }
                    // The watermark text is the author's nickname only when is_watermarking == 1;
                    // otherwise it is an empty string.
                    ImgActivity.LaunchImgActivity(otherOperationItemView.getContext(), bigPicUrl, photoInfo.id, photoInfo.user_info.uid, photoInfo.user_info != null && photoInfo.user_info.is_watermarking == 1 ? photoInfo.user_info.nick : "");
                }
                break;
            }

            case R.mipmap.share_edit_pic: {
                // Editing goes ahead only when needBindPhone returns false.
                if (!DialogUtil.needBindPhone(otherOperationItemView.getContext())) {
                    PublishNoteActivity.EntryParams entryParams = new PublishNoteActivity.EntryParams()
                            .setPhotoInfo(photoInfo.photo_info).setSecondEdit(true);
                    // The caller name is the context's class simple name. The same context is cast
                    // to Activity, so this listener must fire from a view whose context is an
                    // Activity.
                    RouterBase.toPublishNote(otherOperationItemView.getContext().getClass().getSimpleName(),
                            entryParams, (Activity) otherOperationItemView.getContext(), 22);
                }

                break;
            }

        }


    };

    /**
     * Asks the view model to delete the note by the photo id stored by the last showMoreBoard
     * call.
     */
    public void delPhoto() {
        deleteViewModel.deletePhoto(photoInfo.photo_info.id);
    }
}
