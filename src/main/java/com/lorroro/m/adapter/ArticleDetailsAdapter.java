/*
 * Backs a list of article photos. Each row shows a section title, a square image, like, favorite
 * and comment counts, and a description with clickable parts. Rows are recycled through a
 * ViewHolder kept in the view's tag. A section title is shown only when an item's name differs
 * from the previous item's, so consecutive photos with the same name share one header. Tapping the
 * image opens the photo's detail page unless the adapter is in preview mode or the photo is marked
 * deleted.
 */
package com.lorroro.m.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.lorroro.m.R;
import com.lorroro.m.entity.ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleDetailsPhoto.ArticleDetailsPhotoInfo;
import com.lorroro.m.ui.acitivty.flipImage.PhotoDetailsActivity;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.ToastUtil;

import java.util.List;

public class ArticleDetailsAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<ArticleDetailsPhotoInfo> dataList;
    /**
     * When true, taps on an image do nothing.
     */
    private boolean isPreView;
    /**
     * Used here only to evict an image URI from Fresco's memory cache.
     */
    private ImagePipeline imagePipeline = Fresco.getImagePipeline();

    public ArticleDetailsAdapter(Context context, List<ArticleDetailsPhotoInfo> gList, boolean isPreView) {
        mInflater = LayoutInflater.from(context);
        dataList = gList;
        this.isPreView = isPreView;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder holder;
        // A fresh row is inflated only when no recycled view is offered. Its child views are
        // looked up once and stored in the tag for later binds.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_space_photo, null);
            holder = new ViewHolder();
            holder.tv_space_title = (TextView) convertView.findViewById(R.id.tv_space_title);
            holder.iv_photo = (SimpleDraweeView) convertView.findViewById(R.id.iv_photo);
            holder.tv_collect_num = (TextView) convertView.findViewById(R.id.tv_collect_num);
            holder.tv_private_num = (TextView) convertView.findViewById(R.id.tv_private_num);
            holder.tv_comm_num = (TextView) convertView.findViewById(R.id.tv_comm_num);
            holder.tv_photo_describe = (TextView) convertView.findViewById(R.id.tv_photo_describe);
            holder.v_shadow = convertView.findViewById(R.id.v_shadow);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ArticleDetailsPhotoInfo info = dataList.get(position);
        // The listener reads the photo from the image's iv_tag tag at click time rather than using
        // the captured info. It therefore acts on whichever item was last bound to that recycled
        // view.
        View.OnClickListener imgListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if(!isPreView){
            		 ArticleDetailsPhotoInfo info = (ArticleDetailsPhotoInfo) v.getTag(R.id.iv_tag);
            		 // An is_del of 1 only shows a toast; any other value opens
            		 // PhotoDetailsActivity with the photo id.
            		 if(info.is_del == 1){
            			 ToastUtil.show(v.getContext(), "图片已被删除！");
        			 }else{
        				 PhotoDetailsActivity.LaunchPhotoDetailsActivity(v.getContext(), info.photo_id);
        			 }
            	}
            }
        };
        
        // 与上一项名称相同时不再显示分组标题
        View v = (View) holder.tv_space_title.getParent();
        holder.tv_space_title.setText(info.name);
        // The header is the title's parent view, and its visibility is set on every bind because a
        // recycled row may carry an earlier state. Example: names A, A, B show headers at
        // positions 0 and 2 only.
        if (position == 0) {
            v.setVisibility(View.VISIBLE);
        } else {
            String lastDate = dataList.get(position - 1).name;
            String todayDate = dataList.get(position).name;
            if (!lastDate.equals(todayDate)) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
        }

        DialogUtil.initActionNum(holder.tv_collect_num, 1, info.counter.like);
        DialogUtil.initActionNum(holder.tv_private_num, 2, info.counter.favorite);
        DialogUtil.initActionNum(holder.tv_comm_num, 3, info.counter.comment);
        // LinkMovementMethod is needed for the clickable spans built by
        // MTextUtils.addClickablePart to react to taps.
        holder.tv_photo_describe.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder ssb = MTextUtils.addClickablePart(holder.tv_photo_describe.getContext(), info.remark);
        holder.tv_photo_describe.setText(ssb, TextView.BufferType.SPANNABLE);
        
        DensityUtil.fitViewForDisplayPart(holder.v_shadow, 5, 1, 1);
        DensityUtil.fitViewForDisplayPart(holder.iv_photo, 1, 1, 1);
        // An aspect ratio of 1 keeps the drawee's height equal to its width.
        holder.iv_photo.setAspectRatio(1);
        
        // The image carries two tags: the keyed iv_tag holds the photo for the click listener, and
        // the unkeyed tag holds its URL.
        holder.iv_photo.setTag(R.id.iv_tag, info);
        holder.iv_photo.setTag(info.pic_url);
        // The unkeyed tag was set to pic_url on the line above, so this branch loads the image
        // whenever pic_url is non-null.
        if (holder.iv_photo.getTag() != null && holder.iv_photo.getTag().equals(info.pic_url)) {
			holder.iv_photo.setImageURI(Uri.parse(info.pic_url));
        } else {
        	imagePipeline.evictFromMemoryCache( Uri.parse(holder.iv_photo.getTag().toString()));
        }
        holder.iv_photo.setOnClickListener(imgListener);
        return convertView;
    }

    private class ViewHolder {
        private SimpleDraweeView iv_photo;
        private TextView tv_space_title;
        private TextView tv_collect_num;
        private TextView tv_private_num;
        private TextView tv_comm_num;
        private TextView tv_photo_describe;
        private View v_shadow;
    }
}
