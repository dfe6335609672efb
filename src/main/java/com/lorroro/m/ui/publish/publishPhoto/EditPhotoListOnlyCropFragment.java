/*
 * Hosts a pager of the pictures being published and lets the user crop the shown one, then returns
 * the whole list to the hosting activity. The list comes from the fragment arguments in onCreate,
 * is shown through an EditPhotoListAdapter in initView, and is updated by refreshData events and
 * by each page's saveTag before it is returned. The views are bound in onViewCreated before the
 * listeners and layout code run, so both depend on that order. The goods and tag buttons are
 * hidden, so the crop button and the confirm button are the only actions wired to views.
 */
package com.lorroro.m.ui.publish.publishPhoto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.entity.PicEntity;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.widget.ScaleViewPager;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.app.cache.MallGoodsCache;
import com.lorroro.m.event.ScrollOffsetEvent;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.mobile.utils.AppConstants;
import com.yalantis.ucrop.model.CropCompletedInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditPhotoListOnlyCropFragment extends BaseLifeCycleSupportFragment {
    private ArrayList<PicEntity> mPhotoList = new ArrayList<>();
    private int publish_type;
    private int index;
    private String obj_id;
    private int obj_type;

    ImageView mIvGoods;
    ImageView mIvTag;
    ImageView mIvCrop;

    LinearLayout mLlGoods;
    LinearLayout mLlTag;
    LinearLayout mLlCrop;
    ConstraintLayout mClBehavior;

    RelativeLayout mRlTitle;
    TextView mTvTitle;
    TextView mTvConfirm;
    ScaleViewPager mVpImage;

    /**
     * Both callbacks open the tag chooser with request code 203 and the tap point; the goods
     * variant first stores the current page's tags into mPhotoList and MallGoodsCache so the
     * chooser sees the latest tags of every picture.
     */
    private SelectTagTypeFragment.AddTagListener addTagListener = new SelectTagTypeFragment.AddTagListener() {

        @Override
        public void onTagSelected(float x, float y) {

            RouteNavigator.openChoiceTag(EditPhotoListOnlyCropFragment.this.getClass().getSimpleName(),
                    true, 0, x, y, obj_id, obj_type, getActivity(), 203);
        }

        @Override
        public void onGoodsTagSelected(float x, float y) {
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickPhotoEditGoods();

            mPhotoList.set(mVpImage.getCurrentItem(), ((EditPhotoListAdapter) mVpImage.getAdapter()).getCurrentFragment().saveTag());
            MallGoodsCache.instance.setTagsFromPics(mPhotoList);
            RouteNavigator.openChoiceTag(EditPhotoListOnlyCropFragment.this.getClass().getSimpleName(),
                    true, 1, x, y, obj_id, obj_type, getActivity(), 203);
        }
    };

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_edit_photo_list;
    }

    public static EditPhotoListOnlyCropFragment getInstance(ArrayList<PicEntity> publish_pic_list,
                                                            int type, int index, String topicId, int topicType) {
        // Arguments travel in the Bundle under the keys onCreate reads back, so renaming a key
        // here must be mirrored there.
        EditPhotoListOnlyCropFragment fragment = new EditPhotoListOnlyCropFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("photo_list", publish_pic_list);
        args.putInt("type", type);
        args.putInt("target_index", index);
        args.putString("obj_id", topicId);
        args.putInt("obj_type", topicType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            List<PicEntity> tempList = getArguments().getParcelableArrayList("photo_list");
            // A missing or empty list leaves mPhotoList empty, which later makes initView skip
            // creating the adapter.
            if (tempList != null && tempList.size() > 0) {
                mPhotoList.addAll(tempList);
            }
            publish_type = getArguments().getInt("type");
            index = getArguments().getInt("target_index");
            obj_id = getArguments().getString("obj_id");
            obj_type = getArguments().getInt("obj_type");
        }
        // Registration here is paired with unregister in onDestroy, so refreshTab and refreshData
        // receive events for the whole fragment lifetime, including while the view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first because initListener and initView dereference the fields it
        // assigns.
        initViewAndClick(view);
        initListener();
        initView();
    }

    private void initViewAndClick(View view) {
        mRlTitle = view.findViewById(R.id.rlTitleBar);
        mClBehavior = view.findViewById(R.id.ll_behavior);
        mIvGoods = view.findViewById(R.id.iv_goods);
        mIvTag = view.findViewById(R.id.iv_tag);
        mIvCrop = view.findViewById(R.id.iv_crop);
        mLlGoods = view.findViewById(R.id.ll_goods);
        mLlTag = view.findViewById(R.id.ll_tag);
        mLlCrop = view.findViewById(R.id.ll_crop);
        mVpImage = view.findViewById(R.id.vpBigImg);
        mTvConfirm = view.findViewById(R.id.tv_confirm);
        mTvTitle = view.findViewById(R.id.tv_page);
    }

    private void initListener() {

        mTvConfirm.setOnClickListener(v -> {
            // The adapter is null when the list was empty, and then the unchanged list is
            // returned.
            if (mVpImage.getAdapter() != null) {
                int pageCount = mVpImage.getAdapter().getCount();

                // Only pages whose fragment is still registered get their tags saved; other
                // entries keep what the arguments or refreshData put there. A null result from
                // saveTag also keeps the old entry.
                for (int i = 0; i < pageCount; i++) {
                    SinglePhotoFragment fragment = ((EditPhotoListAdapter) mVpImage.getAdapter()).registeredFragments.get(i);
                    if (fragment != null) {
                        PicEntity pic = fragment.saveTag();
                        if (pic != null) {
                            mPhotoList.set(i, pic);
                        }
                    }
                }
            }
            if (getActivity() != null) {
                // The result carries the full list under the same "photo_list" key that the
                // arguments use.
                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("photo_list", mPhotoList));
                getActivity().finish();
            }
        });

        View.OnClickListener onClick = v -> {
            if (mVpImage.getAdapter() != null) {
                // Cropping works only on the current page; mPhotoList and the pager share indexes,
                // so getCurrentItem selects the matching PicEntity.
                SinglePhotoFragment fragment = ((EditPhotoListAdapter) mVpImage.getAdapter()).getCurrentFragment();
                PicEntity pic = mPhotoList.get(mVpImage.getCurrentItem());
                // An empty pic_id is the only case that reaches the crop screen. Otherwise an
                // information dialog is shown whose button does nothing.
                if (TextUtils.isEmpty(pic.pic_id)) {
                    Uri inputUri = Uri.fromFile(new File(pic.picFileInfo.filePath));
                    // If the picture already has tags, the user must confirm before cropping
                    // starts; cancelling only dismisses the dialog.
                    if (fragment.getTagsCount() > 0) {
                        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                                .setTitle(R.string.prompt)
                                .setMessage(R.string.crop_image_remind)
                                .setPositiveButton("确定", (dialog1, which) -> {
                                    RouteNavigator.openCropPhoto(this.getClass().getSimpleName(), getActivity(), inputUri, getOutputUri(), 0, 0, pic.cropCompletedInfo, 100);
                                })
                                .setNegativeButton("取消", (dialog12, which) -> {
                                    dialog12.dismiss();
                                })
                                .create();
                        dialog.show();
                        return;
                    } else if (BitmapUtils.isGif(pic.picFileInfo.corpPath) && BitmapUtils.isGif(pic.picFileInfo.filePath)) {
                        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                                .setTitle(R.string.prompt)
                                .setMessage(R.string.crop_image_gif_remind)
                                .setPositiveButton("好的", (dialog1, which) -> {
                                    RouteNavigator.openCropPhoto(this.getClass().getSimpleName(), getActivity(), inputUri, getOutputUri(), 0, 0, pic.cropCompletedInfo, 100);
                                })
                                .create();
                        dialog.show();
                        return;
                    }
                    // This is the direct path with no tags and no GIF. Every crop request passes
                    // the picture's previous cropCompletedInfo and request code 100, with both
                    // extra numeric arguments set to 0.
                    RouteNavigator.openCropPhoto(this.getClass().getSimpleName(), getActivity(), inputUri, getOutputUri(), 0, 0, pic.cropCompletedInfo, 100);
                } else {
                    AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                            .setTitle(R.string.prompt)
                            .setMessage("已发布的图片不支持剪裁")
                            .setPositiveButton("好的", (dialog1, which) -> {

                            })
                            .create();
                    dialog.show();

                }
                // Both dialog branches for unpublished pictures return early, so this event is
                // logged only after a direct crop or after the dialog for a picture that already
                // has a pic_id.
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickClipNotePic();
            }
        };
        mIvCrop.setOnClickListener(onClick);

        // Tag/goods click handling; this crop-only screen does not attach it to any view.
        View.OnClickListener onClickListener = v -> {
            // For these two publish_type values, the handler stops with a notice before anything
            // is saved.
            if (publish_type == -5 || publish_type == -6) {
                new AlertDialog
                        .Builder(getActivity(), R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage("回复评价时，不支持添加标签")
                        .setPositiveButton("好的", (dialog, which) -> {
                        })
                        .create()
                        .show();
                return;
            }
            if (mVpImage.getAdapter() != null) {
                int index = mVpImage.getCurrentItem();
                PicEntity picEntity = mPhotoList.get(index);
                if (picEntity != null && picEntity.picLocation != null) {
                    // The current picture's location is stored as JSON under KEY_PIC_LOCATION, or
                    // as an empty string when there is none, so no location from an earlier
                    // picture is left behind.
                    SpUtils.putString(getContext(), AppConstants.KEY_PIC_LOCATION, GsonFactory.getSingletonGson().toJson(picEntity.picLocation));
                } else {
                    SpUtils.putString(getContext(), AppConstants.KEY_PIC_LOCATION, "");
                }
                SinglePhotoFragment fragment = ((EditPhotoListAdapter) mVpImage.getAdapter()).getCurrentFragment();
                // Only an aspect ratio below 4.0 opens the chooser; 4.0 or higher shows a notice
                // instead.
                if (fragment.getAspectRatio() < 4.0f) {
                    int selectTab = 0;
                    if (v.getId() == R.id.iv_goods) {
                        selectTab = 1;
                        AnalysisProxyFactory.create3(AnalysisAPI.class).clickPhotoEditGoods();
                    } else if (v.getId() == R.id.iv_tag) {
                        selectTab = 0;
                    }
                    mPhotoList.set(mVpImage.getCurrentItem(), ((EditPhotoListAdapter) mVpImage.getAdapter()).getCurrentFragment().saveTag());
                    MallGoodsCache.instance.setTagsFromPics(mPhotoList);
                    RouteNavigator.openChoiceTagSimple("picPublisherEdit",
                            true, selectTab, obj_id, obj_type, getActivity(), 203);
                } else {
                    new AlertDialog
                            .Builder(getActivity(), R.style.HHZAlerDialogStyle)
                            .setTitle(R.string.prompt)
                            .setMessage("图片过窄，建议调整图片比例后再试")
                            .setPositiveButton("好的", (dialog, which) -> {
                            })
                            .create()
                            .show();
                }
            }
        };
    }

    private Uri getOutputUri() {
        // The name uses whole seconds, so two calls within the same second give the same file
        // path.
        String path = AppConstants.CACHE_DIR + "/corp" + System.currentTimeMillis() / 1000;
        File file = new File(path);
        return Uri.fromFile(file);
    }

    private void initView() {
        mLlGoods.setVisibility(View.GONE);
        mLlTag.setVisibility(View.GONE);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVpImage.getLayoutParams();
        // The width-to-height ratio picks the pager height. A 1080x2400 screen gives 0.45, which
        // is at most 0.5, so the height is 1080/2*3 = 1620. A 1080x1920 screen gives 0.5625, so
        // the height is 1080/4*5 = 1350. Integer division truncates before the multiply.
        if ((float) DisplayUtils.getScreenWidth() / DisplayUtils.getScreenHeight() <= 1 / 2f) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = DisplayUtils.getScreenWidth() / 2 * 3;
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = DisplayUtils.getScreenWidth() / 4 * 5;
        }

        mVpImage.setLayoutParams(params);

        // The crop item is re-chained with spread style after the goods item is made GONE in the
        // same set, so the remaining items share the row.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mClBehavior);
        constraintSet.setHorizontalChainStyle(R.id.ll_crop, ConstraintSet.CHAIN_SPREAD);
        constraintSet.setVisibility(R.id.ll_goods, View.GONE);
        constraintSet.applyTo(mClBehavior);


        // Without pictures no adapter is set, and the getAdapter null checks in the listeners then
        // skip their work.
        if (mPhotoList.size() <= 0) {
            return;
        }
        EditPhotoListAdapter adapter = new EditPhotoListAdapter(getChildFragmentManager(), mPhotoList);
        mVpImage.setAdapter(adapter);
        mVpImage.setCurrentItem(0);
        mTvTitle.setText("");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTab(ScrollOffsetEvent addTag) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(Pair<Integer, PicEntity> p) {
        // A pair updates the list entry at its index. An index at or past the list size is
        // ignored, for example index 3 with three pictures.
        if (p == null || p.second == null) return;
        if (mPhotoList.size() > p.first) {
            mPhotoList.set(p.first, p.second);
        }
    }

    public void showCroppedImage(CropCompletedInfo completedInfo) {
        // The result goes to whichever page is current. Nothing happens before the adapter exists
        // or when that page has no fragment.
        if (mVpImage.getAdapter() != null) {
            SinglePhotoFragment fragment = ((EditPhotoListAdapter) mVpImage.getAdapter()).getCurrentFragment();
            if (fragment != null) {
                fragment.showCroppedImage(completedInfo);
            }
        }
    }
}
