/*
 * Shows the media of one PhotoListInfo in a ConvenientBanner. The banner shows a paged list of
 * images with a page counter, a single video page, or is hidden so the plain image view shows
 * instead. The container is sized to the screen width, with a height taken from the media's
 * width-to-height ratio. The video controls act only when the last bind chose the video branch,
 * and they find the player in the first child of the banner's ViewPager. The stored listeners are
 * passed on to the page holders and the page change callback.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.VideoStateInfo;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.entity.PhotoListInfo;
import com.entity.PicEntity;
import com.entity.VideoInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.ui.common.listener.OnLikePhotoListener;
import com.lorroro.m.ui.publish.video.PreVideoPlayer;
import com.lorroro.m.widget.HhzHeaderLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NoteImgViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout container;
    ConvenientBanner banner;
    ImageView imageView;
    TextView pageCountText;
    /**
     * Width divided by height of the current media. The image page factory reads this field each
     * time it builds a page, so a later bind also changes the ratio seen by those pages.
     */
    private float ratio = 1.0f;
    /**
     * Set by every bind branch, and checked by the four video methods before they touch the
     * ViewPager.
     */
    private boolean isVideo;
    OnLikePhotoListener likePhotoListener;
    View.OnClickListener onClickListener, onClickListener2, onClickListener3;
    HhzHeaderLayout.ChangePhotoListener changePhotoListener;

    public NoteImgViewHolder(View itemView,
                             OnLikePhotoListener onLikePhotoListener,
                             View.OnClickListener longImageListener,
                             View.OnClickListener clickListener,
                             View.OnClickListener textClickLister,
                             HhzHeaderLayout.ChangePhotoListener changePhotoListener) {
        super(itemView);
        bindViews(itemView);
        // With looping off, the banner stops at the first and last pages.
        banner.setCanLoop(false);
        this.onClickListener = clickListener;
        this.likePhotoListener = onLikePhotoListener;
        this.onClickListener2 = longImageListener;
        this.onClickListener3 = textClickLister;
        this.changePhotoListener = changePhotoListener;
    }

    private void bindViews(View itemView) {
        container = itemView.findViewById(R.id.rlPic);
        imageView = itemView.findViewById(R.id.imgPic);
        pageCountText = itemView.findViewById(R.id.tv_page);
        banner = itemView.findViewById(R.id.bannerFeeds);
    }

    /**
     * The video branch sets exactly one page, so child 0 of the ViewPager is where the player
     * lives. The same lookup is repeated in the methods below, and each does nothing when no
     * player is found.
     */
    public void finishAnalysis() {
        if (isVideo) {
            View view = banner.getViewPager().getChildAt(0);
            PreVideoPlayer videoPlayer = view.findViewById(R.id.videoPlayer);
            if (videoPlayer != null) {
                videoPlayer.finishAna();
            }

        }
    }

    /**
     * Returns null for image or empty binds, or when no player view is found.
     */
    public VideoStateInfo getVideoState() {
        if (isVideo) {
            View view = banner.getViewPager().getChildAt(0);
            PreVideoPlayer videoPlayer = view.findViewById(R.id.videoPlayer);
            if (videoPlayer != null) {
                return videoPlayer.getVideoStateInfo();
            }
        }
        return null;
    }

    public void pauseVideo() {
        if (isVideo) {
            View view = banner.getViewPager().getChildAt(0);
            PreVideoPlayer videoPlayer = view.findViewById(R.id.videoPlayer);
            if (videoPlayer != null) {
                videoPlayer.pause();
            }
        }
    }

    public void playVideo() {
        if (isVideo) {
            View view = banner.getViewPager().getChildAt(0);
            PreVideoPlayer videoPlayer = view.findViewById(R.id.videoPlayer);
            // A video that has already finished is not restarted.
            if (videoPlayer != null && !videoPlayer.isPlayCompleted()) {
                videoPlayer.play();
            }
        }
    }

    /**
     * Images take priority: the video branch runs only when image_list is empty, and the last
     * branch runs when there is no photo_info or no media.
     */
    public void bind(final PhotoListInfo photoListInfo, VideoStateInfo videoState, boolean onlyPlayPlayer) {
        if (photoListInfo.photo_info != null && photoListInfo.photo_info.image_list.size() != 0) {
            // Image holders may be recycled, while the video branch turns recycling off so the
            // holder that owns the player is not handed to another row.
            setIsRecyclable(true);
            isVideo = false;
            final List<PicEntity> imageList = new ArrayList<>();
            banner.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            // A private copy is captured by the page listener below, so a page index maps to the
            // list as it stood when bind ran.
            imageList.addAll(photoListInfo.photo_info.image_list);
            //自适应图片尺寸
            PicEntity picEntity = imageList.get(0);
            float imageWidth = BitmapUtils.getImageWidth(picEntity.pic_url);
            float imageHeight = BitmapUtils.getImageHeight(picEntity.pic_url);
            ratio = imageWidth / imageHeight;
            // Ratios of 2 or more, or of 0.5 or less, fall back to a square. A 3000x1000 image
            // gives ratio 3, so the box becomes square, while 1200x900 gives about 1.33 and keeps
            // its shape.
            if (ratio >= 2 || ratio <= 0.5f) {
                ratio = 1.0f;
            }
            //根据屏幕尺寸和图片比例设置控件大小
            ViewGroup.LayoutParams imageParam = container.getLayoutParams();
            imageParam.width = DisplayUtils.getScreenWidth();
            // Height is the screen width divided by the ratio and then truncated. On a 1080 px
            // wide screen a 1.33 ratio gives a height of 810.
            imageParam.height = (int) (DisplayUtils.getScreenWidth() / ratio);
            container.setLayoutParams(imageParam);

            if (imageList.size() > 1) {
                pageCountText.setVisibility(View.VISIBLE);
                // pin_index starts at 0 but is shown starting at 1, so pin_index 2 of 5 images
                // reads "3/5".
                pageCountText.setText((photoListInfo.photo_info.pin_index + 1 + "/" + imageList.size()));
            } else {
                pageCountText.setVisibility(View.GONE);
            }
            banner.setPages(
                    () -> new NoteImageHolder(onClickListener2, null, onClickListener3,
                            likePhotoListener, photoListInfo, null, ratio),
                    imageList
            );
            // The banner starts on the first page, so it only needs to jump when the saved index
            // is not zero.
            if (photoListInfo.photo_info.pin_index != 0) {
                banner.setcurrentitem(photoListInfo.photo_info.pin_index);
            }

            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The chosen page is written back into photoListInfo, so a later bind of the
                    // same entry reopens it, and the container tag and the listener receive the
                    // same position.
                    photoListInfo.photo_info.pin_index = position;
                    photoListInfo.photo_info.pin_pic_id = imageList.get(position).pic_id;
                    pageCountText.setText((photoListInfo.photo_info.pin_index + 1 + "/" + imageList.size()));
                    container.setTag(R.id.tag_id, position);
                    changePhotoListener.onPhotoChanged(imageList.get(position).pic_url, imageList.get(position).pic_id, position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else if (photoListInfo.photo_info != null && photoListInfo.photo_info.video_info != null) {
            setIsRecyclable(false);
            isVideo = true;
            banner.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            VideoInfo videoInfo = photoListInfo.photo_info.video_info;
            float imageWidth = BitmapUtils.getImageWidth(videoInfo.ori_pic_url);
            float imageHeight = BitmapUtils.getImageHeight(videoInfo.ori_pic_url);
            // Unlike the image branch, this video ratio is used as it is, without the 0.5 to 2
            // clamp.
            ratio = imageWidth / imageHeight;
            //根据屏幕尺寸和图片比例设置控件大小
            ViewGroup.LayoutParams imageParam = container.getLayoutParams();
            imageParam.width = DisplayUtils.getScreenWidth();
            imageParam.height = (int) (DisplayUtils.getScreenWidth() / ratio);
            container.setLayoutParams(imageParam);
            pageCountText.setVisibility(View.GONE);
            // A single holder is built with the saved video state and the onlyPlayPlayer flag, and
            // the page factory returns this same instance rather than a new one.
            NoteVideoHolder viewHolder = new NoteVideoHolder(photoListInfo.photo_info.id, videoState, onlyPlayPlayer);
            banner.setPages(() -> viewHolder, Collections.singletonList(photoListInfo.photo_info.video_info));
        } else {
            // Only the visibility of the views changes here. The ratio, the container size and the
            // page counter keep whatever an earlier bind left.
            isVideo = false;
            banner.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
