/*
 * Routes server-defined popup beans to their on-screen form and logs show and click analytics for
 * them. dispatchDialog decides whether a bean shows now or is queued through HzhuDialogUtils. It
 * checks for a level-10 intent first, then the stored dialog_has_show flag, then the minimum show
 * interval. showDialogByType then checks the page match and expiry and picks one form: a toast, a
 * LiveData hand-off, an ARouter dialog page, or a Snackbar built from popup_info.
 * showDialogOnActivity pulls a queued bean when an eligible activity asks for one. Beans that
 * reach the end of showDialogByType are deleted from the task store; beans that do not fit the
 * current page are saved back to it.
 */
package com.lorroro.dialog.router;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.snackbar.Snackbar;
import com.lorroro.analysis.analysis.BaseAnalysisUtil;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.base.BaseActivity;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.dialog.HzhuDialogUtils;
import com.lorroro.dialog.R;
import com.lorroro.dialog.app.DialogApp;
import com.lorroro.mobile.utils.NotificationUtils;
import com.lorroro.dialog.ui.TopSnackBar;
import com.lorroro.dialog.viewModel.DialogViewModel;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.dialog.SystemButtonInfo;
import com.lorroro.lib.web.dialog.SystemDialogBean;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;

public class DialogRouter {

    /**
     * Turns an opacity fraction in (0, 1] into a two-digit lowercase hex alpha. Anything outside
     * that range, including 0, negatives and NaN, gives "00". For example, 0.5 gives round(127.5)
     * = 128, which is "80"; 0.02 gives round(5.1) = 5, which is padded to "05"; and 1 gives "ff".
     */
    public static String toAlphaHex(float p) {
        if (!(p > 0 && p <= 1)) {
            return "00";
        }
        int ret = Math.round(p * 0xFF);

        String hex = Integer.toHexString(ret);
        //透明度需要两位十六进制
        return hex.length() < 2 ? "0" + hex : hex;
    }

