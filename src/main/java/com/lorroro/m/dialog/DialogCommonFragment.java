/*
 * Renders one configurable popup card from a SystemDialogBean passed in the fragment arguments.
 * onCreate reads the bean, and onViewCreated binds the views and wires clicks. When a bean is
 * present it also creates the view model and runs initDialog. initDialog sizes and places the
 * image according to the bean type, then fills the title, the description and zero to two buttons
 * through initButton. initButton stores each button's scenes_type and SystemButtonInfo as view
 * tags. onViewClicked later reads those tags back to report, track and open links before finishing
 * the host activity.
 */
package com.lorroro.m.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.web.dialog.SystemButtonInfo;
import com.lorroro.lib.web.dialog.SystemDialogBean;
import com.lorroro.lib.web.dialog.SystemPopupInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.StatTracker;
import com.lorroro.m.ui.viewModel.DecorationKeepAccountsViewModel;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import org.greenrobot.eventbus.EventBus;

public class DialogCommonFragment extends BaseLifeCycleSupportFragment {


    /**
     * View references are bound in onViewCreated and stay null before it, so initClick and
     * initDialog only work after that binding.
     */
    TextView tvTitle;
    TextView tvDesc;
    TextView tvButtonL;
    TextView tvButtonR;
    LinearLayout llButton;
    RelativeLayout rlContent;
    HhzImageView ivBanner;
    ImageView ivClose;
    RelativeLayout rlBase;
    ImageView ivCloseBottom;
    View viewBg;
    View flBase;
    HhzImageView ivInnerBanner;


    /**
     * Only created when a bean is present. Button tags are also only set in that case, so the tag
     * checks in onViewClicked keep it from being used unset.
     */
    DecorationKeepAccountsViewModel viewModel;


    SystemDialogBean systemDialogBean;

    /**
     * Passes the bean through arguments under "dialogBean". That key must match the one read in
     * onCreate so the bean survives fragment recreation.
     */
    public static DialogCommonFragment newInstance(SystemDialogBean systemDialogBean) {
        Bundle args = new Bundle();
        args.putParcelable("dialogBean",systemDialogBean);
        DialogCommonFragment fragment = new DialogCommonFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            systemDialogBean = getArguments().getParcelable("dialogBean");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // tvTitle and ivClose come from other modules' R classes, so the dialog_common layout must
        // use those shared ids.
        tvTitle = (TextView) view.findViewById(com.lorroro.base.R.id.tvTitle);
        tvDesc = (TextView) view.findViewById(R.id.tvDesc);
        tvButtonL = (TextView) view.findViewById(R.id.tvButtonL);
        tvButtonR = (TextView) view.findViewById(R.id.tvButtonR);
        llButton = (LinearLayout) view.findViewById(R.id.ll_button);
        rlContent = (RelativeLayout) view.findViewById(R.id.rl_content);
        ivBanner = (HhzImageView) view.findViewById(R.id.ivBanner);
        ivClose = (ImageView) view.findViewById(com.alvolia.commonui.R.id.ivClose);
        rlBase = (RelativeLayout) view.findViewById(R.id.rl_base);
        ivCloseBottom = (ImageView) view.findViewById(R.id.ivCloseBottom);
        viewBg = view.findViewById(R.id.view_bg);
        flBase = view.findViewById(R.id.flBase);
        ivInnerBanner = view.findViewById(R.id.ivInnerBanner);
        // Click wiring runs even without a bean. With a null bean the close targets simply finish
        // the activity.
        initClick();
        if (systemDialogBean != null) {
            initViewModel();
            initDialog();
        }
    }

