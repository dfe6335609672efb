/*
 * Shows a server-described popup as an activity routed at /dialog/common_special. onCreate
 * inflates the binding, wires every clickable view to onViewClicked, then either builds the popup
 * from the injected SystemDialogBean or finishes at once when none arrived. initDialog sizes the
 * image (type 1 only), fills title and description, and lays out zero, one or two buttons.
 * initButton stores each button's scenes type and SystemButtonInfo as view tags, which
 * onViewClicked later reads to report the scene, post a download event or open a link. Closing by
 * back press, close icon or backdrop depends on the type and the intent's unable_close flag.
 */
package com.lorroro.m.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.web.dialog.SystemButtonInfo;
import com.lorroro.lib.web.dialog.SystemDialogBean;
import com.lorroro.lib.web.dialog.SystemPopupInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.databinding.ActivityWithDialogBinding;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.StatTracker;
import com.lorroro.m.ui.viewModel.DecorationKeepAccountsViewModel;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/dialog/common_special")
public class DialogCommonSpecialActivity extends BaseLifyCycleActivity {

    /**
     * The ARouter injector assigns this from the intent extra of the same name; onCreate finishes
     * the activity when it is null.
     */
    @Autowired
    SystemDialogBean systemDialogBean;

    /**
     * Created only when systemDialogBean is non-null; button clicks send their scenes type through
     * it.
     */
    DecorationKeepAccountsViewModel viewModel;
    private ActivityWithDialogBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Listeners are attached before the null check, so they are set even when the activity is
        // about to finish.
        initClick();
        HzhuDialogUtils.INSTANCE.updateDialogState((Context) this);
        if (systemDialogBean != null) {
            initViewModel();
            initDialog();
        } else {   //没有数据直接关闭
            finish();
        }
    }

    /**
     * Back is swallowed only when the bean carries an intent whose unable_close is 1; any other
     * value, a missing intent or a missing bean falls through to the default back handling.
     */
    @Override
    public void onBackPressed() {
        if (systemDialogBean != null && systemDialogBean.getIntent() != null) {
            if (systemDialogBean.getIntent().getUnable_close() != 1) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void initClick() {
        binding.tvButtonL.setOnClickListener(this::onViewClicked);
        binding.tvButtonR.setOnClickListener(this::onViewClicked);
        binding.ivImage.setOnClickListener(this::onViewClicked);
        binding.ivClose.setOnClickListener(this::onViewClicked);
        binding.flBase.setOnClickListener(this::onViewClicked);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(DecorationKeepAccountsViewModel.class);
        viewModel.getResultLiveData().observe(this, bean -> {
        });
    }

    /**
     * Assumes getPopup_info() is non-null. Each section hides its view when its text is empty, so
     * a missing title, description or button list collapses instead of leaving an empty view.
     */
    private void initDialog() {
        SystemPopupInfo popup_info = systemDialogBean.getPopup_info();

        /*图片弹窗，控制了图片大小*/
        if (!TextUtils.isEmpty(popup_info.getImg_url())) {
            // The image's pixel size is divided by 3 and later multiplied by the pixels in one dp.
            // For a 900x600 image with dp2px(1) returning 3, integer division gives 300x200, the
            // view becomes 900x600 px, the title sits (100 + 25) * 3 = 375 px down and the content
            // box starts 100 * 3 = 300 px down, so the image overlaps the top half of the card.
            int img_width = BitmapUtils.getImageWidth(popup_info.getImg_url()) / 3;
            int img_height = BitmapUtils.getImageHeight(popup_info.getImg_url()) / 3;

            // Pixels per dp as an int; every size below is multiplied by this one value, so
            // rounding happens once here.
            int mDensity = DisplayUtils.dp2px(binding.rlBase.getContext(), (float) 1);

            // Only type 1 resizes and loads the image and decides the close icon; other types
            // leave these views as the layout declares them.
            if (systemDialogBean.getType() == 1) {
                RelativeLayout.LayoutParams parameters = (RelativeLayout.LayoutParams) binding.ivImage.getLayoutParams();
                parameters.width = img_width * mDensity;
                parameters.height = img_height * mDensity;
                binding.ivImage.setLayoutParams(parameters);
                parameters.setMargins(0, 0, 0, 0);
                BaseHhzImageLoader.loadImage(binding.ivImage, popup_info.getImg_url());

                parameters = (RelativeLayout.LayoutParams) binding.tvTitle.getLayoutParams();
                int i = 25;//距离上图片的间距
                parameters.setMargins(0, (img_height / 2 + i) * mDensity, 0, 0);
                binding.tvTitle.setLayoutParams(parameters);

                parameters = (RelativeLayout.LayoutParams) binding.rlContent.getLayoutParams();
                parameters.setMargins(0, img_height / 2 * mDensity, 0, 0);
                binding.rlContent.setLayoutParams(parameters);

                // show_close of 1 shows the close icon; any other value hides it.
                if (popup_info.getShow_close() == 1) {
                    binding.ivClose.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClose.setVisibility(View.GONE);
                }
            }
        }

        if (!TextUtils.isEmpty(popup_info.getTitle())) {
            binding.tvTitle.setText(popup_info.getTitle());
            // Color.parseColor throws IllegalArgumentException on a malformed string, so colour
            // fields must hold valid colour strings such as #RRGGBB.
            if (!TextUtils.isEmpty(popup_info.getTitle_color()))
                binding.tvTitle.setTextColor(Color.parseColor(popup_info.getTitle_color()));
            // A size of 0 keeps the layout's text size; other values are applied in sp by
            // setTextSize(float).
            if (popup_info.getTitle_size() != 0)
                binding.tvTitle.setTextSize(popup_info.getTitle_size());
        } else {
            binding.tvTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(popup_info.getDesc())) {
            binding.tvDesc.setText(popup_info.getDesc());
            if (!TextUtils.isEmpty(popup_info.getDesc_color()))
                binding.tvDesc.setTextColor(Color.parseColor(popup_info.getDesc_color()));
            if (popup_info.getDesc_size() != 0)
                binding.tvDesc.setTextSize(popup_info.getDesc_size());
        } else {
            binding.tvDesc.setVisibility(View.GONE);
        }

        /*按钮列表*/
        if (popup_info.getButton_list() != null) {
            // Two entries fill both buttons and one entry fills only the left and hides the right;
            // an empty list, more than two entries or a null list hides the whole button bar.
            if (popup_info.getButton_list().size() == 2) {
                binding.llButton.setVisibility(View.VISIBLE);
                binding.tvButtonR.setVisibility(View.VISIBLE);
                initButton(popup_info.getButton_list().get(0), binding.tvButtonL);
                initButton(popup_info.getButton_list().get(1), binding.tvButtonR);
            } else if (popup_info.getButton_list().size() == 1) {
                binding.llButton.setVisibility(View.VISIBLE);
                binding.tvButtonR.setVisibility(View.GONE);
                initButton(popup_info.getButton_list().get(0), binding.tvButtonL);
            } else {
                binding.llButton.setVisibility(View.GONE);
            }
        } else {
            binding.llButton.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化按钮data
     *
     * @param buttonInfo 按钮数据
     * @param textView   按钮
     */
    private void initButton(SystemButtonInfo buttonInfo, TextView textView) {
        // onViewClicked reads these exact tag ids back: the scenes type is cast to String and the
        // whole button bean drives the click action.
        textView.setTag(R.id.tag_id, buttonInfo.getScenes_type());
        textView.setTag(R.id.tag_item, buttonInfo);
        if (!TextUtils.isEmpty(buttonInfo.getBackground_color())) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor(buttonInfo.getBackground_color()));
            // A background is built only when a colour is given, with corners of 3 dp; otherwise
            // the layout's background stays.
            gradientDrawable.setCornerRadius(DisplayUtils.dp2px(this, 3));
            textView.setBackground(gradientDrawable);
        }
        if (!TextUtils.isEmpty(buttonInfo.getColor())) {
            textView.setTextColor(Color.parseColor(buttonInfo.getColor()));
        }
        textView.setText(buttonInfo.getTitle());
    }

    @Override
    protected void onPause() {
        // updateDialogState is called both in onCreate and here, before the base pause.
        HzhuDialogUtils.INSTANCE.updateDialogState(this);
        super.onPause();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvButtonL:
            case R.id.tvButtonR:
                // The two tags are checked separately: a button with a scenes type reports it, and
                // only a button holding a bean performs an action and finishes.
                if (view.getTag(R.id.tag_id) != null) {
                    String scenesType = (String) view.getTag(R.id.tag_id);
                    viewModel.submitScenesType(scenesType);
                }
                if (view.getTag(R.id.tag_item) != null) {
                    SystemButtonInfo buttonInfo = (SystemButtonInfo) view.getTag(R.id.tag_item);
                    // A non-empty download_url posts DownloadStartEvent instead of opening the
                    // link and skips click tracking; in both branches the activity then finishes.
                    if (!TextUtils.isEmpty(buttonInfo.getDownload_url())) {
                        /*下载APK*/
                        EventBus.getDefault().post(new DownloadStartEvent());
                    } else {
                        /*打开网页*/
                        StatTracker.trackDialogClick(systemDialogBean.getType(), buttonInfo.getStatSign(), buttonInfo.getLink(), buttonInfo.getTitle());
                        LinkRouter.openLink(view.getContext(), buttonInfo.getLink(), "", null, null);
                    }
                    finish();
                }
                break;
            case com.alvolia.commonui.R.id.ivClose:
            case R.id.flBase:
                // The close icon and backdrop dismiss only type 1 popups, and even then not when
                // unable_close is 1; returning leaves the popup open.
                if (systemDialogBean.getType() == 1) {   //类型是图片弹窗才可以直接关闭
                    if (systemDialogBean.getIntent() != null && systemDialogBean.getIntent().getUnable_close() == 1) {  //强制不可以点击关闭
                        return;
                    }
                    finish();
                } else {
                    return;
                }
                break;
            case R.id.ivImage:
                SystemDialogBean dialogBean = this.systemDialogBean;
                // Tapping the image tracks and opens popup_info's link with an empty title; with
                // no link the tap does nothing and the popup stays.
                if (dialogBean != null && !TextUtils.isEmpty(systemDialogBean.getPopup_info().getLink())) {
                    String link = dialogBean.getPopup_info().getLink();
                    StatTracker.trackDialogClick(systemDialogBean.getType(), systemDialogBean.getPopup_info().getStatSign(), link, "");
                    LinkRouter.openLink(view.getContext(), link, "", null, null);
                    finish();
                }
                break;
        }
    }
}