    /**
     * Dismisses only while the snackbar is still on screen, so a second tap after it is gone does
     * nothing.
     */
    private static void onSnackbarCloseClick(Snackbar snackbar, View view) {
        if (snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    /**
     * The click is logged first. A non-empty scenes_type is then reported through DialogViewModel,
     * which ViewModelProvider scopes to this activity. A non-empty link is opened through the
     * dialog service action, and the snackbar is dismissed. With an empty link the snackbar stays
     * open.
     */
    private static void onActionButtonClick(SystemDialogBean bean, SystemButtonInfo buttoninfo, FragmentActivity fragmentActivity, Snackbar snackbar, View view) {
        trackDialogClick(bean.getType(), buttoninfo.getStatSign(), buttoninfo.getLink(), buttoninfo.getTitle());
        if (!TextUtils.isEmpty((buttoninfo.getScenes_type()))) {
            ViewModelProvider mViewModelProvider = new ViewModelProvider(fragmentActivity);
            DialogViewModel mViewModel = mViewModelProvider.get(DialogViewModel.class);
            mViewModel.popupClick(buttoninfo.getScenes_type());
        }
        if (!TextUtils.isEmpty(buttoninfo.getLink())) {
            DialogApp.Companion.getDialogService().getActionWithContext().invoke(fragmentActivity, buttoninfo.getLink(), "");
            if (snackbar.isShown()) {
                snackbar.dismiss();
            }
        }
    }

    /**
     * Delegates to showDialog, so a delayed bean uses the default margin of 66.
     */
    private static void showBean(SystemDialogBean bean) {
        showDialog(bean);
    }

    /**
     * 统计弹窗点击
     */
    public static void trackDialogClick(int type, String stat_sign, String Link, String Title) {
        // Nothing is logged when stat_sign is empty. Page context (showId, pageRecordId and the
        // activity's simple class name) comes only from a current activity that is a BaseActivity;
        // otherwise empty strings are sent. stat_sign is parsed by parseJsonString, and that
        // parsed value goes to both the click log and the GIO alert click.
        if (!TextUtils.isEmpty(stat_sign)) {
            String showId = "";
            String pageRecordId = "";
            String pageName = "";
            if ((DialogApp.Companion.getCurrentActivity()) != null) {
                if ((DialogApp.Companion.getCurrentActivity()) instanceof BaseActivity) {
                    showId = ((BaseActivity) DialogApp.Companion.getCurrentActivity()).showId;
                    pageRecordId = ((BaseActivity) DialogApp.Companion.getCurrentActivity()).pageRecordId;
                    pageName = (DialogApp.Companion.getCurrentActivity()).getClass().getSimpleName();
                }
            }
            String dataSource = BaseAnalysisUtil.Companion.parseJsonString(stat_sign);
            BaseAnalysisUtil.Companion.logClick(dataSource, showId, pageRecordId, BaseAnalysisUtil.Companion.getDeviceId(), pageName);
            //弹窗点击 转 gio
            ApiProxyFactory.getProxy(GioApi.class).logAlertClick(type, Link, dataSource, Title);
        }
    }

    /**
     * 统计弹窗展现
     */
    public static void trackDialogShow(int type, String stat_sign) {
        // Mirrors trackDialogClick, except that stat_sign is passed to both loggers as given,
        // without parseJsonString.
        if (!TextUtils.isEmpty(stat_sign)) {
            String showId = "";
            String pageRecordId = "";
            String pageName = "";
            if ((DialogApp.Companion.getCurrentActivity()) != null) {
                if ((DialogApp.Companion.getCurrentActivity()) instanceof BaseActivity) {
                    showId = ((BaseActivity) DialogApp.Companion.getCurrentActivity()).showId;
                    pageRecordId = ((BaseActivity) DialogApp.Companion.getCurrentActivity()).pageRecordId;
                    pageName = (DialogApp.Companion.getCurrentActivity()).getClass().getSimpleName();
                }
            }
            BaseAnalysisUtil.Companion.logShowView(stat_sign, showId, pageRecordId, BaseAnalysisUtil.Companion.getDeviceId(), pageName);
            //弹窗展现 转 gio
            ApiProxyFactory.getProxy(GioApi.class).logAlertShowType(type, stat_sign);
        }
    }

    /**
     * 分发弹窗
     */
    public static void dispatchDialog(int mode, SystemDialogBean bean) {
        // A null bean is ignored and nothing is queued.
        if (bean == null) return;
        //类型为0时只以Toast展示标题
        if (bean.getType() == 0) {
            // Type 0 never queues, never tracks and never touches the task store. It only toasts a
            // non-empty title on the current activity.
            Activity activity = DialogApp.Companion.getCurrentActivity();
            if (activity == null) return;
            if (!TextUtils.isEmpty(bean.getPopup_info().getTitle()))
                ToastUtil.showToastText(activity, bean.getPopup_info().getTitle());
            return;
        }

        //高优先级弹窗直接展示
        if (bean.getIntent() != null && bean.getIntent().getLevel() == 10) {
            LogUtils.info("qinghe", "高优先级弹窗展示");
            showNormalDialog(bean);
            return;
        }

        // While the stored dialog_has_show flag is true, the bean is saved for later instead of
        // being stacked on the visible dialog.
        final boolean dialogHasShow = SpUtils.getBoolean(DialogApp.Companion.getInstance(), "dialog_has_show", false);
        if (dialogHasShow) {
            LogUtils.info("qinghe", "弹窗正在展示");
            HzhuDialogUtils.INSTANCE.saveDialogTask(bean);
            return;
        }

        //过了屏蔽时间
        if (HzhuDialogUtils.INSTANCE.isShowIntervalElapsed()) {
            LogUtils.info("qinghe", "普通弹窗展示");
            showNormalDialog(bean);
        } else {
            LogUtils.info("qinghe", "间隔过短存储弹窗");
            HzhuDialogUtils.INSTANCE.saveDialogTask(bean);
        }
    }

    /**
     * The margin is in dp units, because showDialogByType multiplies it by the pixel size of 1 dp.
     * It only affects the type 8 bottom snackbar.
     */
    public static void showDialog(SystemDialogBean bean) {  //普通拉起
        showDialogByType(bean, 66);
    }

    /**
     * The checks run in a fixed order: the type 0 toast, then the page match, then expiry, then
     * the action 1 hand-off, then show tracking and routing by type. Each early return skips the
     * deleteDialogTask call at the end.
     */
    public static void showDialogByType(SystemDialogBean bean, final int margin) {
        final int type = bean.getType();
        // The default lifetime is 120000 ms, or two minutes. Only the type 8 snackbar uses it.
        int duration = 1000 * 120;
        if (bean.getType() == 0) {
            Activity activity = DialogApp.Companion.getCurrentActivity();
            if (activity == null) return;
            if (!TextUtils.isEmpty(bean.getPopup_info().getTitle()))
                ToastUtil.showToastText(activity, bean.getPopup_info().getTitle());
            return;
        }
        // A bean for another page is saved back and returns before show tracking, so no show event
        // is logged for it here.
        if (!HzhuDialogUtils.INSTANCE.isMatchingCurrentPage(bean)) {
            //当前页面不在弹窗的页面范围内，存入本地，另寻页面
            HzhuDialogUtils.INSTANCE.saveDialogTask(bean);
            return;
        }
        // 是否过期
        if (!HzhuDialogUtils.INSTANCE.isNotExpired(bean)) {
            return;
        }

        //action为1时清空intent后交给LiveData分发
        if (bean.getIntent() != null && bean.getIntent().getAction() == 1) {
            bean.setIntent(null);
            HzhuDialogUtils.INSTANCE.getBeanLiveData().postValue(bean);
            return;
        }
        // Show tracking happens before the switch. It is therefore logged even when type 2 later
        // returns because notifications are enabled, and for types with no case.
        if (bean.getPopup_info() != null) {
            trackDialogShow(type, bean.getPopup_info().getStatSign());
        }
        switch (type) {
            case 1:
                ARouter.getInstance().build("/dialog/common_special")
                        .withParcelable("systemDialogBean", bean)
                        .navigation();
                break;
            // sub_type为1时，通知已开启则不展示
            case 2:
                // With sub_type 1, the prompt is skipped when notifications are already enabled.
                // Both remaining paths open the same /dialog/common page. The early return also
                // skips the deletion at the end.
                boolean openNotification = bean.getPopup_info().getSub_type() == 1;
                if (openNotification) {
                    if (NotificationUtils.isNotificationEnabled(DialogApp.Companion.getInstance().getApplicationContext())) {
                        return;
                    }
                    ARouter.getInstance().build("/dialog/common")
                            .withParcelable("systemDialogBean", bean)
                            .navigation();
                    break;
                }
                ARouter.getInstance().build("/dialog/common")
                        .withParcelable("systemDialogBean", bean)
                        .navigation();
                break;
            case 3:
                ARouter.getInstance().build("/dialog/common")
                        .withParcelable("systemDialogBean", bean)
                        .navigation();
                break;
            // Types 5, 6, 7, 9 and 12 share the /dialog/common_new page.
            case 5:
            case 6:
            case 7:
            case 9:
            case 12:
                ARouter.getInstance().build("/dialog/common_new").withParcelable("systemDialogBean", bean).navigation();
                break;
            case 8:
                //Snackbar样式的引导弹窗
                FragmentActivity activity = (FragmentActivity) DialogApp.Companion.getCurrentActivity();
                if (activity != null) {
                    View rootView = activity.getWindow().getDecorView().getRootView();
                    duration = 1000 * 120;
                    // disappear is in seconds. For example, 8 gives an 8000 ms snackbar; 0 or less
                    // keeps the two-minute default.
                    if (bean.getPopup_info().getDisappear() > 0) {
                        duration = 1000 * bean.getPopup_info().getDisappear();
                    }
                    // show_type 0 builds a custom bottom snackbar here. Any other value hands the
                    // bean and duration to TopSnackBar.
                    if (bean.getPopup_info().getShow_type() == 0) {
                        // The snackbar gets empty text, and its own background is made
                        // transparent, so the inflated card supplies all of the visible content.
                        Snackbar snackbar = Snackbar.make(rootView, "", duration);
                        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                        snackbarLayout.setBackgroundColor(snackbarLayout.getResources().getColor(R.color.transparent));
                        View view = activity.getLayoutInflater().inflate(R.layout.d_dialog_snackbar, null);
                        SimpleHhzImageView ivGuideIcon = view.findViewById(R.id.ivGuideIcon);
                        SimpleHhzImageView ivGuideIconCircle = view.findViewById(R.id.ivGuideIconCircle);
                        SimpleHhzImageView ivTag = view.findViewById(R.id.iv_tag);

                        ImageView iv_close = view.findViewById(R.id.iv_close);
                        FrameLayout fl = view.findViewById(R.id.fl);

                        TextView tvGuideTitle = view.findViewById(R.id.tvGuideTitle);
                        TextView tvGuideSubTitle = view.findViewById(R.id.tvGuideSubTitle);
                        TextView tvGuideButton = view.findViewById(R.id.tvGuideButton);
                        TextView textTag = view.findViewById(R.id.tvGuideTag);
                        ConstraintLayout relaGuide = view.findViewById(R.id.relaGuide);

                        // img_type 1 loads the image into the circular view; any other value uses
                        // the plain view. With no image URL, the whole image frame is hidden.
                        if (!TextUtils.isEmpty(bean.getPopup_info().getImg_url())) {
                            if (bean.getPopup_info().getImg_type() == 1) {
                                ivGuideIconCircle.setVisibility(View.VISIBLE);
                                BaseHhzImageLoader.loadImage(ivGuideIconCircle, bean.getPopup_info().getImg_url());
                            } else {
                                ivGuideIcon.setVisibility(View.VISIBLE);
                                BaseHhzImageLoader.loadImage(ivGuideIcon, bean.getPopup_info().getImg_url());
                            }

                        } else {
                            fl.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(bean.getPopup_info().getIcon_url())) {
                            ivTag.setVisibility(View.VISIBLE);
                            BaseHhzImageLoader.loadImage(ivTag, bean.getPopup_info().getIcon_url());
                        } else {
                            ivTag.setVisibility(View.GONE);
                        }
                        // The close button is given a listener only when show_close is 1.
                        // Otherwise its visibility stays as the layout defines it.
                        if (bean.getPopup_info().getShow_close() == 1) {
                            iv_close.setVisibility(View.VISIBLE);
                            iv_close.setOnClickListener(v -> onSnackbarCloseClick(snackbar, v));
                        }


                        if (!TextUtils.isEmpty(bean.getPopup_info().getTag())) {
                            textTag.setText(bean.getPopup_info().getTag());
                            textTag.setVisibility(View.VISIBLE);
                        } else {
                            textTag.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(bean.getPopup_info().getTitle_color())) {
                            tvGuideTitle.setTextColor(HzhuDialogUtils.INSTANCE.parseColor(bean.getPopup_info().getTitle_color()));
                        }

                        if (!TextUtils.isEmpty(bean.getPopup_info().getDesc_color())) {
                            tvGuideSubTitle.setTextColor(HzhuDialogUtils.INSTANCE.parseColor(bean.getPopup_info().getDesc_color()));
                        }

                        // A size of 0 keeps the layout's text size. A non-zero value is applied in
                        // sp by setTextSize.
                        if (bean.getPopup_info().getDesc_size() != 0) {
                            tvGuideSubTitle.setTextSize(bean.getPopup_info().getDesc_size());
                        }

                        if (bean.getPopup_info().getTitle_size() != 0) {
                            tvGuideTitle.setTextSize(bean.getPopup_info().getTitle_size());
                        }

                        String alpha = "";

                        // Any bg_transparent above -1 produces an alpha prefix, and 0 gives "00",
                        // which is fully transparent. At -1 or below, alpha stays empty and the
                        // color is used exactly as given.
                        if (bean.getPopup_info().getBg_transparent() > -1) {
                            alpha = toAlphaHex(bean.getPopup_info().getBg_transparent());
                        }

                        //处理背景色
                        if (!TextUtils.isEmpty(bean.getPopup_info().getBg_color())) {
                            GradientDrawable drawable = new GradientDrawable();
                            //四个角
                            drawable.setCornerRadius(8);
                            //边框
                            drawable.setStroke(1, tvGuideButton.getResources().getColor(R.color.transparent));
                            //背景颜色

                            bean.getPopup_info().setBg_color(bean.getPopup_info().getBg_color().replace("#", ""));

                            // The '#' was just stripped and the bean's own bg_color rewritten, so
                            // the stored value changes. For example, "#FFFFFF" with bg_transparent
                            // 0.5 becomes "#80FFFFFF"; with bg_transparent -1 it stays "#FFFFFF".
                            drawable.setColor(Color.parseColor("#" + alpha + bean.getPopup_info().getBg_color()));
                            relaGuide.setBackground(drawable);
                        }


                        tvGuideTitle.setText(bean.getPopup_info().getTitle());
                        tvGuideSubTitle.setText(bean.getPopup_info().getDesc());
                        // Only the first entry in button_list is shown. The button is hidden when
                        // the list is null or empty.
                        if (bean.getPopup_info().getButton_list() != null && bean.getPopup_info().getButton_list().size() > 0) {
                            tvGuideButton.setVisibility(View.VISIBLE);
                            SystemButtonInfo buttoninfo = bean.getPopup_info().getButton_list().get(0);
                            if (!TextUtils.isEmpty(buttoninfo.getBackground_color())) {
                                // A corner radius of 90 gives the button rounded ends. Its color
                                // string must be in a format Color.parseColor accepts.
                                GradientDrawable drawable = new GradientDrawable();
                                //四个角
                                drawable.setCornerRadius(90);
                                //边框
                                drawable.setStroke(1, tvGuideButton.getResources().getColor(R.color.transparent));
                                //背景颜色
                                drawable.setColor(Color.parseColor(buttoninfo.getBackground_color()));
                                tvGuideButton.setBackgroundDrawable(drawable);
                            }
                            if (!TextUtils.isEmpty(buttoninfo.getColor())) {
                                tvGuideButton.setTextColor(Color.parseColor(buttoninfo.getColor()));
                            }
                            tvGuideButton.setText(buttoninfo.getTitle());
                            FragmentActivity finalActivity1 = activity;
                            tvGuideButton.setOnClickListener(v -> {
                                onActionButtonClick(bean, buttoninfo, finalActivity1, snackbar, v);
                            });
                        } else {
                            tvGuideButton.setVisibility(View.GONE);
                        }

                        // The margin is converted from dp by scaling the pixel size of 1 dp. For
                        // example, 66 at a density of 3 gives a bottom margin of 198 px.
                        int pixelSize = DisplayUtils.dipToPxSystem(1);
                        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, 0, 0, pixelSize * margin);
                        // Index 0 places the card before the snackbar's existing children, and
                        // therefore beneath them in drawing order.
                        snackbarLayout.addView(view, 0, layoutParams);
                        FragmentActivity finalActivity = activity;

                        //弹窗消失/展示的回调
                        snackbar.addCallback(new Snackbar.Callback() {
                            @Override
                            public void onDismissed(Snackbar transientBottomBar, int event) {
                                super.onDismissed(transientBottomBar, event);
                                HzhuDialogUtils.INSTANCE.onDialogDismissed(finalActivity);
                            }

                            @Override
                            public void onShown(Snackbar transientBottomBar) {
                                super.onShown(transientBottomBar);
                                HzhuDialogUtils.INSTANCE.markDialogShown(finalActivity);
                            }
                        });
                        snackbar.show();
                    } else {
                        // The top variant builds its own view from the bean and uses the same
                        // duration.
                        TopSnackBar
                                .make(rootView, bean)
                                .show2(duration);
                    }

                }
                break;
            // Types 10 and 11 both open the survey page.
            case 10:
                ARouter.getInstance().build("/dialog/survey").withParcelable("systemDialogBean", bean).navigation();
                break;
            case 11:
                ARouter.getInstance().build("/dialog/survey").withParcelable("systemDialogBean", bean).navigation();
                break;
        }

        // Reached by every path that did not return early, including types with no case, so the
        // bean leaves the task store.
        HzhuDialogUtils.INSTANCE.deleteDialogTask(bean);
    }

    /**
     * 普通弹窗展示
     */
    public static void showNormalDialog(SystemDialogBean bean) {
        showDialog(bean);
    }

    /**
     * Activities are excluded by a substring match on getLocalClassName, so any class whose name
     * contains one of these names is skipped.
     */
    public static void showDialogOnActivity(Activity activity, int mode) {
        String simpleClassName = activity.getLocalClassName();
        if (simpleClassName.contains("SplashActivity") ||
                simpleClassName.contains("LoginActivity") ||
                simpleClassName.contains("DialogCommonActivity") ||
                simpleClassName.contains("DialogSurveyActivity") ||
                simpleClassName.contains("MarketPraiseActivity") ||
                simpleClassName.contains("OpenPushActivity")
        ) {
            return;
        }
        // A null result means there is nothing queued to show.
        SystemDialogBean bean = HzhuDialogUtils.INSTANCE.pickDialogToShow();
        if (bean == null) {
            return;
        }

        // Mode 0 shows any picked bean right away. In any other mode, only a level-10 bean is
        // shown here; other beans are not shown by this call.
        if (mode == 0) {
            showDialog(bean);
        } else {
            //5秒后再弹出高优先级弹窗
            if (bean.getIntent() != null && bean.getIntent().getLevel() == 10) {
                // A Handler with no Looper argument binds to the calling thread's Looper, so this
                // method must run on a thread that has one. The bean is shown after 5000 ms
                // through showBean.
                new Handler().postDelayed(() -> {
                    showBean(bean);
                }, 5000);
            }

        }
    }

}
