/*
 * Pages through prebuilt views in a ViewPager, one per house picture, where view i and picture
 * entry i belong together. Creating a page fills its zoomable image from the entry's original
 * picture URL, and its remark label when there is one. Destroying a page hands the image to
 * PicUtil.recycleView and removes the page.
 */
package com.lorroro.m.adapter;

import android.net.Uri;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.entity.ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleDetailsHouse.ArticleDetailsHousePicInfo;
import com.lorroro.m.utils.PicUtil;

import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;

public class VPAdapter extends PagerAdapter {
	/**
	 * Page views are supplied by the caller and reused across instantiate and destroy; their count
	 * sets the page count.
	 */
	private List<View> viewLists;

	/**
	 * Picture entries, indexed like viewLists, so this list needs at least as many entries as
	 * there are views.
	 */
	private List<ArticleDetailsHousePicInfo> mData;

	public VPAdapter(List<View> viewLists, List<ArticleDetailsHousePicInfo> mData) {
		this.mData = mData;
		this.viewLists = viewLists;
	}

	@Override
	public int getCount() {
		return viewLists.size();

	}

	/**
	 * Pages are identified by identity, because instantiateItem returns the page view itself as
	 * the key object.
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		ImageView mImageView = (ImageView) viewLists.get(position).findViewById(R.id.img_view);
		PicUtil.recycleView(mImageView);
		((ViewPager) container).removeView(viewLists.get(position));
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(getImageView(viewLists.get(position), position), 0);
		return viewLists.get(position);
	}

	private View getImageView(View view, int pos) {
		PhotoDraweeView img_view = (PhotoDraweeView) view.findViewById(R.id.img_view);
		TextView tv_mark = (TextView) view.findViewById(R.id.tv_mark);
		ArticleDetailsHousePicInfo obj = mData.get(pos);
		
		// The remark label is shown only for a non-empty remark. It is never hidden again on this
		// path.
		if (null != tv_mark && null != obj.remark && obj.remark.length() > 0) {
			tv_mark.setVisibility(View.VISIBLE);
			tv_mark.setText(obj.remark);
		}
		img_view.setPhotoUri(Uri.parse(obj.ori_pic_url));
		return view;
	}

}
