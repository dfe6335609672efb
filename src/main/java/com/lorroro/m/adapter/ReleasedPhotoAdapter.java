/*
 * Shows a flat list of photo entries as a grid of rows, three square image cells per row. The row
 * count and each row's slice of the list both come from row index times three, so row p binds
 * entries 3p, 3p+1 and 3p+2. Each filled cell loads an image through Fresco, gets the shared click
 * listener, and is greyed out when its entry has joined an activity. Cells past the end of the
 * list are hidden but keep their space, so the last row stays aligned.
 */
package com.lorroro.m.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.lorroro.m.R;
import com.lorroro.m.entity.ReleasedPhotoEntity.ReleasedPhotoInfo.RPInfo;

import java.util.List;

public class ReleasedPhotoAdapter extends BaseAdapter {
	/**
	 * Flat list of entries; the adapter never copies or changes it, so callers edit it and then
	 * call notifyDataSetChanged.
	 */
	private List<RPInfo> mData;
	private LayoutInflater mInflater;
	/**
	 * When non-empty, cells load the full pic_url; when null or empty they load thumb_pic_url
	 * instead.
	 */
	private String activity_id;
	private String activityTxt;
	/**
	 * One listener is shared by every cell. The entry for a clicked cell is stored on the view
	 * under the R.id.iv_tag key.
	 */
	private OnClickListener onOldPhotoClickListener;

