/*
 * Shows an owner-only bottom menu for a photo note and carries out the chosen action: opening the
 * original image, deleting the note, or editing it again. showShareBoard or showFragmentShareBoard
 * must run first. They store the note, and the fragment variant also stores the fragment and the
 * source page, in fields that the click handler reads later. Every menu tap is routed to
 * onItemClick, which picks the action from the tapped item's icon id. A delete is confirmed in a
 * dialog and then handed to the DeleteViewModel given to the constructor.
 */
package com.lorroro.mobile.utils;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.entity.PhotoListInfo;
import com.entity.VideoInfo;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.m.R;
import com.lorroro.m.logicwidget.shareWidget.MoreBoardDialog;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.photo.imageBrowse.ImgActivity;
import com.lorroro.m.ui.publish.note.EntryParams;
import com.lorroro.m.ui.viewModel.DeleteViewModel;

import java.util.ArrayList;

public class EditMyNoteHelper {
    /**
     * Only showFragmentShareBoard sets this field and the fragment field. After showShareBoard
     * alone, both keep null or the values from an earlier fragment call, and the edit action
     * passes them on as they are.
     */
    private String prePage;
    private Fragment fragment;
    private PhotoListInfo photoListInfo;

    private DeleteViewModel deleteViewModel;

    public EditMyNoteHelper(DeleteViewModel deleteViewModel) {
        this.deleteViewModel = deleteViewModel;
    }

    /**
     * Attached to every ShareBoardDialog shown here, so all menu taps arrive in onItemClick.
     */
    View.OnClickListener onOperationClickListener = v -> onItemClick(v);