    /**
     * Applies the bean's popup info to the bound views. The image layout is adjusted only when
     * img_url is non-empty, and each type 1, 5, 6 and 7 has its own placement; other types leave
     * the image views as the layout defines them. Title, description and buttons are handled
     * afterwards for every type.
     */
    private void initDialog() {


        SystemPopupInfo systemPopupInfo = systemDialogBean.getPopup_info();

        int height;
        int width;

        if (!TextUtils.isEmpty(systemPopupInfo.getImg_url())) {
            // 图片尺寸取 1/3
            int deta = 3;
            // The image's pixel size is divided by 3 and then treated as dp. For example, a
            // 900×600 image gives width 300 and height 200.
            width = BitmapUtils.getImageWidth(systemPopupInfo.getImg_url()) / deta;
            height = BitmapUtils.getImageHeight(systemPopupInfo.getImg_url()) / deta;

            //屏幕密度
            int ratio = DisplayUtils.dp2px(rlBase.getContext(), 1.0F);

            // Type 1 puts the banner at full scaled size and pushes the title down by half the
            // image height plus 25. In the example that is (100+25)×3 = 375 px, while the content
            // block starts 100×3 = 300 px down, so the banner overlaps the card's top edge.
            if (systemDialogBean.getType() == 1) {


                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivBanner.getLayoutParams();
                params.width = width * ratio;
                params.height = height * ratio;
                ivBanner.setLayoutParams(params);

                // This mutates the same params object already passed to setLayoutParams, so the
                // zero margins apply at the next layout.
                params.setMargins(0, 0, 0, 0);

                BaseHhzImageLoader.loadImage(ivBanner, systemPopupInfo.getImg_url());

//        title 调整
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
                params1.setMargins(0, (height / 2 + 25) * ratio, 0, 0);

                tvTitle.setLayoutParams(params1);

                RelativeLayout.LayoutParams paramscontent = (RelativeLayout.LayoutParams) rlContent.getLayoutParams();
                paramscontent.setMargins(0, (height / 2) * ratio, 0, 0);
                rlContent.setLayoutParams(paramscontent);

                ivCloseBottom.setVisibility(View.GONE);

                // show_close equal to 1 shows the top close icon, and any other value hides it.
                // The bottom close icon is always hidden for this type.
                if (systemPopupInfo.getShow_close() == 1) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            }

            // Type 5 swaps to the inner banner, a square sized from the screen width. The title
            // sits at the top of the padded content block, which starts 60dp down.
            if (systemDialogBean.getType() == 5) {

                ivCloseBottom.setVisibility(View.GONE);
                ivClose.setVisibility(View.VISIBLE);
                ivInnerBanner.setVisibility(View.VISIBLE);
                ivBanner.setVisibility(View.GONE);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivInnerBanner.getLayoutParams();

                int w2 = DisplayUtils.getScreenWidth();
                // The square's side is the screen width minus 150dp. A 1080 px screen with a ratio
                // of 3 gives 1080 − 450 = 630 px.
                int width_ = w2 - ratio * 150;
                params.width = params.height = width_;

                params.setMargins(0, 0 * ratio, 0, DisplayUtils.dp2px(getContext(), 30.0F));


                ivInnerBanner.setLayoutParams(params);

                BaseHhzImageLoader.loadImage(ivInnerBanner, systemPopupInfo.getImg_url());

//        title 调整
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
                params1.setMargins(0, 0, 0, 0);

                tvTitle.setLayoutParams(params1);

                RelativeLayout.LayoutParams paramscontent = (RelativeLayout.LayoutParams) rlContent.getLayoutParams();
                paramscontent.setMargins(0, DisplayUtils.dp2px(getContext(), 60.0F), 0, 20);
                rlContent.setPadding(DisplayUtils.dp2px(getContext(), 30.0F), DisplayUtils.dp2px(getContext(), 30.0F), DisplayUtils.dp2px(getContext(), 30.0F), DisplayUtils.dp2px(getContext(), 30.0F));
                rlContent.setLayoutParams(paramscontent);

                FrameLayout.LayoutParams paramscontentParent = (FrameLayout.LayoutParams) rlBase.getLayoutParams();
                // The left, top and right margins are raw pixels (40), while the bottom is 3dp
                // converted to pixels.
                paramscontentParent.setMargins(40, 40, 40, DisplayUtils.dp2px(getContext(), 3.0F));
                rlBase.setLayoutParams(paramscontentParent);
            }


            // Type 6 uses the same banner sizing and title and content offsets as type 1. The
            // close control moves to the bottom icon, and show_close is not consulted.
            if (systemDialogBean.getType() == 6) {

                ivCloseBottom.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.GONE);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivBanner.getLayoutParams();
                params.width = width * ratio;
                params.height = height * ratio;
                params.setMargins(0, 0, 0, 0);

                ivBanner.setLayoutParams(params);

                BaseHhzImageLoader.loadImage(ivBanner, systemPopupInfo.getImg_url());

//        title 调整
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
                params1.setMargins(0, (height / 2 + 25) * ratio, 0, 0);

                tvTitle.setLayoutParams(params1);

                RelativeLayout.LayoutParams paramscontent = (RelativeLayout.LayoutParams) rlContent.getLayoutParams();
                paramscontent.setMargins(0, (height / 2) * ratio, 0, 0);
                rlContent.setLayoutParams(paramscontent);

            }



            //圆形图片，标题和描述水平居中
            if (systemDialogBean.getType() == 7) {

                viewBg.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewBg, View.VISIBLE);

                ivBanner.setRoundAsCircle(true);

                BaseHhzImageLoader.loadImage(ivBanner, systemPopupInfo.getImg_url());


                tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                tvDesc.setGravity(Gravity.CENTER_HORIZONTAL);
            }

        }

