/*
 * Runs the photo-editing screen shown before publishing: a pager of photos plus a bottom bar for
 * cropping, adding ordinary or goods tags, and laying preset styled text over the current photo.
 * Arguments packed by getInstance are read in onCreate, then onViewCreated builds the panel
 * helper, the view-model observers, the click listeners and finally the pager, in that order,
 * because observers and listeners call mHelper and fontLists. Every edit goes through the
 * adapter's current SinglePhotoFragment, while mPhotoList is kept in step by saveTag results and
 * EventBus Pair events. The confirm button collects every page and returns the list to the
 * activity. Text typed in etEditComment is forwarded to the current page, and PanelSwitchHelper
 * callbacks switch the bar between keyboard, text panel and closed states.
 */
package com.lorroro.m.ui.publish.publishPhoto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.interfaces.ContentScrollMeasurer;
import com.effective.android.panel.interfaces.PanelHeightMeasurer;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelView;
import com.entity.PhotoTag;
import com.entity.PicEntity;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseFragment;
import com.lorroro.app.cache.MallGoodsCache;
import com.lorroro.m.databinding.FragmentEditPhotoListBinding;
import com.lorroro.m.event.ScrollOffsetEvent;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.publish.publishPhoto.viewModel.EditFontViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.piclooker.entity.FontEntity;
import com.yalantis.ucrop.model.CropCompletedInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Edits a list of photos one pager page at a time and reports the edited list back to its host
 * activity.
 */
public class EditPhotoListFragment extends BaseFragment<FragmentEditPhotoListBinding> {
    /**
     * Working copy of the photos; pager pages are built from this same list, so index i here is
     * page i. Only onCreate adds entries; later code replaces them in place with set.
     */
    private ArrayList<PicEntity> mPhotoList = new ArrayList<>();
    /**
     * Decides which tools are offered: -1, -3 and 0 show the text entry, -5 and -6 block tags and
     * text, and -3 also clears the flag passed to SelectTagTypeFragment.
     */
    private int publish_type;
    /**
     * Page the pager opens on.
     */
    private int index;
    private String obj_id;
    /**
     * Parsed from the string argument in onCreate and passed unchanged to the tag chooser routes.
     */
    private int obj_type;
    /**
     * The eight preset text frames in the order flfont1 to flfont8, so position j holds style j +
     * 1; clickFont relies on this order.
     */
    private List<FrameLayout> fontLists = new ArrayList<>();
    private FrameLayout font1, font2, font3, font4, font5, font6, font7, font8;
    /**
     * Obtained from the activity's ViewModelProvider, so the same instance is handed to anything
     * else that asks the same activity for EditFontViewModel.
     */
    private EditFontViewModel headViewModel;

    /**
     * Created once in initPanelSwitchHelper, which must run before initViewModel and initListener
     * because their callbacks call it.
     */
    private PanelSwitchHelper mHelper = null;

    /**
     * 软键盘是否让弹起来的
     */
    private boolean showKeyboard = false;

