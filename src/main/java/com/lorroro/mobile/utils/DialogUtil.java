/*
 * Static helpers that build and show the app's dialogs, popups, snackbars and link spans, plus
 * some older screens' view binders and statistics posts. Several helpers cast their Context, or a
 * view's context, to Activity, so they need an Activity. The collection flow goes through
 * showCollectionDialogOrSnack, which reads a stored flag to choose between a CollectionDialog and
 * a snackbar. That dialog is tagged "collectionDialog", the tag dismissCollectDialog later looks
 * up. Every button handler of the multi-button alert clears
 * ExceptionDialogHandler.multiAlertShown. The three statistics helpers build a parameter map and
 * hand it to postStatistic, which ignores both the response and any error.
 */
package com.lorroro.mobile.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.EmblemAdorn;
import com.entity.FromAnalysisInfo;
import com.entity.MallGoodsInfo;
import com.entity.MutiAlertMsg;
import com.entity.PopupInfo;
import com.entity.RecommendInfo;
import com.alvolia.commonui.widget.VerticleButtonAlertDialog;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.m.widget.ImgNumView;
import com.lorroro.m.app.JApplication;
import android.content.pm.PackageManager;
import android.os.Bundle;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.lorroro.m.entity.BaseEntity;
import com.lorroro.m.volley.FastJsonRequest;
import java.util.HashMap;
import java.util.Map;
import com.lorroro.m.databinding.DialogPolicyBinding;
import com.lorroro.m.logicwidget.collectWidget.CollectionDialog;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.homepage.home.feedRecommend.DislikeContentDialog;
import com.lorroro.m.ui.homepage.home.feedRecommend.FeedRecommendWaterFallDislikeAdapter;
import com.lorroro.m.ui.homepage.home.feedRecommend.RecommendDislikeDialog;
import com.lorroro.m.ui.trade.wikiList.album.CollectionAlbumDialog;
import com.lorroro.m.widget.SnackBarUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.textview.AtUserTextView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

/**
 * Holds no state of its own: every member is static and works only on its arguments, stored
 * preferences and app singletons.
 */
