/*
 * Fills one card of a waterfall feed: a cover image, a tag label, a title and a colored border
 * around the photo container. bindData stores the position and item on itemView as tags, so the
 * click listener given to the constructor can read which item was tapped. It then picks the label,
 * title and cover source by content type. loadCoverImage sizes the image view to the cover's
 * aspect ratio before loading it.
 */
package com.lorroro.m.ui.userCenter.photo;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ContentInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.ViewHolder;
import com.lorroro.m.utils.ColorHelper;
import com.lorroro.m.utils.ViewBorderHelper;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class WaterFallArticleViewHolder extends ViewHolder {
    @BindView(R.id.mIvPhoto)
    HhzImageView mIvPhoto;
    @BindView(R.id.mTvTag)
    TextView mTvTag;
    @BindView(R.id.mTvContent)
    TextView mTvContent;
    @BindView(R.id.mLinPhoto)
    LinearLayout mLinPhoto;

    public WaterFallArticleViewHolder(View itemView, View.OnClickListener onclickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(onclickListener);
    }

    public void bindData(ContentInfo contentInfo, int postion) {
        // Tags are written before any type check, so a click on an item of an unknown type still
        // carries its position and object.
        itemView.setTag(R.id.tag_position, postion);
        itemView.setTag(R.id.tag_object, contentInfo);

        // The default color comes from the palette without a title. Each known type replaces it
        // with a color chosen from its title.
        int color = ColorHelper.ColorPalette.getColor();
        int type = contentInfo.type;
        // Types 1, 2, 20 and 5 read from the article, guide, guide and blank parts respectively.
        // Any other type leaves the text and image from an earlier bind in place but still sets
        // the border.
        if (type == 1) { //图片整屋
            mTvTag.setText("整屋");
            mTvContent.setText(contentInfo.article.article_info.title);
            loadCoverImage(mIvPhoto, contentInfo.article.article_info.cover_pic_url);
            color = ColorHelper.ColorPalette.getColor(contentInfo.article.article_info.title);
        } else if (type == 2) { //图片攻略
            mTvTag.setText("文章");
            mTvContent.setText(contentInfo.guide.guide_info.title);
            loadCoverImage(mIvPhoto, contentInfo.guide.guide_info.cover_pic_url);
            color = ColorHelper.ColorPalette.getColor(contentInfo.guide.guide_info.title);
        } else if (type == 20) { //图片专题
            mTvTag.setText("专题");
            mTvContent.setText(contentInfo.guide.guide_info.title);
            loadCoverImage(mIvPhoto, contentInfo.guide.guide_info.cover_pic_url);
            color = ColorHelper.ColorPalette.getColor(contentInfo.guide.guide_info.title);
        } else if (type == 5) {
            mTvTag.setText("文章");
            mTvContent.setText(contentInfo.blank.blank_info.title);
            loadCoverImage(mIvPhoto, contentInfo.blank.blank_info.cover_pic_url);
            color = ColorHelper.ColorPalette.getColor(contentInfo.blank.blank_info.title);
        }
        ViewBorderHelper.setBorder(mLinPhoto, color, 3);
    }

    private void loadCoverImage(final HhzImageView imageView, String imgPath) {
        // A null or empty path clears the previous image and returns early, so the view keeps its
        // previous aspect ratio.
        if (TextUtils.isEmpty(imgPath)) {
            imageView.setImageDrawable(null);
            return;
        }
        // 瀑布流的item根据封面图设置高度

        int width = BitmapUtils.getImageWidth(imgPath);
        int height = BitmapUtils.getImageHeight(imgPath);
        // For example, a 600 by 400 cover gives a ratio of 1.5, so the view is laid out wider than
        // tall. The width is cast to float first so the division keeps the fraction.
        float ratio = (float) width / (float) height;
        imageView.setAspectRatio(ratio);

        // The ratio is set before the load, so the view takes its size before the image arrives.
        BaseHhzImageLoader.loadImage(imageView, imgPath);
    }
}