    /**
     * Packs the arguments read back in onCreate; obj_type travels as a string and is parsed there
     * with Integer.valueOf, so it must hold a decimal number.
     */
    public static EditPhotoListFragment getInstance(ArrayList<PicEntity> photo_list, int type,
                                                    int target_index, String obj_id, String obj_type) {
        EditPhotoListFragment fragment = new EditPhotoListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("photo_list", photo_list);
        bundle.putInt("type", type);
        bundle.putInt("target_index", target_index);
        bundle.putString("obj_id", obj_id);
        bundle.putString("obj_type", obj_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the list stays empty and publish_type stays 0, which still shows the
        // text entry but gives the pager no adapter.
        if (getArguments() != null) {
            List<PicEntity> list = getArguments().getParcelableArrayList("photo_list");
            // A null or empty list leaves mPhotoList empty, so initView returns before creating an
            // adapter.
            if (list != null && list.size() > 0) {
                mPhotoList.addAll(list);
            }
            publish_type = getArguments().getInt("type");
            index = getArguments().getInt("target_index");
            obj_id = getArguments().getString("obj_id");
            obj_type = Integer.valueOf(getArguments().getString("obj_type"));
        }
        // Registers refreshTab and refreshData for EventBus delivery; the matching unregister is
        // in onDestroy.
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

        // Only types -1, -3 and 0 get the text entry; every other type also hides the ivNew badge.
        if (publish_type == -1 || publish_type == -3 || publish_type == 0) {
            getViewBinding().llFont.setVisibility(View.VISIBLE);
        } else {
            getViewBinding().llFont.setVisibility(View.GONE);
            getViewBinding().ivNew.setVisibility(View.GONE);
        }

        // Order matters: the helper must exist before the observers and listeners that call it are
        // set up.
        initPanelSwitchHelper();

        initViewModel();

        initListener();

        initView();
    }

    private void initViewModel() {
        headViewModel = new ViewModelProvider(getActivity()).get(EditFontViewModel.class);

        // A null entity clears the selected preset and the text, and when mHelper.d() returns true
        // also asks the helper for the ivKeyboard panel.
        headViewModel.getEntityFontLiveData().observe(getViewLifecycleOwner(), fontEntity -> {
            if (fontEntity == null) {
                if (mHelper.d()) {
                    clearClickFont();
                    getViewBinding().etEditComment.setText("");
                    mHelper.toPanelState(R.id.ivKeyboard);
                } else {
                    clearClickFont();
                    getViewBinding().etEditComment.setText("");
                }
            } else {
                // A non-null entity highlights its style and loads its text with the cursor at the
                // end.
                clickFont(fontEntity.fontStyle);

                String entityStr = fontEntity.str;
                // setText fires the TextWatcher, so the new text also reaches the current page
                // through changeText.
                getViewBinding().etEditComment.setText(entityStr);
                getViewBinding().etEditComment.setSelection(entityStr.length());
                clickFont(fontEntity.fontStyle);
            }
        });

        // With the helper in its reset state this loads the entity's text and style and opens the
        // text panel through showFont; otherwise it moves to the keyboard when e() is true, or to
        // the ivKeyboard panel when d() is true.
        headViewModel.getFontEditLiveData().observe(getViewLifecycleOwner(), fontEntity -> {
            if (fontEntity == null) return;
            if (mHelper.isResetState()) {
                String entityStr = fontEntity.str;
                getViewBinding().etEditComment.setText(entityStr);
                getViewBinding().etEditComment.setSelection(entityStr.length());
                clickFont(fontEntity.fontStyle);

                showFont();
            } else if (mHelper.e()) {
                getViewBinding().ivKeyboard.setVisibility(View.VISIBLE);
                getViewBinding().ivSend.setVisibility(View.GONE);
                mHelper.toKeyboardState();
            } else if (mHelper.d()) {
                mHelper.toPanelState(R.id.ivKeyboard);
            }
        });

        // In the reset state this switches the bar into text mode the same way showFont does but
        // raises the keyboard instead of the panel; if e() is true it re-highlights the style and
        // raises the keyboard.
        headViewModel.getStickerFontLiveData().observe(getViewLifecycleOwner(), fontEntity -> {
            if (fontEntity == null) return;
            if (mHelper.isResetState()) {
                String entityStr = fontEntity.str;
                getViewBinding().etEditComment.setText(entityStr);
                getViewBinding().etEditComment.setSelection(entityStr.length());
                clickFont(fontEntity.fontStyle);

                getViewBinding().llTool.setVisibility(View.VISIBLE);
                getViewBinding().tvConfirm.setVisibility(View.GONE);
                getViewBinding().llTab.setVisibility(View.GONE);
                getViewBinding().ivSend.setVisibility(View.GONE);
                getViewBinding().ivKeyboard.setVisibility(View.VISIBLE);
                getViewBinding().vpBigImg.setCanScroll(false);

                mHelper.toKeyboardState();
            } else if (mHelper.e()) {
                getViewBinding().ivKeyboard.setVisibility(View.VISIBLE);
                getViewBinding().ivSend.setVisibility(View.GONE);
                clickFont(fontEntity.fontStyle);
                mHelper.toKeyboardState();
            } else {
                mHelper.d();
            }
        });
        // Copies incoming text into the field only when it differs from the trimmed current text;
        // for example, a field holding "abc " and incoming "abc" is left alone, which keeps the
        // cursor and avoids re-forwarding the same text.
        headViewModel.getFontAddLiveData().observe(getViewLifecycleOwner(), new Observer<FontEntity>() {
            @Override
            public void onChanged(FontEntity s) {
                if (s == null) return;
                String text = s.str;
                if (!getViewBinding().etEditComment.getText().toString().trim().equals(text)) {
                    getViewBinding().etEditComment.setText(text);
                    getViewBinding().etEditComment.setSelection(text.length());
                }
            }
        });
        // Clears the text and preset selection, then simulates a tap on ivKeyboard when it is
        // visible.
        headViewModel.getFontReplaceLiveData().observe(getViewLifecycleOwner(), fontEntity -> {
            getViewBinding().etEditComment.setText("");
            clearClickFont();
            if (getViewBinding().ivKeyboard.getVisibility() == View.VISIBLE) {
                getViewBinding().ivKeyboard.performClick();
            }
        });
    }

    /**
     * Looks up the preset frames inside panelAddition and records them in style order. Each
     * listener builds a FontEntity with a fixed style and preset text, puts that text in the
     * field, asks the current page to create the overlay and highlights the frame.
     */
    private void initfont() {
        font1 = getViewBinding().panelAddition.findViewById(R.id.flfont1);
        fontLists.add(font1);
        font2 = getViewBinding().panelAddition.findViewById(R.id.flfont2);
        fontLists.add(font2);
        font3 = getViewBinding().panelAddition.findViewById(R.id.flfont3);
        fontLists.add(font3);
        font4 = getViewBinding().panelAddition.findViewById(R.id.flfont4);
        fontLists.add(font4);
        font5 = getViewBinding().panelAddition.findViewById(R.id.flfont5);
        fontLists.add(font5);
        font6 = getViewBinding().panelAddition.findViewById(R.id.flfont6);
        fontLists.add(font6);
        font7 = getViewBinding().panelAddition.findViewById(R.id.flfont7);
        fontLists.add(font7);
        font8 = getViewBinding().panelAddition.findViewById(R.id.flfont8);
        fontLists.add(font8);


        font1.setOnClickListener(v -> {
            FontEntity fontEntity = new FontEntity();
            fontEntity.fontStyle = 1;
            fontEntity.str = "装修日记";
            fontEntity.defaultStr = fontEntity.str;
            getViewBinding().etEditComment.setText(fontEntity.str);
            // The cursor goes to the trimmed length; for the four-character preset that is
            // position 4, the end of the text.
            getViewBinding().etEditComment.setSelection(getViewBinding().etEditComment.getText().toString().trim().length());
            // Must follow setText, because addFontView overwrites str with whatever the field
            // holds.
            addFontView(fontEntity);
            clickFont(fontEntity.fontStyle);
        });

        font2.setOnClickListener(v -> {
            FontEntity fontEntity = new FontEntity();
            fontEntity.fontStyle = 2;
            fontEntity.str = "随手拍我家";
            fontEntity.defaultStr = fontEntity.str;
            getViewBinding().etEditComment.setText(fontEntity.str);
            getViewBinding().etEditComment.setSelection(getViewBinding().etEditComment.getText().toString().trim().length());
            addFontView(fontEntity);
            clickFont(fontEntity.fontStyle);
        });

        font3.setOnClickListener(v -> {
            FontEntity fontEntity = new FontEntity();
            fontEntity.fontStyle = 3;
            fontEntity.str = "（干货合集）";
            fontEntity.defaultStr = fontEntity.str;
            getViewBinding().etEditComment.setText(fontEntity.str);
            getViewBinding().etEditComment.setSelection(getViewBinding().etEditComment.getText().toString().trim().length());
            addFontView(fontEntity);
            clickFont(fontEntity.fontStyle);
        });
        font4.setOnClickListener(v -> {
            FontEntity fontEntity = new FontEntity();
            fontEntity.fontStyle = 4;
            fontEntity.str = "收纳神器";
            fontEntity.defaultStr = fontEntity.str;
            getViewBinding().etEditComment.setText(fontEntity.str);
            getViewBinding().etEditComment.setSelection(getViewBinding().etEditComment.getText().toString().trim().length());
            addFontView(fontEntity);
            clickFont(fontEntity.fontStyle);
        });
        font5.setOnClickListener(v -> {
            FontEntity fontEntity = new FontEntity();
            fontEntity.fontStyle = 5;
            fontEntity.str = "装修避坑";
            fontEntity.defaultStr = fontEntity.str;
            getViewBinding().etEditComment.setText(fontEntity.str);
            getViewBinding().etEditComment.setSelection(getViewBinding().etEditComment.getText().toString().trim().length());
            addFontView(fontEntity);
            clickFont(fontEntity.fontStyle);
        });
        font7.setOnClickListener(v -> {
            FontEntity fontEntity = new FontEntity();
            fontEntity.fontStyle = 7;
            fontEntity.str = "好物分享";
            fontEntity.defaultStr = fontEntity.str;
            getViewBinding().etEditComment.setText(fontEntity.str);
            getViewBinding().etEditComment.setSelection(getViewBinding().etEditComment.getText().toString().trim().length());
            addFontView(fontEntity);
            clickFont(fontEntity.fontStyle);
        });
        font8.setOnClickListener(v -> {
            FontEntity fontEntity = new FontEntity();
            fontEntity.fontStyle = 8;
            fontEntity.str = "「预算清单」";
            fontEntity.defaultStr = fontEntity.str;
            getViewBinding().etEditComment.setText(fontEntity.str);
            getViewBinding().etEditComment.setSelection(getViewBinding().etEditComment.getText().toString().trim().length());
            addFontView(fontEntity);
            clickFont(fontEntity.fontStyle);
        });
    }

    /**
     * The null check means one helper per fragment instance; it is bound to this fragment through
     * the Builder.
     */
    private void initPanelSwitchHelper() {
        if (mHelper == null) {
            mHelper = new PanelSwitchHelper.Builder(this)
                    .addKeyboardStateListener((o, visibility) -> {
                    })
                    .addPanelChangeListener(new OnPanelChangeListener() {
                        @Override
                        public void onPanelSizeChange(@Nullable IPanelView iPanelView, boolean visible, int w, int h, int oldw, int oldh) {
                        }


                        // Panel shown: text changes from now on are forwarded with showKeyboard
                        // false, and only a PanelView swaps ivKeyboard for ivSend.
                        @Override
                        public void onPanel(IPanelView iPanelView) {
                            showKeyboard = false;
                            LogUtils.error("devuser", "展示");
                            if (iPanelView instanceof PanelView) {
                                getViewBinding().ivSend.setVisibility(View.VISIBLE);
                                getViewBinding().ivKeyboard.setVisibility(View.GONE);
                            }
                        }

                        // Nothing open: closeFont restores the normal bar, re-enables paging and
                        // tells the current page to close its text editing.
                        @Override
                        public void onNone() {
                            // 操作面板隐藏
                            LogUtils.error("devuser", "隐藏");

                            closeFont();
                        }


                        // Keyboard raised: ivKeyboard replaces ivSend and showKeyboard becomes
                        // true before any seeding below, so the seeded text is forwarded with
                        // true.
                        @Override
                        public void onKeyboard() {
                            // 键盘唤起
                            LogUtils.error("devuser", "键盘唤起");
                            showKeyboard = true;
                            getViewBinding().ivKeyboard.setVisibility(View.VISIBLE);
                            getViewBinding().ivSend.setVisibility(View.GONE);
                            // 文本为空时默认选择第一个字体
                            if (getViewBinding().etEditComment.getText().toString().isEmpty()) {
                                LogUtils.error("devuser", "text" + getViewBinding().etEditComment.getText().toString());
                                // Seeds exactly what tapping the first preset frame does, style 1
                                // with its preset text, so typing never starts on an empty
                                // overlay.
                                FontEntity fontEntity = new FontEntity();
                                fontEntity.fontStyle = 1;
                                fontEntity.str = "装修日记";
                                fontEntity.defaultStr = fontEntity.str;
                                getViewBinding().etEditComment.setText("装修日记");
                                getViewBinding().etEditComment.setSelection(getViewBinding().etEditComment.getText().toString().trim().length());
                                addFontView(fontEntity);
                                clickFont(1);
                            }
                        }

                    })
                    .addPanelHeightMeasurer(new PanelHeightMeasurer() {
                        @Override
                        public int getPanelTriggerId() {
                            // This id must match the one passed to mHelper.toPanelState elsewhere in this
                            // class.
                            return R.id.ivKeyboard;
                        }

                        @Override
                        public int getTargetPanelDefaultHeight() {
                            // Default panel height of 190 dp converted to pixels for the current
                            // display.
                            return DisplayUtils.dipToPxByDensity(getContext(), 190.0f);
                        }

                        @Override
                        public boolean synchronizeKeyboardHeight() {
                            return false;
                        }
                    })
                    .addContentScrollMeasurer(new ContentScrollMeasurer() {
                        @Override
                        public int getScrollViewId() {
                            // The pager is the view the helper moves when the panel or keyboard
                            // changes.
                            return R.id.vpBigImg;
                        }

                        @Override
                        public int getScrollDistance(int i) {
                            // Returns the supplied distance negated; for example 300 becomes -300.
                            return -i;
                        }

                    })
                    .logTrack(false)
                    .build();
        }

    }


    /**
     * Callbacks from the SelectTagTypeFragment opened in refreshTab; both open the tag chooser
     * with request code 203 at the tapped dot position.
     */
    private SelectTagTypeFragment.AddTagListener addTagListener = new SelectTagTypeFragment.AddTagListener() {

        @Override
        public void onGoodsTagSelected(float dotX, float dotY) {
            // Goods path: saves the current page's tags into mPhotoList and hands the whole list
            // to MallGoodsCache before opening the chooser in mode 1, so the chooser sees the tags
            // already placed.
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickPhotoEditGoods();
            mPhotoList.set(getViewBinding().vpBigImg.getCurrentItem(), ((EditPhotoListAdapter) getViewBinding().vpBigImg.getAdapter()).getCurrentFragment().saveTag());

            MallGoodsCache.instance.setTagsFromPics(mPhotoList);
            RouteNavigator.openChoiceTag(EditPhotoListFragment.this.getClass().getSimpleName(),true, 1, dotX, dotY, obj_id, obj_type, getActivity(), 203);
        }

        @Override
        public void onTagSelected(float dotX, float dotY) {
            // Ordinary tag path opens the chooser in mode 0 without saving the current page first.
            RouteNavigator.openChoiceTag(EditPhotoListFragment.this.getClass().getSimpleName(),true, 0, dotX, dotY, obj_id, obj_type, getActivity(), 203);
        }
    };

    private void initListener() {
        // Fills fontLists first, since clickFont and clearClickFont walk that list.
        initfont();
        //关闭字体
        getViewBinding().ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getViewBinding().etEditComment.setText("");
                clearClickFont();
                closeFont();
                mHelper.resetState();
            }
        });

        //打开字体
        getViewBinding().llFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getViewBinding().vpBigImg.getAdapter() != null) {
                    if (publish_type == -5
                            || publish_type == -6) {
                        Dialog mDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                                .setTitle(R.string.prompt)
                                .setMessage("回复评价时，不支持添加花字标签")
                                .setPositiveButton("好的", (dialog, which) -> {
                                }).create();
                        mDialog.show();
                    } else {
                        if (getViewBinding().vpBigImg.getAdapter() != null) {
                            int currentItem = getViewBinding().vpBigImg.getCurrentItem();
                            Gson gson = GsonFactory.getSingletonGson();
                            PicEntity entity = mPhotoList.get(currentItem);
                            if (!TextUtils.isEmpty(entity.pic_id)) {
                                //已发布过的提示不支持加花字
                                Dialog mDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                                        .setTitle(R.string.prompt)
                                        .setMessage("已发布的图片不支持添加花字")
                                        .setPositiveButton("好的", (dialog, which) -> {
                                        }).create();
                                mDialog.show();
                                return;
                            } else {
                                if (entity.picLocation != null) {
                                    // Stores the current photo's location as JSON under
                                    // picLocationKey, or an empty string when it has none, before
                                    // text editing starts.
                                    SpUtils.putString(getContext(), AppConstants.picLocationKey, gson.toJson(entity.picLocation));
                                } else {
                                    SpUtils.putString(getContext(), AppConstants.picLocationKey, "");
                                }
                            }


                            if (((EditPhotoListAdapter) getViewBinding().vpBigImg.getAdapter()).getCurrentFragment().getAspectRatio() < 4) {
                                showFont();
                            } else {
                                //图片过窄 出弹框
                                Dialog mDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                                        .setTitle(R.string.prompt)
                                        .setMessage("图片过窄，建议调整图片比例后再试")
                                        .setPositiveButton("好的", (dialog, which) -> {
                                        }).create();
                                mDialog.show();
                                return;
                            }

                        }
                    }
                }

            }
        });


        // Collects every page before finishing: for each position the registered page saves its
        // text, then its tags, and a non-null saveTag result replaces that entry. Positions with
        // no registered page keep their previous entry.
        getViewBinding().tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getViewBinding().vpBigImg.getAdapter() != null) {
                    int adapterCount = getViewBinding().vpBigImg.getAdapter().getCount();
                    for (int i = 0; i < adapterCount; i++) {
                        SinglePhotoFragment f = ((EditPhotoListAdapter) getViewBinding().vpBigImg.getAdapter()).registeredFragments.get(i);
                        if (f != null) {
                            f.saveFont();
                            PicEntity tempPicEntity = f.saveTag();
                            if (tempPicEntity != null) {
                                mPhotoList.set(i, tempPicEntity);

                            }
                        }
                    }
                }

                if (getActivity() != null) {
                    // The whole list goes back under "photo_list" with RESULT_OK, then the
                    // activity is finished.
                    getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("photo_list", mPhotoList));
                    getActivity().finish();
                }
            }
        });

        // Crop handler. A published photo only gets a prompt. A page with tags or text asks first
        // and, on confirm, drops the text before cropping. A GIF in both corpPath and filePath
        // gets a warning, then is cropped. Anything else is cropped at once, with request code
        // 100.
        View.OnClickListener onItemClick = v -> {
            if (getViewBinding().vpBigImg.getAdapter() != null) {
                SinglePhotoFragment fragment = ((EditPhotoListAdapter) getViewBinding().vpBigImg.getAdapter()).getCurrentFragment();
                int currentItem = getViewBinding().vpBigImg.getCurrentItem();
                PicEntity entity = mPhotoList.get(currentItem);
                if (!TextUtils.isEmpty(entity.pic_id)) {
                    //已发布过的提示不支持剪裁
                    Dialog mDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                            .setTitle(R.string.prompt)
                            .setMessage("已发布的图片不支持剪裁")
                            .setPositiveButton("好的", (dialog, which) -> {
                            }).create();
                    mDialog.show();
                } else if (fragment.getTagsCount() > 0 || fragment.getFontList().size() > 0) {
                    // Tags are kept across the crop; only the text overlays are removed in the
                    // confirm branch.
                    Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle).setTitle(R.string.prompt).setMessage(R.string.crop_image_remind).setPositiveButton("确定", (dialog1, which) -> {
                        if (fragment.getFontList().size() > 0) {
                            //去除花字
                            entity.picFileInfo.fontPath = "";
                            // Resetting filePath to realPath makes the crop start from the image
                            // without its rendered text.
                            entity.picFileInfo.filePath = entity.picFileInfo.realPath;
                            fragment.removeFont();
                        }
                        RouteNavigator.openCropPhoto(getClass().getSimpleName(),getActivity(), Uri.parse(checkPath(entity.picFileInfo.filePath)), getOutputUri(), 0f, 0f, entity.cropCompletedInfo, 100);
                    }).setNegativeButton("取消", (di, which) -> {
                        di.dismiss();
                    }).create();
                    dialog.show();
                    return;
                } else {
                    if (BitmapUtils.isGif(entity.picFileInfo.corpPath) && BitmapUtils.isGif(entity.picFileInfo.filePath)) {
                        Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle).setTitle(R.string.prompt).setMessage(R.string.crop_image_gif_remind).setPositiveButton("好的", (dialog1, which) -> {
                            RouteNavigator.openCropPhoto(getClass().getSimpleName(),getActivity(), Uri.parse(checkPath(entity.picFileInfo.filePath)), getOutputUri(), 0f, 0f, entity.cropCompletedInfo, 100);
                        }).create();
                        dialog.show();
                        return;
                    } else {
                        //    裁剪
                        RouteNavigator.openCropPhoto(getClass().getSimpleName(),getActivity(), Uri.parse(checkPath(entity.picFileInfo.filePath)), getOutputUri(), 0f, 0f, entity.cropCompletedInfo, 100);
                    }

                }
                // The early returns mean clickCommentBox is recorded only after the
                // published-photo prompt or a direct crop.
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickCommentBox();
            }
        };
        getViewBinding().ivCrop.setOnClickListener(onItemClick);

        /**
         * 商品标签
         */
        View.OnClickListener onClickListener = v -> {
            if (publish_type == -5
                    || publish_type == -6) {
                Dialog mDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage("回复评价时，不支持添加标签")
                        .setPositiveButton("好的", (dialog, which) -> {
                        }).create();
                mDialog.show();
            } else {
                if (getViewBinding().vpBigImg.getAdapter() != null) {
                    int currentItem = getViewBinding().vpBigImg.getCurrentItem();
                    Gson gson = GsonFactory.getSingletonGson();
                    PicEntity entity = mPhotoList.get(currentItem);
                    // A null entry or a missing location stores an empty string under
                    // picLocationKey.
                    if (entity != null && entity.picLocation != null) {
                        SpUtils.putString(getContext(), AppConstants.picLocationKey, gson.toJson(entity.picLocation));
                    } else {
                        SpUtils.putString(getContext(), AppConstants.picLocationKey, "");
                    }

                    if (((EditPhotoListAdapter) getViewBinding().vpBigImg.getAdapter()).getCurrentFragment().getAspectRatio() < 4) {
                        int type = 0;
                        if(v.getId() == R.id.iv_goods) {
                            type = 1;
                            AnalysisProxyFactory.create3(AnalysisAPI.class).clickPhotoEditGoods();
                        }
                        mPhotoList.set(getViewBinding().vpBigImg.getCurrentItem(),
                                ((EditPhotoListAdapter) getViewBinding().vpBigImg.getAdapter()).getCurrentFragment().saveTag());

                        MallGoodsCache.instance.setTagsFromPics(mPhotoList);
                        RouteNavigator.openChoiceTagSimple("picPublisherEdit", true,type, obj_id, obj_type, getActivity(), 203);
                    } else {
                        Dialog mDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                                .setTitle(R.string.prompt)
                                .setMessage("图片过窄，建议调整图片比例后再试")
                                .setPositiveButton("好的", (dialog, which) -> {
                                }).create();
                        mDialog.show();

                    }
                }
            }
        };
        getViewBinding().ivGoods.setOnClickListener(onClickListener);
        getViewBinding().ivTag.setOnClickListener(onClickListener);

        // lastText stops repeats: text equal to the last forwarded string, such as a setText with
        // unchanged content, is not sent to the page again.
        getViewBinding().etEditComment.addTextChangedListener(new TextWatcher() {
            String lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(lastText)) {
                    changeText(s.toString(), showKeyboard);
                    lastText = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

    }

    /**
     * Sizes the pager from the screen: if width divided by height is at most 0.5, height = width /
     * 2 * 3, else width / 4 * 5, with integer division. For example, 1080x2400 gives 0.45 and 1620
     * px, while 1080x1920 gives 0.5625 and 1350 px.
     */
    private void initView() {
        if (SpUtils.getBoolean(getContext(), "show_font_tips")) {
            getViewBinding().ivNew.setVisibility(View.VISIBLE);
        }
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) getViewBinding().vpBigImg.getLayoutParams();
        if ((float) DisplayUtils.getScreenWidth() / DisplayUtils.getScreenHeight() <= 0.5) {
            params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params1.height = DisplayUtils.getScreenWidth() / 2 * 3;
        } else {
            params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params1.height = DisplayUtils.getScreenWidth() / 4 * 5;
        }
        getViewBinding().vpBigImg.setLayoutParams(params1);

        // Types -5 and -6 hide the whole action bar; other types spread the chain starting at
        // ll_crop and show ll_goods.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(getViewBinding().llBehavior);

        if (publish_type == -6 || publish_type == -5) {
            //回复评价时隐藏底部操作栏
            getViewBinding().llBehavior.setVisibility(View.GONE);
        } else {
            constraintSet.setHorizontalChainStyle(R.id.ll_crop, ConstraintSet.CHAIN_SPREAD);
            constraintSet.setVisibility(R.id.ll_goods, View.VISIBLE);
            constraintSet.applyTo(getViewBinding().llBehavior);
        }

        // With no photos the pager gets no adapter, and every handler that checks getAdapter()
        // then does nothing.
        if (mPhotoList.size() <= 0) {
            return;
        }

        EditPhotoListAdapter mAdapter = new EditPhotoListAdapter(getChildFragmentManager(), mPhotoList);
        getViewBinding().vpBigImg.setAdapter(mAdapter);
        // Keeping every page alive is what lets the confirm button find a registered fragment for
        // each position.
        getViewBinding().vpBigImg.setOffscreenPageLimit(mPhotoList.size());
        // ViewPager clamps an out-of-range index to the first or last page.
        getViewBinding().vpBigImg.setCurrentItem(index);
        // Shows the one-based position, such as "2 / 5" for the second of five photos.
        getViewBinding().tvPage.setText(getViewBinding().vpBigImg.getCurrentItem() + 1 + " / " + mPhotoList.size());
        getViewBinding().vpBigImg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                getViewBinding().tvPage.setText(position + 1 + " / " + mPhotoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    // 本地路径补全 file:// 前缀
    private String checkPath(String path) {
        if (path.startsWith("content://") || path.startsWith("file://")) {
            return path;
        } else {
            return "file://" + path;
        }
    }

    private Uri getOutputUri() {
        // Names the file "corp" plus the current time in whole seconds, so 12345678 ms gives
        // "corp12345"; two calls within the same second give the same file.
        File file = new File(AppConstants.cropOutputDir + "/corp" + System.currentTimeMillis() / 1000);
        return Uri.fromFile(file);
    }

    /**
     * Received on the main thread with the tapped offsets. It opens the tag type chooser there, or
     * shows a prompt for reply types -5 and -6 or a page with aspect ratio 4 or more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTab(ScrollOffsetEvent event) {//普通标签，商品标签
        if (event == null) {
            return;
        }
        if (publish_type == -6
                || publish_type == -5) {
            Dialog mDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage("回复评价时，不支持添加标签")
                    .setPositiveButton("好的", (dialog, which) -> {
                    }).create();
            mDialog.show();
        } else {
            if (getViewBinding().vpBigImg.getAdapter() != null) {
                if (((EditPhotoListAdapter) getViewBinding().vpBigImg.getAdapter()).getCurrentFragment().getAspectRatio() < 4) {
                    // Since -5 and -6 never reach this point, the flag is false only for type -3.
                    SelectTagTypeFragment.getInstance(event.getOffsetX(),event.getOffsetY(),
                            publish_type != -6
                                    && publish_type != -5
                                    && publish_type != -3,
                            addTagListener).show(getChildFragmentManager(), SelectTagTypeFragment.class.getSimpleName());
                } else {
                    Dialog mDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                            .setTitle(R.string.prompt)
                            .setMessage("图片过窄，建议调整图片比例后再试")
                            .setPositiveButton("好的", (dialog, which) -> {
                            }).create();
                    mDialog.show();
                }
            }
        }
    }

    /**
     * Passes a crop result to the current page; with no adapter or no current page it does
     * nothing.
     */
    public void showCroppedImage(CropCompletedInfo cropInfo) {
        if (getViewBinding().vpBigImg.getAdapter() != null) {
            SinglePhotoFragment currentFragment = ((EditPhotoListAdapter) getViewBinding().vpBigImg.getAdapter()).getCurrentFragment();
            if (currentFragment != null) {
                currentFragment.showCroppedImage(cropInfo);
            }
        }
    }

    /**
     * Adds a chosen tag to the current page only, leaving mPhotoList unchanged until the page's
     * tags are saved.
     */
    public void addLabel(PhotoTag entity) {
        if (getViewBinding().vpBigImg.getAdapter() != null) {
            SinglePhotoFragment currentFragment = ((EditPhotoListAdapter) getViewBinding().vpBigImg.getAdapter()).getCurrentFragment();
            if (currentFragment != null) {
                currentFragment.addLabel(entity);
            }
        }
    }

    public void addFontView(FontEntity fontEntity) {
        // The caller's str is replaced by the field's text, so what the page receives is what the
        // field holds.
        fontEntity.str = getViewBinding().etEditComment.getText().toString();
        if (getViewBinding().vpBigImg.getAdapter() != null) {
            SinglePhotoFragment currentFragment = ((EditPhotoListAdapter) getViewBinding().vpBigImg.getAdapter()).getCurrentFragment();
            if (currentFragment != null) {
                currentFragment.clickCreateFontView(fontEntity);
            }
        }

    }

    /**
     * Enters text mode: shows the tools and ivKeyboard, hides confirm and tabs, locks paging so
     * edits stay on one photo, and opens the ivKeyboard panel. closeFont undoes this.
     */
    private void showFont() {

        getViewBinding().llTool.setVisibility(View.VISIBLE);
        getViewBinding().tvConfirm.setVisibility(View.GONE);
        getViewBinding().llTab.setVisibility(View.GONE);
        getViewBinding().ivKeyboard.setVisibility(View.VISIBLE);
        getViewBinding().vpBigImg.setCanScroll(false);
        mHelper.toPanelState(R.id.ivKeyboard);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(Pair<Integer, PicEntity> pair) {
        // Replaces one entry from an EventBus pair; a null photo or an index at or past the size
        // is ignored, for example first = 3 with three photos.
        if (pair != null && pair.second != null && mPhotoList.size() > pair.first) {
            mPhotoList.set(pair.first, pair.second);
        }
    }

    /**
     * 处理底部菜单条的字体块
     */
    private void clickFont(int i) {
        // Style i highlights position i - 1, so style 1 selects flfont1; a style outside 1 to 8,
        // such as 0, leaves every frame unselected.
        for (int j = 0; j < fontLists.size(); j++) {
            if (j == i - 1) {
                fontLists.get(j).setSelected(true);
            } else {
                fontLists.get(j).setSelected(false);

            }
        }
    }

    private void clearClickFont() {
        for (int j = 0; j < fontLists.size(); j++) {
            fontLists.get(j).setSelected(false);
        }
    }

    /**
     * Updates the hint before forwarding: empty text sets the prompt hint, non-empty text clears
     * it. The page receives the text, the keyboard flag and that hint.
     */
    private void changeText(String text, boolean showKeyboard) {
        if (getViewBinding().vpBigImg.getAdapter() != null) {
            SinglePhotoFragment currentFragment = ((EditPhotoListAdapter) getViewBinding().vpBigImg.getAdapter()).getCurrentFragment();
            if (TextUtils.isEmpty(text)) {
                getViewBinding().etEditComment.setHint("请输入文字");
            } else {
                getViewBinding().etEditComment.setHint("");
            }
            if (currentFragment != null) {
                currentFragment.changeText(text, showKeyboard, getViewBinding().etEditComment.getHint().toString());
            }
        }


    }

    /**
     * Reverses showFont, also showing llBehavior and hiding ivKeyboard, then tells the current
     * page to leave text editing.
     */
    private void closeFont() {
        getViewBinding().ivKeyboard.setVisibility(View.GONE);
        getViewBinding().llBehavior.setVisibility(View.VISIBLE);
        getViewBinding().llTab.setVisibility(View.VISIBLE);
        getViewBinding().llTool.setVisibility(View.GONE);
        getViewBinding().tvConfirm.setVisibility(View.VISIBLE);
        getViewBinding().vpBigImg.setCanScroll(true);
        if (getViewBinding().vpBigImg.getAdapter() != null) {
            SinglePhotoFragment currentFragment = ((EditPhotoListAdapter) getViewBinding().vpBigImg.getAdapter()).getCurrentFragment();
            if (currentFragment != null) {
                currentFragment.closeFont();
            }
        }
    }
}
