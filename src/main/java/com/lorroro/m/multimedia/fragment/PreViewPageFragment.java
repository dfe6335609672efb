/*
 * Shows one full-size image on a preview page. The PicEntity passed to newInstance is read back in
 * onCreate, and onViewCreated loads its local path into a Fresco view with a progress bar and GIF
 * animation. A tap on the image posts a PublishRefreshEvent on the default EventBus.
 */
package com.lorroro.m.multimedia.fragment;

import android.os.Bundle;
import android.view.View;

import com.entity.PicEntity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.lorroro.m.base.BaseFragment;
import com.lorroro.m.databinding.FragmentPreViewPageBinding;
import com.lorroro.m.event.PublishRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

public class PreViewPageFragment extends BaseFragment<FragmentPreViewPageBinding> {
    private static final String PHOTO_INFO = "photoInfo";
    private static final String WATER_MARK = "waterMark";
    private static final String TAG = "tag";
    /**
     * Set from the arguments in onCreate. onViewCreated and renderImageToView dereference it
     * without a null check, so the arguments must carry it.
     */
    private PicEntity photoInfo;

    public static PreViewPageFragment newInstance(PicEntity picEntity) {
        PreViewPageFragment fragment = new PreViewPageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PHOTO_INFO, picEntity);
        fragment.setArguments(bundle);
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        renderImageToView(photoInfo.local_pic_path);
        getViewBinding().ivBigImg.setOnClickListener(v -> {
            EventBus.getDefault().post(new PublishRefreshEvent());
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void renderImageToView(String url) {
        // Fresco reports load progress as a drawable level from 0 to 10000.
        getViewBinding().ivBigImg.getHierarchy().setProgressBarImage(new ProgressBarDrawable() {
            @Override
            protected boolean onLevelChange(int level) {
                getViewBinding().progress.setVisibility(View.VISIBLE);
                // Scales the level to 0–100, so level 5000 sets 50. The bar hides only at exactly
                // 10000, when loading ends.
                getViewBinding().progress.setProgress(level / 100);
                if (level == 10000) {
                    getViewBinding().progress.setVisibility(View.GONE);
                }
                return true;
            }
        });

        // Case-insensitive substring test on the stored local path, not the url argument.
        boolean isGif = photoInfo.local_pic_path.toLowerCase(Locale.ROOT).contains(".gif");

        // Animation autoplay is on only for GIF paths, and other paths load without autoplay.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(isGif).setUri(url).build();
        getViewBinding().ivBigImg.setController(controller);
    }

}