//        content
        if (!TextUtils.isEmpty(systemPopupInfo.getTitle())) {
            tvTitle.setText(systemPopupInfo.getTitle());

            if (!TextUtils.isEmpty(systemPopupInfo.getTitle_color())) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // such as a missing leading '#'.
                tvTitle.setTextColor(Color.parseColor(systemPopupInfo.getTitle_color()));
            }
            // A size of 0 means "keep the layout default". Any other value is passed to
            // setTextSize, which treats it as sp.
            if (systemPopupInfo.getTitle_size() != 0) {
                tvTitle.setTextSize(systemPopupInfo.getTitle_size());
            }
        } else {
            tvTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvTitle, View.GONE);
        }


        // The description follows the same rules as the title: hidden when empty, and color and
        // size applied only when set.
        if (!TextUtils.isEmpty(systemPopupInfo.getDesc())) {
            tvDesc.setText(systemPopupInfo.getDesc());
            if (!TextUtils.isEmpty(systemPopupInfo.getDesc_color())) {
                tvDesc.setTextColor(Color.parseColor(systemPopupInfo.getDesc_color()));
            }
            if (systemPopupInfo.getDesc_size() != 0) {
                tvDesc.setTextSize(systemPopupInfo.getDesc_size());
            }
        } else {
            tvDesc.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvDesc, View.GONE);
        }

        // Two entries fill the left and right buttons in list order. One entry fills only the left
        // button and hides the right. A null list, an empty list or more than two entries hide the
        // whole button row.
        if (systemPopupInfo.getButton_list() != null) {
            //button 按钮，0，1，2
            if (systemPopupInfo.getButton_list().size() == 2) {
                llButton.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(llButton, View.VISIBLE);
                tvButtonR.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvButtonR, View.VISIBLE);

                initButton(systemPopupInfo.getButton_list().get(0), tvButtonL);
                initButton(systemPopupInfo.getButton_list().get(1), tvButtonR);

            } else if (systemPopupInfo.getButton_list().size() == 1) {
                llButton.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(llButton, View.VISIBLE);
                tvButtonR.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvButtonR, View.GONE);
                initButton(systemPopupInfo.getButton_list().get(0), tvButtonL);
            } else {
                llButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(llButton, View.GONE);
            }
        } else {
            llButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llButton, View.GONE);
        }


    }

    /**
     * Stores the button's scenes_type under tag_id and the whole SystemButtonInfo under tag_item.
     * onViewClicked depends on both tags, and a button that never passed through here carries
     * neither, so clicking it does nothing.
     */
    private void initButton(SystemButtonInfo systemButtonInfo, TextView tvButton) {
        tvButton.setTag(R.id.tag_id, systemButtonInfo.getScenes_type());
        tvButton.setTag(R.id.tag_item, systemButtonInfo);
        // The rounded 3dp background is built only when a background color is given. Otherwise the
        // layout's own background stays.
        if (!TextUtils.isEmpty(systemButtonInfo.getBackground_color())) {
            GradientDrawable gradientDrawable = new GradientDrawable();//创建drawable
            gradientDrawable.setColor(Color.parseColor(systemButtonInfo.getBackground_color()));
            gradientDrawable.setCornerRadius(DisplayUtils.dp2px(getContext(), 3.0F));
            tvButton.setBackground(gradientDrawable);
        }

        if (!TextUtils.isEmpty(systemButtonInfo.getColor())) {
            tvButton.setTextColor(Color.parseColor(systemButtonInfo.getColor()));
        }
        // The title is set unconditionally, so a null title shows empty text.
        tvButton.setText(systemButtonInfo.getTitle());
    }

    /**
     * All six click targets share onViewClicked, which tells them apart by view id.
     */
    private void initClick() {
        tvButtonL.setOnClickListener(this::onViewClicked);
        tvButtonR.setOnClickListener(this::onViewClicked);
        ivBanner.setOnClickListener(this::onViewClicked);
        ivClose.setOnClickListener(this::onViewClicked);
        ivCloseBottom.setOnClickListener(this::onViewClicked);
        flBase.setOnClickListener(this::onViewClicked);

    }

    /**
     * Supplies dialog_common as the layout whose views onViewCreated binds.
     */
    @Override
    protected int getFragmentLayout() {
        return R.layout.dialog_common;
    }

    /**
     * The view model is scoped to this fragment. The observer on the report result is registered
     * with the view lifecycle owner, so it stops with the view, and its body does nothing.
     */
    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(DecorationKeepAccountsViewModel.class);
        viewModel.getReportScenesTypeResult().observe(getViewLifecycleOwner(), s -> {

        });
    }

    /**
     * Uses view ids to pick between button actions, close actions and a banner action. Every path
     * that acts finishes the host activity rather than removing this fragment.
     */
    public void onViewClicked(View view) {
        VdsAgent.lambdaOnClick(view);
        switch (view.getId()) {
            case R.id.tvButtonL:
            case R.id.tvButtonR:

                // tag_id 为 scenes_type，tag_item 为按钮实体类
                if (view.getTag(R.id.tag_id) != null) {
                    String scenes_type = (String) view.getTag(R.id.tag_id);
                    viewModel.reportScenesType(scenes_type);
                }

                if (view.getTag(R.id.tag_item) != null) {
                    SystemButtonInfo systemButtonInfo = (SystemButtonInfo) view.getTag(R.id.tag_item);
                    // A non-empty download_url posts a DownloadStartEvent on the default EventBus
                    // instead of opening the link, and it skips click tracking too.
                    if (!TextUtils.isEmpty(systemButtonInfo.getDownload_url())) {
                        EventBus.getDefault().post(new DownloadStartEvent());
                    } else {
                        StatTracker.trackDialogClick(systemDialogBean.getType(), systemButtonInfo.getStatSign(),
                                systemButtonInfo.getLink(), systemButtonInfo.getTitle());
                        LinkRouter.openLink(view.getContext(), systemButtonInfo.getLink(),"",null,null);
                    }
                    // The activity is finished for either action, but only when the button carries
                    // its SystemButtonInfo tag.
                    getActivity().finish();
                }
                break;
            case com.alvolia.commonui.R.id.ivClose:
            case R.id.ivCloseBottom:
            case R.id.flBase:
                // Only a type 1 popup whose intent has unable_close equal to 1 ignores the close
                // icons and background taps. Every other case, including a null bean, finishes.
                if(systemDialogBean != null && systemDialogBean.getType() == 1) {
                    if(systemDialogBean.getIntent()!=null && systemDialogBean.getIntent().getUnable_close()==1){
                        // 不可关闭
                    }else {
                        getActivity().finish();
                    }
                }else {
                    getActivity().finish();
                }
                break;
            case R.id.ivBanner:
                // Banner taps do nothing unless the popup has a non-empty link. With a link, the
                // click is tracked with an empty title, the link is opened, and the activity
                // finishes.
                if (systemDialogBean != null && !TextUtils.isEmpty(systemDialogBean.getPopup_info().getLink())) {
                    String link = systemDialogBean.getPopup_info().getLink();
                    StatTracker.trackDialogClick(systemDialogBean.getType(),
                            systemDialogBean.getPopup_info().getStatSign(), link,"");
                    LinkRouter.openLink(view.getContext(),link,"",null,null);
                    getActivity().finish();
                }
                break;
        }
    }

}
