/*
 * Full-screen pager over a list of PicEntity images. LaunchBigImgFlipActivity packs the list,
 * start index, owner flag and watermark into the intent. onCreate reads them back, builds a
 * BigImgFlipAdapter, and keeps a 'current / total' title in step with the page. The owner can
 * delete the shown image; each deletion writes the shrunk list as the activity result, and
 * deleting the last image closes the screen. Image taps reported by BigImgFragment close it too.
 */
package com.lorroro.m.ui.photo.imageBrowse.bigImgFlip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.entity.PicEntity;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.databinding.ActivityBigImgFlipBinding;

import java.util.ArrayList;

@Deprecated
public class BigImgFlipActivity extends BaseLifyCycleActivity implements BigImgFragment.OnPhotoTapListener {
    private static final String ARG_PHOTO_URL_LIST = "photoUrlList";
    private static final String ARG_PHOTO_INDEX = "photoIndex";
    private static final String ARG_IS_ME = "isMe";
    private static final String ARG_WATER_MARK = "waterMark";

    ArrayList<PicEntity> photoList;
    BigImgFlipAdapter bigImgFlipAdapter;
    private ActivityBigImgFlipBinding binding;
    int index;
    boolean isMe;
    String waterMark;

    public static void LaunchBigImgFlipActivity(Context context, ArrayList<PicEntity> photoList, int index, boolean isMe, String waterMark) {
        Intent intent = new Intent(context, BigImgFlipActivity.class);
        // pre_page carries the caller's simple class name alongside the image extras.
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(ARG_PHOTO_URL_LIST, photoList);
        intent.putExtra(ARG_PHOTO_INDEX, index);
        intent.putExtra(ARG_IS_ME, isMe);
        intent.putExtra(ARG_WATER_MARK, waterMark);
        context.startActivity(intent);
    }

    private void initClick() {
        binding.ivMore.setOnClickListener(v -> {
        });
        binding.ivBack.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.ivDelete.setOnClickListener(v -> {
            // Removes the image at the pager's current position. setResult runs on every deletion,
            // so the caller gets the latest list however the screen is closed afterwards.
            photoList.remove(binding.vpBigImg.getCurrentItem());
            bigImgFlipAdapter.notifyDataSetChanged();
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("result_data_photolist", photoList);
            setResult(RESULT_OK, intent);
            if (photoList.size() > 0) {
                // The title is 1-based: with the pager on index 1 and 3 images left, it shows '2 /
                // 3'.
                binding.tvTitle.setText((binding.vpBigImg.getCurrentItem() + 1) + " / " + photoList.size());
            } else {
                finish();
            }

        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBigImgFlipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The listeners read photoList only when clicked, after onCreate has filled it.
        initClick();
        photoList = getIntent().getParcelableArrayListExtra(ARG_PHOTO_URL_LIST);
        index = getIntent().getIntExtra(ARG_PHOTO_INDEX, 0);
        isMe = getIntent().getBooleanExtra(ARG_IS_ME, false);
        waterMark = getIntent().getStringExtra(ARG_WATER_MARK);
        //只有自己才能删除图片
        binding.ivDelete.setVisibility(isMe ? View.VISIBLE : View.GONE);
        bigImgFlipAdapter = new BigImgFlipAdapter(getSupportFragmentManager(), photoList, waterMark);
        // The adapter is attached before setCurrentItem, and the title is then taken from
        // getCurrentItem so it matches the page actually shown.
        binding.vpBigImg.setAdapter(bigImgFlipAdapter);
        binding.vpBigImg.setCurrentItem(index);
        binding.tvTitle.setText((binding.vpBigImg.getCurrentItem() + 1) + " / " + photoList.size());
        binding.vpBigImg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position is 0-based, hence the +1; the total is read on each change so it
                // reflects deletions.
                binding.tvTitle.setText((position + 1) + " / " + photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onTap() {
        // Tapping the image on any page closes the viewer, the same as back.
        finish();
    }
}
