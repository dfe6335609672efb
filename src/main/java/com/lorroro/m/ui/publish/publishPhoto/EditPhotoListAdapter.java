/*
 * Pages the photos being edited, one SinglePhotoFragment per list entry, in list order. The
 * adapter reads the caller's list at each call, so the page count follows that list.
 * instantiateItem and destroyItem keep registeredFragments in step with the pages that exist.
 * setPrimaryItem records the page shown now.
 */
package com.lorroro.m.ui.publish.publishPhoto;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.entity.PicEntity;

import java.util.List;

/**
 * 编辑图片列表的每一页: 一张图一个 SinglePhotoFragment; registeredFragments 按位置存着已建好的页
 */
public class EditPhotoListAdapter extends FragmentStatePagerAdapter {

    private final List<PicEntity> photoList;
    public SparseArray<SinglePhotoFragment> registeredFragments = new SparseArray<>();
    private SinglePhotoFragment currentFragment;

    public EditPhotoListAdapter(FragmentManager fm, List<PicEntity> photoList) {
        // With this behaviour only the primary page's fragment goes to RESUMED; the other live
        // pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.photoList = photoList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return SinglePhotoFragment.getInstance(photoList.get(position), position);
    }

    @Override
    public int getCount() {
        return photoList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super returns the saved fragment for this position when it still exists, and otherwise
        // creates one through getItem.
        SinglePhotoFragment fragment = (SinglePhotoFragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        registeredFragments.remove(position);
        // The entry is removed before super destroys the page, so the map never holds a fragment
        // that is gone.
        super.destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        currentFragment = (SinglePhotoFragment) object;
    }

    /**
     * 当前显示的那一页
     */
    public SinglePhotoFragment getCurrentFragment() {
        // Stays null until the pager first calls setPrimaryItem.
        return currentFragment;
    }
}
