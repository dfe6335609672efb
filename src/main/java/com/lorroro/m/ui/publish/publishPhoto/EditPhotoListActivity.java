/*
 * Chooses the photo editor fragment from the launch extras and hosts it in fl_content. The same
 * extras go to either fragment. obj_type is passed only to the full editor, and the crop-only one
 * gets a fixed 0 in its place. onActivityResult passes crop results and picked tags to whichever
 * fragment is shown.
 */
package com.lorroro.m.ui.publish.publishPhoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.PhotoTag;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

/**
 * 编辑所选图片 (标签、花字、剪裁): enable_add_tag 为 false 时只能剪裁; 剪裁 (100) 和选标签 (203) 的结果交给当前页
 */
@Route(path = "/publish/edit_photo_list")
public class EditPhotoListActivity extends BaseLifyCycleActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent intent = getIntent();
        Fragment fragment;
        // The extra defaults to true, so a caller that leaves out enable_add_tag gets the full
        // editor.
        if (intent.getBooleanExtra("enable_add_tag", true)) {
            fragment = EditPhotoListFragment.getInstance(intent.getParcelableArrayListExtra("photo_list"), intent.getIntExtra("type", 0),
                    intent.getIntExtra("target_index", 0), intent.getStringExtra("obj_id"), intent.getStringExtra("obj_type"));
        } else {
            fragment = EditPhotoListOnlyCropFragment.getInstance(intent.getParcelableArrayListExtra("photo_list"), intent.getIntExtra("type", 0),
                    intent.getIntExtra("target_index", 0), intent.getStringExtra("obj_id"), 0);
        }
        // Both fragment kinds are added under EditPhotoListFragment's simple name. This is why the
        // single tag lookup in onActivityResult finds the crop-only fragment too.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment, EditPhotoListFragment.class.getSimpleName()).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one with no data, leaves the fragment as it is.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(EditPhotoListFragment.class.getSimpleName());
        // A crop result goes to either fragment type, after an instanceof check picks the right
        // cast.
        if (requestCode == 100) {
            if (fragment instanceof EditPhotoListFragment) {
                ((EditPhotoListFragment) fragment).showCroppedImage(data.getParcelableExtra(CropImageFragment.EXTRA_CROP_INFO));
            } else if (fragment instanceof EditPhotoListOnlyCropFragment) {
                ((EditPhotoListOnlyCropFragment) fragment).showCroppedImage(data.getParcelableExtra(CropImageFragment.EXTRA_CROP_INFO));
            }
        } else if (requestCode == 203 && fragment instanceof EditPhotoListFragment) {
            // A tag result is used only by the full editor; the crop-only fragment ignores code
            // 203.
            PhotoTag tag = data.getParcelableExtra("tap_pid_tag");
            ((EditPhotoListFragment) fragment).addLabel(tag);
        }
    }
}