    private void onItemClick(View v) {
        // The tag stored under R.id.tag_item is cast to int and compared with the same drawable
        // ids that the show methods put in the icon list. The tapped view must carry this tag.
        int resId = (int) v.getTag(R.id.tag_item);
        switch (resId) {
            case R.drawable.ic_share_edit:
                if (DialogUtil.checkBindPhoneRequired(v.getContext()))
                    return;
                // Saves the current preview state in old_preview, then opens the note for a second
                // edit (what 3) with request code 22, passing the stored source page and fragment.
                photoListInfo.photo_info.old_preview = photoListInfo.photo_info.is_preview;
                EntryParams entryParams = new EntryParams().setPhotoInfo(photoListInfo.photo_info).setWhat(3).setSecondEdit(true);
                RouteNavigator.openPublishNoteWithPermission(prePage,entryParams, (FragmentActivity) v.getContext(), fragment, 22);
                break;
            case R.drawable.ic_share_delete: {
                if (photoListInfo != null) {
                    if (photoListInfo.photo_info != null) {
                        // Notes whose is_relevance is 1 get their own delete_pic_confirm message
                        // and return early, so the point-deduction check below is skipped.
                        if (photoListInfo.photo_info.is_relevance == 1) {
                            Dialog dialog = new AlertDialog.Builder(v.getContext(), R.style.HHZAlerDialogStyle)
                                    .setTitle(v.getContext().getString(R.string.prompt))
                                    .setMessage(R.string.delete_pic_confirm)
                                    .setNegativeButton(R.string.cancel, (mDialog, which) -> mDialog.dismiss())
                                    .setPositiveButton(R.string.delete, (mDialog, which) -> {
                                        deleteCurrentNote();
                                    }).create();
                            dialog.show();
                            return;
                        }
                    }
                }

                try {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(v.getContext(), R.style.HHZAlerDialogStyle)
                            .setTitle(v.getContext().getString(R.string.prompt));

                    int messageRes = R.string.delete_confirm;
                    // 本人无扣分提示 && 当前图片无扣分属性
                    if (!HHZAccountKitKt.hasPermission("user_permission_delete_note_normal_hint_message") && !photoListInfo.photo_info.isNoCalculateIntegral()) {
                        messageRes = R.string.delete_minus_intergal_confirm;
                    }
                    // In both delete dialogs, confirming calls deleteCurrentNote. Any exception
                    // thrown while building or showing this dialog is only printed.
                    Dialog dialog = dialogBuilder
                            .setMessage(messageRes)
                            .setNegativeButton(R.string.cancel, (mDialog, which) -> mDialog.dismiss())
                            .setPositiveButton(R.string.delete, (mDialog, which) -> {
                                deleteCurrentNote();
                            }).create();
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.drawable.ic_share_eyescan: {
                // The analytics report is sent before the login check, so it is recorded even when
                // a logged-out user is redirected instead of seeing the image.
                AnalysisProxyFactory.create3(AnalysisAPI.class).reportOriginalPicBanner(photoListInfo.photo_info.id, "note");
                if (RouteNavigator.redirectIfNotLoggedIn()) break;
                String url;
                // 优先取类型4的图片地址，没有时取类型1
                if (ContentInfoUtils.getPicUrlById(photoListInfo.photo_info.image_list, photoListInfo.photo_info.pin_pic_id, 4) != null) {
                    url = ContentInfoUtils.getPicUrlById(photoListInfo.photo_info.image_list, photoListInfo.photo_info.pin_pic_id, 4);
                } else {
                    url = ContentInfoUtils.getPicUrlById(photoListInfo.photo_info.image_list, photoListInfo.photo_info.pin_pic_id, 1);
                }
                // The watermark text is the author's nickname only when is_watermarking is 1;
                // otherwise it is an empty string.
                ImgActivity.LaunchImgActivity(v.getContext(), url, photoListInfo.photo_info.id, photoListInfo.user_info.uid, photoListInfo.user_info != null && photoListInfo.user_info.is_watermarking == 1 ? photoListInfo.user_info.nick : "");
                break;
            }
        }
    }

    /**
     * Deletes the note stored by the most recent show call, using its photo id.
     */
    public void deleteCurrentNote() {
        deleteViewModel.deletePhoto(photoListInfo.photo_info.id);
    }

    /**
     * 原图/删除 私有更多按钮底部弹窗
     */
    public void showShareBoard(AppCompatActivity activity, PhotoListInfo photoListInfo) {
        this.photoListInfo = photoListInfo;
        ArrayList<Integer> icons = new ArrayList<Integer>();
        ArrayList<String> title = new ArrayList<String>();
        // Nothing is shown unless the note belongs to the logged-in user. The original-image entry
        // is added only when there is no video or the video has an empty new_pic_url. The delete
        // entry is always added, so the menu has one or two items.
        if (HHZAccountKitKt.isCurrentUser(photoListInfo.user_info.uid)) {
            VideoInfo videoInfo = photoListInfo.photo_info.video_info;
            if (videoInfo == null || TextUtils.isEmpty(videoInfo.new_pic_url)) {
                title.add(activity.getResources().getString(R.string.image_original_pic));
                icons.add(R.drawable.ic_share_eyescan);
            }
            title.add(activity.getResources().getString(R.string.image_delete_pic));
            icons.add(R.drawable.ic_share_delete);
            ShareBoardDialog dialog = ShareBoardDialog.newInstance(null, title, icons, true);
            dialog.setOnOperationClickListener(onOperationClickListener);
            dialog.show(activity.getSupportFragmentManager(), ShareBoardDialog.class.getSimpleName());
        }
    }

    /**
     * Builds the same menu as showShareBoard. It also stores the fragment and source page for the
     * edit action and shows the dialog through the fragment's child fragment manager.
     */
    public void showFragmentShareBoard(Fragment fragment, PhotoListInfo photoListInfo, String prePage) {
        this.photoListInfo = photoListInfo;
        this.fragment = fragment;
        this.prePage = prePage;
        ArrayList<Integer> icons = new ArrayList<Integer>();
        ArrayList<String> title = new ArrayList<String>();
        if (HHZAccountKitKt.isCurrentUser(photoListInfo.user_info.uid)) {
            VideoInfo videoInfo = photoListInfo.photo_info.video_info;
            if (videoInfo == null || TextUtils.isEmpty(videoInfo.new_pic_url)) {
                title.add(fragment.getActivity().getResources().getString(R.string.image_original_pic));
                icons.add(R.drawable.ic_share_eyescan);
            }
            title.add(fragment.getActivity().getResources().getString(R.string.image_delete_pic));
            icons.add(R.drawable.ic_share_delete);
            ShareBoardDialog dialog = ShareBoardDialog.newInstance(null, title, icons, true);
            dialog.setOnOperationClickListener(onOperationClickListener);
            dialog.show(fragment.getChildFragmentManager(), MoreBoardDialog.class.getSimpleName());
        }
    }
}