	public ReleasedPhotoAdapter(Context context, List<RPInfo> mData, String activity_id, String activityTxt, OnClickListener onOldPhotoClickListener) {
		this.mData = mData;
		this.activity_id = activity_id;
		this.activityTxt=activityTxt;
		this.onOldPhotoClickListener = onOldPhotoClickListener;
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * Rounds the entry count up to whole rows: 7 entries give 7 / 3 = 2 full rows plus one partial
	 * row, so 3. Zero entries give zero rows.
	 */
	@Override
	public int getCount() {
		return (mData.size() % 3) == 0 ? mData.size() / 3 : (mData.size() % 3) == 1 ? mData.size() / 3 + 1 : (mData.size() % 3) == 2 ? mData.size() / 3 + 1 : 0;
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	class ViewHolder {
		SimpleDraweeView sdw1, sdw2, sdw3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The aspect ratio is set only when the row is first inflated, because recycled rows keep
		// their holder and settings.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.three_drawable, null);
			holder.sdw1 = (SimpleDraweeView) convertView.findViewById(R.id.sdv_1);
			holder.sdw2 = (SimpleDraweeView) convertView.findViewById(R.id.sdv_2);
			holder.sdw3 = (SimpleDraweeView) convertView.findViewById(R.id.sdv_3);
			holder.sdw1.setAspectRatio(1.0f);
			holder.sdw2.setAspectRatio(1.0f);
			holder.sdw3.setAspectRatio(1.0f);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImagePipeline imagePipeline = Fresco.getImagePipeline();
		// Colour used as the grey-out filter for entries whose is_join_activity is 1.
		int color = holder.sdw1.getContext().getResources().getColor(R.color.dark_gray);
		// The first cell always has data, because a row only exists when index 3p is inside the
		// list.
		RPInfo rpInfo = mData.get(position * 3);
		holder.sdw1.setTag(R.id.iv_tag, rpInfo);
		// The URL is also stored as the plain tag, separate from the keyed tag that holds the
		// entry.
		if (!TextUtils.isEmpty(activity_id)) {
			holder.sdw1.setTag(rpInfo.pic_url);
			if (holder.sdw1.getTag() != null && holder.sdw1.getTag().equals(rpInfo.pic_url)) {
				holder.sdw1.setImageURI(Uri.parse(rpInfo.pic_url));
			} else {
				imagePipeline.evictFromMemoryCache(Uri.parse(holder.sdw1.getTag().toString()));
			}
		} else {
			holder.sdw1.setTag(rpInfo.thumb_pic_url);
			if (holder.sdw1.getTag() != null && holder.sdw1.getTag().equals(rpInfo.thumb_pic_url)) {
				holder.sdw1.setImageURI(Uri.parse(rpInfo.thumb_pic_url));
			} else {
				imagePipeline.evictFromMemoryCache(Uri.parse(holder.sdw1.getTag().toString()));
			}
		}
		holder.sdw1.setOnClickListener(onOldPhotoClickListener);
		// The filter is cleared explicitly in the other branch, so a recycled cell does not stay
		// grey from an earlier entry.
		if (rpInfo.is_join_activity == 1) {
			holder.sdw1.setColorFilter(color);
		} else {
			holder.sdw1.setColorFilter(null);
		}
		// The second and third cells are bound only when their index is in range. For 7 entries,
		// row 2 binds only index 6 and hides the other two cells.
		if ((position * 3 + 1) < mData.size()) {
			rpInfo = mData.get(position * 3 + 1);
			holder.sdw2.setTag(R.id.iv_tag, rpInfo);
			if (!TextUtils.isEmpty(activity_id)) {
				holder.sdw2.setTag(rpInfo.pic_url);
				if (holder.sdw2.getTag() != null && holder.sdw2.getTag().equals(rpInfo.pic_url)) {
					holder.sdw2.setImageURI(Uri.parse(rpInfo.pic_url));
				} else {
					imagePipeline.evictFromMemoryCache(Uri.parse(holder.sdw2.getTag().toString()));
				}
			} else {
				holder.sdw2.setTag(rpInfo.thumb_pic_url);
				if (holder.sdw2.getTag() != null && holder.sdw2.getTag().equals(rpInfo.thumb_pic_url)) {
					holder.sdw2.setImageURI(Uri.parse(rpInfo.thumb_pic_url));
				} else {
					imagePipeline.evictFromMemoryCache(Uri.parse(holder.sdw2.getTag().toString()));
				}
			}
			holder.sdw2.setOnClickListener(onOldPhotoClickListener);
			if (rpInfo.is_join_activity == 1) {
				holder.sdw2.setColorFilter(color);
			} else {
				holder.sdw2.setColorFilter(null);
			}
			// Visibility is set back to VISIBLE on every bind, because a recycled row may have
			// been hidden as the last partial row.
			holder.sdw2.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the empty slot's width, so the filled cells keep
			// their column positions.
			holder.sdw2.setVisibility(View.INVISIBLE);
		}
		if ((position * 3 + 2) < mData.size()) {
			rpInfo = mData.get(position * 3 + 2);
			holder.sdw3.setTag(R.id.iv_tag, rpInfo);
			if (!TextUtils.isEmpty(activity_id)) {
				holder.sdw3.setTag(rpInfo.pic_url);
				if (holder.sdw3.getTag() != null && holder.sdw3.getTag().equals(rpInfo.pic_url)) {
					holder.sdw3.setImageURI(Uri.parse(rpInfo.pic_url));
				} else {
					imagePipeline.evictFromMemoryCache(Uri.parse(holder.sdw3.getTag().toString()));
				}
			} else {
				holder.sdw3.setTag(rpInfo.thumb_pic_url);
				if (holder.sdw3.getTag() != null && holder.sdw3.getTag().equals(rpInfo.thumb_pic_url)) {
					holder.sdw3.setImageURI(Uri.parse(rpInfo.thumb_pic_url));
				} else {
					imagePipeline.evictFromMemoryCache(Uri.parse(holder.sdw3.getTag().toString()));
				}
			}
			holder.sdw3.setOnClickListener(onOldPhotoClickListener);
			if (rpInfo.is_join_activity == 1) {
				holder.sdw3.setColorFilter(color);
			} else {
				holder.sdw3.setColorFilter(null);
			}
			holder.sdw3.setVisibility(View.VISIBLE);
		} else {
			holder.sdw3.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
