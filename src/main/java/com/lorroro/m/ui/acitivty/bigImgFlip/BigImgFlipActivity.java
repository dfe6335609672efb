/*
 * Full-screen pager over a list of UploadImgResultInfo photos, passed in intent extras together
 * with a start index and an isMe flag. One launcher starts it from a Fragment through
 * OpenActivityForResultHelper with a request code and result listener, and another starts it from
 * any Context. onCreate shows the delete button only when isMe is set, fills BigImgFlipAdapter and
 * keeps a "current / total" title in sync with the pager. Deleting a photo returns the remaining
 * list as RESULT_OK. Taps reported by BigImgFragment through onTap show or hide the title bar.
 */
package com.lorroro.m.ui.acitivty.bigImgFlip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.ui.acitivty.BaseLifyCycleActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.ui.bean.UploadImgResultInfo;
import com.lorroro.m.ui.view.ScaleViewPager;

import java.util.ArrayList;

public class BigImgFlipActivity extends BaseLifyCycleActivity implements BigImgFragment.OnPhotoTapListener{

    private static final String ARG_PHOTO_INDEX = "photoIndex";
    private static final String ARG_PHOTO_URL_LIST = "photoUrlList";
    private static final String ARG_IS_ME = "isMe";

    @BindView(R.id.rlTitleBar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.vpBigImg)
    ScaleViewPager vpBigImg;

    ArrayList<UploadImgResultInfo> photoList;
    int index;
    boolean isMe;

    BigImgFlipAdapter bigImgFlipAdapter;

    /**
     * Use this overload when the caller needs the edited list back; the helper calls l with the
     * result for requestCode.
     */
    public static void LaunchBigImgFlipActivity(Fragment context, ArrayList<UploadImgResultInfo> list, int index,boolean isME, int requestCode, OpenActivityForResultHelper.ResultListener l) {
        Intent intent = new Intent(context.getActivity(), BigImgFlipActivity.class);
        intent.putExtra("pre_page", context.getActivity().getClass().getSimpleName());
        intent.putExtra(ARG_PHOTO_URL_LIST, list);
        intent.putExtra(ARG_PHOTO_INDEX, index);
        intent.putExtra(ARG_IS_ME, isME);
        OpenActivityForResultHelper.from(context.getActivity()).startActivityForResult(context, requestCode, intent, l);
    }

    public static void LaunchBigImgFlipActivity(Context context, ArrayList<UploadImgResultInfo> list, int index,boolean isME) {
        Intent intent = new Intent(context, BigImgFlipActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(ARG_PHOTO_URL_LIST, list);
        intent.putExtra(ARG_PHOTO_INDEX, index);
        intent.putExtra(ARG_IS_ME, isME);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_img_flip);
        photoList = getIntent().getParcelableArrayListExtra(ARG_PHOTO_URL_LIST);
        index = getIntent().getIntExtra(ARG_PHOTO_INDEX, 0);
        isMe = getIntent().getBooleanExtra(ARG_IS_ME,false);
        // GONE rather than INVISIBLE, so the delete button takes no space for other users' photos.
        ivDelete.setVisibility(isMe ? View.VISIBLE : View.GONE);
        bigImgFlipAdapter = new BigImgFlipAdapter(getSupportFragmentManager(), photoList);
        vpBigImg.setAdapter(bigImgFlipAdapter);
        // The title reads the pager's item after setCurrentItem. For example, index 2 in a list of
        // 5 gives "3 / 5".
        vpBigImg.setCurrentItem(index);
        tvTitle.setText((vpBigImg.getCurrentItem() + 1) + " / " + photoList.size());
        vpBigImg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the first page shows "1 / n".
                tvTitle.setText((position + 1) + " / " + photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.ivMore, R.id.ivDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivMore:
                break;
            case R.id.ivDelete:
                // Removes the photo on the current page, then refreshes the adapter. With 3 photos
                // on index 1, one is removed and the title becomes the new current item + 1 over
                // 2.
                photoList.remove(vpBigImg.getCurrentItem());
                bigImgFlipAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("result_data_photolist", photoList);
                // The result is reset on every deletion, so the caller gets the latest list
                // however many photos were removed.
                setResult(Activity.RESULT_OK, intent);
                if (photoList.size()>0)
                    tvTitle.setText((vpBigImg.getCurrentItem() + 1) + " / " + photoList.size());
                else finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Only finishes; any result set by a deletion stays in place.
        finish();
    }

    @Override
    public void onTap() {
        rlTitleBar.setVisibility(rlTitleBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
