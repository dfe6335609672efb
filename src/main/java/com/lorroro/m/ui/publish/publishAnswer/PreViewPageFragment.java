/*
 * Shows one local picture full screen. onCreate reads the picture from the fragment arguments, so
 * photoInfo must be set before onViewCreated reads its path. onViewCreated chooses one of two
 * views by the picture's rotation angle. A positive angle loads the file through a Fresco
 * controller into the zoomable PhotoDraweeView; otherwise HhzImageLoader loads it into the
 * LargeImageView. A tap on either view posts a PreViewCleanViewEvent on the default EventBus for
 * whoever hosts the preview.
 */
package com.lorroro.m.ui.publish.publishAnswer;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.entity.PicEntity;
import com.lorroro.m.event.PreViewCleanViewEvent;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.widget.imageView.HhzImageLoader;
import com.lorroro.m.widget.largeImage.LargeImageView;

import me.relex.photodraweeview.PhotoDraweeView;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

public class PreViewPageFragment extends BaseLifeCycleSupportFragment {
    /**
     * Argument key under which newInstance stores the picture and onCreate reads it back.
     */
    private static final String PHOTO_INFO = "photoInfo";
    private static final String WATER_MARK = "waterMark";
    private static final String TAG = "tag";

    /**
     * Both views are filled by PreViewPageFragment$$ViewBinder, which sets them to null again on
     * unbind.
     */
    @BindView(R.id.ivBigImg)
    LargeImageView ivBigImg;
    @BindView(R.id.ivivBigImgHhz)
    PhotoDraweeView mIvivBigImgHhz;

    private PicEntity photoInfo;

    /**
     * Storing the entity as a Parcelable in the arguments lets Android restore it when it
     * re-creates the fragment.
     */
    public static PreViewPageFragment newInstance(PicEntity picEntity) {
        PreViewPageFragment fragment = new PreViewPageFragment();
        Bundle args = new Bundle();
        args.putParcelable(PHOTO_INFO, picEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            photoInfo = getArguments().getParcelable(PHOTO_INFO);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_pre_view_page;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Uri uri = Uri.parse("file://" + photoInfo.local_pic_path);
        // This is a case-insensitive substring check, so a path with ".gif" anywhere in it counts
        // as a gif, not only one ending in it.
        boolean isGif = photoInfo.local_pic_path.toLowerCase(Locale.ROOT).contains(".gif");
        // Only a positive angle selects the Fresco branch; zero or a negative value goes to the
        // large image view.
        int angle = BitmapUtils.getBitmapAngle(photoInfo.local_pic_path);

        if (angle > 0) {
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            controller.setUri(uri);
            // Passing the current controller lets Fresco reuse it instead of building a new one
            // for this view.
            controller.setOldController(mIvivBigImgHhz.getController());
            controller.setAutoPlayAnimations(true); // 自动播放gif动画
            controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    // The callback can arrive after the binder has nulled the view, or without
                    // image info, so it returns early in either case.
                    if (imageInfo == null || mIvivBigImgHhz == null) {
                        return;
                    }
                    // Passes the decoded size so the zoomable view can scale the image correctly.
                    mIvivBigImgHhz.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            });
            mIvivBigImgHhz.setController(controller.build());
            // Only the view used by the chosen branch is made visible; the other keeps its
            // visibility from the layout.
            mIvivBigImgHhz.setVisibility(View.VISIBLE);
        } else {
            // The gif flag is used only on this path; the Fresco path plays animations through
            // setAutoPlayAnimations instead.
            HhzImageLoader.downloadBase(isGif, ivBigImg, "file://" + photoInfo.local_pic_path, new HhzImageLoader.DownloadListener() {

                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onFail(String errorInfo) {

                }
            });
            ivBigImg.setVisibility(View.VISIBLE);
        }

        // Both views post the same event, so a tap works whichever view is showing.
        ivBigImg.setOnClickListener(v -> {
            EventBus.getDefault().post(new PreViewCleanViewEvent());
        });

        mIvivBigImgHhz.setOnClickListener(v -> {
            EventBus.getDefault().post(new PreViewCleanViewEvent());
        });

    }

    @Override
    public void onDestroy() {
        // stopGif runs on the large image view whichever branch loaded the picture.
        ivBigImg.stopGif();
        super.onDestroy();
    }
}
