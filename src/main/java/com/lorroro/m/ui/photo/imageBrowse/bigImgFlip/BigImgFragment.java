/*
 * Shows one PicEntity full-screen with Fresco as a page of BigImgFlipActivity. newInstance stores
 * the entity and watermark as arguments, and onCreate reads them back and turns the status bar
 * black. onViewCreated chooses a remote or local URL, loads it with a progress bar driven by
 * Fresco's level callbacks, and shows the description if there is one. Taps on the image go to the
 * host activity when it implements OnPhotoTapListener; that reference is taken in onAttach and
 * dropped in onDestroyView.
 */
package com.lorroro.m.ui.photo.imageBrowse.bigImgFlip;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.entity.PicEntity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lorroro.base.statusbarHelper.StatusBarHelper;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.base.BaseFragment;
import com.lorroro.m.databinding.FragmentBigImgItemBinding;

public class BigImgFragment extends BaseFragment<FragmentBigImgItemBinding> {

    private static final String PHOTO_INFO = "photoInfo";
    private static final String WATER_MARK = "waterMark";

    private OnPhotoTapListener onPhotoTapListener;

    private PicEntity photoInfo;
    private String waterMark;
    private boolean isLocalGif;
    /**
     * Hides the progress bar once the final image arrives; a null ImageInfo leaves it showing. A
     * load failure only shows a toast and leaves the progress bar as it is.
     */
    ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFailure(String id, Throwable throwable) {
            ToastUtil.showToastText(getContext(), "系统错误");
        }

        @Override

        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {

            if (imageInfo == null) {
                return;
            }
            getViewBinding().progress.setVisibility(View.GONE);
        }

        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

        }
    };

    /**
     * 创建实例时 赋值外面传进来的参数
     */
    public static BigImgFragment newInstance(PicEntity entity, String watermark) {
        // Arguments survive fragment re-creation, unlike fields set on the instance; onCreate
        // reads them back under the same keys.
        BigImgFragment fragment = new BigImgFragment();
        Bundle args = new Bundle();
        args.putParcelable(PHOTO_INFO, entity);
        args.putString(WATER_MARK, watermark);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 渲染图片
     */
    private void renderImageToView(String url) {
        // Drawable levels run from 0 to 10000, so level / 100 gives a whole percentage: level 2500
        // shows 25 and level 99 shows 0. Each level change also makes the progress bar visible
        // again.
        getViewBinding().ivImageView.getHierarchy().setProgressBarImage(new ProgressBarDrawable() {
            @Override
            protected boolean onLevelChange(int level) {
                getViewBinding().progress.setVisibility(View.VISIBLE);
                getViewBinding().progress.setProgress((level / 100));
                return true;
            }
        });
        // Animations autoplay only when BitmapUtils.isSpecialUrl accepts the URL. The shared
        // controllerListener hides the progress bar when loading is done.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(BitmapUtils.isSpecialUrl(url))
                .setUri(url)
                .setControllerListener(controllerListener)
                .build();
        getViewBinding().ivImageView.setController(controller);
    }

    private void setTopBarColor() {
        // The translucent-status flag must be cleared and system bar background drawing enabled
        // for setStatusBarColor to take effect. This runs in onCreate, so the host activity is
        // already attached.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getActivity().getWindow().setStatusBarColor(Color.BLACK);
        StatusBarHelper.queryStatusBarType(getActivity());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Hosts that don't implement the interface leave the listener null, and image taps are
        // then ignored.
        if (activity instanceof OnPhotoTapListener) {
            onPhotoTapListener = (OnPhotoTapListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopBarColor();
        if (this.getArguments() != null) {
            photoInfo = this.getArguments().getParcelable(PHOTO_INFO);
            waterMark = this.getArguments().getString(WATER_MARK);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view; the tap lambda checks for null, so a tap arriving after this does
        // nothing.
        onPhotoTapListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String picUrl = "";
        if (TextUtils.isEmpty(photoInfo.new_pic_url) && TextUtils.isEmpty(photoInfo.pic_url)) {
            if (!TextUtils.isEmpty(photoInfo.imgPath)) {
                picUrl = "file://" + photoInfo.imgPath;
                isLocalGif = BitmapUtils.isGif(photoInfo.imgPath);
            } else if (photoInfo.picFileInfo != null && !TextUtils.isEmpty(photoInfo.picFileInfo.filePath)) {
                picUrl = "file://" + photoInfo.picFileInfo.filePath;
                isLocalGif = BitmapUtils.isGif(photoInfo.picFileInfo.filePath);
            }
        } else {
            picUrl = TextUtils.isEmpty(photoInfo.new_pic_url) ? photoInfo.pic_url : photoInfo.new_pic_url;
        }
        renderImageToView(picUrl);

        getViewBinding().ivImageView.setOnClickListener(v -> {
            if (onPhotoTapListener != null) {
                onPhotoTapListener.onTap();
            }
        });
        // The description view is set on every view creation, so a recreated view shows or hides
        // it again from photoInfo.
        if (TextUtils.isEmpty(photoInfo.desc)) {
            getViewBinding().tvDesc.setVisibility(View.GONE);
        } else {
            getViewBinding().tvDesc.setVisibility(View.VISIBLE);
            getViewBinding().tvDesc.setText(photoInfo.desc);
        }
    }

    public interface OnPhotoTapListener {
        void onTap();
    }
}