public class DialogUtil {
    /**
     * Returns true, after showing the real-name dialog, only when someone is signed in and their
     * bindPhone is null, empty or "0". A signed-out user gets false and sees no dialog, so a
     * caller can stop its action only on true.
     */
    public static boolean checkBindPhoneRequired(Context context) {
        if (HHZAccountKitKt.isLoggedIn() && (TextUtils.isEmpty(HHZAccountKitKt.currentUserInfo().bindPhone) || TextUtils.equals("0", HHZAccountKitKt.currentUserInfo().bindPhone))) {
            showRealNameDialog(context);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Parses through the shared Gson singleton. Malformed JSON makes Gson throw a
     * JsonSyntaxException, and a null or empty string gives null instead of an object.
     */
    public static <T> T parseJson(String result, Class<T> clazz) {
        return GsonFactory.getSingletonGson().fromJson(result, clazz);
    }

    public static void showPraiseTipOnce(Context context) {
        // An empty value, which includes a missing key, means the tip has never been shown on this
        // install.
        String is_show_praise = SpUtils.getString(context, "is_show_praise");
        if (TextUtils.isEmpty(is_show_praise)) {
            // The flag is stored before the dialog is built, so the tip appears at most once per
            // set of stored preferences.
            SpUtils.putString(context, "is_show_praise", "1");
            new VerticleButtonAlertDialog.DialogBuilder(context)
                    .setMessage("点赞不是收藏，喜欢图片可以收藏起来")
                    .setCancelable(true)
                    .setPositiveButton("知道了", null)
                    .create().show();
        }
    }

    /**
     * The older lists' user badge after a name, by user type as InitViewStatusUtil.initUserSignImg picks it:
     * "3" authenticated, "1" brand, "2" designer; other types show none.
     */
    public static void initUserSign(TextView tv, String type) {
        int id = "3".equals(type) ? R.mipmap.ich_user_auth_without_border
                : "1".equals(type) ? R.mipmap.ich_brand_without_border
                : "2".equals(type) ? R.mipmap.ich_designer_without_border : 0;
        // Passing 0 for the other three slots, and for the end slot when no badge matches, clears
        // any drawable left on a recycled view.
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
    }

    /**
     * Counts from 1 to 999 print as numbers, anything above prints "999+", and zero or a negative
     * count prints "0". For example, 5 gives "5" and 1000 gives "999+".
     */
    public static String formatMessageCount(int unread_count) {
        return unread_count > 0 && unread_count <= 999 ?
                unread_count + "" : unread_count > 999 ? "999+" : "0";
    }

    /**
     * The span covers start to end of ss, and both must lie within its length or setSpan throws.
     * Taps open url through RouteNavigator.openWebPage, with the tapped view's simple class name
     * as the source. The link only reacts to taps once the text is set through applyLinkText,
     * which installs a movement method.
     */
    public static void addTrackedLinkSpan(Context context, SpannableStringBuilder ss, int start, int end, String url) {
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouteNavigator.openWebPage(widget.getClass().getSimpleName(), url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                // The super call applies the default link colour and underline. The two lines
                // after it override both, drawing the link without an underline in
                // main_blue_green_color.
                super.updateDrawState(paint);
                paint.setUnderlineText(false);
                paint.setColor(ContextCompat.getColor(context, R.color.main_blue_green_color));
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * Same as addTrackedLinkSpan, but tapping calls toNormalScreenAndroidWeb.
     */
    public static void addSecondTrackedLinkSpan(Context context, SpannableStringBuilder ss, int start, int end, String url) {
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouteNavigator.toNormalScreenAndroidWeb(widget.getClass().getSimpleName(), url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                super.updateDrawState(paint);
                paint.setUnderlineText(false);
                paint.setColor(ContextCompat.getColor(context, R.color.main_blue_green_color));
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * Sets the spanned text and gives its taps to AtUserMovementMethod, which is what makes the
     * ClickableSpans respond. The view's own focus, click and long-click handling is turned off.
     */
    public static void applyLinkText(TextView tv, SpannableStringBuilder ss) {
        tv.setText(ss);
        tv.setMovementMethod(AtUserTextView.AtUserMovementMethod.getInstance());
        tv.setFocusable(false);
        tv.setClickable(false);
        tv.setLongClickable(false);
    }

    /**
     * Cannot be cancelled, so the user leaves only through one of the three buttons. Each button
     * reports a clickPhone event: "open", "qa" or "close".
     */
    public static void showRealNameDialog(Context context) {
        new VerticleButtonAlertDialog.DialogBuilder(context)
                .setTitle("实名认证")
                .setMessage("实名认证后可以继续操作")
                .setCancelable(false)
                .setPositiveButton("去绑定手机号码", (di, i) -> onBindPhoneConfirm(di, i))
                .setNeutralButton("了解更多", view -> onBindPhoneMoreClick(context, view))
                .setNegativeButton("取消", (di, i) -> onBindPhoneCancel(di, i))
                .create().show();
    }

    /**
     * 显示收藏对话框或snackBar
     */
    public static void showCollectionDialog(FragmentManager fragmentManager, Context context, ApiModel apiModel, String photo_id, FromAnalysisInfo fromAnalysisInfo) {
        // Delegates with requestCode 0, an empty ideabook id, type 0 and no dismiss listener. An
        // apiModel with a non-null extend therefore still shows nothing.
        showCollectionDialogOrSnack(fragmentManager, context,
                photo_id, 0, "", fromAnalysisInfo, 0, apiModel, null);
    }

    /**
     * 显示收藏对话框
     */
    public static void showCollectionDialogSimple(FragmentManager fragmentManager, Context context, String photo_id, int requestCode, String ideabookid, FromAnalysisInfo fromAnalysisInfo, int bookType) {
        // Uses the six-argument newInstance with 0 in its fourth slot and the caller's bookType.
        // This skips the stored-flag check and the snackbar that showCollectionDialogOrSnack
        // applies.
        CollectionDialog collectionDialog = CollectionDialog.newInstance(photo_id, requestCode, ideabookid, 0, fromAnalysisInfo, bookType);
        collectionDialog.setView(getActivityContentView(context));
        // The "collectionDialog" tag is the one dismissCollectDialog searches for.
        collectionDialog.show(fragmentManager, "collectionDialog");
    }

    /**
     * Closes the collection dialog that showCollectionDialogSimple put on this fragment manager,
     * if it is still showing.
     */
    public static void dismissCollectDialog(FragmentManager fragmentManager) {
        // When no fragment carries the tag, the lookup gives null and the instanceof check skips
        // it. dismissAllowingStateLoss also works after the host's state is saved, where a plain
        // dismiss would throw.
        Fragment dialog = fragmentManager.findFragmentByTag("collectionDialog");
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }

    /**
     * 标记已设置时直接显示收藏弹窗，否则显示snackBar
     */
    public static void showCollectionDialogOrSnack(FragmentManager fragmentManager, Context context, String photo_id, int requestCode, String ideabookid, FromAnalysisInfo fromAnalysisInfo, int type, ApiModel apiModel, CollectionDialog.OnDismissListener onDismissListener) {
        // Shows nothing at all when the ApiModel carries an extend payload.
        if (apiModel != null && apiModel.extend != null) {
            return;
        }
        // The flag defaults to false. Until it has been stored as true, the snackbar path runs
        // instead of the dialog.
        boolean isShowedThreeTimes = SpUtils.getBoolean(JApplication.getInstance().getApplicationContext(), AppConstants.KEY_COLLECT_DIALOG_SHOWED, false);
        if (isShowedThreeTimes) {
            showCollectionDialogNow(fragmentManager, context, photo_id, requestCode, ideabookid, fromAnalysisInfo, type, apiModel, onDismissListener);
        } else {
            SnackBarUtils.showCollectSnackbar(getActivityContentView(context), fragmentManager, onDismissListener, photo_id, requestCode, ideabookid, fromAnalysisInfo);
        }
    }

    /**
     * 以默认参数调用 showCollectionDialogOrSnack
     */
    public static void showCollectionDialogDefault(FragmentManager fragmentManager, Context context, String photo_id, ApiModel apiModel, CollectionDialog.OnDismissListener onDismissListener, FromAnalysisInfo fromAnalysisInfo) {
        showCollectionDialogOrSnack(fragmentManager, context, photo_id, 0, "", fromAnalysisInfo, 0, apiModel, onDismissListener);
    }

    /**
     * Follows the same flag-then-dialog-or-snackbar rule as the photo collection flow, but reads
     * the separate wiki key and shows the album dialog for the goods.
     */
    public static void showAlbumDialogOrSnack(FragmentManager fragmentManager, Context context, MallGoodsInfo wiki, int type, int bottomMargin, String prePage) {
        boolean isShowedThreeTimes = SpUtils.getBoolean(JApplication.getInstance().getApplicationContext(), AppConstants.KEY_WIKI_COLLECT_DIALOG_SHOWED, false);
        if (isShowedThreeTimes) {
            showCollectionAlbumDialog(fragmentManager, wiki, prePage);
        } else {
            SnackBarUtils.showBuyAlbumSnackbar(getActivityContentView(context), fragmentManager, wiki, type, bottomMargin, prePage);
        }
    }

    public static void showCollectionAlbumDialog(FragmentManager fragmentManager, MallGoodsInfo wiki, String prePage) {
        DialogFragment collectionAlbumDialog = CollectionAlbumDialog.Companion.newInstance(wiki, prePage);
        // Shown with an empty tag, so it cannot be looked up by tag later the way the photo
        // collection dialog can.
        collectionAlbumDialog.show(fragmentManager, "");
    }

    /**
     * 显示收藏对话框
     */
    public static void showCollectionDialogNow(FragmentManager fragmentManager, Context context, String photo_id, int requestCode, String ideabookid, FromAnalysisInfo fromAnalysisInfo, int type, ApiModel apiModel, CollectionDialog.OnDismissListener onDismissListener) {
        // The five-argument newInstance passes the caller's type. The dismiss listener is attached
        // only when one is given.
        CollectionDialog collectionDialog = CollectionDialog.newInstance(photo_id, requestCode, ideabookid, type, fromAnalysisInfo);
        if (onDismissListener != null) {
            collectionDialog.setOnDismissListener(onDismissListener);
        }
        // The activity's content view is handed to the dialog before it is shown, so the context
        // must be an Activity.
        collectionDialog.setView(getActivityContentView(context));
        collectionDialog.show(fragmentManager, "collectionDialog");
    }

    /**
     * Shows view in a topDialog-styled dialog that is full width and as tall as its content, and
     * closes on a touch outside. The dialog is returned already shown so the caller can dismiss
     * it.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressLint("InlinedApi")
    public static Dialog showTopDialog(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.topDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }

    /**
     * Returned without being shown, so the caller must call show().
     */
    public static AlertDialog createMessageAlertDialog(Context context, String title, String content) {
        return new AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
                .setTitle(title)
                .setMessage(content)
                .create();
    }

    public static DislikeContentDialog getDislikeContentDialog(int typeId) {
        return DislikeContentDialog.getInstance(typeId);
    }

    /**
     * Preconditions: view's context must be an Activity, and view must carry a ContentInfo under
     * tag_item whose recommend_info is not null. Otherwise a cast or a null dereference throws.
     * The popup lists recommend.feedback_list beside view and dims the activity while open.
     */
    public static PopupWindow showDislikePopup(final View view, View.OnClickListener listener) {
        View popupView = ((Activity) view.getContext()).getLayoutInflater().inflate(R.layout.layout_dislike_popupwindow, null, false);
        RecyclerView rvDislike = popupView.findViewById(R.id.rvDislike);
        // -2 is WRAP_CONTENT for both size arguments. The focusable flag lets the back key and
        // outside taps dismiss the popup.
        PopupWindow popupWindow = new PopupWindow(popupView, -2, -2, true);
        popupWindow.setWidth(-2);
        popupWindow.setHeight(-2);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);

        RecommendInfo recommend = ((ContentInfo)view.getTag(R.id.tag_item)).recommend_info;
        // Each feedback item runs the caller's listener first and then dismisses the popup.
        // Dismissing also restores the window alpha through the listener set below.
        FeedRecommendWaterFallDislikeAdapter adapter = new FeedRecommendWaterFallDislikeAdapter(view.getContext(), recommend.feedback_list, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                popupWindow.dismiss();
            }
        });
        rvDislike.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        rvDislike.setAdapter(adapter);

        int[] loc = new int[2];
        // Window coordinates: loc[0] is the view's left edge and loc[1] its top.
        view.getLocationInWindow(loc);
        int viewCntY = loc[1] + view.getHeight() / 2;
        // The top and bottom bands are fixed at 90dp and 40dp in pixels. They are not the real bar
        // sizes.
        int statusBarHeight = DisplayUtils.dip2px(view.getContext(), 90f);
        int navigationBarHeight = DisplayUtils.dip2px(view.getContext(), 40f);
        // A view whose left edge is under 100px counts as the left column. Every other view gets
        // the right-side layouts, whose x is measured from the right edge through Gravity.RIGHT.
        if (loc[0] < 100) {
            // Compares the view's vertical centre with the middle of the space between the bands.
            // For a 2000px screen with bands of 270px and 120px, the threshold is 270 +
            // (2000-270-120)/2 = 1075. A centre above it anchors the popup from the top.
            if (viewCntY < statusBarHeight + (DisplayUtils.getScreenHeight() - statusBarHeight - navigationBarHeight) / 2) {
                // 姿态 左上
                if (loc[1] < statusBarHeight) {
                    // When the view starts under the top band, y is halfway between the band's
                    // edge and the view's bottom. For example, with loc[1]=200, height 300 and
                    // band 270, y = 270 + (500-270)/2 = 385.
                    popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, DisplayUtils.getScreenWidth() / 8, statusBarHeight + (loc[1] + view.getHeight() - statusBarHeight) / 2);
                } else {
                    // Otherwise the popup's top sits at the view's vertical centre, and x is an
                    // eighth of the screen width in from the left.
                    popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, DisplayUtils.getScreenWidth() / 8, loc[1] + view.getHeight() / 2);
                }
                rvDislike.setBackgroundResource(R.drawable.bg_dislike_top_left);
            } else {
                // 姿态 左下
                if (loc[1] + view.getHeight() > DisplayUtils.getScreenHeight() - navigationBarHeight) {
                    // When the view reaches into the bottom band, y counts up from the bottom
                    // edge, halfway between the band and the view's top. With a 2000px screen,
                    // loc[1]=1900 and a 120px band, y = 120 + (2000-1900-120)/2 = 110. The
                    // division truncates the negative -20/2 to -10.
                    popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, DisplayUtils.getScreenWidth() / 8, navigationBarHeight + (DisplayUtils.getScreenHeight() - loc[1] - navigationBarHeight) / 2);
                } else {
                    // Otherwise the popup's bottom sits at the view's vertical centre, measured up
                    // from the screen's bottom edge.
                    popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, DisplayUtils.getScreenWidth() / 8, DisplayUtils.getScreenHeight() - loc[1] - view.getHeight() / 2);
                }
                rvDislike.setBackgroundResource(R.drawable.bg_dislike_bottom_left);
            }
        } else {
            if (viewCntY < statusBarHeight + (DisplayUtils.getScreenHeight() - statusBarHeight - navigationBarHeight) / 2) {
                // 姿态 右上
                if (loc[1] < statusBarHeight) {
                    popupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, DisplayUtils.getScreenWidth() / 8, statusBarHeight + (loc[1] + view.getHeight() - statusBarHeight) / 2);
                } else {
                    popupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, DisplayUtils.getScreenWidth() / 8, loc[1] + view.getHeight() / 2);
                }
                rvDislike.setBackgroundResource(R.drawable.bg_dislike_top_right);
            } else {
                // 姿态 右下
                if (loc[1] + view.getHeight() > DisplayUtils.getScreenHeight() - navigationBarHeight) {
                    popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, DisplayUtils.getScreenWidth() / 8, navigationBarHeight + (DisplayUtils.getScreenHeight() - loc[1] - navigationBarHeight) / 2);
                } else {
                    popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, DisplayUtils.getScreenWidth() / 8, DisplayUtils.getScreenHeight() - loc[1] - view.getHeight() / 2);
                }
                rvDislike.setBackgroundResource(R.drawable.bg_dislike_bottom_right);
            }
        }
        // Sets the whole activity window to half alpha while the popup is open.
        WindowManager.LayoutParams lp = ((Activity) (view.getContext())).getWindow().getAttributes();
        lp.alpha = 0.5f;
        ((Activity) (view.getContext())).getWindow().setAttributes(lp);
        // Every dismissal, whether by item tap, outside touch or back key, brings the window back
        // to full alpha.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ((Activity) (view.getContext())).getWindow().getAttributes();
                lp.alpha = 1f;
                ((Activity) (view.getContext())).getWindow().setAttributes(lp);
            }
        });

        return popupWindow;
    }

    /**
     * 显示首页推荐展开的弹窗
     */
    public static RecommendDislikeDialog showRecommendDislikeDialog(FragmentManager fragmentManager, int type, RecommendInfo recommend, int position, String obj_id, int obj_type, View.OnClickListener itemClickListener, RecommendDislikeDialog.OnCancelListener dismissListener) {
        // The item tag carries position, obj_id and obj_type into the dialog for its item clicks.
        // The dialog is shown under the "RecommendDislikeDialog" tag and also returned.
        RecommendDislikeDialog recommendDislikeDialog = new RecommendDislikeDialog.Builder(recommend, type)
                .withItemTag(position, obj_id, obj_type)
                .withItemClickListener(itemClickListener)
                .withDismissListener(dismissListener)
                .build();
        recommendDislikeDialog.show(fragmentManager, "RecommendDislikeDialog");
        return recommendDislikeDialog;
    }

    /**
     * A centred, content-sized dialog with an image and a close button. Both listeners must be
     * non-null, because each tap calls one before cancelling the dialog.
     */
    public static void showMallPopup(Context context, PopupInfo popInfo, View.OnClickListener onClickListener, View.OnClickListener closelistener) {
        Dialog mallPopupwindow = new Dialog(context, R.style.Dialog_Fullscreen_mall);
        mallPopupwindow.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mallPopupwindow.setContentView(R.layout.dialog_mall_layout);
        mallPopupwindow.getWindow().setGravity(Gravity.CENTER);
        mallPopupwindow.setCanceledOnTouchOutside(true);
        HhzImageView iv_poptwindow = (HhzImageView) mallPopupwindow.findViewById(R.id.iv_photo);
        ImageView close = (ImageView) mallPopupwindow.findViewById(R.id.iv_close);
        // With a null popInfo, sizing, loading and tagging are all skipped, yet the listeners are
        // still set and the empty dialog is still shown.
        if (null != popInfo) {
            // The image view gets exact pixel sizes that BitmapUtils reads from the image URL,
            // replacing wrap-content.
            int ww = BitmapUtils.getImageWidth(popInfo.img_url);
            int hh = BitmapUtils.getImageHeight(popInfo.img_url);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearParams.width = ww;
            linearParams.height = hh;
            iv_poptwindow.setLayoutParams(linearParams);
            BaseHhzImageLoader.loadImage(iv_poptwindow, popInfo.img_url);

            // Both views carry popInfo under tag_item, so either listener can read which popup it
            // came from.
            iv_poptwindow.setTag(R.id.tag_item, popInfo);
            close.setTag(R.id.tag_item, popInfo);
        }
        iv_poptwindow.setOnClickListener(view -> onMallPhotoClick(onClickListener, mallPopupwindow, view));
        close.setOnClickListener(view -> onMallCloseClick(closelistener, mallPopupwindow, view));
        mallPopupwindow.show();
    }

    /**
     * Cannot be cancelled, so the buttons are the way out. The number of entries in buttons
     * decides the layout. Three entries fill positive, neutral and negative in list order. Two
     * fill positive and negative, and one fills positive. Any other count falls through the switch
     * and adds no buttons.
     */
    public static void showMutiAlert(Context context, MutiAlertMsg mutiAlertMsg) {
        VerticleButtonAlertDialog.DialogBuilder builder = new VerticleButtonAlertDialog.DialogBuilder(context)
                .setTitle(mutiAlertMsg.title)
                .setMessage(mutiAlertMsg.desc)
                .setCancelable(false);
        switch (mutiAlertMsg.buttons.size()) {
            case 3: {
                builder.setPositiveButton(
                        mutiAlertMsg.buttons.get(0).title,
                        (di, i) -> onFirstAlertButtonPressed(context, mutiAlertMsg, di, i))
                        .setNeutralButton(mutiAlertMsg.buttons.get(1).title,
                                view -> onSecondAlertButtonTap(context, mutiAlertMsg, view))
                        .setNegativeButton(mutiAlertMsg.buttons.get(2).title,
                                (di, i) -> onThirdAlertButtonClick(mutiAlertMsg, context, di, i));
                break;
            }
            case 2: {
                builder.setPositiveButton(mutiAlertMsg.buttons.get(0).title,
                        (di, i) -> resetFlagAndOpenFirstUrl(context, mutiAlertMsg, di, i))
                        .setNegativeButton(mutiAlertMsg.buttons.get(1).title,
                                (di, i) -> onSecondAlertButtonClick(mutiAlertMsg, context, di, i));
                break;
            }
            case 1: {
                builder.setPositiveButton(mutiAlertMsg.buttons.get(0).title,
                        (di, i) -> openFirstAlertButtonUrl(context, mutiAlertMsg, di, i));
                break;
            }
        }
        builder.create().show();
    }

    /**
     * A policy dialog with agree and disagree buttons. Both listeners must be non-null.
     */
    public static void showPolicyDialog(Context context, View.OnClickListener clickListener, View.OnClickListener cancelListener) {
        DialogPolicyBinding binding = DialogPolicyBinding.inflate(LayoutInflater.from(context));
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.myTransparentDialog)
                .setView(binding.getRoot())
                .create();

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(binding.tvDesc.getText());
        // The character ranges 72–83 and 84–100 are fixed offsets into tvDesc's layout text.
        // Changing that string means moving them, and text shorter than 100 characters makes
        // setSpan throw.
        addSecondTrackedLinkSpan(context, ssb, 72, 83, AppConstants.getLegoPage611Url());
        addSecondTrackedLinkSpan(context, ssb, 84, 100, AppConstants.getLegoPage612Url());
        applyLinkText(binding.tvDesc, ssb);

        // Each button dismisses the dialog first, then runs its listener.
        binding.btnDisagree.setOnClickListener(v -> dismissAndCancel(dialog, cancelListener, v));

        binding.btnAgree.setOnClickListener(v-> dismissAndConfirm(dialog, clickListener, v));
        // The back key and outside taps are both blocked, so one of the two buttons must be
        // pressed.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Shows view in a myDialog-styled dialog on a white window background that is full width and
     * as tall as its content. It closes on an outside touch and is returned already shown.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressLint("InlinedApi")
    public static Dialog showCenteredDialog(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.myDialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.x = 0;
        lp.y = DisplayUtils.getScreenWidth();
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(R.color.white);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }

    /**
     * emblem.name is passed as the count in buildBadgeDescription, so it appears after the bold
     * line break in the description.
     */
    public static void showEmblemDialog(Context context, EmblemAdorn emblem) {
        View view = LayoutInflater.from(context).inflate(R.layout.alert_badge_item, null);
        Dialog dialog = new AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
                .setCancelable(true)
                .setView(view)
                .create();
        HhzImageView iv_icon = (HhzImageView) view.findViewById(R.id.iv_icon);
        TextView tv_describe = (TextView) view.findViewById(R.id.tv_describe);
        BaseHhzImageLoader.loadImage(iv_icon, emblem.url);
        tv_describe.setText(buildBadgeDescription(emblem.type, emblem.name));
        dialog.show();
    }

    public static void showNotificationGuideDialog(Context context) {
        // Both buttons have null listeners, so either one simply closes the dialog, as do the back
        // key and outside taps.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
                .setTitle("打不开消息？")
                .setMessage("找到系统的「设置-应用程序管理-美宅汇」，在美宅汇的应用程序信息页中找到「通知」，选择「允许 」即可。")
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /** Reports the choice ("open" or "close") on the notification prompt, with the prompt's type as its source. */
    public static void initPushNotifyStatic(String result, int type) {
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickSystemPush(result, String.valueOf(type));
    }

    /** The channel that the manifest's meta-data names under key (the first-generation screens ask for UMENG_CHANNEL). */
    public static String UMENG_CHANNEL(Context context, String key) {
        // Reads the application's meta-data bundle. The result is null when the package has no
        // meta-data, when the key is absent or not a string, or when the package lookup fails.
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            return meta == null ? null : meta.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The first-generation lists' follow button: followed (1) shows the unfollow art, anything else the follow art. */
    public static void initAttention(int isFollow, ImageView iv) {
        iv.setImageResource(isFollow == 1 ? R.mipmap.btn_unfollow : R.mipmap.icon_follow);
    }

    /** The older answer page's follow button: hidden on one's own answer, else initAttention's art. */
    public static void initArticleAttent(ImageView iv, boolean isMine, int isFollow) {
        // The visibility is set before the art, so the art is applied even when the button is
        // hidden.
        iv.setVisibility(isMine ? View.GONE : View.VISIBLE);
        initAttention(isFollow, iv);
    }

    /**
     * The older answer page's bottom buttons (type 1 favourite, 2 like, 4 share), on InitViewStatusUtil's
     * rules: share shows no count, the others their count above 0 and, with isTrue 1, the active icon and colour.
     */
    public static void initArticleImgNum(Context context, int isTrue, int num, int type, ImgNumView view) {
        // Share only clears the count and leaves the icon as it is.
        if (type == InitViewStatusUtil.TYPE_SHARE) {
            view.setText("");
            return;
        }
        // A count of zero or below shows no number.
        view.setText(num > 0 ? String.valueOf(num) : "");
        // Only favourite and like get icon and colour state. Other types change just the count.
        if (type == InitViewStatusUtil.TYPE_COLLECT || type == InitViewStatusUtil.TYPE_PRAISE) {
            view.getImageView().setSelected(isTrue == 1);
            // isTrue is checked against 0 here. A value such as 2 is not selected above but still
            // takes the active art and colour in the else branch.
            if (isTrue == 0) {
                view.setImageResource(type == InitViewStatusUtil.TYPE_COLLECT ? R.mipmap.ich_photo_shape : R.mipmap.icon_like_n);
                view.setTextColor(R.color.comm_color);
            } else {
                view.setImageResource(type == InitViewStatusUtil.TYPE_COLLECT ? R.mipmap.ich_photo_shape_s : R.mipmap.icon_like_s);
                view.setTextColor(type == InitViewStatusUtil.TYPE_COLLECT ? R.color.num_collect : R.color.num_like);
            }
        }
    }

    /** A dialog (myDialog) that holds view, not shown yet; the caller finds its views in it and shows it. */
    public static Dialog getDialog(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.myDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        return dialog;
    }

    /** Binds the device's push installation to the signed-in account. */
    public static void bindObjectId(String url, RequestQueue queue, String objectId) {
        HashMap<String, String> params = new HashMap<>();
        // A null object id is sent as an empty string.
        params.put("object_id", objectId == null ? "" : objectId);
        postStatistic(queue, url, params);
    }

    /** Posts one statistic to url (the first-generation registration: type regifrom, the channel, the way); a null queue is the app's. */
    public static void bannerClick(RequestQueue queue, String url, String type, String channel, String value) {
        // Only channel is null-guarded, and type and value are put as given.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("channel", channel == null ? "" : channel);
        params.put("value", value);
        postStatistic(queue, url, params);
    }

    /** Posts that a push was opened: its push id and the device's installation id. */
    public static void pushStatstics(RequestQueue queue, String url, String pushId, String objectId) {
        HashMap<String, String> params = new HashMap<>();
        // A null push id or object id is sent as an empty string.
        params.put("push_id", pushId == null ? "" : pushId);
        params.put("object_id", objectId == null ? "" : objectId);
        postStatistic(queue, url, params);
    }

    /**
     * A null queue falls back to the application's queue. The request's response and error
     * callbacks do nothing, so callers never learn whether the post succeeded.
     */
    private static void postStatistic(RequestQueue queue, String url, Map<String, String> params) {
        (queue == null ? JApplication.getInstance().getRequestQueue() : queue).add(
                new FastJsonRequest<>(Request.Method.POST, url,
                        BaseEntity.class, params, response -> { }, error -> { }));
    }

    /**
     * Types 1 to 5 each build a heading, a line break and a line with count in it. The part from
     * the break to the end is set bold. Types 4 and 5 give the same text. Any other type leaves
     * the builder empty, indexOf returns -1, and an empty builder is returned. A null count is
     * appended as the text "null".
     */
    public static SpannableStringBuilder buildBadgeDescription(int type, String count) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (1 == type) {
            spannableStringBuilder.append("图片、整屋案例、文章、话题等\n被收藏超过" + count + "次");
        } else if (2 == type) {
            spannableStringBuilder.append("整屋案例\n发布" + count + "篇或以上");
        } else if (3 == type) {
            spannableStringBuilder.append("整屋案例、文章\n入选编辑精选" + count + "次");
        } else if (4 == type) {
            spannableStringBuilder.append("2017美宅汇设计师大赛营造家奖\n" + count);
        } else if (5 == type) {
            spannableStringBuilder.append("2017美宅汇设计师大赛营造家奖\n" + count);
        }
        // The search starts from the first line break, so the bold span covers the break and
        // everything after it. For example, type 2 with count "3" bolds "\n发布3篇或以上".
        int index = spannableStringBuilder.toString().indexOf("\n");
        if (index >= 0) {
            RichTextSpans.setStyleSpan(spannableStringBuilder, index, spannableStringBuilder.length(), Typeface.BOLD);
        }
        return spannableStringBuilder;
    }

    /**
     * Shows view in a transparent-styled dialog that is full width and as tall as its content, and
     * closes on an outside touch. A fresh LayoutParams with y set to the screen height replaces
     * the window's attributes before the content is set.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressLint("InlinedApi")
    public static Dialog showBottomDialog(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.myTransparentDialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.x = 0;
        lp.y = DisplayUtils.getScreenHeight();
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }

    /**
     * The caller's gravity chooses the window's edge or centre. It is applied before the
     * attributes are read back, so the x and y set below act as offsets from that gravity.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressLint("InlinedApi")
    public static Dialog showGravityDialog(Context context, View view, int gravity) {
        Dialog dialog = new Dialog(context, R.style.topDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(gravity);  //此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; //新位置X坐标
        // 50dp is converted to pixels for the device's density. With TOP or BOTTOM gravity it
        // moves the dialog that far in from that edge.
        lp.y = DisplayUtils.dip2px(context, 50f); //新位置Y坐标
        //此处可以设置dialog显示的位置
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * 获取对于activity的视图对象
     *
     * @param ctx Context
     */
    public static View getActivityContentView(Context ctx) {
        // The cast throws ClassCastException for an application context or any other non-Activity
        // context. android.R.id.content is the container that holds the activity's layout.
        return ((Activity) ctx).getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /**
     * Has an empty body, so calling it changes nothing.
     */
    public static void emptyFragmentHook(FragmentManager fragmentManager) {}

    /**
     * The negative button of the three-button layout. It opens its own url when that is non-empty,
     * and otherwise just cancels the dialog. The flag is cleared in both cases.
     */
    private static void onThirdAlertButtonClick(MutiAlertMsg mutiAlertMsg, Context context, DialogInterface di, int i) {
        ExceptionDialogHandler.multiAlertShown = false;
        if (!TextUtils.isEmpty(mutiAlertMsg.buttons.get(2).url)) {
            LinkRouter.openLink(context, mutiAlertMsg.buttons.get(2).url, "", null, null);
        } else {
            di.cancel();
        }
    }

    /**
     * Used by the one-button layout. The url is opened even when empty, and the flag is cleared
     * only after openLink returns.
     */
    private static void openFirstAlertButtonUrl(Context context, MutiAlertMsg mutiAlertMsg, DialogInterface di, int i) {
        LinkRouter.openLink(context, mutiAlertMsg.buttons.get(0).url, "", null, null);
        ExceptionDialogHandler.multiAlertShown = false;
    }

    /**
     * Used by the two-button layout. The flag is cleared before the link opens.
     */
    private static void resetFlagAndOpenFirstUrl(Context context, MutiAlertMsg mutiAlertMsg, DialogInterface di, int i) {
        ExceptionDialogHandler.multiAlertShown = false;
        LinkRouter.openLink(context, mutiAlertMsg.buttons.get(0).url, "", null, null);
    }

    /**
     * The negative button of the two-button layout. An empty url cancels the dialog instead of
     * opening a link.
     */
    private static void onSecondAlertButtonClick(MutiAlertMsg mutiAlertMsg, Context context, DialogInterface di, int i) {
        ExceptionDialogHandler.multiAlertShown = false;
        if (!TextUtils.isEmpty(mutiAlertMsg.buttons.get(1).url)) {
            LinkRouter.openLink(context, mutiAlertMsg.buttons.get(1).url, "", null, null);
        } else {
            di.cancel();
        }
    }

    /**
     * The positive button of the three-button layout. It opens its url without checking whether it
     * is empty.
     */
    private static void onFirstAlertButtonPressed(Context context, MutiAlertMsg mutiAlertMsg, DialogInterface di, int i) {
        ExceptionDialogHandler.multiAlertShown = false;
        LinkRouter.openLink(context, mutiAlertMsg.buttons.get(0).url, "", null, null);
    }

    /**
     * The neutral button of the three-button layout. It receives a View rather than a
     * DialogInterface and opens its url unchecked.
     */
    private static void onSecondAlertButtonTap(Context context, MutiAlertMsg mutiAlertMsg, View view) {
        ExceptionDialogHandler.multiAlertShown = false;
        LinkRouter.openLink(context, mutiAlertMsg.buttons.get(1).url, "", null, null);
    }

    private static void dismissAndCancel(AlertDialog dialog, View.OnClickListener cancelListener, View v) {
        dialog.dismiss();
        cancelListener.onClick(v);
    }

    private static void dismissAndConfirm(AlertDialog dialog, View.OnClickListener clickListener, View v) {
        dialog.dismiss();
        clickListener.onClick(v);
    }

    /**
     * Records "open" and then routes to phone binding. The 4 and the empty string are passed to
     * openBindPhone as they stand.
     */
    private static void onBindPhoneConfirm(DialogInterface di, int i) {
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickPhone("open");
        RouteNavigator.openBindPhone(4, "");
    }

    /**
     * Records "qa" and then opens a fixed experience-detail id. The source is the context's class
     * name and act_from marks the bind-phone dialog.
     */
    private static void onBindPhoneMoreClick(Context context, View view) {
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickPhone("qa");
        FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "BindPhoneDialog";
        RouteNavigator.openExperienceDetail(context.getClass().getSimpleName(), "00008dq05000097p", false, fromAnalysisInfo);
    }

    /**
     * Only records "close" and does nothing else here.
     */
    private static void onBindPhoneCancel(DialogInterface di, int i) {
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickPhone("close");
    }

    /**
     * The caller's listener runs before the dialog is cancelled, so it can still read the tapped
     * view's tag.
     */
    private static void onMallPhotoClick(View.OnClickListener onClickListener, Dialog mallPopupwindow, View v) {
        onClickListener.onClick(v);
        mallPopupwindow.cancel();
    }

    private static void onMallCloseClick(View.OnClickListener closelistener, Dialog mallPopupwindow, View v) {
        closelistener.onClick(v);
        mallPopupwindow.cancel();
    }

    /** The first-generation photo page's like count beside its icon. */
    public static void initPraise(int count, TextView tv) {
        tv.setText(String.valueOf(count));
    }

    /** The first-generation photo page's favourite count beside its icon. */
    public static void initPrivate(int count, TextView tv) {
        tv.setText(String.valueOf(count));
    }

    /** The first-generation photo page's comment count. */
    public static void initComment(int count, TextView tv) {
        tv.setText(String.valueOf(count));
    }

    /** The like icon on a dark page: liked (1) shows the selected art, anything else the white one. */
    public static void initPraiseWhite(Context context, int isLiked, TextView tv) {
        tv.setCompoundDrawablesWithIntrinsicBounds(isLiked == 1 ? R.mipmap.icon_like_s : R.mipmap.icon_like_w, 0, 0, 0);
    }

    /** The favourite icon on a dark page: favourited (1) shows the filled art, anything else the outline. */
    public static void initPrivateWhite(Context context, int isFavorited, TextView tv) {
        tv.setCompoundDrawablesWithIntrinsicBounds(isFavorited == 1 ? R.drawable.ic_wiki_collected : R.drawable.ic_wiki_collect, 0, 0, 0);
    }

    /** A long press on a text offers to copy it; "复制" puts the text on the clipboard. */
    public static void showLongClickDialog(Context context, TextView tv) {
        // The only list entry is "复制", so a tap always copies. The clip has a null label and holds
        // the view's current text.
        new AlertDialog.Builder(context).setItems(new String[]{"复制"}, (dialog, which) -> {
            android.content.ClipboardManager cm = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(android.content.ClipData.newPlainText(null, tv.getText()));
        }).show();
    }
}
