/*
 * Shows one photo in a zoomable PhotoDraweeView. newInstance stores the UploadImgResultInfo in the
 * arguments, onCreate reads it back, and onViewCreated loads the remote URL or falls back to a
 * local file. Photo taps go to the host activity when it implements OnPhotoTapListener. That
 * listener is captured in onAttach and dropped in onDestroyView.
 */
package com.lorroro.m.ui.acitivty.bigImgFlip;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.lorroro.m.R;
import com.lorroro.m.ui.bean.UploadImgResultInfo;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;

import me.relex.photodraweeview.PhotoDraweeView;

public class BigImgFragment extends BaseLifeCycleSupportFragment{

    private static final String PHOTO_INFO = "photoInfo";

    private UploadImgResultInfo photoInfo;

    @BindView(R.id.ivBigImg)
    PhotoDraweeView ivBigImg;

    public static BigImgFragment newInstance(UploadImgResultInfo photoInfo) {
        BigImgFragment fragment = new BigImgFragment();
        Bundle args = new Bundle();
        args.putParcelable(PHOTO_INFO, photoInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments photoInfo stays null, and onViewCreated would dereference it.
        if (getArguments() != null) {
            photoInfo = getArguments().getParcelable(PHOTO_INFO);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Hosts that do not implement the interface leave the listener null, and taps are ignored.
        if (activity instanceof OnPhotoTapListener) {
            onPhotoTapListener = (OnPhotoTapListener) activity;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference here stops taps from reaching the activity after the view is
        // gone.
        onPhotoTapListener = null;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_big_img_item;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivBigImg.setPhotoUri(Uri.parse(TextUtils.isEmpty(photoInfo.new_pic_url)
                ? "file://" + photoInfo.imgPath : photoInfo.new_pic_url));
        ivBigImg.setOnPhotoTapListener(new me.relex.photodraweeview.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // The listener may be null if the host lacks the interface or the view was already
                // destroyed.
                if (onPhotoTapListener != null) {
                    onPhotoTapListener.onTap();
                }
            }
        });
    }

    private OnPhotoTapListener onPhotoTapListener;

    /**
     * Implemented by BigImgFlipActivity to toggle its title bar on each photo tap.
     */
    public interface OnPhotoTapListener {
        void onTap();
    }
}
