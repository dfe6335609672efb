package com.lorroro.m.ui.photo.imageBrowse.bigImgFlip;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.entity.PicEntity;

import java.util.List;

/**
 * One BigImgFragment per picture, each with the same watermark. The list is shared with the
 * activity, which removes a deleted picture from it and then notifies this adapter.
 */
public class BigImgFlipAdapter extends FragmentStatePagerAdapter {

    private final List<PicEntity> photoList;
    private final String waterMark;

    public BigImgFlipAdapter(FragmentManager fm, List<PicEntity> photoList, String waterMark) {
        super(fm);
        this.photoList = photoList;
        this.waterMark = waterMark;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return BigImgFragment.newInstance(photoList.get(position), waterMark);
    }

    @Override
    public int getCount() {
        return photoList == null ? 0 : photoList.size();
    }

    /**
     * Every page is rebuilt on notifyDataSetChanged, so a removed picture does not leave its page
     * behind.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
